/*
 * Holds one firewall session request and its result: source, destination, port and protocol,
 * optional start and expiry dates, and a list of per-firewall path entries filled in after
 * discovery. Every constructor except the no-argument one passes the address fields through
 * checkAndInit, which trims them; the string constructor first parses a compact session text. Once
 * firewallPath is filled, the helper methods read it to decide whether every hop failed, list or
 * print the firewall ids, or copy one valid TCP session status onto the other entries. updateVo
 * copies the discovery flag and dates from another instance.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.wallbrain.base.codes.FwSessionStatusCodes;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 방화벽 세션 객체
 */
@lombok.Data
public class FirewallRuleSessionInfoVo {

	private String botId = "brity.fpms";					        // Bot ID
	private String chatroomId = "";                                 // Chatroom ID
	private String reqUserKnoxId = "fpms";                          // Session 요청자의 KNOX ID
	private String resultStatus = FwSessionStatusCodes.OK.getCodeName(); // 결과 상태
	
	private String srcAddr;
	private String dstAddr;
	private String dstPort;
	private String protocol;
	private String expireDate;
	private String startDate;
	private boolean isCompliance = false;
	private String complianceComment;
	private String earlistExpireDate;           // 만료일 장비 정책 중 가장 작은 일자
	private boolean withDiscovery = false;        // Discovery 포함 여부
	private List<RuleDiscoveryInfoVo> firewallPath = new ArrayList<RuleDiscoveryInfoVo>();
    private long historySequence;                   // History reference Sequence no

	private boolean asyncMode = false;            // Sync(default), Async mode 여부

	
	/**
	 * Policy 관련 추가 정보
	 */
	@lombok.ToString.Exclude
	private String intent = "";
	/**
	 * Serialized and read by Jackson under the key callback_url, not the field name.
	 */
	@JsonProperty("callback_url")
	@lombok.ToString.Exclude
	private CallbackUrl callBackUrl = new CallbackUrl();
	
	@lombok.Data
	public static class CallbackUrl {
		String method = "POST";
		String url = "http://localhost";
	}
	
