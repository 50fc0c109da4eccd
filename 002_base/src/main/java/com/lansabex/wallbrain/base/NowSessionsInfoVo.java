/*
 * Holds one user's live session: its ids (userId or securityName), IPv4/IPv6 addresses, network
 * code, an accounting time kept as a "yyyy-MM-dd HH:mm:ss" string, and the firewalls found for it.
 * getAcctDateTime and setAcctDateTime convert between that string and Joda DateTime. The id
 * getters feed isSrcIdOf, getSrcIdAll and the static toSrcIds, so a session matches on either id.
 * Static helpers build a one-entry default list and a comparator that orders sessions by
 * accounting time.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Equality and hashing use only the listed identity and address fields, so sessions that differ
 * only in macAaddr, acctDate, errorCode or found firewalls are equal and collapse to one entry in
 * a HashSet.
 */
@Data
@EqualsAndHashCode(of = {"userId", "securityName", "sessionId", "ipAddr", "ipv6Addr", "networkCode"})
@JsonIgnoreProperties({"acctDateTime", "srcId", "srcIdAll", "userNotEmpty", "securityNotEmpty", "firewallDiscovered", "discoveredFirewallIds"})
public class NowSessionsInfoVo {
	private String userId;
    private String securityName;
    private Long sessionId;
    private String macAaddr;
    private String ipAddr;
    private String ipv6Addr;
    private String acctDate;
    private String networkCode;
    // Set only by the two error constructors; a session built from an error leaves every other
    // field null.
    String errorCode;

    // Starts empty and has no setter, since @Data makes none for final fields; firewalls are added
    // through the list returned by getFirewallInfoVos.
    private final List<FirewallInfoVo> firewallInfoVos = Lists.newArrayList();
    public static final String SessionInfoDateFormat = "yyyy-MM-dd HH:mm:ss";
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormat.forPattern(SessionInfoDateFormat);
    private final Set<Long> seqNumber = Sets.newHashSet();
    
    int minTime = 120;

    public NowSessionsInfoVo() {
    	
    }
    
    // Error-only session: every data field is null and the message is kept as errorCode.
    public NowSessionsInfoVo(String message) {
    	this(null, null, null,null, null,null, null,null);
    	this.errorCode = message;
    }
    
    public NowSessionsInfoVo(ErrorCodes errcode) {
    	this.setErrorCode(errcode.getCodeName());
    }
    
    public NowSessionsInfoVo(String userId, String securityName, Long sessionId) {
        this(userId, securityName, null, sessionId, null, null, null, null);
    }

    public NowSessionsInfoVo(String userId, String securityName, Long sessionId, String macAddr, String ipAddr, String endDate) {
        this(userId, securityName, null, sessionId, macAddr, ipAddr, null, endDate);
    }
    
    public NowSessionsInfoVo(String userId, Long sessionId, String macAddr, String ipAddr, String ipv6Addr, String endDate) {
        this(userId, null, null,sessionId, macAddr, ipAddr, ipv6Addr, endDate);
    }

    // Main constructor behind the other ones and behind builder(); the builder's setter is named
    // macAddr while the stored field is macAaddr.
    @Builder
    public NowSessionsInfoVo(String userId, String securityName, String networkCode, Long sessionId, String macAddr, String ipAddr, String ipv6Addr, String acctDate) {
        this.userId = userId;
        this.securityName = securityName;
        this.networkCode = networkCode;
        this.sessionId = sessionId;
        this.macAaddr = macAddr;
        this.ipAddr = ipAddr;
        this.ipv6Addr = ipv6Addr;
        this.acctDate = acctDate;
    }
    
    public boolean isUserNotEmpty() {
        if (StringUtils.isNotEmpty(this.userId)) {
            return true;
        }

        return false;
    }

    public boolean isSecurityNotEmpty() {
        if (StringUtils.isNotEmpty(this.securityName)) {
            return true;
        }

        return false;
    }

    // userId wins when non-empty; otherwise securityName is returned even when it is null or
    // empty.
    public String getSrcId() {
        if (isUserNotEmpty()) {
            return userId;
        }
        return securityName;
    }

    public Set<String> getSrcIdAll() {
        Set<String> srcIds = Sets.newHashSet();
        if (StringUtils.isNotEmpty(this.userId)) {
            srcIds.add(this.userId);
        }
        if (StringUtils.isNotEmpty(this.securityName)) {
            srcIds.add(this.securityName);
        }
        return srcIds;
    }

