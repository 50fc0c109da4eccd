/*
 * Lists admin setting keys, each tied to a code string that toString returns and equalsName
 * matches; toMap exposes them keyed by constant name.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum AdminSettingCodes {
	DEFAULT_WORKGROUP("default group"),

	notifyArriveNewRuleRequest("notify.arriveNewRuleRequest"),
	notifyWorkComplete("notify.informWorkComplete"),
	notifyExpiration7day("notify.informExpiration7day"),
	notifyExpiration1day("notify.informExpiration1day"),
	notifyArriveNewJoinRequest("notify.arriveNewJoinRequest");


	private final String codeName;

	private AdminSettingCodes(String codeName) {
		this.codeName = codeName;
	}

	public String getCodeName() {
		return codeName;
	}

	/**
	 * Gives false for null, since every constant has a non-null code.
	 */
	public boolean equalsName(String otherName) {
		return StringUtils.equals(this.codeName, otherName);
	}

	@Override
	public String toString() {
		return this.codeName;
	}

	public static Map<String, String> toMap() {
		// A linked map keeps declaration order, e.g. DEFAULT_WORKGROUP maps to "default group"
		// first.
		Map<String, String> map = Maps.newLinkedHashMap();

		for (AdminSettingCodes x : values()) {
			map.put(x.name().toString(), x.getCodeName());
		}

		return map;
	}

}
