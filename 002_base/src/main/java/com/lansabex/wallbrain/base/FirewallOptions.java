/*
 * Defines the firewall rule-merge options, each carrying a code name that toString returns.
 * Callers pass Sets of these options around. The static factories build a new mutable HashSet for
 * each preset level, and isEnabled and isEnableRuleOptimation test membership in such a set.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Sets;

import java.util.Set;

public enum FirewallOptions {
	
	optionMergeRequestRule("optionMergeRequestRule"),
	optionMergeConfirmRule("optionMergeConfirmRule"),
	optionMergeReuseRule("optionMergeReuseRule"),
	
	@Deprecated
	optionMergeInDay("optionMergeInDay"),
	
	@Deprecated
	optionMergeByExpirationDate("optionMergeByExpirationDate"),
	
	@Deprecated
	optionRenewRequestReuseRule("optionRenewRequestReuseRule"),
	
	@Deprecated
	optionRenewRequestIgnoreRequester("optionRenewRequestIgnoreRequester"), ;
	
	/**
	 * Code names match the constant names, so getCodeName and toString give the same text as
	 * name().
	 */
	private final String codeName;
	
	private FirewallOptions(String codeName) {
		this.codeName = codeName;
	}
	
	public String getCodeName() {
		return codeName;
	}
	
	/**
	 * Returns false for null instead of throwing. Otherwise it is an exact, case-sensitive
	 * comparison.
	 */
	public boolean equalsName(String otherName) {
		return otherName == null ? false : codeName.equals(otherName);
	}
	
	@Override
	public String toString() {
		return codeName;
	}
	
	public boolean isEnabled(Set<FirewallOptions> optionSet) {
		return optionSet.contains(this);
	}
	
	public static Set<FirewallOptions> noOptimization() {
		return Sets.newHashSet();
	}
	
	public static Set<FirewallOptions> firstLevelOptimization() {
		return Sets.newHashSet(FirewallOptions.optionMergeRequestRule);
	}
	
	public static Set<FirewallOptions> secondLevelOptimization() {
		return Sets.newHashSet(FirewallOptions.optionMergeRequestRule, FirewallOptions.optionMergeConfirmRule, FirewallOptions.optionMergeReuseRule);
	}
	
	/**
	 * Adds the deprecated optionMergeInDay to the three second-level options.
	 */
	public static Set<FirewallOptions> allOptimization() {
		return Sets.newHashSet(FirewallOptions.optionMergeRequestRule, FirewallOptions.optionMergeConfirmRule, FirewallOptions.optionMergeReuseRule, FirewallOptions.optionMergeInDay);
	}
	
	/**
	 * Checks only the three merge options, so a set holding only optionMergeInDay yields false.
	 */
	public static boolean isEnableRuleOptimation(Set<FirewallOptions> optionSet) {
		return FirewallOptions.optionMergeRequestRule.isEnabled(optionSet)
				|| FirewallOptions.optionMergeConfirmRule.isEnabled(optionSet)
				|| FirewallOptions.optionMergeReuseRule.isEnabled(optionSet);
	}
	
}
