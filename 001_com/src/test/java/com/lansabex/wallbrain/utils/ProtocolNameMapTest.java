/*
 * load must run before lookups; an uppercase name finds its number, and a number returns its
 * lowercase name.
 */
package com.lansabex.wallbrain.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProtocolNameMapTest {

    @Test
    public void loadsProtocolNumbers() {
        ProtocolNameMap.load();
        assertEquals("6", ProtocolNameMap.getNumber("TCP"));
        assertEquals("udp", ProtocolNameMap.getName("17"));
    }
}
