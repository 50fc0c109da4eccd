/*
 * Rejects null, "localhost" in any letter case, and names ending in ".com" or ".net" before
 * applying the pattern; these checks run ahead of the regex because such names would otherwise
 * match it.
 */
package com.lansabex.wallbrain.base.validator;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class GroupNameValidator implements IValidator {

    /**
     * First char must be a letter and at least one more letter, digit or underscore must follow,
     * so "a" fails; dot-separated segments may also hold hyphens, e.g. "Ops_team.east-1" passes.
     */
    private static final String NAME_REGEX = "^[A-Za-z][_A-Za-z0-9]+(\\.[_A-Za-z0-9-]+)*$";
    private static final Pattern NAME_PATTERN = Pattern.compile(NAME_REGEX);
    private List<String> TLDs = Lists.newArrayList(".com", ".net");

    @Override
    public boolean validate(String value) {

        if (value == null) {
            return false;
        }

        if (StringUtils.equalsIgnoreCase(value, "localhost")) {
            return false;
        }

        for (String tld : TLDs) {
            // endsWith here is case-sensitive, so only lowercase ".com" and ".net" suffixes are
            // rejected by this loop.
            if (StringUtils.endsWith(value, tld)) {
                return false;
            }
        }

        if (NAME_PATTERN.matcher(value).matches()) {
            return true;
        }

        return false;
    }

}
