package com.lansabex.wallbrain.base;

import java.util.HashSet;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Holds the source and destination zones found for a flow, plus flags. Equality and hash cover
 * every field, including the firewall id set.
 */
@Getter
@EqualsAndHashCode
@ToString
public class FirewallZoneDiscoveryResult {
	FirewallZoneTypes srcZone;
	FirewallZoneTypes dstZone;

	// 상황 정보
	@Setter boolean hasDst;
	@Setter boolean hasSrc;
	@Setter boolean isDstAny;
	@Setter boolean isSrcAny;

	/**
	 * Stored as passed, with no copy. It is null when built without calling discoveredFirewallIds
	 * on the builder.
	 */
	final Set<String> discoveredFirewallIds;

	/**
	 * Instantiates a new Firewall zone discovery result.
	 */
	public FirewallZoneDiscoveryResult() {
		this(FirewallZoneTypes.UNKNOWN, FirewallZoneTypes.UNKNOWN, false, false, false, false, new HashSet<>());
	}

	/**
	 * Creates firewall zone discovery result with given source zone and destination zone.
	 *
	 * @param srcZone the source zone
	 * @param dstZone the destination zone
	 */
	public FirewallZoneDiscoveryResult(FirewallZoneTypes srcZone, FirewallZoneTypes dstZone) {
		this(srcZone, dstZone, false, false, false, false, new HashSet<>());
	}

	/**
	 * Instantiates a new Firewall zone discovery result.
	 *
	 * @param srcZone            the source zone
	 * @param dstZone            the destination zone
	 * @param hasDst             the has destination
	 * @param hasSrc             the has source
	 * @param isDstAny           the is destination any
	 * @param isSrcAny           the is source any
	 * @param discoveredFirewallIds the discovered firewall ids
	 */
	public FirewallZoneDiscoveryResult(FirewallZoneTypes srcZone, FirewallZoneTypes dstZone, boolean hasDst,
	                                   boolean hasSrc, boolean isDstAny, boolean isSrcAny, Set<String> discoveredFirewallIds) {
		this.srcZone = srcZone;
		this.dstZone = dstZone;
		this.hasDst = hasDst;
		this.hasSrc = hasSrc;
		this.isDstAny = isDstAny;
		this.isSrcAny = isSrcAny;
		this.discoveredFirewallIds = discoveredFirewallIds;
	}

	/**
	 * Makes this to have 'ANY'.
	 * This methods affects to 'hasDst' too.
	 */
	public void srcAny() {
		// Marking the source ANY sets hasDst, not hasSrc.
		isSrcAny = true;
		hasDst = true;
	}

	/**
	 * Makes this to have 'ANY'.
	 * This methods affects to 'hasSrc' too.
	 */
	public void dstAny() {
		// Marking the destination ANY sets hasSrc, not hasDst.
		isDstAny = true;
		hasSrc = true;
	}

	/**
	 * Makes this to have source and destination.
	 */
	public void srcAndDst() {
		hasSrc = true;
		hasDst = true;
	}

	/**
	 * Determines this has all of 'ANY' at source and destination.
	 *
	 * @return {@code true} if this is all 'ANY', {@code false} otherwise.
	 */
	public boolean isAllAny() {
		return isSrcAny && isDstAny;
	}

	/**
	 * Determines this has 'UNKNOWN' at source.
	 *
	 * @return {@code true} if this has 'UNKNOWN' at source, {@code false} otherwise.
	 */
	public boolean isSrcUnknown() {
		// srcZone must not be null. A builder that never set it leaves it null.
		return srcZone.isUnknown();
	}

	/**
	 * Determines this has 'UNKNOWN' at destination.
	 *
	 * @return {@code true} if this has 'UNKNOWN' at destination, {@code false} otherwise.
	 */
	public boolean isDstUnknown() {
		return dstZone.isUnknown();
	}

	/**
	 * Remaps UNKNOWN zones first, then ANY zones.
	 * <p>
	 * 존 판단이 불분명한 경우에 대한 처리 정책:
	 * - 최종적으로 존 보정 과장을 거친 후에도 UNKNOWN인 경우 모두 EXTERNAL로 판단한다.
	 * - Case 1: Either source or destination zone is unidentified
	 * → Unidentified zone is estimated as opposite internal / external zone
	 */
	public void remap() {
		// UNKNOWN must be resolved before ANY. For example, src UNKNOWN with dst ANY makes src
		// EXTERNAL, then dst INTERNAL.
		remapUnknownZone();
		remapAnyZone();
	}

	/**
	 * Remap.
	 *
	 * @param hasUnkownCustom the has unkown custom
	 */
	public void remap(boolean hasUnkownCustom) {
		// When true, UNKNOWN zones stay as they are. For example, src UNKNOWN with dst ANY gives
		// dst INTERNAL and leaves src UNKNOWN.
		if (hasUnkownCustom) {
			remapAnyZone();
		}
		else {
			remap();
		}
	}

	/**
	 * ANY on both sides becomes INTERNAL to EXTERNAL. A single ANY side becomes EXTERNAL opposite
	 * INTERNAL. Opposite any other zone (DMZ, EXTERNAL, NAT, UNKNOWN) it becomes INTERNAL.
	 */
	private void remapAnyZone() {
		if (srcZone.isAny()
				&& dstZone.isAny()) {
			srcZone = FirewallZoneTypes.INTERNAL;
			dstZone = FirewallZoneTypes.EXTERNAL;
		}
		else if (!srcZone.isAny()
				&& dstZone.isAny()) {
			if (srcZone.isInternal()) {
				dstZone = FirewallZoneTypes.EXTERNAL;
			}
			else {
				dstZone = FirewallZoneTypes.INTERNAL;
			}
		}
		else if (srcZone.isAny()
				&& !dstZone.isAny()) {
			if (dstZone.isInternal()) {
				srcZone = FirewallZoneTypes.EXTERNAL;
			}
			else {
				srcZone = FirewallZoneTypes.INTERNAL;
			}
		}
	}

