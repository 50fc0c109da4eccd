/*
 * Holds one work group's identity, department, approval level and status as strings, with the
 * status also readable as a StatusCodes value. Every constructor sets name, status, statusCode,
 * approveLevel, comment, defaultGroup, entityId and workGroupId, using "" where no value is
 * passed. getStatus turns the status string into an enum and falls back to NONE. The sort
 * comparator and updateDefaultWorkGroup both work on lists of these objects.
 */
package com.lansabex.wallbrain.base;

import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import lombok.Data;

/**
 * 작업 그룹 정보 VO
 **/
@Data
public class WorkGroupInfoVo {
    public WorkGroupInfoVo() {
        // A blank object has an empty name and NONE's code name as its status.
        this("", StatusCodes.NONE.getCodeName());
    }

    public WorkGroupInfoVo(String workGroupName) {
        this(workGroupName, StatusCodes.NONE.getCodeName());
    }

    public WorkGroupInfoVo(String workGroupName, String workGroupStatus) {
        this(workGroupName, workGroupStatus, "");
    }

    public WorkGroupInfoVo(String workGroupName, String workGroupStatus, String approveLevel) {
        this.workGroupName = workGroupName;
        this.workGroupStatus = workGroupStatus;
        // statusCode starts equal to workGroupStatus, but the two are separate fields and setters
        // can make them differ; getStatus reads only workGroupStatus.
        this.statusCode = workGroupStatus;
        this.approveLevel = approveLevel;
        this.comment = "";
        this.defaultGroup = "";
        this.entityId = "";
        this.workGroupId = "";
    }

    /**
     * Only this constructor sets deptName, and here the second argument is the department, not the
     * status. deptName stays null in the other constructors, and workGroupEntryEntityId stays null
     * in all of them.
     */
    public WorkGroupInfoVo(String workGroupName, String deptName, String workGroupStatus, String approveLevel) {
        this.workGroupName = workGroupName;
        this.deptName = deptName;
        this.workGroupStatus = workGroupStatus;
        this.statusCode = workGroupStatus;
        this.approveLevel = approveLevel;
        this.comment = "";
        this.defaultGroup = "";
        this.entityId = "";
        this.workGroupId = "";
    }

    /**
     * 작업그룹 식별자
     */
    String workGroupId;

    /**
     * 작업그룹명
     */
    String workGroupName;

    /**
     * 부서명
     */
    String deptName;

    /**
     * 기본 그룹
     */
    String defaultGroup;

    /**
     * 작업 그룹 상태
     */
    String workGroupStatus;

    /**
     * 상태 코드
     */
    String statusCode;

    /**
     * 결재 라인 정보
     */
    String approveLevel;

    /**
     * 엔터티 식별자
     */
    String entityId;

    /**
     * 코멘트
     */
    String comment;

    /**
     * 작업그룹 엔터티 식별자
     */
    String workGroupEntryEntityId;

    /**
     * 작업대기 및 실행 상태 Enum 반환
     * 
     * @return 작업상태
     */
    public StatusCodes getStatus() {
        StatusCodes code = StatusCodes.getCode(workGroupStatus, false);
        // When getCode returns null for an unknown or missing status, the result is NONE, so
        // callers never get null.
        return (code != null) ? code : StatusCodes.NONE;
    }

    /**
     * 기본 작업 그룹 갱신
     * 
     * @param workGroupInfoVos WorkGroup 목록
     * @param defaultWorkGroup 기본값 WorkGroup
     * @return boolean
     */
    public static boolean updateDefaultWorkGroup(List<WorkGroupInfoVo> workGroupInfoVos, String defaultWorkGroup) {
        // Only the first entry whose name matches is marked, and its defaultGroup becomes that
        // name. If nothing matches, the list is left unchanged and the result is false.
        // StringUtils.equals is null-safe, so a null name matches a null default.
        for (WorkGroupInfoVo workGroupInfoVo : workGroupInfoVos) {
            if (StringUtils.equals(workGroupInfoVo.getWorkGroupName(), defaultWorkGroup)) {
                workGroupInfoVo.setDefaultGroup(defaultWorkGroup);
                return true;
            }
        }
        return false;
    }

    /**
     * 상태코드별 Comparator (WorkGroup Order by)
     * 
     * @return WorkGroupInfoVo 비교결과
     */
    public static Comparator<WorkGroupInfoVo> byStatusCode() {
        return new Comparator<WorkGroupInfoVo>() {
            @Override
            public int compare(WorkGroupInfoVo u1, WorkGroupInfoVo u2) {
                // Null entries sort after all non-null entries.
                if ((u1 == null) && (u2 == null)) {
                    return 0;
                } else if ((u1 == null) && (u2 != null)) {
                    return 1;
                } else if ((u1 != null) && (u2 == null)) {
                    return -1;
                }

                StatusCodes code1 = u1.getStatus();
                StatusCodes code2 = u2.getStatus();
                // Sorting follows StatusCodes declaration order. For example, ordinals 2 and 5
                // give -1, so u1 sorts first.
                if (code1.equals(code2)) {
                    return 0;
                } else if (code1.ordinal() < code2.ordinal()) {
                    return -1;
                } else {
                    return 1;
                }
            }
        };
    }
}
