/*
 * Checks passwords in two stages. The single-argument validate applies the regex, which requires 8
 * to 15 characters, a digit, a letter and one listed symbol. The two-argument form runs that first
 * and then rejects three identical or consecutive characters and passwords containing the id.
 */
package com.lansabex.wallbrain.base.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordValidator implements IValidator {
    public static final String REG_PATTERN =
            "^.*(?=^.{8,15}$)(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[~,!,@,#,$,%,*,(,),=,+,_,.,|,^,&]).*$";
    public static final Pattern PATTERN_EXACT = Pattern.compile(REG_PATTERN);

    public boolean validate(String pwd, String id) {
        if (validate(pwd)) {
            // Each window of three characters at i-2, i-1, i is tested; e.g. "xabc1!zz" fails at
            // i=3, because the codes of a, b, c each rise by one.
            String[] chpwd = pwd.split("");
            for (int i = 2; i < chpwd.length; i++) {
                // 같은 문자 3회 반복 체크 ex. aaa
                if (chpwd[i - 2].equals(chpwd[i - 1]) && chpwd[i - 1].equals(chpwd[i])) {
                    return false;
                }
                // 연속된 알파벳 혹은 숫자체크 ex. abc, 123
                if (Character.codePointAt(pwd, i - 2) + 1 == Character.codePointAt(pwd, i - 1)
                        && Character.codePointAt(pwd, i - 1) + 1 == Character.codePointAt(pwd, i)) {
                    return false;
                }
                // 연속된 알파벳 혹은 숫자체크 ex. zyx, 987
                if (Character.codePointAt(pwd, i - 2) - 1 == Character.codePointAt(pwd, i - 1)
                        && Character.codePointAt(pwd, i - 1) - 1 == Character.codePointAt(pwd, i)) {
                    return false;
                }
            }

            // id must not be null; any occurrence of the whole id inside pwd rejects the password.
            if (id.length() != 0) {
                // id(email)검색
                if (pwd.indexOf(id) != -1) {
                    return false;
                }
            }
            if (id.length() > 0) {
                // When id contains "@@", the text before it is searched for too; e.g. id "ab@@x"
                // rejects any password containing "ab".
                if (id.indexOf("@@") != -1) {
                    if (pwd.indexOf(id.substring(0, id.indexOf("@@"))) != -1) {
                        return false;
                    }
                }

            }
            return true;
        }
        return false;
    }

    @Override
    public boolean validate(String pwd) {
        // A null pwd throws NullPointerException from matcher rather than returning false.
        Matcher matcher = PATTERN_EXACT.matcher(pwd);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }
}
