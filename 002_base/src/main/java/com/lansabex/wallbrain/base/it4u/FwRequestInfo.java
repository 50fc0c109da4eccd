/*
 * Holds one firewall-opening request row and turns groups of such rows into rule sets. valueOf
 * fills part of a row from a split text line by fixed column index; the network fields are filled
 * through the setters. toRuleInfoVo maps one row to a single rule, normalizing port, protocol and
 * action. toRuleSetInfos validates each row, drops the bad ones and groups the rest by request
 * number, taking set-level data from the first valid row of each number. equals, hashCode and
 * toString cover every field, read through the getters.
 */
package com.lansabex.wallbrain.base.it4u;

import com.google.common.collect.Maps;
import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RuleProtocols;
import com.lansabex.wallbrain.base.RuleSetInfoVo;
import com.lansabex.wallbrain.base.validator.IpAddressValidator;
import com.lansabex.wallbrain.base.validator.PortValidator;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * IT4U 방화벽 개방 요청 정보
 */
public class FwRequestInfo {

    /**
     * Used only by toRuleSetInfos: trace output for each row and the total, error output for each
     * field that fails validation.
     */
    private static final Logger log = LoggerFactory.getLogger(FwRequestInfo.class);

    /** 신청번호 */
    private String reqNo;
    /** ThirdExtranet:본사DMZ, VPN:외부업체접속 */
    private String subTag;
    /** 출발지 IP */
    private String srcIp;
    /** 대상 IP */
    private String dstIp;
    /** 대상 Port, 범위는 1~65535이며, 1000~2000형태로 표현될 수 있음. (-1, *, 0 = 모든포트) */
    private String dstPort;
    /** 프로토콜 */
    private String protocol;
    /** 허용, 차단 (N : 차단) */
    private String action;
    /** 0 : 승인요청, 1 : 승인(해제), 2 : 승인, 3 : 반려, 4 : 반려, 5 : 승인중, 6 : 재요청, 7 : 취소 */
    String status;
    /** 0 : 영구, 1 : 기간 */
    private String periodFg;
    /** 승인일자 */
    private String approvalDt;

    /** 요청자 MIS ID */
    private String misId;
    /** 승인시작일자 (기간설정일때만 값이 들어옴) */
    private String startDt;
    /** 승인종료일자 (기간설정일때만 값이 들어옴) */
    private String endDt;

    /** 요청자 ID */
    private String reqId;
    /** 요청자명 */
    private String reqNm;
    /** 요청자 조직 */
    private String reqSubOrgNm;
    /** 요청자 부서 */
    private String reqDept;
    /** 요청자 직급 */
    private String reqPosition;

    /** 요청자 이메일 */
    private String reqMail;

    /** 신청일자 */
    private DateTime insertDt;
    /** 처리일자 */
    private DateTime updateDt;
    /** 보안성검토 대상여부 : 사용안함 (Y, null) */
    private String secuChk;
    /** 신청사유 */
    private String comment;

    /** 변경사유 */
    private String remark;

    /** 출발지 네트워크 구분 */
    private String srcIpCompartment;
    /** 대상 네트워크 구분 */
    private String dstIpCompartment;

    /** 신청 종류 : 0 : 신청, 1 : 회수 */
    private String reqGbn;

    /**
     * Four labels, matched case-insensitively, are replaced by the TCP code name before the
     * lookup: ETC, 기타, unidirectional and 단방향. Any other value, null included, goes to
     * RuleProtocols.getCode unchanged, because equalsIgnoreCase on a literal is false for null.
     * The field is read untrimmed, so a label with surrounding spaces does not match any of the
     * four. toRuleInfoVo treats a null result as an unknown protocol.
     */
    public RuleProtocols getRuleProtocol() {
        String protocolRaw = protocol;

        if ("ETC".equalsIgnoreCase(protocolRaw)) {
            protocolRaw = RuleProtocols.TCP.getCodeName();
        } else if ("기타".equalsIgnoreCase(protocolRaw)) {
            protocolRaw = RuleProtocols.TCP.getCodeName();
        } else if ("unidirectional".equalsIgnoreCase(protocolRaw)) {
            protocolRaw = RuleProtocols.TCP.getCodeName();
        } else if ("단방향".equalsIgnoreCase(protocolRaw)) {
            protocolRaw = RuleProtocols.TCP.getCodeName();
        }

        return RuleProtocols.getCode(protocolRaw, false);
    }

