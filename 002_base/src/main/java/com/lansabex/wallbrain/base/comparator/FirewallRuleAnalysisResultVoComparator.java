/*
 * Sorts firewall-rule analysis results and turns them into CSV rows for export. toSortedList picks
 * the sort direction from a text flag and sorts the caller's list in place when a column index is
 * given. It then adds a localized header row from toTitile and one row per result from
 * toEachEntry. As a Comparator, the class hands each comparison to compareBase in
 * InfoVoComparatorBase and supplies column text through getColumnValue. getColumnValue uses the
 * same ten column positions as the header and row builders.
 */
package com.lansabex.wallbrain.base.comparator;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.FirewallRuleAnalysisResultInfoVo;
import com.lansabex.wallbrain.base.view.DefaultLocaleMessageSource;
import com.lansabex.wallbrain.base.view.ILocaleMessageSource;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class FirewallRuleAnalysisResultVoComparator extends InfoVoComparatorBase<FirewallRuleAnalysisResultInfoVo>
    implements Comparator<FirewallRuleAnalysisResultInfoVo> {

    private static final String TITLE_FIREWALLRULE_SEQ = "Seq";
    private static final String titleFirewallRuleId = "Firewall Rule ID";
    private static final String titleFirewallRuleAction = "Action";
    private static final String titleExpireDay = "Expire Date";
    private static final String titleFirewallRuleComment = "Comment";
    private static final String titleMatchResult = "Match Result";
    private static final String titleAnalysisDesc = "Analysis Result";
    private static final String titleIsRiskRule = "Risk Rule";
    private static final String titleMatchRuleSet = "Match RuleSet";
    private static final String titleCandidateRuleSet = "Candiate RuleSet";

    /**
     * Width of both the header and data arrays (indices 0–9); getColumnValue's cases 0–9 use the
     * same column positions.
     */
    private static int MaxColumnIndex = 10;

    /**
     * The column index arrives as text. NumberUtils.toInt returns 0 for null or non-numeric input,
     * so "abc" sorts on column 0, the rule sequence.
     */
    public FirewallRuleAnalysisResultVoComparator(SortOrder sortOrder, String sortColumnIndex) {
        super(sortOrder, NumberUtils.toInt(sortColumnIndex));
    }

    @Override
    public int compare(FirewallRuleAnalysisResultInfoVo vo1, FirewallRuleAnalysisResultInfoVo vo2) {
        // The comparison itself is delegated to compareBase in the base class, built with the
        // order and column given to the constructor.
        return compareBase(vo1, vo2);
    }

    /**
     * InfoVo 의 정보들을 CSV 로 작성할 정보 List 로 변환한다.
     * 
     * @param firewallRuleAnalysisResultVos
     *            FirewallRuleAnalysisResultInfoVo collection.
     * @param localeMessageSource
     *            The source for locale message.
     * @return List<String[]> { array of String }
     */
    public static List<String[]> toSortedList(List<FirewallRuleAnalysisResultInfoVo> firewallRuleAnalysisResultVos,
        String sortingColumnIndex, String sorting, ILocaleMessageSource localeMessageSource) {

        localeMessageSource = (localeMessageSource == null) ? new DefaultLocaleMessageSource() : localeMessageSource;

        List<String[]> list = Lists.newArrayList();

        // Any flag containing "asc" gives ascending order; anything else, such as "desc", gives
        // descending.
        SortOrder sortingOrder = (sorting.indexOf("asc") > -1 ? SortOrder.ASCENDING : SortOrder.DESCENDING);

        list.add(toTitile(localeMessageSource));

        // Sorting happens only for a non-empty column index; otherwise rows keep the input order.
        // Collections.sort reorders the caller's list itself, not a copy.
        if (!StringUtils.isEmpty(sortingColumnIndex)) {
            Collections.sort(firewallRuleAnalysisResultVos, new FirewallRuleAnalysisResultVoComparator(sortingOrder,
                sortingColumnIndex));
        }

        // Data rows come after the header row, one per result, in the sorted (or original) order.
        for (FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo : firewallRuleAnalysisResultVos) {
            String[] row = toEachEntry(firewallRuleAnalysisResultVo);
            list.add(row);
        }

        return list;
    }

    /**
     * CSV Title (Header row).
     * 
     * @param localeMessageSource
     *            The source for locale message.
     * @return String array
     */
    public static String[] toTitile(ILocaleMessageSource localeMessageSource) {

        // Positions 0–9 must match toEachEntry and getColumnValue, so a column chosen for sorting
        // has the header shown over it.
        String[] title = new String[MaxColumnIndex];

        // 순서
        title[0] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.firewallRuleSeq",
            FirewallRuleAnalysisResultVoComparator.TITLE_FIREWALLRULE_SEQ);
        // 방화벽 규칙 ID
        title[1] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.firewallRuleId",
            FirewallRuleAnalysisResultVoComparator.titleFirewallRuleId);
        // 동작
        title[2] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.action",
            FirewallRuleAnalysisResultVoComparator.titleFirewallRuleAction);
        // 만료일
        title[3] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.expireDate",
            FirewallRuleAnalysisResultVoComparator.titleExpireDay);
        // 설명
        title[4] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.comment",
            FirewallRuleAnalysisResultVoComparator.titleFirewallRuleComment);
        // 준수 정책 결과
        title[5] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.matchResult",
            FirewallRuleAnalysisResultVoComparator.titleMatchResult);
        // 분석 결과
        title[6] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.analysisResult",
            FirewallRuleAnalysisResultVoComparator.titleAnalysisDesc);
        // 위험 유무
        title[7] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.riskRule",
            FirewallRuleAnalysisResultVoComparator.titleIsRiskRule);
        // 일치 정책 결과
        title[8] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.matchRuleSet",
            FirewallRuleAnalysisResultVoComparator.titleMatchRuleSet);
        // 후보 정책 결과
        title[9] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.candidateRuleSet",
            FirewallRuleAnalysisResultVoComparator.titleCandidateRuleSet);

        return title;
    }

    /**
     * InfoVo 의 정보들을 CSV 로 작성할 정보 String array 로 변환한다.
     * 
     * @param firewallRuleAnalysisResultVo
     *            FirewallRuleAnalysisResult InfoVo.
     * @return String[] { String }
     */
    private static String[] toEachEntry(FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo) {
        String[] row = new String[MaxColumnIndex];

        // The expire day is read once and reused for the length check and the reformatting below.
        String expireDate = firewallRuleAnalysisResultVo.getExpireDay();

        row[0] = Long.toString(firewallRuleAnalysisResultVo.getFirewallRuleSeq());
        row[1] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleId());
        row[2] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleAction());

        // Any 8-character value is split 4-2-2 and joined with dashes, for example "12345678"
        // becomes "1234-56-78". Null or any other length passes through unchanged, with null
        // written as "".
        if (expireDate != null && expireDate.length() == 8) {
            // yyyyMMdd 패턴인경우 포맷을 수정한다.
            // yyyy-MM-dd
            row[3] = StringUtils.defaultString(expireDate.substring(0, 4) + "-" + expireDate.substring(4, 6) + "-"
                + expireDate.substring(6));
        } else {
            // 기타 패턴인경우는 변경없이 처리한다.
            row[3] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getExpireDay());
        }

        row[4] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleComment());
        row[5] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getMatchResult());
        row[6] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getAnalysisDesc());
        // The risk flag is written as the literal text "true" or "false".
        row[7] = (firewallRuleAnalysisResultVo.isRiskRule()) ? "true" : "false";
        row[8] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getMatchingResultDetail());
        row[9] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getCandidateResultDetail());

        return row;
    }

    @Override
    public String getColumnValue(FirewallRuleAnalysisResultInfoVo instance, int sortColumnIndex) {
        String value;
        // Maps a column index to that column's text, using the same positions as the CSV row, so
        // index 3 yields the raw expire day (without the dashes that toEachEntry adds).
        switch (sortColumnIndex) {
            case 0:
                value = Long.toString(instance.getFirewallRuleSeq());
                break;
            case 1:
                value = instance.getFirewallRuleId();
                break;
            case 2:
                value = instance.getFirewallRuleAction();
                break;
            case 3:
                value = instance.getExpireDay();
                break;
            case 4:
                value = instance.getFirewallRuleComment();
                break;
            case 5:
                value = instance.getMatchResult();
                break;
            case 6:
                value = instance.getAnalysisDesc();
                break;
            case 7:
                value = instance.isRiskRule() ? "true" : "false";
                break;
            case 8:
                value = instance.getMatchingResultDetail();
                break;
            case 9:
                value = instance.getCandidateResultDetail();
                break;
            // An index outside 0–9 falls back to the firewall rule id, the same column as index 1.
            default:
                value = instance.getFirewallRuleId();
                break;
        }
        // Null getter results become "", so callers always get a non-null string.
        return StringUtils.defaultString(value);
    }
}
