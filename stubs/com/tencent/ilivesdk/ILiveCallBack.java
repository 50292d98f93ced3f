/*
 * Plain stand-in for the Tencent ILiveSDK (live video, not rebuilt here): result callback of the
 * live calls.
 */
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    /**
     * @param module  出错的模块
     * @param errCode 错误码
     * @param errMsg  错误描述
     */
    void onError(String module, int errCode, String errMsg);
}
