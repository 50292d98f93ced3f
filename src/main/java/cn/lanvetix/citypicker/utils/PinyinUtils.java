/*
 * Maps a pinyin string to the index header it is listed under: a Latin first letter in upper case,
 * or otherwise one of two fixed labels.
 */
package cn.lanvetix.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * Get the first letter of a pinyin.
     *
     * @param pinyin pinyin.
     * @return 获取首字母
     */
    public static String getFirstLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) return "定位";
        String c = pinyin.substring(0, 1);
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        if (p.matcher(c).matches()) {
            return c.toUpperCase();
        } else {
            // Only the first character is checked, so "1..." gives 热门, while "0...", any other
            // non-letter, and null or empty input all give 定位.
            if ("0".equals(c)) {
                return "定位";
            } else if ("1".equals(c)) {
                return "热门";
            }
            return "定位";
        }
    }
}
