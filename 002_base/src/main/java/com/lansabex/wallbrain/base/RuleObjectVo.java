package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.helper.UniqueIdGenerator;

import java.util.Comparator;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * getComponents returns a list holding this same rule, so these derived properties are kept out of
 * JSON to avoid serializing the rule inside itself.
 */
@JsonIgnoreProperties({ "components", "filledObject", "notAssigned" })
@Getter
@Setter
@ToString
public class RuleObjectVo extends FwObjectBaseVo<RuleObjectVo> {
	/** 목적지 존 */
	List<String> dstZone = Lists.newArrayList();

	/** 출발지 Zone */
	List<String> srcZone = Lists.newArrayList();

	/** srcAddr는 등록되어 있는 IP Input 값이다. */
	List<AddressObjectVo> srcAddrObject = Lists.newArrayList();

	/** dstAddr는 등록되어 있는 IP Input 값이다. */
	List<AddressObjectVo> dstAddrObject = Lists.newArrayList();

	/** 출발지 주소 그룹 */
	List<AddressGroupObjectVo> srcAddrObjectGroup = Lists.newArrayList();

	/** 목적지 주소 그룹 */
	List<AddressGroupObjectVo> dstAddrObjectGroup = Lists.newArrayList();

	/** 사용자 (예 : SSO 계정 정보) */
	List<String> user = Lists.newArrayList();

	/** 그룹명 (예 : SSO 그룹 명칭) */
	List<String> group = Lists.newArrayList();

	/** Block 하려는 카테고리 */
	String category;

	/** 어플리케이션 */
	@Deprecated
	List<ApplicationObjectVo> application = Lists.newArrayList();

	/** 서비스 객체 */
	List<ServiceObjectVo> service = Lists.newArrayList();

	/** 서비스 그룹 */
	List<ServiceGroupObjectVo> serviceGroup = Lists.newArrayList();

	/** allow, deny, drop */
	String action;

	String description;

	ScheduleObjectVo schedule;

	boolean enable = true;

	@Deprecated
	Integer priority;

	@Deprecated
	String networkSecurityGroupName;

	StatObjectVo stat;

	////////////////////////////////////////////////////////////////////////////////
	/* Translate Fields */
	////////////////////////////////////////////////////////////////////////////////
	/** 목적지 존 */
	List<String> translateDstZone = Lists.newArrayList();

	/** 출발지 존 */
	List<String> translateSrcZone = Lists.newArrayList();

	/** srcAddr는 등록되어 있는 IP Input 값이다. */
	List<AddressObjectVo> translateSrcAddrObject = Lists.newArrayList();

	/** dstAddr는 등록되어 있는 IP Input 값이다. */
	List<AddressObjectVo> translateDstAddrObject = Lists.newArrayList();

	/** 출발지 주소 그룹 */
	List<AddressGroupObjectVo> translateSrcAddrObjectGroup = Lists.newArrayList();

	/** 목적지 주소 그룹 */
	List<AddressGroupObjectVo> translateDstAddrObjectGroup = Lists.newArrayList();

	/** 변환 서비스 객체 */
	List<ServiceObjectVo> translateService = Lists.newArrayList();

	/** 변환 서비스 그룹 */
	List<ServiceGroupObjectVo> translateServiceGroup = Lists.newArrayList();

	String natOption;

	/** 방화벽 장비, 공통데이터 */
	String fwInterface;

	/**
	 * RuleObjectVo의 SrcAddrObject & DstAddrObject로 미확정 객체가 들어오므로,
	 * 해당 IP에 대한 객체를 가지고 오고 싶다면 사용
	 *
	 * @param address 조회할 주소 값
	 * @return 주소가 일치하는 객체, 없으면 null
	 */
	public AddressObjectVo getSrcAddrObject(String address) {
		// The first entry whose entity equals the parsed address is returned, and null if none
		// does. The address string is parsed again on every iteration.
		for (AddressObjectVo object : getSrcAddrObject()) {
			if (object.getEntity().equals(AddressObjectEntity.valueOf(address)))
				return object;
		}
		return null;
	}

