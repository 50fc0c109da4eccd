package com.lansabex.wallbrain.base.codes;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum SystemSettings implements CodesBase< SystemSettings > {


	/**
	 * Marks a setting that does not exist; getMap leaves it out.
	 */
	CORE_NOT_EXIST_SETTINGS ( "wallbrain.core.notExistSetting" )

	//동시 접근가능한 최대 작업 신청 개수
	,CORE_JOB_MAX_COUNT ( "wallbrain.core.job.max_count", true )

	// 작업 신청하는 서버와 작업을 수행하는 서버가 별도로 관리되는지 여부
	,CORE_JOB_DEDICATED_RUNNER_MODE ( "wallbrain.core.job.dedicatedRunnerMode" )

	,CORE_USE_KNOX_API ( "wallbrain.core.use_mysingle_esb" )

	,CORE_USE_KNOX_API_PROXY ( "wallbrain.core.useKnoxApiProxy" )

	// 직렬화 작업 큐의 최대 크기
	,CORE_TASK_QUEUE_SIZE_MAX ( "wallbrain.core.serialized_task_queue_size_max", true )

	// 이벤트 알림 수신자 설정
	,CORE_EVENT_NOTIFIER ("wallbrain.core.notifiers" )

	,CORE_MAIL_SENDER( "wallbrain.core.mailSender" )

	,CORE_ADMIN_URL( "wallbrain.core.adminUrl" )

	,CORE_NOTIFICATION_MAIL_SENDER
		( "wallbrain.core.notification_mail_sender" )

	// 메일 수신자에 참조 메일 수신자 설정
	,CORE_NOTIFICATION_MAIL_WITH_CC
		( "wallbrain.notificationMailWithCC" )

	// 요청 관리자가 작업 신청을 하여 자동으로 이루어진 작업을 알리는 메일
	// 전송함
	,CORE_NOTIFICATION_DEFAULT_AUTOCOMMIT
		( "wallbrain.notificationDefaultAutocommit" )

	// CMDB url
	,CORE_CMDB_URL( "wallbrain.core.cmdb.url" )

	,CORE_MAIL_SMTP_SERVER ( "wallbrain.core.mail.smtpServer" )
	,CORE_MAIL_SMTP_FROM ( "wallbrain.core.mail.from" )

	,CORE_MAIL_SMTP_USER ( "wallbrain.core.mail.smtp.user" )
	,CORE_MAIL_SMTP_PASSWORD ( "wallbrain.core.mail.smtp.password" )

	// 승인된 규칙 신청 정보를 Lake에 동기화 할 방화벽 이름
	,CORE_APPROVAL_LAKE_FW ( "wallbrain.core.approvalLakeFirewallName" )

	// Migration 시 사용하는 MIS ID 패턴
	,CORE_MIS_PATTERN ( "wallbrain.core.migration.misIdPattern" )

	// Compliance 검증 대상이 되는 Compliance Firewall
	,CORE_COMPLIANCE_FW ( "wallbrain.ws.complianceFirewall" )

	;

	private final String codeName;
	private final boolean isNodeAware;
	private final String defaultValue;

	/**
	 * Defaults: not node-aware, with an empty default value.
	 */
	SystemSettings(String codeName) {
		this(codeName, false, "");
	}

	SystemSettings(String codeName,
				   boolean isNodeAware) {
		this(codeName, isNodeAware, "");
	}

	SystemSettings(String codeName,
				   boolean isNodeAware,
				   String defaultValue) {
		this.codeName = codeName;
		this.isNodeAware = isNodeAware;
		this.defaultValue = defaultValue;
	}

	/**
	 * Shared by all constants for getCode(String).
	 */
	static final CodesUtils< SystemSettings > CodeUtils =
			new CodesUtils< SystemSettings >();


	@Override
	public boolean equalsName( String otherName ) {

		return StringUtils.equals( this.codeName, otherName );
	}

	@Override
	public SystemSettings getCode() {
		return this;
	}


	@Override
	public String getCodeName() {
		return this.codeName;
	}

	/**
	 * Ignores case, unlike equalsName.
	 */
	@Override
	public boolean isOf( String codeName ) {

		return this.codeName.equalsIgnoreCase( codeName );
	}


	/**
	 * Delegates to CodesUtils without a fallback value.
	 */
	public static SystemSettings getCode( String codeName ) {

		return CodeUtils.getCode(
				SystemSettings.values(),
				codeName );
	}


	/**
	 * Maps each key to itself for every setting except CORE_NOT_EXIST_SETTINGS. Keys are distinct,
	 * so no entry is overwritten.
	 */
	public static Map< String, String > getMap() {

	    Map< String, String > map = new HashMap< String, String >();
	    for ( SystemSettings code : SystemSettings.values() ) {
	    	if ( !code.equals( SystemSettings.CORE_NOT_EXIST_SETTINGS ) ) {
	    		map.put( code.getCodeName(), code.getCodeName() );
	    	}
		}

	    return map;
	}


	@Override
	public String toString() {
		return this.codeName;
	}

}	// end of enum SystemSettings
