/*
 * Codes that name the reserved keys in a CommandResult; codeName is the key text. getCode(String)
 * looks up a constant by that text.
 */
package com.lansabex.wallbrain.base.cmd;

import com.lansabex.wallbrain.base.codes.CodesBase;
import com.lansabex.wallbrain.base.codes.CodesUtils;

import org.apache.commons.lang3.StringUtils;

public enum CommandResultCodes implements CodesBase<CommandResultCodes> {
	RESULT("cmd_result"), ERROR("cmd_error"), RAW("cmd_raw");

	/**
	 * The field is named like the class, so CodesUtils.getCode below calls this instance.
	 */
	private static final CodesUtils<CommandResultCodes> CodesUtils = new CodesUtils<>();
	private final String codeName;

	CommandResultCodes(String codeName) {
		this.codeName = codeName;
	}

	@Override
	public String getCodeName() {
		return codeName;
	}

	/**
	 * Compares exactly and case-sensitively, so "CMD_ERROR" does not match ERROR.
	 */
	@Override
	public boolean equalsName(String otherName) {
		return StringUtils.equals(this.codeName, otherName);
	}

	/**
	 * Delegates to equalsName, so both checks behave the same.
	 */
	@Override
	public boolean isOf(String code) {
		return equalsName(code);
	}

	public static CommandResultCodes getCode(String codeName) {
		return CodesUtils.getCode(CommandResultCodes.values(), codeName);
	}

	@Override
	public String toString() {
		return codeName;
	}

	@Override
	public CommandResultCodes getCode() {
		return this;
	}
}
