/*
 * Keeps counter and percentage fields on any report object up to date by reflection, finding each
 * field by name: an attribute or tag name plus "Count" (an Integer field) or plus "Percentage" (a
 * Double field). Incrementing a tag also increments every ancestor reached through getUpperCode,
 * so parent tags accumulate their children's counts. A field the target class lacks is skipped
 * with a trace log, so one helper serves report classes that declare only some counters.
 * Percentages are computed from the counts held at call time, so counting has to finish before
 * aggregatePercentages runs.
 */
package com.lansabex.wallbrain.base.helper;

import com.lansabex.wallbrain.base.RuleAnalysisAttributes;
import com.lansabex.wallbrain.base.codes.RuleAnalysisAttrTags;

import java.lang.reflect.Field;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.springframework.util.ReflectionUtils;

@Slf4j
@Data
public class RuleAnalysisReportHelper {

    private final Class targetClazz;
    
    private final Object targetObject;
    
    private RuleAnalysisReportHelper(Class targetClazz, Object targetObject) {
        this.targetClazz = targetClazz;
        this.targetObject = targetObject;
    }
    
    /**
     * The target's runtime class is searched, so fields declared on a subclass are found; a null
     * target throws NullPointerException.
     */
    public static RuleAnalysisReportHelper create(Object target) {
        return new RuleAnalysisReportHelper(target.getClass(), target);
    }
    
    /**
     * The tag chain is counted before the attribute's own field; for an attribute named x that
     * field is xCount. A null attribute changes nothing.
     */
    public void increment(RuleAnalysisAttributes attr) {
        if (attr!=null && attr.getAttrTag()!=null) {
            incrementAttrTag(attr.getAttrTag());
        }
        
        if (attr!=null) {
            String attrName = attr.getAttrName()+"Count";
            Field field = ReflectionUtils.findField(targetClazz, attrName, Integer.class);
            incrementCount(attrName, field);
        }
    }
    
    /**
     * Recurses through getUpperCode until it returns null, adding one at each level; with a chain
     * child, parent, root, all three counts rise by one.
     */
    public void incrementAttrTag(RuleAnalysisAttrTags attrTag) {
        if (attrTag==null) return;
        
        String attrName = attrTag.getAttrName()+"Count";
        Field field = ReflectionUtils.findField(targetClazz, attrName, Integer.class);
        incrementCount(attrName, field);

        incrementAttrTag(attrTag.getUpperCode());
    }
    
    /**
     * Only Count fields are zeroed; Percentage fields keep their last values until
     * aggregatePercentages runs again.
     */
    public void resetAll() {
        for (RuleAnalysisAttrTags attr : RuleAnalysisAttrTags.values()) {
            String attrName = attr.getAttrName()+"Count";
            Field field = ReflectionUtils.findField(targetClazz, attrName, Integer.class);
            resetCount(attrName, field);
        }
        for (RuleAnalysisAttributes attr : RuleAnalysisAttributes.values()) {
            String attrName = attr.getAttrName()+"Count";
            Field field = ReflectionUtils.findField(targetClazz, attrName, Integer.class);
            resetCount(attrName, field);
        }
    }
    
    /**
     * A parent tag's percentage is recomputed once for each descendant on the way up, always from
     * the same count, so the stored result is unchanged.
     */
    public void aggregatePercentages(int totalCount) {
        for (RuleAnalysisAttrTags attr : RuleAnalysisAttrTags.values()) {
            aggregateTagPercentage(attr, totalCount);
        }
    }
    
    public void aggregateTagPercentage(RuleAnalysisAttrTags attr, int totalCount) {
        String attrName = attr.getAttrName()+"Percentage";
        Field field = ReflectionUtils.findField(targetClazz, attrName, Double.class);
        String countAttrName = attr.getAttrName()+"Count";
        Field countField = ReflectionUtils.findField(targetClazz, countAttrName, Integer.class);
        
        aggregatePercentage(field, countField, totalCount);
        
        if (attr.getUpperCode() != null) {
            aggregateTagPercentage(attr.getUpperCode(), totalCount);
        }
    }
    
    /**
     * Returns null when the field is missing, otherwise the 0 it wrote.
     */
    public Integer resetCount(String attrName, Field field) {
        if (field == null) {
            log.trace("not exist count : {}", attrName);
            return null;
        }
        
        ReflectionUtils.makeAccessible(field);
        Integer value = Integer.valueOf(0);
        ReflectionUtils.setField(field, targetObject, value);
        
        return value;
    }
    
    /**
     * A null current value counts as 0, so an unset field becomes 1 after the first call. Returns
     * the new value, or null if the field is absent.
     */
    public Integer incrementCount(String attrName, Field field) {
        if (field == null) {
            log.trace("not exist count : {}", attrName);
            return null;
        }
        
        ReflectionUtils.makeAccessible(field);
        Integer value = (Integer) ReflectionUtils.getField(field, targetObject);
        if (value == null) {
            value = Integer.valueOf(0);
        }
        value = value + 1;
        ReflectionUtils.setField(field, targetObject, value);
        
        return value;
    }
    
    /**
     * Example: count 3 with totalCount 12 stores 25.0. Double division means totalCount 0 gives
     * Infinity, or NaN when the count is also 0. A missing field or a null count leaves the
     * percentage untouched and returns null.
     */
    public Double aggregatePercentage(Field field, Field countField, int totalCount) {
        if (field == null || countField == null) return null;
        
        ReflectionUtils.makeAccessible(field);
        ReflectionUtils.makeAccessible(countField);
        Integer count = (Integer) ReflectionUtils.getField(countField, targetObject);
        if (count == null) return null;
        
        Double percent = (count * 100.0) / totalCount;
        ReflectionUtils.setField(field, targetObject, percent);
        
        return percent;
    }
    
}
