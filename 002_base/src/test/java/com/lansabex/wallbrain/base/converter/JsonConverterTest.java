package com.lansabex.wallbrain.base.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lansabex.wallbrain.base.RuleSetGroupInfoVo;
import com.lansabex.wallbrain.base.RuleSetInfoVo;
import com.lansabex.wallbrain.base.builder.RuleSetGroupInfoBuilder;

import java.nio.charset.StandardCharsets;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * Round-trips one rule set group through both JSON forms JsonConverter writes: a string and UTF-8
 * bytes. The loop pairs the string with getObjectMapper(true) and the bytes with
 * getObjectMapper(false), so each writer is checked against that one reader only. The checks cover
 * the fields the builder set, including the expire time.
 */
public class JsonConverterTest {

    @Test
    public void ruleSetGroupSurvivesBothMappers() throws Exception {
        RuleSetGroupInfoVo group = RuleSetGroupInfoBuilder.create().setFirewallName("fw1").setMisId("MIS-1")
                .setStartDateTime(new DateTime(2024, 1, 1, 0, 0)).setExpireDay("20241231")
                .addRule("192.0.2.1", "198.51.100.1", "443").build();
        // The expected expire time is taken from the built group, not from the text 20241231. The
        // check therefore holds whatever time zone or time of day the builder applies.
        long expire = group.getFirstRuleSetInfoVo().getExpireDateTime().getMillis();

        String fieldJson = JsonConverter.convertObjectToJsonString(group);
        String getterJson = new String(JsonConverter.convertObjectToJsonBytes(group), StandardCharsets.UTF_8);
        ObjectMapper[] readers = {JsonConverter.getObjectMapper(true), JsonConverter.getObjectMapper(false)};
        String[] jsons = {fieldJson, getterJson};
        for (int i = 0; i < jsons.length; i++) {
            // A malformed document would make readValue throw; hasError covers an error state
            // carried inside a group that parsed.
            RuleSetGroupInfoVo back = readers[i].readValue(jsons[i], RuleSetGroupInfoVo.class);
            assertFalse(jsons[i], back.hasError());
            RuleSetInfoVo ruleSet = back.getFirstRuleSetInfoVo();
            assertEquals("MIS-1", ruleSet.getMisId());
            // The builder's firewall name comes back as the rule set's firewall id.
            assertEquals("fw1", ruleSet.getFirewallId());
            assertEquals(expire, ruleSet.getExpireDateTime().getMillis());
            assertEquals("198.51.100.1", ruleSet.getRuleInfoVos().get(0).getDstAddr());
            assertEquals("443", ruleSet.getRuleInfoVos().get(0).getDstPort());
        }
    }
}
