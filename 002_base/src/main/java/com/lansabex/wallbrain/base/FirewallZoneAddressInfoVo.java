/*
 * Holds one firewall zone's address range together with its host count, owning firewall and zone
 * flags, as a mutable object whose getters and setters come from Lombok. The constructors fill
 * defaults: a host count of 0 when none is given, the V4 address type, the internal zone type
 * unless one is passed, and both only-flags as text.
 */
package com.lansabex.wallbrain.base;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.apache.commons.lang3.BooleanUtils;

/**
 * toString prints only these six fields, while equals and hashCode compare every instance field,
 * so two objects that print alike can still be unequal.
 */
@ToString(of = {"hostCount", "firewallId", "zoneType", "addrStart0", "addrEnd0", "addrType"})
@EqualsAndHashCode
public class FirewallZoneAddressInfoVo { 
	@Getter @Setter 
	Long hostCount = 0L;
	@Getter @Setter 
    private Long firewallId;
	@Getter @Setter 
    private String firewallName;
	
	@Getter @Setter 
    private String zoneType = FirewallZoneTypes.INTERNAL.getCodeName();
	@Getter @Setter 
    private Long addrStart0 = 0L;
	@Getter @Setter 
    private Long addrEnd0 = 0L;
	@Getter @Setter 
    private AddressObjectEntity addr;
	@Getter @Setter 
	private String addrValue;    
	@Getter @Setter 
    private String addrType = RuleAddressTypes.V4.getCodeName();     

	// No constructor sets the when fields, so they keep these defaults until a setter changes
	// them.
	@Getter @Setter 
    private String whenAddrType = RuleAddressTypes.V4.getCodeName();
	@Getter @Setter 
    private Long whenAddrStart0 = 0L;
	@Getter @Setter 
    private Long whenAddrEnd0 = 0L;
	@Getter @Setter 
	private String whenAddrValue;
	@Getter @Setter 
	private AddressObjectEntity whenAddr;    
	
	@Getter @Setter 
	private String zoneRuleTag;
	@Getter @Setter 
    private String zoneDstOnly;
	@Getter @Setter 
    private String zoneSrcOnly;
	@Getter @Setter 
	String customZoneName;
	@Getter @Setter 
	String zoneDescription;
	
	public FirewallZoneAddressInfoVo() {
		super();
		this.hostCount = 0L;
		this.firewallId = 0L;
		this.zoneType = FirewallZoneTypes.INTERNAL.getCodeName(); 
		this.addrType = RuleAddressTypes.V4.getCodeName();
		// BooleanUtils.toStringTrueFalse(false) gives the string "false", so these flags are held
		// as text rather than Boolean.
		this.zoneDstOnly = BooleanUtils.toStringTrueFalse(false);
		this.zoneSrcOnly = BooleanUtils.toStringTrueFalse(false);
	}
	
	public FirewallZoneAddressInfoVo(Long _hostCount, Long _firewallEntityId,
			Long _addrStart, Long _addrEnd, String _zoneType) {
		super();
		// A null host count becomes 0, but addrStart0 and addrEnd0 below take the passed values as
		// they are, so a null replaces their 0L defaults.
		if(_hostCount==null) {
			this.hostCount = 0L;
		} else this.hostCount = _hostCount;
		this.firewallId = _firewallEntityId;
		this.zoneType = _zoneType;
		this.addrStart0 = _addrStart;
		this.addrEnd0 = _addrEnd;
		this.addrType = RuleAddressTypes.V4.getCodeName();
		this.zoneDstOnly = BooleanUtils.toStringTrueFalse(false);
		this.zoneSrcOnly = BooleanUtils.toStringTrueFalse(false);
	}
	
	public FirewallZoneAddressInfoVo(Long _hostCount, Long _addrStart, Long _addrEnd) {
		super();
		if(_hostCount==null) {
			this.hostCount = 0L;
		} else this.hostCount = _hostCount;
		// Fixed at 0 here, whereas the five-argument constructor keeps the passed id, even null.
		this.firewallId = 0L;
		this.zoneType = FirewallZoneTypes.INTERNAL.getCodeName();
		this.addrStart0 = _addrStart;
		this.addrEnd0 = _addrEnd;
		this.addrType = RuleAddressTypes.V4.getCodeName();
		this.zoneDstOnly = BooleanUtils.toStringTrueFalse(false);
		this.zoneSrcOnly = BooleanUtils.toStringTrueFalse(false);
	}

}
