/*
 * Assembles a RuleObjectVo, a firewall rule value, through chained calls on a builder that wraps
 * one object made when the builder is created. Single-item and list methods append to the
 * collections the object exposes through its getters, while the zone-taking list overloads replace
 * the zone list outright. set(FwRuleInfoVo, boolean) copies a whole rule description in: it fills
 * default names on address and service objects, turns application names into objects and resolves
 * a schedule. It replaces the address, zone, service, application and user collections rather than
 * extending them. Because build() returns the held object, the order of calls decides which values
 * survive.
 */
package com.lansabex.wallbrain.base.builder;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.AddressGroupObjectVo;
import com.lansabex.wallbrain.base.AddressObjectVo;
import com.lansabex.wallbrain.base.ApplicationObjectVo;
import com.lansabex.wallbrain.base.FwRuleInfoVo;
import com.lansabex.wallbrain.base.NatTypes;
import com.lansabex.wallbrain.base.RuleActions;
import com.lansabex.wallbrain.base.RuleObjectVo;
import com.lansabex.wallbrain.base.ScheduleObjectVo;
import com.lansabex.wallbrain.base.ServiceGroupObjectVo;
import com.lansabex.wallbrain.base.ServiceObjectVo;
import com.lansabex.wallbrain.base.StatObjectVo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RuleObjectVoBuilder {

	private final static Logger log = LoggerFactory.getLogger(RuleObjectVoBuilder.class);

	/**
	 * Every builder method mutates this one object, and build() hands out this same reference.
	 */
	private final RuleObjectVo instance = new RuleObjectVo();

	private RuleObjectVoBuilder() {
	}

	public static RuleObjectVoBuilder create() {
		return new RuleObjectVoBuilder();
	}

	public RuleObjectVo build() {
		return instance;
	}

	/**
	 * allow(), deny() and both action overloads all write the same field, so the last of them
	 * called wins.
	 */
	public RuleObjectVoBuilder allow() {
		instance.setAction(RuleActions.ACTION_ALLOW.getCodeName());
		return this;
	}

	public RuleObjectVoBuilder deny() {
		instance.setAction(RuleActions.ACTION_DENY.getCodeName());
		return this;
	}

	public RuleObjectVoBuilder ruleId(String ruleId) {
		instance.setName(ruleId);
		return this;
	}

	public RuleObjectVoBuilder sequence(String sequence) {
		// The text is parsed with Long.parseLong: "10" becomes 10L, while null or non-numeric text
		// such as "abc" throws NumberFormatException before any field changes.
		instance.setSequence(Long.parseLong(sequence));
		return this;
	}

	public RuleObjectVoBuilder desc(String description) {
		instance.setDescription(description);
		return this;
	}

	public RuleObjectVoBuilder action(RuleActions ruleActions) {
		instance.setAction(ruleActions.getCodeName());
		return this;
	}

	public RuleObjectVoBuilder action(String action) {
		instance.setAction(action);
		return this;
	}

	/**
	 * 스탯정보를 적용한다.
	 */
	public RuleObjectVoBuilder stat(StatObjectVo statObjectVo) {
		instance.setStat(statObjectVo);
		return this;
	}

	public RuleObjectVoBuilder src(AddressObjectVo srcAddressObjectVo) {
		// Appends without checking, so calling it twice with the same object leaves a duplicate
		// entry.
		instance.getSrcAddrObject().add(srcAddressObjectVo);
		return this;
	}

	public RuleObjectVoBuilder translateSrc(AddressObjectVo srcAddressObjectVo) {
		instance.getTranslateSrcAddrObject().add(srcAddressObjectVo);
		return this;
	}

	public RuleObjectVoBuilder srcGrp(AddressGroupObjectVo srcAddressGroupObjectVo) {
		instance.getSrcAddrObjectGroup().add(srcAddressGroupObjectVo);
		return this;
	}

	public RuleObjectVoBuilder srcZone(String srcZoneName) {
		instance.getSrcZone().add(srcZoneName);
		return this;
	}

	public RuleObjectVoBuilder dstZone(String dstZoneName) {
		instance.getDstZone().add(dstZoneName);
		return this;
	}

	public RuleObjectVoBuilder dst(AddressObjectVo dstAddressObjectVo) {
		instance.getDstAddrObject().add(dstAddressObjectVo);
		return this;
	}

	public RuleObjectVoBuilder translateDst(AddressObjectVo dstAddressObjectVo) {
		instance.getTranslateDstAddrObject().add(dstAddressObjectVo);
		return this;
	}

	public RuleObjectVoBuilder dstGrp(AddressGroupObjectVo dstAddressGroupObjectVo) {
		instance.getDstAddrObjectGroup().add(dstAddressGroupObjectVo);
		return this;
	}

	/**
	 * The list overloads add every element in the given order to what is already there.
	 */
	public RuleObjectVoBuilder src(List<AddressObjectVo> srcAddressObjectVos) {
		instance.getSrcAddrObject().addAll(srcAddressObjectVos);
		return this;
	}

	public RuleObjectVoBuilder srcGrp(List<AddressGroupObjectVo> srcAddressGroupObjectVos) {
		instance.getSrcAddrObjectGroup().addAll(srcAddressGroupObjectVos);
		return this;
	}

	public RuleObjectVoBuilder dst(List<AddressObjectVo> dstAddressObjectVos) {
		instance.getDstAddrObject().addAll(dstAddressObjectVos);
		return this;
	}

	public RuleObjectVoBuilder dstGrp(List<AddressGroupObjectVo> dstAddressGroupObjectVos) {
		instance.getDstAddrObjectGroup().addAll(dstAddressGroupObjectVos);
		return this;
	}

	/**
	 * The zone setter replaces the whole zone list, so zones added earlier through srcZone(String)
	 * are dropped, while the addresses are appended to the existing ones.
	 */
	public RuleObjectVoBuilder src(List<String> srcZone, List<AddressObjectVo> srcAddressObjectVos) {
		instance.setSrcZone(srcZone);
		instance.getSrcAddrObject().addAll(srcAddressObjectVos);
		return this;
	}

	public RuleObjectVoBuilder srcGrp(List<String> srcZone, List<AddressGroupObjectVo> srcAddressGroupObjectVos) {
		instance.setSrcZone(srcZone);
		instance.getSrcAddrObjectGroup().addAll(srcAddressGroupObjectVos);
		return this;
	}

	public RuleObjectVoBuilder dst(List<String> dstZone, List<AddressObjectVo> dstAddressObjectVos) {
		instance.setDstZone(dstZone);
		instance.getDstAddrObject().addAll(dstAddressObjectVos);
		return this;
	}

	public RuleObjectVoBuilder dstGrp(List<String> dstZone, List<AddressGroupObjectVo> dstAddressGroupObjectVos) {
		instance.setDstZone(dstZone);
		instance.getDstAddrObjectGroup().addAll(dstAddressGroupObjectVos);
		return this;
	}

	/**
	 * Users and groups accumulate across calls, but a later set(...) replaces the user list.
	 */
	public RuleObjectVoBuilder user(List<String> userList) {
		instance.getUser().addAll(userList);
		return this;
	}

	public RuleObjectVoBuilder group(List<String> groupList) {
		instance.getGroup().addAll(groupList);
		return this;
	}

	public RuleObjectVoBuilder service(ServiceObjectVo serviceObjectVo) {
		instance.getService().add(serviceObjectVo);
		return this;
	}

	public RuleObjectVoBuilder translateService(ServiceObjectVo serviceObjectVo) {
		instance.getTranslateService().add(serviceObjectVo);
		return this;
	}

	public RuleObjectVoBuilder serviceGrp(ServiceGroupObjectVo serviceGroupObjectVo) {
		instance.getServiceGroup().add(serviceGroupObjectVo);
		return this;
	}

	public RuleObjectVoBuilder service(List<ServiceObjectVo> serviceObjectVos) {
		instance.getService().addAll(serviceObjectVos);
		return this;
	}

	public RuleObjectVoBuilder serviceGrp(List<ServiceGroupObjectVo> serviceGroupObjectVos) {
		instance.getServiceGroup().addAll(serviceGroupObjectVos);
		return this;
	}

	/**
	 * Only one schedule is held, so each call replaces the previous one.
	 */
	public RuleObjectVoBuilder schedule(ScheduleObjectVo scheduleObjectVo) {
		instance.setSchedule(scheduleObjectVo);
		return this;
	}

	public RuleObjectVoBuilder set(FwRuleInfoVo fwRuleInfoVo) {
		// Passes true, so empty names on the input's address and service objects are overwritten
		// with generated defaults.
		return set(fwRuleInfoVo, true);
	}

	public RuleObjectVoBuilder natOption(NatTypes natType) {
		instance.setNatOption(natType.getCodeName());
		return this;
	}
	/**
	 * FwRuleInfoVo 정보를 설정한다.
	 *
	 * @param updateObject
	 *            fwRuleInfoVo의 객체가 비어있거나 name이 없을경우 default name을 만들어
	 *            Object 객체도 업데이트 해준다.
	 */
	public RuleObjectVoBuilder set(FwRuleInfoVo fwRuleInfoVo, boolean updateObject) {

		// source object
		List<AddressObjectVo> srcAddrObjectList = fwRuleInfoVo.getSrcAddrObjects();
		// A name is filled only when it is empty and updateObject is true; with false, unnamed
		// objects keep their empty names. The objects changed here belong to the input, so the
		// caller sees the new names too.
		for (AddressObjectVo srcAddrObject : srcAddrObjectList) {
			if (StringUtils.isEmpty(srcAddrObject.getName()) && updateObject) {
				srcAddrObject.setNameAsDefaultNameIfNameIsEmpty();
			}
		}

		// destination object
		List<AddressObjectVo> dstAddrObjectList = fwRuleInfoVo.getDstAddrObjects();
		for (AddressObjectVo dstAddrObject : dstAddrObjectList) {
			if (StringUtils.isEmpty(dstAddrObject.getName()) && updateObject) {
				dstAddrObject.setDefaultName();
			}
		}

		// service port
		List<ServiceObjectVo> serviceObjectList = fwRuleInfoVo.getServiceObjects();
		for (ServiceObjectVo serviceObject : serviceObjectList) {
			if (StringUtils.isEmpty(serviceObject.getName()) && updateObject) {
				serviceObject.setName(serviceObject.makeDefaultName());
			}
		}

		// application
		List<ApplicationObjectVo> applicationObjectList = Lists.newArrayList();
		for (String application : fwRuleInfoVo.getApplications()) {
			// Each application name becomes an ApplicationObjectVo with an empty second argument;
			// an empty name list gives an empty application list.
			applicationObjectList.add(new ApplicationObjectVo(application, ""));
		}

		// schedule object
		ScheduleObjectVo scheduleObject = null;
		String scheduleName = fwRuleInfoVo.getScheduleName();
		// With updateObject true and a schedule name such as "night", a new schedule is built from
		// that name and the input's start and expire dates. It is then stored back on the input
		// and the input's name is cleared, so the input afterwards carries the object instead of
		// the name. With no name, toScheduleObjectVo() supplies the schedule.
		if (updateObject) {
			if (StringUtils.isNotEmpty(scheduleName)) {
				scheduleObject = new ScheduleObjectVo(scheduleName, fwRuleInfoVo.getStartDate(), fwRuleInfoVo.getExpireDate());
				fwRuleInfoVo.setScheduleObject(scheduleObject);
				fwRuleInfoVo.setScheduleName(null);
			}
			else {
				scheduleObject = fwRuleInfoVo.toScheduleObjectVo();
			}
		}
		else {
			// Without updating, a schedule object already on the input is preferred, and
			// toScheduleObjectVo() is used only when there is none.
			if (fwRuleInfoVo.getScheduleObject() != null) {
				scheduleObject = fwRuleInfoVo.getScheduleObject();
			}
			else {
				scheduleObject = fwRuleInfoVo.toScheduleObjectVo();
			}
		}

		//src Zone
		List<String> srcZoneList = Lists.newArrayList();
		// A null or empty zone string yields an empty list; otherwise the list holds exactly one
		// zone.
		if(StringUtils.isNotEmpty(fwRuleInfoVo.getSrcZone())) {
			srcZoneList.add(fwRuleInfoVo.getSrcZone());
		}

		//dst Zone
		List<String> dstZoneList = Lists.newArrayList();
		if(StringUtils.isNotEmpty(fwRuleInfoVo.getDstZone())) {
			dstZoneList.add(fwRuleInfoVo.getDstZone());
		}

		// fw rule vo
		instance.setAction(fwRuleInfoVo.getAction());

		instance.setDescription(fwRuleInfoVo.getDescription());
		instance.setSrcAddrObject(srcAddrObjectList);
		instance.setDstAddrObject(dstAddrObjectList);
		instance.setSrcZone(srcZoneList);
		instance.setDstZone(dstZoneList);
		// The rule name is taken from the apply rule id.
		instance.setName(fwRuleInfoVo.getApplyRuleId());
		instance.setService(serviceObjectList);
		instance.setApplication(applicationObjectList);
		instance.setSchedule(scheduleObject);
		// The enable flag comes from isActive(), so a disable() call made before set(...) is
		// undone.
		instance.setEnable(fwRuleInfoVo.isActive());
		instance.setDescription(fwRuleInfoVo.getDescription());
		instance.setUser(fwRuleInfoVo.getUsers());

		return this;
	}

	/**
	 * 방화벽 정책을 비활성으로 만든다.
	 */
	public RuleObjectVoBuilder disable() {
		// Sets the flag to false whatever it was before; a later set(...) resets it from the
		// input.
		instance.setEnable(false);
		return this;
	}
}
