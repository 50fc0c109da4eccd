/*
 * Names the job lifecycle states and answers which states allow a start or a stop; lookups ignore
 * case and fall back to CREATE.
 */
package com.lansabex.wallbrain.base.codes;

import org.apache.commons.lang3.StringUtils;

public enum JobStatusCodes implements CodesBase<JobStatusCodes> {
  CREATE("CREATE"),
  WAITING("WAITING"),
  RUNNING("RUNNING"),
  STOP("STOP"),
  DONE("DONE"),
  FAIL("FAIL");

  private final String codeName;

  private JobStatusCodes(String codeName) {
    this.codeName = codeName;
  }

  @Override
  public String getCodeName() {
    return this.codeName;
  }

  @Override
  public boolean equalsName(String otherName) {
    return StringUtils.equals(this.codeName, otherName);
  }

  @Override
  public boolean isOf(String raw) {
    // Case-sensitive through equalsName: DONE.isOf("done") is false, though getCode("done") gives
    // DONE.
    return equalsName(raw);
  }

  public boolean canBeStart() {
    // Any state except WAITING and RUNNING can be started, the exact complement of canBeStop.
    if (equals(JobStatusCodes.CREATE) || equals(JobStatusCodes.STOP) || equals(JobStatusCodes.FAIL) || equals(JobStatusCodes.DONE))
      return true;
    return false;
  }

  public boolean canBeStop() {
    if (equals(JobStatusCodes.WAITING) || equals(JobStatusCodes.RUNNING))
      return true;
    return false;
  }

  public static String getCodeName(String raw) {
    // Normalizes raw text: "running" gives "RUNNING", and null or "bogus" gives "CREATE".
    return getCode(raw, true).getCodeName();
  }

  public static JobStatusCodes getCode(String raw) {
    return getCode(raw, true);
  }

  public static JobStatusCodes getCode(String raw, boolean useDefault) {
    // With useDefault false, null and unmatched names give null instead of CREATE.
    if (raw == null)
      return useDefault ? JobStatusCodes.CREATE : null;

    for (JobStatusCodes code : JobStatusCodes.values()) {
      if (code.getCodeName().equalsIgnoreCase(raw)) {
        return code;
      }
    }
    return useDefault ? JobStatusCodes.CREATE : null;
  }

  @Override
  public String toString() {
    return this.codeName;
  }

  @Override
  public JobStatusCodes getCode() {
    return this;
  }
}
