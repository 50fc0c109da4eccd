/*
 * Builds one firewall rule with the fluent FwRuleInfoBuilder and checks two renderings of it: the
 * default export table from FwRuleInfoVoFormatter and the FwRuleInfoViewVo summary. The view is
 * checked again after the apply id, explicit schedule, applications and order have been changed.
 */
package com.lansabex.wallbrain.base.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lansabex.wallbrain.base.FwRuleInfoViewVo;
import com.lansabex.wallbrain.base.FwRuleInfoVo;
import com.lansabex.wallbrain.base.formatter.FwRuleInfoVoFormatter;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class FwRuleInfoBuilderTest {

    private static FwRuleInfoVo rule() {
        // zone applies to the side named just before or after it: trust becomes the source zone
        // and untrust the destination zone. and adds a second source address.
        return FwRuleInfoBuilder.create().zone("trust").from("192.0.2.1").and("192.0.2.2")
                .toDst("198.51.100.0/24").zone("untrust").withTCP("80").allow()
                .startDay("20240101").expireDay("20241231").assignedRuleId("R-1").orderWhere("R-0").build();
    }

    @Test
    public void formatterWritesHeaderAndOneRowPerRule() {
        List<String[]> rows = FwRuleInfoVoFormatter.toDefaultFormat(Collections.singletonList(rule()));

        // The output is a header row whose first column is group, then one row per rule, each as
        // wide as the header.
        assertEquals(2, rows.size());
        assertEquals("group", rows.get(0)[0]);
        String[] row = rows.get(1);
        assertEquals(rows.get(0).length, row.length);
        // With no group given, the row uses default. Multiple addresses are joined by a newline,
        // the service column reads TCP/any/80, and the schedule shows start - expiry.
        assertEquals("default", row[0]);
        assertEquals("trust", row[1]);
        assertEquals("192.0.2.1\n192.0.2.2", row[2]);
        assertEquals("untrust", row[3]);
        assertEquals("198.51.100.0/24", row[4]);
        assertEquals("TCP/any/80", row[5]);
        assertEquals("allow", row[6]);
        assertEquals("20240101 - 20241231", row[7]);
        // The ninth column is left null rather than set to an empty string.
        assertNull(row[8]);
    }

    @Test
    public void viewVoPicksIdsServiceAndSchedule() {
        FwRuleInfoVo rule = rule();
        FwRuleInfoViewVo view = FwRuleInfoViewVo.valueOf(rule);
        // With no apply id, the view shows the assigned id. Source addresses are joined with
        // commas and the service is shown as protocol/port.
        assertEquals("R-1", view.getRuleId());
        assertEquals("192.0.2.1,192.0.2.2", view.getSrcAddr());
        assertEquals("TCP/80", view.getService());
        // Without an explicit schedule, the interval carries only the expiry day.
        assertEquals("SC-20241231", view.getInterval());
        assertEquals("R-0", view.getRuleOrderSet());

        rule.setApplyRuleId("A-9");
        rule.setExplicitSchedule(true);
        rule.getApplications().add("ssh");
        rule.getApplications().add("web");
        rule.setOrderWhere(null);
        view = FwRuleInfoViewVo.valueOf(rule);
        // The apply id takes over the id column and the applications replace protocol/port as the
        // service. The schedule, now explicit, shows start and expiry, and a null order becomes
        // top.
        assertEquals("A-9", view.getRuleId());
        assertEquals("ssh,web", view.getService());
        assertEquals("SC-20240101-20241231", view.getInterval());
        assertEquals("top", view.getRuleOrderSet());
    }
}
