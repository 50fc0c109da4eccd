/*
 * Encrypts with one CipherAesStringData and decrypts with a new instance, so nothing needed to
 * decrypt may live only in the first instance. The output starts with "$$v0$$", and the text after
 * those six characters differs from the input.
 */
package com.lansabex.wallbrain.utils.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CipherAesStringDataTest {

    @Test
    public void roundTrip() {
        CipherAesStringData cipher = new CipherAesStringData();
        String encrypted = cipher.encrypt("db-password");

        assertTrue(encrypted, encrypted.startsWith("$$v0$$"));
        assertNotEquals("db-password", encrypted.substring(6));
        assertEquals("db-password", new CipherAesStringData().decrypt(encrypted));
    }
}
