/*
 * Pins the default names and mask conversion of AddressObjectVo, and how AddressGroupObjectVo
 * flattens nested groups into address objects.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class AddressObjectVoTest {

    @Test
    public void defaultNamesFollowTheAddressKind() {
        assertEquals("IP_192.0.2.0_24", new AddressObjectVo("192.0.2.0/24").getDefaultName());
        assertEquals("IP_192.0.2.7", new AddressObjectVo("192.0.2.7").getDefaultName());
        assertEquals("any", new AddressObjectVo("0.0.0.0/0").getDefaultName());
        assertEquals("ALL.example.com", new AddressObjectVo("*.example.com").getDefaultName());
        assertEquals("neutral", AddressObjectVo.NEUTRAL_ADDRESS_OBJECT_VO.getDefaultName());
    }

    @Test
    public void cidrMasks() {
        assertEquals("255.255.240.0", AddressObjectVo.convertCIDRtoMask("20"));
        assertEquals("0.0.0.0", AddressObjectVo.convertCIDRtoMask("0"));
        assertEquals("255.255.255.255", AddressObjectVo.convertCIDRtoMask("32"));
        assertEquals("ERROR", AddressObjectVo.convertCIDRtoMask("33"));
        assertEquals("ERROR", AddressObjectVo.convertCIDRtoMask("-1"));
        assertEquals("ERROR", AddressObjectVo.convertCIDRtoMask(""));
    }

    @Test
    public void groupComponentsFlattenNestedGroups() {
        AddressGroupObjectVo inner = new AddressGroupObjectVo("inner");
        inner.getAddressObjects().add(new AddressObjectVo("192.0.2.2"));
        inner.getAddressObjects().add(new AddressObjectVo("192.0.2.3"));
        AddressGroupObjectVo outer = new AddressGroupObjectVo("outer");
        outer.getAddressGroupObjects().add(inner);
        outer.getAddressObjects().add(new AddressObjectVo("192.0.2.1"));

        List<AddressObjectVo> components = outer.getComponents();
        assertEquals(3, components.size());
        // The group's own addresses come first, followed by those of nested groups, so index 2 is
        // the inner group's second address.
        assertEquals("192.0.2.1", components.get(0).getValue());
        assertEquals("192.0.2.3", components.get(2).getValue());
        // The group's default name is AG- plus the default name of its first component.
        assertEquals("AG-IP_192.0.2.1", outer.makeDefaultName());

        // an empty group stands for one address-less object carrying its name
        AddressGroupObjectVo empty = new AddressGroupObjectVo("empty");
        assertEquals("empty", empty.getComponents().get(0).getName());
        assertEquals(false, empty.getComponents().get(0).hasAddress());
        // With no address on its only component, the group's name falls back to AG-NONE.
        assertEquals("AG-NONE", empty.makeDefaultName());
    }
}
