/*
 * A mutable value object describing one firewall rule change: the pending method (create, update,
 * disable or delete), the source and destination zones, the action, the attached address, service
 * and schedule objects, the validity dates, the ordering hints and the outcome of applying it.
 * Dates are kept as "yyyyMMdd" strings and turned into Joda DateTime values on demand through the
 * static helpers, so the date getters parse whatever string was last set. Equality and hashing use
 * only method, firewallId, applyRuleId and assignedRuleId. As a result, two rules with different
 * objects but the same identifiers compare equal.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 방화벽 룰 정보
 */
@Getter
@Setter
@EqualsAndHashCode(of = { "method", "firewallId", "applyRuleId", "assignedRuleId" })
@ToString(of = { "method", "srcAddrObjects", "dstAddrObjects", "serviceObjects", "firewallId", "applyRuleId",
		"assignedRuleId" })
public class FwRuleInfoVo {
	public static final String SESSION_ERROR_INFO = ErrorCodes.CONNECTION_ERROR.getCodeName();

	public static final String ZONE_EXTERNAL = FirewallZoneTypes.EXTERNAL.getCodeName();
	public static final String ZONE_INTERNAL = FirewallZoneTypes.INTERNAL.getCodeName();
	public static final String ZONE_DMZ = FirewallZoneTypes.DMZ.getCodeName();
	public static final String ZONE_ANY = FirewallZoneTypes.ANY.getCodeName();

	public static final String METHOD_CREATE = RuleMethods.CREATE.getCodeName();
	public static final String METHOD_DELETE = RuleMethods.DELETE.getCodeName();
	public static final String METHOD_UPDATE = RuleMethods.UPDATE.getCodeName();
	public static final String METHOD_DISABLE = RuleMethods.DISABLE.getCodeName();

	public static final String ACTION_ALLOW = RuleActions.ACTION_ALLOW.toString();
	public static final String ACTION_DENY = RuleActions.ACTION_DENY.toString();
	public static final String ACTION_BLACKLIST = RuleActions.BLACKLIST.toString();

	// This is the formatted form of the permanent expiry date, and isAlways compares against it as
	// text. DATE_FORMAT is a compile-time constant, so using it here, before its declaration,
	// already sees the pattern.
	public static final String AlwaysExpireDay = convertDateTimeToString(RuleSetInfoVo.PermanentDurationExpireDateTime);
	public static final DateTime AlwaysExpireDateTime = RuleSetInfoVo.PermanentDurationExpireDateTime;

	private static final String DATE_FORMAT = "yyyyMMdd";

	public static final String ORDER_DIRECTION_NONE = RuleOrderDirections.DIRECTION_NONE.getCodeName();
	public static final String ORDER_DIRECTION_TOP = RuleOrderDirections.DIRECTION_TOP.getCodeName();
	public static final String ORDER_DIRECTION_BOTTOM = RuleOrderDirections.DIRECTION_BOTTOM.getCodeName();
	public static final String ORDER_DIRECTION_AFTER = RuleOrderDirections.DIRECTION_AFTER.getCodeName();
	public static final String ORDER_DIRECTION_BEFORE = RuleOrderDirections.DIRECTION_BEFORE.getCodeName();

	String method;
	String srcZone;
	FirewallZoneTypes srcZoneType;
	String dstZone;
	FirewallZoneTypes dstZoneType;
	boolean isActive;
	// These lists are final, so Lombok generates no setters for them. Callers fill and clear them
	// through the getters.
	private final List<String> ruleIds = Lists.newArrayList();
	private final List<String> applications;
	String action;
	private final List<FwObjectBaseVo<?>> objects = Lists.newArrayList();
	private final List<AddressObjectVo> srcAddrObjects = Lists.newArrayList();
	private final List<AddressObjectVo> dstAddrObjects = Lists.newArrayList();
	private final List<ServiceObjectVo> serviceObjects = Lists.newArrayList();
	private final List<AddressGroupObjectVo> addressGroupObjects = Lists.newArrayList();

	ScheduleObjectVo scheduleObject;
	String scheduleName;
	boolean isExplicitSchedule;
	String startDate;
	String expireDate;
	String ruleTag;
	String manualPolicyId;
	String description;

	String logSetting;
	String antivirusProfile;
	String vulnerabilityProfile;
	String antiSpywareProfile;
	String urlFilteringProfile;

	private RuleObjectVo ruleObject;

	private String firewallId;

	// These hold the result of pushing the rule to a firewall. The constructor resets them to
	// false and empty strings.
	boolean applyStatus = false;
	String applyRuleId;
	String assignedRuleId;
	String errorInfo;
	boolean isAutoCommit = true;

