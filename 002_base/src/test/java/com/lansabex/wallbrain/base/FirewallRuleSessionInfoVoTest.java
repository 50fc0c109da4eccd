/*
 * Checks that FirewallRuleSessionInfoVo.valueOf reads three spellings of one source, destination
 * and port session into the same arrow-and-colon text with an empty protocol, and rejects
 * malformed input.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class FirewallRuleSessionInfoVoTest {

    @Test
    public void valueOfReadsEachSessionForm() {
        for (String form : new String[] {"192.0.2.1->198.51.100.1:443", "192.0.2.1->198.51.100.1/443",
                "192.0.2.1 198.51.100.1 443"}) {
            FirewallRuleSessionInfoVo vo = FirewallRuleSessionInfoVo.valueOf(form);
            assertEquals("192.0.2.1->198.51.100.1:443", vo.toStringSession());
            assertEquals("", vo.getProtocol());
        }
        // A session without a port, and four space-separated fields, must each throw
        // IllegalArgumentException with the input as its message.
        for (String bad : new String[] {"192.0.2.1->198.51.100.1", "a b c d"}) {
            try {
                FirewallRuleSessionInfoVo.valueOf(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
                assertEquals(bad, expected.getMessage());
            }
        }
    }
}
