/*
 * Ranks risk severity levels by a point value from 0 (NONE) to 4 (CRITICAL) and converts them to
 * and from text names. isMoreRisk compares points, getCode parses names ignoring case, and
 * toString prints the name. The deprecated ANY borrows CRITICAL's points, which works because
 * CRITICAL is constructed before ANY.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum RiskSeverities {
    NONE("None", 0),
    TRIVIAL("Trivial", 1),
    MINOR("Minor", 2),
    MAJOR("Major", 3),
    CRITICAL("Critical", 4),
    @Deprecated
    ANY("ANY", CRITICAL.getPoint());

    private final String codeName;
    private final int point;

    private RiskSeverities(String codeName, int point) {
        this.codeName = codeName;
        this.point = point;
    }

    public boolean equalsName(String otherName) {
        return StringUtils.equals(this.codeName, otherName);
    }

    public String getCodeName() {
        return this.codeName;
    }

    public int getPoint() {
        return point;
    }

    /**
     * A null other counts as lower risk, so the result is true. Ties are false:
     * CRITICAL.isMoreRisk(ANY) compares 4 > 4 and is false, while MAJOR.isMoreRisk(MINOR) compares
     * 3 > 2 and is true.
     */
    public boolean isMoreRisk(final RiskSeverities other) {
        if (other == null) {
            return true;
        } else {
            return getPoint() > other.getPoint();
        }
    }

    public boolean isOf(String codeName) {
        if (this.codeName.equalsIgnoreCase(codeName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Instead of {@code risk == "any"} check, use {@code risk.isAny()}.
     */
    public boolean isAny() {
        return this.equals(ANY);
    }

    /**
     * Instead of {@code risk == "critical"} check, use {@code risk.isCritical()}.
     */
    public boolean isCritical() {
        return this.equals(CRITICAL);
    }

    public boolean isMajor() {
        return this.equals(MAJOR);
    }

    public boolean isMinor() {
        return this.equals(MINOR);
    }

    public static RiskSeverities getCode(String codeName) {
        for (RiskSeverities code: values()) {
            if (StringUtils.equalsIgnoreCase(code.getCodeName(), codeName)) {
                return code;
            }
        }

        return null;
    }

    /**
     * Lists every constant in declaration order, so the deprecated "ANY" is the last entry.
     */
    public static List<String> toAllNames() {
        List<String> names = Lists.newArrayList();
        for (RiskSeverities code: values()) {
            names.add(code.getCodeName());
        }
        return names;
    }

    public String toString() {
        return codeName;
    }
}
