/*
 * Checks that the row built by toSecuiImport drops any-style addresses from the source and
 * destination lists, together with the comma that would have joined them.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class RuleObjectVoTest {

	@Test
	public void secuiImportSkipsAnyWithItsSeparator() {
		RuleObjectVo rule = new RuleObjectVo();
		rule.setSrcAddrObject(Arrays.asList(new AddressObjectVo("any"), new AddressObjectVo("10.0.0.1")));
		rule.setDstAddrObject(Arrays.asList(new AddressObjectVo("10.0.0.2"), new AddressObjectVo("10.0.0.3"),
				new AddressObjectVo("0.0.0.0/0")));
		String[] row = rule.toSecuiImport();
		// Index 2 holds the sources and index 4 the destinations. Both the literal any and the
		// all-zero /0 network are dropped as any.
		assertEquals("10.0.0.1", row[2]);
		assertEquals("10.0.0.2,10.0.0.3", row[4]);
	}
}
