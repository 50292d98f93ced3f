/*
 * Plain stand-in for the Tencent ILiveSDK (live video, not rebuilt here): the communication engine
 * over the IM SDK. init is local; there is no IM service, so nobody is ever logged in and a video
 * protocol request answers "直播服务不可用".
 */
package com.tencent.ilivesdk.engines.communication;

import android.content.Context;

import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

public class TIMCommunicationEngine implements CommunicationEngine {
    private boolean isInit = false;

    @Override
    public void init(Context context) {
        TIMManager.getInstance().init(context);
        isInit = true;
    }

    @Override
    public boolean isInit() {
        return isInit;
    }

    @Override
    public void videoProtoRequest(byte[] serialzeData, ILiveCallBack<byte[]> callback) {
        ILiveSDK.notifyUnavailable("TIM", callback);
    }

    @Override
    public boolean isLogin(String identify) {
        return false;
    }

    @Override
    public long getLoginUin(String identify) {
        return 0;
    }
}
