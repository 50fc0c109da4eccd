/*
 * Turns firewall rule analysis results into string rows for tabular reports, in two layouts: a
 * 19-column zone security layout and a 9-column policy layout. Each public list builder puts a
 * localized header row first, may sort the caller's list in place, drops results that fail its
 * filter, and converts each remaining result into a string array whose positions line up with its
 * header. As a Comparator, the class hands comparison to the base class's compareBase, which holds
 * the sort order and column index given at construction. getColumnValue overrides the base class
 * method and maps a column index to a non-null text value.
 */
package com.lansabex.wallbrain.base.comparator;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.FirewallRuleAnalysisResultInfoVo;
import com.lansabex.wallbrain.base.RuleAnalysisAttributes;
import com.lansabex.wallbrain.base.view.DefaultLocaleMessageSource;
import com.lansabex.wallbrain.base.view.ILocaleMessageSource;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Sort order and column index are held by the base class, so toSortedList builds a new instance
 * for each sort call.
 */
public class ZoneSecurityAnalysisResultVoComparator extends InfoVoComparatorBase<FirewallRuleAnalysisResultInfoVo> implements Comparator<FirewallRuleAnalysisResultInfoVo> {
	
	/**
	 * Matched as a substring of the caller's sorting text, so "asc" or "ascending" both select
	 * ascending order.
	 */
	private static final String SORTING_ORDER_ASC = "asc";
	/**
	 * The zone report header constants below are fallback texts, passed to getMessage with each
	 * header's message key.
	 */
	private static final String TITLE_FIREWALL_RULE_SEQ = "Seq";
	private static final String TITLE_FIREWALL_RULE_ID = "Firewall Rule ID";
	private static final String TITLE_ACTION = "Action";
	private static final String TITLE_SRC = "Source";
	private static final String TITLE_SRC_COMPART = "Src IP Compartment";
	private static final String TITLE_DST = "Destination";
	private static final String TITLE_DST_COMPART = "Dst IP Compartment";
	private static final String TITLE_SRC_SERVER = "Src Violate Server";
	private static final String TITLE_DST_SERVER = "Dst Violate Server";
	private static final String TITLE_SERVER_YN = "Server";
	private static final String TITLE_EXPIRE_YN = "Expire";
	private static final String TITLE_NON_SEGMENT_NET_YN = "Violation YN";
	private static final String TITLE_NON_SEGMENT_NET_REASON = "Non Separated Reason";
	private static final String TITLE_MATCH_RULESET = "Matching RuleSet";
	private static final String TITLE_REQUESTER = "Requester";
	private static final String TITLE_PERIOD = "Expire Date";
	private static final String TITLE_PURPOSE = "Purpose";
	
	/**
	 * Array length of zone report rows and their header, so filled positions run from 0 to 18.
	 */
	private static int MAX_COLUMN_INDEX = 19;
	/**
	 * Array length of policy rows and their header, so filled positions run from 0 to 8.
	 */
	private static int MaxColumnIndexForPolicies = 9;
	
	/**
	 * Fallback header texts for the policy layout, paired with message keys in
	 * toTitileForPolicies.
	 */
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
	 * NumberUtils.toInt gives 0 for null or non-numeric text, so an index such as "abc" becomes
	 * column 0.
	 */
	public ZoneSecurityAnalysisResultVoComparator(SortOrder sortOrder, String sortColumnIndex) {
		super(sortOrder, NumberUtils.toInt(sortColumnIndex));
	}
	
	@Override
	public int compare(FirewallRuleAnalysisResultInfoVo vo1, FirewallRuleAnalysisResultInfoVo vo2) {
		// The base class does the comparison using the order and column index set in the
		// constructor.
		return compareBase(vo1, vo2);
	}
	
