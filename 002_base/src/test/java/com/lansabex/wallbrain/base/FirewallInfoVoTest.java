package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;

import com.lansabex.wallbrain.base.converter.JsonConverter;

import org.junit.Test;

public class FirewallInfoVoTest {

    @Test
    public void uriWithOptionsRoundTripsThroughJson() throws Exception {
        FirewallInfoVo firewall = new FirewallInfoVo("fw1",
                FirewallInfoVo.uriValueOf("https://admin:pw@127.0.0.1:8443/vdom1?wallbrain.fw.top_policy_id=7"));
        FirewallInfoVo copy = FirewallInfoVo.valueOfJsonText(JsonConverter.convertObjectToJsonString(firewall));

        assertEquals("127.0.0.1", copy.getFirewallInetAddress());
        assertEquals("8443", copy.getFirewallPort());
        assertEquals("admin", copy.getFwUserId());
        assertEquals("vdom1", copy.getVdomName());
        assertEquals("7", copy.getOptionSetting(FirewallOptionSettings.DefaultTopPolicyId, null));
        assertEquals(firewall.getOptionSettings(), copy.getOptionSettings());
    }
}