	public AddressObjectVo getDstAddrObject(String address) {
		for (AddressObjectVo object : getDstAddrObject()) {
			if (object.getEntity().equals(AddressObjectEntity.valueOf(address)))
				return object;
		}
		return null;
	}

	public ServiceObjectVo getServiceByName(String name) {
		for (ServiceObjectVo serviceObjectVo : getService()) {
			if (StringUtils.equals(name, serviceObjectVo.getName())) {
				return serviceObjectVo;
			}
		}

		return null;
	}

	// This returns an empty string rather than null when the list is null or empty, so the zone
	// comparisons in toSecuiImport need no null check.
	public String getSrcZoneDefault() {
		if (srcZone != null && !srcZone.isEmpty()) {
			return srcZone.get(0);
		} else {
			return "";
		}
	}
	public String getDstZoneDefault() {
		if (dstZone != null && !dstZone.isEmpty()) {
			return dstZone.get(0);
		} else {
			return "";
		}
	}

	@Override
	public List<RuleObjectVo> getComponents() {
		return Lists.newArrayList(this);
	}

	@Override
	public boolean isfilledObject() {
		return false;
	}

	// The name is "F", then 12 digits for the current minute, then the unique string. Rules
	// created in the same minute differ only in that suffix.
	@Override
	public String makeDefaultName() {

		return String.format("F%s%s",
				DateTime.now().toString("yyyyMMddHHmm"),
				UniqueIdGenerator.getUniqueString(RuleObjectVo.class));
	}

	/**
	 * @return
	 *
	 *         rule 이 Deny All 인지 판단한다.
	 */
	public boolean isDenyAll() {
		// Empty address lists count as any, because isSrcAddressAny and isDstAddressAny return
		// true when there is nothing to check.
		return (RuleActions.isDeny(this.getAction()) && this.isSrcAddressAny() && this.isDstAddressAny());
	}

	// This is true for an empty list; it is false as soon as one address is not any.
	public boolean isSrcAddressAny() {
		for (AddressObjectVo addr : srcAddrObject)
			if (!addr.isAnyAddress())
				return false;
		return true;
	}

	public boolean isDstAddressAny() {
		for (AddressObjectVo addr : dstAddrObject)
			if (!addr.isAnyAddress())
				return false;
		return true;
	}

	// Rules are matched by name, and the result keeps the order of ruleObjectVos, not of ruleIds.
	// Duplicate rules in the input are all kept.
	public static List<RuleObjectVo> filterByRuleIds(List<RuleObjectVo> ruleObjectVos, List<String> ruleIds) {
		List<RuleObjectVo> filtered = Lists.newArrayList();
		for (RuleObjectVo ruleObjectVo : ruleObjectVos) {
			if (ruleIds.contains(ruleObjectVo.getName())) {
				filtered.add(ruleObjectVo);
			}
		}

		return filtered;
	}

	// Returns the first rule in list order with that name, or null if there is none.
	public static RuleObjectVo filterByRuleId(List<RuleObjectVo> ruleObjectVos, String ruleId) {
		List<RuleObjectVo> filtered = RuleObjectVo.filterByRuleIds(ruleObjectVos, Lists.newArrayList(ruleId));
		if (filtered.isEmpty()) {
			return null;
		} else {
			return filtered.get(0);
		}
	}


	//@formatter:off
	/**
	 * @guide:
	 * 1. '객체명(값)' 형식으로 모든 SRC Address 정보를 문자열로 변환함.
	 * 2. 남은 항목 수를 세기 위해 새로운 변수를 선언함.
	 * 3. enhanced for 문으로 List 에 있는 모든 정보를 StringBuilder 객체에 append 함.
	 * 4. 마지막 항목이 아닐경우에만 줄바꿈을 추가함.
	 **/
	//@formatter:on
	public String toStringSrcAddressObject() {

		StringBuilder srcSb = new StringBuilder();
		int size = srcAddrObject.size();
		for (AddressObjectVo addressObjectVo : srcAddrObject) {
			srcSb.append(addressObjectVo.getName());
			srcSb.append("(");
			srcSb.append(addressObjectVo.getValue());
			srcSb.append(")");
			// size counts the entries left, so a newline goes only between entries. Two addresses
			// give "a(1)\nb(2)", and an empty list gives "".
			if (--size != 0) {
				srcSb.append("\n");
			}
		}

		return srcSb.toString();
	}

