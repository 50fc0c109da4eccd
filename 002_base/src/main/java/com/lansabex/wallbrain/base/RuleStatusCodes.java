package com.lansabex.wallbrain.base;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 방화벽 Rule 상태코드
 *
 */
public enum RuleStatusCodes {
	/**
	 * The second argument is returned by onRequestList(). Only REQUESTED, CONFIRMED and MANUAL
	 * pass true.
	 */
	STATUS_CODE_REQUESTED("REQUESTED", true),
	STATUS_CODE_DISMISSED("DISMISSED", false),
	STATUS_CODE_CONFIRMED("CONFIRMED", true),
	STATUS_CODE_PROVISIONED("PROVISIONED", false),
	STATUS_CODE_MANUAL("MANUAL", true),
	
	STATUS_CODE_SYNCHRONIZING("SYNCHRONIZING", false),
	STATUS_CODE_ERROR("ERROR", false),
	/**
	 * Rule 요청시 REQUESTING 상태일 때 체크 
	 */
	STATUS_CODE_REQUESTING("REQUESTING", false),

	/**
	 * Open시 ok인 상태 표시
	 */
	STATUS_CODE_OK("REQUESTED", false),
	/**
	 * Open시 ok가 아니고 IP가 중복되어 확인이 필요할 때 표시
	 */
	STATUS_CODE_CHECK("CHECK", false),
	/**
	 * Open시 Duration이 지난 경우 표시
	 */
	STATUS_CODE_INVALID("INVALID", false),
	/**
	 * Open시 필수 인프라가 미설치된 경우 표시
	 */
	STATUS_CODE_NOTALLOWED("NOTALLOWED", false),
	/**
	 * Open시 ISP와 IP가 서로 다른 경우 표시
	 */
	STATUS_CODE_DISMISS("DISMISSED", false),
	/**
	 * 정상적인 처리가 완료된 경우 표시 
	 */
	STATUS_CODE_ALLOWED("ALLOWED", false),

	/**
	 * Rule Sets에 요청된 상태가 아닌 경우 
	 */
	STATUS_CODE_SYNCHRONIZED("SYNCHRONIZED", false),
	
	STATUS_CODE_NONE("NONE", false)
	;
	
	
	/**
	 * 요청 대기 상태
	 */
	private static final String[] LIST_REQUEST = new String[] { 
			STATUS_CODE_REQUESTED.codeName, 
			STATUS_CODE_MANUAL.codeName,
			STATUS_CODE_CONFIRMED.codeName 
			};
	/**
	 * 처리가 완료되거나 처리 완료 예정인 상태 
	 */
	private static final String[] LIST_DONE = new String[] { 
			STATUS_CODE_DISMISSED.codeName,
			STATUS_CODE_ERROR.codeName,
			STATUS_CODE_PROVISIONED.codeName,
			STATUS_CODE_SYNCHRONIZED.codeName,
			STATUS_CODE_SYNCHRONIZING.codeName,
	};
	private static final String[] LIST_PROVISION = new String[] { 
			STATUS_CODE_PROVISIONED.codeName,
			STATUS_CODE_CONFIRMED.codeName, 
			STATUS_CODE_SYNCHRONIZED.codeName,
			STATUS_CODE_ERROR.codeName
			};
	private static final String[] LIST_EXPIRED = new String[] {
			STATUS_CODE_DISMISSED.codeName,
			STATUS_CODE_SYNCHRONIZED.codeName,
			STATUS_CODE_ERROR.codeName
	};
	private static final String[] LIST_ALL = new String[] { 
			STATUS_CODE_REQUESTED.codeName,
			STATUS_CODE_PROVISIONED.codeName,
			STATUS_CODE_DISMISSED.codeName, 
			STATUS_CODE_CONFIRMED.codeName,
			STATUS_CODE_SYNCHRONIZING.codeName,
			STATUS_CODE_SYNCHRONIZED.codeName,
			STATUS_CODE_ERROR.codeName,
			STATUS_CODE_MANUAL.codeName
	};

	RuleStatusCodes(String codeName, boolean onRequestList) {
		this.codeName = codeName;
		this.onRequestList = onRequestList;
	}

	private final String  codeName; // 상태 문자열
	private final boolean onRequestList; // 요청목록 반환시 사용하는 상태코드 여부

	/**
	 * Case-sensitive, and null gives false. isOf below ignores case.
	 */
	public boolean equalsName(String otherName) {
		return StringUtils.equals(codeName, otherName);
	}

	
	public String getCodeName() {
		return codeName;
	}

	
	public boolean onRequestList() {
		return onRequestList;
	}

	/**
	 * Compares constants rather than code names, so STATUS_CODE_DISMISS and STATUS_CODE_DISMISSED
	 * both count, though both carry "DISMISSED".
	 */
	public boolean isSkipRuleStatus() {
		return STATUS_CODE_INVALID.equals(this) ||  STATUS_CODE_NOTALLOWED.equals(this) || 
			   STATUS_CODE_DISMISS.equals(this) ||  STATUS_CODE_DISMISSED.equals(this);
	}


	public boolean isOf(String codeName){
		if(StringUtils.equalsIgnoreCase(codeName, this.codeName)){
			return true;
		}
		return false;
	}

	/**
	 * Returns the first constant in declaration order whose code matches ignoring case. So
	 * "REQUESTED" yields STATUS_CODE_REQUESTED, not STATUS_CODE_OK, and "DISMISSED" yields
	 * STATUS_CODE_DISMISSED. Null or unknown text returns null.
	 */
	public static RuleStatusCodes getCode(String codeName){
		for(RuleStatusCodes obj : RuleStatusCodes.values())
			if(obj.getCodeName().equalsIgnoreCase(codeName))
				return obj;
		
		return null;
	}
	
	
	@Override
	public String toString() {
		return codeName;
	}


	/**
	 * enum -> map의 key, value 로 변환
	 */
	public static Map<String, String> toMap(){
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (RuleStatusCodes x : RuleStatusCodes.values()){
			// Keyed by constant name, so STATUS_CODE_OK and STATUS_CODE_REQUESTED both appear,
			// each with value "REQUESTED". Entries follow declaration order.
			map.put(x.name(), x.getCodeName());
		}			
		return map;
	} 
	
	
	/**
	 * This and the getters below return the shared static array, not a copy, so callers must not
	 * modify it.
	 */
	public static String[] getRequestStatusArray() {
		return LIST_REQUEST;
	}

	
	public static String[] getDoneStatusArray() {
		return LIST_DONE;
	}

	
	public static String[] getProvisionStatusArray() {
		return LIST_PROVISION;
	}

	public static String[] getExpiredStatusArray() {
		return LIST_EXPIRED;
	}

	/**
	 * @return 전체 상태
	 */
	public static String[] getAllStatusArray(){
		return LIST_ALL;
	}
}
