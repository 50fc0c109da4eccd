/*
 * Checks whether a value is a known code of one of four enum types, chosen by the fully qualified
 * class name passed in. Status, protocol and priority values are compared with each constant's
 * equalsName, while actions go through RuleActions.getCode. The single-argument validate always
 * returns false, so callers use the two-argument form.
 */
package com.lansabex.wallbrain.base.validator;

import com.lansabex.wallbrain.base.RuleActions;
import com.lansabex.wallbrain.base.RulePriorities;
import com.lansabex.wallbrain.base.RuleProtocols;
import com.lansabex.wallbrain.base.RuleStatusCodes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CodeValidator implements IValidator {
    private static final Logger log = LoggerFactory.getLogger(CodeValidator.class);

    /**
     * className must not be null or equals throws; a class name matching none of the four branches
     * falls through to false. The branches are separate ifs, so a status value that matches
     * nothing moves on to later tests, which then fail their class-name check.
     */
    public boolean validate(String className, String value) {
        log.debug("className {}, value [{}] ", className, value);

        if (className.equals(RuleStatusCodes.class.getName())) {
            for (RuleStatusCodes ruleStatusCodes : RuleStatusCodes.values()) {
                if (ruleStatusCodes.equalsName(value)) {
                    return true;
                }
            }
        }
        if (className.equals(RuleProtocols.class.getName())) {
            for (RuleProtocols ruleProtocols : RuleProtocols.values()) {
                if (ruleProtocols.equalsName(value)) {
                    return true;
                }
            }
        }
        if (className.equals(RuleActions.class.getName())) {
            // A non-null result from getCode with false as its second argument counts as a known
            // action; no loop over constants is needed here.
            return RuleActions.getCode(value, false) != null;
        }
        if (className.equals(RulePriorities.class.getName())) {
            for (RulePriorities rulePriorities : RulePriorities.values()) {
                if (rulePriorities.equalsName(value)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean validate(String value) {
        return false;
    }
}
