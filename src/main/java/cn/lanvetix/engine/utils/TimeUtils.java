/*
 * Formats and parses date-time strings in the fixed pattern yyyy-MM-dd HH:mm:ss, using the default
 * locale and time zone.
 */
package cn.lanvetix.engine.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类，默认格式 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间字符串转毫秒时间戳，解析失败返回-1
     */
    public static long string2Milliseconds(String time) {
        try {
            // A new SimpleDateFormat is built on each call because the class is not thread-safe.
            // Parsing is lenient by default, so out-of-range fields roll over instead of failing.
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            LogUtils.e(e.getMessage(), e);
        }
        return -1;
    }

    /**
     * 当前时间字符串
     */
    public static String getCurTimeString() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date());
    }
}
