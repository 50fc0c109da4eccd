/*
 * Collects NAT settings for one NatInfoVo. The name, vendor, source and destination change types,
 * direction and opposite rule tag go straight into the instance. Rules gather in a separate list
 * that build() appends to the instance's rule list. Because build() appends on every call, calling
 * it twice on one builder adds the gathered rules again to the single returned NatInfoVo.
 */
package com.lansabex.wallbrain.base.builder;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.FirewallVendors;
import com.lansabex.wallbrain.base.NatInfoVo;
import com.lansabex.wallbrain.base.NatRuleInfoVo;
import com.lansabex.wallbrain.base.NatTypes;

import java.util.List;

public final class NatInfoBuilder {


	private final NatInfoVo instance = new NatInfoVo();
	/**
	 * Rules are held here, not in the instance, until build() copies them over.
	 */
	private final List<NatRuleInfoVo> natRuleInfoVos = Lists.newArrayList();

	private NatInfoBuilder() {
	}

	public static NatInfoBuilder create() {
		return new NatInfoBuilder();
	}

	public NatInfoBuilder setNatName(String name) {
		this.instance.setName(name);
		return this;
	}

	public NatInfoBuilder setVendor(String name) {
		// Vendor names given as text are mapped by FirewallVendors.getCode, just as change-type
		// strings below go through NatTypes.getCode.
		this.instance.setFirewallVendor(FirewallVendors.getCode(name));
		return this;
	}

	public NatInfoBuilder setVendor(FirewallVendors vendor) {
		this.instance.setFirewallVendor(vendor);
		return this;
	}

	public NatInfoBuilder addRule(String type, String srcAddr, String dstAddr) {
		this.natRuleInfoVos.add(new NatRuleInfoVo(type, srcAddr, dstAddr));
		return this;
	}

	public NatInfoBuilder addRule(NatTypes natType, String srcAddr, String dstAddr) {
		this.natRuleInfoVos.add(new NatRuleInfoVo(natType, srcAddr, dstAddr));
		return this;
	}

	public NatInfoBuilder addRule(NatRuleInfoVo natRule) {
		this.natRuleInfoVos.add(natRule);
		return this;
	}

	public NatInfoBuilder addRuleList(List<NatRuleInfoVo> natRuleList) {
		// Every element is appended in list order, and a null list makes addAll throw.
		this.natRuleInfoVos.addAll(natRuleList);
		return this;
	}

	public NatInfoBuilder setSrcChangeType(String changType) {
		this.instance.setSrcChangeType(NatTypes.getCode(changType));
		return this;
	}

	public NatInfoBuilder setDstChangeType(String changType) {
		this.instance.setDstChangeType(NatTypes.getCode(changType));
		return this;
	}

	public NatInfoBuilder setSrcChangeType(NatTypes changType) {
		this.instance.setSrcChangeType(changType);
		return this;
	}

	public NatInfoBuilder setDstChangeType(NatTypes changType) {
		this.instance.setDstChangeType(changType);
		return this;
	}

	public NatInfoBuilder setBiDirection(boolean isBidirection) {
		this.instance.setBiDirection(isBidirection);
		return this;
	}

	/**
	 * Sets POST_CHANGE for the source and PRE_CHANGE for the destination, replacing earlier
	 * setSrcChangeType or setDstChangeType values; a later call to either setter overrides this in
	 * turn.
	 */
	public NatInfoBuilder setSecuiType() {
		this.instance.setSrcChangeType(NatTypes.POST_CHANGE);
		this.instance.setDstChangeType(NatTypes.PRE_CHANGE);
		return this;
	}

	public NatInfoBuilder setOppositeRuleTag(String oppositeRuleTag) {
		this.instance.setOppositeRuleTag(oppositeRuleTag);
		return this;
	}

	public NatInfoVo build() {
		this.instance.getNatRuleInfoVos().addAll(this.natRuleInfoVos);
		return instance;
	}

}
