/*
 * Checks that readBaseVersionFrom reads a version file with key: value lines from a URI string and
 * returns the build revision under BUILD_REVISION_KEY.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WallbrainVersionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsBaseVersionFile() throws Exception {
        // The file lives in a JUnit temporary folder that is removed after the test, and it is
        // passed as a file URI rather than a path.
        File file = tmp.newFile("wallbrain-base.version");
        FileUtils.writeStringToFile(file, "BUILD_REVISION: 202401021530\n", StandardCharsets.UTF_8);

        assertEquals("202401021530",
                WallbrainVersion.readBaseVersionFrom(file.toURI().toString()).get(WallbrainVersion.BUILD_REVISION_KEY));
    }
}
