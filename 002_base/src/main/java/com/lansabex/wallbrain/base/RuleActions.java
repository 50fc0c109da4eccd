package com.lansabex.wallbrain.base;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Enum Object of rule action
 */
public enum RuleActions {
    ACTION_ALLOW("allow"), ACTION_DENY("deny"), BLACKLIST("blacklist"),
    @Deprecated ACTION_RESET("reset"),
    @Deprecated ACTION_REJECT("reject");

    //##################################################
    // Attributes
    //##################################################
    private final String codeName;

    /**
     * constructor
     * @param codeName
     */
    RuleActions(String codeName) {
        this.codeName = codeName;
    }

    //##################################################
    // Getter only
    //##################################################
    public String getCodeName() {
        return codeName;
    }

    //###############################################
    // Boolean functions
    //###############################################
    /**
     * equals to name
     *
     * @param otherName
     * @return
     */
    public boolean equalsName(String otherName) {
        return StringUtils.equalsIgnoreCase(this.codeName, otherName);
    }

    /**
     * is not allow
     *
     * @return
     */
    public boolean isNotAllow() {
        // BLACKLIST is not counted here, so it gives false just like ACTION_ALLOW.
        if (this == ACTION_DENY || this == ACTION_RESET || this == ACTION_REJECT) {
            return true;
        }
        return false;
    }

    /**
     * is of
     *
     * @param raw
     * @return
     */
    public boolean isOf(String raw) {
        return equalsName(raw);
    }

    //###############################################
    // C o n v e r t   f u n c t i o n s
    //###############################################
    /**
     * get code name
     *
     * @param raw
     * @return
     */
    public static String getCodeName(String raw) {
        return getCode(raw, true).getCodeName();
    }

    /**
     * Returns "" instead of null when the input matches nothing and no default is wanted.
     */
    public static String getCodeName(String raw, boolean useDefault) {
        RuleActions ruleAction = getCode(raw, useDefault);
        if (ruleAction == null) {
            return "";
        }
        return ruleAction.getCodeName();
    }

    /**
     * get enum from raw string value
     *
     * @param raw string value
     * @return rule action enum
     */
    public static RuleActions getCode(String raw) {
        return getCode(raw, true);
    }

    /**
     * get enum from raw string value
     *
     * @param raw string value
     * @param useDefault provide default value or not
     * @return rule action enum
     */
    public static RuleActions getCode(String raw, boolean useDefault) {
        // Null or "" falls back to ACTION_ALLOW when useDefault is true. Whitespace is not treated
        // as empty and goes through the lookup.
        if (StringUtils.isEmpty(raw)) {
            return useDefault ? ACTION_ALLOW : null;
        }
        // Matching ignores case and includes the deprecated codes, so "RESET" still resolves to
        // ACTION_RESET.
        for (RuleActions ruleAction : RuleActions.values()) {
            if (StringUtils.equalsIgnoreCase(ruleAction.getCodeName(), raw)) {
                return ruleAction;
            }
        }
        // "accept" is taken as an alias of allow. It is checked only after no code name matched.
        if (StringUtils.equalsIgnoreCase(raw, "accept")) {
            return ACTION_ALLOW;
        }
        // Unknown text becomes ACTION_ALLOW under the default, so getCode(raw) and
        // getCodeName(raw) never return null.
        return useDefault ? ACTION_ALLOW : null;
    }

    //###############################################
    // Override functions
    //###############################################
    /**
     * to string
     */
    @Override
    public String toString() {
        return this.codeName;
    }

    //###############################################
    // List values
    //###############################################
    /**
     * rule action list
     */
    public static List<String> actionList() {
        List<String> actions = new ArrayList<String>();
        for (RuleActions ruleAction : RuleActions.values()) {
            // Deprecated actions are left out, so the list is allow, deny and blacklist, in
            // declaration order.
            if (!ruleAction.equals(ACTION_RESET) && !ruleAction.equals(ACTION_REJECT)) {
                actions.add(ruleAction.getCodeName());
            }
        }
        return actions;
    }

    /**
     * rule action array
     */
    public static final String[] actionArray() {
        return actionList().toArray(new String[0]);
    }

    //###############################################
    // Hybrid Blacklist Check Functions
    //###############################################
    /**
     * is deny action or not
     *
     * @param raw
     * @return
     */
    public static boolean isDeny(String raw) {
        // Blank input gives false. Only the exact code matches, ignoring case; the "accept" alias
        // and the allow default used by getCode do not apply to these checks.
        if (StringUtils.isBlank(raw)) {
            return false;
        }
        return ACTION_DENY.getCodeName().equalsIgnoreCase(raw);
    }

    /**
     * is blacklist or not
     *
     * @param raw
     * @return
     */
    public static boolean isBlackList(String raw) {
        if (StringUtils.isBlank(raw)) {
            return false;
        }
        return BLACKLIST.getCodeName().equalsIgnoreCase(raw);
    }

    /**
     * is allow or not
     *
     * @param raw
     * @return
     */
    public static boolean isAllow(String raw) {
        if (StringUtils.isBlank(raw)) {
            return false;
        }
        return ACTION_ALLOW.getCodeName().equalsIgnoreCase(raw);
    }
}
