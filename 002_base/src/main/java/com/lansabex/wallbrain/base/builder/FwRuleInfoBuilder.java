/*
 * Fluent builder for one FwRuleInfoVo firewall rule. Each method writes sources, destinations,
 * services, zones, schedule, ordering, action or tags straight into the wrapped instance. A single
 * flag tracks whether calls still describe the source side, and toDst or toAny flips it, after
 * which zone, internal, external and and() apply to the destination. Call order therefore matters:
 * from(a).internal().toDst(b).external() sets the source zone to internal and the destination zone
 * to external. build() returns that instance with no checks.
 */
package com.lansabex.wallbrain.base.builder;

import com.lansabex.wallbrain.base.AddressObjectVo;
import com.lansabex.wallbrain.base.FirewallZoneTypes;
import com.lansabex.wallbrain.base.FwRuleInfoVo;
import com.lansabex.wallbrain.base.RuleActions;
import com.lansabex.wallbrain.base.RuleOrderDirections;
import com.lansabex.wallbrain.base.RuleProtocols;
import com.lansabex.wallbrain.base.RuleSetInfoVo;
import com.lansabex.wallbrain.base.ServiceObjectVo;

import org.joda.time.DateTime;

public final class FwRuleInfoBuilder {

	private final FwRuleInfoVo instance = new FwRuleInfoVo();
	/**
	 * Starts true and changes only to false, in toDst and toAny; nothing sets it back, so a
	 * builder cannot return to the source side.
	 */
	private boolean isFrom = true;

	private FwRuleInfoBuilder() {}

	public static FwRuleInfoBuilder create() {
		return new FwRuleInfoBuilder();
	}

	/**
	 * disableRule, deleteRule and updateRule all write the same method field, so the last one
	 * called wins.
	 */
	public FwRuleInfoBuilder disableRule() {
		this.instance.setMethod(FwRuleInfoVo.METHOD_DISABLE);
		return this;
	}

	public FwRuleInfoBuilder deleteRule() {
		this.instance.setMethod(FwRuleInfoVo.METHOD_DELETE);
		return this;
	}

	public FwRuleInfoBuilder updateRule() {
		this.instance.setMethod(FwRuleInfoVo.METHOD_UPDATE);
		return this;
	}

	public FwRuleInfoBuilder ruleId(String applyRuleId) {
		this.instance.setApplyRuleId(applyRuleId);
		return this;
	}

	public FwRuleInfoBuilder from(String srcAddress) {
		// Each call wraps the address in a new AddressObjectVo and adds it to the source objects
		// without touching the side flag.
		AddressObjectVo srcAddrObject = new AddressObjectVo(srcAddress);
		this.instance.getSrcAddrObjects().add(srcAddrObject);
		return this;
	}

	public FwRuleInfoBuilder fromUsers(String user) {
		this.instance.getUsers().add(user);
		return this;
	}

	public FwRuleInfoBuilder fromGroups(String group) {
		this.instance.getGroups().add(group);
		return this;
	}

	public FwRuleInfoBuilder fromAny() {
		// "any" is stored as an ordinary address object, and sources added earlier are kept
		// alongside it.
		AddressObjectVo srcAddrObject = new AddressObjectVo("any");
		this.instance.getSrcAddrObjects().add(srcAddrObject);
		return this;
	}

	public FwRuleInfoBuilder zone(String zoneName) {
		// The zone goes to the source side until toDst or toAny has run, and to the destination
		// side after that.
		if (this.isFrom) {
			this.instance.setSrcZone(zoneName);
		} else {
			this.instance.setDstZone(zoneName);
		}
		return this;
	}
	public FwRuleInfoBuilder internal() {
		if (this.isFrom) {
			this.instance.setSrcZone(FirewallZoneTypes.INTERNAL.getCodeName());
		} else {
			this.instance.setDstZone(FirewallZoneTypes.INTERNAL.getCodeName());
		}
		return this;
	}

	public FwRuleInfoBuilder external() {
		if (this.isFrom) {
			this.instance.setSrcZone(FirewallZoneTypes.EXTERNAL.getCodeName());
		} else {
			this.instance.setDstZone(FirewallZoneTypes.EXTERNAL.getCodeName());
		}
		return this;
	}

	/**
	 * Repeats the current side: from(a).and(b).toDst(c).and(d) gives sources a and b and
	 * destinations c and d.
	 */
	public FwRuleInfoBuilder and(String address) {
		if (this.isFrom) {
			return this.from(address);
		}
		return this.toDst(address);
	}

	public FwRuleInfoBuilder toDst(String dstAddress) {
		// Flipping the flag here is what sends later zone, internal, external and and() calls to
		// the destination.
		this.isFrom = false;

		AddressObjectVo dstAddrObject = new AddressObjectVo(dstAddress);
		this.instance.getDstAddrObjects().add(dstAddrObject);
		return this;
	}

	public FwRuleInfoBuilder toAny() {
		this.isFrom = false;

		AddressObjectVo dstAddrObject = new AddressObjectVo("any");
		this.instance.getDstAddrObjects().add(dstAddrObject);
		return this;
	}

