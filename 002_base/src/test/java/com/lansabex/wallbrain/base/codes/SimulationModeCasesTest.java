/*
 * Checks that each SimulationModeCases constant's getCode returns the constant itself, and that
 * the allow text looks up SESSION_LOG_ALLOW.
 */
package com.lansabex.wallbrain.base.codes;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SimulationModeCasesTest {

	@Test
	public void getCodeReturnsTheConstant() {
		for (SimulationModeCases code : SimulationModeCases.values()) {
			assertSame(code, code.getCode());
		}
		assertSame(SimulationModeCases.SESSION_LOG_ALLOW, SimulationModeCases.getCode("allow").getCode());
	}
}
