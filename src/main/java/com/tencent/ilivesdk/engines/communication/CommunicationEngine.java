/*
 * Contract for initializing the engine, checking its state, querying login state per identifier,
 * and sending video protocol requests.
 */
package com.tencent.ilivesdk.engines.communication;

import android.content.Context;

import com.tencent.ilivesdk.ILiveCallBack;

/**
 * Communication 引擎
 */
public interface CommunicationEngine {

    /**
     * 初始化
     */
    void init(Context context);
    /**
     * 是否已初始化
     */
    boolean isInit();

    /**
     * Sends serialized request bytes; the reply comes back as bytes through the callback.
     */
    void videoProtoRequest(byte[] serialzeData,
                         ILiveCallBack<byte[]> callback);


    boolean isLogin(String identify);

    /**
     * 获取当前登录账号的UIN
     */
    long getLoginUin(String identify);

}
