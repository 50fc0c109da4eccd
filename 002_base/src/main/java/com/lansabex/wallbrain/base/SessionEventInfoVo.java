/*
 * Holds the details of one admin session as plain mutable fields that are set one at a time
 * through setters. Lombok generates toString, equals and hashCode from all seven fields. toSummary
 * condenses the holder into user and client address only.
 */
package com.lansabex.wallbrain.base;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.joda.time.DateTime;

@ToString @EqualsAndHashCode
public final class SessionEventInfoVo {
    private String adminUserId;
    private String clientAddress;
    private String clientHost;
    private String sessionId;
    private String userAgent;
    private DateTime loginDateTime;
    private DateTime logoutDateTime;

    /**
     * Formats as "user@address". Fields that were never set appear as "null", so a blank holder
     * gives "null@null".
     */
    public String toSummary() {
        return String.format("%s@%s", this.adminUserId,  this.clientAddress);
    }

    public String getAdminUserId() {
        return adminUserId;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public String getClientHost() {
        return clientHost;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public DateTime getLoginDateTime() {
        return loginDateTime;
    }

    public DateTime getLogoutDateTime() {
        return logoutDateTime;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public void setClientHost(String clientHost) {
        this.clientHost = clientHost;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setLoginDateTime(DateTime loginDateTime) {
        this.loginDateTime = loginDateTime;
    }

    public void setLogoutDateTime(DateTime logoutDateTime) {
        this.logoutDateTime = logoutDateTime;
    }
}
