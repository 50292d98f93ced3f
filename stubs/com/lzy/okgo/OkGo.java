/*
 * Small working replacement for OkGo (not served by any registry): the entry point that
 * starts a GET or POST request carried out by OkHttp 3.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    /** GET请求，参数拼到url的query上 */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<T>(url);
    }

    /** POST请求，参数以表单提交（有文件时为multipart） */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }
}
