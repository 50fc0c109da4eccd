/*
 * Pins MaskingUtils output by example: the digits after a phone number's kept prefix become
 * asterisks while dashes stay, an email keeps its first two characters and its @ and dot, and
 * empty input stays empty.
 */
package com.lansabex.wallbrain.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MaskingUtilsTest {

    @Test
    public void masksPhoneAndEmail() {
        assertEquals("010-****-****", MaskingUtils.maskedPhone("010-1234-5678"));
        assertEquals("021*******", MaskingUtils.maskedPhone("0212345678"));
        assertEquals("(02)12******", MaskingUtils.maskedPhone("(02)12345678"));
        assertEquals("ab****@*.***", MaskingUtils.maskedEmail("abcdef@x.com"));
        assertEquals("", MaskingUtils.maskedPhone(""));
    }
}
