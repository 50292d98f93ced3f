/*
 * Sends a form POST through OkGo as an RxJava observable and hands the string body to an IResponse
 * on the Android main thread. The subscription is registered with the given activity through
 * addSubscribe, so the caller supplies both the activity and the callback.
 */
package com.hr.sxzx.wxapi;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class SpecialHttpUtils {
    public static void requestPost(String url, HttpParams params, final BaseActivity activity,
                                   final IResponse iResponse) {
        LogUtils.d("special url = " + url);
        Subscription subscription = ((PostRequest) OkGo.post(url).params(params))
                .getCall(StringConvert.create(), RxAdapter.create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Exceptions thrown by onSuccess are caught and logged here, so they never
                        // reach onFail.
                        try {
                            LogUtils.d("special response = " + result);
                            iResponse.onSuccess(result);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage(), e);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request or conversion errors go to onFail together with the throwable's
                        // message, which may be null.
                        iResponse.onFail(throwable, throwable.getMessage());
                        LogUtils.e(throwable.getMessage(), throwable);
                    }
                });
        activity.addSubscribe(subscription);
    }
}
