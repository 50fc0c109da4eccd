/*
 * Contract code enums implement: the constant, its text name, and name matching.
 */
package com.lansabex.wallbrain.base.codes;

public interface CodesBase<T extends Enum<T>> {
  public T getCode();

  public String getCodeName();

  public boolean equalsName(String otherName);

  public boolean isOf(String codeName);
}
