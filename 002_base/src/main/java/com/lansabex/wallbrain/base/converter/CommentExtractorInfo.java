/*
 * Holds the details pulled out of one comment, such as identities, a start and expiry time, the
 * comment text and the raw input. It is a plain mutable bean that converters fill in and read back
 * through its getters and setters.
 */
package com.lansabex.wallbrain.base.converter;

import com.lansabex.wallbrain.base.codes.SrSystemCodes;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.joda.time.DateTime;

/**
 * Lombok also adds equals, hashCode and toString over all ten fields, and it generates no getter
 * or setter where one is written out below.
 */
@Data
@Slf4j
public class CommentExtractorInfo {
    /**
     * Holds the system the comment belongs to, as one of the values of SrSystemCodes.
     */
    private SrSystemCodes system;
    private String privateId;
    private String misId;
    private String name;
    private String knoxId;
    private String email;
    private DateTime startDt;
    /**
     * Keep the field name as it is spelled, because the explicit accessors and anything bound by
     * property name rely on it.
     */
    private DateTime epxireDt;
    private String comment;
    /**
     * Holds the unparsed input, kept next to the extracted fields.
     */
    private String rawData;

    public SrSystemCodes getSystem() {
        return system;
    }

    public String getPrivateId() {
        return privateId;
    }

    public String getMisId() {
        return misId;
    }

    public String getName() {
        return name;
    }

    public String getKnoxId() {
        return knoxId;
    }

    public String getEmail() {
        return email;
    }

    public DateTime getStartDt() {
        return startDt;
    }

    public DateTime getEpxireDt() {
        return epxireDt;
    }

    public String getComment() {
        return comment;
    }

    public String getRawData() {
        return rawData;
    }

    public void setSystem(SrSystemCodes system) {
        this.system = system;
    }

    public void setPrivateId(String privateId) {
        this.privateId = privateId;
    }

    public void setMisId(String misId) {
        this.misId = misId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKnoxId(String knoxId) {
        this.knoxId = knoxId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStartDt(DateTime startDt) {
        this.startDt = startDt;
    }

    public void setEpxireDt(DateTime epxireDt) {
        this.epxireDt = epxireDt;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }
}
