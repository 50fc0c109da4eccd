/*
 * Holds one traffic flow's source and destination address strings and gathers them into sets of
 * trimmed addresses; toAddrSet merges those sets over many flows, so an address seen in several
 * flows appears once.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * 트래픽 하나의 Data
 * 출발지, 목적지 Address 에 대한 Data Model
 *
 **/
@Data
public class AddressFlowVo {
    /**
     * source IP Address
     */
    private String srcAddr;

    /**
     * Dst IP Address
     */
    private String  dstAddr;

    public AddressFlowVo(String srcAddr, String dstAddr) {
        this.srcAddr = srcAddr;
        this.dstAddr = dstAddr;
    }

    /**
     * src,dst 값이 모두 비어있는 경우
     */
    public boolean isEmpty() {
        return StringUtils.isEmpty(srcAddr) && StringUtils.isEmpty(dstAddr);
    }
    /**
     * 비어있지 않은 src, dst 값을 trim 하여 반환
     */
    public Set<String> toAll() {
        // A hash set, so when source and destination trim to the same text only one entry remains,
        // and order is not kept.
        Set<String> idSet = Sets.newHashSet();
        if (!StringUtils.isEmpty(srcAddr))
            idSet.add(StringUtils.trim(srcAddr));
        if (!StringUtils.isEmpty(dstAddr))
            idSet.add(StringUtils.trim(dstAddr));
        return idSet;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isEmpty(srcAddr)) {
            sb.append(dstAddr);
        } else {
            sb.append(srcAddr);
            if (!StringUtils.isEmpty(dstAddr)) {
                sb.append(", ");
                sb.append(dstAddr);
            }
        }
        return sb.toString();
    }

    /**
     * An empty list gives an empty set.
     */
    public static Set<String> toAddrSet(List<AddressFlowVo> addressFlowVos) {
        Set<String> addrSet = Sets.newHashSet();
        for (AddressFlowVo flow : addressFlowVos) {
            addrSet.addAll(flow.toAll());
        }
        return addrSet;
    }
}