	//@formatter:off
	/**
	 * @guide:
	 * 1. '객체명(값)' 형식으로 모든 DST Address 정보를 문자열로 변환함.
	 * 2. 남은 항목 수를 세기 위해 새로운 변수를 선언함.
	 * 3. enhanced for 문으로 List 에 있는 모든 정보를 StringBuilder 객체에 append 함.
	 * 4. 마지막 항목이 아닐경우에만 줄바꿈을 추가함.
	 **/
	//@formatter:on
	public String toStringDstAddressObject() {
		StringBuilder dstSb = new StringBuilder();
		int size = dstAddrObject.size();
		for (AddressObjectVo addressObjectVo : dstAddrObject) {
			dstSb.append(addressObjectVo.getName());
			dstSb.append("(");
			dstSb.append(addressObjectVo.getValue());
			dstSb.append(")");
			if (--size != 0) {
				dstSb.append("\n");
			}
		}

		return dstSb.toString();
	}

	//@formatter:off
	/**
	 * @guide:
	 * 1. '객체명(프로토콜 포트)' 형식으로 모든 Service Object 정보를 문자열로 변환함.
	 * 2. 남은 항목 수를 세기 위해 새로운 변수를 선언함.
	 * 3. enhanced for 문으로 List 에 있는 모든 정보를 StringBuilder 객체에 append 함.
	 * 4. 마지막 항목이 아닐경우에만 줄바꿈을 추가함.
	 **/
	//@formatter:on
	public String toStringServiceObject() {
		StringBuilder serviceSb = new StringBuilder();
		int size = service.size();
		for (ServiceObjectVo serviceObjectVo : service) {
			serviceSb.append(serviceObjectVo.getName());
			serviceSb.append("(");
			// Only the first protocol and first destination port of each service are shown.
			serviceSb.append(serviceObjectVo.getProtocol(0));
			serviceSb.append(" ");
			serviceSb.append(serviceObjectVo.getDstPort(0));
			serviceSb.append(")");
			if (--size != 0) {
				serviceSb.append("\n");
			}
		}

		return serviceSb.toString();
	}

	//@formatter:off
	/**
	 * @guide:
	 * 1. '객체명(값)' 형식으로 모든 Translate SRC Address Object 정보를 문자열로 변환함.
	 * 2. 남은 항목 수를 세기 위해 새로운 변수를 선언함.
	 * 3. enhanced for 문으로 List 에 있는 모든 정보를 StringBuilder 객체에 append 함.
	 * 4. 마지막 항목이 아닐경우에만 줄바꿈을 추가함.
	 **/
	//@formatter:on
	public String toStringTranslateSrcAddressObject() {
		StringBuilder srcSb = new StringBuilder();
		int size = translateSrcAddrObject.size();
		for (AddressObjectVo addressObjectVo : translateSrcAddrObject) {
			srcSb.append(addressObjectVo.getName());
			srcSb.append("(");
			srcSb.append(addressObjectVo.getValue());
			srcSb.append(")");
			if (--size != 0) {
				srcSb.append("\n");
			}
		}

		return srcSb.toString();
	}

