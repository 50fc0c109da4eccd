/*
 * Checks lookups on RuleAttrAlias, the OID prefixes that NetworkOidCodes recognizes, and how
 * FwSessionStatusCodes maps status text.
 */
package com.lansabex.wallbrain.base.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RuleAttrAliasTest {

    @Test
    public void aliasesResolveToTheirAttribute() {
        // Aliases match regardless of case and resolve to their attribute name, and an unknown
        // alias returns the given fallback.
        assertEquals("srcAddr", RuleAttrAlias.getAttr("sourceAddress", "x"));
        assertEquals("dstAddr", RuleAttrAlias.getAttr("DESTADDRESS", "x"));
        assertEquals("firewall", RuleAttrAlias.getAttr("firewallId", "x"));
        assertEquals("x", RuleAttrAlias.getAttr("nothing", "x"));
        // getCode also ignores case and returns the alias constant itself.
        assertEquals(RuleAttrAlias.dstAddress, RuleAttrAlias.getCode("dstaddress"));
        assertTrue(RuleAttrAlias.srcAddr.isRuleAddressType());
        // The address-type flag belongs to the attribute constant, not to its alias: srcAddr has
        // it and srcAddress does not.
        assertFalse(RuleAttrAlias.srcAddress.isRuleAddressType());
        assertTrue(RuleAttrAlias.expireDateTime.isDateTimeType());
        assertTrue(RuleAttrAlias.DISCOVERED_SRC_ZONE.isAttrAboutZone() && RuleAttrAlias.srcZone.isAttrAboutZone());
        // equalsName compares constant names without regard to case, while isOf does not accept
        // RULEID for ruleId.
        assertTrue(RuleAttrAlias.ruleId.equalsName("RULEID") && !RuleAttrAlias.ruleId.isOf("RULEID"));
    }

    @Test
    public void oidTypeFromKeyPrefix() {
        // The type comes from the OID prefix, and the trailing digits after the prefix may vary.
        assertEquals("INTERNALZONE", NetworkOidCodes.checkOidType(".1.3.6.1.2.1.4.21.1.1.192.0.2.0"));
        assertEquals("MASKBIT", NetworkOidCodes.checkOidType(".1.3.6.1.2.1.4.21.1.11.192.0.2.0"));
        assertEquals("NEXTHOP", NetworkOidCodes.checkOidType(".1.3.6.1.2.1.4.21.1.7.192.0.2.0"));
        assertEquals("ROUTINGTABLE", NetworkOidCodes.checkOidType(".1.3.6.1.2.1.4.21.1.5.192.0.2.0"));
        assertEquals("HOSTNAME", NetworkOidCodes.checkOidType(".1.3.6.1.2.1.1.5.0"));
        assertEquals("SECUIZONE", NetworkOidCodes.checkOidType(".1.3.6.1.4.1.9560.1.10.2.2.1.3.4"));
        // An OID with no known prefix gives null.
        assertNull(NetworkOidCodes.checkOidType(".1.3.6.1.2.1.1.1.0"));
    }

    @Test
    public void unknownSessionStatusIsAnError() {
        assertEquals(FwSessionStatusCodes.ALLOWED, FwSessionStatusCodes.getCode("ALLOWED"));
        // Null and unknown status text both map to ERROR instead of throwing.
        assertEquals(FwSessionStatusCodes.ERROR, FwSessionStatusCodes.getCode(null));
        assertEquals(FwSessionStatusCodes.ERROR, FwSessionStatusCodes.getCode("timeout"));
    }
}
