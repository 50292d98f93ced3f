/*
 * Receives WeChat callbacks for both login authorization and sharing. Each incoming intent is
 * handed to the SDK, which calls back onReq or onResp, and every path finishes the activity. A
 * share result is posted on EventBus as a ShareWXEvent. A successful login first trades the
 * returned code for an access token and openid over HTTP, then fetches the user profile and posts
 * it as a WeixinEvent. Any failure along the way goes to loginFail, which shows a toast and closes
 * the activity.
 */
package com.hr.sxzx.wxapi;

import android.content.Intent;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.MainApplication;
import com.hr.sxzx.R;
import com.hr.sxzx.login.m.WeixinEvent;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信回调页面：微信登录授权结果、分享结果
 * 登录：用授权code换access_token，再取微信用户信息，通过WeixinEvent交给登录/绑定页面
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Sent with the app id when trading the authorization code for a token.
     */
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    private static final String WX_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String WX_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";
    /**
     * Sent as the state of each login request.
     */
    private static final String WX_LOGIN_STATE = "sxzx_wx_login";

    private IWXAPI mWxApi;

    /**
     * 调起微信授权登录
     */
    public static void loginWeixin(IWXAPI api) {
        // Without WeChat installed, no request is sent and the user sees a toast.
        if (!api.isWXAppInstalled()) {
            ToastTools.showToast(MainApplication.getContext().getString(R.string.share_no_wechat));
            return;
        }
        // The app id is registered with the SDK before each request is sent.
        api.registerApp(WXShareUtil.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WX_LOGIN_STATE;
        // The send result is only logged; a failed send gives the user no feedback.
        boolean sent = api.sendReq(req);
        LogUtils.d("loginWeixin sent = " + sent);
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_blank;
    }

    @Override
    public void initData() {
        // handleIntent dispatches to onReq or onResp. When it cannot handle the intent, the blank
        // activity is closed rather than left open.
        mWxApi = WXAPIFactory.createWXAPI(this, WXShareUtil.WX_APP_ID, false);
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns the latest callback.
        setIntent(intent);
        if (!mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("WXEntryActivity onResp type = " + resp.getType() + ", errCode = " + resp.errCode);
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:         //微信登录
                // The cast matches the command type checked by this case.
                onAuthResp((SendAuth.Resp) resp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:    //分享结果
                ShareWXEvent event = new ShareWXEvent();
                // The SDK error code is passed on unchanged for subscribers to interpret.
                event.setErrCode(resp.errCode);
                EventBus.getDefault().post(event);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    private void onAuthResp(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only success keeps the activity open through the two network requests; every
                // other code closes it after a toast.
                getAccessToken(resp.code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastTools.showToast("取消登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastTools.showToast("拒绝授权");
                finish();
                break;
            default:
                ToastTools.showToast("微信登录失败");
                finish();
                break;
        }
    }

    /**
     * 用code换取access_token和openid
     */
    private void getAccessToken(String code) {
        // The authorization-code grant: app id, secret and the one-time code from the auth
        // response.
        String url = WX_ACCESS_TOKEN_URL + "?appid=" + WXShareUtil.WX_APP_ID + "&secret=" + WX_APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        SpecialHttpUtils.requestPost(url, new HttpParams(), this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both fields are required; a response without them is logged with its error
                    // message and treated as a failure.
                    if (jsonObject.has("access_token") && jsonObject.has("openid")) {
                        getUserInfo(jsonObject.getString("access_token"), jsonObject.getString("openid"));
                        return;
                    }
                    LogUtils.e("wx access_token error: " + jsonObject.optString("errmsg"));
                } catch (JSONException e) {
                    LogUtils.e(e.getMessage(), e);
                }
                // Reached when fields are missing or the JSON fails to parse.
                loginFail();
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                loginFail();
            }
        });
    }

    /**
     * 获取微信用户信息，交给登录/绑定页面
     */
    private void getUserInfo(String accessToken, String openid) {
        // Uses the token and openid from the previous step.
        String url = WX_USER_INFO_URL + "?access_token=" + accessToken + "&openid=" + openid;
        SpecialHttpUtils.requestPost(url, new HttpParams(), this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only openid is required. The other fields use optString, which gives an
                    // empty string when a field is absent.
                    if (jsonObject.has("openid")) {
                        WeixinEvent event = new WeixinEvent();
                        // The openid is carried as the event's channel id.
                        event.setChannelId(jsonObject.getString("openid"));
                        event.setUnionid(jsonObject.optString("unionid"));
                        event.setNickname(jsonObject.optString("nickname"));
                        event.setImageUri(jsonObject.optString("headimgurl"));
                        EventBus.getDefault().post(event);
                        // Finishes only after posting, so the login or binding page receives the
                        // profile.
                        finish();
                        return;
                    }
                    LogUtils.e("wx userinfo error: " + jsonObject.optString("errmsg"));
                } catch (JSONException e) {
                    LogUtils.e(e.getMessage(), e);
                }
                loginFail();
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                loginFail();
            }
        });
    }

    /**
     * Shared exit for every failure after authorization.
     */
    private void loginFail() {
        ToastTools.showToast("微信登录失败");
        finish();
    }
}
