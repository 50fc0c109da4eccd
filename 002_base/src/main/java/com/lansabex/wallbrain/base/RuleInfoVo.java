/*
 * Holds one firewall rule request as a mutable value object and builds it from constructor
 * arguments, a single text line, tabular import rows or a JSON array. Each construction path fills
 * a fresh instance, with action, protocol and status falling back to allow, TCP and requested when
 * the input does not supply them. Zones, address types and status are stored as code-name strings
 * and turned into enum values only when the typed getters are called. cloneRuleInfoVo and updateBy
 * copy overlapping but different sets of fields. isMatchedFlow compares two instances by source,
 * destination, port and protocol only.
 */
package com.lansabex.wallbrain.base;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

@Slf4j
@Data
public class RuleInfoVo {

    private String ruleId;

    /**
     * Starts as the NORMAL code name. The field is package-private, but Lombok still generates
     * public accessors; the priority constructor, cloneRuleInfoVo and updateBy are the only places
     * in this class that change it.
     */
    String priority = RulePriorities.NORMAL.getCodeName();

    private String privateRuleId;

    // Fw서버에 등록된 방화벽정책에 속한 엔트리의 ID
    private String entityId;

    /**
     * Final, so there is no setter: the list-taking constructors copy ids into it, and
     * getFirstProvisionRuleId reads its first element.
     */
    private final List<String> provisionRuleIds = new ArrayList<>();

    /**
     * 방화벽 설정시나 CreateRequest 시 유입되는 룰Line (raw)
     */
    private String rawInputValue;

    private String srcZone;

    private String dstZone;

    private String discoveredSrcZone;

    private String discoveredDstZone;

    protected String srcAddr;

    /**
     * Stays at the UNDEFINED code name until a constructor, setter or parser supplies a type;
     * getSrcAddressType turns the string into an enum value.
     */
    protected String srcAddrType = RuleAddressTypes.UNDEFINED.getCodeName();

    protected String srcPort;

    protected String dstAddr;

    protected String dstAddrType = RuleAddressTypes.UNDEFINED.getCodeName();

    protected String dstPort;

    private String application;

    private String protocol;

    /**
     * action - Allow/Deny
     */
    private String action;

    /**
     * status : Requested, Approved, Denied, Application, Completed, Failed
     */
    private String status;

    /**
     * provision entity id - private Firewall에 등록되는 정책, 개인별/백업서버별 한건씩 존재
     *
     */
    private final List<Long> provisionEntityIds = new ArrayList<>();

    /**
     * provision rule status - private Firewall에 적용된 정책 상태
     *
     * SYNCHRONIZED : 동일 정책
     * UNSYNCHRONIZED : 인프라 실장비에서 정책이 삭제된 상태
     */
    private String provisionRuleStatus = RuleStatusCodes.STATUS_CODE_SYNCHRONIZED.getCodeName();

    // private Firewall에 등록된 정책 Id
    private String provisionFwRuleId;

    private final List<String> requestRuleIds = new ArrayList<>();

    @Deprecated
    private String description;

    private String comment;

    @Deprecated
    private String name;
    @Deprecated
    private String domainGroup;
    @Deprecated
    private String domain;
    @Deprecated
    private String commitDate;

    private String result;
    @Deprecated
    private String user;

    private String duration;

    /**
     * Sentinel for "no order assigned"; hasRuleOrder treats both this and RuleOrderDefault as
     * meaning no order.
     */
    public final static Integer RuleOrderNotAssigned = -1;

    public final static Integer RuleOrderDefault = 0;

    /**
     * Read and written through the hand-written accessors below, whose setter maps null back to
     * RuleOrderNotAssigned.
     */
    @Deprecated
    private Integer ruleOrder = RuleOrderNotAssigned;

    /**
     * String form of the order; hasRuleOrder(String) treats "-1" and "0" as absent.
     */
    private String ruleOrderSet;

    String ruleOrderDirection = RuleOrderDirections.DIRECTION_NONE.getCodeName();

    private String manualOrderSet;

    String manualOrderDirection = RuleOrderDirections.DIRECTION_NONE.getCodeName();

    private String ruleTag;

    private String manualPolicyId;

    private String srcCI;

    private String dstCI;

    /**
     * Date pattern strings; the date fields below are plain Strings, and nothing in this class
     * parses them.
     */
    public final static String RuleInfoDateFormat = "yyyy-MM-dd";

    public final static String RuleInfoSimpleDateFormat = "yyyyMMdd";

    private String admissionDate;

    private String startDate;

    private String expireDate;

    private String srcTag;

    private String dstTag;
    //- Constructor

