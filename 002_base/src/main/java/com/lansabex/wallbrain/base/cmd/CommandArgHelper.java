/*
 * Splits comma-separated id strings, such as the InputId argument, into arrays or lists.
 */
package com.lansabex.wallbrain.base.cmd;

import static com.lansabex.wallbrain.base.cmd.CommandArgKey.InputId;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CommandArgHelper {

	/**
	 * StringUtils.split drops empty tokens, so "a,,b" gives [a, b], and a null input gives null.
	 */
	public static String[] idList(String ruleSetIdRaw) {
		return StringUtils.split(ruleSetIdRaw, ",");
	}

	/**
	 * Returns an empty list when InputId is missing or empty; a non-String value fails the cast.
	 */
	public static List<String> parseArgRuleSetIds(Map<String, Object> args)  {
		String ruleSetIdRaw = null;
		if( args.get(InputId.key) != null ) {
			ruleSetIdRaw = (String)args.get(InputId.key);
		}
		List<String> ruleSetIds = Lists.newArrayList();
		if( ! StringUtils.isEmpty(ruleSetIdRaw) ) {
			// String.split keeps inner empty tokens, so "a,,b" gives [a, "", b].
			String[] ruleSetIdArray = ruleSetIdRaw.split(",") ;
			ruleSetIds = Lists.newArrayList(ruleSetIdArray);
		}
		return ruleSetIds;
	}
}
