/*
 * Names the ways configuration data is collected, with lowercase code names, a name-to-name map,
 * and a lookup that never returns null.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum ConfCollectTypes implements CodesBase<ConfCollectTypes> {
  SNMP("snmp"),
  JSON("json"),
  SYSLOG("syslog"),
  CLI("cli"),
  LOGINSIGHT("loginsight"),
  ;
  
  private final String codeName;

  private static final CodesUtils<ConfCollectTypes> CodesUtils = new CodesUtils<>();
  
  private ConfCollectTypes(String codeName) {
    this.codeName = codeName;
  }
  
  @Override
  public String getCodeName() {
    return this.codeName;
  }
  
  public static Map<String, String> getMap() {
    // HashMap, so iteration order of the result is unspecified.
    Map<String, String> map = Maps.newHashMap();
    for (ConfCollectTypes code : ConfCollectTypes.values()) {
        map.put(code.getCodeName(), code.getCodeName());
    }
    return map;
  }

  public static ConfCollectTypes getCode(String codeName) {
    // Unknown or null names fall back to SNMP, so "bogus" and "snmp" both give SNMP.
    return CodesUtils.getCode(values(), codeName, ConfCollectTypes.SNMP);
  }

  @Override
  public ConfCollectTypes getCode() {
    return this;
  }

  @Override
  public boolean equalsName(String otherName) {
    // Ignores case here, so equalsName and isOf give the same answer.
    return StringUtils.equalsIgnoreCase(this.codeName, otherName);
  }

  @Override
  public boolean isOf(String codeName) {
  	return StringUtils.equalsIgnoreCase(this.codeName, codeName);
	}
}
