/*
 * Turns firewall rule analysis results into string-array tables for two report views. Each table
 * is a localized title row followed by data rows. toSortedListForVulnerability and
 * toSortedListForPolicies first pick the sort direction from the sorting text. When a column index
 * is given, they sort the caller's list in place with an instance of this comparator, then append
 * rows built for each result object. The vulnerability view can emit several rows per object, one
 * per flagged analysis result, while the policies view emits exactly one. getColumnValue maps a
 * sort index to a text value for the inherited base class.
 */
package com.lansabex.wallbrain.base.comparator;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.FirewallRuleAnalysisResultInfoVo;
import com.lansabex.wallbrain.base.RuleAnalysisAttributes;
import com.lansabex.wallbrain.base.codes.RuleAnalysisAttrTags;
import com.lansabex.wallbrain.base.view.DefaultLocaleMessageSource;
import com.lansabex.wallbrain.base.view.ILocaleMessageSource;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class FirewallRuleSecurityAnalysisReportVoComparator extends InfoVoComparatorBase<FirewallRuleAnalysisResultInfoVo>  implements Comparator<FirewallRuleAnalysisResultInfoVo> {
	
	private static final String SORTING_ORDER_ASC = "asc";

	/**
	 * Width of every vulnerability title and data row; toTitileForVulnerability and
	 * toEachEntryForVulnerability fill indices 0 to 5, so a new column needs this raised in step.
	 */
	private static int MaxColumnIndexForVulnerability = 6; // total num of analysis
	
	// title for FirewallRuleAnalysisResultInfoVo
	private static final String TITLE_ANALYSIS_RULE_ID = "Firewall Rule ID";
	private static final String TITLE_ANALYSIS_ACTION = "Action";
	private static final String TITLE_ANALYSIS_DIVISION = "Division";
	private static final String TITLE_ANALYSIS_DIVISIONDETAILS = "Division Details";
	private static final String TITLE_ANALYSIS_RESULT_DETAIL = "Analysis Result Detail";
	private static final String TITLE_ANALYSIS_GUIDE = "Guide";	
		
	/**
	 * Width of the policies rows; toTitileForPolicies and toEachEntryForPolicies fill indices 0 to
	 * 8.
	 */
	private static int MaxColumnIndexForPolicies = 9; // total num of list
	
	// title for FirewallRuleAnalysisResultInfoVo
	private static final String TITLE_STATUS_RULE_SEQ = "Seq";
	private static final String TITLE_STATUS_RULE_ID = "Firewall Rule ID";
	private static final String TITLE_STATUS_ENABLE = "Enable";
	private static final String TITLE_STATUS_ACTION = "Action";
	private static final String TITLE_STATUS_SOURCE = "Source";
	private static final String TITLE_STATUS_DESTINATION = "Destination";
	private static final String TITLE_STATUS_SERVICE = "Service";
	private static final String TITLE_STATUS_SCHEDULE = "Schedule";	
	private static final String TITLE_STATUS_RULE_COMMENT = "Comment";
	
	
	/**
	 * NumberUtils.toInt yields 0 for null or non-numeric text, so an index such as "abc" sorts by
	 * column 0, the rule sequence.
	 */
	public FirewallRuleSecurityAnalysisReportVoComparator(SortOrder sortOrder, String sortColumnIndex) {
		super(sortOrder, NumberUtils.toInt(sortColumnIndex));
    }
	
	@Override
	public int compare(FirewallRuleAnalysisResultInfoVo vo1, FirewallRuleAnalysisResultInfoVo vo2) {
		// Delegates to the inherited comparison, which was given the order and column index
		// through the constructor.
		return compareBase(vo1, vo2);
	}

	/**
	 * for vulnerability. sorted list by sortColumnIndex
	 * @return
	 */
	public static List<String[]> toSortedListForVulnerability(List<FirewallRuleAnalysisResultInfoVo> firewallRuleAnalysisResultVos, String sortingColumnIndex, String sorting, ILocaleMessageSource localeMessageSource) {
		
		// A null message source falls back to a DefaultLocaleMessageSource, so the title and row
		// builders can call getMessage without checks.
		localeMessageSource = (localeMessageSource == null) ? new DefaultLocaleMessageSource() : localeMessageSource;

		List<String[]> list = Lists.newArrayList();
		// Any sorting text containing the lowercase substring "asc" means ascending; "desc", "ASC"
		// or any other text means descending, and sorting must not be null because indexOf is
		// called on it.
		SortOrder sortingOrder = (sorting.indexOf(SORTING_ORDER_ASC) > -1) ? SortOrder.ASCENDING : SortOrder.DESCENDING;
		
		// add title
		list.add(toTitileForVulnerability(localeMessageSource));			
		
		// sort by column
		if(!StringUtils.isEmpty(sortingColumnIndex)) {
			// Sorts the caller's list in place, so its order stays changed after return; with an
			// empty or null index the input order is kept.
			Collections.sort(firewallRuleAnalysisResultVos, new FirewallRuleSecurityAnalysisReportVoComparator(sortingOrder, sortingColumnIndex));
		}
		
		// add contents
		for(FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo : firewallRuleAnalysisResultVos ) {
			// Each object may add zero, one or several rows, one per qualifying analysis result.
			list.addAll(toEachEntryForVulnerability(firewallRuleAnalysisResultVo, localeMessageSource));
		}

		return list;
	}

	public static List<String[]> toSortedListForPolicies(List<FirewallRuleAnalysisResultInfoVo> firewallRuleAnalysisResultVos, String sortingColumnIndex, String sorting, ILocaleMessageSource localeMessageSource) {
		
		localeMessageSource = (localeMessageSource == null) ? new DefaultLocaleMessageSource() : localeMessageSource;
		
		List<String[]> list = Lists.newArrayList();
		SortOrder sortingOrder = (sorting.indexOf(SORTING_ORDER_ASC) > -1) ? SortOrder.ASCENDING : SortOrder.DESCENDING;
		
		// add title
		list.add(toTitileForPolicies(localeMessageSource));			
		
		// sort by column
		if(!StringUtils.isEmpty(sortingColumnIndex)) {
			Collections.sort(firewallRuleAnalysisResultVos, new FirewallRuleSecurityAnalysisReportVoComparator(sortingOrder, sortingColumnIndex));
		}
		
		// add contents
		for(FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo : firewallRuleAnalysisResultVos ) {
			// Each object adds exactly one row in the policies view.
			list.addAll(toEachEntryForPolicies(firewallRuleAnalysisResultVo, localeMessageSource));
		}
		
		return list;
	}	
	
	/**
	 * for vulnerability. make title for security analysis report
	 * @param localeMessageSource
	 * @return
	 */
	public static String[] toTitileForVulnerability(ILocaleMessageSource localeMessageSource) {
		// The English constants are passed with each message key as the default text for that
		// title.
		String[] title = new String[MaxColumnIndexForVulnerability];
		title[0] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.firewallRuleId", TITLE_ANALYSIS_RULE_ID);
		title[1] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.action", TITLE_ANALYSIS_ACTION);
		title[2] = localeMessageSource.getMessage("FirewallAnalysis.SecurityRuleAnalysis.Division", TITLE_ANALYSIS_DIVISION);
		title[3] = localeMessageSource.getMessage("FirewallAnalysis.SecurityRuleAnalysis.DivisionDetails", TITLE_ANALYSIS_DIVISIONDETAILS);
		title[4] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.analysisResultDetail", TITLE_ANALYSIS_RESULT_DETAIL);
		title[5] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.guideline", TITLE_ANALYSIS_GUIDE);
		
		return title;
	}

	/**
	 * for policies. make title for security analysis report
	 * @param localeMessageSource
	 * @return
	 */
	public static String[] toTitileForPolicies(ILocaleMessageSource localeMessageSource) {
		String[] title = new String[MaxColumnIndexForPolicies];
		title[0] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.firewallRuleSeq", TITLE_STATUS_RULE_SEQ);
		title[1] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.firewallRuleId", TITLE_STATUS_RULE_ID);
		title[2] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.enable", TITLE_STATUS_ENABLE);
		title[3] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.action", TITLE_STATUS_ACTION);
		title[4] = localeMessageSource.getMessage("FirewallRule.sourceAddress", TITLE_STATUS_SOURCE);
		title[5] = localeMessageSource.getMessage("FirewallRule.destinationAddress", TITLE_STATUS_DESTINATION);
		title[6] = localeMessageSource.getMessage("FirewallRule.servicePort", TITLE_STATUS_SERVICE);
		title[7] = localeMessageSource.getMessage("FirewallRule.schedule", TITLE_STATUS_SCHEDULE);
		title[8] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.comment", TITLE_STATUS_RULE_COMMENT);
		
		return title;
	}	
	
	
	/**
	 * for vulnerability. make list string array from FirewallRuleAnalysisResultInfoVo
	 * @param firewallRuleAnalysisResultVo
	 * @return
	 */
	private static List<String[]> toEachEntryForVulnerability(FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo, ILocaleMessageSource localeMessageSource) {

		List<String[]> entries = Lists.newArrayList();
		
		for(FirewallRuleAnalysisResultInfoVo.AnalysisResult result : firewallRuleAnalysisResultVo.getResultSets().values()) {
			// Only results flagged true whose attribute tag is not undefined become rows, so an
			// object with no such result contributes nothing to the report.
			if (result.getResult() && !result.getName().getAttrTag().isUndefined()) {
				String entry[] = new String[MaxColumnIndexForVulnerability];
				// Rule ID and action repeat on every row produced for the same object.
				entry[0] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleId());
				entry[1] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleAction());
				entry[2] = localeMessageSource.getMessage(result.getName().getTopAttrTag().getCodeName()); // Division
				entry[3] = localeMessageSource.getMessage(result.getName().getCodeName()); // DivisionDetails
				// Detail text depends on the result's category; makeAnalysisResultDetail returns
				// empty text for categories it does not handle.
				entry[4] = StringUtils.defaultString(makeAnalysisResultDetail(result, localeMessageSource));
				// The guide text is looked up under the result's code name with the suffix _GUIDE
				// appended.
				entry[5] = localeMessageSource.getMessage(result.getName().getCodeName()+"_GUIDE");
	
				entries.add(entry);
			}
		}		
		
		return entries;
	}
	
	/**
	 * for policies. make list string array from FirewallRuleAnalysisResultInfoVo
	 * @param firewallRuleAnalysisResultVo
	 * @return
	 */	
	private static List<String[]> toEachEntryForPolicies(FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo, ILocaleMessageSource localeMessageSource) {
		
		List<String[]> entries = Lists.newArrayList();
		
		String entry[] = new String[MaxColumnIndexForPolicies];
		// The sequence is a number converted to text, so it needs no null default.
		entry[0] = Long.toString(firewallRuleAnalysisResultVo.getFirewallRuleSeq());
		entry[1] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleId());
		// A null enable flag prints "none"; true and false print "enable" and "disable".
		entry[2] = BooleanUtils.toString(firewallRuleAnalysisResultVo.isFirewallRuleEnable(), "enable", "disable", "none");
		entry[3] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleAction());
		// Strips list brackets and puts each element on its own line, e.g. "[web, db]" becomes
		// "web\ndb"; the same is done for destination and service.
		entry[4] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFwRuleSrcAddrObjects()).replace("[", "").replace("]","").replace(", ", "\n");
		entry[5] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFwRuleDstAddrObjects()).replace("[", "").replace("]","").replace(", ", "\n");
		entry[6] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFwRulePortServiceObjects()).replace("[", "").replace("]","").replace(", ", "\n");
		// The schedule column is filled from the expire day value.
		entry[7] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getExpireDay());
		entry[8] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleComment());
			
		entries.add(entry);
		return entries;
	}

	/**
	 * make analysis result detail for report
	 * @param result
	 * @param localeMessageSource
	 * @return
	 */
	private static String makeAnalysisResultDetail(FirewallRuleAnalysisResultInfoVo.AnalysisResult result, ILocaleMessageSource localeMessageSource) {
		
		StringBuilder sb = new StringBuilder();
		// The top-level tag is checked first, so a suitability or safety result never reaches the
		// unused or rule-list branches; results matching no branch give an empty detail.
		if ( RuleAnalysisAttrTags.SUITABILITY.equals(result.getName().getTopAttrTag()) || // suitability
				RuleAnalysisAttrTags.SAFETY.equals(result.getName().getTopAttrTag())) { // safety
			if (StringUtils.isEmpty(result.getDescription())) {
				sb.append(localeMessageSource.getMessage("Analysis.Report.AnyOpen"));
			} else {
				// The description is read as colon-separated text whose second part is the count,
				// e.g. "objects:3" gives the ObjectCount text followed by 3.
				String[] desc = result.getDescription().split(":");
				sb.append(localeMessageSource.getMessage("Analysis.Report.ObjectCount")+desc[1]);
			}
		} else if (result.getName().getAttrTag().isOf(RuleAnalysisAttrTags.UNUSED.getCodeName())) { // unused
			// Unused results append the raw description after the Days text.
			sb.append(localeMessageSource.getMessage("Analysis.Report.Days")+result.getDescription());
		} else if (result.getName().equals(RuleAnalysisAttributes.ATTRIBUTE_CHECK_REDUNDANT) ||
				result.getName().equals(RuleAnalysisAttributes.ATTRIBUTE_CHECK_SHADOW) ||
				result.getName().equals(RuleAnalysisAttributes.ATTRIBUTE_CHECK_CORRELATION) ) { // redundant, shadow, correlation
			// Turns a bracketed, pipe-separated ID list into a comma list, e.g. "[r1|r2]" becomes
			// "r1,r2"; if that leaves nothing, as with "[]", the raw description is used instead.
			String ruleIdList = result.getDescription().replace("|", ",").replace("[", "").replace("]","");
			ruleIdList = StringUtils.isEmpty(ruleIdList) ? result.getDescription() : ruleIdList;
			sb.append(localeMessageSource.getMessage("Analysis.Report.RuleId")+ruleIdList);
		}
		
		return sb.toString();
	}
	
	/**
	 * get column value for sorting
	 * @param instance
	 * @param sortColumnIndex
	 * @return
	 */
	@Override
	public String getColumnValue(FirewallRuleAnalysisResultInfoVo instance, int sortColumnIndex) {
		String value = null;
		
		// Sort indices have their own numbering, separate from report column positions: 0
		// sequence, 1 rule ID, 2 action, 3 security score, 4 comment, anything else rule ID.
		switch (sortColumnIndex) {
			case 0 : value = Long.toString(instance.getFirewallRuleSeq());
				break;
			case 1 : value = instance.getFirewallRuleId();
				break;
			case 2 : value = instance.getFirewallRuleAction();
				break;
			// Inverts the security point so a higher point gives a lower value, e.g. 80 gives
			// "20".
			case 3 : value = Integer.toString(100-instance.getSecurityPoint());
				break;
			case 4 : value = instance.getFirewallRuleComment();
				break;
			default : value = instance.getFirewallRuleId();
		}
		
		// A null field becomes the empty string, so this method never returns null.
		return StringUtils.defaultString(value);
	}	
}
