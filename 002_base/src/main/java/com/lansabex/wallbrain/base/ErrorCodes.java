/*
 * Enumerates result and error codes, each paired with a short lower-case text that toString
 * returns and that lookups match against. Text is turned back into a constant by a linear,
 * case-insensitive search over values() that falls back to UNKNOWN, and toMap exposes every pair
 * as constant name to text.
 */
package com.lansabex.wallbrain.base;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("serial")
public enum ErrorCodes {
	OK("ok"), SUCCESS("success"), NOT_EXIST("not-exist"), ALREADY_EXIST("already-exist"), INVALID("invalid parameter"), UNAUTHORIZED(
			"unauthorized operation"), UNKNOWN("unknown"), NO_MATCH("no-match"), INTERNAL_ERROR("internal error"), BUSY(
					"busy"), CONNECTION_ERROR("connection fail"), INVALID_DATA("invalid data"), START_TRANSACTION_FAIL(
							"start transaction fail"), CLOSE_TRANSACTION_FAIL("close transaction fail"), APPLY_RULE_FAIL(
									"apply rule fail"), COMMIT_FAIL("commit fail"), VERSION_NULL(
											"version is null"), RULE_ORDER_VALUE_ERROR(
													"rule order value error"), BULKSYNCCONTEXT_NOT_READY(
															"RuleSetBulkSyncContext is not ready"), AUTH_FAIL(
																	"auth fail"), NOT_SUPPORT("not support"), GET_HIT_COUNT_FAIL(
																			"get hit count fail"), UPDATE_RULE_STAT_FAIL(
																					"update rule stat fail"), LINK_SECURITY_GROUP_FAIL(
																							"link security group fail"), GET_ADDRESS_GROUP_FAIL(
																									"get address group objects fail"), GET_ADDRESS_FAIL(
																											"get address objets fail"), GET_SERVICE_GROUP_FAIL(
																													"get service group objects fail"), GET_SERVICE_FAIL(
																															"get service objets fail"), EXCEED_CAPACITY(
																																	"exceed capacity"),GET_KEY_FAIL(
																																			"get secret key fail"),NO_MATCH_HOST_OBJECT(
																																					"no match: host object");

	/**
	 * Text for the code; never null, as every constant passes a literal, and no two texts are
	 * equal ignoring case.
	 */
	private final String codeName;

	private ErrorCodes(final String codeName) {
		this.codeName = codeName;
	}

	public String getCodeName() {
		return this.codeName;
	}

	/**
	 * Upper-cases the text, so NOT_EXIST yields "NOT-EXIST" and INVALID yields "INVALID
	 * PARAMETER".
	 */
	public String getUpperCodeName() {
		return StringUtils.upperCase(getCodeName());
	}

	/**
	 * Case-insensitive and null-tolerant: a null argument gives false because no code text is
	 * null.
	 */
	public boolean equalsName(String otherName) {
		return StringUtils.equalsIgnoreCase(codeName, otherName);
	}

	/**
	 * Since texts are unique ignoring case, the search resolves back to this same constant.
	 */
	public ErrorCodes getCode() {
		return getCode(this.codeName);
	}

	/**
	 * Unmatched or null text yields UNKNOWN rather than null; "Not-Exist" maps to NOT_EXIST.
	 */
	public static ErrorCodes getCode(String codeName) {
		for (ErrorCodes code : values()) {
			if (code.getCodeName().equalsIgnoreCase(codeName)) {
				return code;
			}
		}
		return UNKNOWN;
	}

	public String toString() {
		return this.codeName;
	}
	
	/**
	 * Builds a fresh map on each call, keyed by constant name, e.g. "INVALID" to "invalid
	 * parameter".
	 */
	public static Map<String, String> toMap() {
	    Map<String, String> map = new HashMap<String, String>();
        for (ErrorCodes x : ErrorCodes.values()) {
            map.put(x.name().toString(), x.getCodeName());
        }
        return map;
    }
}
