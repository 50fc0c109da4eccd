/*
 * Checks TopologyVoBuilder.make, which turns the column lists of a routing table plus interface
 * details into topology nodes with edges. It also checks how TopologyVo compares names.
 */
package com.lansabex.wallbrain.base.builder;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;
import com.lansabex.wallbrain.base.NetworkInterfaceInfoVo;
import com.lansabex.wallbrain.base.TopologyEdgeVo;
import com.lansabex.wallbrain.base.TopologyVo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TopologyVoBuilderTest {

    @Test
    public void nodesAndEdgesFromRoutingTable() {
        // Each key is one column, and position i across all lists is one route: a direct route and
        // an indirect route through a next hop, both on interface index 1.
        Map<String, List<String>> routes = ImmutableMap.<String, List<String>>builder()
                .put("internalzone", Arrays.asList("10.0.0.0", "192.168.10.0"))
                .put("maskbit", Arrays.asList("255.255.255.0", "255.255.255.0"))
                .put("ifindex", Arrays.asList("1", "1"))
                .put("nexthop", Arrays.asList("0.0.0.0", "10.0.0.254"))
                .put("metric", Arrays.asList("0", "1"))
                .put("type", Arrays.asList("direct", "indirect"))
                .build();
        NetworkInterfaceInfoVo port1 = new NetworkInterfaceInfoVo();
        port1.setIndex("1");
        port1.setName("port1");
        port1.setZone("inside");
        TopologyVo firewall = new TopologyVo("fw1", "10.0.0.1");
        firewall.getIpaddrs().add("10.0.0.1");

        // The interface map is keyed by name, while routes refer to interfaces by ifindex, which
        // matches port1's index of 1.
        List<TopologyVo> nodes = TopologyVoBuilder.make(firewall, routes, ImmutableMap.of("port1", port1), "99");

        // The next hop's node comes first. The indirect route's network, combined with a mask of
        // three full octets, becomes a /24 on that node's second internal edge.
        assertEquals(2, nodes.size());
        TopologyVo nextHop = nodes.get(0);
        assertEquals("10.0.0.254", nextHop.getRouterId());
        assertEquals("192.168.10.0/24", nextHop.getInternalEdges().get(1).getInternalZone());
        // The second node's first edge takes the interface's name and zone and points at the next
        // hop.
        TopologyEdgeVo edge = nodes.get(1).getInternalEdges().get(0);
        assertEquals("port1", edge.getEdgeName());
        assertEquals("inside", edge.getZoneName());
        assertEquals("10.0.0.254", edge.getDestination());
    }

    @Test
    public void nodesWithNullAndEmptyNamesCompareEqual() {
        TopologyVo unnamed = TopologyVo.builder().routerId("10.0.0.254").build();
        TopologyVo empty = TopologyVo.builder().name("").routerId("10.0.0.253").build();
        // A null name and an empty name compare as equal in both directions even though the router
        // ids differ, so the router id does not break the tie.
        assertEquals(0, unnamed.compareTo(empty));
        assertEquals(0, empty.compareTo(unnamed));
    }
}
