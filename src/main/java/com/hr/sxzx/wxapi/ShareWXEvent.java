/*
 * Carries a WeChat share result code from WXEntryActivity to EventBus subscribers.
 */
package com.hr.sxzx.wxapi;

/**
 * 微信分享结果
 */
public class ShareWXEvent {

    private int errCode;//0成功 -2取消

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
