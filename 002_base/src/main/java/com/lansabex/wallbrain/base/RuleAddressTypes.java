package com.lansabex.wallbrain.base;

import com.lansabex.wallbrain.base.codes.CodesBase;
import com.lansabex.wallbrain.base.codes.CodesUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Rule의 Address Code 값.
 */
public enum RuleAddressTypes implements CodesBase<RuleAddressTypes> {
    /** 값이 없음. **/
    UNDEFINED("none"), // DO NOT REORDER!!!
    /** IP : 일반적으로 V4의 경우 **/
    V4("ipv4"),
    /** IP : V6의 경우 **/
    V6("ipv6"),
    FQDN("fqdn"),
    /** ID based **/
    USER("user"),
    /** ID based **/
    USERGROUP("usergroup"),

    RESOURCE("resource"), // resource type을 입력한다면

    /** 유효하지 않은 데이터 **/
    INVALID("invalid"),
    
    /** 어떤 리소스와도 관계없음(e.g. any) **/
    NEUTRAL("neutral"),
    
    /** 어떤 그룹에 속함 **/
    GROUP("group"),
    ;

    private final String codeName;
    public final CodesUtils<RuleAddressTypes> CodesUtils = new CodesUtils<RuleAddressTypes>();


    // private constructors
    private RuleAddressTypes(String name) {
        this.codeName = name;
    }

    // override methods
    @Override
    public String getCodeName() {
        return codeName;
    }

    @Override
    public boolean equalsName(String compareValue) {
        return StringUtils.equalsIgnoreCase(codeName, compareValue);
    }

    @Override
    public boolean isOf(String typeName) {
        // Code names are distinct, so the lookup returns this constant and the result equals
        // equalsName(typeName).
        return getCode(codeName).equalsName(typeName);
    }

    @Override
    public RuleAddressTypes getCode() {
        return this;
    }

    // public methods
    public boolean isAddress() {
        // IP based types: UNDEFINED(i.e. default value for the backward compatibility), V4, V6.
        return this == UNDEFINED || this == V4 || this == V6;
    }

    /**
     * UNDEFINED counts as IPv4, matching isAddress, which treats it as the default IP type.
     */
    public boolean isIpv4() {
        return this == UNDEFINED || this == V4;
    }
    
    public boolean isFQDN() {
        return this == FQDN;
    }

    public boolean isUser() {
        // this method means that the type is USER
        return this == USER;
    }

    public boolean isUserGroup() {
        // this method means that the type is USERGROUP
        return this == USERGROUP;
    }

    public boolean isIdBased() {
        // this method can say that the type is id based. e.g. USER, USERGROUP...
        return this.isUser() || this.isUserGroup();
    }

    public boolean isUndefined() {
        return this == UNDEFINED;
    }
    
    public boolean isInvalid() {
        return this == INVALID;
    }

    public boolean isResouce() {
        return this == RESOURCE;
    }
    
    public boolean isNeutral() {
        return this == NEUTRAL;
    }
    
    public boolean isGroup() {
        return this == GROUP;
    }

    public boolean isExplicitType() {
        if (this.isUndefined() || this.isInvalid()) 
            return false;
        else
            return true;
    }
    
    /**
     * True for FQDN, USER, USERGROUP, RESOURCE, NEUTRAL and GROUP; the isAddress check already
     * excludes UNDEFINED.
     */
    public boolean isExtendType() {
        if (this.isUndefined() ||this.isInvalid() || this.isAddress()) 
            return false;
        else
            return true;
    }

    /**
     * An UNDEFINED replacement never counts as a change, even when this is V4 or another type.
     */
    public boolean updated(RuleAddressTypes updated) {
        if (updated.isUndefined()) {
            return false;
        } else {
            return !this.equals(updated);
        }
    }

    // to string
    @Override
    public String toString() {
        return codeName;
    }

    // get enum Codes
    public static RuleAddressTypes getCode(String code) {
        return getCode(code, true);
    }

    /**
     * A null code maps to V4, but an unmatched one maps to UNDEFINED when useDefault is true; with
     * false both give null. Matching ignores case, e.g. "IPv6" gives V6.
     */
    public static RuleAddressTypes getCode(String code, boolean useDefault) {
        if (code == null) {
            return useDefault ? V4 : null;
        }

        for (RuleAddressTypes name : values()) {
            if (StringUtils.equalsIgnoreCase(name.getCodeName(), code)) { return name; }
        }

        return useDefault ? UNDEFINED : null;
    }
    
    /**
     * Order follows the input; a null list or element throws NullPointerException.
     */
    public static List<String> toCodeList(List<RuleAddressTypes> ruleAddressTypes) {
        List<String> codeList = new ArrayList<String>();
        
        for (RuleAddressTypes addressType : ruleAddressTypes) {
            codeList.add(addressType.getCodeName());
        }
        
        return codeList;
    }
    
    /**
     * Returns a new modifiable list on each call, so callers may change it.
     */
    public static List<RuleAddressTypes> toIdBasedList() {
        List<RuleAddressTypes> list = new ArrayList<RuleAddressTypes>();
        list.add(USER);
        list.add(USERGROUP);
        return list;
    }
}
