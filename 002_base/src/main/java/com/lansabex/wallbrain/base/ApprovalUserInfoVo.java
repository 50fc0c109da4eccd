/*
 * Holds one approver's entry: who acted, their department and company, their place in the order,
 * their opinion and when they approved.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.joda.time.DateTime;

@JsonIgnoreProperties
@EqualsAndHashCode
@ToString
@Data
public class ApprovalUserInfoVo {

    private String activity;

    private String userName;

    private String deptName;

    private String compName;

    /**
     * An int, so it reads 0 when never set.
     */
    private int sequenceNum;

    private String sequence;

    private String opinion;

    private DateTime approvedDateTime;

    private String approvedDate;

}
