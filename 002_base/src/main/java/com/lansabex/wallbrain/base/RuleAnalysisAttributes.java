/*
 * Defines the fixed catalogue of rule-analysis attributes. Each attribute carries a code name, a
 * risk point, an attribute name and a tag from RuleAnalysisAttrTags. Lookups by text are handed to
 * one shared CodesUtils helper. Tag queries climb from an attribute's own tag through getUpperCode
 * to its ancestors. The risk helpers compare the point with RiskBasePoint or sort by it, and two
 * static lists group the internet-facing checks and the pre-check attributes.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.codes.CodesBase;
import com.lansabex.wallbrain.base.codes.CodesUtils;
import com.lansabex.wallbrain.base.codes.RuleAnalysisAttrTags;

import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Declaration order matters: values() drives attrList, actionArray, getAllAttrsWithTag and
 * attrListByTag, so inserting a constant shifts every list built from them.
 */
public enum RuleAnalysisAttributes implements CodesBase<RuleAnalysisAttributes> {

	// --------------------------------------------------------------------------------------
	// codeName, riskPoint, attrName, attrTag
	// --------------------------------------------------------------------------------------
	// 분석을 위해 필요한 Attribute
	// --
	ATTRIBUTE_UNKNOWN("", 0, "checkUnknown"),
	ATTRIBUTE_VALUE_ANALYSIS_ID("ANALYSIS_ID", 0, "valueAnalysisId"),
	ATTRIBUTE_CHECK_DISABLED("DISABLED", 0, "checkDisabled"),

	// 비활용 논리팩트 (Unutilized)
	ATTRIBUTE_CHECK_REDUNDANT("REDUNDANT", 0, "checkRedundant", RuleAnalysisAttrTags.UTILIZATION), // 관리 팩트
	ATTRIBUTE_CHECK_EXPIRED("EXPIRED", 0, "checkExpired", RuleAnalysisAttrTags.PERIOD), // 비활용, 관리 공용 팩트
	ATTRIBUTE_CHECK_PERMANENT("PERMANENT", 0, "checkPermanent", RuleAnalysisAttrTags.PERIOD), // 비활용 , 관리 공용 팩트
	ATTRIBUTE_CHECK_NOZONE("NOZONE", 0, "checkNoZone"), // 비활용 , 관리 공용 팩트
	ATTRIBUTE_CHECK_DENY("DENY", 0, "checkDeny"),
	ATTRIBUTE_CHECK_MANUAL("MANUAL", 0, "checkManual"),

	// 비활용 SCM 팩트 (Normal, Warning, Critical)
	ATTRIBUTE_CHECK_NOTFOUND("NOTFOUND", 3, "checkNotFound"), // Critical
	/**
	 * In this block the trailing comments match the risk point: 1 is Normal, 2 is Warning and 3 is
	 * Critical. CHECK_DURATION_LONG scores 0, so isRisk is false for it while its neighbours at 2
	 * and 3 are risks.
	 */
	ATTRIBUTE_CHECK_WIDEGROUPING("CHECK_WIDEGROUPING", 1, "checkWideGrouping"), // Normal
	ATTRIBUTE_CHECK_NOTMATCH("CHECK_NOTMATCH", 2, "checkNotMatch"), // Warning
	ATTRIBUTE_CHECK_DURATION_SHORT("CHECK_DURATION_SHORT", 3, "checkDurationShort"), // Critical
	ATTRIBUTE_CHECK_DURATION_LONG("CHECK_DURATION_LONG", 0, "checkDurationLong"),
	ATTRIBUTE_CHECK_NORENEW("CHECK_NORENEW", 2, "checkNoRenew"), // Warning

	// 미사용, 미비 트래픽 기반 팩트 (UnusedTraffic)
	ATTRIBUTE_UNUSED_CRITICAL("UNUSED_CRITICAL", 3, "unusedCritical", RuleAnalysisAttrTags.UNUSED), // Critical
	ATTRIBUTE_UNUSED_MAJOR("UNUSED_MAJOR", 2, "unusedMajor", RuleAnalysisAttrTags.UNUSED), // Warning
	ATTRIBUTE_UNUSED_MINOR("UNUSED_MINOR", 1, "unusedMinor", RuleAnalysisAttrTags.UNUSED), // Normal
	/**
	 * This sits with the unused-traffic constants but is tagged UTILIZATION.
	 * getAllAttrsWithTag(UNUSED) therefore yields only the three UNUSED_* constants above it.
	 */
	ATTRIBUTE_UNUSED_MEANINGLESS("MEANINGLESS", 0, "checkMeaningless", RuleAnalysisAttrTags.UTILIZATION),

