package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Stored code names mostly match the constant names, but RULESET_EXPIRE stores "RULE_EXPIRE" and
 * DISABLED stores "DISABLE". Convert stored text with getCode, not valueOf.
 */
public enum ChangeHistoryCodes {

	/** 해당 도메인 객체의 입력히스토리 */
	CREATED("CREATED"),
	/** 해당 도메인 객체의 수정히스토리 */
	MODIFIED("MODIFIED"),
	/** 해당 도메인 객체의 삭제히스토리 */
	DELETED("DELETED"),
	/** 해당 도메인 객체의 이름필드객체의 수정히스토리 */
	NAMEMODIFIED("NAMEMODIFIED"),
	/** 해당 도메인 객체의 패스워드필드객체의 수정히스토리 */
	PASSWORDMODIFIED("PASSWORDMODIFIED"),
	/** 해당 도메인 객체의 전화번호필드객체의 수정히스토리 */
	PHONEMODIFIED("PHONEMODIFIED"),
	/** 해당 도메인 객체의 작업품의변화  */
	WORKGROUPMODIFIED("WORKGROUPMODIFIED"),
	/** 해당 도메인 객체의 작업품의 생성  */
	WORKGROUPCREATED("WORKGROUPCREATED"),
	/** 해당 도메인 객체의 작업품의 삭제 */
	WORKGROUPDELETED("WORKGROUPDELETED"),
	/** 해당 도메인 객체의 COMMIT  */
	COMMIT("COMMIT"),
	/** 해당 도메인 객체의 검증 요청  */
	CONFIRM("CONFIRM"),
	/** 해당 도메인 객체의 Ruleset Sync 변경 */
	RULESET_SYNC("RULESET_SYNC"),
	/** 해당 도메인 객체의 취소 */
	CANCEL("CANCEL"),
	/** 해당 도메인 객체의 기각 */
	DISMISS("DISMISS"),
	/** 해당 도메인 객체의 Ruleset 오류 */
	RULESET_ERROR("RULESET_ERROR"),
	/** 해당 도메인 객체의 알림 설정 변화  */
	NOTIFICATIONMODIFIED("NOTIFICATIONMODIFIED"),
	/**  ruleset , provisionrule 유효기간걸릴경우 작성 */
	RULESET_EXPIRE("RULE_EXPIRE"),
	/** 최근 결재 처리일자 업데이트 */
	APPROVELEVELMODIFIED("APPROVELEVELMODIFIED"),
	/** 해당 도메인 객체의 Rule 재작성 */
	RULE_REWRITE("RULE_REWRITE"),
	/** 해당 도메인 객체의 비밀번호 리셋 */
	RESET("RESET"),
	/** 해당 도메인 객체의 해당 아이디를 비활성화 한다. */
	DISABLED("DISABLE"),
	/** 코멘트 변경 **/
	COMMENT("COMMENT"),
	NETWORKCHANGED("NETWORKCHANGED"),
	/** 분석 */
	POSTANALYSIS("POSTANALYSIS");
	public enum updateParameter{
		PASSWORD
	}

	private final String codeName;
	ChangeHistoryCodes(String codeName) {
		this.codeName = codeName;
	}

	public String getCodeName() {
		return codeName;
	}

	public boolean equalsName(String otherName) {
		return StringUtils.equals(codeName, otherName);
	}

	public String toString() {
		return codeName;
	}

	public static ChangeHistoryCodes getCode(final String raw) {
		return getCode(raw, true);
	}

	/**
	 * Case-insensitive lookup. Null or unknown text gives CREATED when useDefault is true,
	 * otherwise null, so pass false to tell unknown input apart.
	 */
	public static ChangeHistoryCodes getCode(final String raw, final boolean useDefault) {
		if (raw == null) {
			return useDefault ? CREATED : null;
		}

		for (ChangeHistoryCodes code : values()) {
			if (code.getCodeName().equalsIgnoreCase(raw)) {
				return code;
			}
		}
		return useDefault ? CREATED : null;
	}

	/**
	 * Code names are unique, so getCode resolves to this constant, and this reduces to a
	 * case-sensitive equalsName.
	 */
	public boolean equalCode(final String otherName) {
		return getCode(this.codeName).equalsName(otherName);
	}

	/**
	 * Keys are ordinals, so inserting or reordering constants changes every following key.
	 */
	public static Map<Integer, String> getMap() {
		Map<Integer, String> map = Maps.newHashMap();
		for (ChangeHistoryCodes code : values()) {
			map.put(code.ordinal(), code.getCodeName());
		}
		return map;
	}

	public static final List<String> LIST = getList();

	public static List<String> getList() {
		List<String> list = Lists.newArrayList();
		for (ChangeHistoryCodes code : values()) {
			list.add(code.getCodeName());
		}
		return list;
	}
}
