/*
 * Holds one change-history entry as strings; Lombok's @Data generates accessors, equals, hashCode
 * and toString, and DefaultDateTimeFormat supplies a date pattern.
 */
package com.lansabex.wallbrain.base;

import lombok.Data;

@Data
public class ChangeHistoryVo {

	public static final String DefaultDateTimeFormat = "yyyy.MM.dd HH:mm:ss";
	private String historyCode;
	private String afterValue;
	private String beforeValue;
	private String adminUserId;
	private String updateDate;
	private String password;
	private String adminUserName;
	private String modifyColumn;
	private String updateUser;
	private String modifyColumnId;
	private String parentObjectId;

}
