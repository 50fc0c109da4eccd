/*
 * Builds a RuleApplyInfoVo by chaining calls: create() gives a builder that holds one new value
 * object, each setter writes one field straight to it and returns the builder, and build() returns
 * that object.
 */
package com.lansabex.wallbrain.base.builder;

import com.lansabex.wallbrain.base.RuleApplyInfoVo;

public final class RuleApplyInfoBuilder {

	private final RuleApplyInfoVo instance = new RuleApplyInfoVo();

	private RuleApplyInfoBuilder() {
	}

	public static RuleApplyInfoBuilder create() {
		return new RuleApplyInfoBuilder();
	}

	public RuleApplyInfoBuilder setFirewallName(String firewallName) {
		instance.setFirewallName(firewallName);
		return this;
	}

	public RuleApplyInfoBuilder setApplyer(String applyer) {
		instance.setApplyer(applyer);
		return this;
	}

	public RuleApplyInfoBuilder setRuleSetId(String ruleSetId) {
		instance.setRuleSetId(ruleSetId);
		return this;
	}

	/**
	 * The status value is stored in the object's statusCode field.
	 */
	public RuleApplyInfoBuilder setStatus(String statusCode) {
		instance.setStatusCode(statusCode);
		return this;
	}

	/**
	 * The date-time is stored as the apply schedule date-time.
	 */
	public RuleApplyInfoBuilder setApplyDateTime(String applyDateTime) {
		instance.setApplyScheduleDateTime(applyDateTime);
		return this;
	}

	public RuleApplyInfoBuilder setEmailAddress(String emailAddress) {
		instance.setEmailAddress(emailAddress);
		return this;
	}

	public RuleApplyInfoBuilder setMisId(String misId) {
		instance.setMisId(misId);
		return this;
	}

	public RuleApplyInfoBuilder setRequester(String requester) {
		instance.setRequester(requester);
		return this;
	}

	public RuleApplyInfoBuilder setRequesterUserId(String requesterUserId) {
		instance.setRequesterUserId(requesterUserId);
		return this;
	}

	/**
	 * Returns the held object itself, so a setter called on the builder afterwards still changes
	 * an object already returned, and two build() calls yield the same instance.
	 */
	public RuleApplyInfoVo build() {
		return instance;
	}
}
