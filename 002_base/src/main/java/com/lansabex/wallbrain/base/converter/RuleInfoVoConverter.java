/*
 * Wraps a single RuleInfoHeader and exposes it through a getter.
 */
package com.lansabex.wallbrain.base.converter;

import com.lansabex.wallbrain.base.RuleInfoHeader;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality, hashCode and toString come from Lombok and depend only on the header.
 */
@EqualsAndHashCode
@ToString
public class RuleInfoVoConverter {
    final RuleInfoHeader ruleInfoHeader;

    public RuleInfoVoConverter(RuleInfoHeader ruleInfoHeader) {
        this.ruleInfoHeader = ruleInfoHeader;
    }

    public RuleInfoHeader getRuleInfoHeader() {
        return ruleInfoHeader;
    }
}
