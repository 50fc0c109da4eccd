/*
 * Generic helpers for the code enums, working only through getCodeName: name comparison, lookup by
 * scanning a values() array, and name lists or maps. The enums here each hold one instance in a
 * static field.
 */
package com.lansabex.wallbrain.base.codes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CodesUtils<T extends CodesBase<?>> {

  public boolean equalsName(T codes, String otherName) {
    return StringUtils.equals(codes.getCodeName(), otherName);
  }

  public boolean isOf(T codes, String codeName) {
    return codes.getCodeName().equalsIgnoreCase(codeName);
  }

  public String getAttrName(T codes) {
    String codeName = codes.getCodeName();
    // Lowercases only the first character, e.g. "RuleSecurity" becomes "ruleSecurity"; an empty
    // name makes substring throw.
    return StringUtils.lowerCase(codeName.substring(0, 1)) + codeName.substring(1, codeName.length());
  }

  // Only the first value whose name matches decides the result.
  public boolean isOf(T[] values, T checkCode, String codeName) {
    for (T code : values) {
      if (StringUtils.equalsIgnoreCase(code.getCodeName(), codeName))
        return code.equals(checkCode);
    }
    return false;
  }

  public T getCode(T[] values, String codeName) {
    return getCode(values, codeName, null);
  }

  /**
   * First case-insensitive match in array order wins; a null codeName matches nothing as long as
   * every name is non-null, so it returns defaultValue.
   */
  public T getCode(T[] values, String codeName, T defaultValue) {
    for (T code : values) {
      if (StringUtils.equalsIgnoreCase(code.getCodeName(), codeName)) {
        return code;
      }
    }
    return defaultValue;
  }

  public final List<String> toAllNames(T[] values) {
    List<String> names = new ArrayList<String>();
    for (T code : values) {
      names.add(code.getCodeName());
    }
    return names;
  }

  public final String[] toAllNamesArray(T[] values) {
    return toAllNames(values).toArray(new String[0]);
  }

  public final Map<String, String> getMap(T[] values) {
    Map<String, String> map = new HashMap<String, String>();
    for (T code : values) {
      // Each name maps to itself; duplicate names collapse into one entry and HashMap gives no
      // order.
      map.put(code.getCodeName(), code.getCodeName());
    }
    return map;
  }
}
