/*
 * Plain stand-in for the Tencent ILiveSDK (live video, not rebuilt here): logging in needs the live
 * service, so iLiveLogin answers onError "直播服务不可用"; logging out is local and succeeds.
 */
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

public class ILiveLoginManager {
    private static final ILiveLoginManager instance = new ILiveLoginManager();

    public static ILiveLoginManager getInstance() {
        return instance;
    }

    private ILiveLoginManager() {
    }

    public void iLiveLogin(String id, String sig, ILiveCallBack callBack) {
        ILiveSDK.notifyUnavailable("ILiveSDK", callBack);
    }

    @SuppressWarnings("unchecked")
    public void iLiveLogout(ILiveCallBack callBack) {
        // 从未登录到直播服务,本地没有要退出的登录状态
        ILiveSDK.notifySuccess(callBack, 0);
    }
}
