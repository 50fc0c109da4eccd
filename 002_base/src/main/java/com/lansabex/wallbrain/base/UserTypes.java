/*
 * Maps each user type to the code string it is stored under, which toString also returns.
 */
package com.lansabex.wallbrain.base;

import org.apache.commons.lang3.StringUtils;

public enum UserTypes {
    TYPE_CODE_SINGLE("SINGLE_TY"),
    TYPE_CODE_EMAIL("EMAIL_TY");
    
    private final String codeName;
    
    UserTypes(String codeName) {
        this.codeName = codeName;
    }

    public String getCodeName() {
        return codeName;
    }
    
    /**
     * Null-safe: a null argument yields false, since every constant's code is non-null.
     */
    public boolean equalsName(String otherName) {
        return StringUtils.equals(codeName, otherName);
    }

    public String toString() {
        return this.codeName;
    }
}
