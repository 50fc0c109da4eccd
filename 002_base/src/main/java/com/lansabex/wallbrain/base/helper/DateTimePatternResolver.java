/*
 * Turns schedule text (single days, ranges joined by '-' or '~', and open-ended forms with a
 * leading or trailing delimiter) into start/expire DateTime pairs, normalized to day boundaries in
 * the Asia/Seoul zone. Parsing tries the format arrays in order and keeps the first pattern whose
 * length and syntax fit, so array order decides ambiguous inputs. Starts are cut to start of day
 * by dayOfStartDateTime, and expiries are moved to 23:59 at +09:00 by midnightDateTime; the
 * setStartDate and setExpireDate overloads wrap these two. scheduleInputResolover falls back to
 * digit runs found in a name when the schedule text yields nothing.
 */
package com.lansabex.wallbrain.base.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateTimePatternResolver {
	
	private static final Logger log = LoggerFactory.getLogger(DateTimePatternResolver.class);

	/**
	 * Matched with find, so any run of eight digits hits. scheduleInputResolover checks it only
	 * after the 16-digit and delimited forms, because it would also match inside those.
	 */
	public static final Pattern NumSchedulePattern = Pattern.compile("\\d{8}");
    public static final Pattern NumExplicitSchedulePattern = Pattern.compile("\\d{16}");
    public static final Pattern NumExplicitSchedulePatternWithDelimiter = Pattern.compile("\\d{8}-\\d{8}");
    /**
     * Month is limited to 01-12 and day to 01-31, with no per-month check, so day 31 in a 30-day
     * month still matches.
     */
    public static final Pattern NumScheduleYYMMDDPattern = Pattern.compile("([1-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])");
    public static final Pattern NumScheduleYYMMDDPatternWithDelimiter = Pattern.compile(
    		"([1-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])(-|~)([1-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])" );
    /**
     * The century part accepts 19 or 20 through 99, followed by any two year digits.
     */
    public static final Pattern NumScheduleYYYYMMDDPattern = Pattern.compile("(1[9]|[2-9][0-9])([0-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])");
    public static final Pattern NumScheduleYYYYMMDDPatternWithDelimiter = Pattern.compile(
    		"(1[9]|[2-9][0-9])([0-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])"
    		     +"(-|~)"
    		     +"(1[9]|[2-9][0-9])([0-9][0-9])(0[1-9]|1[012])"
    		     +"(0[1-9]|[12][0-9]|3[01])" );
    
    public static final String DateTimeFormatterDayStr = "yyyy-MM-dd";
	public static final DateTimeFormatter DateTimeFormatterDay = DateTimeFormat.forPattern(DateTimeFormatterDayStr);
	public static final DateTimeFormatter DateTimeFormatterDayNum = DateTimeFormat.forPattern("yyyyMMdd");

	/**
	 * Far-future expiry used by the open-ended "<start>-" form in parseScheduleFormatStr;
	 * weekendDateTime leaves it unchanged because it lies more than ten years ahead.
	 */
	public static final String PERMANENT_DURATION_EXPIRE_DATE_STR = "9999-12-31T23:59:00.000+09:00";
	public static final String PERMANENT_DURATION_EXPIRE_DATE_NUM_STR = "99991231";
    public static final DateTime PERMANENT_DURATION_EXPIRE_DATETIME = DateTime.parse(PERMANENT_DURATION_EXPIRE_DATE_STR);
    
    public static final String NINETEEN_HUNDREDS_DURATION_DATE_STR = "1900-01-01";
    /**
     * Earliest start used by the "-<expire>" form. The text has no offset, so it is read in the
     * JVM default zone.
     */
    public static final DateTime NINETEEN_HUNDREDS_DURATION_DATETIME = DateTime.parse(NINETEEN_HUNDREDS_DURATION_DATE_STR);
    
    /**
     * getStringFormat returns the first entry here that finds a match. Ranges come before single
     * dates because find would otherwise match a range's first half.
     */
    public static final String[] StringDateFormats = {
    						"(1[9]|[2-9][0-9])([0-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])(-|~)(1[9]|[2-9][0-9])([0-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])",
    						"([1-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])(-|~)([1-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])"
    						,"(1[9]|[2-9][0-9])([0-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])",
    						"([0-9][0-9])(0[1-9]|1[012])(0[1-9]|[12][0-9]|3[01])"
    						,"\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"
    						, "\\d{4}(-|/)\\d{2}(-|/)\\d{2}"
    						, "\\d{8}-\\d{8}", "\\d{16}"
     };
    
    /**
     * Input is paired with a pattern only when both strings have the same length, so only
     * fixed-width patterns can match. Among equal-length entries the earlier one is tried first;
     * for example "yyyy-MM-dd HH:mm" and "HH:mm yyyy/MM/dd" are both 16 characters.
     */
    public static final String[] ScheduleDateTimeFormats =
                                 { "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss"
        		, "yyyy/MM/dd@HH:mm", "yyyy-MM-dd HH:mm@HH:mm", "HH:mm yyyy-MM-dd"
                  , "yyyy-MM-dd HH:mm","HH:mm yyyy/MM/dd", "yyyy/MM/dd HH:mm"
                 		,"yyyyMMddHHmmss", "yyyy/MM/dd", "yyyy-MM-dd", "yyyyMMdd", "yyMMdd"
                 		};
    static final String[] ScheduleDayFormats = 
               {"yyyy/MM/dd", "yyyy-MM-dd", "yyyyMMdd", "yyMMdd"};

    
	/**
	 * Returns the matching regex string itself, not a Joda pattern, or null when nothing matches.
	 * Each regex is compiled again on every call.
	 */
	public String getStringFormat(String stringDate){
		for (String dateFormat : StringDateFormats) {
			Pattern p = Pattern.compile(dateFormat);
			if (p.matcher(stringDate).find()) {
	            return dateFormat;
	        }
		}
        return null;
    }
    
	 /**
	  * Returns null when no same-length format parses. Each failed parse is logged at debug level,
	  * and the next format is tried.
	  */
	 public static DateTime parseDateFormatStr(String dateTimeStr) {
	    	DateTime dateTime = null;
	       for (String dateTimeFormat : ScheduleDateTimeFormats) {
	        	if (dateTimeStr.length() != dateTimeFormat.length())
        		continue;
		        try {
		        	DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(dateTimeFormat);
			        dateTime = DateTime.parse(dateTimeStr, dateFormatter );
			        return dateTime;
		        } catch(Exception e) {
		        	log.debug("can not parssing schedule str : {} by format {}",
                            dateTimeStr, dateTimeFormat);
		        }
	        }
	        return dateTime;
	    }
	    
	 /**
	  * Unlike parseDateFormatStr, this falls back to ISO DateTime.parse, which throws
	  * IllegalArgumentException on unreadable text instead of returning null.
	  */
	 public static DateTime parseDayFormatStr(String dateTimeStr) {
		 DateTime dateTime = null;
	       for (String dateTimeFormat : ScheduleDayFormats) {
	        	if ( dateTimeStr.length() != dateTimeFormat.length())
        		continue;
                try {
                	DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(dateTimeFormat);
                	dateTime = DateTime.parse(dateTimeStr, dateFormatter );
		        	return dateTime;
                } catch(Exception e) {
                	log.trace("can not parssing schedule str : {} by format {}", dateTimeStr,
                                dateTimeFormat);
                }
	        }
	        return DateTime.parse(dateTimeStr);
	 }
	    
	 public static DateTime dayOfStartDateTime(DateTime dateTime, DateTimeZone dateTimeZone) {
		   if (dateTime != null) {
			   // The zone is applied first, so the boundary is the start of that zone's calendar
			   // day, not of the instant's original zone.
			   return dateTime.withZone(dateTimeZone).withTimeAtStartOfDay();
			} else {
				return null;
			}
	    }

	    public static DateTime dayOfStartDateTime(DateTime dateTime) {
	       return dayOfStartDateTime(dateTime, DateTimeZone.forID("Asia/Seoul"));
	    }
	
	    public static DateTime setStartDate(String startDate) {
	        DateTime startDateParse = parseDateFormatStr(startDate);
	        return dayOfStartDateTime(startDateParse);
	    }
	    
	    public static DateTime setStartDate(DateTime startDateTime) {
	        return dayOfStartDateTime(startDateTime);
	    }
	    
	    /**
	     * Takes the instant's Seoul calendar day, appends 23:59 with a +09:00 offset, and parses
	     * the result, so the returned value carries a fixed offset. Example: 20:00 UTC is 05:00
	     * the next day in Seoul, so the expiry lands on that next day.
	     */
	    public static DateTime midnightDateTime(DateTime dateTime) {
		   if (dateTime != null) {
			   String midNight = dateTime.withZone(DateTimeZone.forID("Asia/Seoul")).toString("yyyy-MM-dd") + "T23:59:00.000+09:00";
			   return DateTime.parse(midNight);
			} else {
				return null;
			}
	    }

	    public static DateTime setExpireDate(String expireDate) {
	        // Gives null when parseDateFormatStr finds no format, because midnightDateTime passes
	        // null through.
	        DateTime expireDateParse = parseDateFormatStr(expireDate);
	        return midnightDateTime(expireDateParse);
	    }
	    
	    public static DateTime setExpireDate(DateTime expireDateTime) {
	       if (expireDateTime == null) {
				return expireDateTime;
			} else {
				return midnightDateTime(expireDateTime);
			}
	    }
	    
	 /**
	  * Falls back to the name only when scheduleDateStr gives an empty list and name is non-empty.
	  * Sixteen digits are checked first because the eight-digit search would match inside them.
	  * Example: sixteen digits are split at index 8 and joined with '~', giving a 17-character
	  * string that the range branch parses with "yyyyMMdd" (2*8+1).
	  */
	 public static List<DateTime> scheduleInputResolover(String name, String scheduleDateStr) {
	        List<DateTime> dateTimes = parseScheduleFormatStr(scheduleDateStr);
	        if (dateTimes.isEmpty() && !StringUtils.isEmpty(name)) {
	        	Matcher m = NumExplicitSchedulePattern.matcher(name);
	        	if (m.find()) {
	        		String startExpireDay = m.group();
	        		dateTimes = parseScheduleFormatStr(startExpireDay.substring(0, 8) + '~' + startExpireDay.substring(8, 16));
	        	}  else if ((m = NumExplicitSchedulePatternWithDelimiter.matcher(name)).find()) {
	        		String startExpireDay = m.group();
	        		// The delimited match is 17 characters long, so the delimiter at index 8 is
	        		// skipped, the end date is taken from 9 to 17, and '~' is used as the
	        		// delimiter.
	        		dateTimes = parseScheduleFormatStr(startExpireDay.substring(0, 8) + '~' + startExpireDay.substring(9, 17));
	        	} else {
	        		m = NumSchedulePattern.matcher(name);
	            	if (m.find()) {
	            		String expireDay = m.group();
	            		// A lone eight-digit run is handed over as a single date, which
	            		// parseScheduleFormatStr treats as the expiry.
	            		dateTimes = parseScheduleFormatStr(expireDay);
	            	}
	        	}
	        	
	        } 
	        return dateTimes;
	    }
	
	/**
	 * Returns either an empty list or the pair [start, expire]. Input is trimmed first, then each
	 * format is tried in array order; for each format the range, single, "-<expire>" and
	 * "<start>-" branches are checked in turn.
	 */
	public static List<DateTime> parseScheduleFormatStr(String dateTimeStr){
		List<DateTime> dateTimes = new ArrayList<>();
		if (StringUtils.isEmpty(dateTimeStr))
			return dateTimes;
		dateTimeStr =  dateTimeStr.trim();
		
        for (String dateTimeFormat : ScheduleDateTimeFormats) {
        	DateTime dateTimeStart = null;
        	DateTime dateTimeExpire = null;
        	
        	// range: "<start>-<expire>" or "<start>~<expire>"
        	if (dateTimeStr.length() == dateTimeFormat.length() * 2 + 1 
        			&& 
        		(dateTimeStr.charAt(dateTimeFormat.length()) == '-' || dateTimeStr.charAt(dateTimeFormat.length()) == '~') ) {
        		// Example: for "yyyyMMdd" (8 characters) a range must be 17 characters long with
        		// '-' or '~' at index 8. Only that index is treated as the delimiter, so patterns
        		// that themselves contain '-', such as "yyyy-MM-dd", also work.
        		try {
        			DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(dateTimeFormat);
			        dateTimeStart = DateTime.parse(dateTimeStr.substring(0,dateTimeFormat.length()), dateFormatter );
			        dateTimeStart = dayOfStartDateTime(dateTimeStart);
        		} catch(Exception e) {
		        	log.debug("can not parssing range schedule start str : {} by format {}", dateTimeStr,
                            dateTimeFormat);
        		}
        		
        		// The expiry is parsed only after the start succeeded. The pair is returned only
        		// when both sides parse; otherwise the loop goes on to later formats.
        		if (dateTimeStart != null) {
        			try {
        				DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(dateTimeFormat);
        				dateTimeExpire = DateTime.parse(dateTimeStr.substring(dateTimeFormat.length()+1, (dateTimeFormat.length()*2)+1), dateFormatter );
        				dateTimeExpire = midnightDateTime(dateTimeExpire);
        			} catch(Exception e) {
        				log.debug("can not parssing range schedule expire str : {} by format {}", dateTimeStr,
                                dateTimeFormat);
        			}
        			
        		}
        		
        		if (dateTimeStart != null && dateTimeExpire != null ) {
        			dateTimes.add(dateTimeStart);
        			dateTimes.add(dateTimeExpire);
        			return dateTimes;
        		}
        	} 
        	
        	// single date: treated as expire date
        	if (dateTimeStr.length() == dateTimeFormat.length() ) {
		        // The expiry becomes 23:59 Seoul on that day, and the start defaults to yesterday.
		        // If the expiry is already earlier than that, the start becomes one year before
		        // the expiry, so the start stays before the expiry. The start is then cut to Seoul
		        // start of day.
		        try {
		        	DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(dateTimeFormat);
			        dateTimeExpire = DateTime.parse(dateTimeStr, dateFormatter );
				    dateTimeExpire = setExpireDate(dateTimeExpire);
				    dateTimeStart = DateTime.now().minusDays(1);
				    if (dateTimeExpire != null && dateTimeExpire.isBefore(dateTimeStart))
				        dateTimeStart = dateTimeExpire.minusYears(1);
				    dateTimeStart = setStartDate(dateTimeStart);
				    
				    dateTimes.add(dateTimeStart);
				    dateTimes.add(dateTimeExpire);
			       return dateTimes;
		        } catch (Exception e) {
		        	log.debug("can not parssing schedule str : {} by format {}", dateTimeStr,
                            dateTimeFormat);
		        }
        	}
        	
            // Example: "-" followed by eight digits is nine characters, which fits "yyyyMMdd". The
            // start is the NINETEEN_HUNDREDS constant, added as is without cutting to start of
            // day.
            if ((dateTimeStr.startsWith("-") || dateTimeStr.startsWith("~")) 
            		&& (( dateTimeStr.length() - 1) == dateTimeFormat.length())
            		) {
                try {
                    DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(dateTimeFormat);
                    dateTimeExpire = DateTime.parse(dateTimeStr.substring(1), dateFormatter);
                    dateTimeExpire = setExpireDate(dateTimeExpire);

                    dateTimes.add(NINETEEN_HUNDREDS_DURATION_DATETIME);
                    dateTimes.add(dateTimeExpire); 
                } catch (Exception e) {
                	log.debug("can not parssing schedule str : {} by format {}", dateTimeStr,
                            dateTimeFormat);
                }
            }
            
            // The start is cut to Seoul start of day, and the expiry is the permanent constant
            // moved to 23:59 Seoul.
            if ((dateTimeStr.endsWith("-") || dateTimeStr.endsWith("~") ) 
            		&& (( dateTimeStr.length() - 1) == dateTimeFormat.length())
            		) {
                try {
                	DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(dateTimeFormat);
			        dateTimeStart = DateTime.parse(dateTimeStr.substring(0,dateTimeFormat.length()), dateFormatter );
			        dateTimeStart = setStartDate(dateTimeStart);
                    dateTimes.add(dateTimeStart);
                    dateTimes.add(setExpireDate(PERMANENT_DURATION_EXPIRE_DATETIME));
                } catch (Exception e) {
                	log.debug("can not parssing schedule str : {} by format {}", dateTimeStr,
                            dateTimeFormat);
                }
            }

        }
        
        log.debug("can not parssing range schedule str : [{}]", dateTimeStr);
		return dateTimes;
	}
	
	/**
	 * Expiries more than ten years ahead, such as the permanent constant, are returned unchanged.
	 * Joda numbers Monday 1 through Sunday 7, so withDayOfWeek(SUNDAY) moves forward within the
	 * ISO week and keeps the time of day. Example: a Wednesday (3) becomes the Sunday four days
	 * later, and a Sunday is returned as is.
	 */
	public static DateTime weekendDateTime(DateTime expireDateTime) {
		DateTime weekendDateTime = new DateTime(expireDateTime);
	  if (expireDateTime.isAfter(DateTime.now().plusYears(10)))
	  	 return expireDateTime;
		if(weekendDateTime.getDayOfWeek() < DateTimeConstants.SUNDAY) {
			weekendDateTime = weekendDateTime.withDayOfWeek(DateTimeConstants.SUNDAY);
			return weekendDateTime;
		} else if (weekendDateTime.getDayOfWeek() == DateTimeConstants.SUNDAY) {
			return weekendDateTime;
		} else {
	        weekendDateTime = weekendDateTime.plusWeeks(1)
				                         .withDayOfWeek(DateTimeConstants.SUNDAY);
	        return weekendDateTime;
		}
	}
	
	public static DateTime monthlyDateTime(DateTime expireDateTime) {
		// Year and month are read in the input's own zone. getMaximumValue gives that month's
		// length, for example 29 for a leap-year February or 30 for April. The value is built at
		// 01:00 Seoul, then setExpireDate moves it to 23:59 on the same day.
		DateTime monthlyDateTime = new DateTime(expireDateTime.getYear(), 
				  expireDateTime.getMonthOfYear(), 
				  expireDateTime.dayOfMonth().getMaximumValue(),  
				  1, 0, DateTimeZone.forID("Asia/Seoul"));
		return setExpireDate(monthlyDateTime);
	}

	 public static String toStringDateTime(DateTime dateTime){
	        // The formatter has no zone of its own, so the day printed is in the DateTime's own
	        // zone; an expiry at +09:00 prints its Seoul day.
	        return dateTime.toString(DateTimeFormatterDayNum);
	 
	}
	 
	 public static DateTime extractStartDate(String dateStr){
		   
		 return null;
		}
	
}
