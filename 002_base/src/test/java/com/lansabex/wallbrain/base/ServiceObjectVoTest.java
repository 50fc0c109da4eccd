package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ServiceObjectVoTest {

	@Test
	public void unknownProtocolIsRefused() {
		assertEquals("TCP_80", ServiceObjectVo.toServiceObjectVoList("n", "tcp", "80").get(0).getName());
		try {
			ServiceObjectVo.toServiceObjectVoList("n", "xyz", "80");
			fail("xyz accepted");
		} catch (IllegalArgumentException e) {
			assertEquals("invalid-protocol : xyz", e.getMessage());
		}
	}
}
