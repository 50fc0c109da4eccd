package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

public class ScheduleObjectVoTest {

	@Test
	public void dashedExplicitNameGivesStartAndExpiry() {
		List<DateTime> expected = ScheduleObjectVo.scheduleInputResolover("SC-202301010000_202312312359", null);
		assertEquals(2, expected.size());
		assertEquals(new DateTime(2023, 1, 1, 0, 0), expected.get(0));
		assertEquals(expected, ScheduleObjectVo.scheduleInputResolover("SC-202301010000~202312312359", null));
		assertEquals(expected, ScheduleObjectVo.scheduleInputResolover("SC-202301010000-202312312359", null));
	}
}
