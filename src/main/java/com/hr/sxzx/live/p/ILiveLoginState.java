/*
 * Callback contract reporting a login attempt as either a success carrying the response string or
 * a failure carrying an error message.
 */
package com.hr.sxzx.live.p;

/**
 * 直播登录状态
 */
public interface ILiveLoginState {

    void onSuccess(String response);

    void onFail(String errMsg);
}
