/*
 * Carries a data payload with total and displayed record counts, plus an optional failure list;
 * each static constant gives a field's name for use as a key.
 */
package com.lansabex.wallbrain.base.view;

public class DataTableInfoBase<T> {
    long iTotalRecords;
    public static final String iTotalRecordsAttr = "iTotalRecords";
    
    long iTotalDisplayRecords;
    public static final String iTotalDisplayRecordsAttr = "iTotalDisplayRecords";
    
    T aaData;
    public static final String aaDataAttr = "aaData";
    
    public String[] failList;
    public static final String failListAttr = "failList";
    
    public DataTableInfoBase(long iTotalRecords, long iTotalDisplayRecords, T aaData) {
        this.iTotalRecords = iTotalRecords;
        this.iTotalDisplayRecords = iTotalDisplayRecords;
        this.aaData = aaData;
    }
    
    public DataTableInfoBase(T aaData) {
        // Both counts default to 1.
        this(1, 1, aaData);
    }
}
