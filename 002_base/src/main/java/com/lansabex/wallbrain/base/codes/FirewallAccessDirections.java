/*
 * Names the firewall access directions, with UNKNOWN as the fallback for unmatched names and
 * helpers that test a constant or a raw string against them.
 */
package com.lansabex.wallbrain.base.codes;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum FirewallAccessDirections implements CodesBase<FirewallAccessDirections> {
  INBOUND("inbound"),
  OUTBOUND("outbound"),
  ANY("any"),
  UNKNOWN("unknown"),
  ;

  private final String codeName;

  private static final CodesUtils<FirewallAccessDirections> CodesUtils = new CodesUtils<>();

  private FirewallAccessDirections(String codeName) {
    this.codeName = codeName;
  }

  @Override
  public FirewallAccessDirections getCode() {
    return this;
  }

  public String getCodeName() {
    return this.codeName;
  }

  @Override
  public boolean equalsName(String otherName) {
    return StringUtils.equals(this.codeName, otherName);
  }

  @Override
  public boolean isOf(String codeName) {
    // Case-insensitive via the shared helper, so INBOUND.isOf("Inbound") is true, while equalsName
    // stays case-sensitive.
    return CodesUtils.isOf(this, codeName);
  }

  public static FirewallAccessDirections getCode(String codeName) {
    // Never null: "sideways" or a null name gives UNKNOWN.
    return CodesUtils.getCode(values(), codeName, FirewallAccessDirections.UNKNOWN);
  }

  public static boolean isUnknown(String codeName) {
    // Compares the raw string ignoring case; null gives false, as does "sideways", although
    // getCode maps it to UNKNOWN.
    return StringUtils.equalsIgnoreCase(codeName, FirewallAccessDirections.UNKNOWN.codeName);
  }

  public boolean isAny() {
    // No other constant has the name "any", so this is true only for ANY.
    return this == FirewallAccessDirections.ANY  || this.codeName.equalsIgnoreCase(FirewallAccessDirections.ANY.codeName);
  }

  public boolean isUnknown() {
    return this == FirewallAccessDirections.UNKNOWN;
  }

  public boolean isInbound() {
    return this == FirewallAccessDirections.INBOUND;
  }

  public boolean isOutbound() {
    return this == FirewallAccessDirections.OUTBOUND;
  }

  public static Map<String, String> getMap() {
    return CodesUtils.getMap(values());
  }

  @Override
  public String toString() {
    return this.codeName;
  }
}