	//@formatter:off
	/**
	 * @guide:
	 * 1. '객체명(값)' 형식으로 모든 Translate DST Address Object 정보를 문자열로 변환함.
	 * 2. 남은 항목 수를 세기 위해 새로운 변수를 선언함.
	 * 3. enhanced for 문으로 List 에 있는 모든 정보를 StringBuilder 객체에 append 함.
	 * 4. 마지막 항목이 아닐경우에만 줄바꿈을 추가함.
	 **/
	//@formatter:on
	public String toStringTranslateDstAddressObject() {
		StringBuilder dstSb = new StringBuilder();
		int size = translateDstAddrObject.size();
		for (AddressObjectVo addressObjectVo : translateDstAddrObject) {
			dstSb.append(addressObjectVo.getName());
			dstSb.append("(");
			dstSb.append(addressObjectVo.getValue());
			dstSb.append(")");
			if (--size != 0) {
				dstSb.append("\n");
			}
		}

		return dstSb.toString();
	}

	//@formatter:off
	/**
	 * @guide:
	 * 1. '객체명(프로토콜 포트)' 형식으로 모든 Translate Service Object 정보를 문자열로 변환함.
	 * 2. 남은 항목 수를 세기 위해 새로운 변수를 선언함.
	 * 3. enhanced for 문으로 List 에 있는 모든 정보를 StringBuilder 객체에 append 함.
	 * 4. 마지막 항목이 아닐경우에만 줄바꿈을 추가함.
	 **/
	//@formatter:on
	public String toStringTranslateServiceObject() {
		StringBuilder serviceSb = new StringBuilder();
		int size = translateService.size();
		for (ServiceObjectVo serviceObjectVo : translateService) {
			serviceSb.append(serviceObjectVo.getName());
			serviceSb.append("(");
			serviceSb.append(serviceObjectVo.getProtocol(0));
			serviceSb.append(" ");
			serviceSb.append(serviceObjectVo.getDstPort(0));
			serviceSb.append(")");
			if (--size != 0) {
				serviceSb.append("\n");
			}
		}

		return serviceSb.toString();
	}

	/**
	 * @return String[]
	 *
	 *         String[0] : 정책명
	 *         String[1] : 출발지 ZONE
	 *         String[2] : 출발지 주소
	 *         String[3] : 목적지 주소 ZONE
	 *         String[4] : 목적지 주소
	 *         String[5] : 서비스 객체
	 *         String[6] : 허용/차단 정책
	 *         String[7] : 적용기간(잔여일시)
	 *         String[8] : 설명 (description)
	 */
	public String[] toExcelString() {
		String[] row = new String[9];

		if (this.getName() == null) {
			row[0] = "";
		} else {
			row[0] = this.getName();
		}

		// Unlike getSrcZoneDefault, this assumes srcZone is not null. Only the first zone is
		// written.
		if (this.srcZone.isEmpty()) {
			row[1] = "";
		} else {
			row[1] = this.srcZone.get(0);
		}

		row[2] = this.toStringSrcAddressObject();

		if (this.dstZone.isEmpty()) {
			row[3] = "";
		} else {
			row[3] = this.dstZone.get(0);
		}

		row[4] = this.toStringDstAddressObject();
		row[5] = this.toStringServiceObject();
		row[6] = this.action;

		// "permanent" is written only when there is no schedule. A schedule that is itself
		// permanent goes through getScheduleDateStr.
		if (this.schedule == null) {
			row[7] = "permanent";
		} else {
			row[7] = this.getSchedule().getScheduleDateStr();
		}

		// action and description are copied as they are and may be null.
		row[8] = this.description;

		return row;
	}

	public String[] toNatExcelString() {
		// The seven columns are the name, three transfer-filter columns and three translate-filter
		// columns.
		String[] row = new String[7];

		// 0 - 정책명, 1-3 - 전송 필터, 4-6 - 변환 필터
		if (this.getName() == null) {
			row[0] = "";
		} else {
			row[0] = this.getName();
		}

		row[1] = this.toStringSrcAddressObject();
		row[2] = this.toStringDstAddressObject();
		row[3] = this.toStringServiceObject();
		row[4] = this.toStringTranslateSrcAddressObject();
		row[5] = this.toStringTranslateDstAddressObject();
		row[6] = this.toStringTranslateServiceObject();

		return row;
	}

	public boolean isPermanent() {
		// A rule with no schedule counts as permanent.
		return (this.getSchedule() == null) || this.getSchedule().isPermanent();
	}

