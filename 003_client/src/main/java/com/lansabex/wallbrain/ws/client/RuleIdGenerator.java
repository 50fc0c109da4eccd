package com.lansabex.wallbrain.ws.client;

import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

public class RuleIdGenerator {
    private static final AtomicInteger seed = new AtomicInteger();

    public static final String TestIdPrefix="TEST-";

    public static String generateSampleRuleId() {
        // HH is the 24-hour field, so ids sort in time order. The counter is hex with at least four
        // digits, so 26 becomes 001a.
        return TestIdPrefix + DateTime.now().toString("yyyyMMddHHmmss") + String.format("%04x", seed.incrementAndGet());
    }


    public static boolean isTestRuleId(String privateRuleId) {
        if (privateRuleId.startsWith(TestIdPrefix)) {
            return true;
        }
        return false;
    }
}