	// 상위 객체기반 팩트 (ExcessiveTraffic)
	ATTRIBUTE_SRC_EXCESSIVEOPEN_CRITICAL("SRC_EXCESSIVEOPEN_CRITICAL", 3, "srcExcessiveopenCritical",
			RuleAnalysisAttrTags.SRC_EXCESSIVE_OPEN),
	ATTRIBUTE_SRC_EXCESSIVEOPEN_MAJOR("SRC_EXCESSIVEOPEN_MAJOR", 2, "srcExcessiveopenMajor",
			RuleAnalysisAttrTags.SRC_EXCESSIVE_OPEN),
	ATTRIBUTE_SRC_EXCESSIVEOPEN_MINOR("SRC_EXCESSIVEOPEN_MINOR", 1, "srcExcessiveopenMinor",
			RuleAnalysisAttrTags.SRC_EXCESSIVE_OPEN),
	ATTRIBUTE_DST_EXCESSIVEOPEN_CRITICAL("DST_EXCESSIVEOPEN_CRITICAL", 3, "dstExcessiveopenCritical",
			RuleAnalysisAttrTags.DST_EXCESSIVE_OPEN),
	ATTRIBUTE_DST_EXCESSIVEOPEN_MAJOR("DST_EXCESSIVEOPEN_MAJOR", 2, "dstExcessiveopenMajor",
			RuleAnalysisAttrTags.DST_EXCESSIVE_OPEN),
	ATTRIBUTE_DST_EXCESSIVEOPEN_MINOR("DST_EXCESSIVEOPEN_MINOR", 1, "dstExcessiveopenMinor",
			RuleAnalysisAttrTags.DST_EXCESSIVE_OPEN),
	ATTRIBUTE_PORT_EXCESSIVEOPEN_CRITICAL("PORT_EXCESSIVEOPEN_CRITICAL", 3, "portExcessiveopenCritical",
			RuleAnalysisAttrTags.PORT_EXCESSIVE_OPEN),
	ATTRIBUTE_PORT_EXCESSIVEOPEN_MAJOR("PORT_EXCESSIVEOPEN_MAJOR", 2, "portExcessiveopenMajor",
			RuleAnalysisAttrTags.PORT_EXCESSIVE_OPEN),
	ATTRIBUTE_PORT_EXCESSIVEOPEN_MINOR("PORT_EXCESSIVEOPEN_MINOR", 1, "portExcessiveopenMinor",
			RuleAnalysisAttrTags.PORT_EXCESSIVE_OPEN),

	// 상위 객체기반 팩트 (Known Port)
	ATTRIBUTE_KNOWNPORT_CRITICAL("KNOWNPORTOPEN_CRITICAL", 3, "knownportCritical", RuleAnalysisAttrTags.KNOWN_SAFETY), 
	ATTRIBUTE_KNOWNPORT_MAJOR("KNOWNPORTOPEN_MAJOR", 2, "knownportMajor", RuleAnalysisAttrTags.KNOWN_SAFETY), 
	ATTRIBUTE_KNOWNPORT_MINOR("KNOWNPORTOPEN_MINOR", 1, "knownportMinor", RuleAnalysisAttrTags.KNOWN_SAFETY), 

	// 상위 객체기반 팩트 (Virus Port)
	ATTRIBUTE_VIRUSPORT_CRITICAL("VIRUSPORTOPEN_CRITICAL", 3, "virusportCritical", RuleAnalysisAttrTags.VIRUS_SAFETY), 
	ATTRIBUTE_VIRUSPORT_MAJOR("VIRUSPORTOPEN_MAJOR", 2, "virusportMajor", RuleAnalysisAttrTags.VIRUS_SAFETY), 
	ATTRIBUTE_VIRUSPORT_MINOR("VIRUSPORTOPEN_MINOR", 1, "virusportMinor", RuleAnalysisAttrTags.VIRUS_SAFETY), 

