/*
 * ConsoleUtils.exit with a non-zero status throws RuntimeConsoleExistException carrying that
 * status instead of ending the JVM, so the test can catch it.
 */
package net.lansabex.wallbrain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ConsoleUtilsTest {

    @Test
    public void nonZeroExitIsThrownWithItsStatus() {
        try {
            ConsoleUtils.exit(3);
            fail();
        } catch (ConsoleUtils.RuntimeConsoleExistException e) {
            assertEquals(3, e.status);
        }
    }
}
