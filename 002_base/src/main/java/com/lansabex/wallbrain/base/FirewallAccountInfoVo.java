/*
 * Carries one firewall's login credentials and connection string together with an error code and
 * message describing the outcome of using them.
 */
package com.lansabex.wallbrain.base;

import lombok.Data;

@Data
public class FirewallAccountInfoVo {
	private String firewallName;
	private String fwUserId;
	private String fwPwd;

	private String firewallConnection;

	private String errorCode;
	private String errorMsg;

	public FirewallAccountInfoVo() {
	}

	/**
	 * Sets only the name; credentials, connection and error fields stay null until set.
	 */
	public FirewallAccountInfoVo(String firewallName) {
		this.firewallName = firewallName;
	}

	public String getFirewallName() {
		return firewallName;
	}

	public String getFwUserId() {
		return fwUserId;
	}

	public String getFwPwd() {
		return fwPwd;
	}

	public String getFirewallConnection() {
		return firewallConnection;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setFirewallName(String firewallName) {
		this.firewallName = firewallName;
	}

	public void setFwUserId(String fwUserId) {
		this.fwUserId = fwUserId;
	}

	public void setFwPwd(String fwPwd) {
		this.fwPwd = fwPwd;
	}

	public void setFirewallConnection(String firewallConnection) {
		this.firewallConnection = firewallConnection;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
