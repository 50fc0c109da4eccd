/*
 * Holds a firewall rule's destination address and port ranges plus text fields; Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.lansabex.wallbrain.base;

import lombok.Data;

@Data
public class RuleAnalysisVo {

    Long srcStartAddr;
    Long srcEndAddr;
    Long dstStartAddr;
    Long dstEndAddr;
    Integer dstStartPort;
    Integer dstEndPort;

    String firewallId;
    String dstAddr;
    String protocol;
    String action;
    String status;
    Long predict;

    public RuleAnalysisVo() {}

   
    /**
     * Sets only the destination ranges; every other field stays null.
     */
    public RuleAnalysisVo(Long start, Long end, Integer startPort, Integer endPort) {
        this.dstStartAddr = start;
        this.dstEndAddr = end;
        this.dstStartPort = startPort;
        this.dstEndPort = endPort;

    }

    /**
     * Stores one port as both start and end, so port 443 becomes the range 443..443.
     */
    public RuleAnalysisVo(String firewallId, String dstAddr, Integer dstPort, Long predict) {
        this.dstAddr = dstAddr;
        this.dstStartPort = dstPort;
        this.dstEndPort = dstPort;
        this.predict = predict;
        this.firewallId = firewallId;
    }

}