	private void remapUnknownZone() {
		// Only the first matching branch runs, and src is tested before dst. An UNKNOWN facing
		// DMZ, ANY or another UNKNOWN matches none and falls through to EXTERNAL below.
		if (srcZone.isUnknown()
				&& dstZone.isExternal()) {
			srcZone = FirewallZoneTypes.INTERNAL;
		}
		else if (srcZone.isUnknown()
				&& dstZone.isInternal()) {
			srcZone = FirewallZoneTypes.EXTERNAL;
		}
		else if (dstZone.isUnknown()
				&& srcZone.isExternal()) {
			dstZone = FirewallZoneTypes.INTERNAL;
		}
		else if (dstZone.isUnknown()
				&& srcZone.isInternal()) {
			dstZone = FirewallZoneTypes.EXTERNAL;
		}

		// Any zone still UNKNOWN at this point is taken as EXTERNAL.
		if (srcZone.isUnknown()) {
			srcZone = FirewallZoneTypes.EXTERNAL;
		}

		if (dstZone.isUnknown()) {
			dstZone = FirewallZoneTypes.EXTERNAL;
		}
	}

	/**
	 * Creates firewall zone discovery result with given source zone and destination zone types.
	 *
	 * @param srcZone the source zone
	 * @param dstZone the destination zone
	 * @return the firewall zone discovery result
	 */
	public static FirewallZoneDiscoveryResult valueOf(final FirewallZoneTypes srcZone, final FirewallZoneTypes dstZone) {
		return new FirewallZoneDiscoveryResult(srcZone, dstZone);
	}

	/**
	 * These defaults match the false flags used by the other constructors.
	 */
	private static boolean defaultHasDst() {
		return false;
	}

	private static boolean defaultHasSrc() {
		return false;
	}

	private static boolean defaultIsDstAny() {
		return false;
	}

	private static boolean defaultIsSrcAny() {
		return false;
	}

	public static FirewallZoneDiscoveryResultBuilder builder() {
		return new FirewallZoneDiscoveryResultBuilder();
	}

	// Manually generated builder for the class

	public static class FirewallZoneDiscoveryResultBuilder {
		private FirewallZoneTypes srcZone;

		private FirewallZoneTypes dstZone;

		private boolean hasDstSet;
		private boolean hasDst;

		private boolean hasSrcSet;
		private boolean hasSrc;

		private boolean isDstAnySet;
		private boolean isDstAny;

		private boolean isSrcAnySet;
		private boolean isSrcAny;

		private Set<String> discoveredFirewallIds;

		FirewallZoneDiscoveryResultBuilder() {
		}

		public FirewallZoneDiscoveryResultBuilder srcZone(FirewallZoneTypes srcZone) {
			this.srcZone = srcZone;
			return this;
		}

		public FirewallZoneDiscoveryResultBuilder dstZone(FirewallZoneTypes dstZone) {
			this.dstZone = dstZone;
			return this;
		}

		public FirewallZoneDiscoveryResultBuilder hasDst(boolean hasDst) {
			this.hasDst = hasDst;
			hasDstSet = true;
			return this;
		}

		public FirewallZoneDiscoveryResultBuilder hasSrc(boolean hasSrc) {
			this.hasSrc = hasSrc;
			hasSrcSet = true;
			return this;
		}

		public FirewallZoneDiscoveryResultBuilder isDstAny(boolean isDstAny) {
			this.isDstAny = isDstAny;
			isDstAnySet = true;
			return this;
		}

		public FirewallZoneDiscoveryResultBuilder isSrcAny(boolean isSrcAny) {
			this.isSrcAny = isSrcAny;
			isSrcAnySet = true;
			return this;
		}

		public FirewallZoneDiscoveryResultBuilder discoveredFirewallIds(Set<String> discoveredFirewallIds) {
			this.discoveredFirewallIds = discoveredFirewallIds;
			return this;
		}

		/**
		 * A flag never set on the builder takes its default, which is false. Unset zones stay
		 * null.
		 */
		public FirewallZoneDiscoveryResult build() {
			boolean hasDst = this.hasDst;
			if (!this.hasDstSet) {
				hasDst = FirewallZoneDiscoveryResult.defaultHasDst();
			}
			boolean hasSrc = this.hasSrc;
			if (!this.hasSrcSet) {
				hasSrc = FirewallZoneDiscoveryResult.defaultHasSrc();
			}
			boolean isDstAny = this.isDstAny;
			if (!this.isDstAnySet) {
				isDstAny = FirewallZoneDiscoveryResult.defaultIsDstAny();
			}
			boolean isSrcAny = this.isSrcAny;
			if (!this.isSrcAnySet) {
				isSrcAny = FirewallZoneDiscoveryResult.defaultIsSrcAny();
			}
			return new FirewallZoneDiscoveryResult(this.srcZone, this.dstZone, hasDst, hasSrc, isDstAny, isSrcAny, this.discoveredFirewallIds);
		}

		public String toString() {
			return "FirewallZoneDiscoveryResult.FirewallZoneDiscoveryResultBuilder(srcZone=" + this.srcZone + ", dstZone=" + this.dstZone + ", hasDst=" + this.hasDst + ", hasSrc=" + this.hasSrc + ", isDstAny=" + this.isDstAny + ", isSrcAny=" + this.isSrcAny + ", discoveredFirewallIds=" + this.discoveredFirewallIds + ")";
		}
	}

}
