/*
 * Masks phone numbers and e-mail addresses with '*', keeping a leading part and any character
 * regCheck treats as a separator. Null or empty input is returned unchanged.
 */
package com.lansabex.wallbrain.utils;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 일부 값들을 마스킹 처리하는 유틸
 */

public class MaskingUtils {

	// 마스킹 시작 위치를 계산할 때 나누는 값
	private static int DEFAULT_NON_MASKING_LEN = 3;

	private static String star = "*";

	/**
	 * 전화번호 마스킹 처리
	 */

	public static String maskedPhone(String phone) {

		if (!StringUtils.isEmpty(phone)) {
			StringBuilder sb = new StringBuilder(phone.length());

			String[] sp = phone.split("\\)");
			int index = phone.indexOf("-");
			int indexLast = phone.lastIndexOf(")");

			for (int i = 0; i < phone.length(); i++) {

				// With a '-' and at most one ')', masking starts at the first '-': "010-1234-5678"
				// gives "010-****-****". Otherwise it starts at length/3, or past the last ')' at
				// indexLast + (length - indexLast)/3.
				if (index != -1 && sp.length <= 2 ) {
					if (index <= i && !regCheck(phone.charAt(i))) {
						sb.append(star);
					} else {
						sb.append(phone.charAt(i));
					}
				} else {

					if (indexLast == -1) {
						if ((phone.length() / DEFAULT_NON_MASKING_LEN) <= i && !regCheck(phone.charAt(i))) {
							sb.append(star);
						} else {
							sb.append(phone.charAt(i));
						}
					} else {
						if (indexLast < i && !regCheck(phone.charAt(i))
								&& (indexLast + (phone.length() - indexLast) / DEFAULT_NON_MASKING_LEN) <= i) {
							sb.append(star);
						} else {
							sb.append(phone.charAt(i));
						}
					}
				}
			}

			return sb.toString();
		}
		return phone;
	}

	/**
	 * 이메일 마스킹 처리
	 */

	public static String maskedEmail(final String email) {

		if (!StringUtils.isEmpty(email)) {
			int index = email.indexOf("@");
			StringBuilder sb = new StringBuilder(email.length());

			for (int i = 0; i < email.length(); i++) {
				if ((index / DEFAULT_NON_MASKING_LEN) <= i && email.charAt(i) != '@' && (index >= i || !regCheck(email.charAt(i)))) {
					sb.append(star);
				} else {
					sb.append(email.charAt(i));
				}
			}

			return sb.toString();
		}
		return email;
	}
	
	private static boolean regCheck(char value) {

		String str = String.valueOf(value);
		// True for '@', '.', '-' or whitespace.
		String regex = "^[@.-]|\\s*$";

		Pattern p1 = Pattern.compile(regex);

		if (p1.matcher(str).matches()) {
			return true;
		} else {
			return false;
		}
	}
}
