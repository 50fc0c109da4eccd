/*
 * Ranks rule priorities by name with a numeric score, from CRITICAL at 4 down to NORMAL at 1, and
 * resolves names ignoring case.
 */
package com.lansabex.wallbrain.base;

import com.lansabex.wallbrain.base.codes.CodesBase;

import org.apache.commons.lang3.StringUtils;

public enum RulePriorities implements CodesBase<RulePriorities>{
	CRITICAL("CRITICAL", 4),
	COMPLIANCE("COMPLIANCE", 3),
	IMPORTANT("IMPORTANT", 2),
	NORMAL("NORMAL", 1);

	private final String codeName;
	private final int score;
	
	RulePriorities(String codeName, int score) {
		this.codeName = codeName;
		this.score = score;
	}
	
	@Override
	public String getCodeName() {
		return codeName;
	}

	public int getScore() {
		return score;
	}

	/**
	 * Unknown or null names fall back to NORMAL, so this never returns null.
	 */
	public static RulePriorities getCode(String codeName) {
		for(RulePriorities code: RulePriorities.values()) {
			if (code.getCodeName().equalsIgnoreCase(codeName))
				return code;
		}
		return NORMAL;
	}

	@Override
	public boolean equalsName(String otherName) {
		return StringUtils.equals(this.codeName, otherName);
	}
	
	@Override
	public String toString() {
		return codeName;
	}
	
	/**
	 * Holds three names in descending score order, CRITICAL, IMPORTANT and NORMAL; COMPLIANCE is
	 * not included.
	 */
	public static String[] LIST = new String[] {
			CRITICAL.getCodeName(),
			IMPORTANT.getCodeName(),
			NORMAL.getCodeName(),
	};

	@Override
	public RulePriorities getCode() {
		return this;
	}

	@Override
	public boolean isOf(String codeName) {
		return equalsName(codeName);
	}
}
