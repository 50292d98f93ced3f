/*
 * Gathers the account and login endpoints in one class. Each method posts the given params to one
 * fixed relative path through HttpUtils.requestPost and passes the activity and the response
 * callback along unchanged. No method keeps state or checks its arguments, so every result arrives
 * only through mIResponse.
 */
package com.hr.sxzx.login.p;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.lzy.okgo.model.HttpParams;

public class PUserLogin {

    public void getOpenCensus(HttpParams params, BaseActivity activity, IResponse mIResponse) {
        HttpUtils.requestPost("account/open/census", params, activity, mIResponse);
    }

    /**
     * Posts to "account/open/binding", which is a different path from the "auth/binding" used by
     * getAuthBinding.
     */
    public void getOpenBinding(HttpParams params, BaseActivity activity, IResponse mIResponse) {
        HttpUtils.requestPost("account/open/binding", params, activity, mIResponse);
    }

    /**
     * The method's name differs from its path: it posts to the socialLogin endpoint.
     */
    public void getWeiXinLogin(HttpParams params, BaseActivity activity, IResponse mIResponse) {
        HttpUtils.requestPost("account/open/socialLogin", params, activity, mIResponse);
    }

    public void getLogin(HttpParams params, BaseActivity activity, IResponse mIResponse) {
        HttpUtils.requestPost("account/open/login", params, activity, mIResponse);
    }

    public void getLogout(HttpParams params, BaseActivity activity, IResponse mIResponse) {
        // Unlike the account calls, this path starts with "open/auth" instead of "account/".
        HttpUtils.requestPost("open/auth/logout", params, activity, mIResponse);
    }

    public void getAccountExists(HttpParams params, BaseActivity activity, IResponse mIResponse) {
        HttpUtils.requestPost("account/isExists", params, activity, mIResponse);
    }

    /**
     * 验证码登录
     */
    public void getSmsLogin(HttpParams params, BaseActivity activity, IResponse mIResponse) {
        // Posts to "sms/login". getSmsCode below uses the separate "sms/oauth" path.
        HttpUtils.requestPost("sms/login", params, activity, mIResponse);
    }

    public void getAuthBinding(HttpParams params, BaseActivity activity, IResponse mIResponse) {
        HttpUtils.requestPost("auth/binding", params, activity, mIResponse);
    }

    public void getAccountInfo(HttpParams params, BaseActivity activity, IResponse mIResponse) {
        HttpUtils.requestPost("account/info", params, activity, mIResponse);
    }

    public void getSmsCode(HttpParams params, BaseActivity activity, IResponse mIResponse) {
        // Takes the same three arguments as every other method and only changes the path posted
        // to.
        HttpUtils.requestPost("sms/oauth", params, activity, mIResponse);

    }
}
