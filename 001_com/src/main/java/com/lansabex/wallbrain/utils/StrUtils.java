/*
 * Static text helpers for placeholder substitution by regular expression, collecting regex
 * matches, parsing versions, cleaning comments of HTML escapes and tags, HTML line breaks and
 * capitalising the first letter. strSubstitute can first check that every placeholder has a
 * replacement before handing off to strSubstitue. safeComment relies on unescapeAll.
 */
package com.lansabex.wallbrain.utils;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrUtils {

    private static final Logger log = LoggerFactory.getLogger(StrUtils.class);

    /**
     * With checkFormat true, any match of regEx that is missing from replacements raises
     * IllegalArgumentException. Otherwise such placeholders are left as written.
     */
    public static String strSubstitute(String format, Map<String, String> replacements, String regEx, boolean checkFormat) {
        if (checkFormat) {
            if (!checkFormat(format, replacements, regEx)) {
                throw new IllegalArgumentException(
                        String.format("format[%s] contains attributes that replacements[%s] does not", format, replacements.toString()));
            }
            log.debug("check passed : format[{}], regEx[{}]", format, regEx);
        }

        return strSubstitue(format, replacements, regEx);
    }

    private static Boolean checkFormat(String format, Map<String, String> replacements, String regEx) {
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(format);

        while (matcher.find()) {
            // The whole match is the key: with regEx "\$\{\w+\}" the key is "${name}", braces
            // included.
            String replacement = replacements.get(matcher.group(0));
            if (replacement == null) {
                return false;
            }
        }

        return true;
    }

    public static String strSubstitue(String format, Map<String, String> replacements, String regEx) {
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(format);
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (matcher.find()) {
            String replacement = replacements.get(matcher.group(0));
            // Copies the text since the previous match, then the replacement. For example, "Hi
            // ${n}!" with {${n}=Bo} gives "Hi " + "Bo" + "!".
            sb.append(format.substring(i, matcher.start()));
            if (replacement == null) {
                sb.append(matcher.group(0));
            } else {
                sb.append(replacement);
            }
            i = matcher.end();
        }

        // Appends the tail after the last match, or the whole format when nothing matched.
        sb.append(format.substring(i, format.length()));

        return sb.toString();
    }

    /***
     * for example, findMatchStrings("/services/erp/service=x/v1/tasks/* ","(?<=service=)(.*?)(?=/)")
     * returns a list of x
     */
    public static List<String> findMatchStrings(String description, String rexStr) {
        // Blank text or a blank pattern gives an empty, modifiable list.
        if (StringUtils.isBlank(description) || StringUtils.isBlank(rexStr)) {
            return Lists.newArrayList();
        }

        List<String> names = Lists.newArrayList();
        Pattern p = Pattern.compile(rexStr);
        Matcher m = p.matcher(description);
        int next = 0;

        if (m.find()) {
            do {
                names.add(m.group());
                // step at least one character so empty matches do not repeat forever
                next = Math.max(m.group().length(), 1);
            } while (m.start() + next <= description.length() && m.find(m.start() + next));
        }

        return names;
    }

    /***
     * version number is like 13.1.1, in this case the return is convert to array;
     * a missing third part becomes 0
     */
    public static int[] getVersionNumbers(String version) {
        // The whole string must match: "13.1" gives {13, 1, 0}, while "v13.1" or "13" throw
        // IllegalArgumentException.
        Matcher m = Pattern.compile("(\\d+)\\.(\\d+)(?:\\.(\\d+))?").matcher(version);

        if (m.matches()) {
            int major = Integer.parseInt(m.group(1));
            int minor = Integer.parseInt(m.group(2));
            int patch = (m.group(3) == null) ? 0 : Integer.parseInt(m.group(3));
            return new int[] {
                    major, minor, patch};
        } else {
            throw new IllegalArgumentException("wrong version");
        }
    }

    public static String unescapeAll(String comment) {
        String unescapedComment;
        do {
            // Repeats until the text stops changing, so "&amp;lt;" becomes "&lt;" and then "<".
            unescapedComment = StringEscapeUtils.unescapeHtml4(comment);
            if (unescapedComment.equals(comment)) {
                break;
            }
            comment = unescapedComment;
        } while (true);

        return unescapedComment;
    }

    public static String safeComment(String comment, int maxLength) {
        if (StringUtils.isEmpty(comment)) {
            return "";
        }

        // Cutting both before and after cleaning keeps the result within maxLength. Line breaks
        // are removed, not turned into spaces.
        comment = StringUtils.substring(comment, 0, maxLength);
        comment = comment.replaceAll("(?:\\n|\\r)", "");

        String unescapedComment = unescapeAll(comment);
        // Runs after unescaping, so escaped tags go too: "&lt;b&gt;hi&lt;/b&gt;" ends as "hi".
        unescapedComment = unescapedComment.replaceAll("\\<.*?>", "").trim();
        unescapedComment = StringUtils.substring(unescapedComment, 0, maxLength);

        return unescapedComment;
    }

    public static String toHtmlNewLine(String str) {
        if (StringUtils.isEmpty(str)) {
            return str;
        }
        // Unescaping first stops already-escaped text from being escaped twice: "&amp;" stays
        // "&amp;".
        str = StringEscapeUtils.unescapeHtml4(str);
        str = StringEscapeUtils.escapeHtml4(str);
        str = str.replaceAll("\n", "<br/>");
        return str;
    }
    
    /**
     * Only the first character is upper-cased, so "fooBar" gives "FooBar". A null value throws
     * NullPointerException at isEmpty.
     */
    public static String toCamelCase(final String value) {
        if (value.isEmpty()) {
            return value;
        }
    
        if (value.length() == 1) {
            return StringUtils.upperCase(value);
        }

        char first = Character.toUpperCase(value.charAt(0));
        return first + value.substring(1);
    }
}