	private final List<String> users;
	private final List<String> groups;

	String orderWhere;
	String orderDst;

	String ruleOrderDirection;

	private final List<String> categories;

	@Deprecated
	private String ruleName;
	@Deprecated
	private String nsgId;

	// A null or empty stored direction reads as the NONE code name, so this getter never returns
	// null or empty.
	public String getRuleOrderDirection() {
		if (StringUtils.isEmpty(ruleOrderDirection)) {
			return RuleOrderDirections.DIRECTION_NONE.getCodeName();
		}
		return ruleOrderDirection;
	}

	/**
	 * 룰이 위치하는 Zone 타입을 한 글자 코드(I, E, D)로 변환한다. 알 수 없는 타입은 I로 처리한다.
	 */
	public static String getZoneCode(String zoneType) {
		// The constant is the receiver, so a null zoneType is safe here. Null and any unmatched
		// value fall through to "I".
		if (ZONE_INTERNAL.equalsIgnoreCase(zoneType)) {
			return "I";
		}
		else if (ZONE_EXTERNAL.equalsIgnoreCase(zoneType)) {
			return "E";
		}
		else if (ZONE_DMZ.equalsIgnoreCase(zoneType)) {
			return "D";
		}

		return "I";
	}

	public boolean isCreateOrUpdate() {
		// StringUtils.equals is null-safe, so a null method yields false rather than throwing.
		return StringUtils.equals(METHOD_CREATE, getMethod()) || StringUtils.equals(METHOD_UPDATE, getMethod());
	}

	public void deleteRule() {
		setMethod(RuleMethods.DELETE.getCodeName());
	}

	public void disableRule() {
		setMethod(RuleMethods.DISABLE.getCodeName());
	}

	public boolean isCreate() {
		return RuleMethods.CREATE.isOf(getMethod());
	}

	public boolean isUpdate() {
		return RuleMethods.UPDATE.isOf(getMethod());
	}

	public boolean isDisable() {
		return RuleMethods.DISABLE.isOf(getMethod());
	}

	public boolean isDelete() {
		return RuleMethods.DELETE.isOf(getMethod());
	}

	// The type is derived from srcZone on every call, so the srcZoneType field is not what this
	// returns.
	public FirewallZoneTypes getSrcZoneType() {
		return FirewallZoneTypes.getCode(srcZone);
	}

	public FirewallZoneTypes getDstZoneType() {
		return FirewallZoneTypes.getCode(dstZone);
	}

	public boolean isAllow() {
		return RuleActions.ACTION_ALLOW.isOf(action);
	}

	public boolean isBlacklist() {
		return RuleActions.BLACKLIST.isOf(action);
	}

	// Both ends are parsed from their strings, so an unparseable start or expire date makes this
	// throw.
	public Period getIntervalPeriod() {
		return new Period(getStartDateTime(), getExpireDateTime());
	}

	public static DateTime convertStringToDateTime(String timeStr) {
		DateTimeFormatter format = DateTimeFormat.forPattern(DATE_FORMAT);
		// The string is parsed as a whole day and then passed through midnightDateTime. The start
		// date instead goes through dayOfStartDateTime.
		return RuleSetInfoVo.midnightDateTime(DateTime.parse(timeStr, format));
	}

	public static String convertDateTimeToString(DateTime time) {
		// Only the day is written, so the time of day is lost when a value goes through a setter
		// and back.
		return time.toString(DATE_FORMAT);
	}

	public DateTime getStartDateTime() {
		DateTimeFormatter format = DateTimeFormat.forPattern(DATE_FORMAT);
		return RuleSetInfoVo.dayOfStartDateTime(DateTime.parse(startDate, format));
	}

	public void setStartDateTime(DateTime startDateTime) {
		this.startDate = convertDateTimeToString(startDateTime);
	}

	public DateTime getExpireDateTime() {
		return convertStringToDateTime(expireDate);
	}

	public void setExpireDateTime(DateTime expireDateTime) {
		this.expireDate = convertDateTimeToString(expireDateTime);
	}

	public boolean isAlways() {
		// This is an exact text match, so only the permanent date counts; any other far-future
		// date does not. isEffectiveAlways covers that looser case.
		return StringUtils.equals(this.expireDate, AlwaysExpireDay);
	}

	public boolean isEffectiveAlways() {
		// The threshold moves with the clock. With the constructor's default expiry one year
		// ahead, this returns false.
		if (getExpireDateTime().isAfter(DateTime.now().plusYears(10))) {
			return true;
		}
		return false;
	}