    /**
     * Only "2" and "5" count as approved; null or any other code is false. The constructor presets
     * "2", so an object whose status was never set reports approved.
     */
    public boolean isApproved() {
        if ("2".equals(status) || "5".equals(status)) {
            return true;
        }
        return false;
    }

    /**
     * Only the exact code "0" means permanent. Null, "1" or any other value gives false, and
     * toRuleSetInfos then derives an expiry from endDt.
     */
    public boolean isNoExpire() {
        return "0".equals(this.periodFg);
    }

    /**
     * Returns null for a null or empty endDt, where toEndDateTime substitutes a default instead.
     * Otherwise endDt must be eight digits, year, month and day, and gives midnight of that day in
     * Asia/Seoul; malformed text makes Joda throw IllegalArgumentException.
     */
    public DateTime toApprovalDateTime() {
        if (StringUtils.isEmpty(this.endDt)) {
            return null;
        }

        // The zone is fixed on the formatter, so the parsed instant does not depend on the JVM
        // default zone.
        DateTimeFormatter f = DateTimeFormat.forPattern("yyyyMMdd").withZone(DateTimeZone.forID("Asia/Seoul"));
        return DateTime.parse(this.endDt, f);
    }

    /**
     * With no startDt the current instant in the default zone is returned, so each call yields a
     * slightly later time. toRuleSetInfos can call this twice for one set, once for the start and
     * once for the admission time.
     */
    public DateTime toStartDateTime() {
        if (StringUtils.isEmpty(this.startDt)) {
            return DateTime.now();
        }

        DateTimeFormatter f = DateTimeFormat.forPattern("yyyyMMdd").withZone(DateTimeZone.forID("Asia/Seoul"));
        return DateTime.parse(this.startDt, f);
    }

    /**
     * With no endDt the default is one year from now in the default zone. toRuleSetInfos passes
     * the result through RuleSetInfoVo.midnightDateTime.
     */
    public DateTime toEndDateTime() {
        if (StringUtils.isEmpty(this.endDt)) {
            return DateTime.now().plusYears(1);
        }

        DateTimeFormatter f = DateTimeFormat.forPattern("yyyyMMdd").withZone(DateTimeZone.forID("Asia/Seoul"));
        return DateTime.parse(this.endDt, f);

    }

    /**
     * Converts "1000~2000" to "1000-2000" and "-1" to "0". Per the field comment both "-1" and "0"
     * mean all ports, while "*" is passed on unchanged. The protocol is mapped by getRuleProtocol
     * (ETC and the like become TCP); one it does not know is passed on trimmed. A null port, IP or
     * protocol throws NullPointerException on trim().
     */
    public RuleInfoVo toRuleInfoVo() {
        // Trimming comes first, so " -1 " still matches the check below. Every "~" is replaced,
        // for example " 1000~2000" becomes "1000-2000".
        String dstPort = getDstPort().trim().replaceAll("~", "-");
        if ("-1".equals(dstPort)) {
            dstPort = "0";
        }
        // If the lookup yields null, the trimmed raw protocol text goes into the rule instead of a
        // code name.
        RuleProtocols ruleProtocol = getRuleProtocol();
        RuleInfoVo ruleInfoVo = new RuleInfoVo(getSrcIp().trim(), getDstIp().trim(), dstPort,
                ruleProtocol == null ? getProtocol().trim() : ruleProtocol.getCodeName());

        // Both the description and the comment of the rule take the request's 신청사유 text.
        ruleInfoVo.setDescription(getComment());
        ruleInfoVo.setComment(getComment());

        // The source and destination network compartments become the rule's tags; either may be
        // null.
        ruleInfoVo.setSrcTag(getSrcIpCompartment());
        ruleInfoVo.setDstTag(getDstIpCompartment());
        // Only "N", in either case, gives deny. Null, empty or any other value gives allow.
        ruleInfoVo.setAction(StringUtils.equalsIgnoreCase(getAction(), "N") ? "deny" : "allow");
        return ruleInfoVo;
    }

