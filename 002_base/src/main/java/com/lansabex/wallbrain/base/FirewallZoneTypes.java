/*
 * Defines the firewall zone types, each carrying a lowercase code name that also serves as its
 * string form. Lookups and most predicates compare code names ignoring case, not enum identity.
 * Text that matches no code name resolves to UNKNOWN rather than failing.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 방화벽 존 타입
 */
public enum FirewallZoneTypes {
	EXTERNAL("external")
	, INTERNAL("internal")
	, DMZ("dmz")
	, ANY("any")
	, FILTER("filter")
	, NAT("nat")
	, UNKNOWN("unknown")
	, SUBNET("subnet")
	;

	private final String codeName;


	FirewallZoneTypes(final String codeName) {
		this.codeName = codeName;
	}

	public String getCodeName() {
		return codeName;
	}

	public boolean equalsName(final String otherName) {
		return StringUtils.equalsIgnoreCase(codeName, otherName);
	}

	/**
	 * Scans values() in declaration order, ignoring case. Any name that matches nothing falls
	 * through to UNKNOWN, including null, since equalsIgnoreCase(null) is false. For example,
	 * "DMZ" gives DMZ and "core" gives UNKNOWN.
	 */
	public static FirewallZoneTypes getCode(final String codeName) {
		for (final FirewallZoneTypes code : values()) {
			if (code.getCodeName().equalsIgnoreCase(codeName)) {
				return code;
			}
		}

		return UNKNOWN;
	}

	@SuppressWarnings("unused")
	public static boolean isUnknown(final String zoneCodeName) {
		// The argument must be non-null, because equalsIgnoreCase is called on it and a null would
		// throw NullPointerException.
		if (zoneCodeName.equalsIgnoreCase(UNKNOWN.codeName)) {
			return true;
		}
		return false;
	}

	public boolean isOf(String codeName) {
		return equalsName(codeName);
	}

	@SuppressWarnings("unused")
	public boolean isAny() {
		return (this == ANY || codeName.equalsIgnoreCase(ANY.codeName));
	}

	public boolean isUnknown() {
		return codeName.equalsIgnoreCase(UNKNOWN.codeName);
	}

	@SuppressWarnings("unused")
	public boolean isInternal() {
		return codeName.equalsIgnoreCase(INTERNAL.codeName);
	}

	public boolean isExternal() {
		return codeName.equalsIgnoreCase(EXTERNAL.codeName);
	}

	public boolean isDmz() {
		return codeName.equalsIgnoreCase(DMZ.codeName);
	}

	@SuppressWarnings("unused")
	public boolean isFilter() {
		return codeName.equalsIgnoreCase(FILTER.codeName);
	}

	public boolean isNat() {
		return codeName.equalsIgnoreCase(NAT.codeName);
	}

	public boolean isSubnet() {
		return codeName.equalsIgnoreCase(SUBNET.codeName);
	}

	/**
	 * This is true only for INTERNAL, DMZ and EXTERNAL. ANY, FILTER, NAT, UNKNOWN and SUBNET all
	 * return false.
	 */
	public boolean isExplicit() {
		return isInternal() || isDmz() || isExternal();
	}

	/**
	 * This compares the two constants for equality, so INTERNAL to INTERNAL is true and INTERNAL
	 * to DMZ is false. A null srcZoneType throws.
	 */
	public static boolean isInnerZone(final FirewallZoneTypes srcZoneType, final FirewallZoneTypes dstZoneType) {
		return srcZoneType.equals(dstZoneType);
	}

	@SuppressWarnings("unused")
	public boolean isInside() {
		return isInternal() || isDmz();
	}

	public static Map<String, String> getMap() {
		// Each call builds a new map in which every code name maps to itself, giving one entry per
		// constant.
		final Map<String, String> map = new HashMap<>();
		Arrays.stream(values()).forEach(code -> {
			map.put(code.getCodeName(), code.getCodeName());
		});
		return map;
	}

	/**
	 * This holds five types: EXTERNAL, INTERNAL, DMZ, ANY and NAT. The getter below returns a
	 * fresh copy, so callers cannot change this shared list.
	 */
	private static final List<FirewallZoneTypes> remapCustomZoneTypes = Lists.newArrayList(EXTERNAL, INTERNAL, DMZ, ANY, NAT);

	@SuppressWarnings("unused")
	public static List<FirewallZoneTypes> getRemapCustomZoneTypeList() {
		return Lists.newArrayList(remapCustomZoneTypes);
	}

	/**
	 * Returning the code name makes concatenation and logging print "external" instead of
	 * "EXTERNAL".
	 */
	@Override
	public String toString() {
		return codeName;
	}
}
