/*
 * Holds a count of rules for a status code, optionally for a month. Static helpers sum such counts
 * and build day-long Joda intervals for today and yesterday.
 */
package com.lansabex.wallbrain.base.view;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.RuleStatusCodes;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.joda.time.DateTime;
import org.joda.time.Interval;

@NoArgsConstructor
@AllArgsConstructor
@Data
@ToString
public class RuleSetStatusCountVo {
    int statusMonth;
    String statusCode;
    long count;
    
    public RuleSetStatusCountVo(String statusCode, long count) {
        // statusMonth is set to 0 when no month is given.
        this(0, statusCode, count);
    }
    
    public static List<RuleSetStatusCountVo> populateItemsForInterval(List<RuleSetStatusCountVo> list, Interval interval) {
        // Returns a new empty list whatever the arguments.
        return Lists.newArrayList();        
    }
    
    /**
     * Sums every entry's count; an empty list gives 0.
     */
    public static long getTotalCount(List<RuleSetStatusCountVo> ruleSetStatusCountVos) {
        long count = 0;
        
        for (RuleSetStatusCountVo countVo : ruleSetStatusCountVos)
            count +=countVo.getCount();
        
        return count;
    }
    
    public static long getCount(List<RuleSetStatusCountVo> ruleSetStatusCountVos, RuleStatusCodes statusCode) {
        long count = 0;
        
        for (RuleSetStatusCountVo countVo : ruleSetStatusCountVos) {
            // Only entries whose status code string the given RuleStatusCodes accepts through isOf
            // are added.
            if (statusCode.isOf(countVo.statusCode))
                count += countVo.getCount();
        }
        
        return count;
    }
    
    public static Interval todayInterval() {
        // Runs from midnight today to midnight tomorrow in the default time zone; the end is
        // exclusive.
        return new Interval(DateTime.now().withTimeAtStartOfDay(),
                DateTime.now().plusDays(1).withTimeAtStartOfDay());
    }
    
    public static Interval yesterdayInterval() {
        return new Interval(DateTime.now().minusDays(1).withTimeAtStartOfDay(),
                DateTime.now().withTimeAtStartOfDay());
    }

}
