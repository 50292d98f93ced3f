/*
 * Sends HTTP requests through OkGo wrapped as RxJava observables, and delivers the raw string body
 * to a callback on the Android main thread. Each public method first checks that params and the
 * callback are non-null. All but specificRequestGet then add shared fields to params and put a
 * base server address in front of url. Each method subscribes and hands the resulting Subscription
 * to the calling activity. On every success path the body is first scanned for a token-expiry
 * code, and on a match the user is sent to login instead of the callback receiving the body. One
 * overload drives SxResponseHandler with before and after hooks; the others report through
 * IResponse.
 */
package cn.lanvetix.engine.http;

import android.text.TextUtils;
import android.util.Log;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.utils.DeviceInfoUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.socks.library.KLog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class HttpUtils {

    /**
     * Shared instance that addCommonParams reads the token from on every request; pastDueToken
     * creates its own instance instead of using this one.
     */
    private static SaveUserLogin saveUserLogin = new SaveUserLogin();

    /**
     * POST提交方法
     *
     * @param url
     * @param params
     * @param activity
     * @param responseCallback
     */
    public static void requestPost(String url, HttpParams params, final BaseActivity activity, final SxResponseHandler responseCallback) {
        // With a null callback or null params nothing is sent and no callback fires; the only
        // effect is an error log.
        if (responseCallback != null && params != null) {
            // Mutates the caller's params in place, so after this call the same object also
            // carries token, imei, version, versionCode and client.
            addCommonParams(params);
            LogUtils.d("接口地址：" + HttpUrl.getServerUrl() + url);
            // The address is the base URL and url joined by plain string concatenation, so url
            // must be only the path part that follows the base. StringConvert yields the body as a
            // String, and RxAdapter turns the call into an Observable.
            Subscription subscription = ((PostRequest) OkGo.post(HttpUrl.getServerUrl() + url)
                    .params(params))
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs when the Observable is subscribed, so the handler's sxBefor
                            // hook fires before any result or error arrives.
                            responseCallback.onBeforRequest();
                        }
                    })
                    //切换到主线程
                    .observeOn(AndroidSchedulers.mainThread())
                    //定义Action1回调来处理事件
                    .subscribe(
                            new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    // On token expiry the handler gets neither onSuccess nor
                                    // onAfterRequest, so on this path onBeforRequest is never
                                    // matched by an after call.
                                    if (isTokenPastDue(s)) {
                                        pastDueToken(activity);
                                    } else {
                                        // onSuccess parses the body and may itself route to onFail
                                        // on bad JSON or an unexpected code; onAfterRequest runs
                                        // once it returns.
                                        responseCallback.onSuccess(s);
                                        responseCallback.onAfterRequest();
                                    }
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    LogUtils.e(throwable.getMessage(), throwable);
                                    // Network or conversion errors pass the throwable's toString,
                                    // which is its class name plus message, to onFail, and then
                                    // close with onAfterRequest.
                                    responseCallback.onFail(throwable.toString());
                                    responseCallback.onAfterRequest();
                                }
                            });

            // activity must be non-null, since the Subscription is handed to it; holding the
            // Subscription is what allows the request to be unsubscribed later.
            activity.addSubscribe(subscription);
        } else {
            LogUtils.e("params and IResponse can not null");
        }
    }

    /**
     * POST提交方法
     *
     * @param url
     * @param params
     * @param activity
     * @param iResponse
     */
    public static void requestPost(String url, HttpParams params, final BaseActivity activity, final IResponse iResponse) {
        // Same common params and base address as the overload above, but without before and after
        // hooks, and the body is passed on unparsed.
        if (iResponse != null && params != null) {
            addCommonParams(params);
            LogUtils.d("老接口地址：" + HttpUrl.getServerUrl() + url);
            Log.d("lyz", "老接口地址：" + HttpUrl.getServerUrl() + url);
            Subscription subscription = ((PostRequest) OkGo.post(HttpUrl.getServerUrl() + url)
                    .params(params))
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                        }
                    })
                    //切换到主线程
                    .observeOn(AndroidSchedulers.mainThread())
                    //定义Action1回调来处理事件
                    .subscribe(
                            new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    // Exceptions thrown while handling the body, including any
                                    // from iResponse.onSuccess, are caught and only logged, so
                                    // they never reach onFail.
                                    try {
                                        LogUtils.d("response = " + s);
                                        if (isTokenPastDue(s)) {
                                            pastDueToken(activity);
                                        } else {
                                            iResponse.onSuccess(s);
                                        }
                                    } catch (Exception ep) {
                                        LogUtils.e(ep.getMessage(), ep);
                                    }
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // msg is the throwable's getMessage, which is null for
                                    // exceptions created without a message.
                                    iResponse.onFail(throwable, throwable.getMessage());
                                    LogUtils.e(throwable.getMessage(), throwable);
                                }
                            });

            activity.addSubscribe(subscription);
        } else {
            LogUtils.e("params and IResponse can not null");
        }
    }

    /**
     * 有具体接口地址的get请求
     *
     * @param url
     * @param params
     * @param activity
     * @param iResponse
     */
    public static void specificRequestGet(String url, HttpParams params, final BaseActivity activity, final IResponse iResponse) {
        // url is used as a complete address: no base prefix and no addCommonParams, so token, imei
        // and version fields are sent only if the caller put them into params.
        if (iResponse != null && params != null) {
            LogUtils.d("接口地址：" + url + " params: " + params);
            Subscription subscription = ((GetRequest) OkGo.get(url)
                    .params(params))
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                        }
                    })
                    //切换到主线程
                    .observeOn(AndroidSchedulers.mainThread())
                    //定义Action1回调来处理事件
                    .subscribe(
                            new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    // The token-expiry check still applies here, even though no
                                    // token was added to this request.
                                    try {
                                        LogUtils.d("response = " + s);
                                        if (isTokenPastDue(s)) {
                                            pastDueToken(activity);
                                        } else {
                                            iResponse.onSuccess(s);
                                        }
                                    } catch (Exception ep) {
                                        LogUtils.e(ep.getMessage(), ep);
                                    }
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    iResponse.onFail(throwable, throwable.getMessage());
                                    LogUtils.e(throwable.getMessage(), throwable);
                                }
                            });

            activity.addSubscribe(subscription);
        } else {
            LogUtils.e("params and IResponse can not null");
        }
    }

    /**
     * GET请求提交方法
     *
     * @param url
     * @param params
     * @param activity
     * @param iResponse
     */
    public static void requestGet(String url, HttpParams params, final BaseActivity activity, final IResponse iResponse) {
        if (iResponse != null && params != null) {
            // Same flow as the IResponse POST, but as a GET, so OkGo puts the params, common
            // fields included, into the URL query string.
            addCommonParams(params);
            LogUtils.d("接口地址：" + HttpUrl.getServerUrl() + url);
            Subscription subscription = ((GetRequest) OkGo.get(HttpUrl.getServerUrl() + url)
                    .params(params))
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                        }
                    })
                    //切换到主线程
                    .observeOn(AndroidSchedulers.mainThread())
                    //定义Action1回调来处理事件
                    .subscribe(
                            new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    try {
                                        LogUtils.d("response = " + s);
                                        if (isTokenPastDue(s)) {
                                            pastDueToken(activity);
                                        } else {
                                            iResponse.onSuccess(s);
                                        }
                                    } catch (Exception ep) {
                                        LogUtils.e(ep.getMessage(), ep);
                                    }
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    iResponse.onFail(throwable, throwable.getMessage());
                                    LogUtils.e(throwable.getMessage(), throwable);
                                }
                            });

            activity.addSubscribe(subscription);
        } else {
            LogUtils.e("params and IResponse can not null");
        }
    }

    /**
     * POST提交方法
     *
     * @param url
     * @param params
     * @param activity
     * @param iResponse
     */
    public static void requestNewPost(String url, HttpParams params, final BaseActivity activity,
                                      final IResponse iResponse) {
        if (iResponse != null && params != null) {
            addCommonParams(params);
            // Same flow as the IResponse requestPost, but against getNewServerUrl, the second base
            // address, and errors are logged through KLog.
            LogUtils.d("新接口地址：" + HttpUrl.getNewServerUrl() + url);
            Log.d("lyz", "新接口地址：" + HttpUrl.getNewServerUrl() + url);
            Subscription subscription = ((PostRequest) OkGo.post(HttpUrl.getNewServerUrl() + url).params(params))
                    .getCall(StringConvert.create(), RxAdapter.<String>create()).doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            try {
                                LogUtils.d("response = " + s);
                                if (isTokenPastDue(s)) {
                                    pastDueToken(activity);
                                } else {
                                    iResponse.onSuccess(s);
                                }
                            } catch (Exception ep) {
                                LogUtils.e(ep.getMessage(), ep);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            iResponse.onFail(throwable, throwable.getMessage());
                            KLog.e(throwable.getMessage(), throwable);
                        }
                    });

            activity.addSubscribe(subscription);
        } else {
            LogUtils.e("params and IResponse can not null");
        }
    }

    /**
     * 判断是否token过期了
     *
     * @param reponse
     * @return
     */
    private static boolean isTokenPastDue(String reponse) {
        // This is a plain substring test on the raw body, not a JSON parse. For example,
        // {"code":999,"msg":"x"} returns true, while {"code": 999} with a space or {"code":"999"}
        // with quotes returns false. A null or empty body also returns false.
        return !TextUtils.isEmpty(reponse) && reponse
                .contains("\"code\":999");
    }

    /**
     * token过期处理方法
     *
     * @param activity
     */
    private static void pastDueToken(final BaseActivity activity) {
        // gotoLogin receives the activity that issued the request; the original callback is not
        // told that the request ended.
        SaveUserLogin saveUserLogin = new SaveUserLogin();
        saveUserLogin.gotoLogin(activity);
    }

    /**
     * 添加token和imei信息
     *
     * @param params
     */
    private static void addCommonParams(HttpParams params) {
        // version and versionCode both carry getAppVersionCode(), and client is always the literal
        // android.
        params.put("token", saveUserLogin.getToken());
        params.put("imei", DeviceInfoUtils.getInstance().getImei());
        params.put("version", DeviceInfoUtils.getInstance().getAppVersionCode());
        params.put("versionCode", DeviceInfoUtils.getInstance().getAppVersionCode());
        params.put("client", "android");
    }
}
