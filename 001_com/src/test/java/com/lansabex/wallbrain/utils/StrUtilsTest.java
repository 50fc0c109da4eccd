/*
 * Pins StrUtils helpers for version parsing, regex match collection, placeholder substitution and
 * HTML unescaping or escaping.
 */
package com.lansabex.wallbrain.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.common.collect.ImmutableMap;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class StrUtilsTest {

    @Test
    public void versionNumbers() {
        assertArrayEquals(new int[] {13, 1, 1}, StrUtils.getVersionNumbers("13.1.1"));
        // A missing part is padded with 0, so 5.2 gives 5, 2, 0; a non-numeric suffix is rejected
        // with IllegalArgumentException.
        assertArrayEquals(new int[] {5, 2, 0}, StrUtils.getVersionNumbers("5.2"));
        try {
            StrUtils.getVersionNumbers("5.2-beta");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void matchStrings() {
        assertEquals(Collections.singletonList("x"),
                StrUtils.findMatchStrings("/services/erp/service=x/v1/tasks/*", "(?<=service=)(.*?)(?=/)"));
        assertEquals(Arrays.asList("1", "22"), StrUtils.findMatchStrings("a1b22c", "\\d+"));
        // No match gives an empty list, not null.
        assertEquals(Collections.emptyList(), StrUtils.findMatchStrings(" ", "\\d+"));
        // A placeholder with no map entry stays as written; the strSubstitute variant called with
        // true throws for it instead.
        assertEquals("host=h, port=${p}",
                StrUtils.strSubstitue("host=${h}, port=${p}", ImmutableMap.of("${h}", "h"), "\\$\\{\\w+\\}"));
        try {
            StrUtils.strSubstitute("${h}${p}", ImmutableMap.of("${h}", "h"), "\\$\\{\\w+\\}", true);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void unescape() {
        // Double-escaped text is unescaped twice over, so &amp;lt; ends as <.
        assertEquals("<b>", StrUtils.unescapeAll("&amp;lt;b&amp;gt;"));
        // safeComment strips tags even when they were escaped twice, and the result has a single
        // space between the words.
        assertEquals("hi there", StrUtils.safeComment("<b>hi</b>\n&amp;lt;i&amp;gt; there", 100));
        // The ampersand is escaped, but the <br/> put in for the newline is not.
        assertEquals("R&amp;D<br/>team", StrUtils.toHtmlNewLine("R&D\nteam"));
    }
}
