/*
 * Builds a firewall rule analysis report from a map of rule id to per-rule analysis results, then
 * exposes the resulting counters and scores as bean properties. A static madeBy factory wraps the
 * map and calls make, which resets the counters, walks every rule's result set and fills
 * totalCount. It then calls createFirewallSecurityPoint, which derives per-category rule counts
 * and five 20-point scores summed into result. Counters are matched to enum constants by name:
 * getAttrName() plus "Count" selects an Integer field, which Spring's ReflectionUtils reads and
 * writes, so renaming a field detaches it from its constant without any error. The rule map is
 * held by reference, compared in equals and hashCode, and left out of JSON output and toString.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Maps;
import com.lansabex.wallbrain.base.codes.RuleAnalysisAttrTags;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.util.ReflectionUtils;

/**
 * 방화벽 룰 분석 결과 리포트 객체
 *
 */
@JsonIgnoreProperties("firewallRuleAnalysisResultInfoVoMap")
public class FirewallRuleAnalysisResultReportVo {
    /**
     * Rule id to that rule's analysis results, read by both counting passes in madeBy. The
     * constructor stores the exact reference passed in, so the caller and this report share one
     * map. The class-level JSON annotation names this property, so it is left out of serialized
     * output even though a public getter exists.
     */
    private final Map<String, FirewallRuleAnalysisResultInfoVo> firewallRuleAnalysisResultInfoVoMap;

    /**
     * Maximum score per category in calculatePoint. Five categories are summed in
     * createFirewallSecurityPoint, so the final result spans 0 to 100. Being package-private, it
     * is also readable by other classes in the same package.
     */
    static final int POINT = 20;

    /** 전체 */
    private Integer totalCount = 0;
    /** 기간만료 */
    private Integer checkExpiredCount;
    /** 영구규칙 */
    private Integer checkPermanentCount;
    /** 중복 */
    private Integer checkRedundantCount;
    /** 예외 */
    private Integer checkShadowCount;
    /** 상관성 */
    private Integer checkCorrelationCount;
    /** 무의미 */
    private Integer checkMeaninglessCount;
    /** 출발지 과다오픈 */
    private Integer srcExcessiveopenCount;
    /** 목적지 과다오픈 */
    private Integer dstExcessiveopenCount;
    /** 서비스 과다오픈 */
    private Integer portExcessiveopenCount;
    /** 잘 알려진 포트 */
    private Integer knownportCount;
    /** 바이러스 서비스 */
    private Integer virusportCount;
    /** 관리서비스 */
    private Integer mgmtportCount;
    /** 치명적 위험 출발지 anyopen */
    private Integer srcAnyopenCriticalCount;
    /** 치명적 위험 목적지 anyopen */
    private Integer dstAnyopenCriticalCount;
    /** 치명적 위험 서비스 anyopen */
    private Integer portAnyopenCriticalCount;
    /** anyopen  **/
    private Integer anyopenCount;
    /** 특정기간 유효여부 **/
    private Integer checkExpired30DaysCount;
    /** 사용여부 **/
    private Integer unusedCount;
    /** 설정일치여부 **/
    private Integer checkMisidCount;
    /** 사용기간 **/
    private Integer periodCount;
    /** 효용성 **/
    private Integer utilizationCount;
    /** 적합성 **/
    private Integer suitabilityCount;
    /** 안전성 **/
    private Integer safetyCount;
    /** 보안성 **/
    private Integer securityCount;
    /** 내부 -> 인터넷 **/
    private Integer checkOutInternalToInternetCount;
    /** 내부 -> www(public) **/
    private Integer checkOutInternalToPubCount;
    /** 내부 -> intranet(private) **/
    private Integer checkOutInternalToIntranetCount;
    /** 인터넷 -> 내부 **/
    private Integer checkInInternetToInternalCount;
    /** www(public) -> 내부 **/
    private Integer checkInPubToInternalCount;
    /** intranet(private) -> 내부 **/
    private Integer checkInIntranetToInternalCount;
    /** dmz -> 인터넷 **/
    private Integer checkOutDmzToInternetCount;
    /** dmz -> www(public) **/
    private Integer checkOutDmzToPubCount;
    /** dmz -> intranet(private) **/
    private Integer checkOutDmzToIntranetCount;
    /** 인터넷 -> dmz **/
    private Integer checkInInternetToDmzCount;
    /** www(public) -> dmz **/
    private Integer checkInPubToDmzCount;
    /** intranet(private) -> dmz **/
    private Integer checkInIntranetToDmzCount;
    /** 인터넷 통신허용 **/
    private Integer internetAccessCount;
    /** 인바운드 인터넷 통신 **/
    private Integer inboundInternetAccessCount;
    /** 아웃바운드 인터넷 통신 **/
    private Integer outboundInternetAccessCount;

    /** 사용기간 점수 */
    private double periodPoint;
    /** 효용성 점수 */
    private double utilizationPoint;
    /** 적합성 점수 */
    private double suitabilityPoint;
    /** 안전성 점수 */
    private double safetyPoint;
    /** 보안성 점수 */
    private double securityPoint;
    /** 최종 점수 */
    private double result;
    /** PRE-CHECK 사용불가 룰 */
    private Integer preCheckUnnecessaryCount;
    /** PRE-CHECK 영구 규칙 */
    private Integer preCheckPermanentCount;
    /** PRE-CHECK 사용 중이지만 수정필요한 정책 */
    private Integer preCheckServiceCount;
    /** PRE-CHECK 과다오픈 정책 */
    private Integer preCheckExcessiveCount;
    /** PRE-CHECK 영구 정책 */
    private Integer preCheckPermanentRuleFilterCount;
    /** PRE-CHECK DENY 누락(예외) 정책 */
    private Integer preCheckDenyRuleFilterCount;

    /**
     * Default constructor.
     */
    public FirewallRuleAnalysisResultReportVo() {
        // An empty HashMap keeps the final map non-null, so the map getter, equals and hashCode
        // work on an instance built this way. No counting runs here: totalCount stays 0, the other
        // counters stay null and the scores stay 0.0 until setters fill them.
        firewallRuleAnalysisResultInfoVoMap = Maps.newHashMap();
    }

    /**
     * Stores the given map without counting anything. A caller that wants populated counts should
     * go through madeBy, which runs make and createFirewallSecurityPoint after this. A null map is
     * accepted here, but make would then throw when it calls values() on it.
     */
    public FirewallRuleAnalysisResultReportVo(final Map<String, FirewallRuleAnalysisResultInfoVo> firewallRuleAnalysisResultInfoVoMap) {
        this.firewallRuleAnalysisResultInfoVoMap = firewallRuleAnalysisResultInfoVoMap;
    }

    /**
     * Main entry for building a full report: construct, count, then score, in that order.
     * createFirewallSecurityPoint must run after make because it directly sets the utilization,
     * suitability, safety, security and anyopen counters, replacing any value make's reflective
     * increments left there. Example: 10 rules where 3 carry the period keyword give totalCount 10
     * and periodPoint 14.0.
     */
    public static FirewallRuleAnalysisResultReportVo madeBy(final Map<String, FirewallRuleAnalysisResultInfoVo> firewallRuleAnalysisResultInfoVoMap) {
        final FirewallRuleAnalysisResultReportVo instance = new FirewallRuleAnalysisResultReportVo(firewallRuleAnalysisResultInfoVoMap);
        // Resets the counters and fills totalCount before any score is derived; the percentage
        // step inside make divides by that total, so it must already be set.
        instance.make();
        // Receives the same map the instance holds, so the scoring pass and the counting pass see
        // the same rules.
        instance.createFirewallSecurityPoint(firewallRuleAnalysisResultInfoVoMap);
        // The returned report is complete; no further call is needed before reading its getters.
        return instance;
    }

    /**
     * Single-rule variant that wraps the rule in a fresh one-entry map. totalCount becomes 1, and
     * each category score is either 20.0 or 0.0. calculatePoint computes 20 - 20 * (0 / 1) = 20.0
     * when the rule is outside the category and 20 - 20 * (1 / 1) = 0.0 when it is inside.
     */
    public static FirewallRuleAnalysisResultReportVo madeBy(final String firewallRuleId, final FirewallRuleAnalysisResultInfoVo info) {
        // A new mutable map owned by this report only; the info object itself is put in by
        // reference, so it is shared with the caller.
        final Map<String, FirewallRuleAnalysisResultInfoVo> map = Maps.newHashMap();
        // info must be non-null, because both make and createFirewallSecurityPoint call methods on
        // every map value.
        map.put(firewallRuleId, info);
        final FirewallRuleAnalysisResultReportVo instance = new FirewallRuleAnalysisResultReportVo(map);
        // Same order as the map-based factory: counting first, scoring second, so the scoring
        // setters have the last word on the fields they write.
        instance.make();
        instance.createFirewallSecurityPoint(map);
        return instance;
    }

