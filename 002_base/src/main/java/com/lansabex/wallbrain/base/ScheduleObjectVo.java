/*
 * Models a schedule as a named object with a start and an expiry DateTime, read from a date string
 * or, when that fails, from the name. Each constructor runs init, which calls
 * scheduleInputResolover. That method tries parseScheduleFormatStr on the date text first, then
 * names that mean permanent (mapped to 99991231), then digit runs found in the name.
 * parseScheduleFormatStr tries per-thread preferred formats before the fixed
 * ScheduleDateTimeFormats list. It reads either a single expiry, from which it derives a start, or
 * two dates joined by '-' or '~'. Static helpers build names, test permanence and pick the
 * latest-expiring date string.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.helper.DateTimePatternResolver;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * These derived properties are left out of JSON produced or read by Jackson.
 */
@JsonIgnoreProperties({"components", "filledObject", "notAssigned"})
@Getter
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ScheduleObjectVo extends FwObjectBaseVo<ScheduleObjectVo> {

    private static final Logger log = LoggerFactory.getLogger(ScheduleObjectVo.class);
    // The pattern is unanchored, so find() also hits the first eight digits of a longer run;
    // scheduleInputResolover checks it after the longer forms, so a 16-digit run is read as a
    // range and not as an expiry.
    public static final Pattern NumSchedulePattern = Pattern.compile("\\d{8}"); // normal pattern
    public static final Pattern NumExplicitSchedulePattern = Pattern.compile("\\d{16}"); 
    // The class [_|\-|~] accepts '_', '|', '-' or '~', so a match is always 25 characters: 12
    // digits, one delimiter, 12 digits.
    public static final Pattern NumExplicitScheduleTimePatternWithDelimiter = Pattern.compile("\\d{12}[_|\\-|~]\\d{12}"); 
    public static final Pattern NumExplicitSchedulePatternWithDelimiter = Pattern.compile("\\d{8}-\\d{8}");
    // Two-digit year 10 to 99, month 01 to 12, day 01 to 31; the day is not checked against the
    // length of the month.
    public static final Pattern NumScheduleYYMMDDPattern = Pattern.compile("([1-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])"); // normal pattern 
    public static final Pattern NumScheduleYYMMDDPatternWithDelimiter = Pattern
            .compile("([1-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])(-|~)([1-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])");
    // The first group allows only 19 or 20 to 99 as the century digits, so years 1900 to 9999
    // match.
    public static final Pattern NumScheduleYYYYMMDDPattern = 
            Pattern.compile("(1[9]|[2-9][0-9])([0-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])"); // normal pattern 
    public static final Pattern NumScheduleYYYYMMDDPatternWithDelimiter = 
            Pattern.compile("(1[9]|[2-9][0-9])([0-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])(-|~)" + 
                            "(1[9]|[2-9][0-9])([0-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])");
 
    
    // Checks only the digit shape; "2024-13-45" also matches.
    public static final Pattern StringFormatterDayStr = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
    public static final Pattern StringFormatterFull = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");

    // Formats are tried in this order, and each one is chosen by the length of its pattern string,
    // not by content. For example, "yyyyMMdd" (8 characters) takes "20241231", and "dd-MMM-YYYY"
    // (11) takes "31-Dec-2024". For equal lengths, the first pattern that parses wins.
    public static final String[] ScheduleDateTimeFormats = new String[] {
            "yyyy-MM-dd HH:mm:ss", 
            "yyyy/MM/dd@HH:mm", 
            "yyyy-MM-dd HH:mm@HH:mm", 
            "HH:mm yyyy-MM-dd", 
            "yyyy-MM-dd HH:mm", 
            "HH:mm yyyy/MM/dd", 
            "yyyy/MM/dd HH:mm", 
            "yyyyMMddHHmm",            
            "dd-MM-yyyy", 
            "yyyy/MM/dd", 
            "yyyy-MM-dd", 
            "yyyy_MM_dd", 
            "yyyyMMdd", 
            "yyMMdd",
            "MM/dd/yyyy",  
            "dd-MMM-YYYY"
        };
    
    // Set by the four-argument constructor for its own parse only, on its own thread, and
    // removed when that parse is done.
    private static final ThreadLocal<List<String>> preferScheduleDateTimeFormats = ThreadLocal.withInitial(Lists::newArrayList);

    public static final String PermamentName = "permament";
    public static final String AlwaysName = "always";
    public static final String ANY_SCHEDULE_NAME = "any";
    // These run the full parse during class initialization, so they must stay below the patterns,
    // ScheduleDateTimeFormats and preferScheduleDateTimeFormats; if they are placed above them,
    // those static fields are still null. "99991231" parses with yyyyMMdd as an expiry of
    // 9999-12-31.
    public static final ScheduleObjectVo Permament = new ScheduleObjectVo("permanent", "99991231");
    public static final ScheduleObjectVo Always = new ScheduleObjectVo("always", "99991231");;
    public static final ScheduleObjectVo Any = new ScheduleObjectVo("any", "99991231");;

    // Raw date text as passed in; isfilledObject treats it as filled only when it is non-empty,
    // even if the dates came from the name.
    String scheduleDateStr;
   
    // After init, start and expiry are either both set or both null, because every parse result
    // has zero or two elements.
    private DateTime startDateTime;
    private DateTime expireDateTime;
    
    // Both strings are empty, so nothing resolves and both dates stay null.
    public ScheduleObjectVo() {
        this("", "");
    }
    
    // The dates can come only from the name, for example "always" gives an expiry of 9999-12-31,
    // and "rule20241231" gives an expiry of 2024-12-31.
    public ScheduleObjectVo(String name) {
        this(name, "");
    }

    public ScheduleObjectVo(String name, String dayStr) {
        init(name,dayStr);
    }
    
    private void init(String name, String dayStr) {
        setName(name);

        this.scheduleDateStr = dayStr;
        // The name is passed as well, so digits in it can supply the dates when the date text does
        // not parse.
        List<DateTime> dateTimes = scheduleInputResolover(name, this.scheduleDateStr);
        if (!dateTimes.isEmpty()) {
            this.startDateTime = dateTimes.get(0);
            this.expireDateTime = dateTimes.get(1);
            // A default name is assigned only when dates were found.
            assignDefaultName();
         } else {
             // Unparseable or empty input leaves both dates null; isExpired then gives false.
             this.startDateTime = null;
             expireDateTime = null;
         }
    }
    
    public ScheduleObjectVo(String name, String startDay, String expireDay) {
        // For example, ("x", "20240101", "20241231") becomes "20240101~20241231", which is 17
        // characters and is read as a range by yyyyMMdd. With an empty start, "~20241231" has a
        // length that fits no format, so the name is used instead.
        this(name, startDay + "~" + expireDay);
    }
    
    public ScheduleObjectVo(String name, String startDay, String expireDay, List<String> dateTimeFormats) {
        // Formats given here are tried before ScheduleDateTimeFormats by this parse only.
        preferScheduleDateTimeFormats.set(dateTimeFormats);
        try {
            init(name, startDay + "~" + expireDay);
        } finally {
            // The finally block clears the list even if init throws, so later parses on a pooled
            // thread see only the default formats.
            preferScheduleDateTimeFormats.remove();
        }
    }

    // Matching ignores case and accepts both "permament" and "permanent", plus "always" and "any";
    // a null name gives false.
    public static boolean isPermanentName(String name) {
        if (StringUtils.equalsIgnoreCase(PermamentName, name) || StringUtils.equalsIgnoreCase("permanent", name)) {
            return true;
        } else if (StringUtils.equalsIgnoreCase(AlwaysName, name)) {
            return true;
        } else if (StringUtils.equalsIgnoreCase(ANY_SCHEDULE_NAME, name)) {
            return true;
        }
        return false;
    }

    public static List<DateTime> scheduleInputResolover(String scheduleDateStr) {
        return scheduleInputResolover(null, scheduleDateStr);
    }
    
    // The date text always wins. A keyword or digits in the name are used only when the text gives
    // no dates.
    public static List<DateTime> scheduleInputResolover(String name, String scheduleDateStr) {
        List<DateTime> dateTimes = parseScheduleFormatStr(scheduleDateStr);
        if (!dateTimes.isEmpty()) {
            return dateTimes;
        }
        
        // With no name, only the date text itself can be a permanent keyword; for example, the
        // one-argument overload with "any" yields an expiry of 9999-12-31.
        if (StringUtils.isEmpty(name)) {
            if (isPermanentName(scheduleDateStr)) {
                return parseScheduleFormatStr("99991231");
            } else {
                return dateTimes;
            }
        }

        // A permanent name overrides any digits it contains.
        if (isPermanentName(name)) {
            return parseScheduleFormatStr("99991231");
        }

        // The longest forms are checked first, and each takes only the first match in the name.
        Matcher m = NumExplicitScheduleTimePatternWithDelimiter.matcher(name);
        if (m.find()) {
            String startExpireDay = m.group();
            // For example, "web_202401010000-202412312359" becomes "202401010000~202412312359",
            // which is 25 characters, equal to 12*2+1, so yyyyMMddHHmm reads it as a range.
            dateTimes = parseScheduleFormatStr(startExpireDay.substring(0, 12) + "~" + startExpireDay.substring(13, 25));
            return dateTimes;
        }
        
        m = NumExplicitSchedulePattern.matcher(name);
        if (m.find()) {
            String startExpireDay = m.group();
            // For example, "2024010120241231" is split 8/8 into "20240101~20241231".
            dateTimes = parseScheduleFormatStr(startExpireDay.substring(0, 8) + "~" + startExpireDay.substring(8, 16));
            return dateTimes;
        }
        
        m = NumExplicitSchedulePatternWithDelimiter.matcher(name);
        if (m.find()) {
            String startExpireDay = m.group();
            dateTimes = parseScheduleFormatStr(startExpireDay.substring(0, 8) + "~" + startExpireDay.substring(9, 17));
            return dateTimes;
        }
        
        // Only an expiry is found here; parseScheduleFormatStr derives the start.
        m = NumSchedulePattern.matcher(name);
        if (m.find()) {
            String expireDay = m.group();
            dateTimes = parseScheduleFormatStr(expireDay);
            return dateTimes;
        } 

        return dateTimes;
    }
    
    public static String toDefaultName(String expireDay) {
        return "SC-" + expireDay;
    }
    
    public static String toExplicitName(String startDay, String expireDay) {
        return "SC-" + startDay + "-" + expireDay;
    }
     
    
    public String toDefaultName() {
        return toDefaultName(getExpireDay());
    }
    
    @Override
    public String makeDefaultName() {
        return toDefaultName();
    }

    public String toExplicitName() {
        return toExplicitName(getStartDay(), getExpireDay());
    }

    public String getExpireDay() {
        return FwRuleInfoVo.convertDateTimeToString(expireDateTime);
    }

    public String getStartDay() {
        return FwRuleInfoVo.convertDateTimeToString(startDateTime);
    }
    
    // This is also true when the expiry lies more than ten years past the current time, which is
    // checked at each call.
    public boolean isEffectivePermanent() {
        if (isNoExpire()) {
            return true;
        }
        if ( getExpireDateTime() != null && getExpireDateTime().isAfter(DateTime.now().plusYears(10))) {
            return true;
        }
        return false;    
    }
    
    public boolean isPermanent() {
        return isNoExpire();
    }

    // A name of "permanent" counts here only through its parsed expiry, not by the name itself.
    public boolean isNoExpire() {
        if (StringUtils.equalsIgnoreCase(ANY_SCHEDULE_NAME, getName())) {
            return true;
        } else if (StringUtils.equalsIgnoreCase(AlwaysName, getName())) {
            return true;
        } else if (getExpireDateTime() != null && "99991231".equals(getExpireDay())) {
            return true;
        }
        return false;
    }
    
    @Override
    public List<ScheduleObjectVo> getComponents() {
        return Lists.newArrayList(this);
    }

    @Override
    public boolean isfilledObject() {
        return !StringUtils.isEmpty(scheduleDateStr);
    }
    
    public static List<DateTime> parseScheduleFormatStr(String dateTimeStr) {
        List<DateTime> dateTimes = Lists.newArrayList();
        // Null or empty text gives an empty list, which callers treat as unparsed.
        if (StringUtils.isEmpty(dateTimeStr)) {
            return dateTimes;
        }
        dateTimeStr = dateTimeStr.trim();
        for (String preferDateTimeFormat:preferScheduleDateTimeFormats.get()) {
            // StringUtils.split drops empty tokens, so "~x" or "x~" is read as a single value.
            // Text with two or more '~' gives three or more tokens and matches neither branch, so
            // it falls through to the default formats.
            String[] dateTimeStrings = StringUtils.split(dateTimeStr, "~");
            if (dateTimeStrings.length == 1) {
                try {
                    DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(preferDateTimeFormat).withLocale(Locale.ENGLISH); 
                    DateTime dateTimeExpire = DateTime.parse(dateTimeStr, dateFormatter);
                    dateTimeExpire = RuleSetInfoVo.midnightDateTime(dateTimeExpire);
                    // The start defaults to yesterday; if the expiry is already before that, the
                    // start becomes one year before the expiry. For example, an expiry of
                    // 2020-06-30 gives a start of 2019-06-30 before setStartDate adjusts it.
                    DateTime dateTimeStart = DateTime.now().minusDays(1);
                    if (dateTimeExpire.isBefore(dateTimeStart)) {
                        dateTimeStart = dateTimeExpire.minusYears(1);
                    }
                    dateTimeStart = DateTimePatternResolver.setStartDate(dateTimeStart);
                    dateTimes.add(dateTimeStart);
                    dateTimes.add(dateTimeExpire);
                    return dateTimes;
                } catch (Exception e) {
                    log.trace("can not parsing schedule str : {} by format {}", dateTimeStr, preferDateTimeFormat); 
                }
            } else if (dateTimeStrings.length == 2) {
                DateTime dateTimeStart = null;
                DateTime dateTimeExpire = null;

                try {
                    DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(preferDateTimeFormat).withLocale(Locale.ENGLISH);
                    // In a range, only the expiry is moved to midnight; the start keeps the time
                    // it was parsed with.
                    dateTimeStart = DateTime.parse(dateTimeStrings[0], dateFormatter);                    
                } catch (Exception e) {
                    log.trace("can not parsing range schedule start str : {} by format {}", dateTimeStr, preferDateTimeFormat); 
                }
                
                if (dateTimeStart != null) {
                    try {
                        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(preferDateTimeFormat).withLocale(Locale.ENGLISH);
                        dateTimeExpire = DateTime.parse(dateTimeStrings[1], dateFormatter);
                        dateTimeExpire = DateTimePatternResolver.midnightDateTime(dateTimeExpire);
                    } catch (Exception e) {
                        log.trace("can not parsing range schedule expire str : {} by format {}", dateTimeStr, preferDateTimeFormat); 
                    }
                }
                
                // Both ends must parse; otherwise the next preferred format is tried, and after
                // those the default list.
                if (dateTimeStart != null && dateTimeExpire != null) {
                    dateTimes.add(dateTimeStart);
                    dateTimes.add(dateTimeExpire);
                    return dateTimes;
                }
            }
        }
        
        for (String dateTimeFormat:ScheduleDateTimeFormats) {
            // check range format
            int rangeScheduleFormatLength = dateTimeFormat.length() * 2 + 1;
            if (dateTimeStr.length() == rangeScheduleFormatLength) {
                // Only '-' or '~' is accepted at the join; other text of range length falls
                // through to the single-value check, which needs a different length.
                if (dateTimeStr.charAt(dateTimeFormat.length()) == '-' || dateTimeStr.charAt(dateTimeFormat.length()) == '~') {
                    DateTime dateTimeStart = null;
                    DateTime dateTimeExpire = null;

                    try {
                        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(dateTimeFormat).withLocale(Locale.ENGLISH);
                        dateTimeStart = DateTime.parse(dateTimeStr.substring(0, dateTimeFormat.length()), dateFormatter);                    
                    } catch (Exception e) {
                        log.trace("can not parsing range schedule start str : {} by format {}", dateTimeStr, dateTimeFormat); 
                    }
                    
                    if (dateTimeStart != null) {
                        try {
                            DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(dateTimeFormat).withLocale(Locale.ENGLISH);
                            dateTimeExpire = DateTime.parse(dateTimeStr.substring(dateTimeFormat.length() + 1, dateTimeFormat.length() * 2 + 1), dateFormatter);
                            dateTimeExpire = DateTimePatternResolver.midnightDateTime(dateTimeExpire);
                        } catch (Exception e) {
                            log.trace("can not parsing range schedule expire str : {} by format {}", dateTimeStr, dateTimeFormat); 
                        }
                    }
                    
                    if (dateTimeStart != null && dateTimeExpire != null) {
                        dateTimes.add(dateTimeStart);
                        dateTimes.add(dateTimeExpire);
                        return dateTimes;
                    }
                }
            }
            
            // check single format
            if (dateTimeStr.length() == dateTimeFormat.length()) {
                
                try {
                    DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(dateTimeFormat).withLocale(Locale.ENGLISH); 
    
                    DateTime dateTimeExpire = DateTime.parse(dateTimeStr, dateFormatter);
                    dateTimeExpire = RuleSetInfoVo.midnightDateTime(dateTimeExpire);
                    DateTime dateTimeStart = DateTime.now().minusDays(1);
                    if (dateTimeExpire.isBefore(dateTimeStart)) {
                        dateTimeStart = dateTimeExpire.minusYears(1);
                    }
                    dateTimeStart = DateTimePatternResolver.setStartDate(dateTimeStart);
    
                    dateTimes.add(dateTimeStart);
                    dateTimes.add(dateTimeExpire);
                    return dateTimes;
                } catch (Exception e) {
                    log.trace("can not parsing schedule str : {} by format {}", dateTimeStr, dateTimeFormat); 
                }
            }
        }
        // No format fit, so an empty list is returned.
        log.debug("can not parsing range schedule start str : [{}]" , dateTimeStr); 
        return dateTimes;
    }
    
    /**
     * Collects all (possibly overlapping) matches of the pattern in the description.
     *
     * @param description text to search
     * @param p - pattern for match
     * @return matched strings
     */
    public static List<String> findMatchStrings(String description, Pattern p) {
        List<String> names = Lists.newArrayList();

        Matcher m = p.matcher(description);
        if (m.find()) {
            do {
                names.add(m.group());
              } while (m.find(m.start() + 1));
        }
        
        return names;
    }

    // Returns the start and expiry pair of the string with the strictly latest expiry; on a tie,
    // the first one is kept. Unparseable strings are logged and skipped, and an empty list comes
    // back if none parse. For example, ["20240630", "20241231"] gives the pair ending 2024-12-31.
    public static List<DateTime> findLatestDateDuration( List<String> dates) {
        DateTime latestDate = null;
        List<DateTime> parseDate = Lists.newArrayList();
        List<DateTime> resultDate = Lists.newArrayList();
        for (String date:dates) {
            parseDate = parseScheduleFormatStr(date);
            if (parseDate.size() < 2) {
                log.warn("invalid date str : [{}]", date);
                continue;
            }
            if (latestDate == null) {
                latestDate = parseDate.get(1);
                resultDate = parseDate;
            } else {
                if (latestDate.isBefore(parseDate.get(1))) {
                    latestDate = parseDate.get(1);
                    resultDate = parseDate;
                }
            }
        }
        return resultDate;
    }
    
     // The result is the last day of the given month at 23:59:59, built in the default time zone.
     // The day maximum follows the actual month, so 2024-02-10 gives 2024-02-29 23:59:59.
     public static DateTime getLastDateOfMonth(DateTime dateTime) {
        return new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.dayOfMonth().getMaximumValue(),
                dateTime.hourOfDay().getMaximumValue(), dateTime.minuteOfHour().getMaximumValue(), dateTime.secondOfMinute().getMaximumValue());
    }
    
    // The expiry is compared with the current time on each call, so the result can change over the
    // life of the object.
    public boolean isExpired() {
        // A null expiry never expires, as in RuleSetInfoVo.isExpired.
        return expireDateTime != null && expireDateTime.isBeforeNow();
    }

}