	public String getExpireDay() {
		if (isPermanent())
			return "permanent";
		else
			return this.getSchedule().getExpireDay();
	}

	/* 입력한 Rule 과 같은 방향이면 True (유입 VS 유입 or 유출 VS 유출 True) */
	public boolean isSameDirection(RuleObjectVo other) {
		// Only the first source zone of each rule is compared, and it is case-insensitive. Both
		// rules need a non-empty srcZone, or get(0) throws IndexOutOfBoundsException.
		return StringUtils.equalsIgnoreCase(srcZone.get(0), other.getSrcZone().get(0));
	}

	public ServiceObjectVo getService(int index) {
		// An index outside the list, including any index on an empty list, gives null instead of
		// an exception.
		if (index >= 0 && index < service.size()) {
			return service.get(index);
		}

		return null;
	}

	/* 이 Rule 의 출발지/목적지 주소가 입력한 Rule 의 출발지/목적지 주소를 각각 포함하면 True */
	public boolean isIncludeAddressIn(RuleObjectVo other) {
		// Only the first address object on each side is compared, so all four address lists need
		// at least one entry.
		return this.getSrcAddrObject().get(0).getEntity().isInclude(other.getSrcAddrObject().get(0).getEntity())
				&& this.getDstAddrObject().get(0).getEntity().isInclude(other.getDstAddrObject().get(0).getEntity());
	}

	/* 입력한 Rule 의 Service 에 포함되는 서비스를 이 Rule 에서 제거하고 자신을 반환 */
	public RuleObjectVo isIncludeServiceIn(RuleObjectVo other) {
		// Despite its name this mutates the rule: services covered by the other rule's first
		// service are removed, and this same object is returned. The removals are collected first
		// and applied to a copy, so the list being iterated is never modified.
		List<ServiceObjectVo> skipServices = Lists.newArrayList();
		List<ServiceObjectVo> newServices = Lists.newArrayList(service);

		for (ServiceObjectVo thisService : service) {

			/*
			 * 입력한 Rule 이 external 존의 ANY 주소로 향하는 IP ANY 서비스이면,
			 * 해당 서비스는 제거하지 않는다.
			 */
			if (other.getService(0).equals(ServiceObjectVo.IP_ANY)) {
				// When the other rule's first service is IP_ANY toward an "external" zone with an
				// any destination, every service is kept, because this continue skips all later
				// checks for each service.
				if (other.getDstZone().contains("external")) {
					if (other.getDstAddrObject().get(0).isAnyAddress()) {
						continue;
					}
				}
			}

			/* 들어오는 Rule 과 검사하려는 Rule Service 모두 IP 이면 skip */
			if (thisService.equals(ServiceObjectVo.IP_ANY) && other.getService(0).equals(ServiceObjectVo.IP_ANY)) {
				skipServices.add(thisService);
				continue;
			}

			// Once that exemption is not met, any service where either side is IP_ANY is removed.
			if (other.getService(0).equals(ServiceObjectVo.IP_ANY) || thisService.equals(ServiceObjectVo.IP_ANY)) {
				skipServices.add(thisService);
				continue;
			}

			/* 프로토콜이 같고 포트가 포함되면 제거 대상 */
			if (StringUtils.equalsIgnoreCase(thisService.getProtocol(0), other.getService(0).getProtocol(0))
					&& thisService.isIncludePort(other.getService(0))) {
				skipServices.add(thisService);
				continue;
			}
		}

		// Removal runs after the scan; remove(Object) drops one equal element for each matching
		// pass.
		for (ServiceObjectVo thisService : service) {
			if (skipServices.contains(thisService))
				newServices.remove(thisService);
		}

		// This replaces the list with a new instance, so a caller holding the previous list still
		// sees the old contents.
		this.setService(newServices);

		return this;
	}