	// 상위 객체기반 팩트 (Mgmt Port)
	ATTRIBUTE_MGMTPORT_CRITICAL("MGMTPORTOPEN_CRITICAL", 3, "mgmtportCritical", RuleAnalysisAttrTags.MGMT_SAFETY), 
	ATTRIBUTE_MGMTPORT_MAJOR("MGMTPORTOPEN_MAJOR", 2, "mgmtportMajor", RuleAnalysisAttrTags.MGMT_SAFETY), 
	ATTRIBUTE_MGMTPORT_MINOR("MGMTPORTOPEN_MINOR", 1, "mgmtportMinor", RuleAnalysisAttrTags.MGMT_SAFETY), 

	// 특정 객체기반 팩트 (Any Object)
	ATTRIBUTE_SRC_ANYOPEN_CRITICAL("SRC_ANYOPEN_CRITICAL", 3, "srcAnyopenCritical", RuleAnalysisAttrTags.ANY_OPEN),
	ATTRIBUTE_DST_ANYOPEN_CRITICAL("DST_ANYOPEN_CRITICAL", 3, "dstAnyopenCritical", RuleAnalysisAttrTags.ANY_OPEN),
	ATTRIBUTE_PORT_ANYOPEN_CRITICAL("PORT_ANYOPEN_CRITICAL", 3, "portAnyopenCritical", RuleAnalysisAttrTags.ANY_OPEN),

	// 30일 초과 사용기간 팩트
	ATTRIBUTE_CHECK_EXPIRED_30DAYS("EXPIRED30DAYS", 1, "checkExpired30Days", RuleAnalysisAttrTags.SECURITY),

	// Miss ID/PW
	ATTRIBUTE_CHECK_MISID("MISIDCHECK", 0, "checkMisid", RuleAnalysisAttrTags.SECURITY),

	// Shadow 위험확인
	ATTRIBUTE_CHECK_SHADOW("SHADOWCHECK", 0, "checkShadow", RuleAnalysisAttrTags.UTILIZATION),

	// Correlation 위험확인
	ATTRIBUTE_CHECK_CORRELATION("CORRELATIONCHECK", 0, "checkCorrelation", RuleAnalysisAttrTags.UTILIZATION),

	// MISC Port Check Category
	ATTRIBUTE_CHECK_USERPORT("USERPORTCHECK", 0, "checkUserPort"),

	// UserIP Check Category
	ATTRIBUTE_CHECK_USERIP("USERIPCHECK", 0, "checkUserIP"),
	
	// 정책관리 기준정보(내부네트워크)
	ATTRIBUTE_CHECK_OUTBOUND_INTERNAL_TO_INTERNET("CHECK_OUTBOUND_INTERNAL_TO_INTERNET", 3, "checkOutInternalToInternet",
			RuleAnalysisAttrTags.OUTBOUND_INTERNET_ACCESS),
	ATTRIBUTE_CHECK_OUTBOUND_INTERNAL_TO_PUBLIC("CHECK_OUTBOUND_INTERNAL_TO_PUBLIC", 2, "checkOutInternalToPub",
			RuleAnalysisAttrTags.OUTBOUND_PUBLIC_ACCESS),
	ATTRIBUTE_CHECK_OUTBOUND_INTERNAL_TO_INTRANET("CHECK_OUTBOUND_INTERNAL_TO_INTRANET", 1,
			"checkOutInternalToIntranet", RuleAnalysisAttrTags.OUTBOUND_INTRANET_ACCESS),
	/**
	 * The inbound and outbound network checks score by the far side of the traffic: internet 3,
	 * public 2, intranet 1. The tag likewise names the access kind, not the internal or DMZ side,
	 * so the internal and DMZ variants share tags.
	 */
	ATTRIBUTE_CHECK_INBOUND_INTERNET_TO_INTERNAL("CHECK_INBOUND_INTERNET_TO_INTERNAL", 3, "checkInInternetToInternal",
			RuleAnalysisAttrTags.INBOUND_INTERNET_ACCESS), // Critical
	ATTRIBUTE_CHECK_INBOUND_PUBLIC_TO_INTERNAL("CHECK_INBOUND_PUBLIC_TO_INTERNAL", 2, "checkInPubToInternal",
			RuleAnalysisAttrTags.INBOUND_PUBLIC_ACCESS), // Warning
	ATTRIBUTE_CHECK_INBOUND_INTRANET_TO_INTERNAL("CHECK_INBOUND_INTRANET_TO_INTERNAL", 1, "checkInIntranetToInternal",
			RuleAnalysisAttrTags.INBOUND_INTRANET_ACCESS), // Normal

