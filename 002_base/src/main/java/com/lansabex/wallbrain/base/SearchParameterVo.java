/*
 * Bundles 38 optional String values into one mutable bean, with a plain getter and setter for each
 * and value-based toString, equals and hashCode. A caller creates an instance with the implicit
 * no-argument constructor, sets only the fields it needs and leaves the rest null. Nothing in the
 * class interprets, parses or validates any value. toString, equals and hashCode all read the
 * fields through the getters in the same declaration order. equals and hashCode treat null the
 * same way, so two instances with identical contents compare equal and hash alike.
 */
package com.lansabex.wallbrain.base;

/**
 * No constructor is declared, so the compiler-provided public no-argument constructor is the only
 * way to build an instance, and every field starts as null. The class is not final and canEqual is
 * protected, so a subclass can take part in equality as described at canEqual. Instances are
 * mutable and carry no synchronization of their own.
 */
public class SearchParameterVo {
    /**
     * Fields have no access modifier, so any class in the same package can read or assign them
     * directly without the setters. Such direct writes are still seen by toString, equals and
     * hashCode, because those methods read the same fields through the getters.
     */
    String ruleSetId;
    String firewall;
    String statusCode;
    String requestUserName;
    /**
     * This pair and the expire, registration, timeStamp and apply pairs are two independent
     * strings each. Nothing in this class parses them, checks their format or checks that the 1
     * value comes before the 2 value, so either side may be null or empty on its own.
     */
    String admissionDateTime1;
    String admissionDateTime2;
    String expireDateTime1;
    String expireDateTime2;
    String registrationDateTime1;
    String registrationDateTime2;
    String privateRuleSetId;
    String ruleId;
    /**
     * Address and port values are kept as text, so equality is textual: for dstPort, "080" and
     * "80" count as different values in equals and hashCode, and two spellings of the same address
     * differ likewise.
     */
    String srcAddr;
    String dstAddr;
    String dstPort;
    String protocol;
    String action;
    String analysisWorkId;
    String workType;
    String workSource;
    String inputTemp;
    String result;
    String firewallName;
    String workGroup;
    String adminUserId;
    String objectName;
    String objectValue;
    String historyCode;
    String beforeValue;
    String afterValue;
    String name;
    String domainGroup;
    String compartmentName;
    String originalId;
    String timeStamp1;
    String timeStamp2;
    String applyDateTime1;
    String applyDateTime2;
    
