/*
 * After load, a service name resolves to its port through getPortWithProtocols, and a
 * protocol/name key such as udp/domain resolves through getPort.
 */
package com.lansabex.wallbrain.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServiceNameMapTest {

    @Test
    public void loadsServicePorts() {
        ServiceNameMap.load();
        assertEquals("80", ServiceNameMap.getPortWithProtocols("HTTP"));
        assertEquals("53", ServiceNameMap.getPort("udp/domain"));
    }
}