	// 정책관리 기준정보(DMZ네트워크)
	ATTRIBUTE_CHECK_OUTBOUND_DMZ_TO_INTERNET("CHECK_OUTBOUND_DMZ_TO_INTERNET", 3, "checkOutDmzToInternet",
			RuleAnalysisAttrTags.OUTBOUND_INTERNET_ACCESS),
	ATTRIBUTE_CHECK_OUTBOUND_DMZ_TO_PUBLIC("CHECK_OUTBOUND_DMZ_TO_PUBLIC", 2, "checkOutDmzToPub",
			RuleAnalysisAttrTags.OUTBOUND_PUBLIC_ACCESS),
	ATTRIBUTE_CHECK_OUTBOUND_DMZ_TO_INTRANET("CHECK_OUTBOUND_DMZ_TO_INTRANET", 1, "checkOutDmzToIntranet",
			RuleAnalysisAttrTags.OUTBOUND_INTRANET_ACCESS),
	ATTRIBUTE_CHECK_INBOUND_INTERNET_TO_DMZ("CHECK_INBOUND_INTERNET_TO_DMZ", 3, "checkInInternetToDmz",
			RuleAnalysisAttrTags.INBOUND_INTERNET_ACCESS), // Critical
	ATTRIBUTE_CHECK_INBOUND_PUBLIC_TO_DMZ("CHECK_INBOUND_PUBLIC_TO_DMZ", 2, "checkInPubToDmz",
			RuleAnalysisAttrTags.INBOUND_PUBLIC_ACCESS), // Warning
	ATTRIBUTE_CHECK_INBOUND_INTRANET_TO_DMZ("CHECK_INBOUND_INTRANET_TO_DMZ", 1, "checkInIntranetToDmz",
			RuleAnalysisAttrTags.INBOUND_INTRANET_ACCESS),

	// 사전조사 팩트 (Normal임)
	ATTRIBUTE_PRECHECK_EXCESSIVE("PRECHECK_EXCESSIVE", 1, "preCheckExcessive"),
	ATTRIBUTE_PRECHECK_SERVICE("PRECHECK_SERVICE", 1, "preCheckService"),
	ATTRIBUTE_PRECHECK_PERMANENT("PRECHECK_PERMANENT", 1, "preCheckPermanent"),
	ATTRIBUTE_PRECHECK_ANYOBJECT("PRECHECK_ANYOBJECT", 1, "preCheckAnyObject"),
	ATTRIBUTE_PRECHECK_PERMANENTRULE_FILTER("PRECHECK_PERMANENTRULE_FILTER", 1, "preCheckPermanentRuleFilter"),
	ATTRIBUTE_PRECHECK_DENYRULE_FILTER("PRECHECK_DENYRULE_FILTER", 1, "preCheckDenyRuleFilter"),

	// 특수 Risk 룰 선별
	ATTRIBUTE_PRECHECK_RISK_RULE("PRECHECK_RISK_RULE", 1, "preCheckRiskRule")

	;

	/**
	 * Matched exactly by equalsName and case-insensitively by the two violation checks. toString
	 * also returns it, so logging or concatenation shows this text rather than the constant's
	 * name().
	 */
	private final String codeName;
	/**
	 * Ranges over 0 to 3 in the declared constants. It is read by isRisk and byRiskPoint.
	 */
	private final int riskPoint;
	private final String attrName;
	/**
	 * Never null for the declared constants, because the shorter constructor supplies UNDEFINED.
	 */
	private final RuleAnalysisAttrTags attrTag;

	/**
	 * Threshold for isRisk, inclusive. A point of 2 (Warning) already counts as a risk.
	 */
	public static final int RiskBasePoint = 2;

	/**
	 * Gives constants declared without a tag the UNDEFINED tag, so the tag-walking methods always
	 * start from a non-null tag.
	 */
	RuleAnalysisAttributes(String codeName, int riskPoint, String attrName) {
		this(codeName, riskPoint, attrName, RuleAnalysisAttrTags.UNDEFINED);
	}

	RuleAnalysisAttributes(String codeName, int riskPoint, String attrName, RuleAnalysisAttrTags attrTag) {
		this.codeName = codeName;
		this.riskPoint = riskPoint;
		this.attrName = attrName;
		this.attrTag = attrTag;
	}

