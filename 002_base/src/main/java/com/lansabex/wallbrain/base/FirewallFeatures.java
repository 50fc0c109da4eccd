/*
 * Lists the capabilities a firewall may offer, each tied to a text code used by lookups and maps.
 * getCode(String) resolves text case-insensitively and returns null when nothing matches, and two
 * static factories return fresh sets for a basic and a next-generation firewall.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.lansabex.wallbrain.base.codes.CodesBase;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public enum FirewallFeatures implements CodesBase<FirewallFeatures> {
	
	IPV4_RULE("IPv4"),
	SCHEDULE_OBJECT("SCHEDULE"),
	IPV6_RULE("IPv6"),
	USERID_RULE("ID_BASED"),		//ID Based Traffic
	APPLICATION_RULE("APPLICATION"),
	FQDN_RULE("FQDN"),
	WILDCARD_FQDN_RULE("WILDCARD_FQDN"),
	CREATE_RULE("CREATE_RULE"),
	UPDATE_RULE("UPDATE_RULE"),
	GET_RULE("GET_RULE"),
	DELETE_RULE("DELETE_RULE"),
	GET_OBJECT("GET_OBJECT"),
	BLACKLIST("BLACKLIST");	//블랙리스트 관리 기능
	
	/**
	 * Unique among the constants even ignoring case, which lets isOf resolve back to this
	 * constant.
	 */
	private final String codeName;

	private FirewallFeatures(final String codeName) {
		this.codeName = codeName;
	}

	public FirewallFeatures getCode() {
		return this;
	}

	public String getCodeName() {
		return this.codeName;
	}

	/**
	 * Case-sensitive, unlike getCode(String): for IPV4_RULE, "IPv4" matches but "ipv4" does not.
	 */
	public boolean equalsName(String otherName) {
		return StringUtils.equals(this.codeName, otherName);
	}

	@Override
	public String toString() {
		return this.codeName;
	}

	@Override
	public boolean isOf(String otherName) {
		// The lookup resolves to this constant, so the result equals equalsName(otherName).
		FirewallFeatures firewallFeature = getCode(this.codeName);
		if (firewallFeature == null)
			return false;
		return firewallFeature.equalsName(otherName);
	}
	
	/**
	 * Get feature enum by string
	 * @param raw
	 * @return
	 */
	public static FirewallFeatures getCode(String raw) {
		// Returns null both for null input and for unmatched text, so callers must check the
		// result.
		if (raw == null)
			return null;
		for (FirewallFeatures code : values()) {
			if (code.getCodeName().equalsIgnoreCase(raw)) {
				return code;
			}
		}
		return null;
	}
	
	/**
	 * Change feature enum into map<String, String> type
	 * @return map<String, String>
	 */
	public static Map<String, String> getSupportMap() {
		// Key and value are both the code text, e.g. "IPv4" to "IPv4".
		Map<String, String> map = Maps.newHashMap();
		for (FirewallFeatures code : values()) 
			map.put(code.getCodeName(), code.getCodeName());
		return map;
	}

	/**
	 * Get basic feature
	 * @return Set<FirewallFeatures>
	 */
	public static Set<FirewallFeatures> getBasicFeatureSet() {
		// Two features: IPv4 rules and schedule objects.
		Set<FirewallFeatures> featureSet = Sets.newHashSet();
		featureSet.add(FirewallFeatures.IPV4_RULE);
		featureSet.add(FirewallFeatures.SCHEDULE_OBJECT);
		return featureSet;
	}
	
	/**
	 * Get features of Next Generation Firewall
	 * @return Set<FirewallFeatures>
	 */
	public static Set<FirewallFeatures> getNextGenerationFeatureSet() {
		// Seven features, a superset of the basic set; WILDCARD_FQDN_RULE, BLACKLIST and the four
		// rule-editing features are not included.
		Set<FirewallFeatures> featureSet = Sets.newHashSet();
		featureSet.add(FirewallFeatures.IPV4_RULE);
		featureSet.add(FirewallFeatures.SCHEDULE_OBJECT);
		featureSet.add(FirewallFeatures.IPV6_RULE);
		featureSet.add(FirewallFeatures.USERID_RULE);
		featureSet.add(FirewallFeatures.APPLICATION_RULE);
		featureSet.add(FirewallFeatures.FQDN_RULE);
		featureSet.add(FirewallFeatures.GET_OBJECT);
		
		return featureSet;
	}
}
