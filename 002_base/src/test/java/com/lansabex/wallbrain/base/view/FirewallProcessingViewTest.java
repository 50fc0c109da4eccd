package com.lansabex.wallbrain.base.view;

import static org.junit.Assert.assertEquals;

import com.lansabex.wallbrain.base.FirewallProcessingStatus;
import com.lansabex.wallbrain.base.codes.JobStatusCodes;

import java.util.Arrays;

import org.junit.Test;

/**
 * Checks the JSON that FirewallProcessingView.toJSONObject builds from a list of processing status
 * rows.
 */
public class FirewallProcessingViewTest {

    @Test
    public void statusRowsRenderedUnderAaData() {
        FirewallProcessingStatus status = new FirewallProcessingStatus();
        status.setFirewallName("fw1");
        status.setStatus(JobStatusCodes.RUNNING.getCodeName());

        // The rows sit in an array under aaData. Each row lists only the fields that were set,
        // firewallName then status, with the status code name RUNNING.
        assertEquals("{\"aaData\":[{\"firewallName\":\"fw1\",\"status\":\"RUNNING\"}]}",
                FirewallProcessingView.toJSONObject(Arrays.asList(status)).toString());
    }
}
