/*
 * Turns a list of rule objects into a table of string rows, a title row followed by one row per
 * rule, after sorting the list in place. toSortedList picks the layout by rule type. Request rules
 * get eleven columns and are sorted only when a sorting type is given. Every other type gets nine
 * columns and is always sorted ascending by rule order. The comparator maps its own column numbers
 * to rule fields, and toTitle and the two row builders fill the columns in the same order.
 */
package com.lansabex.wallbrain.base.comparator;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.AddressObjectEntity;
import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RulePriorities;
import com.lansabex.wallbrain.base.view.DefaultLocaleMessageSource;
import com.lansabex.wallbrain.base.view.ILocaleMessageSource;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuleInfoVoComparator implements Comparator<RuleInfoVo> {
    
	private static final Logger log = LoggerFactory.getLogger(RuleInfoVoComparator.class);
    /**
     * Row widths of the request and provision tables, shared by the titles and the data rows of
     * toRequestRuleStringList and toProvisionRuleStringList, so that titles line up with data
     * columns.
     */
    private static final int RequestRuleColumnMax = 11;
    private static final int ProvisionRuleColumnMax = 9;
    
    /**
     * Rule type that selects the eleven-column request layout in toTitle and toSortedList; any
     * other value selects the provision layout.
     */
    public static final String requestRule = "requestRule";
    public static final String sortingOrderAsc = "asc";
    
    private static final String titleSource = "Source";
    private static final String titleRuleId = "RuleID";
    private static final String titleDestination = "Destination";
    private static final String titleProtocol = "Protocol";
    private static final String titlePort = "Port";
    private static final String TITLE_SERVICE = "Service";
    private static final String titleAction = "Action";
    private static final String titlePriority = "Priority";
    private static final String titleStatus = "Status";    
    private static final String titleSourceDetail = "Src Detail";
    private static final String titleDestDetail = "Dst Detail";
    private static final String titleSourceZone = "Src Zone";
    private static final String titleDestZone = "Dst Zone";
    private static final String TITLE_COMMENT = "Comment";
    private static final String TITLE_ORDER = "Order";
    
    /**
     * Sort settings fixed per instance; the index uses the comparator's own numbering, not the
     * positions in the title row.
     */
    private final SortOrder sortOrder;
    private final int sortColumnIndex;

    /**
     * The column text must be a decimal integer, or Integer.parseInt throws NumberFormatException.
     * For example, "14" selects priority and "0" falls through to rule order.
     */
    public RuleInfoVoComparator(SortOrder sortOrder
    		, String sortColumn) {
    	this.sortColumnIndex = Integer.parseInt(sortColumn);
    	this.sortOrder = sortOrder;
    }
    
    
    /**
     * Any ruleType other than requestRule yields provision titles. A null ruleType throws; a null
     * message source gives the default titles.
     */
    public static String[] toTitle(String ruleType, ILocaleMessageSource localeMessageSource) {
    	localeMessageSource = (localeMessageSource == null) ? new DefaultLocaleMessageSource() : localeMessageSource;
    	String[] title = null;
		// Columns that appear in both layouts look up the same message keys, each with an English
		// default used when the source has no message.
		if (ruleType.equals(requestRule)) {
			title = new String[RequestRuleColumnMax];
			title[0] = localeMessageSource.getMessage("requestRuleSet.ruleId", titleRuleId);
			title[1] = localeMessageSource.getMessage("requestRuleSet.status", titleStatus);
			title[2] = localeMessageSource.getMessage("requestRuleSet.srcAddr", titleSource);
			title[3] = localeMessageSource.getMessage("requestRuleSet.srcCI", titleSourceDetail);
			title[4] = localeMessageSource.getMessage("requestRuleSet.dstAddr", titleDestination);
			title[5] = localeMessageSource.getMessage("requestRuleSet.dstCI", titleDestDetail);
			title[6] = localeMessageSource.getMessage("requestRuleSet.service", TITLE_SERVICE);
			title[7] = localeMessageSource.getMessage("requestRuleSet.action", titleAction);
			title[8] = localeMessageSource.getMessage("requestRuleSet.comment", TITLE_COMMENT);
			title[9] = localeMessageSource.getMessage("requestRuleSet.priority", titlePriority);
			title[10] = localeMessageSource.getMessage("requestRuleSet.ruleOrderSet", TITLE_ORDER);			
		} else {
			title = new String[ProvisionRuleColumnMax];
			title[0] = localeMessageSource.getMessage("requestRuleSet.ruleId", titleRuleId);
			title[1] = localeMessageSource.getMessage("requestRuleSet.status", titleStatus);
			title[2] = localeMessageSource.getMessage("requestRuleSet.srcZone", titleSourceZone);
			title[3] = localeMessageSource.getMessage("requestRuleSet.dstZone", titleDestZone);
			title[4] = localeMessageSource.getMessage("requestRuleSet.srcAddr", titleSource);
			title[5] = localeMessageSource.getMessage("requestRuleSet.dstAddr", titleDestination);
			title[6] = localeMessageSource.getMessage("requestRuleSet.service", TITLE_SERVICE);
			title[7] = localeMessageSource.getMessage("requestRuleSet.action", titleAction);		
			title[8] = localeMessageSource.getMessage("requestRuleSet.ruleOrderSet", TITLE_ORDER);		
		} 
		return title;
    }

	/**
	 * Sorts ruleInfoVos itself, so the caller's list is reordered and must be modifiable. For
	 * request rules sortingType only decides whether to sort; the column and direction come from
	 * sortingColumn and sortingOrder.
	 */
	public static List<String[]> toSortedList(String ruleType,
			String[] sortingType, List<RuleInfoVo> ruleInfoVos, String sortingColumn
			, SortOrder sortingOrder, ILocaleMessageSource localeMessageSource ){
		if ( StringUtils.equals(ruleType, requestRule ) ) {
			if ( sortingType != null ) {
				Collections.sort(ruleInfoVos, new RuleInfoVoComparator(sortingOrder, sortingColumn ) );
			}						
			return toRequestRuleStringList( toTitle(ruleType, localeMessageSource), ruleInfoVos, localeMessageSource );			
		} else {
			// Column "0" matches no indexed field in compare, so it reaches the rule-order branch.
			Collections.sort(ruleInfoVos, new RuleInfoVoComparator(SortOrder.ASCENDING, "0" ) );			
			return toProvisionRuleStringList( toTitle(ruleType, localeMessageSource), ruleInfoVos, localeMessageSource );
		}	 
	}   
    
    
    /**
     * Builds provision rows in title order. Apart from the service column, fields are copied as
     * they are, so null fields stay null in the row.
     */
    private static List<String[]> toProvisionRuleStringList(String[] title, List<RuleInfoVo> ruleInfoVos, ILocaleMessageSource localeMessageSource) {
		log.trace("localeMessageSource : {}", localeMessageSource);
		
		List<String[]> list = Lists.newArrayList();
		if ( title != null ) {
			list.add( title );
		}
		
		for ( RuleInfoVo ruleInfoVo:ruleInfoVos ) {
			String[] strArr = new String[ProvisionRuleColumnMax];
			strArr[0] = ruleInfoVo.getRuleId();
			// The status code must be non-null, as toString is called on it directly; the same
			// holds in the request rows.
			strArr[1] = ruleInfoVo.getStatusCode().toString();
			strArr[2] = ruleInfoVo.getSrcZone();
			strArr[3] = ruleInfoVo.getDstZone();
			strArr[4] = ruleInfoVo.getSrcAddr();
			strArr[5] = ruleInfoVo.getDstAddr();
			// The service column shows the application when one is set, otherwise protocol and
			// port joined by a slash, e.g. "tcp" and "443" give "tcp/443". A null protocol or port
			// is printed as "null" by the concatenation.
			if(StringUtils.isEmpty(ruleInfoVo.getApplication())){
				strArr[6] = StringUtils.defaultString(ruleInfoVo.getProtocol() + "/" + ruleInfoVo.getDstPort());
			}else{
				strArr[6] = StringUtils.defaultString(ruleInfoVo.getApplication());
			}
			strArr[7] = ruleInfoVo.getAction();
			strArr[8] = ruleInfoVo.getRuleOrderSet();
			list.add( strArr );
		}		
		return list;
	}
    
    /**
     * Builds request rows in title order, replacing null text fields with empty strings, except
     * priority.
     */
    private static List<String[]> toRequestRuleStringList(String[] title, List<RuleInfoVo> ruleInfoVos, ILocaleMessageSource localeMessageSource) {
		List<String[]> list = Lists.newArrayList();		
		if ( title != null ) {
			list.add( title );
		}
		
		for ( RuleInfoVo ruleInfoVo:ruleInfoVos ) {
			String[] strArr = new String[RequestRuleColumnMax];
			strArr[0] = StringUtils.defaultString(ruleInfoVo.getRuleId());
			strArr[1] = StringUtils.defaultString(ruleInfoVo.getStatusCode().toString());
			strArr[2] = StringUtils.defaultString(ruleInfoVo.getSrcAddr());
			strArr[3] = StringUtils.defaultString(ruleInfoVo.getSrcCI());
			strArr[4] = StringUtils.defaultString(ruleInfoVo.getDstAddr());
			strArr[5] = StringUtils.defaultString(ruleInfoVo.getDstCI());
			if(StringUtils.isEmpty(ruleInfoVo.getApplication())){
				strArr[6] = StringUtils.defaultString(ruleInfoVo.getProtocol() + "/" + ruleInfoVo.getDstPort());
			}else{
				strArr[6] = StringUtils.defaultString(ruleInfoVo.getApplication());
			}
			strArr[7] = StringUtils.defaultString(ruleInfoVo.getAction());
			strArr[8] = StringUtils.defaultString(ruleInfoVo.getComment());
			// The priority text is itself used as a message key, with the raw text as the
			// fallback. toSortedList passes its source through unchanged, so a null source leaves
			// the raw priority even though toTitle falls back to default titles.
			if ( localeMessageSource == null ) {
				strArr[9] = ruleInfoVo.getPriority();
			} else {
				strArr[9] = localeMessageSource.getMessage(ruleInfoVo.getPriority(), ruleInfoVo.getPriority());
			}
			
			strArr[10] = StringUtils.defaultString(ruleInfoVo.getRuleOrderSet());
			list.add( strArr );
		}		
		return list;
	}    
    
    @Override
	public int compare(RuleInfoVo requestRule1, RuleInfoVo requestRule2  ) {
    	String arg0 = "";
    	String arg1 = "";
    	int compare = 0;
    	if(sortColumnIndex == 2) {
    		arg0 = StringUtils.defaultString(requestRule1.getRuleId());
    		arg1 = StringUtils.defaultString(requestRule2.getRuleId());    	    		
    		compare = arg0.compareTo(arg1);
    	} else if(sortColumnIndex == 3) {
    		arg0 = StringUtils.defaultString(requestRule1.getStatus());
    		arg1 = StringUtils.defaultString(requestRule2.getStatus());    		
    		compare = arg0.compareTo(arg1);
    	} else if(sortColumnIndex == 4) {
			// if rule's source addr is 'any',  addrRange is 0.0.0.0-255.255.255.255
    		arg0 = (requestRule1.getSrcAddr().equalsIgnoreCase("any"))? "0.0.0.0-255.255.255.255" : requestRule1.getSrcAddr().toString(); 			
    		arg1 = (requestRule2.getSrcAddr().equalsIgnoreCase("any"))? "0.0.0.0-255.255.255.255" : requestRule2.getSrcAddr().toString();     		
    		
    		// Address order comes from AddressObjectEntity.compareTo on the parsed values, not
    		// from the text.
    		compare = compareToAddress(arg0, arg1, compare);  		
    	} else if(sortColumnIndex == 5) { 
    		arg0 = StringUtils.defaultString(requestRule1.getSrcCI());
    		arg1 = StringUtils.defaultString(requestRule2.getSrcCI());    		
    		compare = arg0.compareTo(arg1);
    	} else if(sortColumnIndex == 6) { 
    		// if rule's Dest addr is 'any',  addrRange is 0.0.0.0-255.255.255.255
    		arg0 = (requestRule1.getDstAddr().equalsIgnoreCase("any"))? "0.0.0.0-255.255.255.255" : requestRule1.getDstAddr().toString(); 			
    		arg1 = (requestRule2.getDstAddr().equalsIgnoreCase("any"))? "0.0.0.0-255.255.255.255" : requestRule2.getDstAddr().toString();     		
    		compare = compareToAddress(arg0, arg1, compare);  		
    	} else if(sortColumnIndex == 7) { 
    		arg0 = StringUtils.defaultString(requestRule1.getDstCI());
    		arg1 = StringUtils.defaultString(requestRule2.getDstCI());    		
    		compare = arg0.compareTo(arg1);
    	} else if(sortColumnIndex == 12) { 
    		arg0 = StringUtils.defaultString(requestRule1.getAction());
    		arg1 = StringUtils.defaultString(requestRule2.getAction());
    		compare = arg0.compareTo(arg1);
    	} else if(sortColumnIndex == 13){
    		arg0 = StringUtils.defaultString(requestRule1.getComment());
    		arg1 = StringUtils.defaultString(requestRule2.getComment());
    		compare = arg0.compareTo(arg1);
    	} else if(sortColumnIndex == 14){
    		arg0 = StringUtils.defaultString(requestRule1.getPriority());
    		arg1 = StringUtils.defaultString(requestRule2.getPriority());
    		// Priority sorts by the score of its RulePriorities code rather than alphabetically.
    		compare = compareToRulePriority(arg0, arg1);
    	} else {
    		// Mixed or empty values fall back to lexical order. For example, "9" against "10a"
    		// compares as text and "10a" comes first, and an empty order is not digits and sorts
    		// before any text.
    		arg0 = StringUtils.defaultString(requestRule1.getRuleOrderSet());
    		arg1 = StringUtils.defaultString(requestRule2.getRuleOrderSet());
    		// Rule orders that are both whole numbers compare as numbers, so "9" sorts before "10".
    		compare = (NumberUtils.isDigits(arg0) && NumberUtils.isDigits(arg1))
    				? Long.compare(NumberUtils.toLong(arg0), NumberUtils.toLong(arg1)) : arg0.compareTo(arg1); 
    	}
    		
    	// Descending order negates the result, so equal rules stay equal and the same comparator
    	// serves both directions.
    	if(sortOrder == SortOrder.ASCENDING) {
    		return compare;
    	} else {
    		return compare * -1;
    	}
	}
	
	/**
	 * Looks up each text with RulePriorities.getCode and orders by getScore, lower score first
	 * when ascending.
	 */
	private int compareToRulePriority(String arg0, String arg1) {
		RulePriorities pri0 = RulePriorities.getCode(arg0);
		RulePriorities pri1 = RulePriorities.getCode(arg1);
		return (pri0.getScore() < pri1.getScore()) ? -1 : ((pri0.getScore() > pri1.getScore()) ? 1 : 0);
	}


	/**
	 * Parses both address texts with AddressObjectEntity.valueOf and returns their compareTo
	 * result directly.
	 */
	public int compareToAddress(String arg0, String arg1, int compare){
		AddressObjectEntity thisAddress = AddressObjectEntity.valueOf(arg0);
		AddressObjectEntity otherAddress = AddressObjectEntity.valueOf(arg1);
		return thisAddress.compareTo(otherAddress);			
	}
	
    /**
     * A direction type of its own, distinct from InfoVoComparatorBase.SortOrder, so values of one
     * cannot be passed where the other is expected.
     */
    public enum SortOrder {ASCENDING, DESCENDING}
}
