/*
 * Names the three states of a user's notice check (a new notice, no new notice, or no notice at
 * all), each with a camel-case text code.
 */
package com.lansabex.wallbrain.base.codes;

public enum NoticeUserCheckedTypes {
    HAS_NEW_NOTICE("hasNewNotice"),
    HAS_NO_NEW_NOTICE("hasNoNewNotice"),
    HAS_NO_NOTICE("hasNoNotice");

    private final String codeName;

    private NoticeUserCheckedTypes(String codeName) {
        this.codeName = codeName;
    }

    public String getCodeName() {
        return codeName;
    }
}
