/*
 * Holds the outcome of a rule request: a list of per-firewall rule sets plus one result record
 * with an error code and message. Constructors seed either a single rule set or an error. Helpers
 * then search the list by firewall or rule-set id, stamp a request type or misId on every entry,
 * and judge completion from the entries' status codes. Lombok's @Data supplies the accessors; the
 * two final fields get getters only, so callers change them in place.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class RuleSetGroupInfoVo {
	private final ResultInfoVo resultInfoVo = new ResultInfoVo();
	private final List<com.lansabex.wallbrain.base.RuleSetInfoVo> ruleSetInfoVos = new ArrayList<com.lansabex.wallbrain.base.RuleSetInfoVo>();

	@Deprecated
	String firewallName = null;

	List<String> scopedFirewallIds = new ArrayList<String>();

	public RuleSetGroupInfoVo() {
	}

	public RuleSetGroupInfoVo(com.lansabex.wallbrain.base.RuleSetInfoVo ruleSetInfoVo) {
		ruleSetInfoVos.add(ruleSetInfoVo);
	}

	public RuleSetGroupInfoVo(ErrorCodes errorCode) {
		resultInfoVo.setErrorCode(errorCode.getCodeName());
	}

	public RuleSetGroupInfoVo(ErrorCodes errorCode, String errorMessage) {
		resultInfoVo.setErrorCode(errorCode.getCodeName());
		resultInfoVo.setErrorMessage(errorMessage);
	}

	/**
	 * Any error code other than OK's code name, null included, counts as an error.
	 */
	public boolean hasError() {
		if (ErrorCodes.OK.getCodeName().equals(resultInfoVo.getErrorCode()) != true)
			return true;
		return false;
	}

	public boolean hasRuleSet() {
		return !ruleSetInfoVos.isEmpty();
	}

	/**
	 * A null or empty scope list means every firewall is in scope.
	 */
	public boolean isDiscoverScopeFirewall(String firewallId) {
		if (scopedFirewallIds == null || scopedFirewallIds.isEmpty())
			return true;

		for (String scopedFirewallId : scopedFirewallIds)
			if (StringUtils.equals(scopedFirewallId, firewallId) == true)
				return true;

		return false;
	}

	public com.lansabex.wallbrain.base.RuleSetInfoVo getFirstRuleSetInfoVo() {
		if (ruleSetInfoVos.isEmpty())
			return null;
		return ruleSetInfoVos.listIterator().next();
	}

	/**
	 * An empty group is never done. Otherwise every entry must be dismissed or synchronized, and
	 * one entry in any other status gives false.
	 */
	public boolean isDone() {
		if (ruleSetInfoVos.isEmpty())
			return false;
		for (com.lansabex.wallbrain.base.RuleSetInfoVo ruleSetInfoVo : ruleSetInfoVos) {
			if (RuleStatusCodes.STATUS_CODE_DISMISSED.getCodeName().equals(ruleSetInfoVo.getStatusCode()) != true) {
				if (RuleStatusCodes.STATUS_CODE_SYNCHRONIZED.getCodeName().equals(ruleSetInfoVo.getStatusCode()) != true)
					return false;
			}
		}
		return true;
	}

	public void updateRequetTypeAll(RuleRequestTypes ruleRequestType) {
		for (com.lansabex.wallbrain.base.RuleSetInfoVo ruleSetInfoVo : ruleSetInfoVos)
			ruleSetInfoVo.setRequestType(ruleRequestType.getCodeName());
	}

	public void updateMisIdAll(String misId) {
		for (com.lansabex.wallbrain.base.RuleSetInfoVo ruleSetInfoVo : ruleSetInfoVos)
			ruleSetInfoVo.setMisId(misId);
	}

	/**
	 * Returns the first non-empty misId in list order, or "" if there is none.
	 */
	public String selectMisId() {
		for (com.lansabex.wallbrain.base.RuleSetInfoVo ruleSetInfoVo : ruleSetInfoVos)
			if (StringUtils.isEmpty(ruleSetInfoVo.getMisId()) != true)
				return ruleSetInfoVo.getMisId();
		return "";
	}

	/**
	 * Returns the first entry for that firewall; getRuleSetInfoVosByFirewallId returns all of them
	 * in a new list.
	 */
	@JsonIgnore
	public com.lansabex.wallbrain.base.RuleSetInfoVo getRuleSetInfoVoByFirewallId(String firewallId) {
		for (com.lansabex.wallbrain.base.RuleSetInfoVo ruleSetInfoVo : ruleSetInfoVos)
			if (StringUtils.equals(ruleSetInfoVo.getFirewallId(), firewallId) == true)
				return ruleSetInfoVo;
		return null;
	}

	@JsonIgnore
	public List<com.lansabex.wallbrain.base.RuleSetInfoVo> getRuleSetInfoVosByFirewallId(String firewallId) {
		List<RuleSetInfoVo> resultRuleSetInfoVos = new ArrayList<RuleSetInfoVo>();
		for (com.lansabex.wallbrain.base.RuleSetInfoVo ruleSetInfoVo : ruleSetInfoVos)
			if (StringUtils.equals(ruleSetInfoVo.getFirewallId(), firewallId) == true)
				resultRuleSetInfoVos.add(ruleSetInfoVo);
		return resultRuleSetInfoVos;
	}

	@JsonIgnore
	public com.lansabex.wallbrain.base.RuleSetInfoVo getRuleSetInfoVoByRuleSetId(String ruleSetId) {
		for (com.lansabex.wallbrain.base.RuleSetInfoVo ruleSetInfoVo : ruleSetInfoVos)
			if (StringUtils.equals(ruleSetInfoVo.getRuleSetId(), ruleSetId) == true)
				return ruleSetInfoVo;
		return null;
	}

	/**
	 * An index out of range, negative included, gives null instead of throwing.
	 */
	@JsonIgnore
	public com.lansabex.wallbrain.base.RuleSetInfoVo getRuleSetInfoVo(int index) {
		if (index >= 0 && index < ruleSetInfoVos.size())
			return ruleSetInfoVos.get(index);
		return null;
	}

	/**
	 * Uses a hash set, so duplicate firewall ids collapse and list order is lost.
	 */
	public Set<String> getFirewallIds() {
		Set<String> firewallIds = new HashSet<String>();
		for (com.lansabex.wallbrain.base.RuleSetInfoVo ruleSetInfoVo : ruleSetInfoVos) {
			firewallIds.add(ruleSetInfoVo.getFirewallId());
		}
		return firewallIds;
	}

	/**
	 * Appends the other group's entries to this list, sharing the same objects, and returns this.
	 * The other group's list and both result records stay unchanged.
	 */
	public RuleSetGroupInfoVo combine(RuleSetGroupInfoVo other) {
		if (other.getRuleSetInfoVos().isEmpty())
			return this;

		this.getRuleSetInfoVos().addAll(other.getRuleSetInfoVos());
		return this;
	}

	/**
	 * Joins the first entry's misId, private rule-set id, requesting user and expiry with commas;
	 * the result is empty when the group has no entries.
	 */
	public String toSummary() {
		StringBuilder sb = new StringBuilder();
		if (getFirstRuleSetInfoVo() != null) {
			sb.append(getFirstRuleSetInfoVo().getMisId()).append(", ");
			sb.append(getFirstRuleSetInfoVo().getPrivateRuleSetId()).append(", ");
			sb.append(getFirstRuleSetInfoVo().getRequestUserId()).append(", ");
			sb.append(getFirstRuleSetInfoVo().getExpireDateTime());
		}
		return sb.toString();
	}
}