	/**
	 * Builds the zone security table: a header row from toTitile, then one toEachEntry row for
	 * each result with a non-empty rule detail id. A null locale source falls back to
	 * DefaultLocaleMessageSource.
	 */
	public static List<String[]> toSortedList(List<FirewallRuleAnalysisResultInfoVo> firewallRuleAnalysisResultVos, String sortingColumnIndex, String sorting, ILocaleMessageSource localeMessageSource) {
		localeMessageSource = localeMessageSource == null ? new DefaultLocaleMessageSource() : localeMessageSource;
		
		List<String[]> list = Lists.newArrayList();
		// sorting must not be null because indexOf is called on it directly. Any text without
		// "asc" gives DESCENDING, e.g. "desc" or "".
		SortOrder sortingOrder = sorting.indexOf(SORTING_ORDER_ASC) > -1 ? SortOrder.ASCENDING : SortOrder.DESCENDING;
		// The header is always the first row, so an empty input list still yields a one-row table.
		list.add(toTitile(localeMessageSource));

		// Collections.sort reorders the caller's list in place. With a null or empty index the
		// input order is kept. Sorting runs before filtering, so skipped results never affect the
		// order of kept ones.
		if (StringUtils.isNotEmpty(sortingColumnIndex)) {
			Collections.sort(firewallRuleAnalysisResultVos, new ZoneSecurityAnalysisResultVoComparator(sortingOrder, sortingColumnIndex));
		}
		
		for (FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo : firewallRuleAnalysisResultVos) {
			// A null or empty rule detail id leaves the result out of the zone report entirely.
			if (StringUtils.isEmpty(firewallRuleAnalysisResultVo.getRuleDetailId())) {
				continue;
			}
			
			String[] strArr = toEachEntry(firewallRuleAnalysisResultVo);
			
			list.add(strArr);
		}
		
		return list;
	}
	
	/**
	 * Builds the policy table in the same order of steps as toSortedList, but with the 9-column
	 * header and rows and a different filter. A null locale source falls back to
	 * DefaultLocaleMessageSource, and sorting must not be null.
	 */
	public static List<String[]> toSortedListForPolicies(List<FirewallRuleAnalysisResultInfoVo> firewallRuleAnalysisResultVos, String sortingColumnIndex, String sorting, ILocaleMessageSource localeMessageSource) {
		localeMessageSource = localeMessageSource == null ? new DefaultLocaleMessageSource() : localeMessageSource;
		
		List<String[]> list = Lists.newArrayList();
		SortOrder sortingOrder = sorting.indexOf(SORTING_ORDER_ASC) > -1 ? SortOrder.ASCENDING : SortOrder.DESCENDING;
		list.add(toTitileForPolicies(localeMessageSource));

		if (!StringUtils.isEmpty(sortingColumnIndex)) {
			// The policy layout sorts with FirewallRuleSecurityAnalysisReportVoComparator, not
			// this class, using the same order and column index text.
			Collections.sort(firewallRuleAnalysisResultVos, new FirewallRuleSecurityAnalysisReportVoComparator(sortingOrder, sortingColumnIndex));
		}
		
		for (FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo : firewallRuleAnalysisResultVos) {
			// Skip rules without source objects and allowed rules that already have a matching detail
			if (StringUtils.isEmpty(firewallRuleAnalysisResultVo.getFwRuleSrcAddrObjects()) ||
					StringUtils.isNotEmpty(firewallRuleAnalysisResultVo.getFwRuleSrcAddrObjects()) &&
					   StringUtils.isNotEmpty(firewallRuleAnalysisResultVo.getRuleDetailId()) &&
					   StringUtils.equalsIgnoreCase(firewallRuleAnalysisResultVo.getFirewallRuleAction(), "deny") == false) {
				continue;
			}
			// addAll is used because each kept result yields a list of rows, which holds a single
			// row here.
			list.addAll(toEachEntryForPolicies(firewallRuleAnalysisResultVo, localeMessageSource));
		}
		
		return list;
	}
	
