/*
 * Builds one localized table of firewall rule analysis results: a six-column title row and one row
 * per result object. toSortedList picks ascending when the sorting text contains "asc". When a
 * column index is given, it sorts the caller's list in place with this comparator, then formats
 * each object with toEachEntry. getColumnValue supplies the text for each sort index to the
 * inherited base class.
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

public class FirewallRuleSecurityAnalysisResultVoComparator extends InfoVoComparatorBase<FirewallRuleAnalysisResultInfoVo>  implements Comparator<FirewallRuleAnalysisResultInfoVo> {
	
	private static final String SORTING_ORDER_ASC = "asc";
	
	private static final String TITLE_FIREWALL_RULE_SEQ = "Seq";
	private static final String TITLE_FIREWALL_RULE_ID = "Firewall Rule ID";
	private static final String TITLE_FIREWALL_RULE_ACTION = "Action";
	private static final String TITLE_ANALYSIS_RESULT = "Analysis Result";
	private static final String TITLE_ANALYSIS_RESULT_DETAIL = "Analysis Result Detail";
	private static final String TITLE_FIREWALL_RULE_COMMENT = "Comment";
	
	/**
	 * Width of the title and data rows; toTitile and toEachEntry fill indices 0 to 5.
	 */
	private static int MaxColumnIndex = 6;

	public FirewallRuleSecurityAnalysisResultVoComparator(SortOrder sortOrder, String sortColumnIndex) {
		// An empty or non-numeric index becomes 0 through NumberUtils.toInt, which sorts by the
		// rule sequence.
		super(sortOrder, NumberUtils.toInt(sortColumnIndex));
    }
	
	@Override
	public int compare(FirewallRuleAnalysisResultInfoVo vo1, FirewallRuleAnalysisResultInfoVo vo2) {
		return compareBase(vo1, vo2);
	}

	/**
	 * sorted list by sortColumnIndex
	 * @return
	 */
	public static List<String[]> toSortedList(List<FirewallRuleAnalysisResultInfoVo> firewallRuleAnalysisResultVos, String sortingColumnIndex, String sorting, ILocaleMessageSource localeMessageSource) {
		
		// A null message source is replaced by the default one; sorting must be non-null because
		// indexOf is called on it.
		localeMessageSource = (localeMessageSource == null) ? new DefaultLocaleMessageSource() : localeMessageSource;

		List<String[]> list = Lists.newArrayList();
		SortOrder sortingOrder = (sorting.indexOf(SORTING_ORDER_ASC) > -1) ? SortOrder.ASCENDING : SortOrder.DESCENDING;
		// add title
		list.add(toTitile(localeMessageSource));
		
		// sort by column
		if(!StringUtils.isEmpty(sortingColumnIndex)) {
			// Sorting changes the order of the list the caller passed in.
			Collections.sort(firewallRuleAnalysisResultVos, new FirewallRuleSecurityAnalysisResultVoComparator(sortingOrder, sortingColumnIndex));
		}
		
		// add contents
		for(FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo : firewallRuleAnalysisResultVos ) {
			// Rows are built without the message source, so only the title row is localized.
			String[] entry = toEachEntry(firewallRuleAnalysisResultVo);
			list.add(entry);
		}

		return list;
	}
	
	/**
	 * make title for security analysis result
	 * @param localeMessageSource
	 * @return
	 */
	public static String[] toTitile(ILocaleMessageSource localeMessageSource) {
		String[] title = new String[MaxColumnIndex];
		title[0] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.firewallRuleSeq", TITLE_FIREWALL_RULE_SEQ);
		title[1] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.firewallRuleId", TITLE_FIREWALL_RULE_ID);
		title[2] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.action", TITLE_FIREWALL_RULE_ACTION);
		title[3] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.analysisResult", TITLE_ANALYSIS_RESULT);
		title[4] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.analysisResultDetail", TITLE_ANALYSIS_RESULT_DETAIL);
		title[5] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.comment", TITLE_FIREWALL_RULE_COMMENT);
		
		return title;
	}

	private static String[] toEachEntry(FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo) {
		String entry[] = new String[MaxColumnIndex];
		// Both collections are printed through toString, then brackets are stripped and each ", "
		// separator becomes a newline, e.g. "[A, B]" becomes "A\nB".
		String analysisResultKeyword = firewallRuleAnalysisResultVo.getAnalysisResultKeyword().toString().replace("[", "").replace("]","").replace(", ", "\n");
		String analysisResultSummary = firewallRuleAnalysisResultVo.getCheckDescriptionDetail().toString().replace("[", "").replace("]","").replace(", ", "\n");
		
		entry[0] = Long.toString(firewallRuleAnalysisResultVo.getFirewallRuleSeq());
		entry[1] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleId());
		entry[2] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleAction());
		entry[3] = StringUtils.defaultString(analysisResultKeyword);
		entry[4] = StringUtils.defaultString(analysisResultSummary);
		entry[5] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleComment());
		
		return entry;
	}

	@Override
	public String getColumnValue(FirewallRuleAnalysisResultInfoVo instance, int sortColumnIndex) {
		String value = null;
		
		// Index 3 sorts by comment, not by the analysis result shown in table column 3; any index
		// other than 0 to 3 sorts by rule ID.
		switch (sortColumnIndex) {
			case 0 : value = Long.toString(instance.getFirewallRuleSeq());
				break;
			case 1 : value = instance.getFirewallRuleId();
				break;
			case 2 : value = instance.getFirewallRuleAction();
				break;
			case 3 : value = instance.getFirewallRuleComment();
				break;
			default : value = instance.getFirewallRuleId();
		}
		
		// Null fields become the empty string, so this method never returns null.
		return StringUtils.defaultString(value);
	}
}
