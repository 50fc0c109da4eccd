/*
 * Builds the rows for four dashboard CSV exports: a per-firewall report, synced rule sets, error
 * rule sets and rollbacks. Each public toListFor* method first replaces a null message source with
 * a DefaultLocaleMessageSource, then adds a header row from a private toTitileFor* method, then
 * adds the data rows from the matching toEachEntryFor* method. Each header builder and its row
 * builder share a column-count field that sizes both arrays, so cell index N in a header labels
 * cell index N in every data row. Rows keep the input list's order, and the three list exports
 * number them from 1.
 */
package com.lansabex.wallbrain.base.comparator;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.lansabex.wallbrain.base.DashboardReportInfoVo;
import com.lansabex.wallbrain.base.DashboardRuleSetInfoVo;
import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RuleSetInfoVo;
import com.lansabex.wallbrain.base.view.DefaultLocaleMessageSource;
import com.lansabex.wallbrain.base.view.ILocaleMessageSource;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class DashboardReportComparator {

    /**
     * All members are static, and the private constructor keeps the class from being instantiated.
     */
    private DashboardReportComparator() {
    }

    // Common
    private static final String TITLE_COMMON_SEQ = "Seq";
    private static final String TITLE_COMMON_FIREWALL_NAME = "Firewall Name";
    private static final String TITLE_COMMON_REGISTRATION_DATE = "Registration Date";

    // Report
    private static int MaxColumnIndexForReport = 7;
    private static final String TITLE_REPORT_RULESET_COUNT = "RuleSet Count";
    private static final String TITLE_REPORT_REQUESTRULE_COUNT = "RequestRule Count";
    private static final String TITLE_REPORT_FIREWALLRULE_COUNT = "FirewallRule Count";
    private static final String TITLE_REPORT_SYNC_COUNT = "Sync RuleSet Count";
    private static final String TITLE_REPORT_ERROR_COUNT = "Error Count";
    private static final String TITLE_REPORT_ROLLBACK_COUNT = "Rollback Count";

    // SyncRule
    private static int MaxColumnIndexForSyncRuleSets = 6;
    private static final String TITLE_SYNCRULESET_SYSTEM_ID = "Request System ID";
    private static final String TITLE_SYNCRULESET_RULESET_ID = "RuleSet ID";
    private static final String TITLE_SYNCRULESET_FIREWALLRULE_ID = "FirewallRule ID";
    private static final String TITLE_SYNCRULESET_APPLY_DATE = "Apply Date";

    // Error
    private static int MaxColumnIndexForErrorRuleSets = 5;
    private static final String TITLE_ERRORRULESET_RULESET_ID = "RuleSet ID";
    private static final String TITLE_ERRORRULESET_ERROR_LOG = "Error Log";

    // Rollback
    private static int MaxColumnIndexForRollbackList = 5;
    private static final String TITLE_ROLLBACK_RULESET_ID = "RuleSet ID";
    private static final String TITLE_ROLLBACK_REASON = "Reason";

    /**
     * Format string passed to toString on the apply and registration date values, so the date
     * cells show minutes but no seconds.
     */
    static String pattern = "yyyy-MM-dd HH:mm";

    /**
     * ReportInfoVo 의 정보들을 CSV 로 작성할 정보 List 로 변환한다.( P /W Table Data )
     * 
     * @param dashboardReportInfoVos
     *            DashboardReportInfoVo collection.
     * @param localeMessageSource
     *            The source for locale message.
     * @return List<String[]> { array of String }
     */
    public static List<String[]> toListForReport(List<DashboardReportInfoVo> dashboardReportInfoVos,
        ILocaleMessageSource localeMessageSource) {

        // A null source is replaced here so the header builder can call getMessage without a null
        // check; callers may pass null.
        localeMessageSource = (localeMessageSource == null) ? new DefaultLocaleMessageSource() : localeMessageSource;

        List<String[]> list = Lists.newArrayList();

        // The header is added before the entries, so index 0 of the result is always the title row
        // and data rows start at index 1.
        list.add(toTitileForReport(localeMessageSource));
        list.addAll(toEachEntryForReport(dashboardReportInfoVos));

        return list;
    }

    /**
     * SyncRuleSets 의 정보들을 CSV 로 작성할 정보 List 로 변환한다.( Sync Table Data )
     * 
     * @param ruleSetInfoVos
     *            RuleSetInfoVo collection.
     * @param localeMessageSource
     *            The source for locale message.
     * @return List<String[]> { array of String }
     */
    public static List<String[]> toListForSyncRuleSets(List<RuleSetInfoVo> ruleSetInfoVos,
        ILocaleMessageSource localeMessageSource) {

        // Same null fallback as the report export, applied before the header lookup.
        localeMessageSource = (localeMessageSource == null) ? new DefaultLocaleMessageSource() : localeMessageSource;

        List<String[]> list = Lists.newArrayList();

        list.add(toTitileForSyncRuleSets(localeMessageSource));
        list.addAll(toEachEntryForSyncRuleSets(ruleSetInfoVos));

        return list;
    }

    /**
     * ErrorRuleSets 의 정보들을 CSV 로 작성할 정보 List 로 변환한다.( Error Table Data )
     * 
     * @param reportInfoVos
     *            DashboardRuleSetInfoVo collection.
     * @param localeMessageSource
     *            The source for locale message.
     * @return List<String[]> { array of String }
     */
    public static List<String[]> toListForErrorRuleSets(List<DashboardRuleSetInfoVo> reportInfoVos,
        ILocaleMessageSource localeMessageSource) {

        // Same null fallback as the other exports, so the header lookup never dereferences null.
        localeMessageSource = (localeMessageSource == null) ? new DefaultLocaleMessageSource() : localeMessageSource;

        List<String[]> list = Lists.newArrayList();

        list.add(toTitileForErrorRuleSets(localeMessageSource));
        list.addAll(toEachEntryForErrorRuleSets(reportInfoVos));

        return list;
    }

    /**
     * Rollback List 의 정보들을 CSV 로 작성할 정보 List 로 변환한다.( Rollback Table Data )
     * 
     * @param reportInfoVos
     *            DashboardRuleSetInfoVo collection.
     * @param localeMessageSource
     *            The source for locale message.
     * @return List<String[]> { array of String }
     */
    public static List<String[]> toListForRollbackList(List<DashboardRuleSetInfoVo> reportInfoVos,
        ILocaleMessageSource localeMessageSource) {

        // Same null fallback as the other exports.
        localeMessageSource = (localeMessageSource == null) ? new DefaultLocaleMessageSource() : localeMessageSource;

        List<String[]> list = Lists.newArrayList();

        list.add(toTitileForRollbackList(localeMessageSource));
        list.addAll(toEachEntryForRollbackList(reportInfoVos));

        return list;
    }

    /*
     * 방화벽별 적용 현황 Report
     */
    private static String[] toTitileForReport(ILocaleMessageSource localeMessageSource) {

        // Indices 0–6 here must match the cell positions written in toEachEntryForReport, or the
        // labels will sit over the wrong data.
        String[] title = new String[DashboardReportComparator.MaxColumnIndexForReport];

        // Each header cell is looked up by its message key, with the English constant passed as
        // the second argument to getMessage.
        title[0] = localeMessageSource.getMessage("Dashboard.report.firewallName",
            DashboardReportComparator.TITLE_COMMON_FIREWALL_NAME);
        title[1] = localeMessageSource.getMessage("Dashboard.report.requestRuleSetCount",
            DashboardReportComparator.TITLE_REPORT_RULESET_COUNT);
        title[2] = localeMessageSource.getMessage("Dashboard.report.requestRuleCount",
            DashboardReportComparator.TITLE_REPORT_REQUESTRULE_COUNT);
        title[3] = localeMessageSource.getMessage("Dashboard.report.firewallRuleCount",
            DashboardReportComparator.TITLE_REPORT_FIREWALLRULE_COUNT);
        title[4] = localeMessageSource.getMessage("Dashboard.report.syncRuleSetCount",
            DashboardReportComparator.TITLE_REPORT_SYNC_COUNT);
        title[5] = localeMessageSource.getMessage("Dashboard.report.errorRuleSetCount",
            DashboardReportComparator.TITLE_REPORT_ERROR_COUNT);
        title[6] = localeMessageSource.getMessage("Dashboard.report.rollbackCount",
            DashboardReportComparator.TITLE_REPORT_ROLLBACK_COUNT);

        return title;
    }

    /*
     * 적용 현황 Sync RulSet Report
     */
    private static String[] toTitileForSyncRuleSets(ILocaleMessageSource localeMessageSource) {

        // Indices 0–5 pair with the cells of toEachEntryForSyncRuleSets, and column 0 labels the
        // generated sequence number.
        String[] title = new String[DashboardReportComparator.MaxColumnIndexForSyncRuleSets];
        title[0] = localeMessageSource.getMessage("Dashboard.report.sequence",
            DashboardReportComparator.TITLE_COMMON_SEQ);
        title[1] = localeMessageSource.getMessage("Dashboard.report.privateRuleSetId",
            DashboardReportComparator.TITLE_SYNCRULESET_SYSTEM_ID);
        title[2] = localeMessageSource.getMessage("Dashboard.report.firewallName",
            DashboardReportComparator.TITLE_COMMON_FIREWALL_NAME);
        title[3] = localeMessageSource.getMessage("Dashboard.report.RuleSetId",
            DashboardReportComparator.TITLE_SYNCRULESET_RULESET_ID);
        title[4] = localeMessageSource.getMessage("Dashboard.report.firewallRuleId",
            DashboardReportComparator.TITLE_SYNCRULESET_FIREWALLRULE_ID);
        title[5] = localeMessageSource.getMessage("Dashboard.report.applyDate",
            DashboardReportComparator.TITLE_SYNCRULESET_APPLY_DATE);

        return title;
    }

    /*
     * 적용 오류 현황 Error RulSet Report
     */
    private static String[] toTitileForErrorRuleSets(ILocaleMessageSource localeMessageSource) {

        // Indices 0–4 pair with toEachEntryForErrorRuleSets; the error-log header labels the note
        // field.
        String[] title = new String[DashboardReportComparator.MaxColumnIndexForErrorRuleSets];
        title[0] = localeMessageSource.getMessage("Dashboard.report.sequence",
            DashboardReportComparator.TITLE_COMMON_SEQ);
        title[1] = localeMessageSource.getMessage("Dashboard.report.firewallName",
            DashboardReportComparator.TITLE_COMMON_FIREWALL_NAME);
        title[2] = localeMessageSource.getMessage("Dashboard.report.RuleSetId",
            DashboardReportComparator.TITLE_ERRORRULESET_RULESET_ID);
        title[3] = localeMessageSource.getMessage("Dashboard.report.errorLog",
            DashboardReportComparator.TITLE_ERRORRULESET_ERROR_LOG);
        title[4] = localeMessageSource.getMessage("Dashboard.report.regDate",
            DashboardReportComparator.TITLE_COMMON_REGISTRATION_DATE);

        return title;
    }

    /*
     * Rollback List Report
     */
    private static String[] toTitileForRollbackList(ILocaleMessageSource localeMessageSource) {

        // Indices 0–4 pair with toEachEntryForRollbackList; the reason header labels the note
        // field.
        String[] title = new String[DashboardReportComparator.MaxColumnIndexForRollbackList];
        title[0] = localeMessageSource.getMessage("Dashboard.report.sequence",
            DashboardReportComparator.TITLE_COMMON_SEQ);
        title[1] = localeMessageSource.getMessage("Dashboard.report.firewallName",
            DashboardReportComparator.TITLE_COMMON_FIREWALL_NAME);
        title[2] = localeMessageSource.getMessage("Dashboard.report.RuleSetId",
            DashboardReportComparator.TITLE_ROLLBACK_RULESET_ID);
        title[3] = localeMessageSource.getMessage("Dashboard.report.rollbackReason",
            DashboardReportComparator.TITLE_ROLLBACK_REASON);
        title[4] = localeMessageSource.getMessage("Dashboard.report.regDate",
            DashboardReportComparator.TITLE_COMMON_REGISTRATION_DATE);

        return title;
    }

    /*
     * 방화벽별 적용 현황 Report
     */
    public static List<String[]> toEachEntryForReport(List<DashboardReportInfoVo> dashboardReportInfoVos) {
        List<String[]> list = Lists.newArrayList();
        // Writes one row per element in input order; an empty list adds no rows, so the export
        // holds only the header.
        for (DashboardReportInfoVo dashboardReportInfoVo : dashboardReportInfoVos) {

            String[] row = new String[DashboardReportComparator.MaxColumnIndexForReport];

            row[0] = StringUtils.defaultString(dashboardReportInfoVo.getFirewallName());
            // Count values are turned into text with toString on each getter's result, and
            // defaultString maps a null string to "".
            row[1] = StringUtils.defaultString(dashboardReportInfoVo.getRuleSetCount().toString());
            row[2] = StringUtils.defaultString(dashboardReportInfoVo.getRequestRuleCount().toString());
            row[3] = StringUtils.defaultString(dashboardReportInfoVo.getFirewallRuleCount().toString());
            row[4] = StringUtils.defaultString(dashboardReportInfoVo.getSyncRuleSetCount().toString());
            row[5] = StringUtils.defaultString(dashboardReportInfoVo.getErrorCount().toString());
            row[6] = StringUtils.defaultString(dashboardReportInfoVo.getRollbackCount().toString());

            list.add(row);
        }
        return list;
    }

    /*
     * SyncRuleSets List CSV 출력을 위한 ValueObject Array 생성.
     */
    public static List<String[]> toEachEntryForSyncRuleSets(List<RuleSetInfoVo> ruleSetInfoVos) {
        List<String[]> list = Lists.newArrayList();
        // The counter restarts at 1 on each call, so rows are numbered 1..n by input position and
        // not by any stored id.
        int sequence = 1;
        for (RuleSetInfoVo ruleSetInfoVo : ruleSetInfoVos) {

            // The provision firewall rule ids of all rules in the set go into a set, so an id
            // shared by several rules is listed once.
            Set<String> fwRuleIds = Sets.newHashSet();
            for (RuleInfoVo ruleInfoVo : ruleSetInfoVo.getRuleInfoVos()) {
                fwRuleIds.add(ruleInfoVo.getProvisionFwRuleId());
            }

            String[] row = new String[DashboardReportComparator.MaxColumnIndexForSyncRuleSets];

            row[0] = String.valueOf(sequence++);
            row[1] = StringUtils.defaultString(ruleSetInfoVo.getPrivateRuleSetId());
            row[2] = StringUtils.defaultString(ruleSetInfoVo.getFirewallId());
            row[3] = StringUtils.defaultString(ruleSetInfoVo.getRuleSetId());
            // The ids are joined with commas. HashSet order is unspecified, so ids A and B may
            // come out as "A,B" or "B,A"; a null id becomes an empty segment; a set with no rules
            // gives "".
            row[4] = StringUtils.join(fwRuleIds, ",");
            // The apply date time is formatted with the shared pattern before defaultString is
            // applied.
            row[5] = StringUtils.defaultString(ruleSetInfoVo.getApplyDateTime().toString(DashboardReportComparator.pattern));

            list.add(row);
        }
        return list;
    }

    /*
     * ErrorRuleSets List CSV 출력을 위한 ValueObject Array 생성.
     */
    public static List<String[]> toEachEntryForErrorRuleSets(List<DashboardRuleSetInfoVo> reportInfoVos) {
        List<String[]> list = Lists.newArrayList();
        // Numbering starts at 1 for each call, so row n is the n-th error entry in the input.
        int sequence = 1;
        for (DashboardRuleSetInfoVo reportInfoVo : reportInfoVos) {
            String[] row = new String[DashboardReportComparator.MaxColumnIndexForErrorRuleSets];

            row[0] = String.valueOf(sequence++);
            row[1] = StringUtils.defaultString(reportInfoVo.getFirewallId());
            row[2] = StringUtils.defaultString(reportInfoVo.getRuleSetId());
            // The note field fills the error-log column.
            row[3] = StringUtils.defaultString(reportInfoVo.getNote());
            row[4] = StringUtils.defaultString(reportInfoVo.getRegistrationDate().toString(DashboardReportComparator.pattern));

            list.add(row);
        }
        return list;
    }

    /*
     * Rollback List CSV 출력을 위한 ValueObject Array 생성.
     */
    public static List<String[]> toEachEntryForRollbackList(List<DashboardRuleSetInfoVo> reportInfoVos) {
        List<String[]> list = Lists.newArrayList();
        // The rollback rows are numbered the same way as the error rows, from 1 in input order.
        int sequence = 1;
        for (DashboardRuleSetInfoVo reportInfoVo : reportInfoVos) {
            String[] row = new String[DashboardReportComparator.MaxColumnIndexForRollbackList];

            row[0] = String.valueOf(sequence++);
            row[1] = StringUtils.defaultString(reportInfoVo.getFirewallId());
            row[2] = StringUtils.defaultString(reportInfoVo.getRuleSetId());
            // The note field fills the reason column.
            row[3] = StringUtils.defaultString(reportInfoVo.getNote());
            // The registration date is formatted with the shared minute-precision pattern.
            row[4] = StringUtils.defaultString(reportInfoVo.getRegistrationDate().toString(DashboardReportComparator.pattern));

            list.add(row);
        }
        return list;
    }
}
