/*
 * Plain stand-in for the WeChat SDK (not rebuilt here): there is no WeChat app on this device, so
 * sign-in, share and pay requests are never sent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * 与微信通信的接口
 */
public interface IWXAPI {

    /**
     * 向微信注册 appId
     */
    boolean registerApp(String appId);

    /**
     * 微信是否已安装
     */
    boolean isWXAppInstalled();

    /**
     * 发送请求到微信(登录、分享、支付),返回是否已发出
     */
    boolean sendReq(BaseReq req);

    /**
     * 处理微信回调到 WXEntryActivity / WXPayEntryActivity 的 Intent,返回是否处理了
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
