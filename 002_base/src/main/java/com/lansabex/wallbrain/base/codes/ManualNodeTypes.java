/*
 * Names the three manual node operations (add, update and delete), whose code names equal their
 * constant names.
 */
package com.lansabex.wallbrain.base.codes;

import org.apache.commons.lang3.StringUtils;

public enum ManualNodeTypes implements CodesBase<ManualNodeTypes>{
    ADD("ADD"),
    UPDATE("UPDATE"),
    DELETE("DELETE");

    private final String codeName;

    private ManualNodeTypes(String codeName) {
        this.codeName = codeName;
    }

    @Override
    public ManualNodeTypes getCode() {
        return this;
    }

    @Override
    public String getCodeName() {
        return this.codeName;
    }

    /**
     * Delegates to isOf, so the match ignores case and "add" equals ADD, unlike the exact match in
     * LicenseAttrs.equalsName.
     */
    @Override
    public boolean equalsName(String otherName) {
        return isOf(otherName);
    }

    @Override
    public boolean isOf(String codeName) {
        return StringUtils.equalsIgnoreCase(this.codeName, codeName);
    }
}
