/*
 * Static helper that formats a count of seconds as a clock string.
 */
package cn.lanvetix.alivcplay.utils;

import java.util.Locale;

public class PlayerUtil {

    /**
     * 秒数转为 mm:ss，超过一小时为 hh:mm:ss
     */
    public static String generateTime(int totalSeconds) {
        // Negative input is treated as 0, giving "00:00".
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // For example, 3725 gives 1h 2m 5s, so "01:02:05", while 125 gives "02:05". Locale.US
        // keeps the digits ASCII.
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
