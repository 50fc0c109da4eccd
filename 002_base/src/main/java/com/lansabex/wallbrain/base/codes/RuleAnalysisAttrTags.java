/*
 * Defines tags for rule analysis results, arranged as a tree: each tag may name a parent through
 * upperAttrTag, and top-level tags have none. A parent must be declared before its children,
 * because an enum constant's arguments may not refer to a later constant. Text lookups, name lists
 * and attribute names go through a shared CodesUtils instance.
 */
package com.lansabex.wallbrain.base.codes;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum RuleAnalysisAttrTags implements CodesBase<RuleAnalysisAttrTags> {
    UNDEFINED("Undefined"),

    PERIOD("Period"),

    UTILIZATION("Utilization"),

    SUITABILITY("Suitability"),

    SRC_EXCESSIVE_OPEN("SrcExcessiveopen", SUITABILITY),
    DST_EXCESSIVE_OPEN("DstExcessiveopen", SUITABILITY),
    PORT_EXCESSIVE_OPEN("PortExcessiveopen", SUITABILITY),

    SAFETY("Safety"),

    KNOWN_SAFETY("knownport", SAFETY),
    VIRUS_SAFETY("virusport", SAFETY),
    MGMT_SAFETY("mgmtport", SAFETY),

    SECURITY("Security"),

    ANY_OPEN("AnyOpen", SECURITY),
    UNUSED("unused", SECURITY),


    ZONE_SECURITY("ZoneSecurity"),

    INTERNET_ACCESS("InternetAccess", ZONE_SECURITY),

    /**
     * This is a three-level branch: INBOUND_INTERNET_ACCESS -> INTERNET_ACCESS -> ZONE_SECURITY ->
     * null. Walking getUpperCode from here reaches the root in two steps.
     */
    INBOUND_INTERNET_ACCESS("InboundInternetAccess", INTERNET_ACCESS),
    OUTBOUND_INTERNET_ACCESS("OutboundInternetAccess", INTERNET_ACCESS),

    NEED_TO_CHECK_ACCESS("NeedToCheckAccess", ZONE_SECURITY),

    INBOUND_INTRANET_ACCESS("InboundIntranetAccess", NEED_TO_CHECK_ACCESS),
    OUTBOUND_INTRANET_ACCESS("OutboundIntranetAccess", NEED_TO_CHECK_ACCESS),
    INBOUND_PUBLIC_ACCESS("InboundPublicAccess", NEED_TO_CHECK_ACCESS),
    OUTBOUND_PUBLIC_ACCESS("OutboundPublicAccess", NEED_TO_CHECK_ACCESS);

    private final String codeName;
    private final RuleAnalysisAttrTags upperAttrTag;


    private RuleAnalysisAttrTags(final String codeName) {
        this(codeName, null);
    }

    private RuleAnalysisAttrTags(final String codeName, final RuleAnalysisAttrTags upperAttrTag) {
        this.codeName = codeName;
        this.upperAttrTag = upperAttrTag;
    }

    /**
     * Returns null for top-level tags such as SAFETY or UNDEFINED, so callers walking up the tree
     * stop at null.
     */
    public RuleAnalysisAttrTags getUpperCode() {
        return upperAttrTag;
    }



    /**
     * The field shares its type's name, so CodesUtils in the calls below refers to this instance.
     */
    private static final CodesUtils<RuleAnalysisAttrTags> CodesUtils = new CodesUtils<>();


    public RuleAnalysisAttrTags getCode() {
        return this;
    }

    /**
     * Matches case-sensitively, unlike isOf: "knownport" equals KNOWN_SAFETY's name, but
     * "KnownPort" passes only isOf.
     */
    public boolean equalsName(String otherName) {
        return StringUtils.equals(this.codeName, otherName);
    }

    public String getCodeName() {
        return codeName;
    }

    public boolean isOf(String codeName) {
        if (this.codeName.equalsIgnoreCase(codeName)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isUndefined() {
        return this.equals(UNDEFINED);
    }

    public String getAttrName() {
        return CodesUtils.getAttrName(this);
    }

    public static RuleAnalysisAttrTags getCode(String codeName) {
        return CodesUtils.getCode(values(), codeName);
    }

    public static List<String> toAllNames() {
        return CodesUtils.toAllNames(values());
    }

    public String toString() {
        return codeName;
    }

}
