/*
 * domainRegExp turns an LDAP DC list into a dotted domain and must keep a hyphen inside a
 * component.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DomainUserProviderInfoVoTest {

	@Test
	public void hyphenatedLdapDomainKeepsItsHyphen() {
		assertEquals("my-corp.com", new DomainUserProviderInfoVo().domainRegExp("DC=my-corp, DC=com"));
	}
}
