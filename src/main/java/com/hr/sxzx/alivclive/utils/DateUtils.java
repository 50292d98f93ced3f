/*
 * Converts a date-time string in a Chinese year-month-day pattern into a Unix timestamp in
 * seconds, reading it at a fixed UTC+8 offset.
 */
package com.hr.sxzx.alivclive.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * "2018年10月10日00:00:00" 转成秒级时间戳(推流鉴权用)
     *
     * @return 格式不对返回null
     */
    public static String getTimeToStamp(String time) {
        // A new formatter is built on each call, so concurrent callers share no SimpleDateFormat
        // state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));//北京时间
        try {
            Date date = format.parse(time);
            // Milliseconds are divided by 1000 with truncation, so for example 1500 ms becomes 1
            // second.
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
