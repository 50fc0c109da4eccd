package com.lansabex.wallbrain.base.helper;

import static org.junit.Assert.assertEquals;

import com.lansabex.wallbrain.base.RuleAnalysisAttributes;

import org.junit.Test;

/**
 * Checks that RuleAnalysisReportHelper writes counts and percentages into the fields of a plain
 * object it is given. It also checks that one increment adds to broader tallies as well as to its
 * own count.
 */
public class RuleAnalysisReportHelperTest {

    /**
     * The fields are package-private and boxed, with no accessors. The test reads them directly
     * after the helper has set them, so their names must match what the helper writes.
     */
    static class Report {
        Integer srcAnyopenCriticalCount;
        Integer anyOpenCount;
        Double anyOpenPercentage;
        Integer securityCount;
        Double securityPercentage;
        Integer periodCount;
        Double periodPercentage;
    }

    @Test
    public void countsTagChainsAndPercentages() {
        Report report = new Report();
        RuleAnalysisReportHelper helper = RuleAnalysisReportHelper.create(report);
        // resetAll sets the counts to zero, which is why periodCount reads 0 rather than null.
        helper.resetAll();
        helper.increment(RuleAnalysisAttributes.ATTRIBUTE_SRC_ANYOPEN_CRITICAL);
        helper.increment(RuleAnalysisAttributes.ATTRIBUTE_DST_ANYOPEN_CRITICAL);
        // With a total of 8, a count of 2 gives 2 / 8 * 100 = 25.0, and a count of 0 gives 0.0.
        helper.aggregatePercentages(8);

        assertEquals(Integer.valueOf(1), report.srcAnyopenCriticalCount);
        // Each critical attribute adds one to its own field. Both also add to anyOpenCount and
        // securityCount, giving 2 in each.
        assertEquals(Integer.valueOf(2), report.anyOpenCount);
        assertEquals(Integer.valueOf(2), report.securityCount);
        assertEquals(Integer.valueOf(0), report.periodCount);
        assertEquals(25.0, report.anyOpenPercentage, 0.0);
        assertEquals(25.0, report.securityPercentage, 0.0);
        assertEquals(0.0, report.periodPercentage, 0.0);
    }
}
