/*
 * Holds one routing entry, with an index, a destination network given as zone plus mask bits, and
 * a next hop, and checks it against a loopback index or a set of host destinations.
 */
package com.lansabex.wallbrain.base;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;

/**
 * Equality and hashing use only index and nextHop, so entries that differ in name, zone or metric
 * still count as equal.
 */
@Data
@EqualsAndHashCode(of = {"index", "nextHop"})
public class NetworkRoutingInfoVo {
    private String index;
    private String name;
    private String type;
    private String metric;
    private int maskbit;
    private String zone;
    private String zoneName;
    private String nextHop;

    public NetworkRoutingInfoVo() {}

    public NetworkRoutingInfoVo(String index, String nextHop) {
        this.index = index;
        this.nextHop = nextHop;
    }

    public NetworkRoutingInfoVo(String index, String name, String zoneName, String type, String metric, int maskbit, String zone, String nextHop) {
        this.index = index;
        this.name = name;
        this.zoneName = zoneName;
        this.type = type;
        this.metric = metric;
        this.maskbit = maskbit;
        this.zone = zone;
        this.nextHop = nextHop;
    }

    /**
     * @brief 인덱스가 index값과 동일한 경우 루프백으로 판단
     */
    public boolean isLoopBack(String index) {
        return StringUtils.equals(this.index, index);
    }

    /**
     * @brief 목적지 집합을 인자로 받아서 이 경로 대역과 맞는 것이 있으면 리턴하고 없으면 null
     */
    public String findByDestinations(Set<String> dests) {
        AddressObjectEntity range = AddressObjectEntity.valueOf(zone + "/" + maskbit);
        for (String dest : dests) {
            AddressObjectEntity destaddress = AddressObjectEntity.valueOf(dest + "/32");
            if (destaddress.isInclude(range))
                return dest;
        }

        return null;
    }
}
