/*
 * Covers how NAT table rows become NatRuleInfoVo objects and how those expand into plain
 * RuleInfoVo rules before and after translation. It also checks NatInfoBuilder assembling a named
 * NAT with its change types. Row parsing is followed from type text through column order, and
 * expansion is checked for both a single mapping and a cross product.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.builder.NatInfoBuilder;

import java.util.List;

import org.junit.Test;

public class NatRuleInfoVoTest {

    @Test
    public void rowsBecomeNatRulesAndRules() {
        // Each row is a type followed by two addresses. The lower-case dnat_oneway is still read
        // as a destination NAT, while the unrecognized other falls back to SNAT.
        List<NatRuleInfoVo> rules = NatRuleInfoVo.getNatRuleInfoListFrom(Lists.newArrayList(
                new String[] {"SNAT_ONEWAY", "192.0.2.1", "198.51.100.1"},
                new String[] {"dnat_oneway", "198.51.100.2", "192.0.2.2"},
                new String[] {"other", "192.0.2.3", "198.51.100.3"}));

        assertEquals(3, rules.size());
        NatRuleInfoVo snat = rules.get(0);
        assertEquals(NatTypes.SNAT_ONEWAY, snat.getNatType());
        // A one-way source NAT maps only the source side and leaves the destination unmapped, and
        // its third column becomes the translated source.
        assertTrue(snat.isSnat() && snat.isSrcMapped() && !snat.isDstMapped());
        assertEquals("198.51.100.1", snat.getTranslateSrcAddrObjects().get(0).getValue());

        // DNAT_ONEWAY reads column 2 as the matched address and column 1 as the translated one
        NatRuleInfoVo dnat = rules.get(1);
        assertFalse(dnat.isSnat());
        assertEquals("192.0.2.2", dnat.getDstAddrObjects().get(0).getValue());
        assertEquals("198.51.100.2", dnat.getTranslateDstAddrObjects().get(0).getValue());
        assertEquals(NatTypes.SNAT, rules.get(2).getNatType());

        // toRuleInfoVos gives the rule as matched before translation, and translateToRuleInfoVos
        // gives it with the translated source in place.
        List<RuleInfoVo> ruleInfoVos = snat.toRuleInfoVos();
        assertEquals(1, ruleInfoVos.size());
        assertEquals("192.0.2.1", ruleInfoVos.get(0).getSrcAddr());
        assertEquals("198.51.100.1", snat.translateToRuleInfoVos().get(0).getSrcAddr());

        // one rule per source x destination x service
        NatRuleInfoVo nToM = new NatRuleInfoVo("snat",
                Lists.newArrayList(new AddressObjectVo("192.0.2.1"), new AddressObjectVo("192.0.2.2")),
                Lists.newArrayList(new AddressObjectVo("198.51.100.1")),
                Lists.newArrayList(new AddressObjectVo("203.0.113.1"), new AddressObjectVo("203.0.113.2"),
                        new AddressObjectVo("203.0.113.3")),
                Lists.newArrayList(AddressObjectVo.NEUTRAL_ADDRESS_OBJECT_VO));
        // The four lists hold 2, 1, 3 and 1 entries, so expansion gives 2 × 1 × 3 × 1 = 6. The
        // neutral object therefore counts as one entry, not zero.
        assertEquals(6, nToM.toRuleInfoVos().size());
    }

    @Test
    public void builderAttachesRulesOnBuild() {
        // The builder holds the added rule until build attaches it to the NAT. After setSecuiType,
        // the NAT reports post-change for source changes and pre-change for destination changes.
        NatInfoVo nat = NatInfoBuilder.create().setNatName("nat1").setVendor("paloalto")
                .addRule(NatTypes.DNAT, "192.0.2.1", "198.51.100.1").setSecuiType().build();

        assertEquals("nat1", nat.getName());
        assertEquals(FirewallVendors.TYPE_VENDOR_PALOALTO, nat.getFirewallVendor());
        assertEquals(NatTypes.POST_CHANGE, nat.getSrcChangeType());
        assertEquals(NatTypes.PRE_CHANGE, nat.getDstChangeType());
        assertEquals(1, nat.getNatRuleInfoVos().size());
        // Checked against the NAT's post-change source type, this DNAT rule does not count as a
        // pre-change rule.
        assertFalse(nat.getNatRuleInfoVos().get(0).isPreChangeRule(nat.getSrcChangeType(), NatTypes.POST_CHANGE));
    }
}
