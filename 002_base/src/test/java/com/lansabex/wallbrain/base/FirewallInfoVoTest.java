/*
 * Checks how FirewallInfoVo takes its connection settings from a URI. The user info, host, port
 * and path give the credentials, address, port and vdom, and the query parameters become option
 * settings. The values must survive a JSON round trip and a rebuild from toTargetUrl.
 */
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
        // The query key wallbrain.fw.top_policy_id fills the DefaultTopPolicyId option.
        assertEquals("7", copy.getOptionSetting(FirewallOptionSettings.DefaultTopPolicyId, null));
        assertEquals(firewall.getOptionSettings(), copy.getOptionSettings());
    }

    @Test
    public void uriKeepsPasswordColonsAndTheGivenVendor() {
        FirewallInfoVo firewall = new FirewallInfoVo("fw1", FirewallVendors.TYPE_VENDOR_SECUI,
                FirewallInfoVo.uriValueOf("https://admin:pa:ss@127.0.0.1?fwViewModeUserId=viewer"));
        // Only the first colon splits user from password, so pa:ss stays whole.
        assertEquals("admin", firewall.getFwUserId());
        assertEquals("pa:ss", firewall.getFwPwd());
        assertEquals(FirewallVendors.TYPE_VENDOR_SECUI.getCodeName(), firewall.getFirewallVendor());

        // The vendor given to the constructor must survive the trip through toTargetUrl.
        FirewallInfoVo copy = new FirewallInfoVo("fw1", FirewallInfoVo.uriValueOf(firewall.toTargetUrl()));
        assertEquals("pa:ss", copy.getFwPwd());
        assertEquals(FirewallVendors.TYPE_VENDOR_SECUI.getCodeName(), copy.getFirewallVendor());
    }
}
