/*
 * Turns a rule-analysis tag and its description into a summary fragment appended to a
 * StringBuilder. A static map, built once when the class loads, binds tags to BaseFormatter
 * subclasses. getFormatter resolves a tag, climbing to its upper code when the tag has no entry of
 * its own. appendResultSummary asks that formatter for a ResultVo and writes it out. Every
 * registered formatter returns an empty tag, so the output is the description in parentheses
 * followed by a tab.
 */
package com.lansabex.wallbrain.base.formatter;

import com.google.common.collect.Maps;
import com.lansabex.wallbrain.base.codes.RuleAnalysisAttrTags;

import java.util.Map;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

public class FirewallRuleAnalysisResultFormatter {

    /**
     * Each subclass is bound to one tag at construction, exposed through getTag, and turns a raw
     * description into a ResultVo.
     */
    public static abstract class BaseFormatter {
        private final RuleAnalysisAttrTags tag;
        public BaseFormatter(RuleAnalysisAttrTags tag){
            this.tag = tag;
        }

        public final RuleAnalysisAttrTags getTag() {
            return this.tag;
        }

        public abstract ResultVo toResultVo(String description);
    }

    @Data
    public static class ResultVo {
        private final String tag;
        private final String descrition;

        public ResultVo(String tag, String description) {
            this.tag = tag;
            this.descrition = description;
        }

        /**
         * A null or empty tag counts as absent, which decides whether appendResultSummary prints a
         * "tag : " prefix before the description.
         */
        boolean hasTag() {
            return !StringUtils.isEmpty(this.tag);
        }
    }

    private FirewallRuleAnalysisResultFormatter() { }

    /**
     * Filled only in the static block below and only read afterwards; tags without an entry here
     * are resolved through getFormatter's upper-code search.
     */
    private static final Map<RuleAnalysisAttrTags, BaseFormatter> formatterMap = Maps.newHashMap();
    static {
        formatterMap.put(RuleAnalysisAttrTags.PERIOD, new PeriodFormatter());
        formatterMap.put(RuleAnalysisAttrTags.UTILIZATION, new UtilizationFormatter());
        formatterMap.put(RuleAnalysisAttrTags.SUITABILITY, new SuitabilityFormatter());
        formatterMap.put(RuleAnalysisAttrTags.SAFETY, new SafetyFormatter());
        formatterMap.put(RuleAnalysisAttrTags.SECURITY, new SecurityFormatter());
        formatterMap.put(RuleAnalysisAttrTags.UNDEFINED, new DefaultFormatter());
    }

    /**
     * Recursive lookup: a tag with no entry whose upper code is SAFETY gets SafetyFormatter, and a
     * tag with no entry and no upper code gets the UNDEFINED formatter. The tag must not be null,
     * because getUpperCode is called on it when the map has no match.
     */
    public static BaseFormatter getFormatter(RuleAnalysisAttrTags tag) {
        BaseFormatter formatter = formatterMap.get(tag);
        if (formatter == null) {
            if (tag.getUpperCode() == null) {
                return formatterMap.get(RuleAnalysisAttrTags.UNDEFINED);
            }
            return getFormatter(tag.getUpperCode());
        }
        return formatter;
    }

    /**
     * Appends to and returns the caller's builder, so several tags can be chained into one line.
     * Example: with an empty-tag formatter, the description "weekday only" yields "(weekday only)"
     * followed by a tab.
     */
    public static StringBuilder appendResultSummary(RuleAnalysisAttrTags tag,
                                                    String description,
                                                    StringBuilder sb) {

        BaseFormatter formatter = getFormatter(tag);
        ResultVo vo = formatter.toResultVo(description);

        if (vo.hasTag()) {
            sb.append(vo.getTag());
            sb.append(" : ");
        }

        sb.append("(");
        sb.append(vo.getDescrition());
        sb.append(")");

        sb.append("\t");
        return sb;

    }

    /**
     * The five tag-specific formatters below share the same body and differ only in the tag passed
     * to super.
     */
    static class PeriodFormatter extends BaseFormatter {
        public PeriodFormatter() { super(RuleAnalysisAttrTags.PERIOD);}
        @Override
        public ResultVo toResultVo(String description) {
            return new ResultVo("", description);
        }
    }

    static class UtilizationFormatter extends BaseFormatter {
        public UtilizationFormatter() { super(RuleAnalysisAttrTags.UTILIZATION);}
        @Override
        public ResultVo toResultVo(String description) {
            return new ResultVo("", description);
        }
    }

    static class SuitabilityFormatter extends BaseFormatter {
        public SuitabilityFormatter() { super(RuleAnalysisAttrTags.SUITABILITY);}
        @Override
        public ResultVo toResultVo(String description) {
            return new ResultVo("", description);
        }
    }

    static class SafetyFormatter extends BaseFormatter {
        public SafetyFormatter() { super(RuleAnalysisAttrTags.SAFETY);}
        @Override
        public ResultVo toResultVo(String description) {
            return new ResultVo("", description);
        }
    }

    static class SecurityFormatter extends BaseFormatter {
        public SecurityFormatter() { super(RuleAnalysisAttrTags.SECURITY);}
        @Override
        public ResultVo toResultVo(String description) {
            return new ResultVo("", description);
        }
    }

    static class DefaultFormatter extends BaseFormatter {
        public DefaultFormatter() { super(RuleAnalysisAttrTags.UNDEFINED);}
        @Override
        public ResultVo toResultVo(String description) {
            return new ResultVo("", description);
        }
    }

    static class TagFormatter extends BaseFormatter {
        public TagFormatter() { super(RuleAnalysisAttrTags.UNDEFINED);}
        @Override
        public ResultVo toResultVo(String description) {
            return new ResultVo("", description);
        }
    }
}
