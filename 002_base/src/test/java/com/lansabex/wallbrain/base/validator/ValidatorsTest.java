package com.lansabex.wallbrain.base.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.lansabex.wallbrain.base.RuleInfoVo;

import net.sf.json.JSONObject;

import org.junit.Test;

/**
 * Checks which strings the address, port, domain-name and password validators accept. It also
 * checks how RuleInfoVoValidator names the field that fails, and how it gathers bad values under
 * display labels.
 */
public class ValidatorsTest {

    @Test
    public void ipAddressFormsAndBareAddresses() {
        IpAddressValidator validator = new IpAddressValidator();
        // Accepted forms are: a single address, a CIDR prefix, a hyphen or tilde range, a range
        // whose end is only a last octet, a dotted netmask, and any in either case.
        for (String good : new String[] {"10.0.0.1", "10.0.0.0/24", "0.0.0.0/0", "10.0.0.1-10.0.0.9",
                "10.0.0.1~10.0.0.9", "192.168.1.15-9", "192.168.1.0/255.255.255.0", "any", "ANY"}) {
            assertTrue(good, validator.validate(good));
        }
        // A leading space is rejected, so callers must trim. Octets above 255, prefixes above 32,
        // three-octet forms, host names, the empty string and null all fail.
        for (String bad : new String[] {"example.com", "bob", "", " 10.0.0.3", "10.0.0.256", "10.0.0.0/33",
                "1.2.3", null}) {
            assertFalse(bad, validator.validate(bad));
        }
        // isIPv4 accepts only a full dotted address, so a bare prefix length or an empty string is
        // refused.
        assertTrue(validator.isIPv4("255.255.255.0"));
        assertFalse(validator.isIPv4("24"));
        assertFalse(validator.isIPv4(""));
    }

    @Test
    public void portsAndRanges() {
        PortValidator validator = new PortValidator();
        // 0 and 65535 are the bounds. A tilde works like a hyphen, and a range whose start exceeds
        // its end, 171-4, still passes.
        for (String good : new String[] {"80", "0", "65535", "1-1024", "1~1024", "171-4"}) {
            assertTrue(good, validator.validateSimpleRange(good));
        }
        // validateSimpleRange refuses any, while validate accepts it in any case, as the lines
        // below show.
        for (String bad : new String[] {"65536", "1-65536", "abc", "", "-", "any", null}) {
            assertFalse(bad, validator.validateSimpleRange(bad));
        }
        assertTrue(validator.validate("Any"));
        assertTrue(PortValidator.isAnyPort("ANY"));
        // validate takes one value or range, not a comma list.
        assertFalse(validator.validate("80,443"));
    }

    @Test
    public void domainNames() {
        DomainNameValidator validator = new DomainNameValidator();
        // A leading wildcard label is allowed and case is ignored. A single label with no dot
        // fails.
        for (String good : new String[] {"example.com", "www.example.com", "WWW.EXAMPLE.COM", "*.example.com"}) {
            assertTrue(good, validator.validate(good));
        }
        // Addresses containing @, underscores, and dotted numbers that are not valid addresses are
        // all refused.
        for (String bad : new String[] {"bob@corp.com", "10.0.0.256", "1.2.3", "localhost", "ex_ample.com", "",
                null}) {
            assertFalse(bad, validator.validate(bad));
        }
    }

    @Test
    public void passwordWithDoubleAtSignIsCheckedAgainstAPlainId() {
        // Both passwords contain @@. The second is refused for an id that itself contains @@ and
        // whose part before @@ appears in the password.
        assertTrue(new PasswordValidator().validate("Qw@@1357x", "kim"));
        assertFalse(new PasswordValidator().validate("Qw@@kim135", "kim@@corp"));
    }

    @Test
    public void ruleInfoAcceptedAndBadFieldNamed() {
        RuleInfoVoValidator validator = new RuleInfoVoValidator();
        RuleInfoVo rule = new RuleInfoVo("10.0.0.0/24", "www.example.com", "443", "TCP", "ALLOW");
        // A host name is accepted as the destination address of a rule.
        assertTrue(validator.validate(rule));

        // 70000 lies past the port range, so the whole rule fails.
        rule.setDstPort("70000");
        assertFalse(validator.validate(rule));
        // validateCheck checks every item of the comma list. It returns the field name if any item
        // fails and null if all pass.
        assertEquals("dstPort", validator.validateCheck("dstPort", "80, 70000"));
        assertEquals("srcAddr", validator.validateCheck("srcAddr", "10.0.0.1,10.0.0.300"));
        assertNull(validator.validateCheck("dstAddr", "10.0.0.1,10.0.1.0/24"));

        rule.setDstPort("443");
        // One bad address in a comma list is enough to fail the rule.
        rule.setSrcAddr("10.0.0.1,999.1.1.1");
        assertFalse(validator.validate(rule));
    }

    @Test
    public void addressErrorsOfOtherTypesDiscardedUnderHeaderLabels() {
        JSONObject errors = new JSONObject();
        // Errors go into the JSONObject under the label from the first map. srcAddr is typed fqdn,
        // so its value is not checked as an address and no Source entry appears. The port error is
        // stored under Port with the bad value.
        new RuleInfoVoValidator().getValidationRuleErrorAttrName(ImmutableMap.of("srcAddr", "Source", "dstPort", "Port"),
                errors, ImmutableMap.of("srcAddr", "www.example.com", "srcAddrType", "fqdn", "dstAddrType", "ipv4",
                        "dstPort", "70000"));
        assertEquals("{\"Port\":\"70000\"}", errors.toString());
    }

    @Test
    public void ruleDatesNotInIsoFormatFailValidation() {
        RuleInfoVo rule = new RuleInfoVo("10.0.0.0/24", "10.0.1.0/24", "443", "TCP", "ALLOW");
        rule.setStartDate("2024-01-01");
        // The start date is ISO form, but the expiry uses slashes, and that alone fails the rule.
        rule.setExpireDate("2024/12/31");
        assertFalse(new RuleInfoVoValidator().validate(rule));
    }
}
