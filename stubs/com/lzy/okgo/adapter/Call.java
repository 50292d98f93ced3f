/*
 * Small working replacement for OkGo (not served by any registry): one prepared request;
 * each execute() builds and runs a fresh OkHttp call and converts its response.
 */
package com.lzy.okgo.adapter;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class Call<T> {

    // 默认的OkHttpClient，代理走系统的ProxySelector
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final BaseRequest<T, ?> request;
    private final Converter<T> converter;
    private volatile okhttp3.Call rawCall;
    private volatile boolean canceled;

    public Call(BaseRequest<T, ?> request, Converter<T> converter) {
        this.request = request;
        this.converter = converter;
    }

    /** 同步执行，非2xx的响应作为异常抛出 */
    public T execute() throws Exception {
        // CLIENT is a plain OkHttpClient with OkHttp's default 10-second timeouts, unlike OkGo,
        // whose shared client defaults to 60 seconds.
        okhttp3.Call call = CLIENT.newCall(request.generateRequest());
        rawCall = call;
        if (canceled) {
            call.cancel();
        }
        Response response = call.execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            return converter.convertResponse(response);
        } finally {
            response.close();
        }
    }

    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    /** 同一请求的新调用（每次订阅一个） */
    @Override
    public Call<T> clone() {
        return new Call<T>(request, converter);
    }
}
