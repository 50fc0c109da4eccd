/*
 * Value object for one system license, holding its name, body text and expiry time. Accessors,
 * equality, hashing and toString are written out explicitly, so @Data adds none of its own for
 * them.
 */
package com.lansabex.wallbrain.base;

import lombok.Data;

import org.joda.time.DateTime;

/**
 * @description system license 정보를 담고 있는 자료구조.
 */
@Data
public class NodeSystemLicenseInfoVo {

    public String getLicenseName() {
        return this.licenseName;
    }

    public String getLicenseBody() {
        return this.licenseBody;
    }

    public DateTime getExpireDateTime() {
        return this.expireDateTime;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setLicenseBody(String licenseBody) {
        this.licenseBody = licenseBody;
    }

    public void setExpireDateTime(DateTime expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof NodeSystemLicenseInfoVo)) return false;
        final NodeSystemLicenseInfoVo other = (NodeSystemLicenseInfoVo) o;
        // canEqual lets a subclass that overrides it refuse equality, keeping equals symmetric
        // across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        // Each field is compared null-safely: two nulls match, one null against a value does not.
        final Object this$licenseName = this.getLicenseName();
        final Object other$licenseName = other.getLicenseName();
        if (this$licenseName == null ? other$licenseName != null : !this$licenseName.equals(other$licenseName))
            return false;
        final Object this$licenseBody = this.getLicenseBody();
        final Object other$licenseBody = other.getLicenseBody();
        if (this$licenseBody == null ? other$licenseBody != null : !this$licenseBody.equals(other$licenseBody))
            return false;
        final Object this$expireDateTime = this.getExpireDateTime();
        final Object other$expireDateTime = other.getExpireDateTime();
        if (this$expireDateTime == null ? other$expireDateTime != null : !this$expireDateTime.equals(other$expireDateTime))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof NodeSystemLicenseInfoVo;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 for null;
     * with all three fields null the result is ((1*59+43)*59+43)*59+43 = 357642.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $licenseName = this.getLicenseName();
        result = result * PRIME + ($licenseName == null ? 43 : $licenseName.hashCode());
        final Object $licenseBody = this.getLicenseBody();
        result = result * PRIME + ($licenseBody == null ? 43 : $licenseBody.hashCode());
        final Object $expireDateTime = this.getExpireDateTime();
        result = result * PRIME + ($expireDateTime == null ? 43 : $expireDateTime.hashCode());
        return result;
    }

    /**
     * Prints all three fields, licenseBody in full.
     */
    public String toString() {
        return "NodeSystemLicenseInfoVo(licenseName=" + this.getLicenseName() + ", licenseBody=" + this.getLicenseBody() + ", expireDateTime=" + this.getExpireDateTime() + ")";
    }

    /**
     * expireDateTime is a Joda-Time DateTime, so equals and hashCode depend on its chronology and
     * zone as well as the instant.
     */
    private String licenseName;
    private String licenseBody;
    private DateTime expireDateTime;
}
