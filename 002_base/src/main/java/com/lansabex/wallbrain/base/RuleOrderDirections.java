/*
 * Codes for where a rule is placed in order: none, top, bottom, before or after. getCode resolves
 * raw text ignoring case. With useDefault it falls back to DIRECTION_NONE for null or unknown
 * input, and getCodeName(String) always uses that fallback, so it never returns null.
 */
package com.lansabex.wallbrain.base;

import org.apache.commons.lang3.StringUtils;

public enum RuleOrderDirections {
	DIRECTION_NONE("none"),
	DIRECTION_TOP("top"),
	DIRECTION_BOTTOM("bottom"),
	DIRECTION_AFTER("after"),
	DIRECTION_BEFORE("before");

	private String codeName;
	
	RuleOrderDirections() {
		this.codeName = getCode(null, true).getCodeName() ;
	}
	
	RuleOrderDirections(String orderDirection) {
		this.codeName = orderDirection ;
	}
	
	public String getCodeName() {
		return codeName;
	}
	
	/**
	 * Compares exactly, with case; isOf behaves the same, unlike getCode.
	 */
	public boolean equalsName(String otherName) {
		return StringUtils.equals(codeName, otherName);
	}
	
	public boolean isOf(String otherName) {
		return equalsName(otherName);
	}
	
	public static String getCodeName(String raw) {
		return getCode(raw, true).getCodeName();
	}
	
	public static RuleOrderDirections getCode(String raw) {
		return getCode(raw, true);
	}
	
	public static RuleOrderDirections getCode(String raw, boolean useDefault) {
		if (raw == null)
			return useDefault ? DIRECTION_NONE : null;
		
		for (RuleOrderDirections ruleOrderDirection : RuleOrderDirections.values()) {
			if (ruleOrderDirection.getCodeName().equalsIgnoreCase(raw))
				return ruleOrderDirection;
		}
		return useDefault ? DIRECTION_NONE : null;
	}
	
	
	/**
	 * Compares exactly against the lower-case code names, so pass a normalised code such as
	 * getCodeName's result; a null argument throws NullPointerException. 'after' and 'before' are
	 * true here, 'top' and 'bottom' in isDefaultOrder, and 'none' in neither.
	 */
	public static boolean isPolicyOrder(String ruleOrderDirection) {
		return ruleOrderDirection.equals(DIRECTION_AFTER.getCodeName()) || ruleOrderDirection.equals(DIRECTION_BEFORE.getCodeName());
	}
	public static boolean isDefaultOrder(String ruleOrderDirection) {
		return ruleOrderDirection.equals(DIRECTION_TOP.getCodeName()) || ruleOrderDirection.equals(DIRECTION_BOTTOM.getCodeName());
	}
	
	@Override
	public String toString() {
		return codeName;
	}
}
