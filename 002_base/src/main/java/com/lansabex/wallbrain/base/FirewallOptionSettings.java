package com.lansabex.wallbrain.base;

import com.google.common.collect.Maps;
import com.lansabex.wallbrain.base.codes.CodesBase;
import com.lansabex.wallbrain.base.codes.CodesUtils;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Each constant wraps a settings key. getKey, getCodeName and toString all return that key, so
 * valueOf(toString()) does not work and getByKeyName is the lookup to use.
 */
public enum FirewallOptionSettings implements CodesBase<FirewallOptionSettings>  {
	/**
	 * Objects nested in own security group should be on top or bottom
	 */
	DefaultBottomPolicyId("wallbrain.fw.bottom_policy_id"),
	DefaultTopPolicyId("wallbrain.fw.top_policy_id"),
	/**
	 * Add symbol(*) to those items updated by runbook process so that the policy
	 * of rule should be "fixed"
	 */
	PermanentRuleTopId("wallbrain.fw.permanent_rule_top_id"),
	SCTPApplicationRuleId("wallbrain.fw.sctp_application_rule_id"),
	MapPortOnApplication("wallbrain.fw.map_port_on_application"),
	/**
	 * TODO : Is this deprecated?
	 */
	BaseInternetPolicyId("wallbrain.fw.base_internet_policy_id"),
	BaseDenyRuleDiscovery("wallbrain.fw.base_deny_rule_discovery"),
	BASE_DENY_RULE_DISCOVERY_TOP_ID("wallbrain.fw.base_deny_rule_discovery_top_id"),
	/**
	 * positions for insert deny rule
	 */
	DenyRuleTopPolicyId("wallbrain.fw.deny_rule_top_policy_id"),
	DenyRuleBottomPolicyId("wallbrain.fw.deny_rule_bottom_policy_id"),
	/**
	 * Max possible netmask for firewalls that accepts only host/net type of IP
	 * addresses. All IP address split between max min should be represented by
	 * max netmask.
	 */
	RewirtingMaxNetmask("wallbrain.fw.rewriting_max_netmask"),
	IcmpType("wallbrain.fw.icmp_type"),
	/**
	 * Whether to convert ICMP to service object in combination with ignoring
	 * comments
	 */
	ConvertToICMP("wallbrain.fw.convert_to_icmp_ignoring_comment"),
	/**
	 * Log setting enabled in the last step of rule configuration sequence
	 */
	PaloaltoLogSetting("wallbrain.fw.paloalto_log_setting"),
	CISCO_LOG_SETTING("wallbrain.fw.cisco_log_setting"),
	/**
	 * UTC의 만기 Date를 설정해 더이상 실제 방화벽에 반영되지 않도록 함.
	 */
	SetExpireDateOnTag("wallbrain.fw.set_expire_date_on_tag"),
	SetCustomDescription("wallbrain.fw.set_custom_description"),
	/**
	 * Did not know that zone will apply by default for some firewall like nsx-v
	 */
	UnknownCustomZoneName("wallbrain.fw.unkown_custom_zone_name"),
	PermanentRuleFilter("wallbrain.fw.permanent_rule_filter"),
	/**true when applying Install on device option*/
	SetInstallPolicy("wallbrain.fw.set_install_policy"),
	IGNORE_DISCOVERY("wallbrain.fw.ignore_discovery"),
	IgnoreInnerZoneRule("wallbrain.fw.ignore_inner_zone_rule"),
	IP_APPLICATION_RULE_FILTER("wallbrain.fw.ip_application_rule"),
	//FIXME this is not fw option
	FIREWALL_SSH_PORT("firewallSshPort"),
	//FIXME this is not fw option 
	FIREWALL_SECUI_ROOT_PWD_ENC("fwSecuiRootPwd"),
	//FIXME this is not fw option 
	FIREWALL_SECUI_ROOTSHELL_PWD_ENC("fwRootShellPwd"),
	FIREWALL_NSXT_DFW_ID("wallbrain.fw.nsxt_dfw_Id"),
	//FIXME this is not fw option 
	FIREWALL_SIMULATION_MODE_CASE("simulationModeCase",false),
	//FIXME this is not fw option
	FIREWALL_VIEW_MODE_USER_ID("fwViewModeUserId"),
	//FIXME this is not fw option
	SECURITY_ANTIVIRUS_PROFILE("securityAntivirusProfile"),
	//FIXME this is not fw option
	SECURITY_VULNERABILITY_PROTECTION_PROFILE("securityVulnerabilityProtectionProfile"),
	//FIXME this is not fw option
	SECURITY_ANTI_SPYWARE_PROFILE("securityAntiSpywareProfile"),
	//FIXME this is not fw option
	SECURITY_URL_FILTERING_PROFILE("securityUrlFilteringProfile"),
	//FIXME this is not fw option
	LOG_INSIGHT_PROFILE("logInsightProfile"),
	EXPLICIT_ZONE_RELATED("wallbrain.filter.explicit_zone_related"),
	RULESET_COPY_TO_FIREWALL("wallbrain.fw.ruleset_copy"),
	USE_SYNC_OBJECTS("wallbrain.fw.use_sync_objects"),

