/*
 * Converts raw request-type text, either an English code name or a fixed Korean label, into one of
 * five request types. Each type carries whether it registers a rule and whether it must be
 * applied. getCode checks Korean labels first, then names ignoring case, and can fall back to
 * REGISTER.
 */
package com.lansabex.wallbrain.base;

import org.apache.commons.lang3.StringUtils;

public enum RuleRequestTypes {
	REQUEST_TYPE_REGISTER("REGISTER", true, true), //
	REQUEST_TYPE_UNREGISTER("UNREGISTER", false, false), //
	REQUEST_TYPE_ROLLBACK("ROLLBACK", false, true), //
	REQUEST_TYPE_RENEW("RENEW", true, true), //
	REQUEST_TYPE_CHANGE("CHANGE", true, true);

	private final String codeName;
	private final boolean isRegisterType;
	private final boolean isNeedToApply;

	/**
	 * Holds the code names in declaration order; getArray hands out this same array, so a caller
	 * that writes into it changes it for every later caller.
	 */
	private static final String TYPE_LIST[] = new String[] { REQUEST_TYPE_REGISTER.codeName, //
			REQUEST_TYPE_UNREGISTER.codeName, //
			REQUEST_TYPE_ROLLBACK.codeName, //
			REQUEST_TYPE_RENEW.codeName, //
			REQUEST_TYPE_CHANGE.codeName };

	private RuleRequestTypes(String codeName, boolean isRegisterType, boolean isNeedToApply) {
		this.codeName = codeName;
		this.isRegisterType = isRegisterType;
		this.isNeedToApply = isNeedToApply;
	}

	public String getCodeName() {
		return codeName;
	}

	public boolean isRegisterType() {
		return isRegisterType;
	}

	public boolean isNeedToApply() {
		return isNeedToApply;
	}

	/**
	 * Matches case-sensitively, unlike isOf, which ignores case.
	 */
	public boolean equalsName(String otherName) {
		return StringUtils.equals(codeName, otherName);
	}

	public boolean isOf(String codeName) {
		return StringUtils.equalsIgnoreCase(this.codeName, codeName);
	}

	public static String getCodeName(String raw) {
		return getCode(raw).getCodeName();
	}

	public static RuleRequestTypes getCode(String raw) {
		return getCode(raw, true);
	}

	/**
	 * Only null takes the early default; an empty string still runs both lookups and then falls
	 * back to REGISTER or null.
	 */
	public static RuleRequestTypes getCode(String raw, boolean useDefault) {
		if (raw == null)
			return (useDefault ? REQUEST_TYPE_REGISTER : null);
		RuleRequestTypes koreanCode = getCodeByKorean(raw);
		if (koreanCode != null)
			return koreanCode;

		for (RuleRequestTypes code : values())
			if (code.getCodeName().equalsIgnoreCase(raw))
				return code;
		return (useDefault ? REQUEST_TYPE_REGISTER : null);
	}

	/**
	 * Korean labels must match exactly; two labels map to REGISTER and none maps to ROLLBACK.
	 */
	private static RuleRequestTypes getCodeByKorean(String raw) {
		if (StringUtils.equals("신청", raw))
			return RuleRequestTypes.REQUEST_TYPE_REGISTER;
		if (StringUtils.equals("신규", raw))
			return RuleRequestTypes.REQUEST_TYPE_REGISTER;
		if (StringUtils.equals("해지", raw))
			return RuleRequestTypes.REQUEST_TYPE_UNREGISTER;
		if (StringUtils.equals("연장", raw))
			return RuleRequestTypes.REQUEST_TYPE_RENEW;
		if (StringUtils.equals("변경", raw))
			return RuleRequestTypes.REQUEST_TYPE_CHANGE;
		return null;
	}

	public static boolean isValid(String raw) {
		if (getCode(raw, false) == null)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return codeName;
	}

	public static String[] getArray() {
		return TYPE_LIST;
	}
}
