/*
 * Checks whether a string is an 11-digit mainland mobile number whose second digit is 3 to 9.
 */
package cn.lanvetix.engine.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号工具类
 */
public class PhoneUtils {

    //大陆手机号：1开头的11位数字
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为正确的手机号码
     */
    public static boolean isMobileNO(String mobiles) {
        // Null or empty input returns false before the regex runs; the anchors make the whole
        // string match, so a number starting 12 fails.
        return !TextUtils.isEmpty(mobiles) && MOBILE.matcher(mobiles).matches();
    }
}
