/*
 * Reports whether any rule in a rule set has a source or destination address that
 * AddressObjectEntity classifies as an any-address; the scan stops at the first match, and a set
 * with no rules gives false.
 */
package com.lansabex.wallbrain.base.helper;

import com.lansabex.wallbrain.base.AddressObjectEntity;
import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RuleSetInfoVo;

public class RuleSetInfoChecker {

    private RuleSetInfoChecker() {
        
    }
    
    public static boolean hasAnyAddress(RuleSetInfoVo ruleSetInfoVo) {
        for (RuleInfoVo ruleInfoVo : ruleSetInfoVo.getRuleInfoVos()) {
            if (AddressObjectEntity.valueOf(ruleInfoVo.getSrcAddr()).isAnyAddress() ||
                    AddressObjectEntity.valueOf(ruleInfoVo.getDstAddr()).isAnyAddress()) {
                return true;
            }
        }
        return false;
    }
}
