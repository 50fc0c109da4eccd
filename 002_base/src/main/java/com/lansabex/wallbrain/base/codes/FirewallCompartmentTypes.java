/*
 * Names compartment categories and ties each one to a FirewallZoneTypes value, so a zone type can
 * be turned into a compartment type. Name lookups ignore case and return null when nothing
 * matches.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Maps;
import com.lansabex.wallbrain.base.FirewallZoneTypes;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum FirewallCompartmentTypes implements CodesBase<FirewallCompartmentTypes> {
  UNCATEGORIZED("uncategorized"),
  INTERNAL("internal", FirewallZoneTypes.INTERNAL),
  DMZ("dmz", FirewallZoneTypes.DMZ),
  PUBLIC("public"),
  INTRANET("intranet"),
  INTERNET("internet"),
  SPECIAL_PURPOSE("specialpurpose"),
  FREE_PRIVATE("freeprivate"),
  ANY("any"),
  UNKNOWN("unknown"),
  ;

  private static final CodesUtils<FirewallCompartmentTypes> CodesUtils = new CodesUtils<>();
  private final String codeName;
  private final FirewallZoneTypes firewallZoneType;

  /**
   * Constants built here get FirewallZoneTypes.UNKNOWN; only INTERNAL and DMZ use the two-argument
   * form.
   */
  private FirewallCompartmentTypes(String codeName) {
    this.codeName = codeName;
    this.firewallZoneType = FirewallZoneTypes.UNKNOWN;
  }

  private FirewallCompartmentTypes(String codeName, FirewallZoneTypes firewallZoneType) {
    this.codeName = codeName;
    this.firewallZoneType = firewallZoneType;
  }

  @Override
  public String getCodeName() {
    return this.codeName;
  }

  @Override
  public String toString() {
    return this.codeName;
  }

  @Override
  public FirewallCompartmentTypes getCode() {
    return this;
  }

  @Override
  public boolean isOf(String codeName) {
    // Constant names are distinct, so this is a case-insensitive match on this constant's own
    // name: DMZ.isOf("DMZ") is true.
    return CodesUtils.isOf(values(), this, codeName);
  }

  @Override
  public boolean equalsName(String otherName) {
    return StringUtils.equals(this.codeName, otherName);
  }

  public static boolean isUnknown(String zoneCodeName) {
    // Calls equalsIgnoreCase on the argument, so a null name throws NullPointerException.
    return zoneCodeName.equalsIgnoreCase(FirewallCompartmentTypes.UNKNOWN.codeName);
  }

  public boolean isAny() {
    return FirewallCompartmentTypes.ANY.equals(this);
  }

  public static FirewallCompartmentTypes getCode(String codeName) {
    return CodesUtils.getCode(values(), codeName);
  }

  /**
   * First constant in declaration order with an equal zone wins; FirewallZoneTypes.UNKNOWN
   * therefore gives UNCATEGORIZED, not UNKNOWN, and a null argument matches nothing and gives
   * UNKNOWN.
   */
  public static FirewallCompartmentTypes getCodeByFirewallZoneType(FirewallZoneTypes firewallZoneType) {
    for (FirewallCompartmentTypes code : values()) {
      if (code.firewallZoneType.equals(firewallZoneType))
        return code;
    }
    return FirewallCompartmentTypes.UNKNOWN;
  }

  public static Map<String, String> getMap() {
    // HashMap with each name mapped to itself; key order is unspecified.
    Map<String, String> map = Maps.newHashMap();
    for (FirewallCompartmentTypes code : FirewallCompartmentTypes.values()) {
      map.put(code.getCodeName(), code.getCodeName());
    }
    return map;
  }
}
