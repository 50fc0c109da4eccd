/*
 * Maps the text codes used in lambda conditions (comparison operators, rule-scope values and
 * network class values) to enum constants and sorts them into fixed groups. Static getCode turns
 * raw text into a constant with a case-insensitive scan, and falls back to LAMBDA_OPERATOR_EQUAL
 * unless told not to. The is... methods then test which group a constant belongs to. The group
 * lists are static fields declared after the constants, and Java initializes them after every
 * constant exists, so they can reference the constants.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum LambdaActionCodes implements CodesBase<LambdaActionCodes> {

	// Lambda operator code
	LAMBDA_OPERATOR_EQUAL("equal"),
	LAMBDA_OPERATOR_NOT_EQUAL("notEqual"),
	LAMBDA_OPERATOR_INCLUDE("include"),
	LAMBDA_OPERATOR_EXCLUDE("exclude"),
	LAMBDA_OPERATOR_GREATER("greater"),
	LAMBDA_OPERATOR_GREATEREQUAL("greaterAndEqual"),
	LAMBDA_OPERATOR_LESS("less"),
	LAMBDA_OPERATOR_LESSEQUAL("lessAndEqual"),
	LAMBDA_OPERATOR_CONTAINS("contains"),
	LAMBDA_OPERATOR_NOT_CONTAINS("notContains"),

	LAMBDA_VALUE_DENY_BASE_RULE("denyBaseRules"),
	LAMBDA_VALUE_ALLOW_BASE_RULE("allowBaseRules"),
	LAMBDA_VALUE_BASE_RULE ("baseRules"),
	LAMBDA_VALUE_ANY_RULE("anyRules"),

	/**
	 * These code names contain a space, so raw text must include it to match: "A Class" matches
	 * LAMBDA_VALUE_A_CLASS, but "aclass" matches nothing.
	 */
	LAMBDA_VALUE_C_CLASS("c class"),
	LAMBDA_VALUE_B_CLASS("b class"),
	LAMBDA_VALUE_A_CLASS("a class");


    private static final CodesUtils<LambdaActionCodes> CodesUtils = new CodesUtils<>();;

    private final String codeName;

    private LambdaActionCodes(String codeName) {
        this.codeName = codeName;
    }

    public static LambdaActionCodes getCode(String raw) {
        return getCode(raw, true);
    }

    /**
     * Returns the first constant, in declaration order, whose code name equals raw ignoring case;
     * for example, "GREATER" gives LAMBDA_OPERATOR_GREATER. Null or unmatched input gives
     * LAMBDA_OPERATOR_EQUAL when useDefault is true and null otherwise, so getCode("foo", false)
     * is null.
     */
    public static LambdaActionCodes getCode(String raw, boolean useDefault) {
        if (raw == null) {
            return useDefault ? LAMBDA_OPERATOR_EQUAL : null;
        }

        for (LambdaActionCodes code: values()) {
            if (StringUtils.equalsIgnoreCase(code.getCodeName(), raw)) {
                return code;
            }
        }

        return useDefault ? LAMBDA_OPERATOR_EQUAL : null;
    }

    @Override
    public LambdaActionCodes getCode() {
        return CodesUtils.getCode(values(), codeName);
    }

    @Override
    public String getCodeName() {
        return codeName;
    }

    @Override
    public boolean equalsName(String otherName) {
        return StringUtils.equals(this.codeName, otherName);
    }

    @Override
    public boolean isOf(String codeName) {
        return StringUtils.equalsIgnoreCase(this.codeName, codeName);
    }

	/**
	 * Holds only the four equality and inclusion operators; the comparison and contains operators
	 * sit in their own lists below, so isOperatorCodeList is false for LAMBDA_OPERATOR_GREATER.
	 */
	private static final List<LambdaActionCodes> operatorCodes = Lists.newArrayList(LAMBDA_OPERATOR_EQUAL,
			LAMBDA_OPERATOR_NOT_EQUAL, LAMBDA_OPERATOR_INCLUDE, LAMBDA_OPERATOR_EXCLUDE);

	public static List<LambdaActionCodes> getOperatorCodeList() {
		// Returns a new copy, so callers cannot change the shared list.
		return Lists.newArrayList(operatorCodes);
	}

	public boolean isOperatorCodeList() {
		return operatorCodes.contains(this);
	}

	private static final List<LambdaActionCodes> compareOperatorCodes = Lists.newArrayList(LAMBDA_OPERATOR_LESS, LAMBDA_OPERATOR_LESSEQUAL, LAMBDA_OPERATOR_GREATER, LAMBDA_OPERATOR_GREATEREQUAL);

	public boolean isCompareOperator() {
		return compareOperatorCodes.contains(this);
	}

	private static final List<LambdaActionCodes> commentOperatorCodes = Lists.newArrayList(LAMBDA_OPERATOR_CONTAINS, LAMBDA_OPERATOR_NOT_CONTAINS);

	public boolean isCommentOperator() {
		return commentOperatorCodes.contains(this);
	}

	private static final List<LambdaActionCodes> requestRuleValueCodes = Lists.newArrayList(LAMBDA_VALUE_DENY_BASE_RULE, LAMBDA_VALUE_ALLOW_BASE_RULE, LAMBDA_VALUE_BASE_RULE, LAMBDA_VALUE_ANY_RULE);

	public boolean isBaseRuleValue () {
		return requestRuleValueCodes.contains(this);
	}

	private static final List<LambdaActionCodes> classValueCodes = Lists.newArrayList(LAMBDA_VALUE_C_CLASS, LAMBDA_VALUE_B_CLASS, LAMBDA_VALUE_A_CLASS);

	public boolean isNetworkClassValues() {
		return classValueCodes.contains(this);
	}

}
