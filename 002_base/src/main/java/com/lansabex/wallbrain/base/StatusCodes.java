package com.lansabex.wallbrain.base;

import org.apache.commons.lang3.StringUtils;

public enum StatusCodes {
    REQUEST("REQUEST"),         // approval 요청
    ACTIVE("ACTIVE"),           // 적용 상태
    EXPIRED("EXPIRED"),         // 적용 기간 만료
    INACTIVE("INACTIVE"),       // 미 적용 상태 
    NONE("NONE")                // 초기 상태 
    ;

    private final String codeName;

    StatusCodes(String codeName) {
        this.codeName = codeName;
    }

    public String getCodeName() {
        return codeName;
    }

    /**
     * This match is case-sensitive, unlike getCode. ACTIVE.isOf("active") is false, while
     * getCode("active") returns ACTIVE.
     */
    public boolean equalsName(String otherName) {
        return StringUtils.equals(this.codeName, otherName);
    }

    public boolean isOf(String raw) {
        return equalsName(raw);
    }

    /**
     * Never returns null. A null or unknown raw value falls back to ACTIVE, so getCodeName("foo")
     * gives "ACTIVE".
     */
    public static String getCodeName(final String raw) {
        return StatusCodes.getCode(raw, true).getCodeName();
    }

    public static StatusCodes getCode(final String raw) {
        return StatusCodes.getCode(raw, true);
    }

    /**
     * 대소문자 구분 없이 코드명과 매칭되는 값을 반환한다. 매칭되는 값이 없는 경우 useDefault이면 ACTIVE를, 아니면 null을
     * 반환한다.
     */
    public static StatusCodes getCode(final String raw, boolean useDefault) {

        if (raw == null) {
            return useDefault ? ACTIVE : null;
        }

        // The first case-insensitive match wins. Code names are unique, so at most one entry can
        // match.
        for (final StatusCodes item : StatusCodes.values()) {
            if (item.getCodeName().equalsIgnoreCase(raw)) {
                return item;
            }
        }

        return useDefault ? ACTIVE : null;
    }

    @Override
    public String toString() {
        return codeName;
    }

}
