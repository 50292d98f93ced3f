/*
 * Plain stand-in for the WeChat SDK (not rebuilt here): callback interface of the WeChat entry
 * activities; the stand-in never delivers a request or a response.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    /**
     * 微信发送的请求
     */
    void onReq(BaseReq req);

    /**
     * 微信对本应用请求的响应
     */
    void onResp(BaseResp resp);
}
