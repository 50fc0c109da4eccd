/*
 * Carries one firewall's dashboard report figures: a name plus six counts of rule sets, request
 * rules, firewall rules, synced rule sets, errors and rollbacks. Lombok generates the getters,
 * equals, hashCode and toString over every field, while the setters are written out and accept
 * Long.
 */
package com.lansabex.wallbrain.base;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class DashboardReportInfoVo {
    @Getter
    private String firewallName;
    @Getter
    private Long ruleSetCount;
    @Getter
    private Long requestRuleCount;
    @Getter
    private Long firewallRuleCount;
    @Getter
    private Long syncRuleSetCount;
    @Getter
    private Long errorCount;
    @Getter
    private Long rollbackCount;

    /**
     * Leaves every field null, so a count read through its getter may be null until its setter is
     * called.
     */
    public DashboardReportInfoVo() {
    }

    /**
     * Takes primitive longs, so each count is autoboxed into its Long field and none can be null
     * when built this way; only the name can still be null.
     */
    public DashboardReportInfoVo(String firewallName,
            long ruleSetCount,
            long requestRuleCount,
            long firewallRuleCount,
            long syncRuleSetCount,
            long errorCount,
            long rollbackCount) {
        this.firewallName = firewallName;
        this.ruleSetCount = ruleSetCount;
        this.requestRuleCount = requestRuleCount;
        this.firewallRuleCount = firewallRuleCount;
        this.syncRuleSetCount = syncRuleSetCount;
        this.errorCount = errorCount;
        this.rollbackCount = rollbackCount;
    }

    public void setFirewallName(String firewallName) {
        this.firewallName = firewallName;
    }

    public void setRuleSetCount(Long ruleSetCount) {
        this.ruleSetCount = ruleSetCount;
    }

    public void setRequestRuleCount(Long requestRuleCount) {
        this.requestRuleCount = requestRuleCount;
    }

    public void setFirewallRuleCount(Long firewallRuleCount) {
        this.firewallRuleCount = firewallRuleCount;
    }

    public void setSyncRuleSetCount(Long syncRuleSetCount) {
        this.syncRuleSetCount = syncRuleSetCount;
    }

    public void setErrorCount(Long errorCount) {
        this.errorCount = errorCount;
    }

    public void setRollbackCount(Long rollbackCount) {
        this.rollbackCount = rollbackCount;
    }
}
