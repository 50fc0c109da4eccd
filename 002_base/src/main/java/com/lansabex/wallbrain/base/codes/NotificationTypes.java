/*
 * Defines notification codes in two groups: the kind of object a notification concerns (RuleSet,
 * Firewall and so on) and what happened to it (Synchronization, Error, Create and so on). toString
 * returns the text code. Static getCode resolves text through a shared CodesUtils instance.
 */
package com.lansabex.wallbrain.base.codes;

import org.apache.commons.lang3.StringUtils;

public enum NotificationTypes implements CodesBase<NotificationTypes> {
    NOTIFICATION_RULESET_CODE("RuleSet"),
    NOTIFICATION_FIREWALL_CODE("Firewall"),
    NOTIFICATION_FIREWALLRULE_CODE("FirewallRule"),
    NOTIFICATION_COMPARTMENT_CODE("Compartment"),
    NOTIFICATION_WEBRATING_CODE("WebRating"),

    NOTI_OBJECT_SYNC("Synchronization"),
    NOTI_OBJECT_ERROR("Error"),
    NOTI_OBJECT_ROLLBACK("Rollback"),
    NOTI_OBJECT_DUPLICATE("Duplicate"),
    NOTI_OBJECT_CHANGE("Change"),
    NOTI_OBJECT_CREATE("Create"),
    NOTI_OBJECT_EMPTY("Empty");


    private static final CodesUtils<NotificationTypes> CodeUtils = new CodesUtils<>();

    private final String codeName;

    private NotificationTypes(final String codeName) {
        this.codeName = codeName;
    }

    @Override
    public String getCodeName() {
        return codeName;
    }

    /**
     * Matches exactly and is case-sensitive; isOf below is the case-insensitive form.
     */
    @Override
    public boolean equalsName(final String otherName) {
        return StringUtils.equals(this.codeName, otherName);
    }

    public static NotificationTypes getCode(final String codeName) {
        return CodeUtils.getCode(values(), codeName);
    }

    public String toString() {
        return codeName;
    }

    @Override
    public NotificationTypes getCode() {
        return this;
    }

    /**
     * A null codeName never matches, because StringUtils returns false when only one side is null.
     */
    @Override
    public boolean isOf(String codeName) {
        return StringUtils.equalsIgnoreCase(this.codeName, codeName);
    }
}
