package com.lansabex.wallbrain.base.helper;

import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

public class KeyGenerator {

    private static final AtomicInteger seed = new AtomicInteger();
    public static final String TestKeyPrefix = "KEY-";

    public static String generateSampleMisId() {
        // "HH" is the 24-hour field, so keys sort in time order. The hex counter of at least four
        // digits separates keys within one JVM.
        return TestKeyPrefix + DateTime.now().toString("yyyyMMddHHmmss") + String.format("%04x", seed.incrementAndGet());
    }

    public static boolean isTestEpid(String misId) {
        if (misId.startsWith(TestKeyPrefix)) return true;
        return false;
    }
}
