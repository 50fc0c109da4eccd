/*
 * Turns one rule analysis result into a flat, string-only row for a pre-check report. valueOf
 * fills this instance in place and returns it, so it is meant to be called on a fresh object; it
 * copies the address, service and schedule text, then records which pre-check attributes the
 * result flags.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;

/**
 * Pre-Check Analyzer Result Object
 */
@Data
public class PreAnalyzerResult {
	//##################################################
	// private attributes
	//##################################################
	// firewall name
	private String firewallName;
	// rule name
	private String firewallRuleName;
	// rule action
	private String firewallRuleAction;
	// source addresses
	private String firewallRuleSrcAddresses;
	// destination addresses
	private String firewallRuleDstAddresses;
	// destination services
	private String firewallRuleServicePorts;
	// rule schedule
	private String firewallRuleSchedule;
	// check result
	private String AnalyzerResult;
	// result description
	private String resultDescription;

	//##################################################
	// Constructor
	//##################################################
	/**
	 * constructor
	 */
	public PreAnalyzerResult() {}

	//##################################################
	// Public factory methods
	//##################################################

	public PreAnalyzerResult valueOf(FirewallRuleAnalysisResultInfoVo result) {
		this.setFirewallRuleSrcAddresses(result.getFwRuleSrcAddrObjects());
		this.setFirewallRuleDstAddresses(result.getFwRuleDstAddrObjects());
		this.setFirewallRuleServicePorts(result.getFwRulePortServiceObjects());
		// The schedule column holds the rule's expiry date.
		this.setFirewallRuleSchedule(result.getFwRuleExpiredDate());
		List<String> analysisResult = Lists.newArrayList();
		// Walks the pre-check list in its own order and keeps the code name of each attribute the
		// result reports, so the output follows that list's order.
		for (RuleAnalysisAttributes attr : RuleAnalysisAttributes.getPreCheckList()) {
			if (result.hasResult(attr)) {
				analysisResult.add(attr.getCodeName());
			}
		}
		// Stored as the list's text form: flags a and b give "[a, b]", and no flags give "[]".
		this.setAnalyzerResult(analysisResult.toString());
		this.setResultDescription(result.toPreAnalyzerResultSummary());
		return this;
	}
}
