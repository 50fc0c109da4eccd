/*
 * Groups the FwRuleInfoVo entries that together carry out one firewall method, together with the
 * FirewallInfoVo for the device. Rules are added through the constructors or through the chaining
 * add, and every query scans the list in insertion order. The object methods treat the objects of
 * all rules as one flat sequence that runs across rules in list order. Because of that, indices
 * used with getObjectCount, getObjectName and updateObjectName line up with each other. isApplied
 * depends on each rule's own apply status, which updateApplyStatusAll can set for all rules at
 * once.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;
import lombok.Getter;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

// FwRuleInfoVo의 집합 - 하나의 Method를 실행하기 위한 FwRuleInfoVo 그룹.
@Data
public class FwRuleSetInfoVo {
    public final FirewallInfoVo firewallInfoVo;

    /** 옵션 혹은 Object의 추가 등으로 인해서, 함수 수행 후 Firewall commit 없이 연속해서 실행할 함수가 있음.
     * 즉, 함수 반환 후 Commit/Reset 여부. */
    boolean autoCommit = true;

    /** FwRuleInfoVo 정보 리스트 */
    @Getter
    private final List<FwRuleInfoVo> ruleInfoSet = Lists.newArrayList();

    /** Apply rule 이 모두 Apply 되었는지 확인 */
    public boolean isApplied() {
        // An empty rule list skips the loop, so an empty set counts as applied.
        for (FwRuleInfoVo ruleInfo : getRuleInfoSet()) {
            if (!ruleInfo.isApplyStatus()) {
                return false;
            }
        }
        return true;
    }

    public FwRuleSetInfoVo(FirewallInfoVo firewallInfoVo) {
        this.firewallInfoVo = firewallInfoVo;
    }

    public FwRuleSetInfoVo(FwRuleInfoVo fwRuleInfoVo) {
        // Built this way, the set has no device info, so readers of firewallInfoVo must expect
        // null.
        firewallInfoVo = null;
        add(fwRuleInfoVo);
    }

    public FwRuleSetInfoVo(FirewallInfoVo firewallInfoVo, FwRuleInfoVo fwRuleInfoVo) {
        this.firewallInfoVo = firewallInfoVo;
        this.ruleInfoSet.add(fwRuleInfoVo);
    }

    public FwRuleInfoVo getFirstFwRuleInfoVo() {
        return ruleInfoSet.isEmpty() ? null : ruleInfoSet.get(0);
    }

    public final FwRuleSetInfoVo add(FwRuleInfoVo fwRuleInfoVo) {
        this.ruleInfoSet.add(fwRuleInfoVo);
        return this;
    }

    /**
     * 인덱스에 있는 Object의 이름을 바꿈.
     */
    public boolean updateObjectName(int index, String name) {
        int objectIndex = 0;
        for (FwRuleInfoVo fwRuleInfoVo : ruleInfoSet) {
            // The flat index is found by skipping whole rules. Example: with rules holding 2 and 3
            // objects, index 3 skips the first rule (0+2 is not above 3), objectIndex becomes 2,
            // and the second rule matches at local index 1. An index past the total count returns
            // false.
            if (objectIndex + fwRuleInfoVo.getObjects().size() > index) {
                // Spring's Assert.notNull throws IllegalArgumentException when the slot holds
                // null, so setName is only reached for a real object.
                Assert.notNull(fwRuleInfoVo.getObjects().get(index - objectIndex));
                fwRuleInfoVo.getObjects().get(index - objectIndex).setName(name);
                return true;
            }
            objectIndex += fwRuleInfoVo.getObjects().size();
        }
        return false;
    }

    /**
     * 모든 RuleInfo의 ApplyStatus를 바꿈
     */
    public void updateApplyStatusAll(boolean applyStatus) {
        for (FwRuleInfoVo fwRuleInfoVo : ruleInfoSet) {
            fwRuleInfoVo.setApplyStatus(applyStatus);
        }
    }

    /**
     * 인덱스에 있는 Object의 이름을 가져옴.
     */
    public String getObjectName(int index) {
        int objectIndex = 0;
        for (FwRuleInfoVo fwRuleInfoVo : ruleInfoSet) {
            if (objectIndex + fwRuleInfoVo.getObjects().size() > index) {
                // Uses the same flat indexing as updateObjectName, and returns null when the index
                // is past the total object count.
                return fwRuleInfoVo.getObjects().get(index - objectIndex).getName();
            }
            objectIndex += fwRuleInfoVo.getObjects().size();
        }
        return null;
    }

    /**
     * 적용형태의 메소드가 존재하는지 확인
     */
    public boolean hasApplyMethodRule() {
        for (FwRuleInfoVo fwRuleInfoVo : ruleInfoSet) {
            // Returns true as soon as any single rule's method is an apply method according to
            // RuleMethods.
            if (RuleMethods.isApplyMethod(fwRuleInfoVo.getMethod())) {
                return true;
            }
        }
        return false;
    }

    public FwObjectBaseVo getObjectByName(String name) {
        for (FwRuleInfoVo fwRuleInfoVo : ruleInfoSet) {
            for (FwObjectBaseVo objectVo : fwRuleInfoVo.getObjects()) {
                // If several objects share a name, the first one in rule order, then object order,
                // is returned.
                if (name.equals(objectVo.getName())) {
                    return objectVo;
                }
            }
        }
        return null;
    }

    public int getObjectCount() {
        int objectCount = 0;
        for (FwRuleInfoVo fwRuleInfoVo : ruleInfoSet) {
            objectCount += fwRuleInfoVo.getObjects().size();
        }

        return objectCount;
    }

    public FwRuleInfoVo getRuleInfoVo(int index) {
        // An index past the end returns null instead of throwing.
        if (ruleInfoSet.size() > index) {
            return ruleInfoSet.get(index);
        }
        return null;
    }

    public List<FwRuleInfoVo> getRuleInfoVoByApplyRuleIds(List<String> applyRuleIds) {
        List<FwRuleInfoVo> fwRuleInfoVos = Lists.newArrayList();
        for (FwRuleInfoVo fwRuleInfoVo : ruleInfoSet) {
            // Rules with a null or empty apply rule id are always skipped, even if applyRuleIds
            // contains an empty string.
            if (!StringUtils.isEmpty(fwRuleInfoVo.getApplyRuleId())) {
                if (applyRuleIds.contains(fwRuleInfoVo.getApplyRuleId())) {
                    fwRuleInfoVos.add(fwRuleInfoVo);
                }
            }
        }
        return fwRuleInfoVos;
    }

    public List<String> getApplyRuleIdAll() {
        List<String> applyRuleIds = Lists.newArrayList();
        for (FwRuleInfoVo fwRuleInfoVo : ruleInfoSet) {
            // The result keeps list order and keeps duplicates when rules share an id.
            if (!StringUtils.isEmpty(fwRuleInfoVo.getApplyRuleId())) {
                applyRuleIds.add(fwRuleInfoVo.getApplyRuleId());
            }
        }

        return applyRuleIds;
    }

    public FwRuleInfoVo getRuleInfoVoByApplyRuleId(String applyRuleId) {
        for (FwRuleInfoVo fwRuleInfoVo : ruleInfoSet) {
            if (!StringUtils.isEmpty(fwRuleInfoVo.getApplyRuleId())) {
                // The first match wins, and a null or empty argument never matches because empty
                // ids are skipped above.
                if (StringUtils.equals(fwRuleInfoVo.getApplyRuleId(), applyRuleId)) {
                    return fwRuleInfoVo;
                }
            }
        }
        return null;
    }

    public static FwRuleSetInfoVo buildBy(FirewallInfoVo firewallInfoVo, FwRuleInfoVo fwRuleInfoVo) {
        return new FwRuleSetInfoVo(firewallInfoVo, fwRuleInfoVo);
    }
}
