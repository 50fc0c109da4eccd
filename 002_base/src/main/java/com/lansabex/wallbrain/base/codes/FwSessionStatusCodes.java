/*
 * Holds the session status codes with their lowercase names, a lookup that falls back to ERROR,
 * and a check for the codes grouped as simple error cases.
 */
package com.lansabex.wallbrain.base.codes;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * FW로부터 얻은 request/approve 결과를 대표하는 코드 정보.
 */
public enum FwSessionStatusCodes implements CodesBase<FwSessionStatusCodes> {
  DENY("deny"), NOT_FOUND("none"), NOT_EXIST_RULE("not-exist-rule"), INVALID("invalid"),
  ERROR("error"), ALLOWED("allowed"), NOTALLOWED("notallowed"), BUSY("busy"), OK_QUEUED("ok-queued"), OK("ok");
  /**
   * Holds the names of DENY, ERROR and NOT_FOUND; reading codeName here works because enum
   * constants are built before this static array. Package-private.
   */
  final static String[] SIMPLE_SESSION_STATUS_CODES = {
      DENY.codeName, ERROR.codeName, NOT_FOUND.codeName};

  private final String codeName;

  private static final CodesUtils<FwSessionStatusCodes> CodesUtils = new CodesUtils<>();

  public static boolean isSessionErrorCase(String codeName) {
    // Case-insensitive: "DENY" and "none" give true, "ok" or null gives false.
    for (String sessionStatusCode : SIMPLE_SESSION_STATUS_CODES) {
      if (StringUtils.equalsIgnoreCase(sessionStatusCode, codeName))
        return true;
    }
    return false;
  }

  private FwSessionStatusCodes(String codeName) {
    this.codeName = codeName;
  }

  @Override
  public String getCodeName() {
    return codeName;
  }

  public String getUpperCodeName() {
    // "ok-queued" becomes "OK-QUEUED".
    return StringUtils.upperCase(this.getCodeName());
  }

  @Override
  public boolean equalsName(String otherName) {
    // Ignores case, unlike isOf below, which is case-sensitive: OK.equalsName("OK") is true but
    // OK.isOf("OK") is false.
    return StringUtils.equalsIgnoreCase(this.codeName, otherName);
  }

  @Override
  public String toString() {
    return this.codeName;
  }

  @Override
  public FwSessionStatusCodes getCode() {
    return this;
  }

  @Override
  public boolean isOf(String codeName) {
    return StringUtils.equals(this.codeName, codeName);
  }

  public static Map<String, String> getMap() {
    return CodesUtils.getMap(values());
  }

  public static FwSessionStatusCodes getCode(String codeName) {
    // An unknown or null name falls back to ERROR.
    return CodesUtils.getCode(values(), codeName, FwSessionStatusCodes.ERROR);
  }
}