	@Override
	public String getCodeName() {
		return this.codeName;
	}

	@Override
	public RuleAnalysisAttributes getCode() {
		return this;
	}

	@Override
	public boolean isOf(String codeName) {
		// Delegates to the shared CodeUtils helper with the full values() array and this constant;
		// the matching rule lives in CodesUtils.
		return CodeUtils.isOf(RuleAnalysisAttributes.values(), this, codeName);
	}

	@Override
	public boolean equalsName(String otherName) {
		// StringUtils.equals is null-safe and case-sensitive: a null codeName only equals a null
		// argument, and "deny" does not match "DENY".
		return StringUtils.equals(codeName, otherName);
	}

	public int getRiskPoint() {
		return this.riskPoint;
	}

	public String getAttrName() {
		return attrName;
	}

	public RuleAnalysisAttrTags getAttrTag() {
		return attrTag;
	}

	/**
	 * Compares code names ignoring case against the four internet-side network checks, the same
	 * four constants held in internetList. For example, ATTRIBUTE_CHECK_INBOUND_PUBLIC_TO_DMZ
	 * returns false.
	 */
	public boolean isInternetViolation() {
		if (this.codeName.equalsIgnoreCase(ATTRIBUTE_CHECK_INBOUND_INTERNET_TO_DMZ.codeName))
			return true;
		if (this.codeName.equalsIgnoreCase(ATTRIBUTE_CHECK_INBOUND_INTERNET_TO_INTERNAL.codeName))
			return true;
		if (this.codeName.equalsIgnoreCase(ATTRIBUTE_CHECK_OUTBOUND_INTERNAL_TO_INTERNET.codeName))
			return true;
		if (this.codeName.equalsIgnoreCase(ATTRIBUTE_CHECK_OUTBOUND_DMZ_TO_INTERNET.codeName))
			return true;

		return false;
	}

	/**
	 * Same pattern for the four intranet-side checks. No constant passes both this and
	 * isInternetViolation.
	 */
	public boolean isIntranetViolation() {
		if (this.codeName.equalsIgnoreCase(ATTRIBUTE_CHECK_INBOUND_INTRANET_TO_INTERNAL.codeName))
			return true;
		if (this.codeName.equalsIgnoreCase(ATTRIBUTE_CHECK_OUTBOUND_INTERNAL_TO_INTRANET.codeName))
			return true;
		if (this.codeName.equalsIgnoreCase(ATTRIBUTE_CHECK_OUTBOUND_DMZ_TO_INTRANET.codeName))
			return true;
		if (this.codeName.equalsIgnoreCase(ATTRIBUTE_CHECK_INBOUND_INTRANET_TO_DMZ.codeName))
			return true;

		return false;
	}

	/**
	 * Walks parent links from this constant's tag until getUpperCode returns null, and returns the
	 * last tag reached. A tag with no parent is returned as is.
	 */
	public RuleAnalysisAttrTags getTopAttrTag() {
		RuleAnalysisAttrTags current = attrTag;
		while (current != null) {
			RuleAnalysisAttrTags upperCode = current.getUpperCode();
			if (upperCode == null)
				break;
			current = upperCode;

		}

		return current;
	}

	/**
	 * True when the given tag is this constant's own tag or any ancestor reached through
	 * getUpperCode. A query for a parent tag therefore also matches attributes tagged with its
	 * children. The walk stops at the first match or at the root.
	 */
	public boolean hasAttrTag(RuleAnalysisAttrTags tag) {
		RuleAnalysisAttrTags current = attrTag;
		boolean isOK = false;
		while (current != null) {
			if (current.equals(tag)) {
				isOK = true;
				break;
			}
			RuleAnalysisAttrTags upperCode = current.getUpperCode();
			if (upperCode == null)
				break;
			current = upperCode;
		}

		return isOK;
	}

	/**
	 * 특정 태그를 보유하는 모든 attribute 목록 검색
	 */
	public static List<RuleAnalysisAttributes> getAllAttrsWithTag(final RuleAnalysisAttrTags tag) {
		// A fresh list is built on each call, in declaration order, and it is empty when no
		// constant carries the tag or one of its children.
		List<RuleAnalysisAttributes> allAttrs = Lists.newArrayList();

		for (RuleAnalysisAttributes value : values())
			if (value.hasAttrTag(tag))
				allAttrs.add(value);

		return allAttrs;
	}

