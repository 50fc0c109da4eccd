/*
 * Catalogues the NAT rule kinds known across firewall vendors, each constant carrying a lower-case
 * code name, a display label, its vendor, and flags for source translation and two-way use.
 * getCode matches a raw string case-insensitively against either the code name or the label,
 * walking the constants in declaration order and falling back to SNAT unless the caller asks for
 * null. Code names go back out through getCodeName, toString and toCodeList, and because no label
 * equals another constant's code name, a stored code resolves back to the same constant.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.codes.CodesBase;
import com.lansabex.wallbrain.base.codes.CodesUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum NatTypes implements CodesBase<NatTypes> {
    SNAT("snat", "snat", FirewallVendors.TYPE_VENDOR_STUB, true, true),
    SNAT_ONEWAY("snat_oneway", "snat_oneway", FirewallVendors.TYPE_VENDOR_STUB, true, false),
    DNAT("dnat", "dnat", FirewallVendors.TYPE_VENDOR_STUB, false, true),
    DNAT_ONEWAY("dnat_oneway", "dnat_oneway", FirewallVendors.TYPE_VENDOR_STUB, false, false),
    PRE_CHANGE("pre_change", "pre_change", FirewallVendors.TYPE_VENDOR_STUB, false, true),
    POST_CHANGE("post_change", "post_change", FirewallVendors.TYPE_VENDOR_STUB, false, true),
    ONE_TO_ONE("1_to_1", "1:1 변환", FirewallVendors.TYPE_VENDOR_SECUI, true, true),
    N_TO_M_IP_POOL("n_to_m_ip_pool", "N:M 변환-IP Pool", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    N_TO_M_PORT_POOL("n_to_m_port_pool", "N:M 변환-Port Pool", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    ONE_TO_N("1_to_n", "1:N 변환", FirewallVendors.TYPE_VENDOR_SECUI, false, true),
    ONE_TO_N_EXTENDED("1_to_n_ext", "1:N 확장변환", FirewallVendors.TYPE_VENDOR_SECUI, false, false),
    ONE_TO_ONE_EXTENDED("1_to_1_ext", "1:1 확장변환", FirewallVendors.TYPE_VENDOR_SECUI, true, true),
    ONE_TO_ONE_CONCURRENT("1_to_1_con", "1:1 동시변환", FirewallVendors.TYPE_VENDOR_SECUI, true, true),
    ONE_TO_ONE_ONEWAY_EXTENDED("1_to_1_oneway_ext", "1:1 단방향 확장변환", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    ONE_TO_ONE_ONEWAY_CONCURRENT("1_to_1_oneway_con", "1:1 단방향 동시변환", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    N_TO_M_DYNAMIC_IP_POOL("n_to_m_dyn_ip_pool", "N:M 동적할당-IP Pool", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    N_TO_M_CONCURRENT_IP_POOL("n_to_m_con_ip_pool", "N:M 동시변환-IP Pool", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    N_TO_M_EXTENDED_IP_POOL("n_to_m_ext_ip_pool", "N:M 확장변환-IP Pool", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    N_TO_M_DYNAMIC_PORT_POOL("n_to_m_dyn_port_pool", "N:M 동적할당-Port Pool", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    N_TO_M_CONCURRENT_PORT_POOL("n_to_m_con_port_pool", "N:M 동시변환-Port Pool", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    N_TO_M_EXTENDED_PORT_POOL("n_to_m_ext_port_pool", "N:M 확장변환-Port Pool", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    EXCEPTION("exception", "예외", FirewallVendors.TYPE_VENDOR_SECUI, true, false),
    SRC_STATIC("src_static", "SOURCE STATIC", FirewallVendors.TYPE_VENDOR_CISCO, true, true),
    SRC_DYNAMIC("src_dynamic", "SOURCE DYNAMIC", FirewallVendors.TYPE_VENDOR_CISCO, true, false),
    ;

    private final String codeName;
    private final String desc;
    private final FirewallVendors firewallVendor;
    /**
     * True for source-address translation; read through isSnat and negated by isDnat.
     */
    private final boolean snat;
    /**
     * Whether the translation applies in both directions; every *_ONEWAY constant and every N_TO_M
     * pool kind carries false.
     */
    private final boolean biDirection;

    public final CodesUtils<NatTypes> CodesUtils = new CodesUtils<>();

    NatTypes(final String codeName, final String desc, final FirewallVendors firewallVendor, boolean snat, boolean biDirection) {
        this.codeName = codeName;
        this.desc = desc;
        this.firewallVendor = firewallVendor;
        this.snat = snat;
        this.biDirection = biDirection;
    }

    @Override
    public String getCodeName() {
        return codeName;
    }

    @Override
    public boolean equalsName(String otherName) {
        return StringUtils.equalsIgnoreCase(codeName, otherName);
    }

    @Override
    public boolean isOf(String codeName) {
        // Resolves this constant's own code name back through getCode, which yields this same
        // constant since code names are distinct, then compares case-insensitively, so
        // SNAT.isOf("SNAT") is true and a null argument gives false.
        return getCode(this.codeName).equalsName(codeName);
    }

    @Override
    public NatTypes getCode() {
        return this;
    }

    @Override
    public String toString() {
        return codeName;
    }

    public static NatTypes getCode(String raw) {
        return getCode(raw, true);
    }

    /**
     * Null input and unmatched input both resolve to SNAT when useDefault is true, otherwise to
     * null; for example getCode("1:1 변환") matches ONE_TO_ONE by its label, getCode("DNAT") matches
     * DNAT by code name, and getCode("foo", false) returns null.
     */
    public static NatTypes getCode(String raw, boolean useDefault) {
        if (raw == null)
            return useDefault ? SNAT : null;

        // Within each constant the code name is tested before the label, and the first constant in
        // declaration order to match either one wins.
        for (NatTypes code : values()) {
            if (StringUtils.equalsIgnoreCase(code.getCodeName(), raw))
                return code;

            if (StringUtils.equalsIgnoreCase(code.desc, raw))
                return code;
        }

        return useDefault ? SNAT : null;
    }

    /**
     * Maps each type to its code name, keeping list order; the list and its elements must be
     * non-null, since the loop dereferences both.
     */
    public static List<String> toCodeList(List<NatTypes> ruleAddressTypes) {
        List<String> codeList = Lists.newArrayList();

        for (NatTypes type : ruleAddressTypes)
            codeList.add(type.getCodeName());

        return codeList;
    }

    public boolean isSnat() {
        return snat;
    }

    /**
     * Every constant without the SNAT flag counts as DNAT, including PRE_CHANGE and POST_CHANGE.
     */
    public boolean isDnat() {
        return !snat;
    }

    public boolean isPreChange() {
        return this == PRE_CHANGE;
    }

    public boolean isPostChange() {
        return this == POST_CHANGE;
    }

    public boolean isBidirection() {
        return biDirection;
    }
}