    /**
     * 방화벽의 분석 결과를 이용해 Report을 생성함
     */
    private int make() {
        // Zeroes every counter whose name matches an enum constant first, so a second run on the
        // same instance starts from 0 and does not add onto earlier totals.
        resetAll();
        // Ends equal to the number of map values visited, that is, the number of rules. It becomes
        // totalCount and also the return value.
        int count = 0;

        // Each value is one rule's analysis; the rule id keys play no part in this pass.
        for (final FirewallRuleAnalysisResultInfoVo info : this.firewallRuleAnalysisResultInfoVoMap.values()) {
            count++;

            // Iterates only the attributes present in this rule's result set; an attribute with no
            // entry is simply not counted.
            for (final RuleAnalysisAttributes keyAttr : info.getResultSets().keySet()) {
                // Looked up again by key rather than iterating entries; the stored value may be
                // null, which the next check allows for.
                final FirewallRuleAnalysisResultInfoVo.AnalysisResult analysisResult = info.getResultSets().get(keyAttr);
                // Only a present result whose getResult() is true counts as a hit; a null entry or
                // a false result is skipped. A rule with hits on three attributes bumps three
                // attribute counters and the tag chain once per hit. Tag counts from this pass are
                // therefore hit counts, not rule counts.
                if ((analysisResult != null) && analysisResult.getResult()) {
                    increment(keyAttr);
                }
            }
        }

        // Must be set before aggregatePercentages, which divides each tag count by this total.
        setTotalCount(count);

        // Derives per-tag percentages from the counts just gathered. With an empty map the total
        // is 0, and the double division then yields NaN or Infinity rather than throwing.
        aggregatePercentages();

        return count;
    }

    /**
     * <pre>
     * attr 값 증가
     *
     * @param attr attribute
     * </pre>
     */
    public void increment(final RuleAnalysisAttributes attr) {
        // attrTag 값 증가
        if ((attr != null) && (attr.getAttrTag() != null)) {
            // The tag chain is bumped before the attribute's own counter. The tag walk climbs
            // every ancestor through getUpperCode, so one hit raises the tag and each of its
            // parent tags once.
            incrementAttrTag(attr.getAttrTag());
        }

        // attr 값 증가
        if (attr != null) {
            // The counter field is found by convention: an attribute whose getAttrName() returns
            // foo maps to the Integer field fooCount.
            final String attrName = attr.getAttrName() + "Count";
            // findField searches this class and its superclasses for a field of exactly type
            // Integer. When none exists it returns null and incrementCount does nothing, so an
            // enum constant without a matching field is skipped without any error.
            final Field field = ReflectionUtils.findField(FirewallRuleAnalysisResultReportVo.class, attrName, Integer.class);

            // Reads the field, adds one and writes it back through reflection. A null counter is
            // treated as 0, so the first hit on a field that was never reset gives 1.
            incrementCount(field);
        }
    }

    /**
     * <pre>
     * attrTag 값 증가
     *
     * @param attrTag attrTag
     * </pre>
     */
    public void incrementAttrTag(final RuleAnalysisAttrTags attrTag) {
        // Null marks the top of the tag hierarchy and ends the recursion started by the
        // getUpperCode call below; a null argument from outside is likewise ignored.
        if (attrTag == null) {
            return;
        }

        // Same name convention as for attributes: the tag name plus Count selects the Integer
        // field to bump.
        final String attrName = attrTag.getAttrName() + "Count";
        final Field field = ReflectionUtils.findField(FirewallRuleAnalysisResultReportVo.class, attrName, Integer.class);

        incrementCount(field);

        // Recurses to the parent tag. A hit on a tag two levels below the top therefore increments
        // three counters: the tag, its parent and its grandparent. The recursion stops only when
        // getUpperCode returns null.
        this.incrementAttrTag(attrTag.getUpperCode());
    }

    /**
     * <pre>
     * 모든 attrTag, attr 값 리셋
     *
     * </pre>
     */
    public void resetAll() {
        // The first pass zeroes the counter of every tag constant. Integer fields that no tag or
        // attribute name matches are left as they are, which on a new instance means null.
        for (final RuleAnalysisAttrTags attr : RuleAnalysisAttrTags.values()) {
            final String attrName = attr.getAttrName() + "Count";
            final Field field = ReflectionUtils.findField(FirewallRuleAnalysisResultReportVo.class, attrName, Integer.class);

            // Writes 0, not null. Later increments then start from a boxed zero, and
            // aggregatePercentage computes a value instead of returning early on a null count.
            resetCount(field);
        }

        // The second pass does the same for attribute constants. A name shared by a tag and an
        // attribute maps to the same field and is simply zeroed twice.
        for (final RuleAnalysisAttributes attr : RuleAnalysisAttributes.values()) {
            final String attrName = attr.getAttrName() + "Count";
            final Field field = ReflectionUtils.findField(FirewallRuleAnalysisResultReportVo.class, attrName, Integer.class);

            resetCount(field);
        }
    }

    /**
     * <pre>
     * 모든 attrTag 의 비율을 산출
     * </pre>
     */
    public void aggregatePercentages() {
        // Visits every tag, and aggregateTagPercentage also climbs to each parent. A parent's
        // percentage may therefore be recomputed once per descendant, with the same result each
        // time because counts do not change during this loop.
        for (final RuleAnalysisAttrTags attr : RuleAnalysisAttrTags.values()) {
            aggregateTagPercentage(attr);
        }
    }

    /**
     * attrTag 비율 산출
     *
     * @param attr
     */
    private void aggregateTagPercentage(final RuleAnalysisAttrTags attr) {
        // aggregate tag percentage
        String attrName = attr.getAttrName() + "Percentage";
        // Looks for a field of exactly type Double named tag name plus Percentage. A primitive
        // double field with that name would not match, and a missing field makes
        // aggregatePercentage return without writing anything.
        final Field field = ReflectionUtils.findField(FirewallRuleAnalysisResultReportVo.class, attrName, Double.class);

        // count field of the tag
        attrName = attr.getAttrName() + "Count";
        // The count field paired with the percentage, located by the same Count convention used
        // when incrementing.
        final Field countField = ReflectionUtils.findField(FirewallRuleAnalysisResultReportVo.class, attrName, Integer.class);

        // Writes count * 100 / totalCount into the percentage field; for example, 3 hits over 12
        // rules gives 25.0.
        aggregatePercentage(field, countField);

        // Walks up to the parent tag so every ancestor's percentage is refreshed too; the
        // recursion stops at a tag whose getUpperCode is null.
        if (attr.getUpperCode() != null) {
            aggregateTagPercentage(attr.getUpperCode());
        }
    }

    /**
     * Used by resetAll for every name derived from an enum constant. A null field means findField
     * found no matching Integer member, so the call does nothing and returns null.
     */
    private Integer resetCount(final Field field) {
        if (field == null)
            return null;

        // Every counter is private, so accessibility must be granted before setField, which would
        // otherwise throw.
        ReflectionUtils.makeAccessible(field);

        Integer value = 0;
        ReflectionUtils.setField(field, this, value);

        return value;
    }

    /**
     * Returns the new count, or null when no field was found for the name.
     */
    private Integer incrementCount(final Field field) {
        if (field == null) {
            return null;
        }

        ReflectionUtils.makeAccessible(field);

        // The cast to Integer holds because every field reaching here was looked up with type
        // Integer.
        Integer value = (Integer)ReflectionUtils.getField(field, this);
        // A counter that was never reset is null and counts from 0, so increment works even
        // without a prior resetAll.
        if (value == null) {
            value = 0;
        }
        // Plain int arithmetic after unboxing, so going past Integer.MAX_VALUE would wrap to a
        // negative value.
        value = value + 1;

        ReflectionUtils.setField(field, this, value);

        return value;
    }

    /**
     * 비율 산출
     *
     * @param field
     * @param countField
     * @return 산출된 비율 값
     */
    private Double aggregatePercentage(final Field field, final Field countField) {
        // Either field missing means the tag has no Count or Percentage member, and nothing is
        // written.
        if ((field == null) || (countField == null)) {
            return null;
        }

        // Both fields are private, so both need accessibility before the get and the set below.
        ReflectionUtils.makeAccessible(field);
        ReflectionUtils.makeAccessible(countField);

        final Integer count = (Integer) ReflectionUtils.getField(countField, this);

        // A null count, meaning the field was never reset or incremented, leaves the percentage
        // untouched instead of dividing.
        if (count == null) {
            return null;
        }

        // Multiplying by 100.0 promotes to double before the division, so 1 of 3 gives 33.333...
        // rather than the integer 33. getTotalCount() is unboxed here, so a null total throws
        // NullPointerException, while a total of 0 yields NaN or Infinity.
        final Double percent = (count * 100.0) / getTotalCount();
        // Stored unrounded, unlike the point scores, which are rounded to two decimals.
        ReflectionUtils.setField(field, this, percent);

        return percent;
    }

