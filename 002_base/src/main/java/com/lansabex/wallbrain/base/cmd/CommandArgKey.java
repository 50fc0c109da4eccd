/*
 * Names the command arguments, each with a long key used in argument maps and a one-letter
 * simpleKey. The static helpers read values from a map by the long key.
 */
package com.lansabex.wallbrain.base.cmd;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum CommandArgKey {
	COMMAND_NAME("command-name", "c"),
	InputFileName("input-file-name", "f"),
	OutputFileName("output-file-name", "o"),
	ArgumentData("argument-data", "a"),
	InputData("input-data", "d"),
	InputUserId("input-user-id", "u"),
	InputId("input-id", "i"),
	InputType("input-type", "t"),
	InputOption("input-option", "O"),
	InputSubOption("input-sub-option", "s"),
	INPUT_PASSWORD("input-password", "p"),
	RESULT_OUTPUT_FILENAME("result-output-filename", "W");

	public final String key;
	public final String simpleKey;

	CommandArgKey(String key, String simpleKey) {
		this.key = key;
		this.simpleKey = simpleKey;
	}

	/**
	 * True only when the value is present and non-empty, so "" counts as absent.
	 */
	public static boolean hasValue(Map<String, Object> args, CommandArgKey key) {
		return StringUtils.isNotEmpty(getValue(args, key, null));
	}

	public static String getValue(Map<String, Object> args, CommandArgKey key) {
		return getValue(args, key, null);
	}

	/**
	 * A missing key becomes "", which splits to an empty list; empty tokens are dropped, so "x,,y"
	 * gives [x, y].
	 */
	public static List<String> getValueList(Map<String, Object> args, CommandArgKey key) {
		return Lists.newArrayList(StringUtils.split(getValue(args, key, ""), ","));
	}

	/**
	 * Casts the stored value to String, so a non-String value throws ClassCastException instead of
	 * returning the default.
	 */
	public static String getValue(Map<String, Object> args, CommandArgKey key, String defaultValue) {
		Object valueObject = args.get(key.key);
		if (valueObject != null) {
			return ((String) valueObject);
		} else {
			return defaultValue;
		}
	}
}
