/*
 * Holds one firewall rule-set request as a Lombok data object: the misId and firewall it targets,
 * the requester, a status code, a start and expiry window, and the ordered list of RuleInfoVo
 * rules it carries. Constructors set a register request type, the default requester ID and
 * clock-based timestamps, and pin expiry to 23:59 one year ahead unless an expiry is passed in.
 * Static date helpers move times to fixed times of day at a +09:00 offset and sort expiry into
 * expired, permanent or effectively permanent. Lookup helpers walk the rule list in order to find
 * rules by address criteria, pick out user or group rules, or gather rule IDs. Lombok generates
 * accessors, equals and hashCode over every instance field, and the JsonIgnore getters are left
 * out of Jackson output.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.lansabex.wallbrain.base.helper.DateTimePatternResolver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Data
@EqualsAndHashCode
public class RuleSetInfoVo {
    /**
     * Every constructor uses this as the requestUserId until a setter replaces it, so a rule set
     * built without a requester still has a non-null ID.
     */
    public static final String DefaultEpid="M000000000000A000000";
    
    private String ruleSetId;

    private String inheritRuleSetId;

    /**
     * 고객사 미스 ID
     */
    private String misId;
    private String referMisId;

    /**
     * 신청한 사용자 ID
     */
    String requestUserId;
    /**
     * 신청한 사용자 상세 정보
     */
    RequestUserDetailInfoVo requestUserDetail;
    /**
     * 방화벽 ID
     */
    private String firewallId;
    private boolean firewallIsIdBased;
    
    /**
     * Raw status code. getStatus and isSync read it through RuleStatusCodes, so any value stored
     * here must be one those codes recognise.
     */
    private String statusCode;
    
    String requestType; // new, update, delete

    DateTime startDateTime;
    DateTime expireDateTime;

    /**
     * No-arg form. The start time goes through DateTimePatternResolver, but expiry is
     * midnightDateTime of now plus one year, giving 23:59 at +09:00 on that calendar day a year
     * ahead.
     */
    public RuleSetInfoVo() {
        this.requestType = RuleRequestTypes.REQUEST_TYPE_REGISTER.getCodeName();
        this.requestDateTime = DateTime.now();
        this.admissionDateTime = DateTime.now();
        this.startDateTime = DateTimePatternResolver.setStartDate(DateTime.now());
        this.expireDateTime = RuleSetInfoVo.midnightDateTime(DateTime.now().plusYears(1));
        this.requestUserId = RuleSetInfoVo.DefaultEpid;
    }
    /**
     * Unlike the no-arg constructor, the start time here is the raw current instant and is not
     * passed through DateTimePatternResolver.
     */
    public RuleSetInfoVo(String misId, String firewallId) {
        this.requestType = RuleRequestTypes.REQUEST_TYPE_REGISTER.getCodeName();
        this.misId = misId;
        this.firewallId = firewallId;
        this.requestDateTime = DateTime.now();
        this.admissionDateTime = DateTime.now();
        this.startDateTime = DateTime.now();
        this.expireDateTime = RuleSetInfoVo.midnightDateTime(DateTime.now().plusYears(1));
        this.requestUserId = RuleSetInfoVo.DefaultEpid;
    }
    /**
     * No separate start time is given, so the start is set to requestDateTime. The expiry is
     * stored exactly as passed, with no move to 23:59.
     */
    public RuleSetInfoVo(String misId, String firewallId, DateTime requestDateTime, DateTime admissionDateTime, DateTime expireDateTime) {
        this.requestType = RuleRequestTypes.REQUEST_TYPE_REGISTER.getCodeName();
        this.misId = misId;
        this.firewallId = firewallId;
        this.requestDateTime = requestDateTime;
        this.admissionDateTime = admissionDateTime;
        this.startDateTime = requestDateTime;
        this.expireDateTime = expireDateTime;
        this.requestUserId = RuleSetInfoVo.DefaultEpid;
    }
    public RuleSetInfoVo(String misId, String firewallId, DateTime requestDateTime, DateTime admissionDateTime, DateTime startDateTime, DateTime expireDateTime) {
        this.requestType = RuleRequestTypes.REQUEST_TYPE_REGISTER.getCodeName();
        this.misId = misId;
        this.firewallId = firewallId;
        this.requestDateTime = requestDateTime;
        this.admissionDateTime = admissionDateTime;
        this.startDateTime = startDateTime;
        this.expireDateTime = expireDateTime;
        this.requestUserId = RuleSetInfoVo.DefaultEpid;
    }
    
    /**
     * Returns true only for a non-null, non-empty ruleSetId. An empty string counts as having no
     * ID.
     */
    public boolean hasRuleSetId() {
        if(!StringUtils.isEmpty(ruleSetId)) return true;
        else return false;
    }

    /**
     * 요청상태 코드를 [BaseVo.RuleStatusCodes] 로 변환해 준다.
     * @return RuleStatusCodes 현규칙집의 상태
     */
    public RuleStatusCodes getStatus() {
        return RuleStatusCodes.getCode(statusCode);
    }
    
    public boolean isSync() {
        if(RuleStatusCodes.STATUS_CODE_SYNCHRONIZED.isOf(statusCode))
            return true;
        else 
            return false;
    }
    public final static String PermanentDurationExpireDateStr = "9999-12-31";
    public final static String PermanentDurationExpireDateNumStr = "99991231";
    /**
     * DateTime.parse of a date-only string gives the start of that day in the JVM default zone.
     * isPermanent compares expiry against this instant.
     */
    public final static DateTime PermanentDurationExpireDateTime = DateTime.parse(PermanentDurationExpireDateStr);  // '영구' 기간 - 최대 기간규칙집의 만료 일자.

    public final static DateTimeFormatter DateTimeFormatterFull = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    public final static String DateTimeFormatterDayStr = "yyyy-MM-dd";
    public final static String DATE_TIME_FORMATTER_DAY_NUM_STR = "yyyyMMdd";
    public final static DateTimeFormatter DateTimeFormatterDay = DateTimeFormat.forPattern(DateTimeFormatterDayStr);
    public final static DateTimeFormatter DateTimeFormatterDayNum = DateTimeFormat.forPattern(DATE_TIME_FORMATTER_DAY_NUM_STR);
    /**
     * The number of years ahead of the current time beyond which isEffectivePermanent treats an
     * expiry as permanent.
     */
    public final static int EffectivePermanentYears = 10;
   
    /**
     * 규칙집의 만료일자가 영구 만료일자와 같거나 이후라면 영구로 간주한다.
     * @param expireDateTime 만료일자
     * @return true 영구만료 이상날짜 
     */
    public static boolean isPermanent(DateTime expireDateTime) {
        if(expireDateTime==null) return false;
        // Subtracting one millisecond turns isAfter into "at or after". An expiry exactly at the
        // permanent instant is therefore permanent, and one a millisecond earlier is not. Null is
        // never permanent.
        return expireDateTime.isAfter(PermanentDurationExpireDateTime.minusMillis(1)) ?true:false; } // 만료일자가 영구보다 이후 여부를 tell 한다.
    public boolean isPermanent() { return RuleSetInfoVo.isPermanent(expireDateTime); } // 만료일자가 영구보다 이후 여부를 tell 한다.
    /**
     * 규칙집의 만료일자가 10년 이후라면 영구로 간주한다.
     * @param expireDateTime 만료일자
     * @return true 10년 이후
     */
    public static boolean isEffectivePermanent(DateTime expireDateTime) {
        if(expireDateTime==null) return false;
        // The test is strict and depends on when it is called. An expiry exactly ten years from
        // now is false, and a fixed expiry stops qualifying as time passes.
        return expireDateTime.isAfter(DateTime.now().plusYears(EffectivePermanentYears)) ?true:false; }
    public boolean isEffectivePermanent() { return RuleSetInfoVo.isEffectivePermanent(expireDateTime); }

    /**
     * 해당일자가 자정(시간이 23:59:00.000)으로 시간을 고정한다.
     * @param dateTime 자정과 연산할 일자
     * @return DateTime 해당일자의 자정 시간
     */
    public static DateTime midnightDateTime(DateTime dateTime) {
        // The day is read in the input's own zone, and the result always carries a +09:00 offset.
        // An input at 10:15 on some day in UTC becomes 23:59:00.000+09:00 on that same calendar
        // date, which is an earlier instant than 23:59 UTC.
        String midNight = dateTime.toString(DateTimeFormatterDayStr) + "T23:59:00.000+09:00";
        return DateTime.parse(midNight);
    }
    /**
     * 시작일자의 날짜 부분만 추출하여 00:00:00.000 시를 생성한다.
     * @param dateTime 시작일자
     * @return 시작일자의 00:00:00.000 시를 리턴한다.
     */
    public static DateTime dayOfStartDateTime(DateTime dateTime) {
        // Same approach as midnightDateTime: the input's own zone gives the date, and the time is
        // fixed at 00:00:00.000 at +09:00.
        String startDay = dateTime.toString(DateTimeFormatterDayStr) + "T00:00:00.000+09:00";
        return DateTime.parse(startDay);
    }
    /**
     * 만료일자의 해당주 마지막 일자(일요일)
     * @param expireDateTime 만료일자
     * @return DateTime 해당주의 마지막 일(일자)
     */
    @Deprecated
    public static DateTime weekendDateTime(DateTime expireDateTime) {
        DateTime weekendDateTime = new DateTime(expireDateTime);
        // Joda numbers days from Monday as 1 to Sunday as 7. A Wednesday (3) becomes the following
        // Sunday of the same ISO week with its time of day kept, and a Sunday is returned
        // unchanged.
        if(weekendDateTime.getDayOfWeek() < DateTimeConstants.SUNDAY) {         // before Sunday
            weekendDateTime = weekendDateTime.withDayOfWeek(DateTimeConstants.SUNDAY);  // move to the Sunday of the same week
        } else if (weekendDateTime.getDayOfWeek() == DateTimeConstants.SUNDAY) {
            // expire date is sunday
        } else {
            weekendDateTime = weekendDateTime.plusWeeks(1).withDayOfWeek(DateTimeConstants.SUNDAY); // Sunday of the next week
        }
        return weekendDateTime;
    }
    
    /**
     * Unlike isPermanent and isExpired, this compares nothing. It only moves a non-null expiry to
     * 23:59 at +09:00 on its date.
     */
    public DateTime getExpireDayMidnight() {
        if(getExpireDateTime()==null)
            return null;
        return midnightDateTime(getExpireDateTime());
    }
    /**
     * 기간규칙집이 만료되었는지 checking 한다.
     * @return true : 만료기간이 지났다면 true 리턴.
     */
    public boolean isExpired() {
        // A rule set with no expiry never expires. Otherwise expiry must be strictly before the
        // current instant, so an expiry equal to now is not yet expired.
        if(getExpireDateTime() == null) return false;
        DateTime todayDateTime = DateTime.now();
        if(getExpireDateTime().isBefore(todayDateTime)) return true;
        else return false;
    }
    
    public boolean isBlackList() {
        // The first rule whose action is allow, deny or blacklist decides the result: true only if
        // that action is blacklist. Rules with any other action are skipped, and an empty list
        // gives false.
        if(ruleInfoVos.isEmpty()) return false;
        for(RuleInfoVo ruleInfoVo : ruleInfoVos) {
            if(RuleActions.isAllow(ruleInfoVo.getAction())) return false;
            else if(RuleActions.isDeny(ruleInfoVo.getAction())) return false;
            else if(RuleActions.isBlackList(ruleInfoVo.getAction())) return true;
        }
        return false;
    }
    
    DateTime requestDateTime;
    DateTime admissionDateTime; // 상위 계정 승인 시간
    
    private DateTime applyScheduleDateTime; // 규칙 등록 신청일자 - UI 에서 선택하는 현재일자(당일) or 규칙 반영 시작 일자 계산된 시간.
    private String applyer;
    private DateTime applyDateTime;    // 실제 규칙을 등록한 일자
    private DateTime modificationDateTime;// 수정 일자
    private DateTime registrationDateTime;// 등록 일자
    private String privateRuleSetId;
    private String reqSystemId; // Request System ID

    @JsonIgnore
    public Long getEntityIdLong() {
        // Long.valueOf throws NumberFormatException on a non-numeric entityId. Null and empty both
        // give null.
        if(entityId!=null && !entityId.isEmpty()) return Long.valueOf(entityId);
        return null;
    }    
    private String entityId;
    /**
     * The ordered rule list that every lookup, ID collector and isBlackList walks. A new instance
     * always starts with an empty list, never null.
     */
    List<RuleInfoVo> ruleInfoVos = new ArrayList<RuleInfoVo>();
    @JsonIgnore
    public RuleInfoVo getFindBy(String srcAddr, String dstAddr) {
        return getFindBy(srcAddr, dstAddr, null, null);
    }
    @JsonIgnore
    public RuleInfoVo getFindBy(String srcAddr, String dstAddr, String dstPort) {
        return getFindBy(srcAddr, dstAddr, dstPort, null);
    }
    @JsonIgnore
    public RuleInfoVo getFindBy(String srcAddr, String dstAddr, String dstPort, String protocol) {
        // Counts the non-empty criteria. For example, srcAddr and dstAddr with null port and
        // protocol give a count of 2.
        int matchCount = getMatchCount(srcAddr, dstAddr, dstPort, protocol);
        // With no criteria given, the first rule is returned, or null if the list is empty.
        if(matchCount==0) { // head rule
            return getFirstRuleInfoVo();
        }
        
        for(RuleInfoVo ruleInfoVo:ruleInfoVos) {
            // The first rule in list order with at least matchCount equal fields wins. Null
            // criteria still compare, so with a count of 2 a rule whose srcAddr differs but whose
            // dstAddr matches and whose dstPort is also null already reaches 2.
            if(isMatchedRuleInfoVo(srcAddr, dstAddr, dstPort, protocol, matchCount, ruleInfoVo)) return ruleInfoVo;
        }
        return null;
    }
    @JsonIgnore
    public List<RuleInfoVo> getUserRulesBy(String userId, String userGroup) {
        List<RuleInfoVo> userRuleInfoVos = new ArrayList<>();;
        String addrType = null;
        String addr = null;
        
        for(RuleInfoVo ruleInfoVo : ruleInfoVos) {
            // The else-if chain adds each rule at most once, even when several conditions hold.
            // Source user, then source group, then destination user, then destination group are
            // tested in order, and list order is kept.
            if(StringUtils.equals(ruleInfoVo.getSrcAddrType(), RuleAddressTypes.USER.getCodeName()) && StringUtils.equals(ruleInfoVo.getSrcAddr(), userId)) {
                userRuleInfoVos.add(ruleInfoVo);
            } else if(StringUtils.equals(ruleInfoVo.getSrcAddrType(), RuleAddressTypes.USERGROUP.getCodeName()) && StringUtils.equals(ruleInfoVo.getSrcAddr(), userGroup)) {
                userRuleInfoVos.add(ruleInfoVo);
            } else if(StringUtils.equals(ruleInfoVo.getDstAddrType(), RuleAddressTypes.USER.getCodeName()) && StringUtils.equals(ruleInfoVo.getDstAddr(), userId)) {
                userRuleInfoVos.add(ruleInfoVo);
            } else if(StringUtils.equals(ruleInfoVo.getDstAddrType(), RuleAddressTypes.USERGROUP.getCodeName()) && StringUtils.equals(ruleInfoVo.getDstAddr(), userGroup)) {
                userRuleInfoVos.add(ruleInfoVo);
            }
        }
        return userRuleInfoVos;
    }    
    private int getMatchCount(String value) {
        return StringUtils.isEmpty(value)?0:1;
    }
    private int getMatchCount(String srcAddr, String dstAddr, String dstPort, String protocol) {
        int matchCount = 0;
        matchCount += getMatchCount(srcAddr);
        matchCount += getMatchCount(dstAddr);
        matchCount += getMatchCount(dstPort);
        matchCount += getMatchCount(protocol);
        return matchCount; 
    }
    private boolean isMatchedRuleInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol, int matchCount, RuleInfoVo ruleInfoVo) {
        int findMatchCount = 0;
        // Reads the package-visible fields directly and returns as soon as the count is reached.
        // Null equals null under StringUtils.equals.
        if(StringUtils.equals(srcAddr, ruleInfoVo.srcAddr)) { ++findMatchCount; if(findMatchCount >= matchCount) return true; }
        if(StringUtils.equals(dstAddr, ruleInfoVo.dstAddr)) { ++findMatchCount; if(findMatchCount >= matchCount) return true; }
        if(StringUtils.equals(dstPort, ruleInfoVo.dstPort)) { ++findMatchCount; if(findMatchCount >= matchCount) return true; }
        if(StringUtils.equals(protocol, ruleInfoVo.getProtocol())) { ++findMatchCount; if(findMatchCount >= matchCount) return true; }
        return false;
    }
    @JsonIgnore
    public RuleInfoVo getFirstRuleInfoVo() {
        if(ruleInfoVos.isEmpty()) return null;
        // Same element as get(0). The emptiness check keeps next() from throwing
        // NoSuchElementException.
        return ruleInfoVos.listIterator().next();
    }
    @JsonIgnore
    public RuleInfoVo getLastRuleInfoVo() {
        if(!ruleInfoVos.isEmpty()) {
            return ruleInfoVos.get(ruleInfoVos.size()-1);
        }
        return null;
    }
    @JsonIgnore
    public Set<String> getProvisionRuleIds() {
        Set<String> provisionRuleIds = new HashSet<>();
        // The union of every rule's provision IDs. The HashSet drops duplicates and keeps no
        // order.
        for(RuleInfoVo rule : ruleInfoVos) provisionRuleIds.addAll(rule.getProvisionRuleIds());
        return provisionRuleIds;
    }
    @JsonIgnore
    public String getFirewallRuleIds() {
        Set<String> rules = getProvisionRuleIds();
        // The order of IDs in the result follows HashSet iteration and is not defined. An empty
        // set gives an empty string.
        return String.join(",", rules);
    }
    @JsonIgnore
    public Set<String> getRequestRuleIds() {
        Set<String> requestRuleIds = new HashSet<>();
        // Duplicate rule IDs collapse into one entry, and rules with a null ID add a single null
        // element.
        for(RuleInfoVo rule : ruleInfoVos) requestRuleIds.add(rule.getRuleId());
        return requestRuleIds;
    }
    
    @JsonIgnore
    public boolean isBelongToUserRule(String findName, String type) {
        for(RuleInfoVo ruleInfoVo : ruleInfoVos) {
            // Only the source side is checked, with case-insensitive comparison of both the
            // address and its type.
            if(StringUtils.equalsIgnoreCase(ruleInfoVo.getSrcAddr(), findName) && 
                    StringUtils.equalsIgnoreCase(ruleInfoVo.getSrcAddrType(), type)) return true;
        }
        return false;
    }

    private String comment;
    private String operatorComment;  // 기간규칙집 승인과 함께 사용
    private long syncPriority;
    DateTime sessionExpireDateTime;
    
    private String rollbackedRuleSetId;
    
    public static RuleSetInfoVo fromJsonDuration(String jsonStr) {
        // Errors from parsing the JSON text happen before the try block in the overload, so they
        // reach the caller instead of producing null.
        return fromJsonDuration(JSONObject.fromObject(jsonStr));
    }

    public static RuleSetInfoVo fromJsonDuration(JSONObject ruleSetJsonObj) {
        // Starts from the no-arg constructor, so request type, requester and timestamps keep their
        // defaults and only dates and IDs come from the JSON.
        RuleSetInfoVo ruleSetInfoVo = new RuleSetInfoVo();
        try {
            // Both date keys are required. A missing key or a value that is not yyyy-MM-dd throws
            // and leads to null. Expiry is kept at the start of its day in the default zone and is
            // not moved to 23:59.
            DateTime expireDateTime = DateTime.parse(ruleSetJsonObj.getString("updateRuleSetExpireDate"), RuleSetInfoVo.DateTimeFormatterDay);
            ruleSetInfoVo.setExpireDateTime(expireDateTime);
            DateTime startDateTime = DateTime.parse(ruleSetJsonObj.getString("updateRuleSetStartDate"), RuleSetInfoVo.DateTimeFormatterDay);
            ruleSetInfoVo.setStartDateTime(startDateTime);
            // entityId and ruleSetId are optional and become empty strings when absent.
            ruleSetInfoVo.setEntityId(getCheckedString(ruleSetJsonObj, "entityId"));
            ruleSetInfoVo.setRuleSetId(getCheckedString(ruleSetJsonObj, "ruleSetId"));
            return ruleSetInfoVo;
        } catch(Exception e) {
            // 필수 값이 없거나 날짜 형식이 맞지 않으면 null 리턴
        }
        return null;
    }

    private static String getCheckedString(JSONObject ruleSetJsonObj, String key) {
        if(ruleSetJsonObj.has(key)) {
            return ruleSetJsonObj.getString(key);
        } else {
            // An absent key becomes an empty string rather than an exception, unlike
            // JSONObject.getString.
            return "";
        }
    }
    
    public RuleSetInfoVo cloneRuleSetInfoVo() {
        // Only the fields set below are carried over. The copy gets a fresh empty rule list, no
        // ruleSetId, firewallId, entityId or status, and new request and admission times from the
        // no-arg constructor.
        RuleSetInfoVo ruleSetInfoVo = new RuleSetInfoVo();
        ruleSetInfoVo.setMisId(misId);
        ruleSetInfoVo.setRequestType(requestType);
        ruleSetInfoVo.setRequestUserId(requestUserId);
        ruleSetInfoVo.setPrivateRuleSetId(privateRuleSetId);
        ruleSetInfoVo.setReqSystemId(reqSystemId);
        ruleSetInfoVo.setRollbackedRuleSetId(rollbackedRuleSetId);
        // Joda DateTime values are immutable, so sharing them between the original and the copy is
        // safe.
        ruleSetInfoVo.setStartDateTime(startDateTime);
        ruleSetInfoVo.setExpireDateTime(expireDateTime);
        ruleSetInfoVo.setComment(comment);
        ruleSetInfoVo.setOperatorComment(operatorComment);
        ruleSetInfoVo.setSyncPriority(syncPriority);
        
        return ruleSetInfoVo;
    }
    public void setStartDateWithString(String startDate) {
        this.startDateTime = DateTimePatternResolver.setStartDate(startDate);
    }
    public void setExpireDateWithString(String expireDate) {
        this.expireDateTime = DateTimePatternResolver.setExpireDate(expireDate);
    }    
    public static String setExpireDays(int days) {
        // 6, 7 and 8 all give "7", and every other value, including 0 or negative numbers, gives
        // "1".
        switch (days) {
            case 6:
                return String.valueOf(7);
            case 7:
                return String.valueOf(7);
            case 8:
                return String.valueOf(7);
            default:
                return String.valueOf(1);
        }
    }
    @JsonIgnore
    public List<RuleInfoVo> getUserRulesBySrcAddress(String userId, String userGroup) {
        List<RuleInfoVo> userRuleInfoVos = new ArrayList<>();;
        
        RuleInfoVo ruleInfoVo = null;
        RuleAddressTypes addrType = null;
        String addr = null;
        for(Iterator<RuleInfoVo> ruleInfoIt=ruleInfoVos.iterator(); ruleInfoIt.hasNext();) {
            ruleInfoVo = ruleInfoIt.next();
            // Unlike getUserRulesBy, only the source side is examined, and the type comes from
            // RuleAddressTypes.getCode instead of a string comparison.
            addrType = RuleAddressTypes.getCode(ruleInfoVo.getSrcAddrType());
            addr = ruleInfoVo.getSrcAddr();
            if(addrType.isUser() && StringUtils.equals(addr, userId)) {
                userRuleInfoVos.add(ruleInfoVo);
            } else if(addrType.isUserGroup() && StringUtils.equals(addr, userGroup)) {
                userRuleInfoVos.add(ruleInfoVo);
            }
        }
        return userRuleInfoVos;
    }
    
    @JsonIgnore
    public List<RuleInfoVo> getUserRulesByDstAddress(String userId, String userGroup, boolean idbased) {
        List<RuleInfoVo> userRuleInfoVos = new ArrayList<>();
        RuleInfoVo ruleInfoVo = null;
        RuleAddressTypes srcAddrType = null;
        RuleAddressTypes dstAddrType = null;
        
        for(Iterator<RuleInfoVo> ruleInfoIt=ruleInfoVos.iterator(); ruleInfoIt.hasNext();) {
            ruleInfoVo = ruleInfoIt.next();
            srcAddrType = ruleInfoVo.getSrcAddressType();
            // For firewalls that are not ID-based, a rule is only considered when its source is an
            // address type. With idbased true, every rule goes on to the destination check.
            if(!idbased) {   // 고객사 방화벽 장비가 IP 기준인 경우 Src address 는 IP 주소이어야 한다.
                if(!srcAddrType.isAddress()) continue;
            }
            
            dstAddrType = ruleInfoVo.getDstAddressType();
            // Only the destination is matched here, a user ID before a group, so each rule is
            // added at most once.
            if(dstAddrType.isUser() && StringUtils.equals(ruleInfoVo.getDstAddr(), userId)) {
                userRuleInfoVos.add(ruleInfoVo);
            } else if(dstAddrType.isUserGroup() && StringUtils.equals(ruleInfoVo.getDstAddr(), userGroup)) {
                userRuleInfoVos.add(ruleInfoVo);
            }
        }
        return userRuleInfoVos;
    }
}
