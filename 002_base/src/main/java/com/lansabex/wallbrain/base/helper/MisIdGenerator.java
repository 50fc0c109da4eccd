package com.lansabex.wallbrain.base.helper;

import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

public class MisIdGenerator {

    private static final AtomicInteger seed = new AtomicInteger();
    public static final String TestMisIdPrefix = "TESTEP";

    public static String generateSampleMisId() {
        // "HH" is the 24-hour field, so ids sort in time order. The hex counter separates ids
        // within one JVM.
        return TestMisIdPrefix + "-" + DateTime.now().toString("yyyyMMddHHmmss") + String.format("%04x", seed.incrementAndGet());
    }

    public static boolean isTestEpid(String misId) {
        // The check does not include the hyphen, so any id starting "TESTEP" counts. A null id
        // throws.
        return misId.startsWith(TestMisIdPrefix);
    }
}
