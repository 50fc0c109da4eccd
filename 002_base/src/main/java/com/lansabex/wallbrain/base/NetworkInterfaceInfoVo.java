package com.lansabex.wallbrain.base;

import lombok.Data;

/**
 * An SNMP network interface of a firewall; index matches a route's ifindex.
 */
@Data
public class NetworkInterfaceInfoVo {
    private String index;
    private String name;
    private String zone;
}
