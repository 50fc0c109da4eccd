/*
 * Lists compartment source types by lowercase code name, with a case-insensitive lookup that
 * returns null on no match and name lists in declaration order.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum FirewallCompartmentSrcTypes implements CodesBase<FirewallCompartmentSrcTypes> {
  SRC_TYPE_USER("user"),
  SRC_TYPE_FQDN("fqdn"),
  SRC_TYPE_ADMIN("admin"),
  SRC_TYPE_IT4U("it4u"),
  SRC_TYPE_UHUB("uhub"),
  SRC_TYPE_NAT("nat"),
  SRC_TYPE_TOPOLOGY("topology"),
  SRC_TYPE_DEEPLEARNING("deeplearning"),
  SRC_TYPE_FIREWALL("firewall"),
  ;

  private final String codeName;
  private static final CodesUtils<FirewallCompartmentSrcTypes> CodesUtils = new CodesUtils<>();
  
  private FirewallCompartmentSrcTypes(String codeName) {
    this.codeName = codeName;
  }

  public String getCodeName() {
    return this.codeName;
  }

  @Override
  public boolean equalsName(String otherName) {
    // Case-sensitive: SRC_TYPE_NAT.equalsName("NAT") is false, though isOf("NAT") is true.
    return StringUtils.equals(this.codeName, otherName);
  }

  public static FirewallCompartmentSrcTypes getCode(String codeName) {
    // No fallback: an unmatched or null name gives null, so callers must check before use.
    return CodesUtils.getCode(values(), codeName);
  }
  
  @Override
  public String toString() {
    return this.codeName;
  }

  @Override
  public FirewallCompartmentSrcTypes getCode() {
    return this;
  }

  @Override
  public boolean isOf(String codeName) {
    return StringUtils.equalsIgnoreCase(this.codeName, codeName);
  }

  public static List<String> compartmentSourceTypeList() {
    // Returns a fresh mutable list of the nine names in declaration order, from user through
    // firewall.
    List<String> compartmentSourceTypes = Lists.newArrayList();

    for (FirewallCompartmentSrcTypes compartmentSourceType : values()) {
      compartmentSourceTypes.add(compartmentSourceType.getCodeName());
    }
    return compartmentSourceTypes;
  }

  public static final String[] toTypeArray() {
    // Array form of compartmentSourceTypeList, rebuilt on each call.
    return compartmentSourceTypeList().toArray(new String[0]);
  }
}
