/*
 * Plain stand-in for the Tencent ILiveSDK (live video, not rebuilt here): initSdk only sets up the
 * (local) communication engine. The live service cannot be reached from here, so every call that
 * needs it answers its callback with onError(module, ERR_SERVICE_UNAVAILABLE, "直播服务不可用");
 * like the real SDK, callbacks arrive later on the main thread, never inside the call.
 */
package com.tencent.ilivesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.engines.EngineFactory;

public class ILiveSDK {
    /**
     * 直播服务不可用
     */
    public static final int ERR_SERVICE_UNAVAILABLE = -1;
    public static final String MSG_SERVICE_UNAVAILABLE = "直播服务不可用";

    private static final ILiveSDK instance = new ILiveSDK();

    public static ILiveSDK getInstance() {
        return instance;
    }

    private ILiveSDK() {
    }

    public void initSdk(Context context, int appId, int accountType) {
        EngineFactory.provideCommunicationEngine().init(context);
    }

    /**
     * 在主线程回调:直播服务不可用
     */
    public static void notifyUnavailable(final String module, final ILiveCallBack<?> callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(module, ERR_SERVICE_UNAVAILABLE, MSG_SERVICE_UNAVAILABLE);
            }
        });
    }

    /**
     * 在主线程回调成功(只用于不需要直播服务的本地操作,如退出)
     */
    public static <T> void notifySuccess(final ILiveCallBack<T> callBack, final T data) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(data);
            }
        });
    }
}
