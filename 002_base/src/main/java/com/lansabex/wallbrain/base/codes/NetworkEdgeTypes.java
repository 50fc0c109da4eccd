/*
 * Names the kinds of network edge with their text codes; LOOPBACK's code is capitalized
 * ("Loopback"), while the others are lower case.
 */
package com.lansabex.wallbrain.base.codes;

public enum NetworkEdgeTypes {
    PARENT("parent"),
    CHILD("child"),
    LEAF("leaf"),
    LOOPBACK("Loopback");

    private final String codeName;

    private NetworkEdgeTypes(String codeName) {
        this.codeName = codeName;
    }

    public String getCodeName() {
        return this.codeName;
    }
}
