package com.lansabex.wallbrain.base.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

/**
 * Checks query-string parsing and the typed getters of UrlHelper. It also checks the JVM proxy
 * properties that SystemProxyConfigurer sets from a URL.
 */
public class UrlHelperTest {

    @Test
    public void splitQueryAndTypedGetters() {
        // The query covers a repeated key, a percent-encoded space, a key with no '=', a
        // non-numeric value and an empty value.
        String query = "a=1&a=2&name=x%20y&flag&n=12&bad=z&e=";
        Map<String, List<String>> split = UrlHelper.splitQuery(query);

        // Keys keep the order of first appearance, with duplicates removed.
        assertEquals(Arrays.asList("a", "name", "flag", "n", "bad", "e"), UrlHelper.getQueryKeys(query));
        assertEquals(Arrays.asList("1", "2"), split.get("a"));
        // A key without '=' maps to a list holding one null. For e= with an empty value,
        // getQueryValue also returns null.
        assertEquals(Arrays.asList((String) null), split.get("flag"));
        assertEquals("x y", UrlHelper.getQueryValue(query, "name"));
        assertNull(UrlHelper.getQueryValue(query, "e"));
        assertEquals(12, UrlHelper.getQueryValueInteger(query, "n", -1));
        // The default comes back both for a value that is not an integer and for a key that is
        // absent.
        assertEquals(-1, UrlHelper.getQueryValueInteger(query, "bad", -1));
        assertEquals(-1, UrlHelper.getQueryValueInteger(query, "missing", -1));
        // TRUE and 1 both count as true. yes does not, so the default false is returned for it.
        assertTrue(UrlHelper.getQueryValueBoolean("on=TRUE&one=1", "on", false));
        assertTrue(UrlHelper.getQueryValueBoolean("on=TRUE&one=1", "one", false));
        assertFalse(UrlHelper.getQueryValueBoolean("off=yes", "off", false));
        // A URL containing a space cannot be parsed, and uriValueOf returns null rather than
        // throwing.
        assertNull(UrlHelper.uriValueOf("http://bad host"));
    }

    @Test
    public void proxyConfigurerSetsBothSchemes() {
        // apply changes JVM-wide properties that other tests would see, so they are copied here
        // and restored in finally.
        Properties saved = (Properties) System.getProperties().clone();
        try {
            SystemProxyConfigurer.apply("http://127.0.0.1:3128");
            assertEquals("127.0.0.1", System.getProperty("https.proxyHost"));
            assertEquals("3128", System.getProperty("http.proxyPort"));
            // With no port in the URL, 80 is used.
            SystemProxyConfigurer.apply("http://localhost");
            assertEquals("80", System.getProperty("https.proxyPort"));
            try {
                // An empty URL is refused with IllegalArgumentException.
                SystemProxyConfigurer.apply("");
                fail();
            } catch (IllegalArgumentException expected) {
            }
        } finally {
            System.setProperties(saved);
        }
    }
}
