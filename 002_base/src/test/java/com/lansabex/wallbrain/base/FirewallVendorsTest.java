/*
 * Pins how FirewallVendors gates the ID-based feature by vendor and firmware version, how vendor
 * codes are looked up, and which FirewallOptions sets enable rule optimisation.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Sets;

import org.junit.Test;

public class FirewallVendorsTest {

    @Test
    public void idBasedFeatureFollowsVendorMinimumVersion() {
        // Fortinet needs 5.2 and Paloalto 7.0; a leading v and trailing build text do not stop the
        // version from being read.
        assertFalse(FirewallVendors.isSupportFeatureIDBased("Fortinet", "5.0"));
        assertTrue(FirewallVendors.isSupportFeatureIDBased("Fortinet", "5.2"));
        assertTrue(FirewallVendors.isSupportFeatureIDBased("Fortinet", "v6.0.4 build0231"));
        assertTrue(FirewallVendors.isSupportFeatureIDBased("Paloalto", "7.0"));
        assertFalse(FirewallVendors.isSupportFeatureIDBased("Paloalto", "6.1.3"));
        // Secui passes at 4.3.1 but not at 4.2, and an empty version fails.
        assertTrue(FirewallVendors.isSupportFeatureIDBased("Secui", "4.3.1"));
        assertFalse(FirewallVendors.isSupportFeatureIDBased("Secui", "4.2"));
        assertFalse(FirewallVendors.isSupportFeatureIDBased("Secui", ""));
        // only the exact code name selects a vendor; other vendors never qualify
        assertFalse(FirewallVendors.isSupportFeatureIDBased("fortinet", "6.0"));
        assertFalse(FirewallVendors.isSupportFeatureIDBased("Cisco", "9.9"));

        // An unknown name falls back to the stub vendor, unless false is passed, which gives null.
        assertEquals(FirewallVendors.TYPE_VENDOR_STUB, FirewallVendors.getCode("nothing"));
        assertEquals(null, FirewallVendors.getCode("nothing", false));
        assertTrue(FirewallVendors.isPublicCloudFirewallVendor("Amazon"));
    }

    @Test
    public void versionsCompareByPartNotByDigits() {
        // Parts compare as numbers, so 6.1.10 is below 7.0 and 10.0 above it, where a text
        // comparison would rank 10.0 first.
        assertFalse(FirewallVendors.isSupportFeatureIDBased("Paloalto", "6.1.10"));
        assertFalse(FirewallVendors.isSupportFeatureIDBased("Fortinet", "5.1.12"));
        assertTrue(FirewallVendors.isSupportFeatureIDBased("Paloalto", "10.0"));
        // a later patch of the minimum base passes the patch minimum 4.2.6.81297
        assertTrue(FirewallVendors.isSupportFeatureIDBased("Secui", "4.3.1 patch 4.3.1.5"));
    }

    @Test
    public void optionsEnableOptimisationOnlyWithMergeOptions() {
        // noOptimization leaves optimisation off and firstLevelOptimization turns it on, while
        // allOptimization holds four options.
        assertFalse(FirewallOptions.isEnableRuleOptimation(FirewallOptions.noOptimization()));
        assertTrue(FirewallOptions.isEnableRuleOptimation(FirewallOptions.firstLevelOptimization()));
        assertEquals(4, FirewallOptions.allOptimization().size());
        // A set holding only optionMergeInDay does not enable optimisation.
        assertFalse(FirewallOptions.isEnableRuleOptimation(Sets.newHashSet(FirewallOptions.optionMergeInDay)));
        assertTrue(FirewallOptions.optionMergeReuseRule.isEnabled(FirewallOptions.secondLevelOptimization()));
        // equalsName(null) returns false rather than throwing.
        assertFalse(FirewallOptions.optionMergeReuseRule.equalsName(null));
    }
}
