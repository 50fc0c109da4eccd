/*
 * Holds a rule set id, its firewall id and a scheduled apply time, with Lombok supplying
 * accessors, field-wise equality, toString and a builder.
 */
package com.lansabex.wallbrain.base;

import org.joda.time.DateTime;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
@Builder
public class RuleSetIdVo {
	/**
	 * Parameters follow field order, which the Lombok builder relies on when it calls this
	 * constructor.
	 */
	public RuleSetIdVo(String ruleSetId, String firewallId, DateTime applyScheduleDateTime) {
		super();
		this.ruleSetId = ruleSetId;
		this.firewallId = firewallId;
		this.applyScheduleDateTime = applyScheduleDateTime;
	}

	String ruleSetId;
    String firewallId;
    DateTime applyScheduleDateTime;

    
    
}
