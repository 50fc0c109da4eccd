/*
 * Lists the object names recorded in change history, each mapped to a code string that toString
 * also returns. getCode resolves a raw string ignoring case and, unless told otherwise, falls back
 * to ADMINUSER for null or unmatched input. getMap pairs ordinals with codes, and LIST caches
 * getList's result once at class initialization.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum ChangeHistoryObjectNames {

	/** 어드민 유저 객체  */
	ADMINUSER("AdminUser"),
	FIREWALL("Firewall"),
	REQUESTRULE("RequestRule"),
	RULESET("RuleSet"),
	WORKGROUPENTRY("WorkGroupEntry");

	private final String codeName;

	ChangeHistoryObjectNames(String codeName) {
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

	public static ChangeHistoryObjectNames getCode(final String raw) {
		return getCode(raw, true);
	}

	/**
	 * With useDefault false, null or unmatched input yields null instead; "ruleset" resolves to
	 * RULESET, while "Router" gives ADMINUSER or null.
	 */
	public static ChangeHistoryObjectNames getCode(final String raw, final boolean useDefault) {
		if (raw == null) {
			return useDefault ? ADMINUSER : null;
		}

		for (ChangeHistoryObjectNames code : values()) {
			if (code.getCodeName().equalsIgnoreCase(raw)) {
				return code;
			}
		}
		return useDefault ? ADMINUSER : null;
	}

	/**
	 * Resolves its own code to the same constant and then compares case-sensitively, so
	 * FIREWALL.equalCode("firewall") is false.
	 */
	public boolean equalCode(final String otherName) {
		return getCode(this.codeName).equalsName(otherName);
	}


	public static Map<Integer, String> getMap() {
		Map<Integer, String> map = Maps.newHashMap();
		for (ChangeHistoryObjectNames code : values()) {
			map.put(code.ordinal(), code.getCodeName());
		}
		return map;
	}

	public static final List<String> LIST = getList();

	public static List<String> getList() {
		List<String> list = Lists.newArrayList();
		for (ChangeHistoryObjectNames code : values()) {
			list.add(code.getCodeName());
		}
		return list;
	}
}
