/*
 * Parses URI strings and query strings. splitQuery does the core work: it splits on &, decodes
 * names and values as UTF-8 and keeps every value per name in first-seen order. getQueryValue,
 * getQueryKeys and the boolean and integer readers each reparse the query through it, and the
 * value readers use the first value for a name.
 */
package com.lansabex.wallbrain.base.helper;

import com.google.common.collect.Lists;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;

@Slf4j
public class UrlHelper {

    public static final String DEFAULT_SCHEME_HTTP = "http";

    /**
     * Null or empty input and unparsable strings all give null, the latter with a warning.
     */
    public static URI uriValueOf(String uriStr) {
        URI uri = null;
        if (StringUtils.isEmpty(uriStr)) return null;
        try {
            uri = new URI(uriStr);
        } catch (URISyntaxException e) {
            log.warn("can NOT get by [{}]", uriStr, e);
        }
        return uri;
    }
    
    public static URI uriValueOfWithHTTPScheme(String uriStr) {
        URI uri = null;
        StringBuilder sb = new StringBuilder();
        sb.append(DEFAULT_SCHEME_HTTP).append("://").append(uriStr);
        try {
            uri = new URI(sb.toString());
        } catch (URISyntaxException e) {
            log.warn("can NOT get by [{}]", uriStr, e);
        }
        
        return uri; 
    }
    
    /**
     * Returns null both when the name is absent and when its first occurrence had no value, as in
     * "a" or "a=".
     */
    public static String getQueryValue(String query, String name) {
        Map<String, List<String>> splitedQuery = splitQuery(query);
        List<String> values = splitedQuery.get(name);
        if (values==null || values.isEmpty()) return null; 
        return values.get(0);
    }
    
    public static List<String> getQueryKeys(String query) {
        Map<String, List<String>> splitedQuery = splitQuery(query);
        return Lists.newArrayList(splitedQuery.keySet());
    }
    
    
    /**
     * Only "true" or "1", in any case, yield true; every other value, including "false", returns
     * defValue, so with defValue true the result is always true.
     */
    public static boolean getQueryValueBoolean(String query, String name, boolean defValue) {
        String value = getQueryValue(query, name);
        if (StringUtils.isEmpty(value)) return defValue;
        if (StringUtils.equalsIgnoreCase(value,"true") || StringUtils.equalsIgnoreCase(value,"1")) return true;
        return defValue; 
    }
    
    /**
     * Non-numeric text such as "abc" also falls back to defValue through NumberUtils.toInt.
     */
    public static int getQueryValueInteger(String query, String name, int defValue) {
        String value = getQueryValue(query, name);
        if (StringUtils.isEmpty(value)) return defValue;
        return NumberUtils.toInt(value, defValue);
    }
   
    /**
     * A null query throws NullPointerException on split; an empty one gives a single key "" with a
     * null value. Example: "a=1&a=2&b" gives a mapped to [1, 2] and b mapped to [null].
     */
    public static Map<String, List<String>> splitQuery(String query) {
        final Map<String, List<String>> queryPairs = 
                new LinkedHashMap<String, List<String>>();
    
        final String[] pairs = query.split("&");
        for (String pair : pairs) {
            final int idx = pair.indexOf("=");
            String name = "";
            try {
                // When = is missing or comes first, the whole pair is the name, left undecoded, so
                // "=x" yields the name "=x".
                name = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
            } catch (UnsupportedEncodingException e) {
                log.error("can not convert : query {}", query);
            }
            
            if (!queryPairs.containsKey(name)) {
                queryPairs.put(name, new LinkedList<String>());
            }
            String value = "";
            try {
                // A value is decoded only when = has at least one character after it; otherwise
                // null is stored.
                value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
            } catch (UnsupportedEncodingException e) {
                log.error("can not convert : query {}", query);
            }
            
            queryPairs.get(name).add(value);
        }
        return queryPairs;
    }
}