    public RuleInfoVo() {
        // All other fields keep their declared defaults: null, or the UNDEFINED, NORMAL,
        // SYNCHRONIZED and DIRECTION_NONE code names.
        this.action = RuleActions.ACTION_ALLOW.getCodeName();
        this.protocol = RuleProtocols.TCP.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, String dstAddr, String dstPort) {
        // Delegates to the String-protocol constructor, so null addresses and port become empty
        // strings there.
        this(srcAddr, dstAddr, dstPort, RuleProtocols.TCP.getCodeName());
    }

    public RuleInfoVo(String srcAddr, RuleAddressTypes srcType, String dstAddr, String dstPort) {
        this(srcAddr, srcType, dstAddr, dstPort, RuleProtocols.TCP);
    }

    public RuleInfoVo(String srcAddr, RuleAddressTypes srcType, String dstAddr, RuleAddressTypes dstType, String dstPort) {
        this(srcAddr, srcType, dstAddr, dstType, dstPort, RuleProtocols.TCP);
    }

    /**
     * Splits on each single space, so two adjacent spaces yield an empty token and change the
     * token count.
     */
    public RuleInfoVo(String rule) {
        String[] ruleElements = rule.split(" ");


        if (ruleElements.length == 3) {
            this.srcAddr = ruleElements[0].trim();
            this.dstAddr = ruleElements[1].trim();
            this.dstPort = ruleElements[2].trim();
        } else if (ruleElements.length == 4) {
            this.srcAddr = ruleElements[0].trim();
            this.srcAddrType = ruleElements[1].trim();
            this.dstAddr = ruleElements[2].trim();
            this.dstPort = ruleElements[3].trim();
        } else if (ruleElements.length == 5) {
            this.srcAddr = ruleElements[0].trim();
            this.srcAddrType = ruleElements[1].trim();
            this.dstAddr = ruleElements[2].trim();
            this.dstAddrType = ruleElements[3].trim();
            this.dstPort = ruleElements[4].trim();
        }

        // Set for every token count, since this form never carries protocol, action or status.
        this.protocol = RuleProtocols.TCP.getCodeName();
        this.action = RuleActions.ACTION_ALLOW.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol) {
        // defaultString turns null into "", so these four fields are never null after this
        // constructor.
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.protocol = StringUtils.defaultString(protocol);
        this.action = RuleActions.ACTION_ALLOW.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, String dstAddr, String dstPort, RuleProtocols protocol) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        // The enum argument is dereferenced, so a null protocol throws NullPointerException; the
        // same holds for every enum parameter in the constructors below.
        this.protocol = protocol.getCodeName();
        this.action = RuleActions.ACTION_ALLOW.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, RuleAddressTypes srcType, String dstAddr, String dstPort, RuleProtocols protocol) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.srcAddrType = srcType.getCodeName();
        this.protocol = protocol.getCodeName();
        this.action = RuleActions.ACTION_ALLOW.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, String dstAddr, String dstPort, RuleProtocols protocol, String priority) {
        this(srcAddr, dstAddr, dstPort, protocol);
        // Assigned as given, with no null defaulting, replacing the NORMAL default.
        this.priority = priority;
    }

    public RuleInfoVo(String srcAddr, RuleAddressTypes srcType, String dstAddr, RuleAddressTypes dstType, String dstPort, RuleProtocols protocol) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.srcAddrType = srcType.getCodeName();
        this.dstAddrType = dstType.getCodeName();
        this.protocol = protocol.getCodeName();
        this.action = RuleActions.ACTION_ALLOW.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol, String action) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.protocol = StringUtils.defaultString(protocol);
        this.action = StringUtils.defaultString(action);
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol, String action, String application) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.protocol = StringUtils.defaultString(protocol);
        this.action = StringUtils.defaultString(action);
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
        // Stored as given; unlike the other string arguments, a null application stays null.
        this.application = application;
    }

    public RuleInfoVo(String srcAddr, RuleAddressTypes srcType, String dstAddr, String dstPort, String protocol, String action) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.protocol = StringUtils.defaultString(protocol);
        this.action = StringUtils.defaultString(action);
        this.srcAddrType = srcType.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, RuleAddressTypes srcType, String dstAddr, RuleAddressTypes dstType, String dstPort, String protocol, String action) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.protocol = StringUtils.defaultString(protocol);
        this.action = StringUtils.defaultString(action);
        this.srcAddrType = srcType.getCodeName();
        this.dstAddrType = dstType.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, String dstAddr, String dstPort, RuleProtocols protocol, RuleActions action) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.protocol = protocol.getCodeName();
        this.action = action.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, RuleAddressTypes srcType, String dstAddr, String dstPort, RuleProtocols protocol, RuleActions action) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.srcAddrType = srcType.getCodeName();
        this.protocol = protocol.getCodeName();
        this.action = action.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, RuleAddressTypes srcType, String dstAddr, RuleAddressTypes dstType, String dstPort, RuleProtocols protocol, RuleActions action) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.srcAddrType = srcType.getCodeName();
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstAddrType = dstType.getCodeName();
        this.dstPort = StringUtils.defaultString(dstPort);
        this.protocol = protocol.getCodeName();
        this.action = action.getCodeName();
        this.status = RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName();
    }

    public RuleInfoVo(String srcAddr, String dstAddr, String dstPort, String protocol, List<String> provisionRuleId, String status) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.protocol = StringUtils.defaultString(protocol);
        this.action = RuleActions.ACTION_ALLOW.getCodeName();
        // Copies the elements into the final list, so later changes to the caller's list do not
        // affect this object; a null list throws NullPointerException. Status is stored as given
        // rather than defaulted to requested.
        this.provisionRuleIds.addAll(provisionRuleId);
        this.status = status;
    }

    public RuleInfoVo(String srcAddr, RuleAddressTypes srcType, String dstAddr, String dstPort, String protocol, List<String> provisionRuleId, String status) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.srcAddrType = srcType.getCodeName();
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstPort = StringUtils.defaultString(dstPort);
        this.protocol = StringUtils.defaultString(protocol);
        this.action = RuleActions.ACTION_ALLOW.getCodeName();
        this.provisionRuleIds.addAll(provisionRuleId);
        this.status = status;
    }

    public RuleInfoVo(String srcAddr, RuleAddressTypes srcType, String dstAddr, RuleAddressTypes dstType, String dstPort, String protocol, List<String> provisionRuleId, String status) {
        this.srcAddr = StringUtils.defaultString(srcAddr);
        this.srcAddrType = srcType.getCodeName();
        this.dstAddr = StringUtils.defaultString(dstAddr);
        this.dstAddrType = dstType.getCodeName();
        this.dstPort = StringUtils.defaultString(dstPort);
        this.protocol = StringUtils.defaultString(protocol);
        this.action = RuleActions.ACTION_ALLOW.getCodeName();
        this.provisionRuleIds.addAll(provisionRuleId);
        this.status = status;
    }

    //- public Methods

    public FirewallZoneTypes getSrcZoneType() {
        // Resolves the stored zone code name on every call; the raw string field itself is left
        // unchanged.
        return FirewallZoneTypes.getCode(this.srcZone);
    }

    public FirewallZoneTypes getDstZoneType() {
        return FirewallZoneTypes.getCode(this.dstZone);
    }

    public FirewallZoneTypes getDiscoveredSrcZoneType() {
        return FirewallZoneTypes.getCode(this.discoveredSrcZone);
    }

    public FirewallZoneTypes getDiscoveredDstZoneType() {
        return FirewallZoneTypes.getCode(this.discoveredDstZone);
    }

    public RuleAddressTypes getSrcAddressType() {
        // Returns the enum, distinct from the Lombok getter getSrcAddrType, which returns the raw
        // string.
        return RuleAddressTypes.getCode(srcAddrType, true);
    }

    public RuleAddressTypes getDstAddressType() {
        return RuleAddressTypes.getCode(dstAddrType, true);
    }

    public RuleStatusCodes getStatusCode() {
        return RuleStatusCodes.getCode(status);
    }

    public String getFirstProvisionRuleId() {
        // Returns null rather than throwing when no provision rule id has been added.
        if (this.provisionRuleIds.isEmpty()) {
            return null;
        }
        return this.provisionRuleIds.get(0);
    }

    public boolean isMatchedFlow(RuleInfoVo ruleInfoVo) {
        // The comparisons are null-safe, so two null values match. Address types, source port,
        // action and application are not compared, and a null argument throws
        // NullPointerException.
        if (!StringUtils.equals(this.srcAddr, ruleInfoVo.srcAddr)) return false;
        if (!StringUtils.equals(this.dstAddr, ruleInfoVo.dstAddr)) return false;
        if (!StringUtils.equals(this.dstPort, ruleInfoVo.dstPort)) return false;
        return StringUtils.equals(this.protocol, ruleInfoVo.getProtocol());
    }

    public static boolean hasRuleOrder(String orderStr) {
        // Only the exact strings "-1" and "0" mean no order. Anything else, including null, "" and
        // "00", counts as having an order: for example "3" gives true, and so does null.
        if (StringUtils.equals(orderStr, RuleOrderNotAssigned.toString()) || StringUtils.equals(orderStr, RuleOrderDefault.toString())) {
            return false;
        }
        return true;
    }

    @Deprecated
    public static boolean hasRuleOrder(Integer order) {
        // A null Integer also returns true, because neither sentinel equals null.
        if (RuleOrderNotAssigned.equals(order) || RuleOrderDefault.equals(order)) {
            return false;
        }
        return true;
    }

    @Deprecated
    public Integer getRuleOrder() {
        return this.ruleOrder;
    }

    @Deprecated
    public void setRuleOrder(Integer ruleOrder) {
        // Keeps ruleOrder non-null whenever it is set through this setter.
        this.ruleOrder = ruleOrder == null ? RuleOrderNotAssigned : ruleOrder;
    }

    public String toBasicInputString() {
        StringBuilder sb = new StringBuilder();
        // Writes source, destination, protocol, port and action separated by single spaces, the
        // same order valueOf reads them in; null fields appear as the text "null".
        sb.append(this.srcAddr).append(" ").append(this.dstAddr).append(" ").append(this.protocol)
          .append(" ").append(this.dstPort).append(" ").append(this.action);
        return sb.toString();
    }

    public RuleInfoVo cloneRuleInfoVo() {
        // Starts from the no-arg defaults and copies only the fields set below. Application,
        // entityId, srcPort, the discovered zones and the id lists are not copied, so the clone
        // keeps its defaults for them.
        RuleInfoVo ruleInfoVo = new RuleInfoVo();

        ruleInfoVo.setRuleId(this.getRuleId());
        ruleInfoVo.setPriority(this.getPriority());

        ruleInfoVo.setSrcAddrType(this.getSrcAddrType());
        ruleInfoVo.setSrcAddr(this.getSrcAddr());
        ruleInfoVo.setDstAddrType(this.getDstAddrType());
        ruleInfoVo.setDstAddr(this.getDstAddr());
        ruleInfoVo.setDstPort(this.getDstPort());

        ruleInfoVo.setDescription(this.getDescription());
        ruleInfoVo.setComment(this.getComment());

        ruleInfoVo.setAction(this.getAction());
        ruleInfoVo.setProtocol(this.getProtocol());

        ruleInfoVo.setRuleOrderSet(this.getRuleOrderSet());
        ruleInfoVo.setRuleOrderDirection(this.getRuleOrderDirection());
        ruleInfoVo.setManualOrderSet(this.getManualOrderSet());
        ruleInfoVo.setManualOrderDirection(this.getManualOrderDirection());

        ruleInfoVo.setStatus(this.getStatus());

        ruleInfoVo.setPrivateRuleId(this.getPrivateRuleId());
        ruleInfoVo.setRawInputValue(this.getRawInputValue());

        ruleInfoVo.setResult(this.getResult());

        ruleInfoVo.setStartDate(this.getStartDate());
        ruleInfoVo.setExpireDate(this.getExpireDate());

        ruleInfoVo.setSrcZone(this.getSrcZone());
        ruleInfoVo.setDstZone(this.getDstZone());

        ruleInfoVo.setSrcCI(this.getSrcCI());
        ruleInfoVo.setDstCI(this.getDstCI());

        // Tags are stripped of surrounding whitespace and null becomes "", so the clone's tags are
        // never null.
        ruleInfoVo.setSrcTag(StringUtils.stripToEmpty(this.getSrcTag()));
        ruleInfoVo.setDstTag(StringUtils.stripToEmpty(this.getDstTag()));

        return ruleInfoVo;
    }

    /**
     * Returns the trimmed token at index, or defaultValue when the array is too short. An empty
     * token produced by adjacent separators still returns "", not the default.
     */
    private static String getRuleValue(String[] ruleStr, int index, String defaultValue) {

        int strSize = ruleStr.length;

        if (index < strSize) {
            return ruleStr[index].trim();
        } else {
            return defaultValue;
        }
    }

    public static RuleInfoVo valueOf(String lineStr) {
        // Splits on each single space or tab, so runs of separators create empty tokens that shift
        // later columns.
        String[] ruleStr = lineStr.split(" |\t");

        int idxSrcAddr = 0;
        int idxDstAddr = 1;
        int idxProtocol = 2;
        int idxPort = 3;
        int idxAction = 4;
        int idxDescription = 5;

        int strSize = ruleStr.length;

        String srcAddr = getRuleValue(ruleStr, idxSrcAddr, StringUtils.EMPTY);
        String dstAddr = getRuleValue(ruleStr, idxDstAddr, StringUtils.EMPTY);
        // Missing protocol and action columns fall back to TCP and allow; missing address or port
        // columns become "".
        String protocol = getRuleValue(ruleStr, idxProtocol, RuleProtocols.TCP.getCodeName());
        String port = getRuleValue(ruleStr, idxPort, StringUtils.EMPTY);
        String action = getRuleValue(ruleStr, idxAction, RuleActions.ACTION_ALLOW.getCodeName());

        // Only the single token at index 5 becomes the description, untrimmed; any further words
        // are dropped.
        String desc = (idxDescription < strSize) ? ruleStr[idxDescription] : StringUtils.EMPTY;

        RuleInfoVo ruleInfoVo = new RuleInfoVo();
        ruleInfoVo.setSrcAddr(srcAddr);
        ruleInfoVo.setDstAddr(dstAddr);
        ruleInfoVo.setProtocol(RuleProtocols.getCodeName(protocol, true));

        int tmpPort = (int) NumberUtils.toDouble(port);

        // A zero result that did not come from "0" or "0.0" means the port was not numeric, so the
        // original text is kept in upper case. For example, "any" becomes "ANY" and "8080-8090"
        // stays as is, while "0" and "0.0" both become "0".
        if (tmpPort == 0 && !StringUtils.equalsIgnoreCase(port, "0") && !StringUtils.equals(port, "0.0")) {
            ruleInfoVo.setDstPort(StringUtils.upperCase(port));
        } else {
            ruleInfoVo.setDstPort(String.valueOf(tmpPort));
        }

        ruleInfoVo.setAction(RuleActions.getCodeName(action, true));
        // Description and comment receive the same token.
        ruleInfoVo.setDescription(desc);
        ruleInfoVo.setComment(desc);

        return ruleInfoVo;
    }

    public static List<RuleInfoVo> getRuleInfoListFrom(List<String[]> text) {
        List<RuleInfoVo> ruleInfoList = new ArrayList<>();

        // An empty list returns an empty result before the header is looked at.
        if (text.isEmpty()) return ruleInfoList;

        // title check
        String[] header = text.get(0);
        // The header object is built from the first row whether or not that row is a title, and
        // its column positions are then used for every row.
        RuleInfoHeader ruleInfoHeader = new RuleInfoHeader(header);
        if (ruleInfoHeader.getIsTitle()) {
            // Removes the title row from the caller's list itself, so the passed list must allow
            // removal and is shorter afterwards.
            text.remove(0);
        }

        for (String[] line : text) {
            // line check
            if (line.length == 0) continue;
            // A row with a single cell is re-split on spaces; StringUtils.split merges adjacent
            // separators, so "a  b c" gives three fields.
            if (line.length == 1) {
                line = StringUtils.split(line[0], " ");
            }

            RuleInfoVo ruleInfo = new RuleInfoVo();
            ruleInfo.setSrcAddr(ruleInfoHeader.getSrcAddress(line));
            // An explicit source-type column wins only when the row reaches it and its cell is
            // non-empty. Otherwise the header lookup is used, with V4 as the fallback.
            if (ruleInfoHeader.hasSrcAddressType() && line.length > ruleInfoHeader.getSrcAddressTypeIndex() && StringUtils.isNotEmpty(line[ruleInfoHeader.getSrcAddressTypeIndex()])) {
                ruleInfo.setSrcAddrType(line[ruleInfoHeader.getSrcAddressTypeIndex()]);
            } else {
                ruleInfo.setSrcAddrType(ruleInfoHeader.getSrcAddressType(line, RuleAddressTypes.V4.getCodeName()));
            }

            ruleInfo.setDstAddr(ruleInfoHeader.getDstAddress(line));
            if (ruleInfoHeader.hasDstAddressType() && line.length > ruleInfoHeader.getDstAddressTypeIndex() && StringUtils.isNotEmpty(line[ruleInfoHeader.getDstAddressTypeIndex()])) {
                ruleInfo.setDstAddrType(line[ruleInfoHeader.getDstAddressTypeIndex()]);
            } else {
                ruleInfo.setDstAddrType(ruleInfoHeader.getDstAddressType(line, RuleAddressTypes.V4.getCodeName()));
            }

            // Protocol, port, action and comment come from the header's column lookups, and
            // description mirrors comment.
            ruleInfo.setProtocol(ruleInfoHeader.getProtocol(line));
            ruleInfo.setDstPort(ruleInfoHeader.getDstPort(line));
            ruleInfo.setAction(ruleInfoHeader.getAction(line));

            ruleInfo.setComment(ruleInfoHeader.getComment(line));
            ruleInfo.setDescription(ruleInfo.getComment());

            if (ruleInfoHeader.hasApplication()) {
                ruleInfo.setApplication(ruleInfoHeader.getApplication(line));
            }

            // Order and direction are read only when the header has those columns; otherwise they
            // keep null and the DIRECTION_NONE default.
            if (ruleInfoHeader.hasOrder()) {
                ruleInfo.setRuleOrderSet(ruleInfoHeader.getOrder(line));
            }
            if (ruleInfoHeader.hasDirection()) {
                ruleInfo.setRuleOrderDirection(ruleInfoHeader.getDirection(line));
            }

            // Rows whose source or destination is blank are logged and skipped; an empty port does
            // not cause a skip.
            if ( StringUtils.isBlank(ruleInfo.getSrcAddr()) || StringUtils.isBlank(ruleInfo.getDstAddr()) ) {
                log.warn("required column empty line [{}] is ignored : src/dst {}/{}:{}", line, ruleInfo.getSrcAddr(), ruleInfo.getDstAddr(), ruleInfo.getDstPort());
                continue;
            }

            ruleInfoList.add(ruleInfo);
        }

        return ruleInfoList;
    }

    public static List<RuleInfoVo> getRuleInfoListForWorkImport(String text) {
        List<String[]> dataList = new ArrayList<>();

        // Each non-blank input line becomes one seven-column row. Fields are split on any run of
        // tabs or spaces, unlike valueOf, which splits on every single one.
        String[] strArr = text.split("\n");
        for(String tmpStr : strArr) {
            if (StringUtils.isBlank(tmpStr)) continue;
            String[] tmpStrArr = tmpStr.split("[\t ]+");
            // Every row gets seven slots, and slots the line does not reach stay null.
            String[] rule = new String[7];
            StringBuilder sbDesc = new StringBuilder();
            String[] tmpRuleArr;

            if (tmpStrArr.length > 4 && RuleActions.getCode(tmpStrArr[4], false) != null) {
                tmpRuleArr = new String[ tmpStrArr.length+1 ];
                for(int i=0; i<=3; i++) {
                    tmpRuleArr[i] = tmpStrArr[i];
                }
                tmpRuleArr[4] = "";
                for(int i=4; i<tmpStrArr.length; i++) {
                    tmpRuleArr[i+1] = tmpStrArr[i];
                }
            } else {
                tmpRuleArr = tmpStrArr;
            }

            // Tokens 0 to 5 fill the slots directly, and everything from index 6 on is joined into
            // the description, each word followed by a space. In the example above, slot 6 becomes
            // "web server " with a trailing space; with six or fewer tokens it is "".
            for(int i=0; i<tmpRuleArr.length; i++) {
                if (i >= 6) {
                    sbDesc.append(String.format("%s ", tmpRuleArr[i]));
                } else {
                    rule[i] = tmpRuleArr[i];
                }
            }
            rule[6] = sbDesc.toString();

            dataList.add(rule);
        }

        // The built rows go through the list overload, which again decides from the first row
        // whether it is a title.
        return getRuleInfoListForWorkImport(dataList);
    }

    public static List<RuleInfoVo> getRuleInfoListForWorkImport(List<String[]> text) {
        List<RuleInfoVo> ruleInfoList = new ArrayList<>();

        if (text.isEmpty()) return ruleInfoList;

        RuleInfoHeader ruleInfoHeader = new RuleInfoHeader(text.get(0));
        // Unlike getRuleInfoListFrom, the title row is skipped with a row counter, so the caller's
        // list is not modified.
        boolean hasTitle = ruleInfoHeader.getIsTitle();
        int row = 0;

        //remove title row except hasTitle false
        for (String[] line : text) {
            row++;

            // Only row 1 can be the skipped title, and only when the header check said so.
            if (hasTitle && row == 1) continue;
            if (line.length == 0) continue;

            RuleInfoVo ruleInfo = new RuleInfoVo();

            // Both address types are always set to V4 on this import path; no type column is read.
            ruleInfo.setSrcAddrType(RuleAddressTypes.V4.getCodeName());
            ruleInfo.setSrcAddr(ruleInfoHeader.getSrcAddress(line));

            ruleInfo.setDstAddrType(RuleAddressTypes.V4.getCodeName());
            ruleInfo.setDstAddr(ruleInfoHeader.getDstAddress(line));

            String protocol = ruleInfoHeader.getProtocolRaw(line);
            String protocolDstPort = ruleInfoHeader.getDstPort(line);

            // When only one of protocol and port is filled, the filled cell may carry both values.
            // For example, an empty protocol with port "tcp/443" takes the protocol from
            // discoverRuleProtocol (when it resolves) and the port "443". A value without exactly
            // one "/" keeps the port cell unchanged. When both cells are filled, they are used as
            // they are.
            if(StringUtils.isEmpty(protocol)) {
                RuleProtocols resolvedRuleProtocol = RuleProtocols.discoverRuleProtocol(protocolDstPort);
                if (resolvedRuleProtocol != null) {
                    protocol = resolvedRuleProtocol.getCodeName();
                    String[] values = org.apache.commons.lang3.StringUtils.split(protocolDstPort, "/");
                    if (values.length == 2) {
                        protocolDstPort = values[1];
                    }
                }
            } else if(StringUtils.isEmpty(protocolDstPort)){
                RuleProtocols resolvedRuleProtocol = RuleProtocols.discoverRuleProtocol(protocol);
                if (resolvedRuleProtocol != null) {
                    // The raw protocol is split before it is replaced by the code name; the other
                    // order would lose the part after "/".
                    String[] values = org.apache.commons.lang3.StringUtils.split(protocol, "/");
                    protocol = resolvedRuleProtocol.getCodeName();
                    if (values.length == 2) {
                        protocolDstPort = values[1];
                    }
                }
            }

            // If discovery fails, both values are stored as read, which may leave the protocol
            // empty.
            ruleInfo.setDstPort(protocolDstPort);
            ruleInfo.setProtocol(protocol);

            ruleInfo.setApplication(ruleInfoHeader.getApplication(line));
            // Application is set unconditionally here, and blank addresses are not filtered out,
            // unlike getRuleInfoListFrom.
            ruleInfo.setAction(ruleInfoHeader.getAction(line, false));

            ruleInfo.setComment(ruleInfoHeader.getComment(line));
            ruleInfo.setDescription(ruleInfo.getComment());

            ruleInfoList.add(ruleInfo);
        }

        return ruleInfoList;
    }

    public boolean isIdBasedRule() {
        // Only the source type is checked: true exactly when it equals the USER or USERGROUP code
        // name, false when it is empty.
        if (StringUtils.isEmpty(this.srcAddrType)) return false;

        if (StringUtils.equals(this.srcAddrType, RuleAddressTypes.USER.getCodeName()) ||
            StringUtils.equals(this.srcAddrType, RuleAddressTypes.USERGROUP.getCodeName())) {
            return true;
        }

        return false;
    }

    public static List<RuleInfoVo> fromJson(JSONArray ruleJsonArr) {
        List<RuleInfoVo> result = new ArrayList<>();

        for (int i = 0; i < ruleJsonArr.size(); i++) {
            JSONObject jsonObj = ruleJsonArr.getJSONObject(i);
            RuleInfoVo ruleInfoVo = new RuleInfoVo();

            // Every field except the description is HTML-escaped with
            // StringEscapeUtils.escapeHtml4 before it is stored.
            ruleInfoVo.setRuleId(StringEscapeUtils.escapeHtml4(jsonObj.getString("id")));
            ruleInfoVo.setSrcAddrType(StringEscapeUtils.escapeHtml4(jsonObj.getString("srcAddrType")));
            ruleInfoVo.setSrcAddr(StringEscapeUtils.escapeHtml4(jsonObj.getString("srcAddr")));
            ruleInfoVo.setDstAddrType(StringEscapeUtils.escapeHtml4(jsonObj.getString("dstAddrType")));
            ruleInfoVo.setDstAddr(StringEscapeUtils.escapeHtml4(jsonObj.getString("dstAddr")));
            ruleInfoVo.setDstPort(StringEscapeUtils.escapeHtml4(jsonObj.getString("dstPort")));

            // The description is stored unescaped, and the same text goes into both description
            // and comment.
            String ruleComment = jsonObj.getString("description");

            ruleInfoVo.setDescription(ruleComment);
            ruleInfoVo.setComment(ruleComment);

            ruleInfoVo.setAction(StringEscapeUtils.escapeHtml4(jsonObj.getString("action")));
            ruleInfoVo.setProtocol(StringEscapeUtils.escapeHtml4(jsonObj.getString("protocol")));

            // Application is overwritten only when non-empty; otherwise it stays null.
            if (StringUtils.isNotEmpty(jsonObj.getString("application"))) {
                ruleInfoVo.setApplication(StringEscapeUtils.escapeHtml4(jsonObj.getString("application")));
            }

            // A non-empty order value is copied into the manual order field as well, and the
            // direction block below does the same. When the value is empty, both keep their
            // defaults.
            if (StringUtils.isNotEmpty(jsonObj.getString("ruleOrderSet"))) {
                ruleInfoVo.setRuleOrderSet(StringEscapeUtils.escapeHtml4(jsonObj.getString("ruleOrderSet")));
                ruleInfoVo.setManualOrderSet(ruleInfoVo.getRuleOrderSet());
            }
            if (StringUtils.isNotEmpty(jsonObj.getString("ruleOrderDirection"))) {
                ruleInfoVo.setRuleOrderDirection(StringEscapeUtils.escapeHtml4(jsonObj.getString("ruleOrderDirection")));
                ruleInfoVo.setManualOrderDirection(ruleInfoVo.getRuleOrderDirection());
            }

            result.add(ruleInfoVo);
        }

        return result;
    }

    public void updateBy(RuleInfoVo ruleInfoVo) {
        // Overwrites this object with the other's values, including nulls, except the tags, which
        // are stripped and turned into "" when null. Compared with cloneRuleInfoVo, it also copies
        // the discovered zones but not the description. Application, entityId and the id lists are
        // left as they are.
        this.setRuleId(ruleInfoVo.getRuleId());
        this.setPriority(ruleInfoVo.getPriority());

        this.setSrcAddrType(ruleInfoVo.getSrcAddrType());
        this.setSrcAddr(ruleInfoVo.getSrcAddr());
        this.setDstAddrType(ruleInfoVo.getDstAddrType());
        this.setDstAddr(ruleInfoVo.getDstAddr());
        this.setDstPort(ruleInfoVo.getDstPort());

        this.setComment(ruleInfoVo.getComment());

        this.setAction(ruleInfoVo.getAction());
        this.setProtocol(ruleInfoVo.getProtocol());

        this.setRuleOrderSet(ruleInfoVo.getRuleOrderSet());
        this.setRuleOrderDirection(ruleInfoVo.getRuleOrderDirection());
        this.setManualOrderSet(ruleInfoVo.getManualOrderSet());
        this.setManualOrderDirection(ruleInfoVo.getManualOrderDirection());

        this.setStatus(ruleInfoVo.getStatus());

        this.setPrivateRuleId(ruleInfoVo.getPrivateRuleId());
        this.setRawInputValue(ruleInfoVo.getRawInputValue());

        this.setResult(ruleInfoVo.getResult());

        this.setStartDate(ruleInfoVo.getStartDate());
        this.setExpireDate(ruleInfoVo.getExpireDate());

        this.setSrcZone(ruleInfoVo.getSrcZone());
        this.setDstZone(ruleInfoVo.getDstZone());

        this.setDiscoveredSrcZone(ruleInfoVo.getDiscoveredSrcZone());
        this.setDiscoveredDstZone(ruleInfoVo.getDiscoveredDstZone());

        this.setSrcCI(ruleInfoVo.getSrcCI());
        this.setDstCI(ruleInfoVo.getDstCI());

        this.setSrcTag(StringUtils.stripToEmpty(ruleInfoVo.getSrcTag()));
        this.setDstTag(StringUtils.stripToEmpty(ruleInfoVo.getDstTag()));
    }

    @Override
    public String toString() {
        // Hand-written replacement for Lombok's toString. It lists every field through its getter,
        // so ruleOrder is printed through the hand-written getRuleOrder.
        return "RuleInfoVo(" + getRuleId() + ", " + getPriority() + ", " + getPrivateRuleId() + ", " + getEntityId()
                + ", " + getProvisionRuleIds() + ", " + getRawInputValue() + ", " + getSrcZone() + ", " + getDstZone()
                + ", " + getDiscoveredSrcZone() + ", " + getDiscoveredDstZone() + ", " + getSrcAddr() + ", "
                + getSrcAddrType() + ", " + getSrcPort() + ", " + getDstAddr() + ", " + getDstAddrType() + ", "
                + getDstPort() + ", " + getApplication() + ", " + getProtocol() + ", " + getAction() + ", "
                + getStatus() + ", " + getProvisionRuleStatus() + ", " + getProvisionFwRuleId() + ", "
                + getRequestRuleIds() + ", " + getDescription() + ", " + getComment() + ", " + getName() + ", "
                + getCommitDate() + ", " + getResult() + ", " + getUser() + ", " + getDuration() + ", " + getRuleOrder()
                + ", " + getRuleOrderSet() + ", " + getRuleOrderDirection() + ", " + getManualOrderSet() + ", "
                + getManualOrderDirection() + ", " + getRuleTag() + ", " + getManualPolicyId() + ", " + getSrcCI()
                + ", " + getDstCI() + ", " + getAdmissionDate() + ", " + getStartDate() + ", " + getExpireDate() + ", "
                + getSrcTag() + ", " + getDstTag() + ")";
    }

}
