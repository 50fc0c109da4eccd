/*
 * Lombok data holder that pairs a firewall's info with instance IDs, rule objects and a type code;
 * Lombok generates its getters, setters, equals and toString.
 */
package com.lansabex.wallbrain.base.fw;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.FirewallInfoVo;
import com.lansabex.wallbrain.base.RuleObjectVo;
import com.lansabex.wallbrain.base.codes.SecurityGroupTypes;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FwPublicCloudInfoVo {
	FirewallInfoVo firewallInfoVo;
	/**
	 * Both lists start empty and mutable, and type starts as the FIREWALL code name, so the
	 * no-argument and one-argument constructors never leave them null.
	 */
	List<String> instanceIds = Lists.newArrayList();
	List<RuleObjectVo> ruleObjectVos = Lists.newArrayList();
	String type = SecurityGroupTypes.FIREWALL.getCodeName();

	public FwPublicCloudInfoVo(FirewallInfoVo firewallInfoVo) {
		this.firewallInfoVo = firewallInfoVo;
	}

	public FwPublicCloudInfoVo(FirewallInfoVo firewallInfoVo,
			List<String> instanceIds, List<RuleObjectVo> ruleObjectVos,
			String type) {
		this.firewallInfoVo = firewallInfoVo;
		this.instanceIds = instanceIds;
		this.ruleObjectVos = ruleObjectVos;
		this.type = type;
	}

	public FwPublicCloudInfoVo(List<String> instanceIds,
			List<RuleObjectVo> ruleObjectVos) {
		this.instanceIds = instanceIds;
		this.ruleObjectVos = ruleObjectVos;
	}
}
