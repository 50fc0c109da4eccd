/*
 * Orders objects by the text of one column that subclasses extract through getColumnValue. The
 * column index and direction are fixed at construction. compareBase puts numbers ahead of text,
 * compares text with String.compareTo and negates the result for descending order.
 */
package com.lansabex.wallbrain.base.comparator;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public abstract class InfoVoComparatorBase<T> {
	public static final String sortingOrderAsc = "asc";

	final SortOrder sortOrder;
	final int sortColumnIndex;

	/**
	 * Parses a pair such as {"[2", "asc"} into column 2, ascending. Direction text containing
	 * "asc" in any case is ascending and anything else is descending; a column that cannot be
	 * parsed becomes 0.
	 */
	public InfoVoComparatorBase(String[] sortingTypeRaw) {
		String sortingColumn = sortingTypeRaw[0].replace("[", "");
		String sorting = StringEscapeUtils.unescapeHtml4(sortingTypeRaw[1]);
		
		this.sortOrder = StringUtils.containsIgnoreCase(sorting, sortingOrderAsc) ?
				SortOrder.ASCENDING : SortOrder.DESCENDING;
		this.sortColumnIndex = NumberUtils.toInt(sortingColumn);
	}
	
	public InfoVoComparatorBase(SortOrder sortOrder, int sortColumnIndex) {
		this.sortOrder = sortOrder;
		this.sortColumnIndex = sortColumnIndex;
	}

	public int compareBase(T thisInstance, T otherInstance) {
		String arg0 = getColumnValue(thisInstance, sortColumnIndex);
		String arg1 = getColumnValue(otherInstance, sortColumnIndex);
		
		// numeric values sort before non-numeric ones
		int compare = 0;
		// Two numeric values compare as numbers, so "9" sorts before "10" and "2.5" before "10".
		if (NumberUtils.isNumber(arg0) && NumberUtils.isNumber(arg1)) {
			double num0 = NumberUtils.toDouble(arg0);
			double num1 = NumberUtils.toDouble(arg1);
			compare = (num0 < num1) ? -1 : ((num0 > num1) ? 1 : 0);
		} else if (!NumberUtils.isNumber(arg0) && !NumberUtils.isNumber(arg1)) {
			// Both values must be non-null here, since null is not a number and would reach
			// compareTo.
			compare = arg0.compareTo(arg1);
		} else if (NumberUtils.isNumber(arg0)) {
			compare = -1;
		} else {
			compare = 1;
		}
			
		if(sortOrder == SortOrder.ASCENDING) {
			return compare;
		} else {
			return compare * -1;
		}
	}
	
    public abstract String getColumnValue(T value, int columnIndex);

	public enum SortOrder {ASCENDING, DESCENDING}	
}
