package com.lansabex.wallbrain.base.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lansabex.wallbrain.base.RuleSetInfoVo;

import net.sf.json.JSONObject;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * Checks how RuleSetInfoLoader.fromJson maps a JSON request onto a rule set, with and without an
 * admission date.
 */
public class RuleSetInfoLoaderTest {

    @Test
    public void ruleSetFromJsonWithAndWithoutAdmissionDate() {
        // Keys are unquoted and strings single-quoted, a form JSONObject.fromObject accepts.
        JSONObject json = JSONObject.fromObject("{expireDate:'2030-12-31', startDate:'2030-01-01', firewall:'fw1',"
                + " requester:'<kim>', comment:'web open', misId:'M1'}");

        DateTime before = DateTime.now();
        RuleSetInfoVo ruleSet = RuleSetInfoLoader.fromJson(json);
        assertEquals("fw1", ruleSet.getFirewallId());
        // Dates are read as midnight of the given day.
        assertEquals(new DateTime(2030, 12, 31, 0, 0), ruleSet.getExpireDateTime());
        // The requester's angle brackets come back as HTML entities.
        assertEquals("&lt;kim&gt;", ruleSet.getRequestUserId());
        // With no admissionDate, the admission time is no earlier than the moment before the call,
        // so it defaults to the current time.
        assertFalse(ruleSet.getAdmissionDateTime().isBefore(before));

        // put changes the same object, so the second call sees every earlier key plus
        // admissionDate.
        json.put("admissionDate", "2029-06-01");
        assertEquals(new DateTime(2029, 6, 1, 0, 0), RuleSetInfoLoader.fromJson(json).getAdmissionDateTime());
    }
}