    /**
     * The array must have at least 21 elements, or ArrayIndexOutOfBoundsException is thrown. Only
     * indexes 0, 1, 4 to 9, 12, 13, 16 and 20 are read; the others are ignored. IPs, port,
     * protocol and misId are not set here, so they must be filled through the setters before
     * toRuleInfoVo or toRuleSetInfos is used.
     */
    public static FwRequestInfo valueOf(String[] line) {
        FwRequestInfo firewallRequest = new FwRequestInfo();

        firewallRequest.setReqNo(line[0]);
        // Overrides the constructor's default status with the value from column 1.
        firewallRequest.setStatus(line[1]);
        firewallRequest.setPeriodFg(line[4]);
        firewallRequest.setStartDt(line[5]);
        firewallRequest.setEndDt(line[6]);
        firewallRequest.setReqId(line[7]);
        firewallRequest.setReqNm(line[8]);
        firewallRequest.setReqSubOrgNm(line[9]);
        firewallRequest.setReqDept(line[12]);
        firewallRequest.setReqPosition(line[13]);
        firewallRequest.setReqMail(line[16]);
        firewallRequest.setSecuChk(line[20]);

        return firewallRequest;
    }

    /**
     * An empty list gives an empty collection. Rows are keyed by reqNo in a HashMap, so the sets
     * come back in no particular order and not in input order. A null reqNo is a valid key: all
     * such rows form one set.
     */
    public static Collection<RuleSetInfoVo> toRuleSetInfos(List<FwRequestInfo> requests) {
        // Counts valid rows only and is written only to the trace log.
        int count = 0;
        Map<String, RuleSetInfoVo> reqNos = Maps.newHashMap();
        for (FwRequestInfo request : requests) {
            log.trace("request : {}", request);

            boolean valid = true;
            // All three checks run before skipping, so every bad field of a row is logged. The
            // port is checked as the rule gets it, so "-1" (all ports) passes as "0". A null port,
            // IP or protocol throws NullPointerException from trim() instead of being skipped.
            RuleInfoVo ruleInfoVo = request.toRuleInfoVo();
            if (!new PortValidator().validate(ruleInfoVo.getDstPort())) {
                // Logs the trimmed raw port, not the converted one, so "1000~2000" shows up in its
                // original form.
                log.error("invalid port number : [{}]", request.getDstPort().trim());
                valid = false;
            }
            if (!new IpAddressValidator().validate(request.getSrcIp().trim())) {
                log.error("invalid src IP : [{}]", request.getSrcIp().trim());
                valid = false;
            }
            if (!new IpAddressValidator().validate(request.getDstIp().trim())) {
                log.error("invalid dst IP : [{}]", request.getDstIp().trim());
                valid = false;
            }
            if (!valid) {
                continue;
            }

            // Rows that failed validation never reach the grouping, so they neither open a set nor
            // add a rule.
            count++;

            // The first valid row of a request number sets every set-level value: misId,
            // requester, start, admission, expiry and comment. Later rows with the same number
            // only add their rule.
            if (!reqNos.containsKey(request.getReqNo())) {
                RuleSetInfoVo ruleSetInfoVo = new RuleSetInfoVo();
                ruleSetInfoVo.setMisId(request.getMisId());
                ruleSetInfoVo.setRequestUserId(request.getReqId());
                ruleSetInfoVo.setPrivateRuleSetId(request.getReqNo());

                ruleSetInfoVo.setStartDateTime(request.toStartDateTime());

                // updateDt is written out as UTC wall-clock text and parsed back without a zone,
                // so it is read in the JVM default zone. For example, 09:00 at +09:00 is 00:00
                // UTC; the text "yyyyMMdd 00:00:00" is then read as 00:00 in a +09:00 default
                // zone, nine hours before updateDt.
                if (request.getUpdateDt() != null) {
                    // 처리일자를 UTC 기준 문자열로 바꾼 뒤 기본 타임존으로 다시 해석
                    DateTimeFormatter f = DateTimeFormat.forPattern("yyyyMMdd HH:mm:ss").withZone(DateTimeZone.UTC);
                    String updteDtStr = request.getUpdateDt().toString(f);

                    DateTimeFormatter fzone = DateTimeFormat.forPattern("yyyyMMdd HH:mm:ss");
                    ruleSetInfoVo.setAdmissionDateTime(DateTime.parse(updteDtStr, fzone));
                } else {
                    // Without updateDt the admission time is taken from startDt. When startDt is
                    // empty this is a separate call to now, so it can differ by a few milliseconds
                    // from the start time set above.
                    ruleSetInfoVo.setAdmissionDateTime(request.toStartDateTime());
                }

                // Permanent requests get the shared PermanentDurationExpireDateTime constant.
                // Otherwise the end date is used, or one year from now when endDt is empty.
                if (request.isNoExpire()) {
                    ruleSetInfoVo.setExpireDateTime(RuleSetInfoVo.PermanentDurationExpireDateTime);
                } else {
                    ruleSetInfoVo.setExpireDateTime(RuleSetInfoVo.midnightDateTime(request.toEndDateTime()));
                }

                // A non-empty 변경사유 (remark) takes precedence over 신청사유 (comment); an empty string
                // counts as absent.
                if (StringUtils.isEmpty(request.getRemark())) {
                    ruleSetInfoVo.setComment(request.getComment());
                } else {
                    ruleSetInfoVo.setComment(request.getRemark());
                }

                // Adds the rule of the row that opened the set.
                ruleSetInfoVo.getRuleInfoVos().add(ruleInfoVo);

                reqNos.put(request.getReqNo(), ruleSetInfoVo);
            } else {
                RuleSetInfoVo ruleSetInfoVo = reqNos.get(request.getReqNo());
                // Every later row with the same reqNo must carry the misId of the first row. A
                // mismatch makes Assert.isTrue throw IllegalArgumentException, which ends the
                // whole conversion. A null misId on a later row throws NullPointerException.
                Assert.isTrue(request.getMisId().equals(ruleSetInfoVo.getMisId()));

                ruleSetInfoVo.getRuleInfoVos().add(ruleInfoVo);
            }
        }
        log.trace("total count : {}", count);

        // Returns the map's values view, not a copied list.
        return reqNos.values();
    }

