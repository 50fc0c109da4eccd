/*
 * Holds one node of a network topology: its name, router id, addresses, parent, internal edges,
 * type, vendor, domain group, reachability and linked firewall id. Lombok generates the accessors
 * and toString; equality and hashing look only at name and routerId, while ordering looks only at
 * name. Most constructors chain into the four-argument one that sets domain group, name, router id
 * and edge list, and the hand-written builder calls that one too. updateNode later copies
 * collector-supplied attributes onto an existing node.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.codes.NetworkNodeTypes;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;

@Data
@EqualsAndHashCode(of = { "name", "routerId" })
public class TopologyVo implements Comparable<TopologyVo> {

    private String name;
    private String routerId;
    private List<String> ipaddrs = Lists.newArrayList();
    private String parentName;
    private List<TopologyEdgeVo> internalEdges = Lists.newArrayList();
    private String type = NetworkNodeTypes.NETWORK.getCodeName();
    private String vendor;
    private String domainGroup = "Default";
    private boolean isReachable = true;
    private String connectedFirewallId;

    public TopologyVo() {
    }

    public TopologyVo(String name, String routerId) {
        this("Default", name, routerId, new ArrayList<TopologyEdgeVo>());
    }

    public TopologyVo(String domainGroupName, String name, String routerId) {
        this(domainGroupName, name, routerId, new ArrayList<TopologyEdgeVo>());
    }

    // Passes a null domain group, so nodes built here have domainGroup null instead of "Default".
    public TopologyVo(String name, String routerId, String vendor, String firewallId) {
        this(null, name, routerId, new ArrayList<TopologyEdgeVo>());
        this.vendor = vendor;
        this.connectedFirewallId = firewallId;
    }

    public TopologyVo(String name, String routerId, String vendor, String firewallId, String domainGroup) {
        this(domainGroup, name, routerId, new ArrayList<TopologyEdgeVo>());
        this.vendor = vendor;
        this.connectedFirewallId = firewallId;
    }

    public TopologyVo(String name, String routerId, List<TopologyEdgeVo> internals) {
        this("Default", name, routerId, internals);
    }

    // Stores the given list reference directly, so a null argument leaves internalEdges null.
    public TopologyVo(String domainGroupName, String name, String routerId, List<TopologyEdgeVo> internals) {
        this.domainGroup = domainGroupName;
        this.name = name;
        this.routerId = routerId;
        this.internalEdges = internals;
    }

    // Appends to the existing addresses and keeps duplicates, and replaces group, type, vendor and
    // firewall id even when the collector's values are null. Boolean.valueOf gives true only for
    // "true" in any letter case, so null or "yes" mark the node unreachable.
    public void updateNode(CollectorVo collector, List<String> ipaddrs, String reachable) {
        this.domainGroup = collector.getDomainGroup();
        this.getIpaddrs().addAll(ipaddrs);
        this.isReachable = Boolean.valueOf(reachable);
        this.type = collector.getType();
        this.vendor = collector.getVendor();
        this.connectedFirewallId = collector.getConnectedFirewallId();
    }

    // Renames the node after its domain group; for example, group "Default" gives the name
    // "Default".
    public void setRootName() {
        this.name = this.domainGroup;
    }

    @Override
    public int compareTo(TopologyVo target) {
        // Null and empty names count as equal here; otherwise an empty name sorts after any
        // non-empty one, e.g. comparing null with "r1" returns 1, so "r1" comes first. Nodes that
        // differ only in routerId compare as 0 even though they are not equal.
        if (StringUtils.defaultString(name).equals(StringUtils.defaultString(target.name))) {
            return 0;
        } else if (StringUtils.isEmpty(name) && StringUtils.isNotEmpty(target.name)) {
            return 1;
        } else if (StringUtils.isNotEmpty(name) && StringUtils.isEmpty(target.name)) {
            return -1;
        } else {
            return name.compareTo(target.name);
        }
    }

    public static class TopologyVoBuilder {
        private String domainGroupName;
        private String name;
        private String routerId;
        private List<TopologyEdgeVo> internals;

        TopologyVoBuilder() {
        }

        public TopologyVoBuilder domainGroupName(String domainGroupName) {
            this.domainGroupName = domainGroupName;
            return this;
        }

        public TopologyVoBuilder name(String name) {
            this.name = name;
            return this;
        }

        public TopologyVoBuilder routerId(String routerId) {
            this.routerId = routerId;
            return this;
        }

        public TopologyVoBuilder internals(List<TopologyEdgeVo> internals) {
            this.internals = internals;
            return this;
        }

        /**
         * Fields left unset reach the constructor as null, including domainGroupName and
         * internals.
         */
        public TopologyVo build() {
            return new TopologyVo(domainGroupName, name, routerId, internals);
        }

        public String toString() {
            return "TopologyVo.TopologyVoBuilder(domainGroupName=" + this.domainGroupName + ", name=" + this.name + ", routerId=" + this.routerId + ", internals=" + this.internals + ")";
        }
    }

    public static TopologyVoBuilder builder() {
        return new TopologyVoBuilder();
    }
}
