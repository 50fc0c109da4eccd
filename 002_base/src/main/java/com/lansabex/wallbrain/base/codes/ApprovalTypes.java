/*
 * Lists the approval step types, each pairing a display name with a second code from getEsbCode,
 * and offers a fixed subset for admin user choices.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum ApprovalTypes implements CodesBase<ApprovalTypes>{

  UPLOAD("Upload","0"),
    APPROVED("Approval","1"),
    AGREEMENT("Agreement","2"),
    APPROVEDEDNOTIFICATION("ApprovedAfterNotification","3"),
    PARALLELAPPROVED("ParallelApproved","7"),
    PARALLELAGREEMENT("ParallelAgreement","4"),
    NOTIFICATION("Notification","9"),
    CONTACT("Contact","99"),
    NONE("None","99");

    private final String codeName;
    /**
     * Not unique: CONTACT and NONE both hold "99", so this code cannot be mapped back to a single
     * constant.
     */
    private final String esbCode;

    private static final CodesUtils<ApprovalTypes> CodesUtils = new CodesUtils<>();

    private ApprovalTypes(String codeName, String esbCode) {
      this.codeName = codeName;
      this.esbCode = esbCode;
    }

    @Override
    public boolean equalsName(String otherName) {
      return StringUtils.equals(this.codeName, otherName);
    }

    public String getCodeName() {
      return this.codeName;
    }

    public String getEsbCode() {
      return this.esbCode;
    }

    public boolean isOf(String codeName) {
      return this.codeName.equalsIgnoreCase(codeName);
    }

    public static ApprovalTypes getCode(String codeName) {
      // Case-insensitive lookup that falls back to NONE for an unknown or null name, never
      // returning null.
      return CodesUtils.getCode(values(), codeName, NONE);
    }

    public static List<ApprovalTypes> getAdminUserOptions() {
      // Returns a fresh mutable list in a fixed order on each call.
      return Lists.newArrayList(APPROVED,NOTIFICATION,  AGREEMENT, CONTACT, NONE);
    }

    public static List<String> getAdminUserOptionNames() {
      // Same entries and order as getAdminUserOptions, as names.
      return Lists.newArrayList(APPROVED.getCodeName(),NOTIFICATION.getCodeName(),
              AGREEMENT.getCodeName(), CONTACT.getCodeName(), NONE.getCodeName());
    }

    @Override
    public String toString() {
      return this.codeName;
    }

    @Override
    public ApprovalTypes getCode() {
      return this;
    }
}
