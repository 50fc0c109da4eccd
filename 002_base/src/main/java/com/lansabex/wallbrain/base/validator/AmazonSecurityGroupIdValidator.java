/*
 * Accepts only "sg-" followed by one or more lowercase letters or digits, matched over the whole
 * string; e.g. "sg-0abc12" passes, while "sg-ABC", "sg-" and null fail.
 */
package com.lansabex.wallbrain.base.validator;

import java.util.regex.Pattern;

/**
 * Amazon VPC Security group ID 와 일치하는 문자열이 없으면 실패한다.
 */
public class AmazonSecurityGroupIdValidator implements IValidator {

    private static final String AWS_SECURITY_GROUP_ID_REGEX = "^sg-[a-z0-9]+$"; // 소문자,숫자만 가능
    private static final Pattern AWS_SECURITY_GROUP_ID_PATTERN = Pattern.compile(AWS_SECURITY_GROUP_ID_REGEX);


    @Override
    public boolean validate(String sgId) {
        if (sgId == null) {
            return false;
        }

        if (AWS_SECURITY_GROUP_ID_PATTERN.matcher(sgId).matches()) {
            return true;
        }
        return false;
    }

}
