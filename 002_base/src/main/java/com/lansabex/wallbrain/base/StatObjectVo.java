/*
 * Holds one rule's hit statistics: packet count, byte count and last-used time, keyed by ruleId.
 * Each value has a flag that the constructors and setters raise whenever that value is given, so
 * an unreported statistic can be told apart from a real zero. getHitCount and isNotSupportHit read
 * only these flags to choose which count to use.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.commons.lang3.BooleanUtils;
import org.joda.time.DateTime;

/**
 * <p/>
 * Description : 통계정보 (Hit count)
 * <p/>
 *
 */
@Data
@JsonIgnoreProperties(value = {"components", "filledObject", "notAssigned"})
@EqualsAndHashCode(callSuper = true, onlyExplicitlyIncluded = true)
@ToString
public class StatObjectVo extends FwObjectBaseVo<StatObjectVo> {

    String ruleId;
    // Flags stay false until the matching value is assigned through a constructor or setter.
    boolean statPacketsFlag;
    long statPackets;
    boolean statBytesFlag;
    long statBytes;
    boolean statLastUsedDateTimeFlag;
    DateTime statLastUsedDateTime;

    // Chains to the ruleId constructor, so every flag starts false.
    public StatObjectVo() {
        this("");
    }

    public StatObjectVo(String ruleId) {
        this.ruleId = ruleId;
    }

    public StatObjectVo(String ruleId, long statPackets) {
        this.ruleId = ruleId;
        this.statPackets = statPackets;
        this.statPacketsFlag = true;
    }

    public StatObjectVo(String ruleId, long statPackets, long statBytes, DateTime statLastUsedDateTime) {
        this.ruleId = ruleId;
        this.statPackets = statPackets;
        this.statPacketsFlag = true;
        this.statBytes = statBytes;
        this.statBytesFlag = true;
        this.statLastUsedDateTime = statLastUsedDateTime;
        this.statLastUsedDateTimeFlag = true;
    }

    public StatObjectVo(String ruleId, long statPackets, long statBytes) {
        this.ruleId = ruleId;
        this.statPackets = statPackets;
        this.statPacketsFlag = true;
        this.statBytes = statBytes;
        this.statBytesFlag = true;
    }

    public StatObjectVo(String ruleId, long statPackets, DateTime statLastUsedDateTime) {
        this.ruleId = ruleId;
        this.statPackets = statPackets;
        this.statPacketsFlag = true;
        this.statLastUsedDateTime = statLastUsedDateTime;
        this.statLastUsedDateTimeFlag = true;
    }

    public StatObjectVo(String ruleId, DateTime statLastUsedDateTime) {
        this.ruleId = ruleId;
        this.statLastUsedDateTime = statLastUsedDateTime;
        this.statLastUsedDateTimeFlag = true;
    }

    // The rule id doubles as the display name.
    @Override
    public String makeDefaultName() {
        return this.ruleId;
    }

    // A statistic has no parts, so it reports itself as its only component.
    @Override
    public List<StatObjectVo> getComponents() {
        return Lists.newArrayList(this);
    }

    @Override
    public boolean isfilledObject() {
        return false;
    }

    // Packets win over bytes whenever both are flagged; e.g. new StatObjectVo("r1", 0, 500)
    // returns 0, not 500. With neither flag set, the sum of the raw fields is returned.
    public long getHitCount() {
        if (statPacketsFlag) {
            return statPackets;
        } else if (statBytesFlag) {
            return statBytes;
        } else {
            return statPackets + statBytes;
        }
    }

    // The last-used time flag is ignored here; only a packet or byte count counts as hit support.
    public boolean isNotSupportHit() {
        return BooleanUtils.isFalse(statBytesFlag || statPacketsFlag);
    }

    // These setters raise the flag as well, so a setter call counts as the value being reported.
    public void setStatPackets(long statPackets) {
        this.statPackets = statPackets;
        this.statPacketsFlag = true;
    }

    public void setStatBytes(long statBytes) {
        this.statBytes = statBytes;
        this.statBytesFlag = true;
    }

    public void setStatLastUsedDateTime(DateTime statLastUsedDateTime) {
        this.statLastUsedDateTime = statLastUsedDateTime;
        this.statLastUsedDateTimeFlag = true;
    }
}
