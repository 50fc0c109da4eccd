/*
 * Holds one rule set entry for the dashboard: the owning firewall id, the rule set id, a note and
 * its registration time as a Joda DateTime. Values come in through the full constructor or the
 * setters, and Lombok adds getters, equals, hashCode and toString.
 */
package com.lansabex.wallbrain.base;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.joda.time.DateTime;

@EqualsAndHashCode
@ToString
public class DashboardRuleSetInfoVo {
    @Getter
    private String firewallId;
    @Getter
    private String ruleSetId;
    @Getter
    private String note;
    @Getter
    private DateTime registrationDate;

    /**
     * All four fields stay null until their setters are called.
     */
    public DashboardRuleSetInfoVo() {
    }

    public DashboardRuleSetInfoVo(String firewallId,
            String ruleSetId,
            String note,
            DateTime registrationDate) {
        this.firewallId = firewallId;
        this.ruleSetId = ruleSetId;
        this.note = note;
        this.registrationDate = registrationDate;
    }

    public void setFirewallId(String firewallId) {
        this.firewallId = firewallId;
    }

    public void setRuleSetId(String ruleSetId) {
        this.ruleSetId = ruleSetId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRegistrationDate(DateTime registrationDate) {
        this.registrationDate = registrationDate;
    }
}
