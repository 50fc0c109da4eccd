package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Run by maven-failsafe after package, with the built jar on the class path.
 */
public class WallbrainVersionIT {

    @Test
    public void readsManifestOfBuiltJar() {
        assertTrue(WallbrainVersion.class.getResource("WallbrainVersion.class").toString().startsWith("jar:"));
        String tag = WallbrainVersion.buildTime();
        assertTrue(tag, tag.matches("\\d{12}"));
        // Implementation-Version (the project version) joined with the time tag
        String version = WallbrainVersion.get();
        assertTrue(version, version.matches("\\d+\\.\\d+\\.\\d+.*\\." + tag));
        assertEquals(tag, WallbrainVersion.getBuildRevision());
    }
}
