/*
 * Lists the attribute keys of a license and converts between them and their text names. Each code
 * name matches its constant name except ISSUE_KEY, whose name is "IssueKey". Because toString
 * returns the code name, ISSUE_KEY prints as "IssueKey".
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum LicenseAttrs {
    IssueDate("IssueDate"),
    ExpireDate("ExpireDate"),
    CustomerName("CustomerName"),
    Desc("Desc"),
    SupportFeatures("SupportFeatures"),
    InstalledHardware("InstalledHardware"),
    ProductName("ProductName"),
    ISSUE_KEY("IssueKey");

    private final String codeName;

    private LicenseAttrs(String codeName) {
        this.codeName = codeName;
    }

    public boolean equalsName(String otherName) {
        return StringUtils.equals(this.codeName, otherName);
    }

    public String getCodeName() {
        return this.codeName;
    }

    public boolean isOf(String codeName) {
        if (this.codeName.equalsIgnoreCase(codeName)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Scans in declaration order and ignores case, so "expiredate" gives ExpireDate; null or
     * unknown names return null.
     */
    public static LicenseAttrs getCode(String codeName) {
        for (LicenseAttrs code: values()) {
            if (StringUtils.equalsIgnoreCase(code.getCodeName(), codeName)) {
                return code;
            }
        }

        return null;
    }

    /**
     * Builds a new list on each call, in declaration order.
     */
    public static List<String> toAllNames() {
        List<String> names = Lists.newArrayList();
        for (LicenseAttrs code: values()) {
            names.add(code.getCodeName());
        }
        return names;
    }

    public String toString() {
        return codeName;
    }
}
