/*
 * Exercises the comparator classes that sort result objects and turn them into export tables: a
 * header row of column titles followed by one string row per object. The tests cover null fields,
 * sort column and direction given as text, and messages from DefaultLocaleMessageSource or from
 * none. They also cover tables for imported rules without details, policy views, and rule order
 * compared as numbers rather than as text.
 */
package com.lansabex.wallbrain.base.comparator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.lansabex.wallbrain.base.FirewallRuleAnalysisResultInfoVo;
import com.lansabex.wallbrain.base.FwRuleInfoViewVo;
import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.comparator.InfoVoComparatorBase.SortOrder;
import com.lansabex.wallbrain.base.view.DefaultLocaleMessageSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ComparatorsTest {

    /**
     * Builds a view with the given firewall name and description, leaving the two middle fields
     * null.
     */
    private static FwRuleInfoViewVo view(String firewallName, String description) {
        return new FwRuleInfoViewVo("r1", firewallName, null, null, description);
    }

    /**
     * Builds an analysis result that holds only a rule id and a comment, which may be null.
     */
    private static FirewallRuleAnalysisResultInfoVo result(String ruleId, String comment) {
        FirewallRuleAnalysisResultInfoVo result = new FirewallRuleAnalysisResultInfoVo(ruleId);
        result.setFirewallRuleComment(comment);
        return result;
    }

    @Test
    public void exportTablesSortByColumnsHoldingNulls() {
        List<FwRuleInfoViewVo> views = new ArrayList<>(Arrays.asList(view("fw2", "b"), view(null, null), view("fw1", "a")));
        // The spec gives the sort column as [0 and the direction as asc. In ascending order the
        // row of nulls sorts first, and every null field is written as an empty string.
        List<String[]> rows = FwRuleInfoViewVoComparator.toSortedList(views, new String[] {"[0", "asc"},
                new DefaultLocaleMessageSource());
        assertEquals("firewallName", rows.get(0)[0]);
        assertArrayEquals(new String[] {"", "", "", "", "", "", ""}, rows.get(1));
        assertArrayEquals(new String[] {"fw1", "", "", "", "", "", "a"}, rows.get(2));

        List<FirewallRuleAnalysisResultInfoVo> results = new ArrayList<>(
                Arrays.asList(result("r2", null), result("r1", "web"), result("r3", null)));
        // Sorting descending on column 4, the comment, puts r1 with its comment first. The two
        // null comments follow in their input order.
        rows = FirewallRuleAnalysisResultVoComparator.toSortedList(results, "4", "desc", null);
        assertEquals("Comment", rows.get(0)[4]);
        assertEquals("r1 r2 r3", String.join(" ", rows.get(1)[1], rows.get(2)[1], rows.get(3)[1]));
        // The three comparators sort the same list in turn, each ascending on its given column,
        // and r1 ends up last.
        Collections.sort(results, new FirewallRuleSecurityAnalysisReportVoComparator(SortOrder.ASCENDING, "4"));
        Collections.sort(results, new FirewallRuleSecurityAnalysisResultVoComparator(SortOrder.ASCENDING, "3"));
        Collections.sort(results, new ZoneSecurityAnalysisResultVoComparator(SortOrder.ASCENDING, "3"));
        assertEquals("r1", results.get(2).getFirewallRuleId());

        List<RuleInfoVo> rules = new ArrayList<>(Arrays.asList(new RuleInfoVo("10.0.0.1", "10.0.0.2", "80")));
        // For requestRule sorted on column 13, column 2 is titled Source. Column 6 shows the
        // port-only rule's service as TCP/80.
        rows = RuleInfoVoComparator.toSortedList(RuleInfoVoComparator.requestRule, new String[] {"13", "asc"}, rules, "13",
                RuleInfoVoComparator.SortOrder.ASCENDING, null);
        assertEquals("Source", rows.get(0)[2]);
        assertEquals("TCP/80", rows.get(1)[6]);
    }

    @Test
    public void exportTablesOfImportedRulesWithoutDetails() {
        List<RuleInfoVo> rules = new ArrayList<>(Arrays.asList(new RuleInfoVo("10.0.0.1", "10.0.0.2", "80"),
                new RuleInfoVo("10.0.0.3", "10.0.0.4", "443")));
        // Imported rules with no detail fields still give a header row plus one row each.
        List<String[]> rows = RuleInfoVoComparator.toSortedList(RuleInfoVoComparator.requestRule, new String[] {"5", "asc"},
                rules, "5", RuleInfoVoComparator.SortOrder.ASCENDING, null);
        assertEquals(3, rows.size());

        // An empty sort column is accepted, and the missing policy fields appear as empty strings
        // in columns 4 to 6.
        rows = FirewallRuleSecurityAnalysisReportVoComparator.toSortedListForPolicies(
                new ArrayList<>(Arrays.asList(result("r1", null))), "", "asc", null);
        assertArrayEquals(new String[] {"", "", ""}, Arrays.copyOfRange(rows.get(1), 4, 7));
    }

    @Test
    public void zoneExportsWithoutServicesAndRuleOrdersAsNumbers() {
        FirewallRuleAnalysisResultInfoVo detailed = result("r1", null);
        detailed.setRuleDetailId("d1");
        // A result with a detail id but no services leaves column 9 empty.
        List<String[]> rows = ZoneSecurityAnalysisResultVoComparator.toSortedList(
                new ArrayList<>(Arrays.asList(detailed)), "", "asc", null);
        assertEquals("", rows.get(1)[9]);

        FirewallRuleAnalysisResultInfoVo policy = result("r2", null);
        // The policy's source objects are stored as bracketed list text and written one per line.
        policy.setFwRuleSrcAddrObjects("[10.0.0.1, 10.0.0.2]");
        rows = ZoneSecurityAnalysisResultVoComparator.toSortedListForPolicies(
                new ArrayList<>(Arrays.asList(policy)), "", "asc", null);
        assertArrayEquals(new String[] {"10.0.0.1\n10.0.0.2", "", ""}, Arrays.copyOfRange(rows.get(1), 4, 7));

        List<RuleInfoVo> rules = new ArrayList<>();
        for (String order : new String[] {"10", "9", "1"}) {
            RuleInfoVo rule = new RuleInfoVo("10.0.0.1", "10.0.0.2", "80");
            rule.setRuleOrderSet(order);
            rules.add(rule);
        }
        // provisionRule on column 0 compares rule orders as numbers, giving 1, 9, 10 rather than
        // the text order 1, 10, 9. A null sort spec is allowed.
        rows = RuleInfoVoComparator.toSortedList("provisionRule", null, rules, "0", RuleInfoVoComparator.SortOrder.ASCENDING, null);
        assertEquals("1 9 10", String.join(" ", rows.get(1)[8], rows.get(2)[8], rows.get(3)[8]));
    }
}
