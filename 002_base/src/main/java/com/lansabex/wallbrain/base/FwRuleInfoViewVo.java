/*
 * Converts firewall rule data into a flat row of display strings. Two valueOf factories read
 * either an FwRuleInfoVo or a RuleObjectVo into a fresh instance through its setters. Each factory
 * picks a rule id and an interval label from fallbacks and joins address, service or application
 * lists into comma-separated text using the three join helpers. A list overload converts each
 * FwRuleInfoVo in order, and the five-argument constructor builds a partial row directly.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, and the
 * factories fill instances only through these setters.
 */
@Data
public class FwRuleInfoViewVo {

    private String firewallName;
    private String ruleId;
    private String srcAddr;
    private String dstAddr;
    private String service;
    private String action;
    private String interval;
    private String ruleOrderSet;
    private String description;
    /**
     * No constructor or factory here assigns this, so it stays false unless a caller sets it.
     */
    private boolean ruleEnable;
    private String privateRuleSetId;

    public FwRuleInfoViewVo() {
    }

    /**
     * Fields not passed in, such as srcAddr and action, stay null, and a null expiry stores the
     * fixed text "99991231" rather than a formatted date.
     */
    public FwRuleInfoViewVo(String ruleId, String firewallName, String privateRuleSetId, DateTime expireDateTime, String description) {
        this.ruleId = ruleId;
        this.firewallName = firewallName;
        this.privateRuleSetId = privateRuleSetId;
        if (expireDateTime != null) {
            this.interval = expireDateTime.toString("yyyyMMdd");
        } else {
            this.interval = "99991231";
        }
        this.description = description;
    }

    /**
     * Joins each value with commas and no spaces, so values "a" and "b" give "a,b" and an empty
     * list gives "". The list must be non-null because the for-each loop dereferences it.
     */
    public static String toAddr(List<AddressObjectVo> addressObjectVos) {
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (AddressObjectVo addressObjectVo : addressObjectVos) {
            if (count != 0) {
                sb.append(",");
            }
            sb.append(addressObjectVo.getValue());
            count++;
        }
        return sb.toString();
    }

    /**
     * Uses the same join as toAddr, but over each service's toStringAll text.
     */
    public static String toService(List<ServiceObjectVo> serviceObjectVos) {
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (ServiceObjectVo serviceObjectVo : serviceObjectVos) {
            if (count != 0) {
                sb.append(",");
            }
            sb.append(serviceObjectVo.toStringAll());
            count++;
        }
        return sb.toString();
    }

    public static String toApplication(List<String> applicationList) {
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (String application : applicationList) {
            if (count != 0) {
                sb.append(",");
            }
            sb.append(application);
            count++;
        }
        return sb.toString();
    }

    /**
     * privateRuleSetId and ruleEnable are not set by this conversion.
     */
    public static FwRuleInfoViewVo valueOf(FwRuleInfoVo fwRuleInfoVo) {
        FwRuleInfoViewVo instance = new FwRuleInfoViewVo();

        instance.setFirewallName(fwRuleInfoVo.getFirewallId());
        // The applied rule id wins, and the assigned id is used only when the applied id is null
        // or empty.
        if (StringUtils.isEmpty(fwRuleInfoVo.getApplyRuleId())) {
            instance.setRuleId(fwRuleInfoVo.getAssignedRuleId());
        } else {
            instance.setRuleId(fwRuleInfoVo.getApplyRuleId());
        }
        instance.setSrcAddr(toAddr(fwRuleInfoVo.getSrcAddrObjects()));
        instance.setDstAddr(toAddr(fwRuleInfoVo.getDstAddrObjects()));
        // A non-empty application list replaces the service objects in the service column, so the
        // two are never combined.
        if (fwRuleInfoVo.getApplications() != null && !fwRuleInfoVo.getApplications().isEmpty()) {
            instance.setService(toApplication(fwRuleInfoVo.getApplications()));
        } else {
            instance.setService(toService(fwRuleInfoVo.getServiceObjects()));
        }
        instance.setAction(fwRuleInfoVo.getAction());
        // A schedule name wins; otherwise the interval is built from the start and expiry dates
        // for an explicit schedule, or from the expiry date alone.
        if (StringUtils.isEmpty(fwRuleInfoVo.getScheduleName())) {
            if (fwRuleInfoVo.isExplicitSchedule()) {
                instance.setInterval(ScheduleObjectVo.toExplicitName(fwRuleInfoVo.getStartDate(), fwRuleInfoVo.getExpireDate()));
            } else {
                instance.setInterval(ScheduleObjectVo.toDefaultName(fwRuleInfoVo.getExpireDate()));
            }
        } else {
            instance.setInterval(fwRuleInfoVo.getScheduleName());
        }
        // A null order position falls back to the top direction's code name.
        instance.setRuleOrderSet(StringUtils.defaultString(fwRuleInfoVo.getOrderWhere(), RuleOrderDirections.DIRECTION_TOP.getCodeName()));
        instance.setDescription(fwRuleInfoVo.getDescription());

        return instance;
    }

    /**
     * Returns one row per input element in input order, and an empty list for empty input.
     */
    public static List<FwRuleInfoViewVo> valueOf(List<FwRuleInfoVo> fwRuleInfoVos) {
        List<FwRuleInfoViewVo> fwRuleInfoViewVos = Lists.newArrayList();
        for (FwRuleInfoVo fwRuleInfoVo : fwRuleInfoVos) {
            fwRuleInfoViewVos.add(valueOf(fwRuleInfoVo));
        }
        return fwRuleInfoViewVos;
    }

    /**
     * Unlike the other overload, this one leaves firewallName null and always sets the order to
     * top.
     */
    public static FwRuleInfoViewVo valueOf(RuleObjectVo ruleObjectVo) {
        FwRuleInfoViewVo instance = new FwRuleInfoViewVo();

        if (StringUtils.isEmpty(ruleObjectVo.getName())) {
            instance.setRuleId(ruleObjectVo.getDefaultName());
        } else {
            instance.setRuleId(ruleObjectVo.getName());
        }
        instance.setSrcAddr(toAddr(ruleObjectVo.getSrcAddrObject()));
        instance.setDstAddr(toAddr(ruleObjectVo.getDstAddrObject()));
        instance.setService(toService(ruleObjectVo.getService()));
        instance.setAction(ruleObjectVo.getAction());
        // With no schedule the interval is the literal "permament" text, and an unnamed schedule
        // gets a name derived from its expiry day.
        if (ruleObjectVo.getSchedule() == null) {
            instance.setInterval("permament");
        } else {
            if (StringUtils.isEmpty(ruleObjectVo.getSchedule().getName())) {
                instance.setInterval(ScheduleObjectVo.toDefaultName(ruleObjectVo.getSchedule().getExpireDay()));
            } else {
                instance.setInterval(ruleObjectVo.getSchedule().getName());
            }
        }
        instance.setRuleOrderSet(RuleOrderDirections.DIRECTION_TOP.getCodeName());
        instance.setDescription(ruleObjectVo.getDescription());

        return instance;
    }

}
