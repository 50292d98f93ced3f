/*
 * Small working replacement for OkGo (not served by any registry): the request parameters,
 * in the order they were put.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {

    /** 参数名 -> 参数值（同名可有多个值） */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /** isReplace 默认为true：同名参数被替换；为false时追加一个值。值为null的参数不提交 */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(entry.getKey()).append('=').append(value);
            }
        }
        return sb.toString();
    }
}
