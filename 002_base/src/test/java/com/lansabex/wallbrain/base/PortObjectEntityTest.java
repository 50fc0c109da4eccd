/*
 * Checks how PortObjectEntity parses single ports, ranges, any and out-of-range numbers, and how a
 * list is merged into disjoint ranges.
 */
package com.lansabex.wallbrain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;

import java.util.List;

import org.junit.Test;

public class PortObjectEntityTest {

    @Test
    public void rangesParsedAndMerged() {
        PortObjectEntity range = PortObjectEntity.valueOf("1000 ~ 2000");
        assertEquals(Integer.valueOf(1000), range.getStartPort());
        assertEquals(Integer.valueOf(2000), range.getEndPort());
        // An end shorter than the start borrows the start's leading digits: in 171-4, the 17 of
        // 171 is kept and the range ends at 174.
        assertEquals(Integer.valueOf(174), PortObjectEntity.valueOf("171-4").getEndPort());
        // 70000 lies beyond the 16-bit port range, so it still parses but is flagged invalid.
        assertTrue(PortObjectEntity.valueOf("70000").isInvalidPort());
        assertTrue(PortObjectEntity.valueOf("any").isAny());

        List<PortObjectEntity> merged = PortObjectEntity.TEMPLATE.mergeList(Lists.newArrayList(
                PortObjectEntity.valueOf("80-90"), PortObjectEntity.valueOf("3000"), PortObjectEntity.valueOf("85-100")));
        // 80-90 and 85-100 overlap and join into 80-100, while 3000 stays separate. The merged
        // list is ordered by start port.
        assertEquals("[80-100, 3000]", merged.toString());
    }
}
