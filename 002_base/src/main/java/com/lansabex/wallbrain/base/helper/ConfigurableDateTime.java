/*
 * Supplies a check time: the configured fixed DateTime when one is set, otherwise the current time
 * at each get call; reset goes back to the live clock.
 */
package com.lansabex.wallbrain.base.helper;

import java.util.List;

import org.joda.time.DateTime;

public class ConfigurableDateTime {
	private DateTime configuredCheckDateTime;

	public ConfigurableDateTime(String dateTimeStr) {
		this.set(dateTimeStr);
	}
	public ConfigurableDateTime() {

		this.configuredCheckDateTime = null;
	}
	
	public final void set(DateTime configuredCheckDateTime){
		this.configuredCheckDateTime = configuredCheckDateTime;
	}
	
	/**
	 * Keeps the second parsed DateTime, so the parse result must hold at least two entries or
	 * get(1) throws.
	 */
	public final void set(String dateTimeStr){
		List<DateTime> parsedDateTimes = DateTimePatternResolver.parseScheduleFormatStr(dateTimeStr);
		
		this.configuredCheckDateTime = parsedDateTimes.get(1);
	}
	
	public void reset(){
		this.configuredCheckDateTime = null;
	}
	
	
	public DateTime get(){
		DateTime checkDateTime = DateTime.now();
		if (this.configuredCheckDateTime != null) {
			checkDateTime = configuredCheckDateTime;
		}
		return checkDateTime;
	}
}