	public FwRuleInfoBuilder with(String protocol, String ports) {
		// The protocol text is mapped by RuleProtocols.getCode, which decides the result for an
		// unknown name.
		ServiceObjectVo serviceObjectVo = new ServiceObjectVo(RuleProtocols.getCode(protocol), ports);
		this.instance.getServiceObjects().add(serviceObjectVo);

		return this;
	}

	public FwRuleInfoBuilder with(RuleProtocols ruleProtocol, String ports) {
		ServiceObjectVo serviceObjectVo = new ServiceObjectVo(ruleProtocol, ports);
		this.instance.getServiceObjects().add(serviceObjectVo);

		return this;
	}

	public FwRuleInfoBuilder withTCP(String ports) {
		ServiceObjectVo serviceObjectVo = new ServiceObjectVo(RuleProtocols.TCP, ports);
		this.instance.getServiceObjects().add(serviceObjectVo);

		return this;
	}

	/**
	 * Shorthands that fix TCP 80 here, TCP 443 in withHttps and ICMP with "any" in withICMPAll.
	 */
	public FwRuleInfoBuilder withHttp() {
		ServiceObjectVo serviceObjectVo = new ServiceObjectVo(RuleProtocols.TCP, "80");
		this.instance.getServiceObjects().add(serviceObjectVo);
		return this;
	}

	public FwRuleInfoBuilder withHttps() {
		ServiceObjectVo serviceObjectVo = new ServiceObjectVo(RuleProtocols.TCP, "443");
		this.instance.getServiceObjects().add(serviceObjectVo);

		return this;
	}

	public FwRuleInfoBuilder withUDP(String ports) {
		ServiceObjectVo serviceObjectVo = new ServiceObjectVo(RuleProtocols.UDP, ports);
		this.instance.getServiceObjects().add(serviceObjectVo);

		return this;
	}

	public FwRuleInfoBuilder withICMPAll() {
		ServiceObjectVo serviceObjectVo = new ServiceObjectVo(RuleProtocols.ICMP, "any");
		this.instance.getServiceObjects().add(serviceObjectVo);

		return this;
	}

	public FwRuleInfoBuilder explicitSchedule() {
		this.instance.setExplicitSchedule(true);
		return this;
	}

	public FwRuleInfoBuilder startDay(String startDay) {
		this.instance.setStartDate(startDay);
		return this;
	}

	public FwRuleInfoBuilder expireDay(String expireDay) {
		this.instance.setExpireDate(expireDay);
		return this;
	}

	public FwRuleInfoBuilder expireDay(DateTime expireDateTime) {
		// Formats with RuleSetInfoVo.DateTimeFormatterDayNum, so the stored value is a string like
		// the other overload takes; a null DateTime throws here.
		this.instance.setExpireDate(expireDateTime.toString(RuleSetInfoVo.DateTimeFormatterDayNum));
		return this;
	}

    public FwRuleInfoBuilder noExpire() {
        // Sets the fixed string 99991231 as the expiry instead of leaving the date unset.
        this.instance.setExpireDate("99991231");
        return this;
    }

    public FwRuleInfoBuilder order(String order) {
		// Writes orderDst, which is kept apart from orderWhere and from the direction set by
		// orderTop or orderDirection.
		this.instance.setOrderDst(order);
		return this;
	}

	public FwRuleInfoBuilder orderWhere(String orderWhere) {
		this.instance.setOrderWhere(orderWhere);
		return this;
	}

	public FwRuleInfoBuilder orderTop() {
		this.instance.setRuleOrderDirection(RuleOrderDirections.DIRECTION_TOP.getCodeName());
		return this;
	}

	public FwRuleInfoBuilder orderDirection(String orderDirection) {
		this.instance.setRuleOrderDirection(orderDirection);
		return this;
	}

	public FwRuleInfoBuilder logSetting(String logSetting) {
		this.instance.setLogSetting(logSetting);
		return this;
	}

	public FwRuleInfoBuilder tag(String ruleTag) {
		this.instance.setRuleTag(ruleTag);
		return this;
	}

	public FwRuleInfoBuilder comment(String comment) {
		this.instance.setDescription(comment);
		return this;
	}

	public FwRuleInfoBuilder allow() {
		// The action is stored as the enum's toString text, and allow, deny and reject overwrite
		// one another.
		this.instance.setAction(RuleActions.ACTION_ALLOW.toString());
		return this;
	}

	public FwRuleInfoBuilder deny() {
		this.instance.setAction(RuleActions.ACTION_DENY.toString());
		return this;
	}

	@Deprecated
	public FwRuleInfoBuilder reject() {
		this.instance.setAction(RuleActions.ACTION_REJECT.toString());
		return this;
	}

	public FwRuleInfoBuilder assignedRuleId(String name) {
		this.instance.setAssignedRuleId(name);
		return this;
	}


	public FwRuleInfoVo build() {
		return this.instance;
	}

}
