/*
 * Holds an admin user's account, notification-preference and contact data, together with the
 * session attribute keys and a check for whether a work group selection names one specific group.
 * Lombok generates the accessors and equals/hashCode, and its toString prints only id, name,
 * status code, type and role, so pwd, hashPwd and phone stay out of it.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

@Data
@ToString(of = {"adminUserId", "adminUserName", "statusCode", "type", "role"})
public class AdminUserInfoVo {
    public static final String SessionAttrUserName = "userName";
    public static final String SessionAttrSelectedGroup = "selectedGroup";
    public static final String SESSION_ATTR_SELECTED_GROUP_ID = "selectedGroupId";
    public static final String SessionAttrActiveGroups = "list";
    public static final String SessionAttrDefaultGroup = "defaultGroup";
    public static final String SessionAttrAuthorities = "authorities";
    public static final String SESSION_ATTR_ACCESS_CONTROL = "accessControl";
    public static final String SessionAttrSelectedGroupAll = "All";

    // Returns true only for a non-empty value other than "All": null, "" and "All" all give false,
    // while "G1" gives true.
    public static boolean isSelectedWorkGroup(String selectedWorkGroup) {
        return StringUtils.isNotEmpty(selectedWorkGroup) && !StringUtils.equals(selectedWorkGroup, SessionAttrSelectedGroupAll);
    }

    private String adminUserId;
    private String adminUserName;
    private String pwd;
    private String hashPwd;
    private String statusCode;
    private String type;
    private String role;
    private Boolean isNotifyArriveNewJoinRequest;
    private Boolean isNotifyArriveNewRuleRequest;
    private Boolean isNotifyExpiration1day;
    private Boolean isNotifyExpiration7day;
    private Boolean isNotifyWorkComplete;
    private String phone;
    // Left out of equals/hashCode, so two users with the same fields compare equal whatever their
    // group lists hold; it starts as an empty mutable list.
    @EqualsAndHashCode.Exclude
    List<WorkGroupInfoVo> workGroupInfoVos = Lists.newArrayList();
    public boolean isWaitingAdmission;
}
