/*
 * Names the two compartment attribute types, with a case-insensitive lookup that returns null on
 * no match and name lists in declaration order.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum FirewallCompartmentAttrTypes implements CodesBase<FirewallCompartmentAttrTypes> {
  COMP_TYPE_ADDRESSGROUP("addressGroup"),
  COMP_TYPE_COMPARTMENT("compartment"),
  ;

  /**
   * Stateless helper shared by both constants; the field name shadows the class, so
   * CodesUtils.getCode calls this instance.
   */
  private static final CodesUtils<FirewallCompartmentAttrTypes> CodesUtils = new CodesUtils<>();

  private final String codeName;

  private FirewallCompartmentAttrTypes (String name) {
    this.codeName = name;
  }

  public String getCodeName() {
    return this.codeName;
  }

  @Override
  public boolean equalsName(String otherName) {
    // Case-sensitive, while isOf and getCode ignore case.
    return StringUtils.equals(this.codeName, otherName);
  }

  public static FirewallCompartmentAttrTypes getCode(String codeName) {
    // "ADDRESSGROUP" gives COMP_TYPE_ADDRESSGROUP; an unmatched or null name gives null.
    return CodesUtils.getCode(values(), codeName);
  }
  
  @Override
  public String toString() {
    return this.codeName;
  }

  @Override
  public FirewallCompartmentAttrTypes getCode() {
    return this;
  }

  @Override
  public boolean isOf(String codeName) {
    return StringUtils.equalsIgnoreCase(this.codeName, codeName);
  }

  public static List<String> compartmentTypeList() {
    // Fresh mutable list each call: addressGroup, then compartment.
    List<String> compartmentTypes = Lists.newArrayList();

    for (FirewallCompartmentAttrTypes compartmentType : values()) {
      compartmentTypes.add(compartmentType.getCodeName());
    }
    return compartmentTypes;
  }

  public static final String[] toTypeArray() {
    return compartmentTypeList().toArray(new String[0]);
  }
}
