/*
 * Checks that RuleInfoVo reads a rule table into the same rule whether or not the first row is the
 * default header. It also checks that pasted work-import text gives one rule per non-empty line.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RuleInfoVoTest {

    /**
     * The columns are source, destination, protocol, port, an empty column, action and comment.
     * The row gives no address types, yet both come out as ipv4.
     */
    private static final String[] ROW = {"10.0.0.1", "10.0.0.2", "TCP", "80", "", "allow", "web"};

    @Test
    public void ruleTableWithAndWithoutTitleRowGivesTheSameRule() {
        List<String[]> titled = new ArrayList<>(Arrays.asList(RuleInfoHeader.DefaultContentHead, ROW));
        List<String[]> headerless = new ArrayList<>(Arrays.asList(new String[][] {ROW}));

        // One set of assertions runs over both tables, so any difference caused by the header row
        // shows up as a failure.
        for (List<String[]> table : Arrays.asList(titled, headerless)) {
            List<RuleInfoVo> rules = RuleInfoVo.getRuleInfoListFrom(table);
            assertEquals(1, rules.size());
            RuleInfoVo rule = rules.get(0);
            assertEquals("10.0.0.1 ipv4 10.0.0.2 ipv4 TCP 80 allow web",
                    String.join(" ", rule.getSrcAddr(), rule.getSrcAddrType(), rule.getDstAddr(), rule.getDstAddrType(),
                            rule.getProtocol(), rule.getDstPort(), rule.getAction(), rule.getComment()));
        }
    }

    @Test
    public void emptyLinesOfPastedWorkImportAddNoRule() {
        // Whitespace separates the fields within a line. The blank line between the two records
        // adds no rule, so the second rule is the second record.
        List<RuleInfoVo> rules = RuleInfoVo.getRuleInfoListForWorkImport("10.0.0.1 10.0.0.2 TCP 80 allow web\n\n"
                + "10.0.0.3 10.0.0.4 TCP 443 allow mail\n");
        assertEquals(2, rules.size());
        assertEquals("10.0.0.3", rules.get(1).getSrcAddr());
    }
}