    /**
     * Scores five categories from each rule's keyword collection: a rule belongs to a category
     * when getAnalysisResultKeyword() contains that tag's code name. Membership is kept in sets of
     * rule ids, so each rule counts at most once per category however many of its attributes hit.
     * This differs from make, whose tag counters grow once per hit.
     */
    private void createFirewallSecurityPoint(final Map<String, FirewallRuleAnalysisResultInfoVo> mapResults){
        // One set per scored category, keyed by rule id; each set is a subset of the map's keys,
        // so its size never exceeds the rule count.
        final Set<String> rulePeriod = new HashSet<>();
        final Set<String> ruleUtilization = new HashSet<>();
        final Set<String> ruleSuitability = new HashSet<>();
        final Set<String> ruleSafety = new HashSet<>();
        final Set<String> ruleSecurity =  new HashSet<>();
        // Counts rules, not hits: a rule with all three critical anyopen results still adds one.
        int anyopenCountValue = 0;

        // Iterates the keys and looks each value up again. Every value must be non-null, and so
        // must its keyword collection, or the contains call throws.
        for(String fwRuleId : mapResults.keySet()){
            // Each category check is independent, so one rule can land in several categories and
            // lower several scores at once.
            if(mapResults.get(fwRuleId).getAnalysisResultKeyword().contains(RuleAnalysisAttrTags.PERIOD.getCodeName())) rulePeriod.add(fwRuleId);
            if(mapResults.get(fwRuleId).getAnalysisResultKeyword().contains(RuleAnalysisAttrTags.UTILIZATION.getCodeName())) ruleUtilization.add(fwRuleId);
            if(mapResults.get(fwRuleId).getAnalysisResultKeyword().contains(RuleAnalysisAttrTags.SUITABILITY.getCodeName())) ruleSuitability.add(fwRuleId);
            if(mapResults.get(fwRuleId).getAnalysisResultKeyword().contains(RuleAnalysisAttrTags.SAFETY.getCodeName())) ruleSafety.add(fwRuleId);
            // Only rules already placed in the security category are examined for critical anyopen
            // results, so anyopenCount can never exceed securityCount.
            if(mapResults.get(fwRuleId).getAnalysisResultKeyword().contains(RuleAnalysisAttrTags.SECURITY.getCodeName())) {
                ruleSecurity.add(fwRuleId);
                // hasResult is checked for the three critical anyopen attributes with
                // short-circuit OR; any one of them is enough to count the rule.
                if(mapResults.get(fwRuleId).hasResult(RuleAnalysisAttributes.ATTRIBUTE_SRC_ANYOPEN_CRITICAL) ||
                        mapResults.get(fwRuleId).hasResult(RuleAnalysisAttributes.ATTRIBUTE_DST_ANYOPEN_CRITICAL) ||
                        mapResults.get(fwRuleId).hasResult(RuleAnalysisAttributes.ATTRIBUTE_PORT_ANYOPEN_CRITICAL)) anyopenCountValue ++;
            }
        }

        // These setters replace any values make may have accumulated in the same fields, which is
        // why madeBy calls this method after make.
        setUtilizationCount(ruleUtilization.size());
        setSuitabilityCount(ruleSuitability.size());
        setSafetyCount(ruleSafety.size());
        setSecurityCount(ruleSecurity.size());
        setAnyopenCount(anyopenCountValue);

        // The denominator for every score. An empty map gives 0 here, and calculatePoint then
        // returns 0.0 for each category, as traced there.
        final int fwRuleSize = mapResults.keySet().size();
        // Each point is 20 minus 20 times the category's share of rules, rounded to two decimals;
        // for example, 2 of 8 rules gives 20 - 5 = 15.0.
        periodPoint = calculatePoint(rulePeriod,fwRuleSize);
        utilizationPoint = calculatePoint(ruleUtilization,fwRuleSize);
        suitabilityPoint = calculatePoint(ruleSuitability,fwRuleSize);
        safetyPoint = calculatePoint(ruleSafety,fwRuleSize);
        securityPoint = calculatePoint(ruleSecurity,fwRuleSize);

        // A sum of five values, each between 0 and 20, so result lies between 0 and 100. The
        // maximum of 100 is reached only when no rule fell into any category.
        result = periodPoint + utilizationPoint + suitabilityPoint + safetyPoint + securityPoint;
        // Adding already-rounded doubles can leave binary fractions beyond two places. Multiplying
        // by 100, rounding and dividing trims the sum back to two decimals, e.g. 13.33 + 20 + 20 +
        // 20 + 20 = 93.33.
        result = Math.round((result * 100.0))/100.0;
    }

    /**
     * The penalty grows with the category's share of rules. With 1 of 3 rules, 20 * (1/3) =
     * 6.666... and 20 - 6.666... = 13.333...; times 100 that is 1333.33..., Math.round gives 1333,
     * and dividing by 100 gives 13.33. With ruleSize 0 the share is 0/0 = NaN, Math.round(NaN) is
     * 0, so the point is 0.0 and nothing throws.
     */
    private double calculatePoint(final Set<String> ruleQueue, final int ruleSize){
        // Both operands are cast to double so the share is fractional; integer division would
        // collapse 1/3 to 0 and give 20.0.
        return Math.round((POINT - (POINT * ((double)ruleQueue.size() / (double)ruleSize))) * 100.0) / 100.0;
    }

    /**
     * Returns the map held by this report itself, not a copy. Changing it alters equals and
     * hashCode, but not the counts and scores computed at build time.
     */
    public Map<String, FirewallRuleAnalysisResultInfoVo> getFirewallRuleAnalysisResultInfoVoMap() {
        return firewallRuleAnalysisResultInfoVoMap;
    }

    /** 전체 */
    public Integer getTotalCount() {
        // The divisor used by aggregatePercentage. It starts at 0 and make sets it to the number
        // of rules visited.
        return totalCount;
    }

    /** 기간만료 */
    public Integer getCheckExpiredCount() {
        // Stays null after madeBy unless some tag or attribute name plus Count equals this field's
        // name, because resetAll and increment reach counters only through that name match.
        return checkExpiredCount;
    }

    /** 영구규칙 */
    public Integer getCheckPermanentCount() {
        return checkPermanentCount;
    }

    /** 중복 */
    public Integer getCheckRedundantCount() {
        return checkRedundantCount;
    }

    /** 예외 */
    public Integer getCheckShadowCount() {
        return checkShadowCount;
    }

    /** 상관성 */
    public Integer getCheckCorrelationCount() {
        return checkCorrelationCount;
    }

    /** 무의미 */
    public Integer getCheckMeaninglessCount() {
        return checkMeaninglessCount;
    }

    /** 출발지 과다오픈 */
    public Integer getSrcExcessiveopenCount() {
        return srcExcessiveopenCount;
    }

    /** 목적지 과다오픈 */
    public Integer getDstExcessiveopenCount() {
        return dstExcessiveopenCount;
    }

    /** 서비스 과다오픈 */
    public Integer getPortExcessiveopenCount() {
        return portExcessiveopenCount;
    }

    /** 잘 알려진 포트 */
    public Integer getKnownportCount() {
        return knownportCount;
    }

    /** 바이러스 서비스 */
    public Integer getVirusportCount() {
        return virusportCount;
    }

    /** 관리서비스 */
    public Integer getMgmtportCount() {
        return mgmtportCount;
    }

    /** 치명적 위험 출발지 anyopen */
    public Integer getSrcAnyopenCriticalCount() {
        // Written only by the reflective counting pass when a constant's name matches;
        // anyopenCount, by contrast, is set directly by createFirewallSecurityPoint.
        return srcAnyopenCriticalCount;
    }

    /** 치명적 위험 목적지 anyopen */
    public Integer getDstAnyopenCriticalCount() {
        return dstAnyopenCriticalCount;
    }

    /** 치명적 위험 서비스 anyopen */
    public Integer getPortAnyopenCriticalCount() {
        return portAnyopenCriticalCount;
    }

    /** anyopen */
    public Integer getAnyopenCount() {
        // The number of security-category rules with at least one of the three critical anyopen
        // results, as counted in createFirewallSecurityPoint.
        return anyopenCount;
    }

    /** 유효기간  */
    public Integer getCheckExpired30DaysCount() {
        return checkExpired30DaysCount;
    }

    /** 사용여부 */
    public Integer getUnusedCount() {
        return unusedCount;
    }

    /** 설정일치여부 */
    public Integer getCheckMisidCount() {
        return checkMisidCount;
    }

    /** 사용기간 **/
    public Integer getPeriodCount() {
        return periodCount;
    }

    /** 효용성 **/
    public Integer getUtilizationCount() {
        // After madeBy, the number of distinct rules whose keywords contain the utilization tag's
        // code name, whatever make counted before.
        return utilizationCount;
    }

    /** 적합성 **/
    public Integer getSuitabilityCount() {
        // After madeBy, the number of distinct rules in the suitability category, taken from the
        // size of the id set.
        return suitabilityCount;
    }

    /** 안전성 **/
    public Integer getSafetyCount() {
        // After madeBy, the number of distinct rules in the safety category, taken from the size
        // of the id set.
        return safetyCount;
    }

    /** 보안성 **/
    public Integer getSecurityCount() {
        // After madeBy, the number of distinct rules in the security category; anyopenCount is
        // always at or below this value.
        return securityCount;
    }

    /** 내부 -> 인터넷 **/
    public Integer getCheckOutInternalToInternetCount() {
        return checkOutInternalToInternetCount;
    }

    /** 내부 -> www(public) **/
    public Integer getCheckOutInternalToPubCount() {
        return checkOutInternalToPubCount;
    }

    /** 내부 -> intranet(private) **/
    public Integer getCheckOutInternalToIntranetCount() {
        return checkOutInternalToIntranetCount;
    }

    /** 인터넷 -> 내부 **/
    public Integer getCheckInInternetToInternalCount() {
        return checkInInternetToInternalCount;
    }

    /** www(public) -> 내부 **/
    public Integer getCheckInPubToInternalCount() {
        return checkInPubToInternalCount;
    }

    /** intranet(private) -> 내부 **/
    public Integer getCheckInIntranetToInternalCount() {
        return checkInIntranetToInternalCount;
    }

    /** dmz -> 인터넷 **/
    public Integer getCheckOutDmzToInternetCount() {
        return checkOutDmzToInternetCount;
    }

    /** dmz -> www(public) **/
    public Integer getCheckOutDmzToPubCount() {
        return checkOutDmzToPubCount;
    }

    /** dmz -> intranet(private) **/
    public Integer getCheckOutDmzToIntranetCount() {
        return checkOutDmzToIntranetCount;
    }

    /** 인터넷 -> dmz **/
    public Integer getCheckInInternetToDmzCount() {
        return checkInInternetToDmzCount;
    }

    /** www(public) -> dmz **/
    public Integer getCheckInPubToDmzCount() {
        return checkInPubToDmzCount;
    }

