/*
 * Carries profile details of a requesting user, created either empty or through a builder that
 * sets six of the fields.
 */
package com.lansabex.wallbrain.base;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.springframework.util.StringUtils;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RequestUserDetailInfoVo {

    private String userId;
    private String userName;
    private String userEmail;
    private String userDeptName;
    private String userEpid;
    private String userCompany;
    private String userStatus;
    private String userLangCode;
    private boolean updated;

    /**
     * The builder covers only these six fields, so userDeptName and userStatus stay null and
     * updated stays false until a setter changes them.
     */
    @Builder
    public RequestUserDetailInfoVo(String userId, String userName, String userEmail, String userCompany,
            String userLangCode, String userEpid) {
        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userCompany = userCompany;
        this.userLangCode = userLangCode;
        this.userEpid = userEpid;
    }

    public boolean hasUserEmail() {
        // Spring's isEmpty treats only null and "" as empty, so a whitespace-only email still
        // counts as present.
        if (!StringUtils.isEmpty(this.userEmail))
            return true;
        return false;
    }

    @Override
    public String toString() {
        ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
        // Values are appended without field names, so the output reads like
        // RequestUserDetailInfoVo[u1,name,...] with nulls shown as <null>; status, language code
        // and updated are left out.
        sb.append(userId).append(userName).append(userEmail).append(userEpid).append(userCompany).append(userDeptName);
        return sb.toString();
    }
}
