/*
 * Maps raw protocol text, including a few aliases, onto a fixed tree of firewall rule protocols,
 * and answers lookup, containment and merge questions about it. Each constant links to its upper
 * protocol, so a chain such as TCP, TCP/UDP, ALL, IP ends at ANY, whose link is null. The static
 * string helpers first turn text into a constant through getCode. They then compare positions in
 * the tree through getParentLevel and the level field. Lookups ignore case, and getCode(raw) falls
 * back to TCP when the text is empty or unknown.
 */
package com.lansabex.wallbrain.base;

import com.lansabex.wallbrain.base.codes.CodesBase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum RuleProtocols implements CodesBase<RuleProtocols> {
	ANY("ANY", "ANY", false, false, null, 0, 255), // IP 255
	IP("IP", "IP", true, false, ANY, 1, 255), // IP 255

	ALL("ALL", "A", false, false, IP, 2, 255), // IP 255
	TCPUDP("TCP/UDP", "TU", true, true, ALL, 2, 255), // IP 255
	TCP("TCP", "T", true, true, TCPUDP, 3, 6), // 6
	UDP("UDP", "U", true, true, TCPUDP, 3, 17), // 17

	ICMPIPSCTP("ICMP/IP/SCTP", "IIS", false, false, IP, 2, 255), // IP 255
	ICMP("ICMP", "I", true, true, ICMPIPSCTP, 3, 1), // 1
	SCTP("SCTP", "S", false, true, ICMPIPSCTP, 3, 132), // 132

	OSPF("OSPF", "OSPF", false, false, IP, 3, 89), // 89
	IGMP("IGMP", "IGMP", false, false, IP, 3, 2), // 2
	GRE("GRE", "GRE", false, false, IP, 3, 47), // 47
	AH("AH", "AH", false, false, IP, 3, 51), // 51
	ESP("ESP", "ESP", false, false, IP, 3, 50), // 50
	L2TP("L2TP", "L2TP", false, false, IP, 3, 115); // 115

	private final String codeName;
	private final String simpleCode;
	private final boolean visible;
	private final boolean hasPort;
	/**
	 * Parent in the protocol tree; only ANY has null here, which ends every upward walk.
	 */
	private final RuleProtocols uppperRuleProtocol;
	/**
	 * Depth used by isIncludedIn; ALL and TCP/UDP share depth 2, and equalsNameImplicitly treats
	 * their names as the same.
	 */
	private final int level;
	/**
	 * The grouping constants carry 255, which findCodeNameByIpNumber never matches.
	 */
	private final int ipProtocolNumber;

	private RuleProtocols(String codeName, String simpleCode, boolean visible, boolean hasPort, RuleProtocols uppperRuleProtocol, int level, int ipProtocolNumber) {
		this.codeName = codeName;
		this.simpleCode = simpleCode;
		this.visible = visible;
		this.hasPort = hasPort;
		this.uppperRuleProtocol = uppperRuleProtocol;
		this.level = level;
		this.ipProtocolNumber = ipProtocolNumber;
	}

	@Override
	public String getCodeName() {
		return codeName;
	}

	public String simpleCode() {
		return simpleCode;
	}

	@Override
	public boolean equalsName(String otherName) {
		return StringUtils.equalsIgnoreCase(codeName, otherName);
	}

	/**
	 * Follows upper links until a node whose link is null; every chain ends at ANY, so every
	 * constant returns ANY.
	 */
	public RuleProtocols getRootRuleProtocol() {
		RuleProtocols upperProtocol = this;
		while (upperProtocol != upperProtocol.uppperRuleProtocol) {
			if (upperProtocol.uppperRuleProtocol == null)
				return upperProtocol;
			upperProtocol = upperProtocol.uppperRuleProtocol;
		}
		return upperProtocol;
	}

	/**
	 * Returns the given ancestor's level, or -1 when it is not on the upward chain; the constant
	 * itself counts. For TCP, ALL gives 2 and ICMP/IP/SCTP gives -1.
	 */
	public int getParentLevel(RuleProtocols parent) {
		RuleProtocols upperProtocol = this;
		while (upperProtocol.equals(parent) != true) {
			if (upperProtocol.uppperRuleProtocol == null)
				return -1;
			upperProtocol = upperProtocol.uppperRuleProtocol;
		}
		return upperProtocol.level;
	}

	public int getProtocolLevel() {
		return this.level;
	}

	public RuleProtocols getUpperProtocol() {
		return this.uppperRuleProtocol;
	}

	public int getIpProtocolNumber() {
		return this.ipProtocolNumber;
	}

	/**
	 * Ignores case, and also treats ALL and TCP/UDP as the same name in either direction; null
	 * never matches.
	 */
	public boolean equalsNameImplicitly(String otherName) {
		if (otherName == null)
			return false;

		if (equalsName(otherName) == true)
			return true;

		if ((StringUtils.equalsIgnoreCase(codeName, RuleProtocols.ALL.getCodeName()) || StringUtils.equalsIgnoreCase(codeName, RuleProtocols.TCPUDP.getCodeName())) //
				&& (StringUtils.equalsIgnoreCase(otherName, RuleProtocols.ALL.getCodeName()) || StringUtils.equalsIgnoreCase(otherName, RuleProtocols.TCPUDP.getCodeName())))
			return true;

		return false;
	}

	@Override
	public boolean isOf(String raw) {
		return equalsNameImplicitly(raw);
	}

	public static String getCodeName(String raw) {
		return getCode(raw).getCodeName();
	}

	/**
	 * When nothing matches, the caller's default comes back upper-cased rather than as a code
	 * name.
	 */
	public static String getCodeName(String raw, String defaultValue) {
		RuleProtocols ruleProtocol = getCode(raw, false);
		if (ruleProtocol != null)
			return ruleProtocol.getCodeName();
		return StringUtils.upperCase(defaultValue);
	}

	public static String getCodeName(String raw, boolean useDefault) {
		RuleProtocols ruleProtocol = getCode(raw, useDefault);
		if (ruleProtocol == null)
			return "";
		return ruleProtocol.getCodeName();
	}

	public static RuleProtocols getCode(String raw) {
		return getCode(raw, true);
	}

	/**
	 * Resolution order is empty text, then the alias table, then a case-insensitive code-name
	 * match; simple codes such as "T" are not looked up. Any text containing both TCP and UDP
	 * resolves to ALL first, so "TCP/UDP" yields ALL and this method never returns TCPUDP.
	 */
	public static RuleProtocols getCode(String raw, boolean useDefault) {
		if (StringUtils.isEmpty(raw))
			return (useDefault ? TCP : null);

		RuleProtocols predefinedCode = getPredefinedCode(raw);
		if (predefinedCode != null)
			return predefinedCode;

		for (RuleProtocols ruleProtocol : values())
			if (StringUtils.equalsIgnoreCase(ruleProtocol.getCodeName(), raw))
				return ruleProtocol;
		return (useDefault ? TCP : null);
	}

	/**
	 * The TCP-and-UDP test is a substring check, so "UDP,TCP" also yields ALL; the other labels
	 * must match whole, apart from case.
	 */
	private static RuleProtocols getPredefinedCode(String raw) {
		if (StringUtils.containsIgnoreCase(raw, "TCP") && StringUtils.containsIgnoreCase(raw, "UDP"))
			return ALL;
		if ("단방향(TCP)".equalsIgnoreCase(raw))
			return TCP;
		if ("단방향(UDP)".equalsIgnoreCase(raw))
			return UDP;
		if ("HTTPS".equalsIgnoreCase(raw))
			return TCP;
		if ("HTTP".equalsIgnoreCase(raw))
			return TCP;
		return null;
	}

	/**
	 * True when thisProtocol matches otherProtocol by name, or lies strictly below it in the tree.
	 * Example: for "TCP" in "TCP/UDP", the second resolves to ALL, which is an ancestor of TCP,
	 * and level 3 beats 2, so the result is true. Text that resolves to no constant counts as
	 * inside "IP" only.
	 */
	public static boolean isIncludedIn(String thisProtocol, String otherProtocol) {
		RuleProtocols thisRuleProtocol = getCode(thisProtocol, false);
		RuleProtocols otherRuleProtocol = getCode(otherProtocol, false);

		if (thisRuleProtocol == null && isIp(otherProtocol))
			return true;

		if (thisRuleProtocol == null || otherRuleProtocol == null)
			return false;

		if (thisRuleProtocol.equalsNameImplicitly(otherProtocol) == true)
			return true;

		if (thisRuleProtocol.getParentLevel(otherRuleProtocol) < 0)
			return false;

		if (thisRuleProtocol.getProtocolLevel() > otherRuleProtocol.getProtocolLevel()) {
			return true;
		}
		return false;
	}

	public static boolean isRelatedWith(String thisProtocol, String otherProtocol) {
		return (isIncludedIn(thisProtocol, otherProtocol) || isIncludedIn(otherProtocol, thisProtocol));
	}

	@Override
	public String toString() {
		return codeName;
	}

	/**
	 * Returns the wider of the two names, or the first name when neither contains the other. "TCP"
	 * with "IP" gives "IP"; "TCP" with "UDP" gives "TCP". Unknown text turns into TCP through
	 * getCode.
	 */
	public static String mergeWith(String thisProtocol, String otherProtocol) {
		if (isIncludedIn(thisProtocol, otherProtocol))
			return RuleProtocols.getCode(otherProtocol).getCodeName();
		if (isIncludedIn(otherProtocol, thisProtocol))
			return RuleProtocols.getCode(thisProtocol).getCodeName();

		return RuleProtocols.getCode(thisProtocol).getCodeName();
	}

	/**
	 * Only visible constants are listed, in declaration order: IP, TCP/UDP, TCP, UDP and ICMP.
	 */
	public static List<String> protocolList() {
		List<String> protocols = new ArrayList<String>();
		for (RuleProtocols ruleProtocol : values()) {
			if (ruleProtocol.visible) {
				protocols.add(ruleProtocol.getCodeName());
			}
		}
		return protocols;
	}

	public static final String[] protocolArray() {
		return protocolList().toArray(new String[0]);
	}

	public static boolean isICMP(String protocol) {
		if (StringUtils.isBlank(protocol))
			return false;

		if (ICMP.getCodeName().equalsIgnoreCase(protocol))
			return true;

		return false;
	}

	public static boolean isAll(String protocol) {
		if (StringUtils.isBlank(protocol))
			return false;

		if (ALL.getCodeName().equalsIgnoreCase(protocol))
			return true;
		if (TCPUDP.getCodeName().equalsIgnoreCase(protocol))
			return true;

		return false;
	}

	public static boolean isAny(String protocol) {
		if (StringUtils.isBlank(protocol))
			return false;

		return ANY.getCodeName().equalsIgnoreCase(protocol);
	}

	public static boolean isIp(String protocol) {
		if (StringUtils.isBlank(protocol))
			return false;

		return IP.getCodeName().equalsIgnoreCase(protocol);
	}

	public static boolean isOverlapWith(String thisProtocol, String otherProtocol) {
		return false;
	}

	public static boolean isValidProtocolName(String thisProtocol) {
		RuleProtocols code = getCode(thisProtocol, false);
		return (code != null);
	}

	/**
	 * Matches exact names only, ignoring case; aliases such as HTTP are not resolved here.
	 */
	public static boolean isTcpUdpProtocol(String protocol) {
		if (StringUtils.equalsIgnoreCase(protocol, ALL.getCodeName()))
			return true;
		if (StringUtils.equalsIgnoreCase(protocol, TCP.getCodeName()))
			return true;
		if (StringUtils.equalsIgnoreCase(protocol, UDP.getCodeName()))
			return true;
		if (StringUtils.equalsIgnoreCase(protocol, TCPUDP.getCodeName()))
			return true;
		return false;
	}

	public static Map<String, String> toMap() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (RuleProtocols x : RuleProtocols.values())
			map.put(x.name().toString(), x.getCodeName());
		return map;
	}

	/**
	 * Answers only for "IP" and numbers up to 254, which rules out the 255 groupings. The first
	 * constant in declaration order with that number wins, so 6 gives "TCP" and an unused number
	 * gives "".
	 */
	public static String findCodeNameByIpNumber(String protocol, int ipNumber) {
		if (StringUtils.equalsIgnoreCase(protocol, IP.getCodeName()) == false || ipNumber > 254)
			return "";

		for (RuleProtocols ruleProtocol : RuleProtocols.values()) {
			if (ipNumber == ruleProtocol.ipProtocolNumber)
				return ruleProtocol.codeName;
		}
		return "";
	}

	/**
	 * Picks the first port-carrying constant whose name begins the text. TCP/UDP is declared
	 * before TCP, so "TCP/UDP 80" gives TCPUDP and "TCP 80" gives TCP; null or non-matching text
	 * gives null.
	 */
	public static RuleProtocols discoverRuleProtocol(String protocolDstPort) {
		for (RuleProtocols ruleProtocol : RuleProtocols.values()) {
			if (ruleProtocol.hasPort == true && StringUtils.startsWithIgnoreCase(protocolDstPort, ruleProtocol.getCodeName()))
				return ruleProtocol;
		}
		return null;
	}

	@Override
	public RuleProtocols getCode() {
		return this;
	}
}
