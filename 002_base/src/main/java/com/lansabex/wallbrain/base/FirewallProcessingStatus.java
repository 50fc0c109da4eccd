package com.lansabex.wallbrain.base;

import lombok.Data;

/**
 * Processing state of one firewall; status is a JobStatusCodes code name.
 */
@Data
public class FirewallProcessingStatus {
    private String firewallName;
    private String status;
}
