/*
 * Checks that AddressObjectEntity.valueOf types an address by its form: IPv4 as a single address,
 * prefix or range is V4, a dotted name is FQDN and a bare word is USER. A host inside a prefix is
 * reduced to its network address.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AddressObjectEntityTest {

    @Test
    public void addressesAreTypedByTheirForm() {
        String[][] cases = {
            {"10.0.0.1", "V4"}, {"10.0.0.0/24", "V4"}, {"10.0.0.1-10.0.0.9", "V4"},
            {"www.example.com", "FQDN"}, {"bob", "USER"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], RuleAddressTypes.valueOf(c[1]).getCodeName(),
                    AddressObjectEntity.valueOf(c[0]).getAddressType());
        }
        assertEquals("10.0.0.0/24", AddressObjectEntity.valueOf("10.0.0.7/24").toString());
    }
}