	/**
	 * The builder only sets the listed arguments; botId, chatroomId, reqUserKnoxId, resultStatus
	 * and the other initialized fields keep their declared defaults because field initializers run
	 * in this constructor too.
	 */
	@lombok.Builder
	public FirewallRuleSessionInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol, 
			                         boolean asyncMode, boolean withDiscovery, boolean isCompliance) {
		checkAndInit(srcAddr, dstAddr, dstPort, protocol, asyncMode);
		this.withDiscovery = withDiscovery;
		this.isCompliance = isCompliance;
	}
	
	public FirewallRuleSessionInfoVo() {}
	
	public FirewallRuleSessionInfoVo(String sessionStr) {
		String[] addrs = sessionStr.split("->|/| "); // src->dst:port, src->dst/port, src dst port
		if(addrs.length == 2) { // src->dst:port
			// StringUtils.split drops empty tokens, so "a->b:" gives one token and is rejected
			// below.
			String[] ports = org.apache.commons.lang3.StringUtils.split(addrs[1], ":");
			if(ports.length != 2)
				throw new IllegalArgumentException(sessionStr);
			// Text forms carry no protocol, so protocol becomes an empty string and async mode is
			// off.
			checkAndInit(addrs[0], ports[0], ports[1], "", false);
		} else if(addrs.length == 3) { // src->dst/port, src dst port
			checkAndInit(addrs[0], addrs[1], addrs[2], "", false);
		} else {
			throw new IllegalArgumentException(sessionStr);
		}
	}

	public FirewallRuleSessionInfoVo(String srcAddr, String dstAddr, String dstPort) {
		this(srcAddr, dstAddr, dstPort, false);
	}	
	
	public FirewallRuleSessionInfoVo(String srcAddr, String dstAddr, String dstPort, boolean asyncMode) {
		checkAndInit(srcAddr, dstAddr, dstPort, "", asyncMode);
	}	
	
	public FirewallRuleSessionInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol) {
		checkAndInit(srcAddr, dstAddr, dstPort, protocol, false);
	}
		
	public FirewallRuleSessionInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol, String expireDate) {
		checkAndInit(srcAddr, dstAddr, dstPort, protocol, false);
		this.expireDate = org.apache.commons.lang3.StringUtils.trim(expireDate);
	}
	public FirewallRuleSessionInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol,
	                               String startDate, String expireDate) {
		checkAndInit(srcAddr, dstAddr, dstPort, protocol, false);
		this.expireDate = org.apache.commons.lang3.StringUtils.trim(expireDate);
		this.startDate = org.apache.commons.lang3.StringUtils.trim(startDate);
	}
	public FirewallRuleSessionInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol, boolean asyncMode) {
		checkAndInit(srcAddr, dstAddr, dstPort, protocol, asyncMode);
	}
	
	public FirewallRuleSessionInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol, boolean asyncMode, boolean withDiscovery) {
		checkAndInit(srcAddr, dstAddr, dstPort, protocol, asyncMode);
		this.withDiscovery = withDiscovery;
	}

	/**
	 * StringUtils.trim returns null for null input, so missing addresses stay null rather than
	 * failing here.
	 */
	private final void checkAndInit(String srcAddr, String dstAddr, String dstPort, String protocol, boolean asyncMode) {
		this.srcAddr = org.apache.commons.lang3.StringUtils.trim(srcAddr);
		this.dstAddr = org.apache.commons.lang3.StringUtils.trim(dstAddr);
		this.dstPort = org.apache.commons.lang3.StringUtils.trim(dstPort);
		this.protocol = org.apache.commons.lang3.StringUtils.trim(protocol);
		this.asyncMode = asyncMode;
	}

	/**
	 * An empty path returns false; true only when there is at least one entry and every entry
	 * reports an error.
	 */
	public boolean isAllErrorSession() {
		int errorCnt = 0;
		if(!firewallPath.isEmpty()) {
			for(RuleDiscoveryInfoVo discoveryInfoVo: firewallPath) {
				if(discoveryInfoVo.isError())
					errorCnt++;
			}
			
			if(this.firewallPath.size() == errorCnt)
				return true;
		}
		
		return false;
	}
	
	public String toStringSession() {
		StringBuilder sb = new StringBuilder();
		// Always renders with "->" and ":" whatever separator was parsed, and a null field prints
		// as "null".
		sb.append(this.srcAddr).append("->").append(this.dstAddr).append(":").append(dstPort);
		return sb.toString();
	}
	
	public String toStringSummary() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.reqUserKnoxId).append(" ").append(toStringSession()).append(" via ");
		// Appends the entry count, then the comma-separated firewall ids from toStringPath.
		sb.append(" (").append(this.firewallPath.size()).append(")");
		sb.append("[").append(toStringPath()).append("]");
		return sb.toString();
	}
	
	public String toStringPath() {
		StringBuilder sb = new StringBuilder();
		for(RuleDiscoveryInfoVo pathInfoVo: this.firewallPath) {
			if(sb.length() != 0) {
				sb.append(", ");
			}
			sb.append(pathInfoVo.getFirewallId());
		}
		return sb.toString();
	}

	public List<String> getFirewallIds() {
		List<String> firewallIds = new ArrayList<String>();
		for(RuleDiscoveryInfoVo pathInfoVo: this.firewallPath) {
			firewallIds.add(pathInfoVo.getFirewallId());
		}
		return firewallIds;
	}
	
	public RuleDiscoveryInfoVo getFirewallPath(String firewallId) {
		return RuleDiscoveryInfoVo.findBy(this.firewallPath, firewallId);
	}
	
	public boolean setPathTcpSessionStatus() {
		// Stays null when no entry has a valid TCP session. The search stops at the first valid
		// entry, so if that entry's status is empty, isNotEmpty below fails and nothing is copied
		// even if a later valid entry has a status.
		String remapTcpSessionStatus = null;
		for(RuleDiscoveryInfoVo pathInfoVo: firewallPath) {
			if(pathInfoVo.isValidTcpSession()) {
				remapTcpSessionStatus = pathInfoVo.getStatus();
				break;
			}
		}
		
		// copy the first valid TCP session status to the other path entries
		if(StringUtils.isNotEmpty(remapTcpSessionStatus)) {
			// Valid entries keep their own status; for example, with entries valid "A", invalid,
			// valid "B", only the middle one becomes "A".
			for(RuleDiscoveryInfoVo pathInfoVo: firewallPath) {
				if(!pathInfoVo.isValidTcpSession()) {
					pathInfoVo.setStatus(remapTcpSessionStatus);
				}
			}
			return true;
		}
		
		return false;
	}
	
	/**
	 * Addresses, port, protocol, path and result status are left unchanged; only the discovery
	 * flag and both dates are overwritten, including with null.
	 */
	public void updateVo(FirewallRuleSessionInfoVo requestVo) {
		this.withDiscovery = requestVo.withDiscovery;
		
		this.expireDate = requestVo.expireDate;
		this.startDate = requestVo.startDate;
	}
	
	/**
	 * Same parsing as the string constructor, so malformed text throws IllegalArgumentException
	 * carrying the input.
	 */
	public static FirewallRuleSessionInfoVo valueOf(String sessionStr) {
		return new FirewallRuleSessionInfoVo(sessionStr);
	}

}
