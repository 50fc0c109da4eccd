/*
 * Checks how ScheduleObjectVo resolves start and expiry from a name that embeds two timestamps,
 * and how it handles the permanent name and schedules with no resolvable dates. It also checks
 * that date formats stay with the schedule they were given to.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

public class ScheduleObjectVoTest {

	@Test
	public void dashedExplicitNameGivesStartAndExpiry() {
		// After SC- the name carries two twelve-digit stamps of year, month, day, hour and minute.
		// Underscore, tilde and dash are all accepted between them and give the same pair.
		List<DateTime> expected = ScheduleObjectVo.scheduleInputResolover("SC-202301010000_202312312359", null);
		assertEquals(2, expected.size());
		assertEquals(new DateTime(2023, 1, 1, 0, 0), expected.get(0));
		assertEquals(expected, ScheduleObjectVo.scheduleInputResolover("SC-202301010000~202312312359", null));
		assertEquals(expected, ScheduleObjectVo.scheduleInputResolover("SC-202301010000-202312312359", null));
	}

	@Test
	public void permanentNameResolvesAndUnresolvedScheduleIsNotExpired() {
		ScheduleObjectVo permanent = new ScheduleObjectVo("permanent");
		// The permanent name resolves to an expiry day of 99991231, and isPermanent reports it.
		assertEquals("99991231", permanent.getExpireDay());
		assertTrue(permanent.isPermanent());

		ScheduleObjectVo weekly = new ScheduleObjectVo("weekly");
		// A name with no dates leaves the expiry null, and a null expiry counts as never expired
		// rather than as already past.
		assertNull(weekly.getExpireDateTime());
		assertFalse(weekly.isExpired());
	}

	@Test
	public void givenFormatsApplyToTheirOwnScheduleOnly() {
		ScheduleObjectVo custom = new ScheduleObjectVo("custom", "01.02.2030", "31.12.2030", Lists.newArrayList("dd.MM.yyyy"));
		assertEquals(new DateTime(2030, 2, 1, 0, 0), custom.getStartDateTime());
		// The dd.MM.yyyy format was given only to the custom schedule, so the shared parser
		// returns an empty result for the same text.
		assertTrue(ScheduleObjectVo.parseScheduleFormatStr("31.12.2030").isEmpty());
	}
}
