/*
 * Checks how ServiceObjectVo is built from name, protocol and port text, that unknown protocols
 * are refused, and how port inclusion treats any.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ServiceObjectVoTest {

	@Test
	public void unknownProtocolIsRefused() {
		// The object's name is built from the upper-cased protocol and the port, not from the name
		// argument.
		assertEquals("TCP_80", ServiceObjectVo.toServiceObjectVoList("n", "tcp", "80").get(0).getName());
		try {
			// An unknown protocol throws IllegalArgumentException, and its message names the
			// rejected text.
			ServiceObjectVo.toServiceObjectVoList("n", "xyz", "80");
			fail("xyz accepted");
		} catch (IllegalArgumentException e) {
			assertEquals("invalid-protocol : xyz", e.getMessage());
		}
	}

	@Test
	public void anyPortIsNotInsideASpecificPort() {
		ServiceObjectVo any = ServiceObjectVo.toServiceObjectVoList("n", "tcp", "any").get(0);
		ServiceObjectVo web = ServiceObjectVo.toServiceObjectVoList("n", "tcp", "80").get(0);
		// a.isIncludePort(b) asks whether a's port lies within b's. A specific port lies within
		// any, but any does not lie within a specific port.
		assertFalse(any.isIncludePort(web));
		assertTrue(web.isIncludePort(any));
	}
}