    /** intranet(private) -> dmz **/
    public Integer getCheckInIntranetToDmzCount() {
        return checkInIntranetToDmzCount;
    }

    /** 인터넷 통신 허용 **/
    public Integer getInternetAccessCount() {
        return internetAccessCount;
    }

    /** 인바운드 인터넷 통신 허용 **/
    public Integer getInboundInternetAccessCount() {
        return inboundInternetAccessCount;
    }

    /** 아웃바운드 인터넷 통신 허용 **/
    public Integer getOutboundInternetAccessCount() {
        return outboundInternetAccessCount;
    }

    /** 사용기간 **/
    public double getPeriodPoint() {
        // Lies between 0 and 20 with two decimals: 20 when no rule has the period keyword and 0
        // when every rule has it.
        return periodPoint;
    }

    /**
     * 효용성 **
     */
    public double getUtilizationPoint() {
        return utilizationPoint;
    }

    /**
     * 적합성 **
     */
    public double getSuitabilityPoint() {
        return suitabilityPoint;
    }

    /**
     * 안정성 **
     */
    public double getSafetyPoint() {
        return safetyPoint;
    }

    /**
     * 보안성 **
     */
    public double getSecurityPoint() {
        return securityPoint;
    }

    /**
     * 최종 결과 **
     */
    public double getResult() {
        // Lies between 0 and 100 with two decimals; it is summed once inside
        // createFirewallSecurityPoint and not recomputed afterwards.
        return result;
    }

    /**
     * PRE-CHECK 사용 불가 정책 **
     */
    public Integer getPreCheckUnnecessaryCount() {
        // No counting pass in this class writes it by name directly; its value comes from the
        // setter, or from the reflective passes only when an enum name plus Count matches it.
        return preCheckUnnecessaryCount;
    }

    /**
     * PRE-CHECK 영구 룰 **
     */
    public Integer getPreCheckPermanentCount() {
        return preCheckPermanentCount;
    }

    /**
     * PRE-CHECK 사용 중지 또는 분석에 포함 하지 않을 정책 & 서비스 **
     */
    public Integer getPreCheckServiceCount() {
        return preCheckServiceCount;
    }

    /**
     * PRE-CHECK 과다오픈 정책 **
     */
    public Integer getPreCheckExcessiveCount() {
        return preCheckExcessiveCount;
    }

    /**
     * PRE-CHECK 영구 정책 **
     */
    public Integer getPreCheckPermanentRuleFilterCount() {
        return preCheckPermanentRuleFilterCount;
    }

    /**
     * PRE-CHECK DENY 누락(예외) 정책 **
     */
    public Integer getPreCheckDenyRuleFilterCount() {
        return preCheckDenyRuleFilterCount;
    }

    /** 전체 */
    public void setTotalCount(final Integer totalCount) {
        // Passing null makes a later percentage calculation throw when the total is unboxed.
        this.totalCount = totalCount;
    }

    /** 기간만료 */
    public void setCheckExpiredCount(final Integer checkExpiredCount) {
        // Setting a counter by hand does not refresh any percentage, point or result; those are
        // derived only during madeBy.
        this.checkExpiredCount = checkExpiredCount;
    }

    /** 영구규칙 */
    public void setCheckPermanentCount(final Integer checkPermanentCount) {
        this.checkPermanentCount = checkPermanentCount;
    }

    /** 중복 */
    public void setCheckRedundantCount(final Integer checkRedundantCount) {
        this.checkRedundantCount = checkRedundantCount;
    }

    /** 예외 */
    public void setCheckShadowCount(final Integer checkShadowCount) {
        this.checkShadowCount = checkShadowCount;
    }

    /** 상관성 */
    public void setCheckCorrelationCount(final Integer checkCorrelationCount) {
        this.checkCorrelationCount = checkCorrelationCount;
    }

    /** 무의미 */
    public void setCheckMeaninglessCount(final Integer checkMeaninglessCount) {
        this.checkMeaninglessCount = checkMeaninglessCount;
    }

    /** 출발지 과다오픈 */
    public void setSrcExcessiveopenCount(final Integer srcExcessiveopenCount) {
        this.srcExcessiveopenCount = srcExcessiveopenCount;
    }

    /** 목적지 과다오픈 */
    public void setDstExcessiveopenCount(final Integer dstExcessiveopenCount) {
        this.dstExcessiveopenCount = dstExcessiveopenCount;
    }

    /** 서비스 과다오픈 */
    public void setPortExcessiveopenCount(final Integer portExcessiveopenCount) {
        this.portExcessiveopenCount = portExcessiveopenCount;
    }

    /** 잘 알려진 포트 */
    public void setKnownportCount(final Integer knownportCount) {
        this.knownportCount = knownportCount;
    }

    /** 바이러스 서비스 */
    public void setVirusportCount(final Integer virusportCount) {
        this.virusportCount = virusportCount;
    }

    /** 관리서비스 */
    public void setMgmtportCount(final Integer mgmtportCount) {
        this.mgmtportCount = mgmtportCount;
    }

    /** 치명적 위험 출발지 anyopen */
    public void setSrcAnyopenCriticalCount(final Integer srcAnyopenCriticalCount) {
        this.srcAnyopenCriticalCount = srcAnyopenCriticalCount;
    }

    /** 치명적 위험 목적지 anyopen */
    public void setDstAnyopenCriticalCount(final Integer dstAnyopenCriticalCount) {
        this.dstAnyopenCriticalCount = dstAnyopenCriticalCount;
    }

    /** 치명적 위험 서비스 anyopen */
    public void setPortAnyopenCriticalCount(final Integer portAnyopenCriticalCount) {
        this.portAnyopenCriticalCount = portAnyopenCriticalCount;
    }

    /** anyopen */
    public void setAnyopenCount(final Integer anyopenCount) {
        // createFirewallSecurityPoint calls this with the rule count it computed, replacing
        // anything stored earlier.
        this.anyopenCount = anyopenCount;
    }

    /** 유효기간  */
    public void setCheckExpired30DaysCount(final Integer checkExpired30DaysCount) {
        this.checkExpired30DaysCount = checkExpired30DaysCount;
    }

    /** 사용여부 */
    public void setUnusedCount(final Integer unusedCount) {
        this.unusedCount = unusedCount;
    }

    /** 설정일치여부 */
    public void setCheckMisidCount(final Integer checkMisidCount) {
        this.checkMisidCount = checkMisidCount;
    }

    /** 사용기간 **/
    public void setPeriodCount(final Integer periodCount) {
        this.periodCount = periodCount;
    }

    /** 효용성 **/
    public void setUtilizationCount(final Integer utilizationCount) {
        this.utilizationCount = utilizationCount;
    }

    /** 적합성 **/
    public void setSuitabilityCount(final Integer suitabilityCount) {
        this.suitabilityCount = suitabilityCount;
    }

    /** 안전성 **/
    public void setSafetyCount(final Integer safetyCount) {
        this.safetyCount = safetyCount;
    }

    /** 보안성 **/
    public void setSecurityCount(final Integer securityCount) {
        // createFirewallSecurityPoint calls this with the size of its security rule set, which
        // bounds anyopenCount from above.
        this.securityCount = securityCount;
    }

    /** 내부 -> 인터넷 **/
    public void setCheckOutInternalToInternetCount(final Integer checkOutInternalToInternetCount) {
        this.checkOutInternalToInternetCount = checkOutInternalToInternetCount;
    }

    /** 내부 -> www(public) **/
    public void setCheckOutInternalToPubCount(final Integer checkOutInternalToPubCount) {
        this.checkOutInternalToPubCount = checkOutInternalToPubCount;
    }

    /** 내부 -> intranet(private) **/
    public void setCheckOutInternalToIntranetCount(final Integer checkOutInternalToIntranetCount) {
        this.checkOutInternalToIntranetCount = checkOutInternalToIntranetCount;
    }

    /** 인터넷 -> 내부 **/
    public void setCheckInInternetToInternalCount(final Integer checkInInternetToInternalCount) {
        this.checkInInternetToInternalCount = checkInInternetToInternalCount;
    }

    /** www(public) -> 내부 **/
    public void setCheckInPubToInternalCount(final Integer checkInPubToInternalCount) {
        this.checkInPubToInternalCount = checkInPubToInternalCount;
    }

    /** intranet(private) -> 내부 **/
    public void setCheckInIntranetToInternalCount(final Integer checkInIntranetToInternalCount) {
        this.checkInIntranetToInternalCount = checkInIntranetToInternalCount;
    }

    /** dmz -> 인터넷 **/
    public void setCheckOutDmzToInternetCount(final Integer checkOutDmzToInternetCount) {
        this.checkOutDmzToInternetCount = checkOutDmzToInternetCount;
    }

    /** dmz -> www(public) **/
    public void setCheckOutDmzToPubCount(final Integer checkOutDmzToPubCount) {
        this.checkOutDmzToPubCount = checkOutDmzToPubCount;
    }

    /** dmz -> intranet(private) **/
    public void setCheckOutDmzToIntranetCount(final Integer checkOutDmzToIntranetCount) {
        this.checkOutDmzToIntranetCount = checkOutDmzToIntranetCount;
    }

    /** 인터넷 -> dmz **/
    public void setCheckInInternetToDmzCount(final Integer checkInInternetToDmzCount) {
        this.checkInInternetToDmzCount = checkInInternetToDmzCount;
    }

    /** www(public) -> dmz **/
    public void setCheckInPubToDmzCount(final Integer checkInPubToDmzCount) {
        this.checkInPubToDmzCount = checkInPubToDmzCount;
    }

