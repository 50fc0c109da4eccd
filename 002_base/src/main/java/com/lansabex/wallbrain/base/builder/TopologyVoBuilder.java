/*
 * Turns one device's routing table and interface list into topology nodes: the given node plus one
 * external node for each distinct next hop of a non-direct route. make reads the routing table as
 * parallel column lists and sorts each row into direct entries or into groups keyed by next hop.
 * The groups feed createNodeFromExternalZones, which builds the external nodes and links each one
 * to a direct entry through findSource. The direct entries then become internal edges of the given
 * node, which is returned only when isReachable holds.
 */
package com.lansabex.wallbrain.base.builder;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.AddressObjectEntity;
import com.lansabex.wallbrain.base.InetAddressVo;
import com.lansabex.wallbrain.base.NetworkInterfaceInfoVo;
import com.lansabex.wallbrain.base.NetworkRoutingInfoVo;
import com.lansabex.wallbrain.base.TopologyEdgeVo;
import com.lansabex.wallbrain.base.TopologyVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TopologyVoBuilder {
	private static final Logger log = LoggerFactory.getLogger(TopologyVoBuilder.class);

	private TopologyVoBuilder() {
	}

	/**
	 * Keys into routingTables. Each one maps to a column list, and index i across all columns
	 * describes one route.
	 */
	private static final String NEXTHOP = "nexthop";
	private static final String IFINDEX = "ifindex";
	private static final String MASKBIT = "maskbit";
	private static final String METRIC = "metric";
	private static final String INTERNALZONE = "internalzone";
	private static final String TYPE = "type";

	public static List<TopologyVo> make(TopologyVo node, Map<String, List<String>> routingTables, Map<String, NetworkInterfaceInfoVo> interfaceInfos, String exceptIndex) {
		List<TopologyVo> nodes = new ArrayList<>();
		List<NetworkRoutingInfoVo> directTables = new ArrayList<>();
		Map<String, List<NetworkRoutingInfoVo>> indirectTables = new HashMap<>();
		HashSet<TopologyEdgeVo> edges = new HashSet<>();
		HashSet<String> destSets = new HashSet<>();
		HashSet<String> sourceSets = new HashSet<>();
		HashSet<String> sourceMetics = new HashSet<>();

		// The row count comes from the internalzone column. Every other column must be at least
		// that long, and a missing key throws NullPointerException.
		for (int i = 0; i < routingTables.get(INTERNALZONE).size(); i++) {
			int maskbit = (int) new InetAddressVo(routingTables.get(MASKBIT).get(i)).getNetworkBits();
			String ifIndex = routingTables.get(IFINDEX).get(i);
			String internalZone = routingTables.get(INTERNALZONE).get(i);
			String nextHop = routingTables.get(NEXTHOP).get(i);
			String metric = routingTables.get(METRIC).get(i);
			String type = routingTables.get(TYPE).get(i);
			
			// The interface is found by its index value. When none matches, the entry's name and
			// zone stay null.
			NetworkInterfaceInfoVo infoVo = checkInterface(ifIndex, interfaceInfos);
			
			String name = null;
			String zoneName = null;
			if(infoVo != null){
				name = infoVo.getName();
				zoneName = infoVo.getZone();
			}

			if (StringUtils.equals(type, "direct")) {
				if (StringUtils.equals(nextHop, "0.0.0.0")) {
					AddressObjectEntity range = AddressObjectEntity.valueOf(internalZone + "/" + maskbit);
					for (String ipaddr : node.getIpaddrs()) {
						AddressObjectEntity destaddress = AddressObjectEntity.valueOf(ipaddr + "/32");
						if (destaddress.isInclude(range)) {
							directTables.add(new NetworkRoutingInfoVo(ifIndex, name, zoneName, type, metric, maskbit, internalZone, ipaddr));
							log.debug("create direct table : {} - {} - {}", ifIndex, name, zoneName);
						}
					}
				} else {
					directTables.add(new NetworkRoutingInfoVo(ifIndex, name, zoneName, type, metric, maskbit, internalZone, nextHop));
				}

				sourceSets.add(nextHop);
				sourceMetics.add(metric);
			} else {
				if (!indirectTables.containsKey(nextHop)) {
					List<NetworkRoutingInfoVo> defaultNetworkRoutingInfoVos = Lists.newArrayList();
					indirectTables.put(nextHop, defaultNetworkRoutingInfoVos);
				}

				indirectTables.get(nextHop).add(new NetworkRoutingInfoVo(ifIndex, name, zoneName, type, metric, maskbit, internalZone, nextHop));
				if (!StringUtils.equals(nextHop, "0.0.0.0")) {
					destSets.add(nextHop);
				}
			}
		}
		nodes.addAll(createNodeFromExternalZones(node.getDomainGroup(), node.getIpaddrs(), indirectTables, directTables));
		
		
		
		for (NetworkRoutingInfoVo table : directTables) {
			// The direct entry is matched against the next hops of non-direct routes; a null
			// result means no such next hop applies.
			String destination = table.findByDestinations(destSets);

			// create edge
			TopologyEdgeVo edge = new TopologyEdgeVo(table.getName(), table.getZoneName());
			log.debug("direct table : {}", table);
			// The node's first address is used as the edge's source, so an empty address list
			// throws here.
			edge.setEdgefromInternal(table, node.getIpaddrs().get(0), destination);

			// remove loopback
			if (destination == null && table.isLoopBack(exceptIndex))
				continue;

			// remove default route
			if (edge.isDefaultRouting())
				continue;

			edges.add(edge);
		}

		// add to node
		node.getInternalEdges().addAll(new ArrayList<TopologyEdgeVo>(edges));
		if (node.isReachable())
			nodes.add(node);
		log.debug("node info : {}", node);

		return nodes;
	}
	
	/**
	 * Scans the map's values and compares each interface's own index, not the map key. The first
	 * match wins, and the result is null when nothing matches.
	 */
	private static NetworkInterfaceInfoVo checkInterface(String index, Map<String, NetworkInterfaceInfoVo> interfaceInfos){
		for(Map.Entry<String, NetworkInterfaceInfoVo> entry : interfaceInfos.entrySet()){
			NetworkInterfaceInfoVo result = entry.getValue();
			
			if(StringUtils.equals(index, result.getIndex())) return result;
		}
		
		return null;
	}

	private static List<TopologyVo> createNodeFromExternalZones(String domainGroup, List<String> ipaddrs, Map<String, List<NetworkRoutingInfoVo>> indirectTables, List<NetworkRoutingInfoVo> directTables) {
		List<TopologyVo> nodes = new ArrayList<>();
		for (String key : indirectTables.keySet()) {
			TopologyVo node = new TopologyVo(null, key);
			// Falls back to 24 when no direct entry has this next hop. If several match, the last
			// one's maskbit is kept.
			int maskBit = 24;

			for (NetworkRoutingInfoVo infoVo : directTables) {
				if (StringUtils.equalsIgnoreCase(key, infoVo.getNextHop())) {
					maskBit = infoVo.getMaskbit();
				}
			}

			// The edge from the external node to its source uses the direct entry's next hop and a
			// label made of its zone, a slash and its maskbit.
			NetworkRoutingInfoVo sourceRouting = findSource(key, maskBit, directTables);
			if (sourceRouting != null) {
				node.getInternalEdges().add(new TopologyEdgeVo(key, sourceRouting.getNextHop(), 0, sourceRouting.getMaskbit(), sourceRouting.getZone() + "/" + sourceRouting.getMaskbit()));
			}

			for (NetworkRoutingInfoVo direct : indirectTables.get(key)) {
				TopologyEdgeVo edge = new TopologyEdgeVo();
				edge.setEdgefromExternal(direct);
				// Edges from the grouped routes are kept only when isDefaultRouting is false.
				if (!edge.isDefaultRouting()) {
					node.getInternalEdges().add(edge);
				}
			}
			node.setDomainGroup(domainGroup);
			nodes.add(node);
			log.info("nexthop node info : {}", node);
		}

		return nodes;
	}

	/**
	 * Returns the first candidate whose next hop passes isInclude against source/maskBit, so the
	 * order of directTables decides ties. Returns null when no candidate passes.
	 */
	private static NetworkRoutingInfoVo findSource(String source, int maskBit, List<NetworkRoutingInfoVo> candidates) {
		AddressObjectEntity range = AddressObjectEntity.valueOf(source + "/" + maskBit);
		for (NetworkRoutingInfoVo candidate : candidates) {
			AddressObjectEntity destaddress = AddressObjectEntity.valueOf(candidate.getNextHop());
			if (destaddress.isInclude(range)) {
				return candidate;
			}
		}

		return null;
	}
}
