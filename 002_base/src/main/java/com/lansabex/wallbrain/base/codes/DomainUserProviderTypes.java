/*
 * Names the user provider types, with a lookup whose fallback for unknown or null input is KNOX
 * unless the caller asks for null instead.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum DomainUserProviderTypes {
  KNOX("knox"),
  LDAP("ldap"),
  RADIUS("radius"),
  FACEBOOK("facebook"),
  EMAIL("email");

  private final String codeName;

  private DomainUserProviderTypes(String codeName) {
    this.codeName = codeName;
  }

  public String getCodeName() {
    return this.codeName;
  }

  public boolean equalsName(String otherName) {
    return StringUtils.equals(this.codeName, otherName);
  }

  @Override
  public String toString() {
    return this.codeName;
  }

  public static DomainUserProviderTypes getCode(String raw) {
    return getCode(raw, true);
  }

  /**
   * With useDefault false, a null or unmatched name gives null; matching ignores case.
   */
  public static DomainUserProviderTypes getCode(String raw, boolean useDefault) {
    if (raw == null)
      return useDefault ? KNOX : null;

    for (DomainUserProviderTypes code : DomainUserProviderTypes.values()) {
      if (code.getCodeName().equalsIgnoreCase(raw)) {
        return code;
      }
    }
    return useDefault ? KNOX : null;
  }

  public boolean isOf(String codeName) {
    // The lookup of its own name returns this constant, so the result is a case-sensitive compare:
    // LDAP.isOf("ldap") is true, LDAP.isOf("LDAP") false.
    return DomainUserProviderTypes.getCode(this.codeName).equalsName(codeName);
  }

  public static Map<String, String> getMap() {
    // Each name maps to itself; HashMap gives no key order.
    Map<String, String> map = Maps.newHashMap();
    for (DomainUserProviderTypes code : DomainUserProviderTypes.values()) {
      map.put(code.getCodeName(), code.getCodeName());
    }
    return map;
  }
}