	/**
	 * @return String[]
	 *
	 *         String[0] : 객체명 (고정값) - default
	 *         String[1] : 출발지 ZONE
	 *         String[2] : 출발지 주소
	 *         String[3] : 목적지 주소 ZONE
	 *         String[4] : 목적지 주소
	 *         String[5] : 서비스 객체
	 *         String[6] : 허용/차단 정책
	 *         String[7] : 적용기간(잔여일시)
	 *         String[8] : 설명 (description)
	 */
	public String[] toSecuiImport() {
		String[] row = new String[9];

		row[0] = "default";

		// From ZONE
		if (this.srcZone.isEmpty()) {
			// Source zone codes, compared case-insensitively: inside is I, DMZ is D, global is
			// global, and empty, outside or any other value is E.
			row[1] = "E";
		} else if (StringUtils.equalsIgnoreCase(this.getSrcZoneDefault(), "inside")) {
			row[1] = "I";
		} else if (StringUtils.equalsIgnoreCase(this.getSrcZoneDefault(), "outside")) {
			row[1] = "E";
		} else if (StringUtils.equalsIgnoreCase(this.getSrcZoneDefault(), "DMZ")) {
			row[1] = "D";
		} else if (StringUtils.equalsIgnoreCase(this.getSrcZoneDefault(), "global")) {
			row[1] = "global";
		} else {
			row[1] = "E"; // unknown
		}

		// From IP
		StringBuilder srcSb = new StringBuilder();
		for (AddressObjectVo addressObjectVo : srcAddrObject) {
			// Addresses whose value is "any" are left out, so a side that holds only any addresses
			// gives an empty column.
			if (StringUtils.equalsIgnoreCase(addressObjectVo.getValue(), "any")) {
				continue;
			}
			if (srcSb.length() > 0) {
				srcSb.append(",");
			}
			srcSb.append(addressObjectVo.getValue());
		}
		row[2] = srcSb.toString();

		// To ZONE
		if (this.dstZone.isEmpty()) {
			// An "unknown" destination zone is mapped by source zone: from inside it is E, from
			// outside it is I. Otherwise DMZ is D, global is global, and everything else is E.
			row[3] = "E";
		} else if (StringUtils.equalsIgnoreCase(this.getSrcZoneDefault(), "inside") && StringUtils.equalsIgnoreCase(this.getDstZoneDefault(), "unknown")) {
			row[3] = "E";
		} else if (StringUtils.equalsIgnoreCase(this.getSrcZoneDefault(), "outside") && StringUtils.equalsIgnoreCase(this.getDstZoneDefault(), "unknown")) {
			row[3] = "I";
		} else if (StringUtils.equalsIgnoreCase(this.getDstZoneDefault(), "DMZ")) {
			row[3] = "D";
		} else if (StringUtils.equalsIgnoreCase(this.getDstZoneDefault(), "global")) {
			row[3] = "global";
		} else {
			row[3] = "E";
		}

		// To IP
		StringBuilder dstSb = new StringBuilder();
		for (AddressObjectVo addressObjectVo : dstAddrObject) {
			if (StringUtils.equalsIgnoreCase(addressObjectVo.getValue(), "any")) {
				continue;
			}
			if (dstSb.length() > 0) {
				dstSb.append(",");
			}
			dstSb.append(addressObjectVo.getValue());
		}
		row[4] = dstSb.toString();

		// Service
		StringBuilder serviceSb = new StringBuilder();
		int size = service.size();
		for (ServiceObjectVo serviceObjectVo : service) {
			serviceSb.append(serviceObjectVo.toSecuiService());
			if (--size != 0) {
				serviceSb.append(",");
			}
		}
		row[5] = serviceSb.toString();

		// Rule Action
		row[6] = this.action;

		// 적용기간
		if (this.isPermanent()) {
			// A permanent rule gives an empty period here, while toExcelString writes "permanent".
			row[7] = "";
		} else {
			row[7] = this.getExpireDay();
		}

		// 설명
		row[8] = this.description;

		return row;
	}

