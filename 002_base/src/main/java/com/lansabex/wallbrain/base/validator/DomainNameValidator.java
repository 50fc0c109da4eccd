package com.lansabex.wallbrain.base.validator;

import java.util.regex.Pattern;

/**
 * Checks a domain name of two or more labels, optionally led by "*.", whose last label starts
 * with a letter.
 */
public class DomainNameValidator implements IValidator {
    private static final String LABEL = "[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?";
    private static final String DOMAIN_REGEX = "^(\\*\\.)?(" + LABEL + "\\.)+[A-Za-z]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?$";
    private static final Pattern DOMAIN_PATTERN = Pattern.compile(DOMAIN_REGEX);

    @Override
    public boolean validate(String input) {
        if (input == null) return false;

        return DOMAIN_PATTERN.matcher(input).matches();
    }
}
