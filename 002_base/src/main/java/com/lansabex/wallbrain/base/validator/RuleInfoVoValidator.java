/*
 * Validates rule data in two ways. validate(RuleInfoVo) runs code, address, port, priority, length
 * and date checks, logs a warning for the first failure and returns false. validateCheck instead
 * judges one named field. getValidationRuleErrorAttrName and getValidateError run it over a map
 * and collect the failing keys into a JSON object or into a comma-terminated string. Both then
 * drop address errors when the matching address type is not the V4 code name, because
 * validateCheck tests addresses only as IP addresses.
 */
package com.lansabex.wallbrain.base.validator;

import com.lansabex.wallbrain.base.RuleActions;
import com.lansabex.wallbrain.base.RuleAddressTypes;
import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RulePriorities;
import com.lansabex.wallbrain.base.RuleProtocols;
import com.lansabex.wallbrain.base.RuleStatusCodes;

import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuleInfoVoValidator implements IValidator {
    private static final Logger log = LoggerFactory.getLogger(RuleInfoVoValidator.class);
    private final IpAddressValidator ipAddressValidator = new IpAddressValidator();
    private final DomainNameValidator DomainNameValidator = new DomainNameValidator();
    private final UserNameValidator UserNameValidator = new UserNameValidator();
    private final GroupNameValidator GroupNameValidator = new GroupNameValidator();
    private final PortValidator portValidator = new PortValidator();
    private final CodeValidator codeValidator = new CodeValidator();
    /**
     * Upper bound in characters for ruleOrderSet, application, srcAddr and dstAddr; defaultString
     * makes a null field count as length 0.
     */
    private static final int MAX_LENGTH = 255;

    public boolean validate(RuleInfoVo ruleInfoVo) {
        // Checks run in a fixed order: codes, then priority, lengths and dates. The first failure
        // stops the rest, so only one problem is logged per call.
        if (!validateCodes(ruleInfoVo)) {
            return false;
        }

        if (!codeValidator.validate(RulePriorities.class.getName(), ruleInfoVo.getPriority())) {
            log.warn("invalid code : priority {} of {}", ruleInfoVo.getPriority(), ruleInfoVo);
            return false;
        }

        if (StringUtils.defaultString(ruleInfoVo.getRuleOrderSet()).length() > MAX_LENGTH) {
            log.warn("length over : ruleOrderSet [{}] size {} ", ruleInfoVo.getRuleOrderSet(),
                    StringUtils.defaultString(ruleInfoVo.getRuleOrderSet()).length());
            return false;
        }

        if (StringUtils.defaultString(ruleInfoVo.getApplication()).length() > MAX_LENGTH) {
            log.warn("length over : getApplication [{}] size {} ", ruleInfoVo.getApplication(),
                    StringUtils.defaultString(ruleInfoVo.getApplication()).length());
            return false;
        }

        if (StringUtils.defaultString(ruleInfoVo.getSrcAddr()).length() > MAX_LENGTH) {
            log.warn("length over : srcAddress [{}] size {} ", ruleInfoVo.getSrcAddr(),
                    StringUtils.defaultString(ruleInfoVo.getSrcAddr()).length());
            return false;
        }

        if (StringUtils.defaultString(ruleInfoVo.getDstAddr()).length() > MAX_LENGTH) {
            log.warn("length over : dstAddress [{}] size {} ", ruleInfoVo.getDstAddr(),
                    StringUtils.defaultString(ruleInfoVo.getDstAddr()).length());
            return false;
        }

        if (!validateRuleInfoDuration(ruleInfoVo)) {
            return false;
        }

        return true;
    }

    /**
     * ruleInfoVo에서 사전 정의된 Code 값들을 검증한다.
     * @param ruleInfoVo 검증할 정책 객체
     * @return Code값이 문제가 있으면 false
     */
    private boolean validateCodes(RuleInfoVo ruleInfoVo) {
        // The status is passed as given; unlike protocol and action in validateCheck, it is not
        // upper-cased first.
        if (!codeValidator.validate(RuleStatusCodes.class.getName(), ruleInfoVo.getStatus())) {
            log.warn("invalid code : status {} of {}", ruleInfoVo.getStatus(), ruleInfoVo);
            return false;
        }
        // RuleAddressTypes.getCode maps the type text to an enum. A null or UNDEFINED result lets
        // validateRuleInfoAddress accept an address that any of the four address validators
        // accepts.
        if (!validateRuleInfoAddress(RuleAddressTypes.getCode(ruleInfoVo.getSrcAddrType()), ruleInfoVo.getSrcAddr())) {
            log.warn("invalid code : srcAddrType {}, srcAddr {} of {}",
                    ruleInfoVo.getSrcAddrType(), ruleInfoVo.getSrcAddr(), ruleInfoVo);
            return false;
        }
        if (!validateRuleInfoAddress(RuleAddressTypes.getCode(ruleInfoVo.getDstAddrType()), ruleInfoVo.getDstAddr())) {
            log.warn("invalid code : dstAddrType {}, dstAddr {} of {}",
                    ruleInfoVo.getDstAddrType(), ruleInfoVo.getDstAddr(), ruleInfoVo);
            return false;
        }
        // dstPort is validated here as a single value, whereas validateCheckPort splits it on
        // commas and trims each part.
        if (!portValidator.validate(ruleInfoVo.getDstPort())) {
            log.warn("invalid code : dstPort {} of {}", ruleInfoVo.getDstPort(), ruleInfoVo);
            return false;
        }
        if (!codeValidator.validate(RuleProtocols.class.getName(), ruleInfoVo.getProtocol())) {
            log.warn("invalid code : protocol {} of {}", ruleInfoVo.getProtocol(), ruleInfoVo);
            return false;
        }
        if (!codeValidator.validate(RuleActions.class.getName(), ruleInfoVo.getAction())) {
            log.warn("invalid code : action {} of {}", ruleInfoVo.getAction(), ruleInfoVo);
            return false;
        }
        return true;
    }

    /**
     * start, expire 날짜가 둘다 있지만 expire 날짜가 더 이른 경우를 감지한다.
     * 둘 중 하나만 있거나 혹은 하나도 없는 경우는 패스.
     * @param ruleInfoVo 검증할 정책 객체
     * @return expire 날짜가 start 날짜보다 이르면 false
     */
    private boolean validateRuleInfoDuration(RuleInfoVo ruleInfoVo) {
        // Equal dates pass. DateTime.parse expects ISO text; a date in any other form fails.
        try {
            if (!StringUtils.isEmpty(ruleInfoVo.getStartDate())
                    && !StringUtils.isEmpty(ruleInfoVo.getExpireDate())
                    && DateTime.parse(ruleInfoVo.getStartDate()).isAfter(DateTime.parse(ruleInfoVo.getExpireDate()))
                    ) {
                return false;
            }
        } catch (IllegalArgumentException e) {
            return false;
        }
        return true;
    }

    /**
     * 정책 주소에 문제가 없는지 검증한다.
     * @param ruleAddressTypes FQDN IP USER USERGROUP
     * @param ruleAddr 정책 검증할 주소 address
     * @return ruleAddr 문제가 없으면 true 아니면 false
     */
    private boolean validateRuleInfoAddress(RuleAddressTypes ruleAddressTypes, String ruleAddr) {
        // A null ruleAddr throws NullPointerException here. An empty string splits into one empty
        // element, which is then validated like any other address.
        String[] ruleAddrs = ruleAddr.split(",");
        // result starting false means a type that matches none of the listed branches leaves the
        // address rejected.
        boolean result = false;

        for (String addr : ruleAddrs) {
            // In this branch an address is rejected only when all four validators refuse it, and
            // the method returns at once.
            if (ruleAddressTypes == null || ruleAddressTypes.equals(RuleAddressTypes.UNDEFINED)) {
                if (!ipAddressValidator.validate(addr)
                        && !DomainNameValidator.validate(addr)
                        && !UserNameValidator.validate(addr)
                        && !GroupNameValidator.validate(addr)
                ) {
                    return false;
                }else {
                    result = true;
                }
            } else{
                if (ruleAddressTypes.equals(RuleAddressTypes.V4)) {
                    result = ipAddressValidator.validate(addr);
                }else if (ruleAddressTypes.equals(RuleAddressTypes.FQDN)) {
                    result = DomainNameValidator.validate(addr);
                }else if (ruleAddressTypes.equals(RuleAddressTypes.USER)) {
                    result = UserNameValidator.validate(addr);
                }else if (ruleAddressTypes.equals(RuleAddressTypes.USERGROUP) || ruleAddressTypes.equals(RuleAddressTypes.GROUP)) {
                    result = GroupNameValidator.validate(addr);
                }
            }
            // The loop stops at the first rejected address, so true needs every comma-separated
            // part to pass. Parts are not trimmed, so a space after a comma stays in the address.
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * RuleInfoVo 에 특화된 검증 메서드.
     * @return 검증에 실패한 필드 attribute name, 문제가 없으면 null
     */
    public String validateCheck(final String name, final Object value) {
        // Unknown names return null, meaning no error. For every handled name except dstPort, a
        // null value throws NullPointerException at toString.
        switch (name) {
            case "status":
                if (!codeValidator.validate(RuleStatusCodes.class.getName(), value.toString())) {
                    return name;
                }
                break;
            case "srcAddr":
                return validateCheckAddress(name, value);
            case "dstAddr":
                return validateCheckAddress(name, value);
            case "dstPort":
                return validateCheckPort(name, value);
            case "protocol":
                // Protocol and action are upper-cased before lookup, so "tcp" is checked as "TCP";
                // status and priority are checked as given.
                if (!codeValidator.validate(RuleProtocols.class.getName(), StringUtils.upperCase(value.toString()))) {
                    return name;
                }
                break;
            case "action":
                if (!codeValidator.validate(RuleActions.class.getName(), StringUtils.upperCase(value.toString()))) {
                    return name;
                }
                break;
            case  "priority":
                if (!codeValidator.validate(RulePriorities.class.getName(), value.toString())) {
                    return name;
                }
                break;
            case "ruleOrder": //정책순서
                // The star allows the empty string, so "" and "12" pass while "1a" and "-1" fail.
                if (!value.toString().matches("^[0-9]*$")) {
                    return name;
                }
                break;
            default: return null;
        }
        return null;
    }

    /**
     * 정책 검증할 필드 attribute name(dstPort : port 일경우)
     * @param name 정책 속성필드 이름
     * @param value 값
     * @return  정책 검증할 필드 attribute name(dstPort : port 일경우)
     */
    private String validateCheckPort(String name, Object value) {
        // A missing port counts as an error and returns the field name.
        if (value == null) {
            return name;
        }
        // Each part is trimmed before checking; e.g. "80, 443" checks "80" and "443", and the
        // first bad part returns name.
        String[] ports  = value.toString().split(",");
        for (int i = 0; i < ports.length; i++) {
            if (!portValidator.validate(ports[i].trim())) {
                return name;
            }
        }
        return null;
    }

    /**
     * 정책 검증할 필드 attribute name(service addresses)
     * @param name 정책 속성필드 이름
     * @param value 값
     * @return 정책 검증할 필드 attribute name(dstAddr : address 일경우)
     */
    private String validateCheckAddress(String name, Object value) {
        // Every part is checked only as an IP address, whatever the address type, and parts are
        // not trimmed.
        String[] ips  = value.toString().split(",");
        for (int i = 0; i < ips.length; i++) {
            if (!ipAddressValidator.validate(ips[i])) {
                return name;
            }
            if (ips[i].matches("(.*),(.*)")) {
                return name;
            }
        }
        return null;
    }


    @Override
    public boolean validate(String value) {
        // Delegates to the full validate(RuleInfoVo) on a RuleInfoVo built from the string.
        return validate(new RuleInfoVo(value));
    }

    /**
     * @param headerMap 헤더map
     * @param errorObj 에러 Object
     * @param map validate 체크할 정책
     */
    public void getValidationRuleErrorAttrName(Map<String, String> headerMap, JSONObject errorObj, Map<String, Object> map) {
        // For each failing key the offending value is stored in errorObj. The JSON key is the map
        // key itself when headerMap is empty, and otherwise headerMap's entry for that key.
        for (String key : map.keySet()) {
            if (validateCheck(key, map.get(key)) != null) {
                if (headerMap.isEmpty()) {
                    errorObj.element(key, map.get(key));
                    continue;
                }
                errorObj.element(headerMap.get(key), map.get(key));
            }
        }
        // map must hold non-null srcAddrType and dstAddrType, or toString throws. Address errors
        // are discarded under the key they were stored with.
        if (!map.get("srcAddrType").toString().equals(RuleAddressTypes.V4.getCodeName())) {
            errorObj.discard(headerMap.isEmpty() ? "srcAddr" : headerMap.get("srcAddr"));
        }
        if (!map.get("dstAddrType").toString().equals(RuleAddressTypes.V4.getCodeName())) {
            errorObj.discard(headerMap.isEmpty() ? "dstAddr" : headerMap.get("dstAddr"));
        }
    }

    /**
     * validate에서 error 대상만 받아서, 검증한다.
     * @param checkValue 체크할 값
     * @param map [key, Object] RuleInfoVo 전용 맵
     * @return 체크값이 추가된 체크 스트림값
     */
    public String getValidateError(String checkValue, Map<String, Object> map) {
        // Appends "key," for each failing key in the map's iteration order onto the caller's
        // checkValue; e.g. "" with a bad status and a bad srcAddr gives "status,srcAddr,".
        for (String key : map.keySet()) {
            String checkValueTemp = validateCheck(key, map.get(key));
            if (checkValueTemp != null) {
                checkValue += checkValueTemp + ",";
            }
        }
        // Unlike getValidationRuleErrorAttrName, a missing type key leaves its address error in
        // place. With srcAddrType not V4, "status,srcAddr," becomes "status,".
        if (map.containsKey("srcAddrType")
                && !map.get("srcAddrType").toString().equals(RuleAddressTypes.V4.getCodeName())) {
            checkValue = checkValue.replaceAll("srcAddr,", "");
        }
        if (map.containsKey("dstAddrType")
                && !map.get("dstAddrType").toString().equals(RuleAddressTypes.V4.getCodeName())) {
            checkValue = checkValue.replace("dstAddr,", "");
        }
        return checkValue;
    }

}
