/*
 * Records who applied a change to which firewall, when, and under which session, with an optional
 * error code. convertApplyLog fills a record from a session and a firewall and stamps it with the
 * current time, while setApplyDateNow stamps an existing record the same way.
 */
package com.lansabex.wallbrain.base;

import lombok.Builder;
import lombok.Data;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Data
public class FirewallApplyLogInfoVo {

	private String userId;

	private String securityName;

	private String fwIpAddr;

	private String applyDate;

	private Long uReadySessionId;

	private String errorCode;

	/**
	 * Dates are kept as text in this second-precision pattern, which both time-stamping paths use.
	 */
	public final static String ApplyLogDateFormat = "yyyy-MM-dd HH:mm:ss";

	public final static DateTimeFormatter APPLY_LOG_DATETIME_FORMATER = DateTimeFormat
			.forPattern(ApplyLogDateFormat);

	public FirewallApplyLogInfoVo() {
	}

	/**
	 * Stores the code's text, e.g. INVALID becomes "invalid parameter"; every other field stays
	 * null.
	 */
	public FirewallApplyLogInfoVo(ErrorCodes errcode) {
		setErrorCode(errcode.getCodeName());
	}

	public FirewallApplyLogInfoVo(String userId, String securityName) {
		this(userId, securityName, null, null, null);
	}

	public FirewallApplyLogInfoVo(String userId, String fwIpAddr, String ApplyDate, Long uReadySessionId) {
		this(userId, null, fwIpAddr, ApplyDate, uReadySessionId);
	}

	/**
	 * The generated builder covers these five fields only, so errorCode has to be set afterwards.
	 */
	@Builder
	public FirewallApplyLogInfoVo(String userId, String securityName, String fwIpAddr, String applyDate,
			Long uReadySessionId) {
		this.userId = userId;
		this.securityName = securityName;
		this.fwIpAddr = fwIpAddr;
		this.applyDate = applyDate;
		this.uReadySessionId = uReadySessionId;
	}

	public FirewallApplyLogInfoVo convertApplyLog(NowSessionsInfoVo session, FirewallInfoVo firewall) {
		this.userId = session.getUserId();
		// An empty or null firewall name keeps whatever securityName the record already had.
		if (StringUtils.isNotEmpty(firewall.getFirewallName())) {
			this.securityName = firewall.getFirewallName();
		}
		this.fwIpAddr = firewall.getFirewallInetAddress();

		DateTimeFormatter formatter = DateTimeFormat.forPattern(ApplyLogDateFormat);
		// Uses the JVM's default time zone and gives the same text as the shared formatter.
		this.applyDate = formatter.print(DateTime.now());
		this.uReadySessionId = session.getSessionId();

		// Returns this mutated instance for chaining, not a copy.
		return this;
	}

	public void setApplyDateNow() {
		String acctDate = APPLY_LOG_DATETIME_FORMATER.print(DateTime.now());
		setApplyDate(acctDate);
	}
}
