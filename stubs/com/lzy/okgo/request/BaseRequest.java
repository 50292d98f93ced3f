/*
 * Small working replacement for OkGo (not served by any registry): url + params of a request,
 * turned into an rx Observable by getCall.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Request;
import rx.Observable;

public abstract class BaseRequest<T, R extends BaseRequest> {

    protected final String url;
    protected HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            this.params = params;
        }
        return (R) this;
    }

    /** 按当前的url和参数生成OkHttp请求 */
    public abstract Request generateRequest();

    public Observable<T> getCall(Converter<T> converter, CallAdapter<T> adapter) {
        return adapter.adapt(new Call<T>(this, converter));
    }
}
