/*
 * Carries a user's profile, work group, authority and notification settings, with Lombok accessors
 * on each field. Equality and hashing use only userId, userEpid and knoxId, so two objects with
 * those three equal compare equal whatever their other fields hold.
 */
package com.lansabex.wallbrain.base;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@NoArgsConstructor
@EqualsAndHashCode(of = {"userId", "userEpid", "knoxId"})
public class UserInfoVo {

    @Setter
    @Getter
    private String userId;
	
    @Setter
    @Getter
    private String userName;
	
    @Setter
    @Getter
    private String userEmployeeNumber;
	
    @Setter
    @Getter
    private String userEmail;
	
    @Setter
    @Getter
    private String userDeptCode;
	
    @Setter
    @Getter
    private String userDeptName;
	
    @Setter
    @Getter
    private String userEpid;
	
    @Setter
    @Getter
    private String userTitleCode;
	
    @Setter
    @Getter
    private String userCompany;
	
    @Setter
    @Getter
    private String userStatus;
	
    @Setter
    @Getter
    private String userLangCode;
	
    @Setter
    @Getter
    String defaultGroup;
	
    @Setter
    @Getter
    private String workGroupName;

    @Setter
    @Getter
    private String workGroupStatus;

    @Setter
    @Getter
    private String approveLevel;

    @Setter
    @Getter
    private String knoxId;

    @Setter
    @Getter
    private String authority;

    @Setter
    @Getter
    private String authorityStatus;

    @Setter
    @Getter
    private String informWorkComplete;

    @Setter
    @Getter
    private String informExpiration7day;

    @Setter
    @Getter
    private String informExpiration1day;

    @Setter
    @Getter
    private String arriveNewJoinRequest;

    @Setter
    @Getter
    private String arriveNewRuleRequest;

    @Setter
    @Getter
    private boolean updated;

    // Starts userName equal to the id, so userName is non-null whenever the id is.
    public UserInfoVo(String userId) {
        this.userId = userId;
        this.userName = userId;
    }

    // Unlike hasDeptCode, this treats an empty string as no email.
    public boolean hasUserEmail() {
        return StringUtils.isNotEmpty(this.userEmail);
    }

    // Because this setter is written out by hand, Lombok's @Setter generates no second setter for
    // this field.
    public void setDefaultGroup(String defaultGroup) {
        this.defaultGroup = defaultGroup;
    }
    
    // Checks only for null, so an empty code still returns true.
    public boolean hasDeptCode() {
    	boolean has = false;
    	
    	if(userDeptCode != null ) {
    		has = true;
    	} else {
    		has = false;
    	}
        
        return has;
    }

    // Prints values in short-prefix style without field names, in a fixed order: id, knoxId, name,
    // email, employee number, epid, company, dept code, dept name, title code. The other fields
    // are left out.
    public String toString() {
        ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
        sb.append(this.userId).append(this.knoxId).append(this.userName).append(this.userEmail)
            .append(this.userEmployeeNumber).append(this.userEpid)
            .append(this.userCompany)
            .append(this.userDeptCode).append(this.userDeptName)
            .append(this.userTitleCode);
        return sb.toString();
    }
}
