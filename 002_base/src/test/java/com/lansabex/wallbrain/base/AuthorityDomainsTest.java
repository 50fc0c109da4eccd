/*
 * Checks that authority domain lists widen with the role: admin has 17 entries, superadmin 24 and
 * system admin 29, each containing the one below. Role names match regardless of letter case.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AuthorityDomainsTest {

    @Test
    public void listsWidenWithTheRole() {
        List<String> admin = Arrays.asList(AuthorityDomains.listsByUserRole("ROLE_ADMIN"));
        List<String> sup = Arrays.asList(AuthorityDomains.listsByUserRole("role_superadmin"));
        List<String> system = Arrays.asList(AuthorityDomains.listsByUserRole("ROLE_SYSTEMADMIN"));

        assertEquals(17, admin.size());
        assertEquals(24, sup.size());
        assertEquals(29, system.size());
        assertTrue(admin.contains("workGroups") && !admin.contains("domains"));
        assertTrue(sup.contains("domains") && !sup.contains("notices"));
        assertTrue(system.contains("notices") && system.containsAll(sup) && sup.containsAll(admin));
        // level-5 domains belong to no role
        assertFalse(system.contains("notAllow") || system.contains("provisionRuleViews"));
        // The viewer authorities number 9, and findBy("domain") returns the DOMAINS constant.
        assertEquals(9, AuthorityDomains.toViewerAuthorities().size());
        assertEquals(AuthorityDomains.DOMAINS, AuthorityDomains.findBy("domain"));
    }
}
