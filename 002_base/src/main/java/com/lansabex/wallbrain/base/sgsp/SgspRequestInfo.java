/*
 * Carries request fields with two helpers. toEndDateTime turns expireDt into a Seoul-zoned
 * DateTime, falling back to one year from now when no expiry is set. The static extractSgspSrId
 * pulls the first "SRR" plus twelve digits token out of free text, or returns "" when none is
 * found.
 */
package com.lansabex.wallbrain.base.sgsp;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Slf4j
@Data
@EqualsAndHashCode
public class SgspRequestInfo {

    public final static String SgspRequestFormat = "SRR[0-9]{12}";
    private static final Pattern SgspRequestPattern = Pattern.compile(SgspRequestFormat);

    String srId;
    String user;
    String knoxId;
    String startDt;
    String expireDt;

    /**
     * 만료일.
     * @return joda datetime
     */
    public DateTime toEndDateTime() {
        // StringUtils.isEmpty treats both null and "" as missing, so either gives the one-year
        // default measured from the current moment.
        if (StringUtils.isEmpty(expireDt)) {
            return DateTime.now().plusYears(1);
        }else {
            // The format is exactly eight digits as year, month, day; the result is midnight of
            // that day in Seoul time, and any other text makes DateTime.parse throw
            // IllegalArgumentException.
            DateTimeFormatter f = DateTimeFormat.forPattern("yyyyMMdd").withZone(DateTimeZone.forID("Asia/Seoul"));
            return DateTime.parse(expireDt, f);
        }
    }

    /**
     * Return the first SgspSrId found within a Description
     * @param description text to search
     * @return first result found or an empty string
     */
    public static String extractSgspSrId(String description) {
        List<String> names = Lists.newArrayList();
        // A null description throws NullPointerException from Pattern.matcher.
        Matcher m = SgspRequestPattern.matcher(description);
        if (m.find()) {
            do {
                names.add(m.group());
            } while (m.find(m.start() + 1));
        }
        if (names.isEmpty()) {
            return "";
        }
        return names.get(0);
    }
}
