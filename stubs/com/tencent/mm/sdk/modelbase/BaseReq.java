/*
 * Plain stand-in for the WeChat SDK (not rebuilt here): base class of requests to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    /**
     * 请求的唯一标识,响应中原样带回
     */
    public String transaction;
    public String openId;

    /**
     * 请求类型,见 ConstantsAPI.COMMAND_*
     */
    public abstract int getType();
}
