/*
 * Assembles a RuleSetGroupInfoVo that holds one or more rule sets, through chained calls. Calls
 * that describe a set (firewall, ids, request data, dates) and calls that add rules all write to
 * the current RuleSetInfoVo. The rule modifiers (comment, action, priority, tags, order) change
 * only the most recently added rule. next() files the current set into the group and starts an
 * empty one. build() copies the current set's start and expire times onto each of that set's
 * rules, adds the set to the group and returns the group.
 */
package com.lansabex.wallbrain.base.builder;

import com.lansabex.wallbrain.base.RuleActions;
import com.lansabex.wallbrain.base.RuleAddressTypes;
import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RulePriorities;
import com.lansabex.wallbrain.base.RuleProtocols;
import com.lansabex.wallbrain.base.RuleRequestTypes;
import com.lansabex.wallbrain.base.RuleSetGroupInfoVo;
import com.lansabex.wallbrain.base.RuleSetInfoVo;
import com.lansabex.wallbrain.base.helper.MisIdGenerator;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class RuleSetGroupInfoBuilder {

	/**
	 * The group handed out by build; it collects the filed sets and the scoped firewall IDs for
	 * the builder's whole lifetime.
	 */
	private final RuleSetGroupInfoVo instance;
	/**
	 * The set currently being filled; next() and setRuleSetInfoVo replace it, so set-level values
	 * never carry over to the following set.
	 */
	private RuleSetInfoVo ruleSetInfoVo;

	private RuleSetGroupInfoBuilder() {
		this.instance = new RuleSetGroupInfoVo();
		this.ruleSetInfoVo = new RuleSetInfoVo();
	}

	public static RuleSetGroupInfoBuilder create() {
		return new RuleSetGroupInfoBuilder();
	}

	/* Define RuleSetInfo */

	public RuleSetGroupInfoBuilder setFirewallName(String firewallName) {
		ruleSetInfoVo.setFirewallId(firewallName);
		return this;
	}
	
	public RuleSetGroupInfoBuilder discoverFirewallName() {
		ruleSetInfoVo.setFirewallId("");
		return this;
	}
	
	/**
	 * A null or empty list leaves the group unchanged. Otherwise the IDs are appended to the group
	 * itself, not to the current set, so they apply across all sets.
	 */
	public RuleSetGroupInfoBuilder scopeFirewalls(List<String> scopeFirewallIds) {
		if (scopeFirewallIds == null || scopeFirewallIds.isEmpty() ) {
			return this;
		}
		instance.getScopedFirewallIds().addAll(scopeFirewallIds);
		return this;
	}

	public RuleSetGroupInfoBuilder setMisId(String misId) {
		ruleSetInfoVo.setMisId(misId);
		return this;
	}

	public RuleSetGroupInfoBuilder setReferMisId(String referMisId) {
		ruleSetInfoVo.setReferMisId(referMisId);
		return this;
	}
	
	public RuleSetGroupInfoBuilder setSyncPriority(long syncPriority) {
		ruleSetInfoVo.setSyncPriority(syncPriority);
		return this;
	}

	public RuleSetGroupInfoBuilder setRuleSetId(String ruleSetId) {
		ruleSetInfoVo.setRuleSetId(ruleSetId);
		return this;
	}

	/**
	 * 상속 Ruleset 설정, 수동으로 RuleSetId를 설정함.
	 * @param userId
	 * @param parentRuleSetId
	 * @return
	 */
	public RuleSetGroupInfoBuilder assignInheritRuleSetId(String userId, String parentRuleSetId) {
		// Joins the two parts with '@', so userId "u1" and parentRuleSetId "rs9" give "u1@rs9".
		ruleSetInfoVo.setInheritRuleSetId(String.format("%s@%s", userId, parentRuleSetId));
		return this;
	}

	/**
	 * 상속 Ruleset 설정, 수동으로 RuleSetId를 설정함.
	 * @param inheritRuleSetId
	 * @return
	 */
	public RuleSetGroupInfoBuilder assignInheritRuleSetId(String inheritRuleSetId) {
		ruleSetInfoVo.setInheritRuleSetId(inheritRuleSetId);
		return this;
	}
	

	public RuleSetGroupInfoBuilder setRequestType(RuleRequestTypes ruleRequestType) {
		// Only the enum's code name is stored, and a null argument throws NullPointerException at
		// getCodeName.
		ruleSetInfoVo.setRequestType(ruleRequestType.getCodeName());
		return this;
	}

	public RuleSetGroupInfoBuilder setComment(String comment) {
		ruleSetInfoVo.setComment(comment);
		return this;
	}
	
	public RuleSetGroupInfoBuilder generateMisId() {
		// Writes the same field as setMisId, so whichever of the two runs last decides the value.
		ruleSetInfoVo.setMisId(MisIdGenerator.generateSampleMisId());
		return this;
	}
	
	public RuleSetGroupInfoBuilder setPrivateRuleSetId(String privateRuleSetId) {
		ruleSetInfoVo.setPrivateRuleSetId(privateRuleSetId);
		return this;
	}
	
	public RuleSetGroupInfoBuilder setReqSystemId(String reqSystemId) {
		ruleSetInfoVo.setReqSystemId(reqSystemId);
		return this;
	}
	
	public RuleSetGroupInfoBuilder setRequestUserId(String requestUserId) {
		ruleSetInfoVo.setRequestUserId(requestUserId);
		return this;
	}
	
	public RuleSetGroupInfoBuilder setRequestDateTime(DateTime requestDateTime) {
		ruleSetInfoVo.setRequestDateTime(requestDateTime);
		return this;
	}
	
	public RuleSetGroupInfoBuilder setAdmissionDateTime(DateTime admissionDateTime) {
		ruleSetInfoVo.setAdmissionDateTime(admissionDateTime);
		return this;
	}
	
	public RuleSetGroupInfoBuilder setStartDateTime(DateTime startDateTime) {
		ruleSetInfoVo.setStartDateTime(startDateTime);
		return this;
	}
	
	public RuleSetGroupInfoBuilder setExpireDateTime(DateTime expireDateTime) {
		// The time is passed through RuleSetInfoVo.midnightDateTime before it is stored, unlike
		// the fixed-offset expiry methods below.
		ruleSetInfoVo.setExpireDateTime( RuleSetInfoVo.midnightDateTime(expireDateTime) );
		return this;
	}
	
	/**
	 * 
	 * @param expireDateTime reqDRule Expire 시간
	 * @param orgRuleSetExpDateTime RuleSet의 Expire 시간.
	 * @return
	 */
	public RuleSetGroupInfoBuilder setExpireDateTime(DateTime expireDateTime, DateTime orgRuleSetExpDateTime) {
		// The earlier of the two times wins. If the request expiry is before the set's expiry, it
		// is stored after midnightDateTime. If it is equal or later, the set's expiry is stored as
		// given, with no midnight adjustment.
		if (expireDateTime.isBefore(orgRuleSetExpDateTime)) {
			ruleSetInfoVo.setExpireDateTime( RuleSetInfoVo.midnightDateTime(expireDateTime) );
		} else {
			ruleSetInfoVo.setExpireDateTime( orgRuleSetExpDateTime );
		}
		
		return this;
	}
	
	/**
	 * 
	 * @param expireDateTime reqDRule Expire 시간
	 * @param orgRuleSetExpDateTime RuleSet의 Expire 시간.
	 * @return
	 */
	public RuleSetGroupInfoBuilder setSessionExpireDateTime(DateTime expireDateTime, DateTime orgRuleSetExpDateTime) {
		// Uses the same earlier-wins choice as setExpireDateTime(DateTime, DateTime), but the
		// session expiry is never passed through midnightDateTime.
		if (expireDateTime.isBefore(orgRuleSetExpDateTime)) {
			ruleSetInfoVo.setSessionExpireDateTime( expireDateTime );
		} else {
			ruleSetInfoVo.setSessionExpireDateTime( orgRuleSetExpDateTime );
		}
		
		return this;
	}
	
	public RuleSetGroupInfoBuilder setExpireDay(String expireDay) {
		// Expects an eight-digit year, month, day string with no separators. Joda's parse throws
		// IllegalArgumentException on any other shape, and a null argument fails as well.
		DateTime expireDateTime = DateTime.parse(expireDay, DateTimeFormat.forPattern("yyyyMMdd"));
		ruleSetInfoVo.setExpireDateTime(RuleSetInfoVo.midnightDateTime(expireDateTime));
		return this;
	}

	public RuleSetGroupInfoBuilder noExpire() {
		ruleSetInfoVo.setExpireDateTime( RuleSetInfoVo.PermanentDurationExpireDateTime );
		return this;
	}
	
	/**
	 * Has the same effect as setExpireAfterOneYear. The current time of day is kept because
	 * midnightDateTime is not applied.
	 */
	public RuleSetGroupInfoBuilder expireOneYear() {
		ruleSetInfoVo.setExpireDateTime( DateTime.now().plusYears(1) );
		return this;
	}
	
	public RuleSetGroupInfoBuilder setExpireAfterOneYear() {
		ruleSetInfoVo.setExpireDateTime( DateTime.now().plusYears(1) );
		return this;
	}
	
	public RuleSetGroupInfoBuilder setExpireAfterTwoYears() {
		ruleSetInfoVo.setExpireDateTime( DateTime.now().plusYears(2) );
		return this;
	}
	
	/* Define RuleInfo */

	public RuleSetGroupInfoBuilder addRule(String srcAddr, String dstAddr) {
		// Adds a rule whose destination port is fixed to "any".
		ruleSetInfoVo.getRuleInfoVos().add(new RuleInfoVo(srcAddr, dstAddr, "any"));
		return this;
	}

	
	public RuleSetGroupInfoBuilder addRule(String srcAddr, String srcTag, String dstAddr, String dstTag) {
		
		RuleInfoVo ruleInfoVo = new RuleInfoVo(srcAddr, dstAddr, "any");
		ruleInfoVo.setSrcTag(srcTag);
		ruleInfoVo.setDstTag(dstTag);
		ruleSetInfoVo.getRuleInfoVos().add(ruleInfoVo);
		return this;
	}
	
	public RuleSetGroupInfoBuilder addRule(String srcAddr, String dstAddr, String dstPort) {
		ruleSetInfoVo.getRuleInfoVos().add( new RuleInfoVo(srcAddr, dstAddr, dstPort));
		return this;
	}

	public RuleSetGroupInfoBuilder addRule(String srcAddr, String dstAddr, String dstPort, RuleProtocols protocol) {
		ruleSetInfoVo.getRuleInfoVos().add( new RuleInfoVo(srcAddr, dstAddr, dstPort, protocol));
		return this;
	}

	public RuleSetGroupInfoBuilder addRule(String srcAddr, String dstAddr, String dstPort, RuleProtocols protocol, RuleActions action) {
		ruleSetInfoVo.getRuleInfoVos().add( new RuleInfoVo(srcAddr, dstAddr, dstPort, protocol, action));
		return this;
	}
	
	/**
	 * Parsing of the rule string is left entirely to RuleInfoVo.valueOf.
	 */
	public RuleSetGroupInfoBuilder addRule(String ruleStr) {
		ruleSetInfoVo.getRuleInfoVos().add( RuleInfoVo.valueOf(ruleStr));
		return this;
	}

	public RuleSetGroupInfoBuilder addRule(RuleInfoVo ruleInfoVo) {
		ruleSetInfoVo.getRuleInfoVos().add(ruleInfoVo);
		return this;
	}

	/**
	 * This and the following per-rule setters act on getLastRuleInfoVo. If no rule has been added
	 * to the current set yet, they do nothing, so call them right after the addRule they belong
	 * to.
	 */
	public RuleSetGroupInfoBuilder setRuleComment(String comment) {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			ruleSetInfoVo.getLastRuleInfoVo().setComment(comment);			
		}
		return this;
	}

	public RuleSetGroupInfoBuilder setRuleOrderSet(String ruleOrderSet) {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			// The same value goes into both the rule order set and the manual order set.
			ruleSetInfoVo.getLastRuleInfoVo().setRuleOrderSet(ruleOrderSet);
			ruleSetInfoVo.getLastRuleInfoVo().setManualOrderSet(ruleOrderSet);
		}
		return this;
	}

	public RuleSetGroupInfoBuilder setRuleDeny() {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			ruleSetInfoVo.getLastRuleInfoVo().setAction(RuleActions.ACTION_DENY.getCodeName());			
		}
		return this;
	}
	
	public RuleSetGroupInfoBuilder setRuleAllow() {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			ruleSetInfoVo.getLastRuleInfoVo().setAction(RuleActions.ACTION_ALLOW.getCodeName());
		}
		return this;
	}
	
	public RuleSetGroupInfoBuilder setRuleBlackList() {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			ruleSetInfoVo.getLastRuleInfoVo().setAction(RuleActions.BLACKLIST.getCodeName());			
		}
		return this;
	}

	public RuleSetGroupInfoBuilder setRulePriority(String priority) {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			ruleSetInfoVo.getLastRuleInfoVo().setPriority(priority);			
		}
		return this;
	}
	
	public RuleSetGroupInfoBuilder setRulePriority(RulePriorities rulePriority) {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			ruleSetInfoVo.getLastRuleInfoVo().setPriority(rulePriority.getCodeName());			
		}
		return this;
	}
	
	/**
	 * Same effect as setRulePriority(RulePriorities.COMPLIANCE).
	 */
	public RuleSetGroupInfoBuilder setComplience() {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			ruleSetInfoVo.getLastRuleInfoVo().setPriority(RulePriorities.COMPLIANCE.getCodeName());			
		}
		return this;
	}

	public RuleSetGroupInfoBuilder setRuleTag(String ruleTag) {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			ruleSetInfoVo.getLastRuleInfoVo().setRuleTag(ruleTag);			
		}
		return this;
	}
	
	public RuleSetGroupInfoBuilder setSrcTag(String srcTag) {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			ruleSetInfoVo.getLastRuleInfoVo().setSrcTag(srcTag);
		}
		return this;
	}

	public RuleSetGroupInfoBuilder setDstTag(String dstTag) {
		if (ruleSetInfoVo.getLastRuleInfoVo() != null) {
			ruleSetInfoVo.getLastRuleInfoVo().setDstTag(dstTag);
		}
		return this;
	}
	
	public RuleSetGroupInfoBuilder addRules(List<RuleInfoVo> ruleInfoVos) {
		// A null list throws NullPointerException; the rules keep their list order.
		ruleSetInfoVo.getRuleInfoVos().addAll(ruleInfoVos);
		return this;
	}

	public RuleSetGroupInfoBuilder addRulesWithSrcSession(List<RuleInfoVo> ruleInfoVos, String srcIpAddr) {
		// The passed RuleInfoVo objects are changed in place. Each one's source address is
		// overwritten with srcIpAddr and its source address type is set to V4 before it is added,
		// so the caller's objects change too.
		for(RuleInfoVo ruleInfoVo : ruleInfoVos) {
			ruleInfoVo.setSrcAddrType(RuleAddressTypes.V4.getCodeName());
			ruleInfoVo.setSrcAddr(srcIpAddr);
			ruleSetInfoVo.getRuleInfoVos().add(ruleInfoVo);
		}
		return this;
	}

	public RuleSetGroupInfoBuilder addRulesByText(List<String[]> text) {
		// Conversion of the rows into rules is left to RuleInfoVo.getRuleInfoListFrom.
		addRules(RuleInfoVo.getRuleInfoListFrom(text));
		return this;
	}
	public RuleSetGroupInfoBuilder addRulesByText(String text) {
		List<String[]> dataList = new ArrayList<>();
		// Lines are split on CRLF, CR or LF, whatever the platform. Each line becomes one row of
		// tab-separated fields.
		String[] strArr = text.split( "\r\n|\r|\n" ); 
		// For example, "a\tb\nc" gives the rows {"a","b"} and {"c"}. String.split drops trailing
		// empty lines, but a blank line in the middle still yields a row with one empty field.
		for(String tmpStr : strArr) {
			String[] rule = tmpStr.split("\t");
			dataList.add( rule );
		}
		return addRulesByText(dataList);
	}
	
	public RuleSetGroupInfoBuilder addRulesBy(JSONArray ruleJsonArr) {		
		// The JSON array is converted by RuleInfoVo.fromJson and then appended through addRules.
		List<RuleInfoVo> ruleInfoList = RuleInfoVo.fromJson(ruleJsonArr);
		return addRules(ruleInfoList);
	}

	/* Define like group */

	public RuleSetGroupInfoBuilder next() {	// Start next RuleSet
		// The filed set keeps its rules as they are. build only stamps dates on the set that is
		// current when it runs, so rules in sets filed here get no start or expire date from this
		// builder.
		instance.getRuleSetInfoVos().add(ruleSetInfoVo);
		ruleSetInfoVo = new RuleSetInfoVo();
		return this;
	}

	public RuleSetGroupInfoVo build() {
		// Each rule of the current set receives the string form of the set's start and expire
		// times. Both times are read once per rule, so they must be set whenever the set has
		// rules.
		for(RuleInfoVo ruleInfoVo : ruleSetInfoVo.getRuleInfoVos()) {
			ruleInfoVo.setStartDate( ruleSetInfoVo.getStartDateTime().toString() );
			ruleInfoVo.setExpireDate( ruleSetInfoVo.getExpireDateTime().toString() );
		}
		
		// The returned group is the builder's own object, so any further call on this builder
		// changes the group already returned.
		instance.getRuleSetInfoVos().add(ruleSetInfoVo);
		return instance;
	}
	
	public RuleSetGroupInfoBuilder setRuleSetInfoVo(RuleSetInfoVo ruleSetInfoVo) {
		// The set being filled is replaced, and the earlier one is lost unless next() filed it
		// first. Later set-level and rule calls write into the given object.
		this.ruleSetInfoVo = ruleSetInfoVo;
		return this;
	}
	
	public RuleSetGroupInfoBuilder addAll(List<RuleSetInfoVo> ruleSetInfoVos) {
		// Ready-made sets go straight into the group, ahead of the current set and without the
		// date stamping that build applies.
		instance.getRuleSetInfoVos().addAll(ruleSetInfoVos);
		return this;
	}
}
