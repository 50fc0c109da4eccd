/*
 * Checks how FirewallZoneDiscoveryResult.remap fills in source and destination zones that were
 * found as unknown or any. Each case builds a result from a zone pair, remaps it in place and
 * compares the printed pair.
 */
package com.lansabex.wallbrain.base;

import static com.lansabex.wallbrain.base.FirewallZoneTypes.ANY;
import static com.lansabex.wallbrain.base.FirewallZoneTypes.DMZ;
import static com.lansabex.wallbrain.base.FirewallZoneTypes.EXTERNAL;
import static com.lansabex.wallbrain.base.FirewallZoneTypes.INTERNAL;
import static com.lansabex.wallbrain.base.FirewallZoneTypes.UNKNOWN;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FirewallZoneDiscoveryResultTest {

    /**
     * Builds the result through valueOf, runs remap on it and prints the two zones as
     * source>destination, so each assertion compares a single string.
     */
    private static String remap(FirewallZoneTypes src, FirewallZoneTypes dst, boolean keepUnknown) {
        FirewallZoneDiscoveryResult result = FirewallZoneDiscoveryResult.valueOf(src, dst);
        result.remap(keepUnknown);
        return result.getSrcZone() + ">" + result.getDstZone();
    }

    @Test
    public void remapResolvesUnknownThenAny() {
        assertEquals("internal>external", remap(UNKNOWN, EXTERNAL, false));
        assertEquals("external>internal", remap(UNKNOWN, INTERNAL, false));
        assertEquals("internal>external", remap(INTERNAL, UNKNOWN, false));
        assertEquals("external>dmz", remap(UNKNOWN, DMZ, false));
        // An any destination facing an unknown source resolves to internal, and the source then
        // becomes external.
        assertEquals("external>internal", remap(UNKNOWN, ANY, false));
        assertEquals("internal>external", remap(ANY, ANY, false));
        assertEquals("dmz>internal", remap(DMZ, ANY, false));
        // With keepUnknown set, the unknown source is left as it is, but the any destination is
        // still resolved to internal.
        assertEquals("unknown>internal", remap(UNKNOWN, ANY, true));
    }
}
