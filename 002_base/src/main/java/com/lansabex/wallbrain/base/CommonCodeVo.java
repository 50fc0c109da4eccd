/*
 * Bundles code tables into one object. Several become string maps through each code class's
 * toMap() when the object is built. The other code types are plain fields that stay null until
 * their setters are called. Getters are written out, so Lombok's @Data adds only the members not
 * already present, such as equals, hashCode and toString.
 */
package com.lansabex.wallbrain.base;

import java.util.Map;

import lombok.Data;

@Data
public class CommonCodeVo {
	/**
	 * Built per instance from the code class; being final it has no setter, and the getter returns
	 * this same map object.
	 */
	public final Map<String, String> adminSettingCodes    = AdminSettingCodes.toMap();
	public final Map<String, String> authorityDomains     = AuthorityDomains.toMap();
	/**
	 * Holds the code type itself, not a map, and is null unless setRulePriorities is called.
	 */
	RulePriorities rulePriorities;
	public final Map<String, String> ruleStatusCodes      = RuleStatusCodes.toMap();
	public final Map<String, String> errorCodes           = ErrorCodes.toMap();
	ChangeHistoryCodes changeHistoryCodes;
	UserTypes userTypes;
	RuleUserTypes ruleUserTypes;
	RuleRequestTypes ruleRequestTypes;
	RuleMethods ruleMethods;
	RuleActions ruleActions;
	FirewallVendors firewallVendors;
	FirewallOptions firewallOptions;

	/**
	 * Keeps the code name of the ALL protocol apart from the protocol map, exposed through getALL.
	 */
	final String ALL = RuleProtocols.ALL.getCodeName();
	public final Map<String, String> ruleProtocols        = RuleProtocols.toMap();

	public Map<String, String> getAdminSettingCodes() {
		return adminSettingCodes;
	}

	public Map<String, String> getAuthorityDomains() {
		return authorityDomains;
	}

	public RulePriorities getRulePriorities() {
		return rulePriorities;
	}

	public Map<String, String> getRuleStatusCodes() {
		return ruleStatusCodes;
	}

	public Map<String, String> getErrorCodes() {
		return errorCodes;
	}

	public ChangeHistoryCodes getChangeHistoryCodes() {
		return changeHistoryCodes;
	}

	public UserTypes getUserTypes() {
		return userTypes;
	}

	public RuleUserTypes getRuleUserTypes() {
		return ruleUserTypes;
	}

	public RuleRequestTypes getRuleRequestTypes() {
		return ruleRequestTypes;
	}

	public RuleMethods getRuleMethods() {
		return ruleMethods;
	}

	public RuleActions getRuleActions() {
		return ruleActions;
	}

	public FirewallVendors getFirewallVendors() {
		return firewallVendors;
	}

	public FirewallOptions getFirewallOptions() {
		return firewallOptions;
	}

	/**
	 * Named getALL so the property name follows the field ALL.
	 */
	public String getALL() {
		return ALL;
	}

	public Map<String, String> getRuleProtocols() {
		return ruleProtocols;
	}

	/**
	 * Setters exist only for the non-final code-type fields; the map fields cannot be replaced.
	 */
	public void setRulePriorities(RulePriorities rulePriorities) {
		this.rulePriorities = rulePriorities;
	}

	public void setChangeHistoryCodes(ChangeHistoryCodes changeHistoryCodes) {
		this.changeHistoryCodes = changeHistoryCodes;
	}

	public void setUserTypes(UserTypes userTypes) {
		this.userTypes = userTypes;
	}

	public void setRuleUserTypes(RuleUserTypes ruleUserTypes) {
		this.ruleUserTypes = ruleUserTypes;
	}

	public void setRuleRequestTypes(RuleRequestTypes ruleRequestTypes) {
		this.ruleRequestTypes = ruleRequestTypes;
	}

	public void setRuleMethods(RuleMethods ruleMethods) {
		this.ruleMethods = ruleMethods;
	}

	public void setRuleActions(RuleActions ruleActions) {
		this.ruleActions = ruleActions;
	}

	public void setFirewallVendors(FirewallVendors firewallVendors) {
		this.firewallVendors = firewallVendors;
	}

	public void setFirewallOptions(FirewallOptions firewallOptions) {
		this.firewallOptions = firewallOptions;
	}

}
