/*
 * Checks the counts, category points and overall result that
 * FirewallRuleAnalysisResultReportVo.madeBy builds from a map of per-rule analysis results. Also
 * checks how FirewallRuleAnalysisInfoVo.countResults turns flagged attributes into rule counts.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.Maps;

import java.util.Map;

import org.junit.Test;

public class FirewallRuleAnalysisResultReportVoTest {

    /**
     * Builds a result flagged with one attribute, with a keyword added so the report can count its
     * category.
     */
    private static FirewallRuleAnalysisResultInfoVo result(String id, RuleAnalysisAttributes attr, String keyword) {
        FirewallRuleAnalysisResultInfoVo info = new FirewallRuleAnalysisResultInfoVo(id, attr, true, id);
        info.getAnalysisResultKeyword().add(keyword);
        return info;
    }

    @Test
    public void madeByCountsResultsAndScoresCategories() {
        Map<String, FirewallRuleAnalysisResultInfoVo> map = Maps.newHashMap();
        map.put("r1", result("r1", RuleAnalysisAttributes.ATTRIBUTE_CHECK_EXPIRED, "Period"));
        map.put("r2", result("r2", RuleAnalysisAttributes.ATTRIBUTE_SRC_ANYOPEN_CRITICAL, "Security"));
        // r3's attribute is added without the flag argument, and the report does not count it as
        // permanent.
        FirewallRuleAnalysisResultInfoVo clean = new FirewallRuleAnalysisResultInfoVo("r3");
        clean.addResultAttribute(RuleAnalysisAttributes.ATTRIBUTE_CHECK_PERMANENT);
        map.put("r3", clean);

        FirewallRuleAnalysisResultReportVo report = FirewallRuleAnalysisResultReportVo.madeBy(map);

        // The total counts every map entry, including r3; the expired and anyopen results each add
        // one to their attribute and keyword counts.
        assertEquals(Integer.valueOf(3), report.getTotalCount());
        assertEquals(Integer.valueOf(1), report.getCheckExpiredCount());
        assertEquals(Integer.valueOf(0), report.getCheckPermanentCount());
        assertEquals(Integer.valueOf(1), report.getPeriodCount());
        assertEquals(Integer.valueOf(1), report.getSrcAnyopenCriticalCount());
        assertEquals(Integer.valueOf(1), report.getSecurityCount());
        assertEquals(Integer.valueOf(1), report.getAnyopenCount());
        // The points are compared with a delta of 0.0, so they must equal these two-decimal values
        // exactly.
        assertEquals(13.33, report.getPeriodPoint(), 0.0);
        assertEquals(20.0, report.getSafetyPoint(), 0.0);
        assertEquals(86.66, report.getResult(), 0.0);

        // The single-rule form scores r1 on its own, and its result differs from the three-rule
        // report.
        assertEquals(80.0, FirewallRuleAnalysisResultReportVo.madeBy("r1", map.get("r1")).getResult(), 0.0);
    }

    @Test
    public void countResultsSumsFlaggedAttributes() {
        FirewallRuleAnalysisInfoVo info = new FirewallRuleAnalysisInfoVo();
        // Each attribute below is passed a flag; on r3, NORENEW is the only one passed false.
        info.getResults().add(new FirewallRuleAnalysisResultInfoVo("r1", RuleAnalysisAttributes.ATTRIBUTE_CHECK_NOTFOUND, true, ""));
        info.getResults().add(new FirewallRuleAnalysisResultInfoVo("r2", RuleAnalysisAttributes.ATTRIBUTE_CHECK_NOTMATCH, true, ""));
        FirewallRuleAnalysisResultInfoVo r3 = new FirewallRuleAnalysisResultInfoVo("r3", RuleAnalysisAttributes.ATTRIBUTE_CHECK_WIDEGROUPING, true, "");
        r3.addResultAttribute(RuleAnalysisAttributes.ATTRIBUTE_CHECK_DURATION_SHORT, true, "");
        r3.addResultAttribute(RuleAnalysisAttributes.ATTRIBUTE_CHECK_NORENEW, false, "");
        info.getResults().add(r3);

        info.countResults();

        // One rule is not matched and one was applied without a request; r3's flagged attributes
        // give the two partitional matches.
        assertEquals(1, info.getNotMatchedRuleCount());
        assertEquals(1, info.getAppliedwithoutRequestRuleCount());
        assertEquals(2, info.getPartitionalMatchedRuleCount());
        assertEquals(0, info.getNotReflectExtensionRuleCount());
        // partitional 2 (object add counted there only) + risk period 1 + not reflected 0
        assertEquals(3, info.getRiskRuleCount());
    }
}
