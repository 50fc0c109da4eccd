package com.lansabex.wallbrain.base;

import com.lansabex.wallbrain.base.codes.NetworkEdgeTypes;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 * Description : 방화벽 라우팅 정보의 Topology Edge 구성정보
 * </p>
 *
 */
@Data
@ToString
@EqualsAndHashCode(of = {"source", "destination"})
public class TopologyEdgeVo {
    public final static String DEFAULT_STATIC = "0.0.0.0";

    public final static String DIRECT_EDGE="direct";
    public final static String INDIRECT_EDGE="indirect";

    // Equality uses source and destination only, so edges that differ only in metric, mask or zone
    // compare equal.
    private String source; // route vector
    private String edgeName; // edge 명
    private String destination; // route vector 선언된 destination
    @Getter private int metric = 0; // metric : 경로 cost,
    private int mask;
    private String internalZone;
    private String zoneName; // Leaf일 경우 Zone명
    // Starts as CHILD. The builder constructor and the routing setters switch it to LEAF.
    private String edgeType = NetworkEdgeTypes.CHILD.getCodeName();
    private boolean isCollectorble;
    private boolean hasZoneCompartment;

    public TopologyEdgeVo() {

    }

    public TopologyEdgeVo(String name, String zoneName) {
        this.edgeName = name;
        this.zoneName = zoneName;
    }

    @Builder(builderClassName="TopologyEdgeVoBuilder", builderMethodName="builder", buildMethodName="build")
    public TopologyEdgeVo(final String source, final String destination, final int metric,
            final int mask, final String internalZone) {
        this.source = source;
        // A null destination marks a leaf edge and leaves destination null.
        if (destination == null) {
            this.edgeType = NetworkEdgeTypes.LEAF.getCodeName();
        } else {
            this.destination = destination;
        }
        this.metric = metric;
        this.mask = mask;
        this.internalZone = internalZone;
    }

    /**
     * Leaf Zone NetworkZone
     */
    public void setLeafZone() {
        this.edgeType = NetworkEdgeTypes.LEAF.getCodeName();
    }

    public boolean isClientZone() {
        return isLeafZone();
    }

    /**
     * default static route 여부를 검사
     */
    public boolean isDefaultRouting() {
        return StringUtils.startsWith(this.internalZone, DEFAULT_STATIC);
    }

    public boolean isLeafZone() {
        return StringUtils.equals(this.edgeType, NetworkEdgeTypes.LEAF.getCodeName());
    }

    // Case-insensitive match of zoneName against the INTERNAL code name. A null zoneName gives
    // false.
    public boolean isSecuiInternalZone() {
        return StringUtils.equalsIgnoreCase(FirewallZoneTypes.INTERNAL.getCodeName(), this.zoneName);
    }

    /**
     * internal interface인 경우 Routing Table로 NetworkZoneInfo Edge 정보를 구성한다.
     *
     * @param table        static , connected, rip에 대한 routing table 정보
     * @param source       extranet ip
     * @param targetSystem display형식의 targetSystem, regurlar형식의 system은 null임
     */
    public void setEdgefromInternal(NetworkRoutingInfoVo table, String source,
            String targetSystem) {
        // case Extranet 과 Intranet zone
        if (StringUtils.equals(table.getNextHop(), DEFAULT_STATIC)) {

            // 직접 연결된 방화벽 interface
            this.source = source; // 처음과 끝이 같은 edge
            // 목적지 zone 정보 : 설정된 경우 display형식의 targetSystem, 설정되지 않은 경우 regurlar형식의 system(leaf Zone)
            // leaf zone이면전달받은 targetSystem은 null임.
            setLeafZone();

        } else {
            // The edge is routed through a next hop, so the hop becomes the source and
            // targetSystem the destination.
            this.source = table.getNextHop();
            this.destination = targetSystem;
            if (targetSystem == null) { // 목적지 zone, leaf zone으로 setting
                setLeafZone();
            }
        }

        // In the directly connected branch, destination keeps whatever it held before. parseInt
        // throws NumberFormatException on a null or non-numeric metric.
        this.metric = Integer.parseInt(table.getMetric());
        this.mask = table.getMaskbit();
        this.internalZone = table.getZone() + "/" + table.getMaskbit();
    }

    // External routes always become leaf edges sourced at the next hop. Destination is not
    // touched.
    public void setEdgefromExternal(NetworkRoutingInfoVo table) {
        this.source = table.getNextHop();
        this.metric = Integer.parseInt(table.getMetric());
        this.mask = table.getMaskbit();
        this.internalZone = table.getZone() + "/" + table.getMaskbit();
        setLeafZone();
    }
}