	// This builds one line for the filter part and one for the translate part, separated by a
	// newline. Addresses use their raw values and services use their default names.
	public String toStringRule() {
		StringBuilder sb = new StringBuilder();

		// 정책명
		sb.append(" name: ");
		if (this.getName() == null) {
			sb.append(",");
		} else {
			sb.append(this.getName());
			sb.append(",");
		}

		// 출발지 ZONE
		sb.append(" SRCzone: ");
		if (this.srcZone.isEmpty()) {
			sb.append(",");
		} else {
			sb.append(this.srcZone.get(0));
			sb.append(",");
		}

		// 출발지 주소
		sb.append(" SRCaddr: ");
		StringBuilder srcSb = new StringBuilder();
		int size = srcAddrObject.size();
		for (AddressObjectVo addressObjectVo : srcAddrObject) {
			srcSb.append(addressObjectVo.getValue());
			if (--size != 0) {
				srcSb.append(",");
			}
		}
		sb.append(srcSb.toString());
		sb.append(",");

		// 목적지 주소 ZONE
		sb.append(" DSTzone: ");
		if (this.dstZone.isEmpty()) {
			sb.append(",");
		} else {
			sb.append(this.dstZone.get(0));
			sb.append(",");
		}

		// 목적지 주소
		sb.append(" DSTaddr: ");
		StringBuilder dstSb = new StringBuilder();
		size = dstAddrObject.size();
		for (AddressObjectVo addressObjectVo : dstAddrObject) {
			dstSb.append(addressObjectVo.getValue());
			if (--size != 0) {
				dstSb.append(",");
			}
		}
		sb.append(dstSb.toString());
		sb.append(",");

		// 서비스 객체
		sb.append(" Service: ");
		StringBuilder serviceSb = new StringBuilder();
		size = service.size();
		for (ServiceObjectVo serviceObjectVo : service) {
			serviceSb.append(serviceObjectVo.getDefaultName());
			if (--size != 0) {
				serviceSb.append(",");
			}
		}
		sb.append(serviceSb.toString());
		sb.append(",");
		sb.append("\n");

		// Translate 출발지 ZONE
		sb.append(" TSRCzone: ");
		if (this.translateSrcZone.isEmpty()) {
			sb.append(",");
		} else {
			sb.append(this.translateSrcZone.get(0));
			sb.append(",");
		}

		// Translate 출발지 주소
		sb.append(" TSRCaddr: ");
		srcSb = new StringBuilder();
		size = translateSrcAddrObject.size();
		for (AddressObjectVo addressObjectVo : translateSrcAddrObject) {
			srcSb.append(addressObjectVo.getValue());
			if (--size != 0) {
				srcSb.append(",");
			}
		}
		sb.append(srcSb.toString());
		sb.append(",");

		// Translate 목적지 주소 ZONE
		sb.append(" TDSTzone: ");
		if (this.translateDstZone.isEmpty()) {
			sb.append(",");
		} else {
			sb.append(this.translateDstZone.get(0));
			sb.append(",");
		}

		// Translate 목적지 주소
		sb.append(" TRDSTaddr: ");
		dstSb = new StringBuilder();
		size = translateDstAddrObject.size();
		for (AddressObjectVo addressObjectVo : translateDstAddrObject) {
			dstSb.append(addressObjectVo.getValue());
			if (--size != 0) {
				dstSb.append(",");
			}
		}
		sb.append(dstSb.toString());
		sb.append(",");

		// Translate 서비스 객체
		sb.append(" TService: ");
		serviceSb = new StringBuilder();
		size = translateService.size();
		for (ServiceObjectVo serviceObjectVo : translateService) {
			serviceSb.append(serviceObjectVo.getDefaultName());
			if (--size != 0) {
				serviceSb.append(",");
			}
		}
		sb.append(serviceSb.toString());
		sb.append(",");

		sb.append("Action : ");
		sb.append(action);

		return sb.toString();
	}