	public boolean isRisk() {
		// Worked cases: NOTFOUND at 3 and NOTMATCH at 2 are risks; WIDEGROUPING at 1 and DISABLED
		// at 0 are not.
		return riskPoint >= RiskBasePoint;
	}

	public boolean equalCode(String raw) {
		// Same test as equalsName, so it is exact and case-sensitive.
		return equalsName(raw);
	}

	public boolean equalCode(RuleAnalysisAttributes attr) {
		// Identity of enum constants, so only the same constant matches.
		return equals(attr);
	}

	public static String getCodeName(String raw) {
		// Passes ATTRIBUTE_UNKNOWN to CodesUtils.getCode along with the raw text, then returns the
		// code name of whichever constant comes back.
		return CodeUtils.getCode(RuleAnalysisAttributes.values(), raw, ATTRIBUTE_UNKNOWN).getCodeName();
	}

	public static RuleAnalysisAttributes getCode(String codeName) {
		return CodeUtils.getCode(RuleAnalysisAttributes.values(), codeName);
	}

	/**
	 * Static fields initialize after all enum constants, in text order, so no constant constructor
	 * may touch this field. Methods called after class initialization see it set.
	 */
	private static final CodesUtils<RuleAnalysisAttributes> CodeUtils = new CodesUtils<RuleAnalysisAttributes>();

	@Override
	public String toString() {
		return this.codeName;
	}

	public static List<String> attrList() {
		List<String> attrs = Lists.newArrayList();

		// Includes every constant, ATTRIBUTE_UNKNOWN among them, in declaration order.
		for (RuleAnalysisAttributes attr : RuleAnalysisAttributes.values())
			attrs.add(attr.getCodeName());
		return attrs;
	}

	public static List<String> attrListByTag(RuleAnalysisAttrTags attrTag) {
		List<String> attrs = Lists.newArrayList();

		// Uses hasAttrTag, so attributes under child tags of attrTag are included too.
		for (RuleAnalysisAttributes attr : RuleAnalysisAttributes.values())
			if (attr.hasAttrTag(attrTag))
				attrs.add(attr.getCodeName());
		return attrs;
	}

	public static String[] actionArray() {
		// Same contents and order as attrList, returned as an array.
		return attrList().toArray(new String[0]);
	}

	/**
	 * Initialized after the constants exist, holding the same four attributes that
	 * isInternetViolation accepts.
	 */
	private static List<RuleAnalysisAttributes> internetList = Lists.newArrayList(ATTRIBUTE_CHECK_INBOUND_INTERNET_TO_DMZ,
			ATTRIBUTE_CHECK_INBOUND_INTERNET_TO_INTERNAL, ATTRIBUTE_CHECK_OUTBOUND_INTERNAL_TO_INTERNET,
			ATTRIBUTE_CHECK_OUTBOUND_DMZ_TO_INTERNET);

	public static List<RuleAnalysisAttributes> getInternetList() {
		// Returns the shared list instance itself, so every caller sees the same object.
		return internetList;
	}

	public static Comparator<RuleAnalysisAttributes> byRiskPoint() {
		return new Comparator<RuleAnalysisAttributes>() {
			@Override
			public int compare(RuleAnalysisAttributes left, RuleAnalysisAttributes right) {
				// Orders by descending risk point, so Critical (3) sorts before Warning (2). Equal
				// points compare as 0, and a stable sort such as Collections.sort keeps their
				// input order.
				if (left.riskPoint == right.riskPoint)
					return 0;
				else if (left.riskPoint > right.riskPoint)
					return -1;
				else
					return 1;
			}
		};
	}

	/**
	 * Lists all seven PRECHECK_* constants. It is built once during class initialization and
	 * handed out as is by getPreCheckList.
	 */
	private static List<RuleAnalysisAttributes> preCheck = Lists.newArrayList(ATTRIBUTE_PRECHECK_ANYOBJECT, ATTRIBUTE_PRECHECK_DENYRULE_FILTER,
			ATTRIBUTE_PRECHECK_EXCESSIVE, ATTRIBUTE_PRECHECK_PERMANENT, ATTRIBUTE_PRECHECK_PERMANENTRULE_FILTER,
			ATTRIBUTE_PRECHECK_SERVICE, ATTRIBUTE_PRECHECK_RISK_RULE);

	public static List<RuleAnalysisAttributes> getPreCheckList() {
		return preCheck;
	}
}
