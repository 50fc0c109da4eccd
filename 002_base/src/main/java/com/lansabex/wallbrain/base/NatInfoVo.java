/*
 * Holds one named NAT configuration: the firewall vendor, whether it applies in both directions,
 * the tag of an opposite rule, and its list of NAT rule entries.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Data
public class NatInfoVo {

  private String name;
  private FirewallVendors firewallVendor;
  private NatTypes srcChangeType;
  private NatTypes dstChangeType;
  private Boolean biDirection;
  private String oppositeRuleTag;

  private List<NatRuleInfoVo> natRuleInfoVos;

  public NatInfoVo() {
    biDirection = false;
    natRuleInfoVos = Lists.newArrayList();

    srcChangeType = NatTypes.POST_CHANGE;
    dstChangeType = NatTypes.PRE_CHANGE;
  }

  /**
   * Unlike the no-argument constructor, this one leaves srcChangeType and dstChangeType null.
   */
  public NatInfoVo(String name) {
    this.name = name;
    biDirection = false;
    natRuleInfoVos = Lists.newArrayList();
  }
}
