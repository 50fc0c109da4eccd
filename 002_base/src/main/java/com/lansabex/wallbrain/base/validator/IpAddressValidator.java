package com.lansabex.wallbrain.base.validator;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Checks the IPv4 forms that InetAddressVo parses: an address, address/length, address/netmask,
 * ranges split by '-' or '~' (to an address or a last octet), network ranges, and "any".
 */
public class IpAddressValidator implements IValidator {
    private static final String OCTET = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
    private static final String IPV4 = OCTET + "(\\." + OCTET + "){3}";
    private static final String MASK_BITS = "(3[0-2]|[12]?\\d)";

    private static final Pattern IPV4_PATTERN = Pattern.compile("^" + IPV4 + "$");
    private static final Pattern ADDRESS_PATTERN = Pattern.compile("^" + IPV4 + "(/(" + MASK_BITS + "|" + IPV4
            + ")|[-~](" + IPV4 + "|" + OCTET + ")|/" + MASK_BITS + "[-~]" + IPV4 + "/" + MASK_BITS + ")?$");

    @Override
    public boolean validate(String input) {
        if (input == null) return false;

        if (StringUtils.equalsIgnoreCase(input, "any")) return true;

        return ADDRESS_PATTERN.matcher(input).matches();
    }

    /**
     * True for a bare dotted quad only.
     */
    public boolean isIPv4(String input) {
        return input != null && IPV4_PATTERN.matcher(input).matches();
    }
}
