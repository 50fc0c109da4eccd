package com.lansabex.wallbrain.base.helper;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * Fixes the map that CommonCodeLoader.commonCodeAllMap returns: its outer keys in iteration order,
 * and sample inner entries that map a constant name to its code value.
 */
public class CommonCodeLoaderTest {

    @Test
    @SuppressWarnings("unchecked")
    public void mapsEachCodeEnumByUncapitalisedName() {
        Map<String, Object> codes = CommonCodeLoader.commonCodeAllMap();

        // Comparing as a list makes the order part of the contract. Adding, removing or reordering
        // a code group changes this expected list.
        assertEquals(Arrays.asList("adminSettingCodes", "authorityDomains", "userTypes", "rulePriorities",
                "ruleStatusCodes", "ruleUserTypes", "ruleRequestTypes", "ruleMethods", "ruleActions", "ruleProtocols",
                "errorCodes", "changeHistoryCodes", "changeHistoryObjectNames", "firewallVendors", "firewallOptions"),
                new ArrayList<>(codes.keySet()));
        // Inner maps are keyed by the constant's name and hold its code string, e.g. ACTION_ALLOW
        // to allow.
        assertEquals("allow", ((Map<String, Object>) codes.get("ruleActions")).get("ACTION_ALLOW"));
        assertEquals("Paloalto", ((Map<String, Object>) codes.get("firewallVendors")).get("TYPE_VENDOR_PALOALTO"));
        assertEquals("adminUsers", ((Map<String, Object>) codes.get("authorityDomains")).get("ADMINUSERS"));
    }
}
