package com.lansabex.wallbrain.base.helper;

import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

public class KeyGenerator {

    private static final AtomicInteger seed = new AtomicInteger();
    public static final String TestKeyPrefix = "KEY-";

    public static String generateSampleMisId() {
        // "hh" is the 12-hour field, so 09:00 and 21:00 print alike. The hex counter of at least
        // four digits separates keys within one JVM.
        return TestKeyPrefix + DateTime.now().toString("yyyyMMddhhmmss") + String.format("%04x", seed.incrementAndGet());
    }

    public static boolean isTestEpid(String misId) {
        if (misId.startsWith(TestKeyPrefix)) return true;
        return false;
    }
}
