/*
 * Classifies a network as intranet, internet or unknown; parseNetworkCode turns free text into a
 * type, and getCodeName or toString give back its lowercase code.
 */
package com.lansabex.wallbrain.base;

import org.apache.commons.lang3.StringUtils;

/**
 * 네트워크 분류코드
 *
 */
public enum SDNetworkTypes {
	TYPE_CODE_INTRANET("intranet"),
	TYPE_CODE_INTERNET("internet"),
	TYPE_CODE_UNKNOWN("unknown");

	private final String codeName;

	
	SDNetworkTypes(String codeName) {
		this.codeName = codeName;
	}

	
	public String getCodeName() {
		return codeName;
	}

	
	/**
	 * Unlike parseNetworkCode, this comparison is case-sensitive.
	 */
	public boolean equalsName(String otherName) {
		return StringUtils.equals(codeName, otherName);
	}

	
	/**
	 * Case is ignored, so "Internet" gives TYPE_CODE_INTERNET; null, empty or any other text gives
	 * TYPE_CODE_UNKNOWN rather than null.
	 */
	static public SDNetworkTypes parseNetworkCode(String codeString){
		if(StringUtils.equalsIgnoreCase(codeString, TYPE_CODE_INTRANET.getCodeName())){
			return TYPE_CODE_INTRANET;
		}
		else if(StringUtils.equalsIgnoreCase(codeString, TYPE_CODE_INTERNET.getCodeName())){
			return TYPE_CODE_INTERNET;
		}
		else {
			return TYPE_CODE_UNKNOWN;
		}
	}
	
	
	@Override
	public String toString(){
		return codeName;
	}

}
