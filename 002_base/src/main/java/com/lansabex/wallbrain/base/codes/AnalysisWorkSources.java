/*
 * Maps each analysis work source constant to a display name and back, with a case-insensitive
 * lookup and name lists built in declaration order.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum AnalysisWorkSources {
  FILEUPLOAD("Excel"),
  API("API"),
  CONFIG("Config");

  private final String codeName;

  private AnalysisWorkSources(String codeName) {
    this.codeName = codeName;
  }

  /**
   * Case-sensitive and null-safe, unlike isOf and getCode, which ignore case.
   */
  public boolean equalsName(String otherName) {
    return StringUtils.equals(this.codeName, otherName);
  }

  public String getCodeName() {
    return this.codeName;
  }

  public boolean isOf(String codeName) {
    if (this.codeName.equalsIgnoreCase(codeName)) return true;
    return false;
  }

  /**
   * Linear case-insensitive scan; returns null for an unmatched or null name, so callers must
   * check.
   */
  public static AnalysisWorkSources getCode(String codeName) {
    for (AnalysisWorkSources code : AnalysisWorkSources.values()) {
      if (code.getCodeName().equalsIgnoreCase(codeName))
        return code;
    }
    return null;
  }

  @Override
  public String toString() {
    return this.codeName;
  }

  public static List<String> workSourceList() {
    List<String> workSources = Lists.newArrayList();

    for (AnalysisWorkSources workSource : values()) {
      workSources.add(workSource.getCodeName());
    }
    return workSources;
  }

  public static final String[] workSourceArray() {
    return workSourceList().toArray(new String[0]);
  }
}