    /** intranet(private) -> dmz **/
    public void setCheckInIntranetToDmzCount(final Integer checkInIntranetToDmzCount) {
        this.checkInIntranetToDmzCount = checkInIntranetToDmzCount;
    }

    /** 인터넷 통신 허용 **/
    public void setInternetAccessCount(final Integer internetAccessCount) {
        this.internetAccessCount = internetAccessCount;
    }

    /** 인바운드 인터넷 통신 허용 **/
    public void setInboundInternetAccessCount(final Integer inboundInternetAccessCount) {
        this.inboundInternetAccessCount = inboundInternetAccessCount;
    }

    /** 아웃바운드 인터넷 통신 허용 **/
    public void setOutboundInternetAccessCount(final Integer outboundInternetAccessCount) {
        this.outboundInternetAccessCount = outboundInternetAccessCount;
    }

    /** 사용기간 **/
    public void setPeriodPoint(final double periodPoint) {
        // Setting a point does not recompute result; the total is summed only inside
        // createFirewallSecurityPoint.
        this.periodPoint = periodPoint;
    }

    /** 효용성 **/
    public void setUtilizationPoint(final double utilizationPoint) {
        this.utilizationPoint = utilizationPoint;
    }

    /** 적합성 **/
    public void setSuitabilityPoint(final double suitabilityPoint) {
        this.suitabilityPoint = suitabilityPoint;
    }

    /** 안정성 **/
    public void setSafetyPoint(final double safetyPoint) {
        this.safetyPoint = safetyPoint;
    }

    /** 보안성 **/
    public void setSecurityPoint(final double securityPoint) {
        this.securityPoint = securityPoint;
    }

    /** 최종 결과 **/
    public void setResult(final double result) {
        // Overrides the computed total directly; the five point fields are not adjusted to match.
        this.result = result;
    }

    /** PRE-CHECK 사용 불가 정책 **/
    public void setPreCheckUnnecessaryCount(final Integer preCheckUnnecessaryCount) {
        // Plain assignment; pre-check values play no part in the points or the result.
        this.preCheckUnnecessaryCount = preCheckUnnecessaryCount;
    }

    /** PRE-CHECK 영구 룰 **/
    public void setPreCheckPermanentCount(final Integer preCheckPermanentCount) {
        this.preCheckPermanentCount = preCheckPermanentCount;
    }

    /** PRE-CHECK 사용 중지 또는 분석에 포함 하지 않을 정책 & 서비스 **/
    public void setPreCheckServiceCount(final Integer preCheckServiceCount) {
        this.preCheckServiceCount = preCheckServiceCount;
    }

    /** PRE-CHECK 과다오픈 정책 **/
    public void setPreCheckExcessiveCount(final Integer preCheckExcessiveCount) {
        this.preCheckExcessiveCount = preCheckExcessiveCount;
    }

    /** PRE-CHECK 영구 정책 **/
    public void setPreCheckPermanentRuleFilterCount(final Integer preCheckPermanentRuleFilterCount) {
        this.preCheckPermanentRuleFilterCount = preCheckPermanentRuleFilterCount;
    }

    /** PRE-CHECK DENY 누락(예외) 정책 **/
    public void setPreCheckDenyRuleFilterCount(final Integer preCheckDenyRuleFilterCount) {
        this.preCheckDenyRuleFilterCount = preCheckDenyRuleFilterCount;
    }

