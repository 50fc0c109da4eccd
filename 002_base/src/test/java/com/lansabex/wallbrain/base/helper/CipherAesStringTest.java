package com.lansabex.wallbrain.base.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CipherAesStringTest {

    private static CipherAesString cipher(String ver) {
        return new CipherAesString(ver) {
            @Override
            public String getKey() {
                return "0123456789abcdef";
            }
        };
    }

    @Test
    public void everyVersionDecryptsTheOthers() {
        String[] versions = {"$$v0$$", "$$v1$$", "$$v2$$"};
        for (String encVer : versions) {
            String encrypted = cipher(encVer).encrypt("비밀 pass");
            assertTrue(encrypted, encrypted.startsWith(encVer));
            for (String decVer : versions) {
                assertEquals(encVer + decVer, "비밀 pass", cipher(decVer).decrypt(encrypted));
            }
        }
        // CBC versions draw a fresh IV each time; unprefixed text is read as v0
        assertNotEquals(cipher("$$v2$$").encrypt("x"), cipher("$$v2$$").encrypt("x"));
        String v0 = cipher("$$v0$$").encrypt("x");
        assertEquals("x", cipher("$$v2$$").decrypt(v0.substring(6)));
        assertEquals("x", cipher("$$v1$$").encryptValue("", "x"));
    }

    @Test
    public void failedEncryptionDoesNotReturnThePlaintext() {
        // v0 and v1 use the key bytes as they are; ten bytes is no AES key length
        assertNull(cipher("$$v1$$").encryptValue("0123456789", "secret"));
        assertNull(cipher("$$v0$$").encryptValue("0123456789", "secret"));
    }
}
