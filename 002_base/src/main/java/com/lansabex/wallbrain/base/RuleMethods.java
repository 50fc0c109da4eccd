/*
 * Names the four operations on a rule by lower-case code name and maps request types onto them.
 * Lookups by name ignore case, except equalsName, which compares exactly. getMethodType turns a
 * request type code into 'create' or 'disable'.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

public enum RuleMethods {
	CREATE("create"),
	UPDATE("update"),
	DELETE("delete"),
	DISABLE("disable");
	
	private final String codeName;
	
	RuleMethods(String codeName) {
		this.codeName = codeName;
	}
	
	public String getCodeName() {
		return codeName;
	}
	
	public boolean equalsName(String otherName) {
		return StringUtils.equals(codeName, otherName);
	}
	
	public boolean isOf(String code) {
		return getCodeName().equalsIgnoreCase(code);
	}

	// 적용 가능한 Method 여부 반환
	public static boolean isApplyMethod(String code) {
		// getCode returns null for an unknown or null code, and null falls through to false.
		RuleMethods ruleMethod = getCode(code);
		if(CREATE.equals(ruleMethod) || UPDATE.equals(ruleMethod)) {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Returns null rather than a default when nothing matches; equalsIgnoreCase is false for null,
	 * so a null name also gives null.
	 */
	public static RuleMethods getCode(String codeName) {
		for (RuleMethods code: RuleMethods.values() ) {
			if ( code.getCodeName().equalsIgnoreCase(codeName) )
				return code;
		}
		
		return null;
	}

	/**
	 * ImmutableMap.of rejects duplicate keys, so class initialisation fails if two of these
	 * request type codes are equal.
	 */
	static final Map<String, String> requestTypeToMethodMap = ImmutableMap.of(
			RuleRequestTypes.REQUEST_TYPE_REGISTER.getCodeName(), CREATE.getCodeName(),
			RuleRequestTypes.REQUEST_TYPE_RENEW.getCodeName(), CREATE.getCodeName(),
			RuleRequestTypes.REQUEST_TYPE_ROLLBACK.getCodeName(), DISABLE.getCodeName(),
			RuleRequestTypes.REQUEST_TYPE_UNREGISTER.getCodeName(), DISABLE.getCodeName());

	public static String getMethodType(String requestType) {
		String methodType = requestTypeToMethodMap.get(requestType);
		// Spring's Assert throws IllegalArgumentException for a request type with no entry, so
		// null is never returned.
		Assert.isTrue(methodType != null);
		return methodType;
	}
	
	@Override
	public String toString() {
		return codeName;
	}

}
