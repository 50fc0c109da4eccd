/*
 * Declares conversion of an implementing object to and from RuleInfoVo, and to FwRequestInfo.
 */
package com.lansabex.wallbrain.base.converter;

import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.it4u.FwRequestInfo;

public interface IRuleInfoConvertable {
    RuleInfoVo toRuleInfoVo();

    /**
     * Fills the implementing object's own state from the given value instead of returning a new
     * object.
     */
    void fromRuleInfoVo(RuleInfoVo ruleInfoVo);

    FwRequestInfo toFwRequestInfo();
}