    // The guard matters because equalsIgnoreCase treats two nulls as equal, so without it a null
    // srcAddr would match a session with no ids. Matching here ignores case, unlike the list
    // overload.
    public boolean isSrcIdOf(String srcAddr) {
        if (isInvalidId()) {
            return false;
        }
        return StringUtils.equalsIgnoreCase(getUserId(), srcAddr)
                || StringUtils.equalsIgnoreCase(getSecurityName(), srcAddr);
    }

    public boolean isSrcIdOf(List<String> srcAddrs) {
        if (isInvalidId()) {
            return false;
        }
        return srcAddrs.contains(getUserId())
                || srcAddrs.contains(getSecurityName());
    }

    public void setAcctDateTime(DateTime acctDateTime) {
        if (acctDateTime != null) {
            this.acctDate = acctDateTime.toString(SessionInfoDateFormat);
        }
    }

    // Reading has a side effect: an empty acctDate is replaced by the current time and kept, so
    // later calls return that same instant. A string not in the pattern makes the parse throw.
    public DateTime getAcctDateTime() {
        if (StringUtils.isEmpty(this.acctDate)) {
            this.acctDate = DateTime.now().toString(SessionInfoDateFormat);
        }
        return DateTime.parse(this.acctDate, DATE_FORMATTER);
    }

    public boolean isFirewallDiscovered() {
        return getFirewallInfoVos() != null && !getFirewallInfoVos().isEmpty();
    }
    
    public List<String> getDiscoveredFirewallIds() {
        List<String> firewallIds = Lists.newArrayList();
        for (FirewallInfoVo firewallInfoVo : getFirewallInfoVos()) {
            firewallIds.add(firewallInfoVo.getFirewallName());
        }
        return firewallIds;
    }

    // Empty addresses and IPv4 link-local ones (169.254.x.x, after trimming) count as invalid;
    // only ipAddr is checked, so a session with just ipv6Addr is invalid.
    public boolean isInvalidSessionInfo() {
        if (StringUtils.isEmpty(getIpAddr())) {
            return true;
        }
        return StringUtils.startsWith(StringUtils.trim(this.getIpAddr()), "169.254.");
    }

    public boolean isInvalidId() {
        return StringUtils.isEmpty(getUserId())
                && StringUtils.isEmpty(getSecurityName());
    }

    public String toStringSummary() {
        return String.format("UserSessionInfo(%s/%s/%s)", getUserId(), getSecurityName(), getIpAddr());
    }

    // Returns a list of one session for userId at ipAddress with sessionId 0 and acctDate set to
    // now.
    public static List<NowSessionsInfoVo> newDefaultList(String userId, String ipAddress) {
        List<NowSessionsInfoVo> nowSessionsInfoVos = Lists.newArrayList();
        NowSessionsInfoVo session = NowSessionsInfoVo.builder()
                .userId(userId)
                .ipAddr(ipAddress)
                .acctDate(DateTime.now().toString(SessionInfoDateFormat))
                .sessionId(0L)
                .build();
        nowSessionsInfoVos.add(session);
        return nowSessionsInfoVos;
    }

    // Union of getSrcIdAll over every session, so a name that is the userId of one and the
    // securityName of another is kept once.
    public static Set<String> toSrcIds(List<NowSessionsInfoVo> sessionInfosList) {
        Set<String> srcIds = Sets.newHashSet();
        for (NowSessionsInfoVo info : sessionInfosList) {
            srcIds.addAll(info.getSrcIdAll());
        }
        return srcIds;
    }

    public static Comparator<NowSessionsInfoVo> byAcctDateAsc() {
        return new Comparator<NowSessionsInfoVo>() {
            @Override
            public int compare(NowSessionsInfoVo o1, NowSessionsInfoVo o2) {
                // Sessions without a date sort after all dated ones; two undated ones compare
                // equal.
                if (o1.getAcctDate() == null && o2.getAcctDate() == null) return 0;
                if (o1.getAcctDate() == null) return 1;
                if (o2.getAcctDate() == null) return -1;

                // A fresh formatter is built per comparison; a date string not in the pattern
                // makes parse throw in the middle of the sort.
                DateTimeFormatter formater = DateTimeFormat.forPattern(NowSessionsInfoVo.SessionInfoDateFormat);

                DateTime d1 = DateTime.parse(o1.getAcctDate(), formater);
                DateTime d2 = DateTime.parse(o2.getAcctDate(), formater);

                return d1.compareTo(d2);
            }
        };
    }
}
