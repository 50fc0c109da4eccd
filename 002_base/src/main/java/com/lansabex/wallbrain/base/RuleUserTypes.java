/*
 * Lists rule user types, each with a display code name that toString returns.
 */
package com.lansabex.wallbrain.base;

import org.apache.commons.lang3.StringUtils;

public enum RuleUserTypes {
	DEFAULT("Default"),
	KEEPER("Keeper");

	private final String codeName;

	RuleUserTypes(String codeName) {
		this.codeName = codeName;
	}

	
	public String getCodeName() {
		return codeName;
	}

	
	/**
	 * Exact, case-sensitive match, so "keeper" does not match KEEPER and null gives false.
	 */
	public boolean equalsName(String otherName) {
		return StringUtils.equals(codeName, otherName);
	}


	@Override
	public String toString() {
		return codeName;
	}

}