	/**
	 * Header positions match the cells filled by toEachEntryForPolicies; each getMessage call
	 * pairs a message key with a fallback text.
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
	 * Builds one 9-cell row and wraps it in a list. Only results that kept a non-empty source
	 * object text reach here, which the replace call on the source text relies on.
	 */
	private static List<String[]> toEachEntryForPolicies(FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo, ILocaleMessageSource localeMessageSource) {
		List<String[]> strArrList = Lists.newArrayList();
		String[] strArr = new String[MaxColumnIndexForPolicies];

		// The sequence is a long, so this cell is filled without a null check.
		strArr[0] = Long.toString(firewallRuleAnalysisResultVo.getFirewallRuleSeq());
		strArr[1] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleId());
		// A true enable flag gives "enable", false gives "disable", and a null Boolean gives
		// "none".
		strArr[2] = BooleanUtils.toString(firewallRuleAnalysisResultVo.isFirewallRuleEnable(), "enable", "disable", "none");
		strArr[3] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleAction());
		// These three lines strip list brackets and put each item on its own line, e.g. "[a, b]"
		// becomes "a\nb". The source string is non-null for every kept row; a null destination or
		// service becomes empty before replace runs.
		strArr[4] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFwRuleSrcAddrObjects().replace("[", "").replace("]", "").replace(", ", "\n"));
		strArr[5] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFwRuleDstAddrObjects()).replace("[", "").replace("]", "").replace(", ", "\n");
		strArr[6] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFwRulePortServiceObjects()).replace("[", "").replace("]", "").replace(", ", "\n");
		// The Schedule column is filled from the expire day value; null becomes empty.
		strArr[7] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getExpireDay());
		strArr[8] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleComment());

		strArrList.add(strArr);
		
		return strArrList;
	}
	
	/**
	 * Header positions match the cells written by toEachEntry: rule fields in 0 to 2, source group
	 * in 3 to 5, destination group in 6 to 8, then service, server flag, status columns and
	 * request details.
	 */
	public static String[] toTitile(ILocaleMessageSource localeMessageSource) {
		String[] title = new String[MAX_COLUMN_INDEX];
		
		title[0] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.firewallRuleSeq", TITLE_FIREWALL_RULE_SEQ);
		title[1] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.firewallRuleId", TITLE_FIREWALL_RULE_ID);
		title[2] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.action", TITLE_ACTION);
		
		title[3] = localeMessageSource.getMessage("requestRuleSet.srcAddr", TITLE_SRC);
		title[4] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.srcIpCompartment", TITLE_SRC_COMPART);
		title[5] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.srcViolateServer", TITLE_SRC_SERVER);
		
		title[6] = localeMessageSource.getMessage("requestRuleSet.dstAddr", TITLE_DST);
		title[7] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.dstIpCompartment", TITLE_DST_COMPART);
		title[8] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.dstViolateServer", TITLE_DST_SERVER);
		
		// Positions 9 and 18 take their fallback texts from literals rather than constants.
		title[9] = localeMessageSource.getMessage("FirewallRule.servicePort", "Service");
		title[10] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.serverYn", TITLE_SERVER_YN);
		
		title[11] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.expiredYn", TITLE_EXPIRE_YN);
		title[12] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.nonSeparatedNetworkYN", TITLE_NON_SEGMENT_NET_YN);
		title[13] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.nonSeparatedNetworkReason", TITLE_NON_SEGMENT_NET_REASON);
		title[14] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.matchRuleSet", TITLE_MATCH_RULESET);
		
		title[15] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.requester", TITLE_REQUESTER);
		title[16] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.period", TITLE_PERIOD);
		title[17] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.purpose", TITLE_PURPOSE);
		title[18] = localeMessageSource.getMessage("FirewallAnalysis.tableColumn.comment", "Comment");
		
		return title;
	}
	
	/**
	 * Builds one 19-cell zone report row. Plain text fields pass through defaultString, so every
	 * cell is non-null, and the status cells at 11 to 13 are derived from the result sets and
	 * match result.
	 */
	private static String[] toEachEntry(FirewallRuleAnalysisResultInfoVo firewallRuleAnalysisResultVo) {
		String[] strArr = new String[MAX_COLUMN_INDEX];

		strArr[0] = Long.toString(firewallRuleAnalysisResultVo.getFirewallRuleSeq());
		strArr[1] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleId());
		strArr[2] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleAction());
		
		// Each address group is written as address, zone, then violating servers, matching header
		// positions 3 to 8.
		strArr[3] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getAccessRuleSrcAddr());
		strArr[4] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getAccessRuleSrcAddrZone());
		strArr[5] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getViolateSrcServers());
		
		strArr[6] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getAccessRuleDstAddr());
		strArr[7] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getAccessRuleDstAddrZone());
		strArr[8] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getViolateDstServers());
		
		// A service text containing "denied" in any case is kept verbatim. Otherwise the list
		// brackets are stripped and each item goes on its own line; a null service becomes empty.
		if (StringUtils.containsIgnoreCase(firewallRuleAnalysisResultVo.getAccessRuleService(), "denied")) {
			strArr[9] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getAccessRuleService());
		} else {
			strArr[9] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getAccessRuleService()).replace("[", "").replace("]", "").replace(", ", "\n");
		}
		
		strArr[10] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getAccessRuleServerYN());
		
		// The expired check takes priority: when the expired key is present, the disabled key is
		// never examined. With both keys present and an empty expired description, the cell stays
		// empty. With only the disabled key and a non-empty description, it reads "DISABLED".
		String isExipred = "";
		if (firewallRuleAnalysisResultVo.getResultSets().containsKey(RuleAnalysisAttributes.ATTRIBUTE_CHECK_EXPIRED)) {
			if (!StringUtils.isEmpty(firewallRuleAnalysisResultVo.getResultSets().get(RuleAnalysisAttributes.ATTRIBUTE_CHECK_EXPIRED).getDescription())) {
				isExipred = "EXPIRED";
			}
		} else if (firewallRuleAnalysisResultVo.getResultSets().containsKey(RuleAnalysisAttributes.ATTRIBUTE_CHECK_DISABLED)) {
			if (!StringUtils.isEmpty(firewallRuleAnalysisResultVo.getResultSets().get(RuleAnalysisAttributes.ATTRIBUTE_CHECK_DISABLED).getDescription())) {
				isExipred = "DISABLED";
			}
		}
		
		strArr[11] = StringUtils.defaultString(isExipred);
		
		// Violation cell: "OK" gives empty; the four internet checks give "INTERNET"; the eight
		// public and intranet checks give "WARNING"; anything else, including null, gives
		// "UNKNOWN". For example "CHECK_OUTBOUND_DMZ_TO_INTRANET" gives "WARNING".
		if ("OK".equals(firewallRuleAnalysisResultVo.getMatchResult())) {
			strArr[12] = "";
		} else if ("CHECK_OUTBOUND_INTERNAL_TO_INTERNET".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_INTERNET_TO_INTERNAL".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_OUTBOUND_DMZ_TO_INTERNET".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_INTERNET_TO_DMZ".equals(firewallRuleAnalysisResultVo.getMatchResult())) {
			strArr[12] = "INTERNET";
		} else if ("CHECK_OUTBOUND_INTERNAL_TO_PUBLIC".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_PUBLIC_TO_INTERNAL".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_OUTBOUND_DMZ_TO_PUBLIC".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_PUBLIC_TO_DMZ".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_OUTBOUND_INTERNAL_TO_INTRANET".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_INTRANET_TO_INTERNAL".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_OUTBOUND_DMZ_TO_INTRANET".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_INTRANET_TO_DMZ".equals(firewallRuleAnalysisResultVo.getMatchResult())) {
			strArr[12] = "WARNING";
		} else {
			strArr[12] = "UNKNOWN";
		}
		
		// Reason cell, from the same match result: internet, public and intranet checks each get
		// their own "ACCESS" label, a literal "UNKNOWN" stays "UNKNOWN", and "OK", null or any
		// other code give empty. For example "CHECK_INBOUND_PUBLIC_TO_DMZ" gives "ACCESS PUBLIC"
		// here and "WARNING" in the cell above.
		if ("OK".equals(firewallRuleAnalysisResultVo.getMatchResult())) {
			strArr[13] = "";
		} else if ("CHECK_OUTBOUND_INTERNAL_TO_INTERNET".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_INTERNET_TO_INTERNAL".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_OUTBOUND_DMZ_TO_INTERNET".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_INTERNET_TO_DMZ".equals(firewallRuleAnalysisResultVo.getMatchResult())) {
			strArr[13] = "ACCESS INTERNET";
		} else if ("CHECK_OUTBOUND_INTERNAL_TO_PUBLIC".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_PUBLIC_TO_INTERNAL".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_OUTBOUND_DMZ_TO_PUBLIC".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_PUBLIC_TO_DMZ".equals(firewallRuleAnalysisResultVo.getMatchResult())) {
			strArr[13] = "ACCESS PUBLIC";
		} else if ("CHECK_OUTBOUND_INTERNAL_TO_INTRANET".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_INTRANET_TO_INTERNAL".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_OUTBOUND_DMZ_TO_INTRANET".equals(firewallRuleAnalysisResultVo.getMatchResult()) ||
				   "CHECK_INBOUND_INTRANET_TO_DMZ".equals(firewallRuleAnalysisResultVo.getMatchResult())) {
			strArr[13] = "ACCESS INTRANET";
		} else if ("UNKNOWN".equals(firewallRuleAnalysisResultVo.getMatchResult())) {
			strArr[13] = "UNKNOWN";
		} else {
			strArr[13] = "";
		}
		
		// The matching rule set text is copied as is, with null shown as empty.
		strArr[14] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getMatchingResultRS());
		
		// Request details and the rule comment fill the last four cells, positions 15 to 18.
		strArr[15] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getRequester());
		strArr[16] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getPeriod());
		strArr[17] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getPurpose());
		strArr[18] = StringUtils.defaultString(firewallRuleAnalysisResultVo.getFirewallRuleComment());
		
		return strArr;
	}

	/**
	 * Maps a column index to a field: 0 gives the sequence, 1 the id, 2 the action, 3 to 6 the
	 * source and destination addresses and zones, 7 the protocol, 8 the destination port, 9 the
	 * server flag, and 10 and 11 both give the match result.
	 */
	@Override
	public String getColumnValue(FirewallRuleAnalysisResultInfoVo vo, int sortColumnIndex) {
		String value = null;
		
		switch (sortColumnIndex) {
		case 0:
			value = Long.toString(vo.getFirewallRuleSeq());
			break;
		case 1:
			value = vo.getFirewallRuleId();
			break;
		case 2:
			value = vo.getFirewallRuleAction();
			break;
		case 3:
			value = vo.getAccessRuleSrcAddr();
			break;
		case 4:
			value = vo.getAccessRuleSrcAddrZone();
			break;
		case 5:
			value = vo.getAccessRuleDstAddr();
			break;
		case 6:
			value = vo.getAccessRuleDstAddrZone();
			break;
		case 7:
			value = vo.getAccessRuleProtocol();
			break;
		case 8:
			value = vo.getAccessRuleDstPort();
			break;
		case 9:
			value = vo.getAccessRuleServerYN();
			break;
		case 10:
			value = vo.getMatchResult();
			break;
		case 11:
			value = vo.getMatchResult();
			break;
		// Any index outside 0 to 11, including a negative one, uses the rule sequence just as
		// index 0 does.
		default:
			value = Long.toString(vo.getFirewallRuleSeq());
		}
		
		// A null field is returned as an empty string, so callers always get non-null text.
		return StringUtils.defaultString(value);
	}
}