	/**
	 * Each getter returns its field exactly as stored, including null when the matching setter was
	 * never called or was called with null; no default is substituted.
	 */
	public String getRuleSetId() {
		return ruleSetId;
	}
	public String getFirewall() {
		return firewall;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public String getRequestUserName() {
		return requestUserName;
	}
	public String getAdmissionDateTime1() {
		return admissionDateTime1;
	}
	
	public String getAdmissionDateTime2() {
		return admissionDateTime2;
	}
	public String getExpireDateTime1() {
		return expireDateTime1;
	}
	public String getExpireDateTime2() {
		return expireDateTime2;
	}
	public String getRegistrationDateTime1() {
		return registrationDateTime1;
	}
	public String getRegistrationDateTime2() {
		return registrationDateTime2;
	}
	public String getPrivateRuleSetId() {
		return privateRuleSetId;
	}
	public String getRuleId() {
		return ruleId;
	}
	public String getSrcAddr() {
		return srcAddr;
	}
	public String getDstAddr() {
		return dstAddr;
	}
	public String getDstPort() {
		return dstPort;
	}
	public String getProtocol() {
		return protocol;
	}
	public String getAction() {
		return action;
	}
	public String getAnalysisWorkId() {
		return analysisWorkId;
	}
	public String getWorkType() {
		return workType;
	}
	public String getWorkSource() {
		return workSource;
	}
	public String getInputTemp() {
		return inputTemp;
	}
	public String getResult() {
		return result;
	}
	public String getFirewallName() {
		return firewallName;
	}
	public String getWorkGroup() {
		return workGroup;
	}
	public String getAdminUserId() {
		return adminUserId;
	}
	public String getObjectName() {
		return objectName;
	}
	public String getObjectValue() {
		return objectValue;
	}
	public String getHistoryCode() {
		return historyCode;
	}
	public String getBeforeValue() {
		return beforeValue;
	}
	public String getAfterValue() {
		return afterValue;
	}
	public String getName() {
		return name;
	}
	public String getDomainGroup() {
		return domainGroup;
	}
	public String getCompartmentName() {
		return compartmentName;
	}
	public String getOriginalId() {
		return originalId;
	}
	public String getTimeStamp1() {
		return timeStamp1;
	}
	public String getTimeStamp2() {
		return timeStamp2;
	}
	public String getApplyDateTime1() {
		return applyDateTime1;
	}
	public String getApplyDateTime2() {
		return applyDateTime2;
	}
	/**
	 * Each setter stores its argument as is, with no trimming, validation or null check. Setters
	 * return void, so calls cannot be chained, and setting a field again overwrites the earlier
	 * value.
	 */
	public void setRuleSetId(String ruleSetId) {
		this.ruleSetId = ruleSetId;
	}
	public void setFirewall(String firewall) {
		this.firewall = firewall;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public void setRequestUserName(String requestUserName) {
		this.requestUserName = requestUserName;
	}
	public void setAdmissionDateTime1(String admissionDateTime1) {
		this.admissionDateTime1 = admissionDateTime1;
	}
	public void setAdmissionDateTime2(String admissionDateTime2) {
		this.admissionDateTime2 = admissionDateTime2;
	}
	public void setExpireDateTime1(String expireDateTime1) {
		this.expireDateTime1 = expireDateTime1;
	}
	public void setExpireDateTime2(String expireDateTime2) {
		this.expireDateTime2 = expireDateTime2;
	}
	public void setRegistrationDateTime1(String registrationDateTime1) {
		this.registrationDateTime1 = registrationDateTime1;
	}
	public void setRegistrationDateTime2(String registrationDateTime2) {
		this.registrationDateTime2 = registrationDateTime2;
	}
	public void setPrivateRuleSetId(String privateRuleSetId) {
		this.privateRuleSetId = privateRuleSetId;
	}
	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}
	public void setSrcAddr(String srcAddr) {
		this.srcAddr = srcAddr;
	}
	public void setDstAddr(String dstAddr) {
		this.dstAddr = dstAddr;
	}
	/**
	 * Any string is accepted here, including non-numeric text or numbers outside the usual port
	 * range, because this class never converts the field to a number.
	 */
	public void setDstPort(String dstPort) {
		this.dstPort = dstPort;
	}
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setAnalysisWorkId(String analysisWorkId) {
		this.analysisWorkId = analysisWorkId;
	}
	public void setWorkType(String workType) {
		this.workType = workType;
	}
	public void setWorkSource(String workSource) {
		this.workSource = workSource;
	}
	public void setInputTemp(String inputTemp) {
		this.inputTemp = inputTemp;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setFirewallName(String firewallName) {
		this.firewallName = firewallName;
	}
	public void setWorkGroup(String workGroup) {
		this.workGroup = workGroup;
	}
	public void setAdminUserId(String adminUserId) {
		this.adminUserId = adminUserId;
	}
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
	public void setObjectValue(String objectValue) {
		this.objectValue = objectValue;
	}
	public void setHistoryCode(String historyCode) {
		this.historyCode = historyCode;
	}
	public void setBeforeValue(String beforeValue) {
		this.beforeValue = beforeValue;
	}
	public void setAfterValue(String afterValue) {
		this.afterValue = afterValue;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setDomainGroup(String domainGroup) {
		this.domainGroup = domainGroup;
	}
	public void setCompartmentName(String compartmentName) {
		this.compartmentName = compartmentName;
	}
	public void setOriginalId(String originalId) {
		this.originalId = originalId;
	}
	public void setTimeStamp1(String timeStamp1) {
		this.timeStamp1 = timeStamp1;
	}
	public void setTimeStamp2(String timeStamp2) {
		this.timeStamp2 = timeStamp2;
	}
	public void setApplyDateTime1(String applyDateTime1) {
		this.applyDateTime1 = applyDateTime1;
	}
	public void setApplyDateTime2(String applyDateTime2) {
		this.applyDateTime2 = applyDateTime2;
	}
	/**
	 * Lists all 38 fields in declaration order as name=value pairs inside SearchParameterVo(...),
	 * and string concatenation prints unset fields as the text null. For example, an instance with
	 * only ruleId set to R1 yields SearchParameterVo(ruleSetId=null, firewall=null, ... ruleId=R1,
	 * ...). A field added to the class does not appear here until it is added to this chain by
	 * hand.
	 */
	@Override
	public String toString() {
		// Values go through the getters rather than the fields, so a subclass that overrides a
		// getter changes this text. Values are neither quoted nor escaped, so a value containing a
		// comma or = makes the output ambiguous to split back apart.
		return "SearchParameterVo(ruleSetId=" + this.getRuleSetId() + ", firewall=" + this.getFirewall()
				+ ", statusCode=" + this.getStatusCode() + ", requestUserName=" + this.getRequestUserName()
				+ ", admissionDateTime1=" + this.getAdmissionDateTime1() + ", admissionDateTime2="
				+ this.getAdmissionDateTime2() + ", expireDateTime1=" + this.getExpireDateTime1()
				+ ", expireDateTime2=" + this.getExpireDateTime2() + ", registrationDateTime1="
				+ this.getRegistrationDateTime1() + ", registrationDateTime2=" + this.getRegistrationDateTime2()
				+ ", privateRuleSetId=" + this.getPrivateRuleSetId() + ", ruleId=" + this.getRuleId() + ", srcAddr="
				+ this.getSrcAddr() + ", dstAddr=" + this.getDstAddr() + ", dstPort=" + this.getDstPort()
				+ ", protocol=" + this.getProtocol() + ", action=" + this.getAction() + ", analysisWorkId="
				+ this.getAnalysisWorkId() + ", workType=" + this.getWorkType() + ", workSource=" + this.getWorkSource()
				+ ", inputTemp=" + this.getInputTemp() + ", result=" + this.getResult() + ", firewallName="
				+ this.getFirewallName() + ", workGroup=" + this.getWorkGroup() + ", adminUserId="
				+ this.getAdminUserId() + ", objectName=" + this.getObjectName() + ", objectValue="
				+ this.getObjectValue() + ", historyCode=" + this.getHistoryCode() + ", beforeValue="
				+ this.getBeforeValue() + ", afterValue=" + this.getAfterValue() + ", name=" + this.getName()
				+ ", domainGroup=" + this.getDomainGroup() + ", compartmentName=" + this.getCompartmentName()
				+ ", originalId=" + this.getOriginalId() + ", timeStamp1=" + this.getTimeStamp1() + ", timeStamp2="
				+ this.getTimeStamp2() + ", applyDateTime1=" + this.getApplyDateTime1() + ", applyDateTime2="
				+ this.getApplyDateTime2() + ")";
	}
	/**
	 * Compares field by field in declaration order and returns false at the first difference, so
	 * two instances are equal only when all 38 values match. A new field must be added here and in
	 * hashCode together, or equal objects could hash differently.
	 */
	@Override
	public boolean equals(Object o) {
		// The same reference is equal at once, skipping every field check.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException; objects of unrelated types also stop here.
		if (!(o instanceof SearchParameterVo)) return false;
		final SearchParameterVo other = (SearchParameterVo) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// require its own type, base.equals(sub) returns false at this point, so the base class
		// cannot report an equality the subclass's canEqual refuses.
		if (!other.canEqual(this)) return false;
		final Object this$ruleSetId = this.getRuleSetId();
		final Object other$ruleSetId = other.getRuleSetId();
		// Null-safe test repeated for every field: two nulls match, and null against a value does
		// not. Otherwise String.equals decides, which is case-sensitive and treats the empty
		// string as different from null. For example, ruleSetId null against "" returns false.
		if (this$ruleSetId == null ? other$ruleSetId != null : !this$ruleSetId.equals(other$ruleSetId)) return false;
		final Object this$firewall = this.getFirewall();
		final Object other$firewall = other.getFirewall();
		if (this$firewall == null ? other$firewall != null : !this$firewall.equals(other$firewall)) return false;
		final Object this$statusCode = this.getStatusCode();
		final Object other$statusCode = other.getStatusCode();
		if (this$statusCode == null ? other$statusCode != null : !this$statusCode.equals(other$statusCode)) return false;
		final Object this$requestUserName = this.getRequestUserName();
		final Object other$requestUserName = other.getRequestUserName();
		if (this$requestUserName == null ? other$requestUserName != null : !this$requestUserName.equals(other$requestUserName)) return false;
		final Object this$admissionDateTime1 = this.getAdmissionDateTime1();
		final Object other$admissionDateTime1 = other.getAdmissionDateTime1();
		if (this$admissionDateTime1 == null ? other$admissionDateTime1 != null : !this$admissionDateTime1.equals(other$admissionDateTime1)) return false;
		final Object this$admissionDateTime2 = this.getAdmissionDateTime2();
		final Object other$admissionDateTime2 = other.getAdmissionDateTime2();
		if (this$admissionDateTime2 == null ? other$admissionDateTime2 != null : !this$admissionDateTime2.equals(other$admissionDateTime2)) return false;
		final Object this$expireDateTime1 = this.getExpireDateTime1();
		final Object other$expireDateTime1 = other.getExpireDateTime1();
		if (this$expireDateTime1 == null ? other$expireDateTime1 != null : !this$expireDateTime1.equals(other$expireDateTime1)) return false;
		final Object this$expireDateTime2 = this.getExpireDateTime2();
		final Object other$expireDateTime2 = other.getExpireDateTime2();
		if (this$expireDateTime2 == null ? other$expireDateTime2 != null : !this$expireDateTime2.equals(other$expireDateTime2)) return false;
		final Object this$registrationDateTime1 = this.getRegistrationDateTime1();
		final Object other$registrationDateTime1 = other.getRegistrationDateTime1();
		if (this$registrationDateTime1 == null ? other$registrationDateTime1 != null : !this$registrationDateTime1.equals(other$registrationDateTime1)) return false;
		final Object this$registrationDateTime2 = this.getRegistrationDateTime2();
		final Object other$registrationDateTime2 = other.getRegistrationDateTime2();
		if (this$registrationDateTime2 == null ? other$registrationDateTime2 != null : !this$registrationDateTime2.equals(other$registrationDateTime2)) return false;
		final Object this$privateRuleSetId = this.getPrivateRuleSetId();
		final Object other$privateRuleSetId = other.getPrivateRuleSetId();
		if (this$privateRuleSetId == null ? other$privateRuleSetId != null : !this$privateRuleSetId.equals(other$privateRuleSetId)) return false;
		final Object this$ruleId = this.getRuleId();
		final Object other$ruleId = other.getRuleId();
		if (this$ruleId == null ? other$ruleId != null : !this$ruleId.equals(other$ruleId)) return false;
		final Object this$srcAddr = this.getSrcAddr();
		final Object other$srcAddr = other.getSrcAddr();
		if (this$srcAddr == null ? other$srcAddr != null : !this$srcAddr.equals(other$srcAddr)) return false;
		final Object this$dstAddr = this.getDstAddr();
		final Object other$dstAddr = other.getDstAddr();
		if (this$dstAddr == null ? other$dstAddr != null : !this$dstAddr.equals(other$dstAddr)) return false;
		final Object this$dstPort = this.getDstPort();
		final Object other$dstPort = other.getDstPort();
		if (this$dstPort == null ? other$dstPort != null : !this$dstPort.equals(other$dstPort)) return false;
		final Object this$protocol = this.getProtocol();
		final Object other$protocol = other.getProtocol();
		if (this$protocol == null ? other$protocol != null : !this$protocol.equals(other$protocol)) return false;
		final Object this$action = this.getAction();
		final Object other$action = other.getAction();
		if (this$action == null ? other$action != null : !this$action.equals(other$action)) return false;
		final Object this$analysisWorkId = this.getAnalysisWorkId();
		final Object other$analysisWorkId = other.getAnalysisWorkId();
		if (this$analysisWorkId == null ? other$analysisWorkId != null : !this$analysisWorkId.equals(other$analysisWorkId)) return false;
		final Object this$workType = this.getWorkType();
		final Object other$workType = other.getWorkType();
		if (this$workType == null ? other$workType != null : !this$workType.equals(other$workType)) return false;
		final Object this$workSource = this.getWorkSource();
		final Object other$workSource = other.getWorkSource();
		if (this$workSource == null ? other$workSource != null : !this$workSource.equals(other$workSource)) return false;
		final Object this$inputTemp = this.getInputTemp();
		final Object other$inputTemp = other.getInputTemp();
		if (this$inputTemp == null ? other$inputTemp != null : !this$inputTemp.equals(other$inputTemp)) return false;
		final Object this$result = this.getResult();
		final Object other$result = other.getResult();
		if (this$result == null ? other$result != null : !this$result.equals(other$result)) return false;
		final Object this$firewallName = this.getFirewallName();
		final Object other$firewallName = other.getFirewallName();
		if (this$firewallName == null ? other$firewallName != null : !this$firewallName.equals(other$firewallName)) return false;
		final Object this$workGroup = this.getWorkGroup();
		final Object other$workGroup = other.getWorkGroup();
		if (this$workGroup == null ? other$workGroup != null : !this$workGroup.equals(other$workGroup)) return false;
		final Object this$adminUserId = this.getAdminUserId();
		final Object other$adminUserId = other.getAdminUserId();
		if (this$adminUserId == null ? other$adminUserId != null : !this$adminUserId.equals(other$adminUserId)) return false;
		final Object this$objectName = this.getObjectName();
		final Object other$objectName = other.getObjectName();
		if (this$objectName == null ? other$objectName != null : !this$objectName.equals(other$objectName)) return false;
		final Object this$objectValue = this.getObjectValue();
		final Object other$objectValue = other.getObjectValue();
		if (this$objectValue == null ? other$objectValue != null : !this$objectValue.equals(other$objectValue)) return false;
		final Object this$historyCode = this.getHistoryCode();
		final Object other$historyCode = other.getHistoryCode();
		if (this$historyCode == null ? other$historyCode != null : !this$historyCode.equals(other$historyCode)) return false;
		final Object this$beforeValue = this.getBeforeValue();
		final Object other$beforeValue = other.getBeforeValue();
		if (this$beforeValue == null ? other$beforeValue != null : !this$beforeValue.equals(other$beforeValue)) return false;
		final Object this$afterValue = this.getAfterValue();
		final Object other$afterValue = other.getAfterValue();
		if (this$afterValue == null ? other$afterValue != null : !this$afterValue.equals(other$afterValue)) return false;
		final Object this$name = this.getName();
		final Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
		final Object this$domainGroup = this.getDomainGroup();
		final Object other$domainGroup = other.getDomainGroup();
		if (this$domainGroup == null ? other$domainGroup != null : !this$domainGroup.equals(other$domainGroup)) return false;
		final Object this$compartmentName = this.getCompartmentName();
		final Object other$compartmentName = other.getCompartmentName();
		if (this$compartmentName == null ? other$compartmentName != null : !this$compartmentName.equals(other$compartmentName)) return false;
		final Object this$originalId = this.getOriginalId();
		final Object other$originalId = other.getOriginalId();
		if (this$originalId == null ? other$originalId != null : !this$originalId.equals(other$originalId)) return false;
		final Object this$timeStamp1 = this.getTimeStamp1();
		final Object other$timeStamp1 = other.getTimeStamp1();
		if (this$timeStamp1 == null ? other$timeStamp1 != null : !this$timeStamp1.equals(other$timeStamp1)) return false;
		final Object this$timeStamp2 = this.getTimeStamp2();
		final Object other$timeStamp2 = other.getTimeStamp2();
		if (this$timeStamp2 == null ? other$timeStamp2 != null : !this$timeStamp2.equals(other$timeStamp2)) return false;
		final Object this$applyDateTime1 = this.getApplyDateTime1();
		final Object other$applyDateTime1 = other.getApplyDateTime1();
		if (this$applyDateTime1 == null ? other$applyDateTime1 != null : !this$applyDateTime1.equals(other$applyDateTime1)) return false;
		final Object this$applyDateTime2 = this.getApplyDateTime2();
		final Object other$applyDateTime2 = other.getApplyDateTime2();
		if (this$applyDateTime2 == null ? other$applyDateTime2 != null : !this$applyDateTime2.equals(other$applyDateTime2)) return false;
		// Reached only when none of the 38 comparisons found a difference.
		return true;
	}
	/**
	 * Returns true for any SearchParameterVo, including subclass instances. A subclass with extra
	 * state can override this to test for its own type, so that mixed base and subclass
	 * comparisons fail at the canEqual check inside equals.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof SearchParameterVo;
	}
	/**
	 * Folds each field's hash into an int accumulator, multiplying by 59 before adding the next
	 * term. It uses the same field order and getters as equals, and a null field contributes 43
	 * instead of a hash. Equal instances therefore always produce the same value, and the result
	 * depends on field order.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		// Worked start: with ruleSetId and firewall both null, the first two steps give 1*59+43 =
		// 102, then 102*59+43 = 6061. A non-null value adds its String hashCode instead of 43.
		int result = 1;
		final Object $ruleSetId = this.getRuleSetId();
		// Java int arithmetic wraps silently, so after a few fields the running value can be any
		// int, negative included. This does not affect consistency with equals.
		result = result * PRIME + ($ruleSetId == null ? 43 : $ruleSetId.hashCode());
		final Object $firewall = this.getFirewall();
		result = result * PRIME + ($firewall == null ? 43 : $firewall.hashCode());
		final Object $statusCode = this.getStatusCode();
		result = result * PRIME + ($statusCode == null ? 43 : $statusCode.hashCode());
		final Object $requestUserName = this.getRequestUserName();
		result = result * PRIME + ($requestUserName == null ? 43 : $requestUserName.hashCode());
		final Object $admissionDateTime1 = this.getAdmissionDateTime1();
		result = result * PRIME + ($admissionDateTime1 == null ? 43 : $admissionDateTime1.hashCode());
		final Object $admissionDateTime2 = this.getAdmissionDateTime2();
		result = result * PRIME + ($admissionDateTime2 == null ? 43 : $admissionDateTime2.hashCode());
		final Object $expireDateTime1 = this.getExpireDateTime1();
		result = result * PRIME + ($expireDateTime1 == null ? 43 : $expireDateTime1.hashCode());
		final Object $expireDateTime2 = this.getExpireDateTime2();
		result = result * PRIME + ($expireDateTime2 == null ? 43 : $expireDateTime2.hashCode());
		final Object $registrationDateTime1 = this.getRegistrationDateTime1();
		result = result * PRIME + ($registrationDateTime1 == null ? 43 : $registrationDateTime1.hashCode());
		final Object $registrationDateTime2 = this.getRegistrationDateTime2();
		result = result * PRIME + ($registrationDateTime2 == null ? 43 : $registrationDateTime2.hashCode());
		final Object $privateRuleSetId = this.getPrivateRuleSetId();
		result = result * PRIME + ($privateRuleSetId == null ? 43 : $privateRuleSetId.hashCode());
		final Object $ruleId = this.getRuleId();
		result = result * PRIME + ($ruleId == null ? 43 : $ruleId.hashCode());
		final Object $srcAddr = this.getSrcAddr();
		result = result * PRIME + ($srcAddr == null ? 43 : $srcAddr.hashCode());
		final Object $dstAddr = this.getDstAddr();
		result = result * PRIME + ($dstAddr == null ? 43 : $dstAddr.hashCode());
		final Object $dstPort = this.getDstPort();
		result = result * PRIME + ($dstPort == null ? 43 : $dstPort.hashCode());
		final Object $protocol = this.getProtocol();
		result = result * PRIME + ($protocol == null ? 43 : $protocol.hashCode());
		final Object $action = this.getAction();
		result = result * PRIME + ($action == null ? 43 : $action.hashCode());
		final Object $analysisWorkId = this.getAnalysisWorkId();
		result = result * PRIME + ($analysisWorkId == null ? 43 : $analysisWorkId.hashCode());
		final Object $workType = this.getWorkType();
		result = result * PRIME + ($workType == null ? 43 : $workType.hashCode());
		final Object $workSource = this.getWorkSource();
		result = result * PRIME + ($workSource == null ? 43 : $workSource.hashCode());
		final Object $inputTemp = this.getInputTemp();
		result = result * PRIME + ($inputTemp == null ? 43 : $inputTemp.hashCode());
		final Object $result = this.getResult();
		// The local accumulator named result shadows the field of the same name, so the field is
		// read through getResult into $result. Writing result in this method refers to the running
		// hash, not the field.
		result = result * PRIME + ($result == null ? 43 : $result.hashCode());
		final Object $firewallName = this.getFirewallName();
		result = result * PRIME + ($firewallName == null ? 43 : $firewallName.hashCode());
		final Object $workGroup = this.getWorkGroup();
		result = result * PRIME + ($workGroup == null ? 43 : $workGroup.hashCode());
		final Object $adminUserId = this.getAdminUserId();
		result = result * PRIME + ($adminUserId == null ? 43 : $adminUserId.hashCode());
		final Object $objectName = this.getObjectName();
		result = result * PRIME + ($objectName == null ? 43 : $objectName.hashCode());
		final Object $objectValue = this.getObjectValue();
		result = result * PRIME + ($objectValue == null ? 43 : $objectValue.hashCode());
		final Object $historyCode = this.getHistoryCode();
		result = result * PRIME + ($historyCode == null ? 43 : $historyCode.hashCode());
		final Object $beforeValue = this.getBeforeValue();
		result = result * PRIME + ($beforeValue == null ? 43 : $beforeValue.hashCode());
		final Object $afterValue = this.getAfterValue();
		result = result * PRIME + ($afterValue == null ? 43 : $afterValue.hashCode());
		final Object $name = this.getName();
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		final Object $domainGroup = this.getDomainGroup();
		result = result * PRIME + ($domainGroup == null ? 43 : $domainGroup.hashCode());
		final Object $compartmentName = this.getCompartmentName();
		result = result * PRIME + ($compartmentName == null ? 43 : $compartmentName.hashCode());
		final Object $originalId = this.getOriginalId();
		result = result * PRIME + ($originalId == null ? 43 : $originalId.hashCode());
		final Object $timeStamp1 = this.getTimeStamp1();
		result = result * PRIME + ($timeStamp1 == null ? 43 : $timeStamp1.hashCode());
		final Object $timeStamp2 = this.getTimeStamp2();
		result = result * PRIME + ($timeStamp2 == null ? 43 : $timeStamp2.hashCode());
		final Object $applyDateTime1 = this.getApplyDateTime1();
		result = result * PRIME + ($applyDateTime1 == null ? 43 : $applyDateTime1.hashCode());
		final Object $applyDateTime2 = this.getApplyDateTime2();
		result = result * PRIME + ($applyDateTime2 == null ? 43 : $applyDateTime2.hashCode());
		// The value is recomputed on every call and not cached, so changing any field through a
		// setter changes the hash. An instance mutated while stored in a HashSet, or while used as
		// a HashMap key, can no longer be found by lookup.
		return result;
	}
}