    public String getReqNo() {
        return this.reqNo;
    }

    public String getSubTag() {
        return this.subTag;
    }

    public String getSrcIp() {
        return this.srcIp;
    }

    public String getDstIp() {
        return this.dstIp;
    }

    public String getDstPort() {
        return this.dstPort;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public String getAction() {
        return this.action;
    }

    public String getStatus() {
        return this.status;
    }

    public String getPeriodFg() {
        return this.periodFg;
    }

    public String getApprovalDt() {
        return this.approvalDt;
    }

    public String getMisId() {
        return this.misId;
    }

    public String getStartDt() {
        return this.startDt;
    }

    public String getEndDt() {
        return this.endDt;
    }

    public String getReqId() {
        return this.reqId;
    }

    public String getReqNm() {
        return this.reqNm;
    }

    public String getReqSubOrgNm() {
        return this.reqSubOrgNm;
    }

    public String getReqDept() {
        return this.reqDept;
    }

    public String getReqPosition() {
        return this.reqPosition;
    }

    public String getReqMail() {
        return this.reqMail;
    }

    public DateTime getInsertDt() {
        return this.insertDt;
    }

    public DateTime getUpdateDt() {
        return this.updateDt;
    }

    public String getSecuChk() {
        return this.secuChk;
    }

    public String getComment() {
        return this.comment;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSrcIpCompartment() {
        return this.srcIpCompartment;
    }

    public String getDstIpCompartment() {
        return this.dstIpCompartment;
    }

    public String getReqGbn() {
        return this.reqGbn;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public void setDstIp(String dstIp) {
        this.dstIp = dstIp;
    }

    public void setDstPort(String dstPort) {
        this.dstPort = dstPort;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPeriodFg(String periodFg) {
        this.periodFg = periodFg;
    }

    public void setApprovalDt(String approvalDt) {
        this.approvalDt = approvalDt;
    }

    public void setMisId(String misId) {
        this.misId = misId;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setReqNm(String reqNm) {
        this.reqNm = reqNm;
    }

    public void setReqSubOrgNm(String reqSubOrgNm) {
        this.reqSubOrgNm = reqSubOrgNm;
    }

    public void setReqDept(String reqDept) {
        this.reqDept = reqDept;
    }

    public void setReqPosition(String reqPosition) {
        this.reqPosition = reqPosition;
    }

    public void setReqMail(String reqMail) {
        this.reqMail = reqMail;
    }

    public void setInsertDt(DateTime insertDt) {
        this.insertDt = insertDt;
    }

    public void setUpdateDt(DateTime updateDt) {
        this.updateDt = updateDt;
    }

    public void setSecuChk(String secuChk) {
        this.secuChk = secuChk;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSrcIpCompartment(String srcIpCompartment) {
        this.srcIpCompartment = srcIpCompartment;
    }

    public void setDstIpCompartment(String dstIpCompartment) {
        this.dstIpCompartment = dstIpCompartment;
    }

    public void setReqGbn(String reqGbn) {
        this.reqGbn = reqGbn;
    }

    /**
     * Presets status to "2", one of the codes isApproved accepts.
     */
    public FwRequestInfo() {
        this.status = "2";
    }

    /**
     * Compares every field null-safely through its getter, in declaration order, and stops at the
     * first difference. canEqual is asked of the other object so that a subclass overriding it can
     * refuse equality in both directions. The two DateTime fields are compared with Joda equals,
     * which also compares chronology, so the same instant in different zones is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FwRequestInfo)) return false;
        FwRequestInfo other = (FwRequestInfo) o;
        if (!other.canEqual(this)) return false;
        Object this$reqNo = getReqNo();Object other$reqNo = other.getReqNo();
        if (this$reqNo == null ? other$reqNo != null : !this$reqNo.equals(other$reqNo)) {
            return false;
        }
        Object this$subTag = getSubTag();Object other$subTag = other.getSubTag();
        if (this$subTag == null ? other$subTag != null : !this$subTag.equals(other$subTag)) {
            return false;
        }
        Object this$srcIp = getSrcIp();Object other$srcIp = other.getSrcIp();
        if (this$srcIp == null ? other$srcIp != null : !this$srcIp.equals(other$srcIp)) {
            return false;
        }
        Object this$dstIp = getDstIp();Object other$dstIp = other.getDstIp();
        if (this$dstIp == null ? other$dstIp != null : !this$dstIp.equals(other$dstIp)) {
            return false;
        }
        Object this$dstPort = getDstPort();Object other$dstPort = other.getDstPort();
        if (this$dstPort == null ? other$dstPort != null : !this$dstPort.equals(other$dstPort)) {
            return false;
        }
        Object this$protocol = getProtocol();Object other$protocol = other.getProtocol();
        if (this$protocol == null ? other$protocol != null : !this$protocol.equals(other$protocol)) {
            return false;
        }
        Object this$action = getAction();Object other$action = other.getAction();
        if (this$action == null ? other$action != null : !this$action.equals(other$action)) {
            return false;
        }
        Object this$status = getStatus();Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        Object this$periodFg = getPeriodFg();Object other$periodFg = other.getPeriodFg();
        if (this$periodFg == null ? other$periodFg != null : !this$periodFg.equals(other$periodFg)) {
            return false;
        }
        Object this$approvalDt = getApprovalDt();Object other$approvalDt = other.getApprovalDt();
        if (this$approvalDt == null ? other$approvalDt != null : !this$approvalDt.equals(other$approvalDt)) {
            return false;
        }
        Object this$misId = getMisId();Object other$misId = other.getMisId();
        if (this$misId == null ? other$misId != null : !this$misId.equals(other$misId)) {
            return false;
        }
        Object this$startDt = getStartDt();Object other$startDt = other.getStartDt();
        if (this$startDt == null ? other$startDt != null : !this$startDt.equals(other$startDt)) {
            return false;
        }
        Object this$endDt = getEndDt();Object other$endDt = other.getEndDt();
        if (this$endDt == null ? other$endDt != null : !this$endDt.equals(other$endDt)) {
            return false;
        }
        Object this$reqId = getReqId();Object other$reqId = other.getReqId();
        if (this$reqId == null ? other$reqId != null : !this$reqId.equals(other$reqId)) {
            return false;
        }
        Object this$reqNm = getReqNm();Object other$reqNm = other.getReqNm();
        if (this$reqNm == null ? other$reqNm != null : !this$reqNm.equals(other$reqNm)) {
            return false;
        }
        Object this$reqSubOrgNm = getReqSubOrgNm();Object other$reqSubOrgNm = other.getReqSubOrgNm();
        if (this$reqSubOrgNm == null ? other$reqSubOrgNm != null : !this$reqSubOrgNm.equals(other$reqSubOrgNm)) {
            return false;
        }
        Object this$reqDept = getReqDept();Object other$reqDept = other.getReqDept();
        if (this$reqDept == null ? other$reqDept != null : !this$reqDept.equals(other$reqDept)) {
            return false;
        }
        Object this$reqPosition = getReqPosition();Object other$reqPosition = other.getReqPosition();
        if (this$reqPosition == null ? other$reqPosition != null : !this$reqPosition.equals(other$reqPosition)) {
            return false;
        }
        Object this$reqMail = getReqMail();Object other$reqMail = other.getReqMail();
        if (this$reqMail == null ? other$reqMail != null : !this$reqMail.equals(other$reqMail)) {
            return false;
        }
        Object this$insertDt = getInsertDt();Object other$insertDt = other.getInsertDt();
        if (this$insertDt == null ? other$insertDt != null : !this$insertDt.equals(other$insertDt)) {
            return false;
        }
        Object this$updateDt = getUpdateDt();Object other$updateDt = other.getUpdateDt();
        if (this$updateDt == null ? other$updateDt != null : !this$updateDt.equals(other$updateDt)) {
            return false;
        }
        Object this$secuChk = getSecuChk();Object other$secuChk = other.getSecuChk();
        if (this$secuChk == null ? other$secuChk != null : !this$secuChk.equals(other$secuChk)) {
            return false;
        }
        Object this$comment = getComment();Object other$comment = other.getComment();
        if (this$comment == null ? other$comment != null : !this$comment.equals(other$comment)) {
            return false;
        }
        Object this$remark = getRemark();Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
            return false;
        }
        Object this$srcIpCompartment = getSrcIpCompartment();Object other$srcIpCompartment = other.getSrcIpCompartment();
        if (this$srcIpCompartment == null ? other$srcIpCompartment != null : !this$srcIpCompartment.equals(other$srcIpCompartment)) {
            return false;
        }
        Object this$dstIpCompartment = getDstIpCompartment();Object other$dstIpCompartment = other.getDstIpCompartment();
        if (this$dstIpCompartment == null ? other$dstIpCompartment != null : !this$dstIpCompartment.equals(other$dstIpCompartment)) {
            return false;
        }
        Object this$reqGbn = getReqGbn();Object other$reqGbn = other.getReqGbn();return this$reqGbn == null ? other$reqGbn == null : this$reqGbn.equals(other$reqGbn);
    }

    /**
     * Subclasses that add state override this so that equals stays symmetric with plain
     * FwRequestInfo objects.
     */
    protected boolean canEqual(Object other) {
        return other instanceof FwRequestInfo;
    }

    /**
     * Hashes the same fields as equals, in the same order, keeping the two consistent. Each step
     * multiplies by 59 and adds the field hash, or 43 for null; int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;int result = 1;Object $reqNo = getReqNo();result = result * PRIME + ($reqNo == null ? 43 : $reqNo.hashCode());Object $subTag = getSubTag();result = result * PRIME + ($subTag == null ? 43 : $subTag.hashCode());Object $srcIp = getSrcIp();result = result * PRIME + ($srcIp == null ? 43 : $srcIp.hashCode());Object $dstIp = getDstIp();result = result * PRIME + ($dstIp == null ? 43 : $dstIp.hashCode());Object $dstPort = getDstPort();result = result * PRIME + ($dstPort == null ? 43 : $dstPort.hashCode());Object $protocol = getProtocol();result = result * PRIME + ($protocol == null ? 43 : $protocol.hashCode());Object $action = getAction();result = result * PRIME + ($action == null ? 43 : $action.hashCode());Object $status = getStatus();result = result * PRIME + ($status == null ? 43 : $status.hashCode());Object $periodFg = getPeriodFg();result = result * PRIME + ($periodFg == null ? 43 : $periodFg.hashCode());Object $approvalDt = getApprovalDt();result = result * PRIME + ($approvalDt == null ? 43 : $approvalDt.hashCode());Object $misId = getMisId();result = result * PRIME + ($misId == null ? 43 : $misId.hashCode());Object $startDt = getStartDt();result = result * PRIME + ($startDt == null ? 43 : $startDt.hashCode());Object $endDt = getEndDt();result = result * PRIME + ($endDt == null ? 43 : $endDt.hashCode());Object $reqId = getReqId();result = result * PRIME + ($reqId == null ? 43 : $reqId.hashCode());Object $reqNm = getReqNm();result = result * PRIME + ($reqNm == null ? 43 : $reqNm.hashCode());Object $reqSubOrgNm = getReqSubOrgNm();result = result * PRIME + ($reqSubOrgNm == null ? 43 : $reqSubOrgNm.hashCode());Object $reqDept = getReqDept();result = result * PRIME + ($reqDept == null ? 43 : $reqDept.hashCode());Object $reqPosition = getReqPosition();result = result * PRIME + ($reqPosition == null ? 43 : $reqPosition.hashCode());Object $reqMail = getReqMail();result = result * PRIME + ($reqMail == null ? 43 : $reqMail.hashCode());Object $insertDt = getInsertDt();result = result * PRIME + ($insertDt == null ? 43 : $insertDt.hashCode());Object $updateDt = getUpdateDt();result = result * PRIME + ($updateDt == null ? 43 : $updateDt.hashCode());Object $secuChk = getSecuChk();result = result * PRIME + ($secuChk == null ? 43 : $secuChk.hashCode());Object $comment = getComment();result = result * PRIME + ($comment == null ? 43 : $comment.hashCode());Object $remark = getRemark();result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());Object $srcIpCompartment = getSrcIpCompartment();result = result * PRIME + ($srcIpCompartment == null ? 43 : $srcIpCompartment.hashCode());Object $dstIpCompartment = getDstIpCompartment();result = result * PRIME + ($dstIpCompartment == null ? 43 : $dstIpCompartment.hashCode());Object $reqGbn = getReqGbn();result = result * PRIME + ($reqGbn == null ? 43 : $reqGbn.hashCode());return result;
    }

    /**
     * Prints every field through its getter, with null fields shown as "null". toRuleSetInfos
     * writes this text to the trace log for each row.
     */
    @Override
    public String toString() {
        return "FwRequestInfo(reqNo=" + getReqNo() + ", subTag=" + getSubTag() + ", srcIp=" + getSrcIp() + ", dstIp=" + getDstIp() + ", dstPort=" + getDstPort() + ", protocol=" + getProtocol() + ", action=" + getAction() + ", status=" + getStatus() + ", periodFg=" + getPeriodFg() + ", approvalDt=" + getApprovalDt() + ", misId=" + getMisId() + ", startDt=" + getStartDt() + ", endDt=" + getEndDt() + ", reqId=" + getReqId() + ", reqNm=" + getReqNm() + ", reqSubOrgNm=" + getReqSubOrgNm() + ", reqDept=" + getReqDept() + ", reqPosition=" + getReqPosition() + ", reqMail=" + getReqMail() + ", insertDt=" + getInsertDt() + ", updateDt=" + getUpdateDt() + ", secuChk=" + getSecuChk() + ", comment=" + getComment() + ", remark=" + getRemark() + ", srcIpCompartment=" + getSrcIpCompartment() + ", dstIpCompartment=" + getDstIpCompartment() + ", reqGbn=" + getReqGbn() + ")";
    }
}
