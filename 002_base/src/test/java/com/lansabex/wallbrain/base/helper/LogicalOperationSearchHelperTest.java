package com.lansabex.wallbrain.base.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Checks the text that logicalOperationSearchConverter returns for negated IP ranges and for a
 * port expression that mixes AND and OR.
 */
public class LogicalOperationSearchHelperTest {

	private final LogicalOperationSearchHelper helper = new LogicalOperationSearchHelper();

	private String ip(String expression) {
		return helper.logicalOperationSearchConverter(LogicalOperationSearchHelper.IpType, expression);
	}

	@Test
	public void negatedAddressesCoverTheRestOfTheSpace() {
		assertEquals("0.0.0.0-100.0.0.0,200.0.0.2-255.255.255.255", ip("!100.0.0.1-200.0.0.1"));
		assertEquals("0.0.0.0-10.0.0.4", ip("!10.0.0.5-255.255.255.255"));
		assertEquals("0.0.0.0-10.0.0.0,10.0.0.2-255.255.255.255", ip("!10.0.0.1-10.0.0.1"));
		assertEquals("0.0.0.1-255.255.255.255", ip("!0.0.0.0"));
		assertEquals("0.0.0.0-255.255.255.254", ip("!255.255.255.255"));
		assertEquals("", ip("!0.0.0.0-255.255.255.255"));
	}

	@Test
	public void portGroupAndValueBeforeTwoGroups() {
		// The expected text keeps 80 and 81 from the first group and drops the bare range 80-81
		// and the group 1-100 OR 40-60. It lists 50-60,55 twice. Any change to how AND and OR
		// combine port terms changes this string.
		assertEquals("80,81,50-60,55,50-60,55", helper.logicalOperationSearchConverter(LogicalOperationSearchHelper.PortType,
				"(80 OR 81) AND 80-81 OR (1-100 OR 40-60) AND (50-60 OR 55)"));
	}
}