	USE_FQDN_RULE_WITH_WEB_FILTER("wallbrain.fw.use_fqdn_rule_with_web_filter"),
	DEFAULT_VPN_PROFILE("wallbrain.fw.defaultVpnProfile"),
	
	NO_OPTIMIZE_TUPLES("wallbrain.core.no_optimize_tuples");

	private final String key;
	/**
	 * False only for FIREWALL_SIMULATION_MODE_CASE. Settings with false are left out of getMap.
	 */
	private final boolean userConfiguable;
	/**
	 * Use this if you want to use codesutils instead of extending Codesbase each
	 * time
	 */
	final static CodesUtils<FirewallOptionSettings> CodesUtils = new CodesUtils<FirewallOptionSettings>();

	/**
	 * A setting is user-configurable unless the two-argument constructor says otherwise.
	 */
	private FirewallOptionSettings(final String key) {
		this(key, true);
	}

	private FirewallOptionSettings(final String key, boolean userConfigurable) {
		this.key = key;
		this.userConfiguable = userConfigurable;
	}

	public String getKey() {
		return this.key;
	}

	/**
	 * Exact, case-sensitive comparison. Null never matches.
	 */
	public boolean equalsKey(String key) {
		return key != null && key.equals(this.key);
	}

	@Override
	public String toString() {
		return this.key;
	}
	
	/**
	 * Get Map of enum type
	 * @return
	 */
	public static Map<String, String> getMap() {
		java.util.Map<String, String> map = Maps.newHashMap();
		for (FirewallOptionSettings code : values()) {
			if (code.userConfiguable)
				map.put(code.getKey(), code.getKey());
		}
		return map;
	}
	
	/**
	 * Accepts either the key or the constant name, ignoring case, and returns the first match in
	 * declaration order. Null or no match gives null. For example "wallbrain.fw.icmp_type",
	 * "ICMPTYPE" and "IcmpType" all resolve to IcmpType.
	 */
	public static FirewallOptionSettings getByKeyName(String keyName) {
		for(FirewallOptionSettings code : FirewallOptionSettings.values()) {
			if(StringUtils.equalsIgnoreCase(code.getKey(), keyName) 
					|| StringUtils.equalsIgnoreCase(code.name(), keyName)) 
				return code;
			
		}
		return null;
	}

	@Override
	public FirewallOptionSettings getCode() {
		return this;
	}

	@Override
	public String getCodeName() {
		return this.key;
	}

	/**
	 * Case-sensitive, whereas isOf below compares the same key ignoring case.
	 */
	@Override
	public boolean equalsName(String otherName) {
		return StringUtils.equals(otherName, this.key);
	}

	@Override
	public boolean isOf(String codeName) {
		return StringUtils.equalsIgnoreCase(codeName, this.key);
	}
}
