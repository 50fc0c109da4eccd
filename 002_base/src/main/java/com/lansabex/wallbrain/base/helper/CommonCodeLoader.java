/*
 * Builds one ordered map of code tables from enums. Each entry is keyed by the enum's simple class
 * name with its first letter lowered, and maps every constant name to its getCodeName value. The
 * public entry point fills the map through three private groups (admins, rules, change histories),
 * then adds the vendor and option tables itself. LinkedHashMap keeps that insertion order for
 * whoever iterates or serializes the result. Each call builds fresh maps, so callers share no
 * state.
 */
package com.lansabex.wallbrain.base.helper;

import com.lansabex.wallbrain.base.AdminSettingCodes;
import com.lansabex.wallbrain.base.AuthorityDomains;
import com.lansabex.wallbrain.base.ChangeHistoryCodes;
import com.lansabex.wallbrain.base.ChangeHistoryObjectNames;
import com.lansabex.wallbrain.base.CommonCodeVo;
import com.lansabex.wallbrain.base.ErrorCodes;
import com.lansabex.wallbrain.base.FirewallOptions;
import com.lansabex.wallbrain.base.FirewallVendors;
import com.lansabex.wallbrain.base.RuleActions;
import com.lansabex.wallbrain.base.RuleMethods;
import com.lansabex.wallbrain.base.RulePriorities;
import com.lansabex.wallbrain.base.RuleProtocols;
import com.lansabex.wallbrain.base.RuleRequestTypes;
import com.lansabex.wallbrain.base.RuleStatusCodes;
import com.lansabex.wallbrain.base.RuleUserTypes;
import com.lansabex.wallbrain.base.UserTypes;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommonCodeLoader {
	/**
	 * Lowers only the first character, so "RuleActions" becomes "ruleActions" and "ABC" becomes
	 * "aBC"; null and empty strings come back as given.
	 */
	private static String uncapitalize(String str) {
		if (str == null || str.length() == 0) {
			return str;
		}
		StringBuilder sb = new StringBuilder(str.length());
		sb.append(Character.toLowerCase(str.charAt(0)));
		sb.append(str.substring(1));
		return sb.toString();
	}

	/**
	 * The resulting key order is adminSettingCodes, authorityDomains, userTypes, the seven rule
	 * tables, errorCodes, changeHistoryCodes, changeHistoryObjectNames, firewallVendors, then
	 * firewallOptions. All fifteen keys come from distinct class names, and the inner keys are
	 * enum constant names, which are unique within one enum, so nothing is overwritten.
	 */
	public static Map<String, Object> commonCodeAllMap() {
		Map<String, Object> codeMap = new LinkedHashMap<String, Object>();
		commonCodesAdmins(codeMap);
		commonCodesRules(codeMap);
		commonCodesChangeHistories(codeMap);

		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (FirewallVendors x: FirewallVendors.values()) {
			map.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(FirewallVendors.class.getSimpleName()), map);

		Map<String, Object> map1 = new LinkedHashMap<String, Object>();
		for (FirewallOptions x: FirewallOptions.values()) {
			map1.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(FirewallOptions.class.getSimpleName()), map1);

		return codeMap;
	}

	/**
	 * Besides the two change-history enums, this group also adds the ErrorCodes table, and adds it
	 * first.
	 */
	private static void commonCodesChangeHistories(Map<String, Object> codeMap) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (ErrorCodes x: ErrorCodes.values()) {
			map.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(ErrorCodes.class.getSimpleName()), map);

		Map<String, Object> map1 = new LinkedHashMap<String, Object>();
		for (ChangeHistoryCodes x: ChangeHistoryCodes.values()) {
			map1.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(ChangeHistoryCodes.class.getSimpleName()), map1);


		Map<String, Object> map2 = new LinkedHashMap<String, Object>();
		for (ChangeHistoryObjectNames x: ChangeHistoryObjectNames.values()) {
			map2.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(ChangeHistoryObjectNames.class.getSimpleName()), map2);
	}

	/**
	 * Adds seven rule tables in this order: priorities, status codes, user types, request types,
	 * methods, actions, protocols. Moving a block changes the order consumers see.
	 */
	private static void commonCodesRules(Map<String, Object> codeMap) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (RulePriorities x: RulePriorities.values()) {
			map.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(RulePriorities.class.getSimpleName()), map);


		Map<String, Object> map1 = new LinkedHashMap<String, Object>();
		for (RuleStatusCodes x: RuleStatusCodes.values()) {
			map1.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(RuleStatusCodes.class.getSimpleName()), map1);

		Map<String, Object> map2 = new LinkedHashMap<String, Object>();
		for (RuleUserTypes x: RuleUserTypes.values()) {
			map2.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(RuleUserTypes.class.getSimpleName()), map2);

		Map<String, Object> map3 = new LinkedHashMap<String, Object>();
		for (RuleRequestTypes x: RuleRequestTypes.values()) {
			map3.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(RuleRequestTypes.class.getSimpleName()), map3);

		Map<String, Object> map4 = new LinkedHashMap<String, Object>();
		for (RuleMethods x: RuleMethods.values()) {
			map4.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(RuleMethods.class.getSimpleName()), map4);


		Map<String, Object> map5 = new LinkedHashMap<String, Object>();
		for (RuleActions x: RuleActions.values()) {
			map5.put(x.name().toString(), x.getCodeName());
		}

		codeMap.put(uncapitalize(RuleActions.class.getSimpleName()), map5);

		Map<String, Object> map6 = new LinkedHashMap<String, Object>();
		for (RuleProtocols x: RuleProtocols.values()) {
			map6.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(RuleProtocols.class.getSimpleName()), map6);
	}

	/**
	 * Adds the admin-setting, authority-domain and user-type tables. This group runs first, so
	 * these lead the map.
	 */
	private static void commonCodesAdmins(Map<String, Object> codeMap) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (AdminSettingCodes x: AdminSettingCodes.values()) {
			map.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(AdminSettingCodes.class.getSimpleName()), map);

		Map<String, Object> map1 = new LinkedHashMap<String, Object>();
		for (AuthorityDomains x: AuthorityDomains.values()) {
			map1.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(AuthorityDomains.class.getSimpleName()), map1);

		Map<String, Object> map2 = new LinkedHashMap<String, Object>();
		for (UserTypes x: UserTypes.values()) {
			map2.put(x.name().toString(), x.getCodeName());
		}
		codeMap.put(uncapitalize(UserTypes.class.getSimpleName()), map2);
	}

	/**
	 * Returns a new default CommonCodeVo; nothing from the enum maps above is copied into it.
	 */
	public static Object commonCodeAllVo() {
		return new CommonCodeVo();
	}
}
