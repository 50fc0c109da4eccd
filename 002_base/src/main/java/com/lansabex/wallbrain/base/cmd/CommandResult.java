/*
 * Collects command output as string entries in a JSONObject, with the reserved keys from
 * CommandResultCodes holding the result, error and raw text. Callers chain result, error, raw or
 * add, then call build or toResultString to get the JSON text. getResults copies the entries back
 * into a string map.
 */
package com.lansabex.wallbrain.base.cmd;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Maps;
import com.lansabex.wallbrain.base.converter.JsonConverter;

import java.util.Map;

import lombok.Data;

import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@JsonIgnoreProperties
@Data
public class CommandResult {
	private static final Logger log = LoggerFactory.getLogger(CommandResult.class);

	/**
	 * Final, so every chained call writes into this one object and a later put on an existing key
	 * replaces its value.
	 */
	private final JSONObject jsonObject;

	public CommandResult() {
		this.jsonObject = new JSONObject();
	}

	public static CommandResult create() {
		return new CommandResult();
	}

	/**
	 * Converts each value with toString; if one fails, the error is logged and the entries copied
	 * so far are returned.
	 */
	public Map<String, String> getResults() {
		Map<String, String> results = Maps.newHashMap();
		try {
			for (Object key : this.jsonObject.keySet()) {
				results.put(key.toString(), this.jsonObject.get(key).toString());
			}
		} catch (Exception e) {
			log.error("can not convert json object {}", this.jsonObject);
		}
		return results;
	}

	/**
	 * Copies each entry through add, overwriting any key already present.
	 */
	public CommandResult from(Map<String, String> results) {
		for (String key : results.keySet()) {
			this.add(key, results.get(key));
		}
		return this;
	}

	public CommandResult result(String value) {
		this.jsonObject.put(CommandResultCodes.RESULT.getCodeName(), value);
		return this;
	}

	public CommandResult error(String value) {
		this.jsonObject.put(CommandResultCodes.ERROR.getCodeName(), value);
		return this;
	}

	public CommandResult raw(String value) {
		this.jsonObject.put(CommandResultCodes.RAW.getCodeName(), value);
		return this;
	}

	public CommandResult add(String key, String value) {
		this.jsonObject.put(key, value);
		return this;
	}

	public CommandResult add(String key, int value) {
		// Stores the number as text, e.g. 5 becomes "5", so every value reads back as a String in
		// getResults.
		this.jsonObject.put(key, String.valueOf(value));
		return this;
	}

	public String toResultString() {
		return this.jsonObject.toString();
	}

	public String build() {
		return toResultString();
	}

	/**
	 * Treats null, the JSON null singleton and any value whose text is empty as null.
	 */
	static boolean isNullObject(Object value) {
		if (value == null) {
			return true;
		}

		if (value.equals(JSONNull.getInstance())) {
			return true;
		}

		if (StringUtils.isEmpty(value.toString())) {
			return true;
		}

		return false;
	}

	public static String toStringValue(Object value) {
		return JsonConverter.convertObjectToJsonString(value, false);
	}

}
