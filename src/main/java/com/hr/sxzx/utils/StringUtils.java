/*
 * Null-tolerant helpers for strings, Intent extras and styled text. The string and extra readers
 * return "" or 0 instead of null or missing values. The Spannable builders wrap the text and apply
 * colour, bold or size spans over ranges given by the caller, and return an empty SpannableString
 * for null or empty input. The substring helpers cut around the first occurrence of a marker and
 * return "" when it is absent.
 */
package com.hr.sxzx.utils;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class StringUtils {

    /**
     * Maps null to "", so callers can concatenate or compare without null checks; any other string
     * comes back as it is.
     */
    public static String checkString(String string) {
        if (string == null || "".equals(string))
            return "";
        return string;
    }

    public static String checkStringObject(Object mObject) {
        // A null object gives ""; otherwise its toString() is returned, and a toString() that
        // returns null is also mapped to "".
        if (mObject == null)
            return "";
        String string = mObject.toString();
        if (string == null)
            return "";
        return string;
    }

    public static int getIntentInt(Intent intent, String extra) {
        int value = 0;
        // A missing extra yields 0.
        if (intent.hasExtra(extra)) {
            // some callers put the number as a String (e.g. stageId from MyReleaseJoinYZActivity)
            Object object = intent.getExtras().get(extra);
            if (object instanceof String) {
                // Text such as "42" parses to 42, while text such as "4.2" or "abc" throws and
                // falls back to 0.
                try {
                    value = Integer.parseInt((String) object);
                } catch (NumberFormatException e) {
                    value = 0;
                }
            } else {
                // Any value that is not a String goes through getIntExtra, which returns the
                // default 0 when the stored value is not an int.
                value = intent.getIntExtra(extra, 0);
            }
        }
        return value;
    }

    public static double getIntentDouble(Intent intent, String extra) {
        // Stays 0 when the extra is missing; getDoubleExtra also returns 0 when the stored value
        // is not a double.
        double value = 0;
        if (intent.hasExtra(extra))
            value = intent.getDoubleExtra(extra, 0);
        return value;
    }

    public static String getIntentString(Intent intent, String extra) {
        String value = "";
        // Only a present extra is read, and a present extra whose value is null is mapped back to
        // "", so the method never returns null.
        if (intent.hasExtra(extra)) {
            value = intent.getStringExtra(extra);
            if (value == null || "".equals(value)) {
                value = "";
            }
        }
        return value;
    }

    /**
     * double数字(保留两位小数)
     */
    public static String doubleKeep2d(double d) {
        // Rounds to two decimals using the default locale, so 3.14159 becomes "3.14" and 2 becomes
        // "2.00"; some locales write a comma as the separator.
        return String.format("%.2f", d);

    }

    /**
     * @param string //需要改变颜色的完整字符串
     * @param start  // 开始的位置 不能超过完整字符串长度
     * @param end    // 结束的位置 不能超过完整字符串长度
     * @param color  // 需要修改的颜色 Color.XXX / type:int
     * @Description： 把字符串区间的颜色变为指定颜色（包括start但是不包括end）
     */
    public static SpannableString getColorString(String string, int start, int end, int color) {
        SpannableString mSpannableString;
        // Null or empty text skips styling and returns an empty SpannableString. Otherwise start
        // and end go straight to setSpan, which throws IndexOutOfBoundsException if they fall
        // outside the text or end is before start. For example, "price 99" with start 6 and end 8
        // colours "99".
        if (string != null && !"".equals(string)) {
            mSpannableString = new SpannableString(string);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            /**
             *  第一个参数表示设置给字符串的样式
             *  第二个参数表示开始位置
             *  第三个参数表示结束位置
             *  最后一个参数表示:
             *     Spanned.SPAN_EXCLUSIVE_EXCLUSIVE         （前后都不包括） ---a---xxx---b---
             *     Spanned.SPAN_EXCLUSIVE_INCLUSIVE         （前不包括，后包括）---a---xxx---ab---
             *     Spanned.SPAN_INCLUSIVE_EXCLUSIVE         （前包括，后不包括）---aa---xxx---b---
             *     Spanned.SPAN_INCLUSIVE_INCLUSIVE         （前后都包括）---aa---xxx---ab---
             *
             */
            mSpannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mSpannableString = new SpannableString("");
        }
        return mSpannableString;
    }

    /**
     * 匹配关键字
     *
     * @param matcherText 原字符串
     * @param keyWords    匹配的关键字
     * @param color       颜色
     */
    public static SpannableString getMatchText(String matcherText, String keyWords, int color) {
        SpannableString spannableString;
        // Only the first occurrence is coloured: for "abcabc" and "bc", start is 1 and end is 3,
        // so the second "bc" stays plain.
        if (matcherText != null && !"".equals(matcherText)) {
            spannableString = new SpannableString(matcherText);
            // A null or empty keyword returns the text unstyled before indexOf is reached.
            if (TextUtils.isEmpty(matcherText) || TextUtils.isEmpty(keyWords))
                return spannableString;
            int start = matcherText.indexOf(keyWords);
            int end = start + keyWords.length();
            // indexOf returns -1 when the keyword is absent, so the span is added only for a real
            // match.
            if (start >= 0 && end <= matcherText.length()) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            spannableString = new SpannableString("");
        }
        return spannableString;
    }

    /**
     * Applies a foreground colour span exactly like getColorString; no bold style is set.
     */
    public static SpannableString getBoldText2(String string, int start, int end, int color) {
        SpannableString mSpannableString;
        if (string != null && !"".equals(string)) {
            mSpannableString = new SpannableString(string);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            /**
             *  第一个参数表示设置给字符串的样式
             *  第二个参数表示开始位置
             *  第三个参数表示结束位置
             *  最后一个参数表示:
             *     Spanned.SPAN_EXCLUSIVE_EXCLUSIVE         （前后都不包括） ---a---xxx---b---
             *     Spanned.SPAN_EXCLUSIVE_INCLUSIVE         （前不包括，后包括）---a---xxx---ab---
             *     Spanned.SPAN_INCLUSIVE_EXCLUSIVE         （前包括，后不包括）---aa---xxx---b---
             *     Spanned.SPAN_INCLUSIVE_INCLUSIVE         （前后都包括）---aa---xxx---ab---
             *
             */
            mSpannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mSpannableString = new SpannableString("");
        }
        return mSpannableString;
    }

    public static SpannableString getBoldText(String string, int start, int end) {
        SpannableString mSpannableString;
        if (string != null && !"".equals(string)) {
            mSpannableString = new SpannableString(string);
            // The StyleSpan with Typeface.BOLD renders the range bold on top of whatever typeface
            // the view uses.
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            /**
             *  第一个参数表示设置给字符串的样式
             *  第二个参数表示开始位置
             *  第三个参数表示结束位置
             *  最后一个参数表示:
             *     Spanned.SPAN_EXCLUSIVE_EXCLUSIVE         （前后都不包括） ---a---xxx---b---
             *     Spanned.SPAN_EXCLUSIVE_INCLUSIVE         （前不包括，后包括）---a---xxx---ab---
             *     Spanned.SPAN_INCLUSIVE_EXCLUSIVE         （前包括，后不包括）---aa---xxx---b---
             *     Spanned.SPAN_INCLUSIVE_INCLUSIVE         （前后都包括）---aa---xxx---ab---
             *
             */
            mSpannableString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mSpannableString = new SpannableString("");
        }
        return mSpannableString;
    }

    /**
     * The colour and size ranges are independent and may overlap or differ, but both must lie
     * within the text or setSpan throws.
     */
    public static SpannableString getColorSizeText(String stringText, int colorStartLoc, int colorEndLoc, int sizeStartLoc, int sizeEndLoc, int color, int size) {
        SpannableString mSpannableString;
        if (stringText != null && !"".equals(stringText)) {
            mSpannableString = new SpannableString(stringText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            /**
             *  第一个参数表示设置给字符串的样式
             *  第二个参数表示开始位置
             *  第三个参数表示结束位置
             *  最后一个参数表示:
             *     Spanned.SPAN_EXCLUSIVE_EXCLUSIVE         （前后都不包括） ---a---xxx---b---
             *     Spanned.SPAN_EXCLUSIVE_INCLUSIVE         （前不包括，后包括）---a---xxx---ab---
             *     Spanned.SPAN_INCLUSIVE_EXCLUSIVE         （前包括，后不包括）---aa---xxx---b---
             *     Spanned.SPAN_INCLUSIVE_INCLUSIVE         （前后都包括）---aa---xxx---ab---
             *
             */
            mSpannableString.setSpan(colorSpan, colorStartLoc, colorEndLoc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes size a dip value, so the text scales with screen density instead
            // of using raw pixels.
            AbsoluteSizeSpan absoluteSpan = new AbsoluteSizeSpan(size, true);
            /**
             *  第一个参数表示设置给字符串的样式
             *  第二个参数表示开始位置
             *  第三个参数表示结束位置
             *  最后一个参数表示:
             *     Spanned.SPAN_EXCLUSIVE_EXCLUSIVE         （前后都不包括） ---a---xxx---b---
             *     Spanned.SPAN_EXCLUSIVE_INCLUSIVE         （前不包括，后包括）---a---xxx---ab---
             *     Spanned.SPAN_INCLUSIVE_EXCLUSIVE         （前包括，后不包括）---aa---xxx---b---
             *     Spanned.SPAN_INCLUSIVE_INCLUSIVE         （前后都包括）---aa---xxx---ab---
             *
             */
            mSpannableString.setSpan(absoluteSpan, sizeStartLoc, sizeEndLoc, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            mSpannableString = new SpannableString("");
        }
        return mSpannableString;
    }

    /**
     * @param allStr 全部字符串
     * @param begin  需要截取字符串的开始
     * @param end    需要截取字符串的结束
     * @Description: 截取两个字符串中间 不包括两端
     */
    public static String getSubstring(String allStr, String begin, String end) {
        String resultStr = "";
        // allStr, begin and end must be non-null, because contains is called before the isEmpty
        // checks; empty markers return "".
        if (allStr.contains(begin) && allStr.contains(end)
                && (!TextUtils.isEmpty(begin)) && (!TextUtils.isEmpty(end))) {
            // Example: allStr "id=7;name=x", begin "id=" and end ";" give beginIndex 3 and
            // endIndex 4, so the result is "7".
            int beginIndex = allStr.indexOf(begin);
            beginIndex = beginIndex + begin.length();
            // The end marker is searched only after the begin marker, so an end that occurs
            // earlier is ignored; if none follows, the result stays "".
            int endIndex = allStr.indexOf(end, beginIndex);
            if (endIndex >= 0)
                resultStr = allStr.substring(beginIndex, endIndex);
        }
        return resultStr;
    }

    /**
     * @param startIndex 指定字符串，截取其后面的部分
     * @return 返回截取到的old字符串
     */
    public static String getIndexToEndString(String old, String startIndex) {
        String result = "";
        // Cuts after the first occurrence of the marker: "key:value" with ":" gives "value". An
        // absent or empty marker gives "", and so does a marker at the very end.
        if (!TextUtils.isEmpty(startIndex) && old.contains(startIndex)) {
            int end = old.indexOf(startIndex);
            result = old.substring(end + startIndex.length(), old.length());//startIndex字符串切割
        }
        return result;
    }

    /**
     * @param startIndex 指定字符串截取结束的位置
     * @return 返回截取到的old字符串
     */
    public static String getStartToIndexString(String old, String startIndex) {
        String result = "";
        // Returns the text before the first occurrence of the marker: "key:value" with ":" gives
        // "key", and an absent or empty marker gives "".
        if (!TextUtils.isEmpty(startIndex) && old.contains(startIndex)) {
            int end = old.indexOf(startIndex);
            result = old.substring(0, end);
        }
        return result;
    }
}
