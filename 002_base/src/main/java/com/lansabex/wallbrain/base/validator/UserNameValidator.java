package com.lansabex.wallbrain.base.validator;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class UserNameValidator implements IValidator {
    /**
     * A user part must start with a letter and have at least two characters, so "a" fails while
     * "ab" and "bob.smith" pass.
     */
    private static final String USER_REGEX = "^[A-Za-z][A-Za-z0-9-_]{1,253}(\\.[_A-Za-z0-9]{1,253})*$";
    private static final Pattern USER_PATTERN = Pattern.compile(USER_REGEX);
    
    private static final String DOMAIN_REGEX=
            "[A-Za-z0-9-]{1,253}(\\.[A-Za-z0-9-]{1,63})*(\\.[A-Za-z0-9]{1,63})+$";
    private static final Pattern DOMAIN_PATTERN = Pattern.compile(DOMAIN_REGEX);
    
    @Override
    public boolean validate(String input) {
        if (input == null) return false; 
        
        if (StringUtils.equalsIgnoreCase(input, "localhost")) return false;
        
        String[] tokens = null;
        String userName = null;
        String domainName = null;
        
        // A separator at index 0 is not a split point, so "@bob" falls to the plain branch and
        // fails the user pattern; "bob@" splits to one token, so only its user part is checked.
        if (StringUtils.indexOf(input, "@") > 0) {
            tokens = StringUtils.split(input, "@");
            if (tokens == null || tokens.length < 1 || tokens.length >2) return false;
            userName = tokens[0];
            if (tokens.length > 1) {
                domainName = tokens[1];
            }
        } else if (StringUtils.indexOf(input, "\\") > 0) {
            tokens = StringUtils.split(input, "\\");
            if (tokens == null || tokens.length < 1 || tokens.length >2) return false;
            domainName = tokens[0];
            
            if (tokens.length > 1) {
                userName = tokens[1];
            }
        } else {
            userName = input;
        }
        
        if (userName != null) {
            if (StringUtils.endsWith(userName, ".")) return false;
            if (!USER_PATTERN.matcher(userName).matches()) return false;
        }

        if (domainName != null) {
            if (StringUtils.endsWith(domainName, ".")) return false;
            if (!DOMAIN_PATTERN.matcher(domainName).matches()) return false;
        }
        
        return true;
    }
}