    /**
     * Field-by-field equality over the map and every counter and score. The map comparison depends
     * on how the map's values implement equals.
     */
    @Override
    public boolean equals(final Object o) {
        // The same instance returns true before any field is read.
        if (o == this)
            return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof FirewallRuleAnalysisResultReportVo))
            return false;
        final FirewallRuleAnalysisResultReportVo other = (FirewallRuleAnalysisResultReportVo) o;
        // canEqual lets a subclass that overrides it refuse equality with this class, which keeps
        // the relation symmetric.
        if (!other.canEqual((Object) this))
            return false;
        final java.lang.Object this$firewallRuleAnalysisResultInfoVoMap = this.getFirewallRuleAnalysisResultInfoVoMap();
        final java.lang.Object other$firewallRuleAnalysisResultInfoVoMap = other.getFirewallRuleAnalysisResultInfoVoMap();
        // Null-tolerant comparison: two nulls are equal, while one null and one value are not.
        if (this$firewallRuleAnalysisResultInfoVoMap == null ? other$firewallRuleAnalysisResultInfoVoMap != null
                : !this$firewallRuleAnalysisResultInfoVoMap.equals(other$firewallRuleAnalysisResultInfoVoMap))
            return false;
        final java.lang.Object this$totalCount = this.getTotalCount();
        final java.lang.Object other$totalCount = other.getTotalCount();
        // Counters are compared with Integer.equals, so two reports that differ only in null
        // versus 0 for a counter are unequal.
        if (this$totalCount == null ? other$totalCount != null : !this$totalCount.equals(other$totalCount))
            return false;
        final java.lang.Object this$checkExpiredCount = this.getCheckExpiredCount();
        final java.lang.Object other$checkExpiredCount = other.getCheckExpiredCount();
        if (this$checkExpiredCount == null ? other$checkExpiredCount != null
                : !this$checkExpiredCount.equals(other$checkExpiredCount))
            return false;
        final java.lang.Object this$checkPermanentCount = this.getCheckPermanentCount();
        final java.lang.Object other$checkPermanentCount = other.getCheckPermanentCount();
        if (this$checkPermanentCount == null ? other$checkPermanentCount != null
                : !this$checkPermanentCount.equals(other$checkPermanentCount))
            return false;
        final java.lang.Object this$checkRedundantCount = this.getCheckRedundantCount();
        final java.lang.Object other$checkRedundantCount = other.getCheckRedundantCount();
        if (this$checkRedundantCount == null ? other$checkRedundantCount != null
                : !this$checkRedundantCount.equals(other$checkRedundantCount))
            return false;
        final java.lang.Object this$checkShadowCount = this.getCheckShadowCount();
        final java.lang.Object other$checkShadowCount = other.getCheckShadowCount();
        if (this$checkShadowCount == null ? other$checkShadowCount != null
                : !this$checkShadowCount.equals(other$checkShadowCount))
            return false;
        final java.lang.Object this$checkCorrelationCount = this.getCheckCorrelationCount();
        final java.lang.Object other$checkCorrelationCount = other.getCheckCorrelationCount();
        if (this$checkCorrelationCount == null ? other$checkCorrelationCount != null
                : !this$checkCorrelationCount.equals(other$checkCorrelationCount))
            return false;
        final java.lang.Object this$checkMeaninglessCount = this.getCheckMeaninglessCount();
        final java.lang.Object other$checkMeaninglessCount = other.getCheckMeaninglessCount();
        if (this$checkMeaninglessCount == null ? other$checkMeaninglessCount != null
                : !this$checkMeaninglessCount.equals(other$checkMeaninglessCount))
            return false;
        final java.lang.Object this$srcExcessiveopenCount = this.getSrcExcessiveopenCount();
        final java.lang.Object other$srcExcessiveopenCount = other.getSrcExcessiveopenCount();
        if (this$srcExcessiveopenCount == null ? other$srcExcessiveopenCount != null
                : !this$srcExcessiveopenCount.equals(other$srcExcessiveopenCount))
            return false;
        final java.lang.Object this$dstExcessiveopenCount = this.getDstExcessiveopenCount();
        final java.lang.Object other$dstExcessiveopenCount = other.getDstExcessiveopenCount();
        if (this$dstExcessiveopenCount == null ? other$dstExcessiveopenCount != null
                : !this$dstExcessiveopenCount.equals(other$dstExcessiveopenCount))
            return false;
        final java.lang.Object this$portExcessiveopenCount = this.getPortExcessiveopenCount();
        final java.lang.Object other$portExcessiveopenCount = other.getPortExcessiveopenCount();
        if (this$portExcessiveopenCount == null ? other$portExcessiveopenCount != null
                : !this$portExcessiveopenCount.equals(other$portExcessiveopenCount))
            return false;
        final java.lang.Object this$knownportCount = this.getKnownportCount();
        final java.lang.Object other$knownportCount = other.getKnownportCount();
        if (this$knownportCount == null ? other$knownportCount != null
                : !this$knownportCount.equals(other$knownportCount))
            return false;
        final java.lang.Object this$virusportCount = this.getVirusportCount();
        final java.lang.Object other$virusportCount = other.getVirusportCount();
        if (this$virusportCount == null ? other$virusportCount != null
                : !this$virusportCount.equals(other$virusportCount))
            return false;
        final java.lang.Object this$mgmtportCount = this.getMgmtportCount();
        final java.lang.Object other$mgmtportCount = other.getMgmtportCount();
        if (this$mgmtportCount == null ? other$mgmtportCount != null
                : !this$mgmtportCount.equals(other$mgmtportCount))
            return false;
        final java.lang.Object this$srcAnyopenCriticalCount = this.getSrcAnyopenCriticalCount();
        final java.lang.Object other$srcAnyopenCriticalCount = other.getSrcAnyopenCriticalCount();
        if (this$srcAnyopenCriticalCount == null ? other$srcAnyopenCriticalCount != null
                : !this$srcAnyopenCriticalCount.equals(other$srcAnyopenCriticalCount))
            return false;
        final java.lang.Object this$dstAnyopenCriticalCount = this.getDstAnyopenCriticalCount();
        final java.lang.Object other$dstAnyopenCriticalCount = other.getDstAnyopenCriticalCount();
        if (this$dstAnyopenCriticalCount == null ? other$dstAnyopenCriticalCount != null
                : !this$dstAnyopenCriticalCount.equals(other$dstAnyopenCriticalCount))
            return false;
        final java.lang.Object this$portAnyopenCriticalCount = this.getPortAnyopenCriticalCount();
        final java.lang.Object other$portAnyopenCriticalCount = other.getPortAnyopenCriticalCount();
        if (this$portAnyopenCriticalCount == null ? other$portAnyopenCriticalCount != null
                : !this$portAnyopenCriticalCount.equals(other$portAnyopenCriticalCount))
            return false;
        final java.lang.Object this$anyopenCount = this.getAnyopenCount();
        final java.lang.Object other$anyopenCount = other.getAnyopenCount();
        if (this$anyopenCount == null ? other$anyopenCount != null : !this$anyopenCount.equals(other$anyopenCount))
            return false;
        final java.lang.Object this$checkExpired30DaysCount = this.getCheckExpired30DaysCount();
        final java.lang.Object other$checkExpired30DaysCount = other.getCheckExpired30DaysCount();
        if (this$checkExpired30DaysCount == null ? other$checkExpired30DaysCount != null
                : !this$checkExpired30DaysCount.equals(other$checkExpired30DaysCount))
            return false;
        final java.lang.Object this$unusedCount = this.getUnusedCount();
        final java.lang.Object other$unusedCount = other.getUnusedCount();
        if (this$unusedCount == null ? other$unusedCount != null : !this$unusedCount.equals(other$unusedCount))
            return false;
        final java.lang.Object this$checkMisidCount = this.getCheckMisidCount();
        final java.lang.Object other$checkMisidCount = other.getCheckMisidCount();
        if (this$checkMisidCount == null ? other$checkMisidCount != null
                : !this$checkMisidCount.equals(other$checkMisidCount))
            return false;
        final java.lang.Object this$periodCount = this.getPeriodCount();
        final java.lang.Object other$periodCount = other.getPeriodCount();
        if (this$periodCount == null ? other$periodCount != null : !this$periodCount.equals(other$periodCount))
            return false;
        final java.lang.Object this$utilizationCount = this.getUtilizationCount();
        final java.lang.Object other$utilizationCount = other.getUtilizationCount();
        if (this$utilizationCount == null ? other$utilizationCount != null
                : !this$utilizationCount.equals(other$utilizationCount))
            return false;
        final java.lang.Object this$suitabilityCount = this.getSuitabilityCount();
        final java.lang.Object other$suitabilityCount = other.getSuitabilityCount();
        if (this$suitabilityCount == null ? other$suitabilityCount != null
                : !this$suitabilityCount.equals(other$suitabilityCount))
            return false;
        final java.lang.Object this$safetyCount = this.getSafetyCount();
        final java.lang.Object other$safetyCount = other.getSafetyCount();
        if (this$safetyCount == null ? other$safetyCount != null : !this$safetyCount.equals(other$safetyCount))
            return false;
        final java.lang.Object this$securityCount = this.getSecurityCount();
        final java.lang.Object other$securityCount = other.getSecurityCount();
        if (this$securityCount == null ? other$securityCount != null
                : !this$securityCount.equals(other$securityCount))
            return false;
        final java.lang.Object this$checkOutInternalToInternetCount = this.getCheckOutInternalToInternetCount();
        final java.lang.Object other$checkOutInternalToInternetCount = other.getCheckOutInternalToInternetCount();
        if (this$checkOutInternalToInternetCount == null ? other$checkOutInternalToInternetCount != null
                : !this$checkOutInternalToInternetCount.equals(other$checkOutInternalToInternetCount))
            return false;
        final java.lang.Object this$checkOutInternalToPubCount = this.getCheckOutInternalToPubCount();
        final java.lang.Object other$checkOutInternalToPubCount = other.getCheckOutInternalToPubCount();
        if (this$checkOutInternalToPubCount == null ? other$checkOutInternalToPubCount != null
                : !this$checkOutInternalToPubCount.equals(other$checkOutInternalToPubCount))
            return false;
        final java.lang.Object this$checkOutInternalToIntranetCount = this.getCheckOutInternalToIntranetCount();
        final java.lang.Object other$checkOutInternalToIntranetCount = other.getCheckOutInternalToIntranetCount();
        if (this$checkOutInternalToIntranetCount == null ? other$checkOutInternalToIntranetCount != null
                : !this$checkOutInternalToIntranetCount.equals(other$checkOutInternalToIntranetCount))
            return false;
        final java.lang.Object this$checkInInternetToInternalCount = this.getCheckInInternetToInternalCount();
        final java.lang.Object other$checkInInternetToInternalCount = other.getCheckInInternetToInternalCount();
        if (this$checkInInternetToInternalCount == null ? other$checkInInternetToInternalCount != null
                : !this$checkInInternetToInternalCount.equals(other$checkInInternetToInternalCount))
            return false;
        final java.lang.Object this$checkInPubToInternalCount = this.getCheckInPubToInternalCount();
        final java.lang.Object other$checkInPubToInternalCount = other.getCheckInPubToInternalCount();
        if (this$checkInPubToInternalCount == null ? other$checkInPubToInternalCount != null
                : !this$checkInPubToInternalCount.equals(other$checkInPubToInternalCount))
            return false;
        final java.lang.Object this$checkInIntranetToInternalCount = this.getCheckInIntranetToInternalCount();
        final java.lang.Object other$checkInIntranetToInternalCount = other.getCheckInIntranetToInternalCount();
        if (this$checkInIntranetToInternalCount == null ? other$checkInIntranetToInternalCount != null
                : !this$checkInIntranetToInternalCount.equals(other$checkInIntranetToInternalCount))
            return false;
        final java.lang.Object this$checkOutDmzToInternetCount = this.getCheckOutDmzToInternetCount();
        final java.lang.Object other$checkOutDmzToInternetCount = other.getCheckOutDmzToInternetCount();
        if (this$checkOutDmzToInternetCount == null ? other$checkOutDmzToInternetCount != null
                : !this$checkOutDmzToInternetCount.equals(other$checkOutDmzToInternetCount))
            return false;
        final java.lang.Object this$checkOutDmzToPubCount = this.getCheckOutDmzToPubCount();
        final java.lang.Object other$checkOutDmzToPubCount = other.getCheckOutDmzToPubCount();
        if (this$checkOutDmzToPubCount == null ? other$checkOutDmzToPubCount != null
                : !this$checkOutDmzToPubCount.equals(other$checkOutDmzToPubCount))
            return false;
        final java.lang.Object this$checkOutDmzToIntranetCount = this.getCheckOutDmzToIntranetCount();
        final java.lang.Object other$checkOutDmzToIntranetCount = other.getCheckOutDmzToIntranetCount();
        if (this$checkOutDmzToIntranetCount == null ? other$checkOutDmzToIntranetCount != null
                : !this$checkOutDmzToIntranetCount.equals(other$checkOutDmzToIntranetCount))
            return false;
        final java.lang.Object this$checkInInternetToDmzCount = this.getCheckInInternetToDmzCount();
        final java.lang.Object other$checkInInternetToDmzCount = other.getCheckInInternetToDmzCount();
        if (this$checkInInternetToDmzCount == null ? other$checkInInternetToDmzCount != null
                : !this$checkInInternetToDmzCount.equals(other$checkInInternetToDmzCount))
            return false;
        final java.lang.Object this$checkInPubToDmzCount = this.getCheckInPubToDmzCount();
        final java.lang.Object other$checkInPubToDmzCount = other.getCheckInPubToDmzCount();
        if (this$checkInPubToDmzCount == null ? other$checkInPubToDmzCount != null
                : !this$checkInPubToDmzCount.equals(other$checkInPubToDmzCount))
            return false;
        final java.lang.Object this$checkInIntranetToDmzCount = this.getCheckInIntranetToDmzCount();
        final java.lang.Object other$checkInIntranetToDmzCount = other.getCheckInIntranetToDmzCount();
        if (this$checkInIntranetToDmzCount == null ? other$checkInIntranetToDmzCount != null
                : !this$checkInIntranetToDmzCount.equals(other$checkInIntranetToDmzCount))
            return false;
        final java.lang.Object this$internetAccessCount = this.getInternetAccessCount();
        final java.lang.Object other$internetAccessCount = other.getInternetAccessCount();
        if (this$internetAccessCount == null ? other$internetAccessCount != null
                : !this$internetAccessCount.equals(other$internetAccessCount))
            return false;
        final java.lang.Object this$inboundInternetAccessCount = this.getInboundInternetAccessCount();
        final java.lang.Object other$inboundInternetAccessCount = other.getInboundInternetAccessCount();
        if (this$inboundInternetAccessCount == null ? other$inboundInternetAccessCount != null
                : !this$inboundInternetAccessCount.equals(other$inboundInternetAccessCount))
            return false;
        final java.lang.Object this$outboundInternetAccessCount = this.getOutboundInternetAccessCount();
        final java.lang.Object other$outboundInternetAccessCount = other.getOutboundInternetAccessCount();
        if (this$outboundInternetAccessCount == null ? other$outboundInternetAccessCount != null
                : !this$outboundInternetAccessCount.equals(other$outboundInternetAccessCount))
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // doubleToLongBits hashing below.
        if (java.lang.Double.compare(this.getPeriodPoint(), other.getPeriodPoint()) != 0)
            return false;
        if (java.lang.Double.compare(this.getUtilizationPoint(), other.getUtilizationPoint()) != 0)
            return false;
        if (java.lang.Double.compare(this.getSuitabilityPoint(), other.getSuitabilityPoint()) != 0)
            return false;
        if (java.lang.Double.compare(this.getSafetyPoint(), other.getSafetyPoint()) != 0)
            return false;
        if (java.lang.Double.compare(this.getSecurityPoint(), other.getSecurityPoint()) != 0)
            return false;
        // The rounded total is compared exactly; two reports whose sums differ only past the
        // second decimal cannot occur after the rounding in createFirewallSecurityPoint.
        if (java.lang.Double.compare(this.getResult(), other.getResult()) != 0)
            return false;
        final java.lang.Object this$preCheckUnnecessaryCount = this.getPreCheckUnnecessaryCount();
        final java.lang.Object other$preCheckUnnecessaryCount = other.getPreCheckUnnecessaryCount();
        if (this$preCheckUnnecessaryCount == null ? other$preCheckUnnecessaryCount != null
                : !this$preCheckUnnecessaryCount.equals(other$preCheckUnnecessaryCount))
            return false;
        final java.lang.Object this$preCheckPermanentCount = this.getPreCheckPermanentCount();
        final java.lang.Object other$preCheckPermanentCount = other.getPreCheckPermanentCount();
        if (this$preCheckPermanentCount == null ? other$preCheckPermanentCount != null
                : !this$preCheckPermanentCount.equals(other$preCheckPermanentCount))
            return false;
        final java.lang.Object this$preCheckServiceCount = this.getPreCheckServiceCount();
        final java.lang.Object other$preCheckServiceCount = other.getPreCheckServiceCount();
        if (this$preCheckServiceCount == null ? other$preCheckServiceCount != null
                : !this$preCheckServiceCount.equals(other$preCheckServiceCount))
            return false;
        final java.lang.Object this$preCheckExcessiveCount = this.getPreCheckExcessiveCount();
        final java.lang.Object other$preCheckExcessiveCount = other.getPreCheckExcessiveCount();
        if (this$preCheckExcessiveCount == null ? other$preCheckExcessiveCount != null
                : !this$preCheckExcessiveCount.equals(other$preCheckExcessiveCount))
            return false;
        final java.lang.Object this$preCheckPermanentRuleFilterCount = this.getPreCheckPermanentRuleFilterCount();
        final java.lang.Object other$preCheckPermanentRuleFilterCount = other.getPreCheckPermanentRuleFilterCount();
        if (this$preCheckPermanentRuleFilterCount == null ? other$preCheckPermanentRuleFilterCount != null
                : !this$preCheckPermanentRuleFilterCount.equals(other$preCheckPermanentRuleFilterCount))
            return false;
        final java.lang.Object this$preCheckDenyRuleFilterCount = this.getPreCheckDenyRuleFilterCount();
        final java.lang.Object other$preCheckDenyRuleFilterCount = other.getPreCheckDenyRuleFilterCount();
        if (this$preCheckDenyRuleFilterCount == null ? other$preCheckDenyRuleFilterCount != null
                : !this$preCheckDenyRuleFilterCount.equals(other$preCheckDenyRuleFilterCount))
            return false;
        // Reached only when every compared field matched.
        return true;
    }

    /**
     * A subclass that adds state should override both this and equals so that neither side claims
     * equality across types.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FirewallRuleAnalysisResultReportVo;
    }

    /**
     * Combines the same fields in the same order as equals, so equal reports hash to the same
     * value.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the next field's hash.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $firewallRuleAnalysisResultInfoVoMap = this
                .getFirewallRuleAnalysisResultInfoVoMap();
        // The map's hash is built from its keys' and values' hashCode, so it changes whenever a
        // rule's result object changes.
        result = result * PRIME
                + ($firewallRuleAnalysisResultInfoVoMap == null ? 43
                        : $firewallRuleAnalysisResultInfoVoMap.hashCode());
        final java.lang.Object $totalCount = this.getTotalCount();
        // A null counter contributes the constant 43 instead of calling hashCode.
        result = result * PRIME + ($totalCount == null ? 43 : $totalCount.hashCode());
        final java.lang.Object $checkExpiredCount = this.getCheckExpiredCount();
        result = result * PRIME + ($checkExpiredCount == null ? 43 : $checkExpiredCount.hashCode());
        final java.lang.Object $checkPermanentCount = this.getCheckPermanentCount();
        result = result * PRIME + ($checkPermanentCount == null ? 43 : $checkPermanentCount.hashCode());
        final java.lang.Object $checkRedundantCount = this.getCheckRedundantCount();
        result = result * PRIME + ($checkRedundantCount == null ? 43 : $checkRedundantCount.hashCode());
        final java.lang.Object $checkShadowCount = this.getCheckShadowCount();
        result = result * PRIME + ($checkShadowCount == null ? 43 : $checkShadowCount.hashCode());
        final java.lang.Object $checkCorrelationCount = this.getCheckCorrelationCount();
        result = result * PRIME + ($checkCorrelationCount == null ? 43 : $checkCorrelationCount.hashCode());
        final java.lang.Object $checkMeaninglessCount = this.getCheckMeaninglessCount();
        result = result * PRIME + ($checkMeaninglessCount == null ? 43 : $checkMeaninglessCount.hashCode());
        final java.lang.Object $srcExcessiveopenCount = this.getSrcExcessiveopenCount();
        result = result * PRIME + ($srcExcessiveopenCount == null ? 43 : $srcExcessiveopenCount.hashCode());
        final java.lang.Object $dstExcessiveopenCount = this.getDstExcessiveopenCount();
        result = result * PRIME + ($dstExcessiveopenCount == null ? 43 : $dstExcessiveopenCount.hashCode());
        final java.lang.Object $portExcessiveopenCount = this.getPortExcessiveopenCount();
        result = result * PRIME + ($portExcessiveopenCount == null ? 43 : $portExcessiveopenCount.hashCode());
        final java.lang.Object $knownportCount = this.getKnownportCount();
        result = result * PRIME + ($knownportCount == null ? 43 : $knownportCount.hashCode());
        final java.lang.Object $virusportCount = this.getVirusportCount();
        result = result * PRIME + ($virusportCount == null ? 43 : $virusportCount.hashCode());
        final java.lang.Object $mgmtportCount = this.getMgmtportCount();
        result = result * PRIME + ($mgmtportCount == null ? 43 : $mgmtportCount.hashCode());
        final java.lang.Object $srcAnyopenCriticalCount = this.getSrcAnyopenCriticalCount();
        result = result * PRIME + ($srcAnyopenCriticalCount == null ? 43 : $srcAnyopenCriticalCount.hashCode());
        final java.lang.Object $dstAnyopenCriticalCount = this.getDstAnyopenCriticalCount();
        result = result * PRIME + ($dstAnyopenCriticalCount == null ? 43 : $dstAnyopenCriticalCount.hashCode());
        final java.lang.Object $portAnyopenCriticalCount = this.getPortAnyopenCriticalCount();
        result = result * PRIME + ($portAnyopenCriticalCount == null ? 43 : $portAnyopenCriticalCount.hashCode());
        final java.lang.Object $anyopenCount = this.getAnyopenCount();
        result = result * PRIME + ($anyopenCount == null ? 43 : $anyopenCount.hashCode());
        final java.lang.Object $checkExpired30DaysCount = this.getCheckExpired30DaysCount();
        result = result * PRIME + ($checkExpired30DaysCount == null ? 43 : $checkExpired30DaysCount.hashCode());
        final java.lang.Object $unusedCount = this.getUnusedCount();
        result = result * PRIME + ($unusedCount == null ? 43 : $unusedCount.hashCode());
        final java.lang.Object $checkMisidCount = this.getCheckMisidCount();
        result = result * PRIME + ($checkMisidCount == null ? 43 : $checkMisidCount.hashCode());
        final java.lang.Object $periodCount = this.getPeriodCount();
        result = result * PRIME + ($periodCount == null ? 43 : $periodCount.hashCode());
        final java.lang.Object $utilizationCount = this.getUtilizationCount();
        result = result * PRIME + ($utilizationCount == null ? 43 : $utilizationCount.hashCode());
        final java.lang.Object $suitabilityCount = this.getSuitabilityCount();
        result = result * PRIME + ($suitabilityCount == null ? 43 : $suitabilityCount.hashCode());
        final java.lang.Object $safetyCount = this.getSafetyCount();
        result = result * PRIME + ($safetyCount == null ? 43 : $safetyCount.hashCode());
        final java.lang.Object $securityCount = this.getSecurityCount();
        result = result * PRIME + ($securityCount == null ? 43 : $securityCount.hashCode());
        final java.lang.Object $checkOutInternalToInternetCount = this.getCheckOutInternalToInternetCount();
        result = result * PRIME
                + ($checkOutInternalToInternetCount == null ? 43 : $checkOutInternalToInternetCount.hashCode());
        final java.lang.Object $checkOutInternalToPubCount = this.getCheckOutInternalToPubCount();
        result = result * PRIME + ($checkOutInternalToPubCount == null ? 43 : $checkOutInternalToPubCount.hashCode());
        final java.lang.Object $checkOutInternalToIntranetCount = this.getCheckOutInternalToIntranetCount();
        result = result * PRIME
                + ($checkOutInternalToIntranetCount == null ? 43 : $checkOutInternalToIntranetCount.hashCode());
        final java.lang.Object $checkInInternetToInternalCount = this.getCheckInInternetToInternalCount();
        result = result * PRIME
                + ($checkInInternetToInternalCount == null ? 43 : $checkInInternetToInternalCount.hashCode());
        final java.lang.Object $checkInPubToInternalCount = this.getCheckInPubToInternalCount();
        result = result * PRIME + ($checkInPubToInternalCount == null ? 43 : $checkInPubToInternalCount.hashCode());
        final java.lang.Object $checkInIntranetToInternalCount = this.getCheckInIntranetToInternalCount();
        result = result * PRIME
                + ($checkInIntranetToInternalCount == null ? 43 : $checkInIntranetToInternalCount.hashCode());
        final java.lang.Object $checkOutDmzToInternetCount = this.getCheckOutDmzToInternetCount();
        result = result * PRIME + ($checkOutDmzToInternetCount == null ? 43 : $checkOutDmzToInternetCount.hashCode());
        final java.lang.Object $checkOutDmzToPubCount = this.getCheckOutDmzToPubCount();
        result = result * PRIME + ($checkOutDmzToPubCount == null ? 43 : $checkOutDmzToPubCount.hashCode());
        final java.lang.Object $checkOutDmzToIntranetCount = this.getCheckOutDmzToIntranetCount();
        result = result * PRIME
                + ($checkOutDmzToIntranetCount == null ? 43 : $checkOutDmzToIntranetCount.hashCode());
        final java.lang.Object $checkInInternetToDmzCount = this.getCheckInInternetToDmzCount();
        result = result * PRIME + ($checkInInternetToDmzCount == null ? 43 : $checkInInternetToDmzCount.hashCode());
        final java.lang.Object $checkInPubToDmzCount = this.getCheckInPubToDmzCount();
        result = result * PRIME + ($checkInPubToDmzCount == null ? 43 : $checkInPubToDmzCount.hashCode());
        final java.lang.Object $checkInIntranetToDmzCount = this.getCheckInIntranetToDmzCount();
        result = result * PRIME
                + ($checkInIntranetToDmzCount == null ? 43 : $checkInIntranetToDmzCount.hashCode());
        final java.lang.Object $internetAccessCount = this.getInternetAccessCount();
        result = result * PRIME + ($internetAccessCount == null ? 43 : $internetAccessCount.hashCode());
        final java.lang.Object $inboundInternetAccessCount = this.getInboundInternetAccessCount();
        result = result * PRIME
                + ($inboundInternetAccessCount == null ? 43 : $inboundInternetAccessCount.hashCode());
        final java.lang.Object $outboundInternetAccessCount = this.getOutboundInternetAccessCount();
        result = result * PRIME
                + ($outboundInternetAccessCount == null ? 43 : $outboundInternetAccessCount.hashCode());
        final long $periodPoint = java.lang.Double.doubleToLongBits(this.getPeriodPoint());
        // doubleToLongBits folded by XORing its high and low 32 bits, the same value
        // Double.hashCode gives, so NaN and signed zeros hash in line with Double.compare in
        // equals.
        result = result * PRIME + (int) ($periodPoint >>> 32 ^ $periodPoint);
        final long $utilizationPoint = java.lang.Double.doubleToLongBits(this.getUtilizationPoint());
        result = result * PRIME + (int) ($utilizationPoint >>> 32 ^ $utilizationPoint);
        final long $suitabilityPoint = java.lang.Double.doubleToLongBits(this.getSuitabilityPoint());
        result = result * PRIME + (int) ($suitabilityPoint >>> 32 ^ $suitabilityPoint);
        final long $safetyPoint = java.lang.Double.doubleToLongBits(this.getSafetyPoint());
        result = result * PRIME + (int) ($safetyPoint >>> 32 ^ $safetyPoint);
        final long $securityPoint = java.lang.Double.doubleToLongBits(this.getSecurityPoint());
        result = result * PRIME + (int) ($securityPoint >>> 32 ^ $securityPoint);
        final long $result = java.lang.Double.doubleToLongBits(this.getResult());
        result = result * PRIME + (int) ($result >>> 32 ^ $result);
        final java.lang.Object $preCheckUnnecessaryCount = this.getPreCheckUnnecessaryCount();
        result = result * PRIME + ($preCheckUnnecessaryCount == null ? 43 : $preCheckUnnecessaryCount.hashCode());
        final java.lang.Object $preCheckPermanentCount = this.getPreCheckPermanentCount();
        result = result * PRIME + ($preCheckPermanentCount == null ? 43 : $preCheckPermanentCount.hashCode());
        final java.lang.Object $preCheckServiceCount = this.getPreCheckServiceCount();
        result = result * PRIME + ($preCheckServiceCount == null ? 43 : $preCheckServiceCount.hashCode());
        final java.lang.Object $preCheckExcessiveCount = this.getPreCheckExcessiveCount();
        result = result * PRIME + ($preCheckExcessiveCount == null ? 43 : $preCheckExcessiveCount.hashCode());
        final java.lang.Object $preCheckPermanentRuleFilterCount = this.getPreCheckPermanentRuleFilterCount();
        result = result * PRIME
                + ($preCheckPermanentRuleFilterCount == null ? 43 : $preCheckPermanentRuleFilterCount.hashCode());
        final java.lang.Object $preCheckDenyRuleFilterCount = this.getPreCheckDenyRuleFilterCount();
        result = result * PRIME
                + ($preCheckDenyRuleFilterCount == null ? 43 : $preCheckDenyRuleFilterCount.hashCode());
        // int overflow in the repeated multiply wraps around, which does not affect hashing.
        return result;
    }

    @Override
    public String toString() {
        // Lists every counter and score but omits the rule map, so the output length does not
        // depend on the number of rules analysed.
        return "FirewallRuleAnalysisResultReportVo(" +
                "totalCount=" + this.getTotalCount() +
                ", checkExpiredCount=" + this.getCheckExpiredCount() +
                ", checkPermanentCount=" + this.getCheckPermanentCount() +
                ", checkRedundantCount=" + this.getCheckRedundantCount() +
                ", checkShadowCount=" + this.getCheckShadowCount() +
                ", checkCorrelationCount=" + this.getCheckCorrelationCount() +
                ", checkMeaninglessCount=" + this.getCheckMeaninglessCount() +
                ", srcExcessiveopenCount=" + this.getSrcExcessiveopenCount() +
                ", dstExcessiveopenCount=" + this.getDstExcessiveopenCount() +
                ", portExcessiveopenCount=" + this.getPortExcessiveopenCount() +
                ", knownportCount=" + this.getKnownportCount() +
                ", virusportCount=" + this.getVirusportCount() +
                ", mgmtportCount=" + this.getMgmtportCount() +
                ", srcAnyopenCriticalCount=" + this.getSrcAnyopenCriticalCount() +
                ", dstAnyopenCriticalCount=" + this.getDstAnyopenCriticalCount() +
                ", portAnyopenCriticalCount=" + this.getPortAnyopenCriticalCount() +
                ", anyopenCount=" + this.getAnyopenCount() +
                ", checkExpired30DaysCount=" + this.getCheckExpired30DaysCount() +
                ", unusedCount=" + this.getUnusedCount() +
                ", checkMisidCount=" + this.getCheckMisidCount() +
                ", periodCount=" + this.getPeriodCount() +
                ", utilizationCount=" + this.getUtilizationCount() +
                ", suitabilityCount=" + this.getSuitabilityCount() +
                ", safetyCount=" + this.getSafetyCount() +
                ", securityCount=" + this.getSecurityCount() +
                ", checkOutInternalToInternetCount=" + this.getCheckOutInternalToInternetCount() +
                ", checkOutInternalToPubCount=" + this.getCheckOutInternalToPubCount() +
                ", checkOutInternalToIntranetCount=" + this.getCheckOutInternalToIntranetCount() +
                ", checkInInternetToInternalCount=" + this.getCheckInInternetToInternalCount() +
                ", checkInPubToInternalCount=" + this.getCheckInPubToInternalCount() +
                ", checkInIntranetToInternalCount=" + this.getCheckInIntranetToInternalCount() +
                ", checkOutDmzToInternetCount=" + this.getCheckOutDmzToInternetCount() +
                ", checkOutDmzToPubCount=" + this.getCheckOutDmzToPubCount() +
                ", checkOutDmzToIntranetCount=" + this.getCheckOutDmzToIntranetCount() +
                ", checkInInternetToDmzCount=" + this.getCheckInInternetToDmzCount() +
                ", checkInPubToDmzCount=" + this.getCheckInPubToDmzCount() +
                ", checkInIntranetToDmzCount=" + this.getCheckInIntranetToDmzCount() +
                ", internetAccessCount=" + this.getInternetAccessCount() +
                ", inboundInternetAccessCount=" + this.getInboundInternetAccessCount() +
                ", outboundInternetAccessCount=" + this.getOutboundInternetAccessCount() +
                ", periodPoint=" + this.getPeriodPoint() +
                ", utilizationPoint=" + this.getUtilizationPoint() +
                ", suitabilityPoint=" + this.getSuitabilityPoint() +
                ", safetyPoint=" + this.getSafetyPoint() +
                ", securityPoint=" + this.getSecurityPoint() +
                ", result=" + this.getResult() +
                ", preCheckUnnecessaryCount=" + this.getPreCheckUnnecessaryCount() +
                ", preCheckPermanentCount=" + this.getPreCheckPermanentCount() +
                ", preCheckServiceCount=" + this.getPreCheckServiceCount() +
                ", preCheckExcessiveCount=" + this.getPreCheckExcessiveCount() +
                ", preCheckPermanentRuleFilterCount=" + this.getPreCheckPermanentRuleFilterCount() +
                ", preCheckDenyRuleFilterCount=" + this.getPreCheckDenyRuleFilterCount() +
                ")";
    }
}