	public boolean hasRuleOrder() {
		// This reads the raw field rather than the getter, and treats both empty and the NONE code
		// as no ordering.
		return !StringUtils.isEmpty(ruleOrderDirection) && !StringUtils.equals(ruleOrderDirection, FwRuleInfoVo.ORDER_DIRECTION_NONE);
	}

	public boolean hasRuleOrderDirectionTopOrBottom() {
		// Both checks go through the getter, so an empty stored direction is seen as NONE and the
		// result is false.
		if (RuleOrderDirections.DIRECTION_TOP.isOf(getRuleOrderDirection())) {
			return true;
		}
		if (RuleOrderDirections.DIRECTION_BOTTOM.isOf(getRuleOrderDirection())) {
			return true;
		}
		return false;
	}

	public void setRuleOrderDirection(String ruleOrderDirection) {
		// Free text is normalised through RuleOrderDirections.getCodeName, so the stored value is
		// whatever that lookup returns.
		this.ruleOrderDirection = RuleOrderDirections.getCodeName(ruleOrderDirection);
	}

	public void setRuleOrderDirection(RuleOrderDirections ruleOrderDirection) {
		// A null enum argument throws a NullPointerException here.
		this.ruleOrderDirection = ruleOrderDirection.getCodeName();
	}

	public boolean isRuleOrderDirection(String ruleOrderDirection) {
		return StringUtils.equals(getRuleOrderDirection(), ruleOrderDirection);
	}

	public boolean isRuleOrderDirection(RuleOrderDirections ruleOrderDirection) {
		return StringUtils.equals(getRuleOrderDirection(), ruleOrderDirection.getCodeName());
	}

	// These defaults describe a new active rule: allow any-to-any, valid from today for one year,
	// with no ordering. The final lists without initialisers must be created here.
	public FwRuleInfoVo() {
		this.applications = Lists.newArrayList();
		this.users = Lists.newArrayList();
		this.groups = Lists.newArrayList();
		this.categories = Lists.newArrayList();

		this.method = METHOD_CREATE;
		this.srcZone = ZONE_ANY;
		this.dstZone = ZONE_ANY;

		this.action = RuleActions.ACTION_ALLOW.getCodeName();

		this.scheduleName = "";
		this.startDate = convertDateTimeToString(DateTime.now());
		// DateTime.now() is read separately for each date. Only the day part is kept, so both
		// strings are whole days.
		this.expireDate = convertDateTimeToString(DateTime.now().plusYears(1));

		this.applyStatus = false;
		this.applyRuleId = "";
		this.errorInfo = "";

		this.orderWhere = "";
		this.orderDst = "";

		this.description = "";
		this.logSetting = "";
		this.ruleTag = "";
		this.ruleOrderDirection = RuleOrderDirections.DIRECTION_NONE.getCodeName();

		// 기본값은 Active로 설정한다.
		this.isActive = true;
	}

	public boolean hasScheduleObject() {
		if (scheduleObject != null) {
			return true;
		}

		return false;
	}

	public boolean hasServiceObject() {
		if (serviceObjects != null && !serviceObjects.isEmpty()) {
			return true;
		}

		return false;
	}

	public void setScheduleObject(ScheduleObjectVo scheduleObject) {
		this.scheduleObject = scheduleObject;
		// This keeps scheduleName in step with the object. Clearing the object sets the name to
		// null, not to the constructor's empty string.
		if (scheduleObject == null) {
			setScheduleName(null);
		}
		else {
			setScheduleName(scheduleObject.getName());
		}
	}

	public ScheduleObjectVo toScheduleObjectVo() {
		final ScheduleObjectVo instance = new ScheduleObjectVo(this.getScheduleName(), this.getStartDate(),
				this.getExpireDate());

		// An explicit schedule with no name gets a name built from its start and expire strings.
		// In every other case, an empty name is replaced with the default name.
		if (StringUtils.isEmpty(instance.getName()) && isExplicitSchedule()) {
			instance.setName(ScheduleObjectVo.toExplicitName(getStartDate(), getExpireDate()));
		}
		else {
			instance.setNameAsDefaultNameIfNameIsEmpty();
		}

		return instance;
	}

	// A null list and an empty list are treated the same, so callers can skip both with one check.
	public static boolean isNullOrEmpty(List<FwRuleInfoVo> fwRuleInfoVos) {
		if (fwRuleInfoVos == null) {
			return true;
		}

		if (fwRuleInfoVos.isEmpty()) {
			return true;
		}

		return false;
	}
}
