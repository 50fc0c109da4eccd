/*
 * Checks sample rule ids: their shape, that two consecutive calls differ, and that isTestRuleId
 * accepts them but rejects RULE-1.
 */
package com.lansabex.wallbrain.ws.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RuleIdGeneratorTest {

    @Test
    public void sampleRuleIdsAreTestIds() {
        String ruleId = RuleIdGenerator.generateSampleRuleId();
        // The expected shape is TEST-, then fourteen digits, then four lowercase hex characters;
        // the id also serves as the failure message.
        assertTrue(ruleId, ruleId.matches("TEST-\\d{14}[0-9a-f]{4}"));
        assertNotEquals(ruleId, RuleIdGenerator.generateSampleRuleId());
        assertTrue(RuleIdGenerator.isTestRuleId(ruleId));
        assertFalse(RuleIdGenerator.isTestRuleId("RULE-1"));
    }
}
