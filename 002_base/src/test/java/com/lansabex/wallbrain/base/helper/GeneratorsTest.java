package com.lansabex.wallbrain.base.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Checks the formats of the sample ids from MisIdGenerator and KeyGenerator, and the per-class
 * counters and encoded strings that UniqueIdGenerator returns.
 */
public class GeneratorsTest {

    @Test
    public void idFormats() {
        String misId = MisIdGenerator.generateSampleMisId();
        // Expected form: a prefix, fourteen digits and four lower-case hex characters. Two calls
        // in a row must give different ids.
        assertTrue(misId, misId.matches("TESTEP-\\d{14}[0-9a-f]{4}"));
        assertNotEquals(misId, MisIdGenerator.generateSampleMisId());
        assertTrue(MisIdGenerator.isTestEpid(misId));
        assertFalse(MisIdGenerator.isTestEpid("EP-1"));

        String key = KeyGenerator.generateSampleMisId();
        assertTrue(key, key.matches("KEY-\\d{14}[0-9a-f]{4}"));
        assertTrue(KeyGenerator.isTestEpid(key));
        // isTestEpid accepts only this generator's own prefix, so the MIS generator's prefix is
        // rejected.
        assertFalse(KeyGenerator.isTestEpid("TESTEP-1"));
    }

    @Test
    public void uniqueStringsUseTheCodeAlphabet() {
        long first = UniqueIdGenerator.getUniqueValue(GeneratorsTest.class);
        // Counting is per class key: the next call with the same class returns exactly one more.
        assertEquals(first + 1, UniqueIdGenerator.getUniqueValue(GeneratorsTest.class));

        String a = UniqueIdGenerator.getUniqueString(String.class);
        String b = UniqueIdGenerator.getUniqueString(String.class);
        assertTrue(a, a.matches("[1-9A-HJ-NP-Y]{4}"));
        assertNotEquals(a, b);
        assertTrue(UniqueIdGenerator.getUniqueString(String.class, 7).matches("[1-9A-HJ-NP-Y]{7}"));
        Set<String> longIds = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            longIds.add(UniqueIdGenerator.getUniqueString(String.class, 13));
        }
        // Three thirteen-character strings drawn in a row must all differ.
        assertEquals(3, longIds.size());
        // A requested length of one is refused with IllegalArgumentException.
        try {
            UniqueIdGenerator.getUniqueString(String.class, 1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
