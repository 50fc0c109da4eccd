/*
 * Accepts "any" in any letter case, a single port, or two ports split by '-' or '~'. The regex
 * limits each port to one to five digits, and each is then checked against 65535. Null input gives
 * false from both checks.
 */
package com.lansabex.wallbrain.base.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Checks a port 0-65535 or a range of two ports split by '-' or '~'.
 */
public class PortValidator implements IValidator {
    private static final int MAX_PORT = 65535;
    private static final Pattern RANGE_PATTERN = Pattern.compile("^(\\d{1,5})([-~](\\d{1,5}))?$");

    public static boolean isAnyPort(String input) {
        return StringUtils.equalsIgnoreCase(input, "any");
    }

    @Override
    public boolean validate(String input) {
        return isAnyPort(input) || validateSimpleRange(input);
    }

    public boolean validateSimpleRange(String input) {
        if (input == null) return false;

        Matcher matcher = RANGE_PATTERN.matcher(input);
        if (!matcher.matches()) return false;

        // Group 1 is the first port, and group 3 is the second port or null when no range was
        // given; for example 80-70000 passes the regex but fails here.
        return NumberUtils.toInt(matcher.group(1)) <= MAX_PORT
                && (matcher.group(3) == null || NumberUtils.toInt(matcher.group(3)) <= MAX_PORT);
    }
}
