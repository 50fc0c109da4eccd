/*
 * Exercises how RuleSetGroupInfoVo reports errors and looks up a rule set by firewall id, and how
 * RuleSetGroupInfoBuilder turns tab-separated text into rules.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lansabex.wallbrain.base.builder.RuleSetGroupInfoBuilder;

import java.util.List;

import org.junit.Test;

public class RuleSetGroupInfoVoTest {

    @Test
    public void errorCodeMakesAnError() {
        // A group built from a rule has no error, and a group made with a NOT_EXIST code does.
        assertFalse(RuleSetGroupInfoBuilder.create().addRule("10.0.0.1", "10.0.0.2", "80").build().hasError());
        assertTrue(new RuleSetGroupInfoVo(ErrorCodes.NOT_EXIST, "no such set").hasError());
        RuleSetGroupInfoVo group = new RuleSetGroupInfoVo();
        group.getResultInfoVo().setErrorCode(null);
        // A null error code also counts as an error, so clearing the code does not make a group
        // look successful.
        assertTrue(group.hasError());
    }

    @Test
    public void lookupByFirewallIdSkipsSetsWithoutOne() {
        // The first set carries no firewall id. The lookup passes over it without failing and
        // returns the very instance that carries fw1.
        RuleSetGroupInfoVo group = new RuleSetGroupInfoVo(new RuleSetInfoVo());
        RuleSetInfoVo pinned = new RuleSetInfoVo("mis1", "fw1");
        group.getRuleSetInfoVos().add(pinned);
        assertSame(pinned, group.getRuleSetInfoVoByFirewallId("fw1"));
    }

    @Test
    public void rulesByTextSplitOnAnyLineEnding() {
        // Each record splits on tabs into source, destination, protocol and port. CRLF, a lone CR
        // and a lone LF each end a record, so every pass yields exactly two rules.
        for (String eol : new String[] {"\r\n", "\r", "\n"}) {
            List<RuleInfoVo> rules = RuleSetGroupInfoBuilder.create()
                    .addRulesByText("10.0.0.1\t10.0.0.2\tTCP\t80" + eol + "10.0.0.3\t10.0.0.4\tTCP\t443").build()
                    .getRuleSetInfoVos().get(0).getRuleInfoVos();
            assertEquals(2, rules.size());
            assertEquals("80", rules.get(0).getDstPort());
            assertEquals("10.0.0.3", rules.get(1).getSrcAddr());
        }
    }
}
