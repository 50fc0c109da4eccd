/*
 * Holds one rule's discovery result on one firewall: session status text, rule status
 * (allow/notallowed), operator, comment, expire day and analyzer output. The argument constructors
 * stamp startTime with the current time and zero pendingSleepTime. The builder always goes through
 * the constructor that takes an FwSessionStatusCodes value and stores its code name. Static
 * helpers find an entry by firewall id, make a permanent base deny entry, and order entries by
 * rule status and then expire day.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.lansabex.wallbrain.base.codes.FwSessionStatusCodes;

import java.util.Comparator;
import java.util.List;

import lombok.Data;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

@Data
public class RuleDiscoveryInfoVo {
	public static final String STATUS_NOTALLOWED = "notallowed";
	public static final String STATUS_ALLOW = "allow";

	private String ruleId;
	private String firewallId;
	/**
	 * These defaults only survive the no-arg constructor; every other constructor overwrites both
	 * fields.
	 */
	private String status = FwSessionStatusCodes.OK.getCodeName();
	private String ruleStatus = FwSessionStatusCodes.ALLOWED.getCodeName(); // allow/notallwed
	private String operator;
	private long historySequence;
	private String rulePriority;
	private String ruleComment;
	private String ruleExpireDay;
	private String analyzerResult;
	private String analyzerDescription;
	/**
	 * Left null by the no-arg constructor and set to the current time by the others; this field
	 * and pendingSleepTime are left out of Jackson output.
	 */
	@JsonIgnore
	private DateTime startTime;
	@JsonIgnore
	private long pendingSleepTime;
	
	public RuleDiscoveryInfoVo() {
	}
	
	/**
	 * Delegates with ruleStatus set to the ALLOWED code name and an empty operator.
	 */
	public RuleDiscoveryInfoVo(String ruleId, String firewallId, String status) {
		this(ruleId, firewallId, status, FwSessionStatusCodes.ALLOWED.getCodeName(), StringUtils.EMPTY);
	}
	
	public RuleDiscoveryInfoVo(String ruleId, String firewallId, String status, String operator) {
		this(ruleId, firewallId, status, FwSessionStatusCodes.ALLOWED.getCodeName(), operator);
	}
	
	public RuleDiscoveryInfoVo(String ruleId, String firewallId, String status, String ruleStatus, String operator) {
		this.ruleId = ruleId;
		this.firewallId = firewallId;
		this.status = status;
		this.ruleStatus = ruleStatus;
		this.operator = operator;
		startTime = DateTime.now();
		pendingSleepTime = 0;
		ruleExpireDay = StringUtils.EMPTY;
	}
	
	/**
	 * The status argument is dereferenced, so a null here, such as from a builder whose status()
	 * was never called, throws NullPointerException.
	 */
	public RuleDiscoveryInfoVo(String ruleId, String firewallId, FwSessionStatusCodes status, String ruleStatus, String operator, String expireDay) {
		this.ruleId = ruleId;
		this.firewallId = firewallId;
		this.status = status.getCodeName();
		this.ruleStatus = ruleStatus;
		this.operator = operator;
		startTime = DateTime.now();
		pendingSleepTime = 0;
		ruleExpireDay = expireDay;
	}
	
	/**
	 * Appends the rule status in parentheses, e.g. status "3Way OK" with ruleStatus "allow"
	 * becomes "3Way OK (allow)"; a second call appends again.
	 */
	public void resetSessionStatusCode() {
		final StringBuilder sb = new StringBuilder();
		sb.append(status).append(" (").append(ruleStatus).append(")");
		this.status = sb.toString();
	}
	
	/**
	 * Uses a case-insensitive substring test, so it still matches after resetSessionStatusCode has
	 * added its suffix.
	 */
	public boolean isError() {
		return StringUtils.containsIgnoreCase(status, FwSessionStatusCodes.ERROR.getCodeName());
	}
	
	/**
	 * True only for the exact string "99991231", which makeBaseDenyRule sets.
	 */
	public boolean isPermanent() {
		return StringUtils.equals(ruleExpireDay, "99991231");
	}
	public boolean isValidTcpSession() {
		return StringUtils.containsIgnoreCase(status, "3Way OK");
	}
	/**
	 * Emits only these seven fields; the analyzer fields, priority, history sequence and timing
	 * fields are not included.
	 */
	public JSONObject toJSONObject() {
		final JSONObject result = new JSONObject();
		result.element("ruleId", ruleId);
		result.element("firewallId", firewallId);
		result.element("status", status);
		result.element("ruleComment", ruleComment);
		result.element("ruleStatus", ruleStatus);
		result.element("ruleExpireDay", ruleExpireDay);
		result.element("operator", operator);
		return result;
	}
	
	/**
	 * Linear scan that returns the first match or null; a null firewallId matches an entry whose
	 * firewallId is also null.
	 */
	public static RuleDiscoveryInfoVo findBy(List<RuleDiscoveryInfoVo> list, String firewallId) {
		for (RuleDiscoveryInfoVo each : list) {
			if (StringUtils.equals(each.getFirewallId(), firewallId)) {
				return each;
			}
		}
		return null;
	}
	
    /**
     * Sets the rule status and the session status to not-allowed values, with the permanent expire
     * day, so isPermanent() is true for the result.
     */
    public static RuleDiscoveryInfoVo makeBaseDenyRule(String firewallId) {
    	return RuleDiscoveryInfoVo.builder()
    			.ruleId("BASE_DENY")
    			.firewallId(firewallId)
    			.ruleStatus(STATUS_NOTALLOWED)
    			.status(FwSessionStatusCodes.NOTALLOWED)
    			.expireDay("99991231")
    			.operator("root")
    			.build();
    }


	/**
	 * 상태값으로 우선 순위를 판단한다. allowed status가 notallowed보다 높다.
	 */
	public static Comparator<RuleDiscoveryInfoVo> byRuleStatusAndExpireDay() {
		return new Comparator<RuleDiscoveryInfoVo>() {
			@Override
			public int compare(RuleDiscoveryInfoVo o1, RuleDiscoveryInfoVo o2) {
				// Nulls count as empty, and the rule-status order is reversed, so "notallowed"
				// sorts before "allow" because 'n' > 'a'.
				int compare = StringUtils.defaultString(o1.getRuleStatus()).compareTo(StringUtils.defaultString(o2.getRuleStatus()));
				if (compare < 0) return  1;
				if (compare > 0) return -1;
				
				// Ties are broken by expire day in ascending string order, so a yyyyMMdd day sorts
				// chronologically and "99991231" comes after every other such day.
				compare = StringUtils.defaultString(o1.getRuleExpireDay()).compareTo(StringUtils.defaultString(o2.getRuleExpireDay()));
				if (compare > 0) return 1;
				if (compare < 0) return -1;
				
				return 0;
			}
		};
	}
	
	public static RuleDiscoveryInfoVoBuilder builder() {
		return new RuleDiscoveryInfoVoBuilder();
	}

	public static class RuleDiscoveryInfoVoBuilder {
        private String ruleId;
        private String firewallId;
        private FwSessionStatusCodes status;
        private String ruleStatus;
        private String operator;
        private String expireDay;

        RuleDiscoveryInfoVoBuilder() {
        }

        public RuleDiscoveryInfoVoBuilder ruleId(final String ruleId) {
            this.ruleId = ruleId;
            return this;
        }

        public RuleDiscoveryInfoVoBuilder firewallId(final String firewallId) {
            this.firewallId = firewallId;
            return this;
        }

        public RuleDiscoveryInfoVoBuilder status(final FwSessionStatusCodes status) {
            this.status = status;
            return this;
        }

        public RuleDiscoveryInfoVoBuilder ruleStatus(final String ruleStatus) {
            this.ruleStatus = ruleStatus;
            return this;
        }

        public RuleDiscoveryInfoVoBuilder operator(final String operator) {
            this.operator = operator;
            return this;
        }

        public RuleDiscoveryInfoVoBuilder expireDay(final String expireDay) {
            this.expireDay = expireDay;
            return this;
        }

        /**
         * Passes expireDay through unchanged, unlike the five-argument constructor, which sets it
         * to empty.
         */
        public RuleDiscoveryInfoVo build() {
            return new RuleDiscoveryInfoVo(this.ruleId, this.firewallId, this.status, this.ruleStatus, this.operator, this.expireDay);
        }

        @Override
        public String toString() {
            return "RuleDiscoveryInfoVo.RuleDiscoveryInfoVoBuilder(ruleId=" + this.ruleId + ", firewallId=" + this.firewallId + ", status=" + this.status
                    + ", ruleStatus=" + this.ruleStatus + ", operator=" + this.operator + ", expireDay=" + this.expireDay + ")";
        }
    }		
}
