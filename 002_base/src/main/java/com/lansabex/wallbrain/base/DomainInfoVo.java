/*
 * Holds a domain name with its LDAP name, URL and name id as plain strings. Lombok supplies
 * getters, toString, equals and hashCode, and the four written-out setters just assign.
 */
package com.lansabex.wallbrain.base;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class DomainInfoVo {
    @Getter
    private String domainName;
    @Getter
    private String ldapName;
    @Getter
    private String ldapUrl;
    @Getter
    private String ldapNameId;

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setLdapName(String ldapName) {
        this.ldapName = ldapName;
    }

    public void setLdapUrl(String ldapUrl) {
        this.ldapUrl = ldapUrl;
    }

    public void setLdapNameId(String ldapNameId) {
        this.ldapNameId = ldapNameId;
    }
}
