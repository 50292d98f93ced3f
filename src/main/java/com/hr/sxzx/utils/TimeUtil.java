/*
 * Static helpers that parse and format time strings with CHINA-locale SimpleDateFormat, split a
 * time into parts, name a weekday and format a second count as a clock. Each call makes its own
 * formatter, so the methods share no state.
 */
package com.hr.sxzx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * "2017-04-13 18:00:00" 转成 24小时制的 "2017-04-13 18:00"
     */
    public static String formatTimeBy24Hours(String time) {
        if (time == null) {
            return "";
        }
        try {
            // parse(String) stops after the minutes and ignores trailing seconds, which is what
            // drops them from the output.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 把 "2017-04-13 18:00:00" 拆成年、月、日、时、分
     */
    public static TimeBean getTimeBean(String time) {
        TimeBean timeBean = new TimeBean();
        if (time == null) {
            return timeBean;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
            // Putting dashes between every field lets one split give five parts; for example, hour
            // 18 and minute 5 become "18" and "05" in parts[3] and parts[4]. A parse failure
            // leaves the bean as constructed.
            String[] parts = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.CHINA).format(date).split("-");
            timeBean.setYear(parts[0]);
            timeBean.setMonth(parts[1]);
            timeBean.setDay(parts[2]);
            timeBean.setHour(parts[3]);
            timeBean.setMinute(parts[4]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeBean;
    }

    /**
     * 某天是星期几，如 "星期一"
     *
     * @param month 1-12
     */
    public static String getDayOfWeekString(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so a Thursday gives 5 and WEEKS[4].
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Date 转成 "2017-04-13 18:00:00"
     */
    public static String timeToFormmatStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * 秒数转成 "00:01:05"
     */
    public static String updateWallTime(long second) {
        // 3725 seconds gives 1, 2 and 5, printed as "01:02:05"; hours are not wrapped, so 360000
        // gives "100:00:00".
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        long sec = second % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
    }
}
