/*
 * Defines the analysis work types with their display names, resolving names through the shared
 * CodesUtils helper and listing them for callers that need plain strings.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum AnalysisWorkTypes implements CodesBase<AnalysisWorkTypes> {
  RULEVALIDATION("Analysis"), RULESECURITY("RuleSecurity"), ZONESECURITY("ZoneSecurity");

  private final String codeName;
  /**
   * One stateless helper instance shared by all constants; the field name shadows the class name,
   * so CodesUtils.getCode below calls this instance.
   */
  private static final CodesUtils<AnalysisWorkTypes> CodesUtils = new CodesUtils<>();

  private AnalysisWorkTypes(String codeName) {
    this.codeName = codeName;
  }

  public String getCodeName() {
    return this.codeName;
  }

  public boolean equalsName(String otherName) {
    return StringUtils.equals(this.codeName, otherName);
  }

  public static AnalysisWorkTypes getCode(String codeName) {
    // Case-insensitive; yields null when nothing matches, e.g. "zonesecurity" gives ZONESECURITY
    // but "Zone" gives null.
    return CodesUtils.getCode(values(), codeName);
  }

  public static List<String> toAllUserNames() {
    List<String> names = Lists.newArrayList();
    for (AnalysisWorkTypes code : values()) {
      names.add(code.getCodeName());
    }
    return names;
  }

  public static final String[] workTypeArray() {
    return toAllUserNames().toArray(new String[0]);
  }

  @Override
  public String toString() {
    return this.codeName;
  }

  @Override
  public AnalysisWorkTypes getCode() {
    return this;
  }

  @Override
  public boolean isOf(String codeName) {
    return StringUtils.equalsIgnoreCase(this.codeName, codeName);
  }
}
