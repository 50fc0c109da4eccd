/*
 * Carries the details of applying a firewall rule set; Lombok generates the accessors and
 * toString.
 */
package com.lansabex.wallbrain.base;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class RuleApplyInfoVo {

    String firewallName;
    String ruleSetId;
    String applyer;
    String statusCode;
    String applyScheduleDateTime;

    String emailAddress;
    String misId;
    String requester;
    String requesterUserId;

    public RuleApplyInfoVo() {}

    /**
     * The builder covers only these five fields, mapping status to statusCode and applytime to
     * applyScheduleDateTime; the email and requester fields stay null.
     */
    @Builder
    public RuleApplyInfoVo(String firewallName, String ruleSetId, String applyer, String status, String applytime) {
        this.firewallName = firewallName;
        this.ruleSetId = ruleSetId;
        this.applyer = applyer;
        this.statusCode = status;
        this.applyScheduleDateTime = applytime;
    }

    /**
     * Joins name and id, so "fw1" and "rs9" give "fw1 - rs9"; a null part prints as "null".
     */
    public String getJoinInfo(){
        return firewallName + " - " +  ruleSetId;
    }

}
