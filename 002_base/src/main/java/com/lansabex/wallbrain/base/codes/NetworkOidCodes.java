/*
 * Pairs constants with dotted OID prefixes and classifies a received OID key by prefix.
 * checkOidType tests the prefixes in declaration order and returns the first hit. A shorter prefix
 * declared later, such as ROUTINGTABLE, therefore only catches keys that none of the longer
 * prefixes above it matched.
 */
package com.lansabex.wallbrain.base.codes;

import org.apache.commons.lang3.StringUtils;

public enum NetworkOidCodes implements CodesBase<NetworkOidCodes>{
    INTERNALZONE(".1.3.6.1.2.1.4.21.1.1."),
    IFINDEX(".1.3.6.1.2.1.4.21.1.2."),
    METRIC(".1.3.6.1.2.1.4.21.1.3"),
    NEXTHOP(".1.3.6.1.2.1.4.21.1.7"),
    MASKBIT(".1.3.6.1.2.1.4.21.1.11"),
    TYPE(".1.3.6.1.2.1.4.21.1.8"),
    PROTOCOL(".1.3.6.1.2.1.4.21.1.9"),
    ROUTINGTABLE(".1.3.6.1.2.1.4.21"),
    HOSTNAME(".1.3.6.1.2.1.1.5"),
    IFIPADDR(".1.3.6.1.2.1.4.20.1.2."),
    IFLOOPBACK(".1.3.6.1.2.1.2.2.1.2."),
    SECUIZONE(".1.3.6.1.4.1.9560.1.10.2.2.1.3"),
    SECUIIFINDEX(".1.3.6.1.4.1.9560.1.10.2.2.1.2");

    private final String codeName;

    private NetworkOidCodes(String codename) {
        this.codeName = codename;
    }

    public String getOid() {
        return codeName;
    }

    @Override
    public NetworkOidCodes getCode() {
        return this;
    }

    @Override
    public String getCodeName() {
        return this.codeName;
    }

    @Override
    public boolean equalsName(String otherName) {
        return isOf(otherName);
    }

    @Override
    public boolean isOf(String codeName) {
        return StringUtils.equalsIgnoreCase(this.codeName, codeName);
    }

    /**
     * The key must not be null, because startsWith is called on it. The method returns the
     * constant name, not the prefix: ".1.3.6.1.2.1.4.21.1.7.5" fails INTERNALZONE, IFINDEX and
     * METRIC, matches NEXTHOP before ROUTINGTABLE, and yields "NEXTHOP". If no prefix matches, it
     * returns null.
     */
    public static String checkOidType(String key) {
        for (NetworkOidCodes code : values()) {
            if (key.startsWith(code.getCodeName())) {
                return code.toString();
            }
        }
        return null;
    }
}