	public NatRuleInfoVo toNatRuleInfoVo() {
		NatRuleInfoVo natRuleInfoVo = new NatRuleInfoVo();

		// 1. Nat 기본 정보
		natRuleInfoVo.setEnable(this.enable);
		natRuleInfoVo.setSeq(this.getSequence());
		natRuleInfoVo.setNatType(NatTypes.getCode(this.natOption));

		// 2. 전송 필터 - 출발지, 목적지, 서비스
		natRuleInfoVo.getSrcAddrObjects().addAll(getSrcAddrObject());
		natRuleInfoVo.getDstAddrObjects().addAll(getDstAddrObject());
		// Both service sides are set to the neutral service object, whatever this rule's service
		// lists hold.
		natRuleInfoVo.getServiceObjects().add(ServiceObjectPortVo.NEUTRAL_SERVICE_OBJECT);

		// 3. 변환 필터 - 출발지, 목적지, 서비스
		natRuleInfoVo.getTranslateSrcAddrObjects().addAll(getTranslateSrcAddrObject());
		natRuleInfoVo.getTranslateDstAddrObjects().addAll(getTranslateDstAddrObject());
		// SNAT is decided from the first translated source address: if it is neutral, isSnat is
		// false (destination NAT), otherwise true. translateSrcAddrObject must therefore be
		// non-empty.
		natRuleInfoVo.getTranslateServiceObjects().add(ServiceObjectPortVo.NEUTRAL_SERVICE_OBJECT);

		// 4. SNAT, DNAT 선언
		if (this.translateSrcAddrObject.get(0).isNeutral()) {
			// DestinationNAT
			natRuleInfoVo.isSnat = false;
		} else {
			// SourceNAT
			natRuleInfoVo.isSnat = true;
		}

		return natRuleInfoVo;
	}

	/* ------------------------------------------------ */
	/* Static method for rule list operation */
	/* ------------------------------------------------ */
	// 가장 상단 (순위 값이 가장 작은 값을 상위정책)
	public static RuleObjectVo getTopRule(List<RuleObjectVo> ruleObjectVos) {
		// "Top" means the first position in the list; no sorting is done here. Sort with
		// bySequence first if the smallest sequence is meant.
		if (ruleObjectVos.isEmpty()) {
			return null;
		}

		return ruleObjectVos.get(0);
	}

	// 가장 하단 (순위 값이 가장 큰 값)
	public static RuleObjectVo getBottomRule(List<RuleObjectVo> ruleObjectVos) {
		if (ruleObjectVos.isEmpty()) {
			return null;
		}

		return ruleObjectVos.get(ruleObjectVos.size() - 1);
	}

	// checkRuleId 가 upperRuleId 바로 다음 순서에 있으면 True
	public static boolean isOrderAfter(List<RuleObjectVo> ruleObjectVos, String checkRuleId, String upperRuleId) {
		if (ruleObjectVos.isEmpty()) {
			return false;
		}

		// True only when the entry right after the first rule named upperRuleId is named
		// checkRuleId. It is false when upperRuleId is absent or last.
		boolean found = false;
		for (RuleObjectVo ruleObjectVo : ruleObjectVos) {
			if (found) {
				return StringUtils.equals(ruleObjectVo.getName(), checkRuleId);
			}

			if (StringUtils.equals(ruleObjectVo.getName(), upperRuleId)) {
				found = true;
			}
		}

		return false;
	}

	public static Comparator<RuleObjectVo> bySequence() {
		return new Comparator<RuleObjectVo>() {
			@Override
			public int compare(RuleObjectVo rule1, RuleObjectVo rule2) {
				// This orders rules by ascending sequence.
				if (rule1.getSequence() == rule2.getSequence()) {
					return 0;
				} else if (rule1.getSequence() < rule2.getSequence()) {
					return -1;
				} else {
					return 1;
				}
			}
		};
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof RuleObjectVo)) {
			return false;
		}
		RuleObjectVo other = (RuleObjectVo) o;
		// canEqual is checked from the other side so a subclass can refuse equality. Equality and
		// hashCode come entirely from the superclass; none of this class's fields take part.
		if (!other.canEqual(this)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		return true;
	}

	@Override
	protected boolean canEqual(Object other) {
		return other instanceof RuleObjectVo;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
