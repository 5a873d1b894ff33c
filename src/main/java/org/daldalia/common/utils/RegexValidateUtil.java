/*
 * Checks that text is a mainland mobile number; null gives false rather than an exception.
 */
package org.daldalia.common.utils;

import java.util.regex.Pattern;

/**
 * 说明：格式校验
 */
public class RegexValidateUtil {
    private static final Pattern CELLPHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号：11 位，以 13–19 开头
     */
    public static boolean checkCellphone(String phone) {
        return phone != null && CELLPHONE.matcher(phone).matches();
    }
}
