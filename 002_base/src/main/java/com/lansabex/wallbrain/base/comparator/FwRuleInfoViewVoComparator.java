/*
 * Exports firewall rule view objects as a seven-column table: a localized header row followed by
 * one row per object. toSortedList sorts the caller's list in place only when a sorting-type array
 * is given, then hands the list to toList for formatting. getColumnValue maps sort indices 0 to 6
 * to the same fields that fill table columns 0 to 6, so each index matches its column position.
 */
package com.lansabex.wallbrain.base.comparator;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.FwRuleInfoViewVo;
import com.lansabex.wallbrain.base.view.ILocaleMessageSource;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FwRuleInfoViewVoComparator extends InfoVoComparatorBase<FwRuleInfoViewVo>  implements Comparator<FwRuleInfoViewVo> {
	
	/**
	 * Width of the header and every data row; toList fills indices 0 to 6.
	 */
	private static final int MaxColumn = 7;

	public static final String titleSource = "Source";
	public static final String titleRuleId = "RuleID";
	public static final String titleDestination = "Destination";
	public static final String titleProtocol = "Protocol";
	public static final String titlePort = "Port";
	public static final String titleAction = "Action";
	public static final String titlePriority = "Priority";
	public static final String titleStatus = "Status";
	public static final String titleSourceDetail = "Src Detail";
	public static final String titleDestDetail = "Dst Detail";
	public static final String titleSourceZone = "Src Zone";
	public static final String titleDestZone = "Dst Zone";
	public static final String titleComment = "Comment";	
	public static final String titleOrder = "Order";
	private static final String titleFirewallName = "firewallName";
	private static final String titleService = "Service"; 
	
	
	public FwRuleInfoViewVoComparator(String[] sortingType) {
        super(sortingType);
    }

	public static List<String[]> toSortedList(List<FwRuleInfoViewVo> fwRuleInfoViewVos, String[] sortingType, ILocaleMessageSource localeMessageSource) {
		
        if (sortingType != null) {
        	// Sorts in place, so the caller's list keeps the new order; a null sortingType leaves
        	// it as given.
        	Collections.sort(fwRuleInfoViewVos, new FwRuleInfoViewVoComparator(sortingType));
        }
        
		// Formatting runs whether or not a sort took place.
		return toList(fwRuleInfoViewVos, localeMessageSource);
	}
	/**
	 * Unlike the analysis comparators, no default replaces a null localeMessageSource here;
	 * callers must pass one.
	 */
	public static List<String[]> toList(List<FwRuleInfoViewVo> fwRuleInfoViewVos, ILocaleMessageSource localeMessageSource) {
		List<String[]> list = Lists.newArrayList();
		
		//add title
		String header[] = new String[MaxColumn];
		header[0] = localeMessageSource.getMessage("requestRuleSet.firewallName", titleFirewallName);
		header[1] = localeMessageSource.getMessage("requestRuleSet.srcAddr", titleSource);
		header[2] = localeMessageSource.getMessage("requestRuleSet.dstAddr", titleDestination);
		header[3] = localeMessageSource.getMessage("requestRuleSet.service", titleService);
		header[4] = localeMessageSource.getMessage("requestRuleSet.action", titleAction);
		header[5] = localeMessageSource.getMessage("requestRuleSet.ruleOrderSet", titleOrder);
		header[6] = localeMessageSource.getMessage("requestRuleSet.comment", titleComment);
		
	 	list.add(header);
	 	
	 	// add request rule info data
		for(FwRuleInfoViewVo fwRuleInfoViewVo : fwRuleInfoViewVos) {
			String entry[] = new String[MaxColumn];
			entry[0] = StringUtils.defaultString(fwRuleInfoViewVo.getFirewallName());
			entry[1] = (fwRuleInfoViewVo.getSrcAddr() == null) ? "" : fwRuleInfoViewVo.getSrcAddr().replaceAll(",", "\n");
			entry[2] = (fwRuleInfoViewVo.getDstAddr() == null) ? "" : fwRuleInfoViewVo.getDstAddr().replaceAll(",", "\n");
			entry[3] = (fwRuleInfoViewVo.getService() == null) ? "" : fwRuleInfoViewVo.getService().replaceAll(",", "\n");
			entry[4] = StringUtils.defaultString(fwRuleInfoViewVo.getAction());
			// Column 5 shows the rule order set value as text.
			entry[5] = StringUtils.defaultString(fwRuleInfoViewVo.getRuleOrderSet());
			entry[6] = StringUtils.defaultString(fwRuleInfoViewVo.getDescription());
			list.add(entry);
		}
		return list;
	}
	
	@Override
	public int compare(FwRuleInfoViewVo requestRule1, FwRuleInfoViewVo requestRule2) {
		return compareBase(requestRule1, requestRule2);
	}

	@Override
	public String getColumnValue(FwRuleInfoViewVo instance, int sortColumnIndex) {

		switch (sortColumnIndex) {
			case 0 : return StringUtils.defaultString(instance.getFirewallName());
			case 1 : return StringUtils.defaultString(instance.getSrcAddr());
			case 2 : return StringUtils.defaultString(instance.getDstAddr());
			case 3 : return StringUtils.defaultString(instance.getService());
			case 4 : return StringUtils.defaultString(instance.getAction());
			case 5 : return StringUtils.defaultString(instance.getRuleOrderSet());		
			case 6 : return StringUtils.defaultString(instance.getDescription());
			// Any other index returns the empty string for every object, so all objects yield the
			// same value for that column.
			default : return "";
		}
	}
}
