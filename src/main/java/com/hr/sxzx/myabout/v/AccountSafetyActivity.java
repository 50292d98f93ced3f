/*
 * Account and security screen that shows whether a phone number and a WeChat login are bound, and
 * lets the user bind either one or change the password. Phone state comes from the server on every
 * resume through checkHasBoundPhone, which stores the returned account name in mobile and toggles
 * the rows in setData. WeChat state comes only from the locally stored wxAppToken, read by
 * setData2. Binding WeChat starts the SDK login. A WeixinEvent handed to onEventMainThread then
 * posts the social-binding request, and on success getUserInfo refreshes the saved token and role
 * and reruns setData2.
 */
package com.hr.sxzx.myabout.v;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.better.appbase.utils.Utils;
import com.google.gson.Gson;
import com.hr.sxzx.MainApplication;
import com.hr.sxzx.R;
import com.hr.sxzx.login.m.CheckBoundPhoneBean;
import com.hr.sxzx.login.m.WXTokenInfoBean;
import com.hr.sxzx.login.m.WeixinEvent;
import com.hr.sxzx.login.v.ModifyPwdActivity;
import com.hr.sxzx.login.v.PhoneBoundActivity;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.wxapi.WXEntryActivity;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：账号和安全页面
 */

public class AccountSafetyActivity extends BaseActivity {
    private CommonTitleView common_title_view = null;
    private RelativeLayout rl_bind_phone = null;
    private RelativeLayout rl_change_password = null;
    /**
     * Starts empty and is replaced by the account name from each successful lookup; the password
     * screen receives this value.
     */
    private String mobile = "";
    private TextView tv_phone_name;
    private RelativeLayout rl_bind_wx = null;
    /**
     * Arrow on the phone row, hidden once a number is bound.
     */
    private ImageView iv_next;
    private ImageView iv_next_wx;
    private TextView tv_wx_name;

    @Override
    public int setViewId() {
        return R.layout.activity_account_safety;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so a phone bound in the pushed
        // PhoneBoundActivity shows up when the user comes back.
        checkHasBoundPhone();

    }

    private void initView() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        common_title_view.setTitleText("账户和安全");
        rl_bind_phone = (RelativeLayout) findViewById(R.id.rl_bind_phone);
        rl_change_password = (RelativeLayout) findViewById(R.id.rl_change_password);
        tv_phone_name = (TextView) findViewById(R.id.tv_phone_name);
        rl_bind_wx = (RelativeLayout) findViewById(R.id.rl_bind_wx);
        iv_next = (ImageView) findViewById(R.id.iv_next);
        iv_next_wx = (ImageView) findViewById(R.id.iv_next_wx);
        tv_wx_name = (TextView) findViewById(R.id.tv_wx_name);
        // Draws the WeChat row from the cached token at once, before any network call, which is
        // why the views above must be looked up first.
        setData2();
    }

    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });
        rl_bind_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountSafetyActivity.this, PhoneBoundActivity.class);
                startActivity(intent);
                // Custom enter and exit animations; this call must follow startActivity to apply
                // to this transition.
                overridePendingTransition(R.anim.activity_in_from_left,
                        R.anim.activity_out_from_right);
            }
        });
        rl_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountSafetyActivity.this, ModifyPwdActivity.class);
                // The password row is only visible after setData sees a non-empty number, so this
                // is normally the fetched value.
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left,
                        R.anim.activity_out_from_right);
            }
        });
        rl_bind_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWxLoginPager();
            }
        });

    }

    private void checkHasBoundPhone() {
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("account/findBindingMobile", params,
                AccountSafetyActivity.this, new IResponse() {
                    @Override
                    public void onSuccess(String rsp) {
                        Gson gson = new Gson();
                        CheckBoundPhoneBean checkBoundPhoneBean = gson.fromJson(rsp, CheckBoundPhoneBean.class);
                        // Gson returns null for an empty body, and data may be absent; either case
                        // leaves the rows as they were.
                        if (checkBoundPhoneBean != null) {
                            CheckBoundPhoneBean.DataBean dataBean = checkBoundPhoneBean.getData();
                            if (dataBean != null) {
                                mobile = dataBean.getAccName();
                                setData(mobile);
                            }
                        }
                    }

                    // Failures are ignored, so the phone row keeps its previous state.
                    @Override
                    public void onFail(Throwable e, String errStr) {
                    }
                });
    }

    /**
     * An empty or null number hides the password row and keeps the phone row tappable with its
     * arrow. Otherwise the row shows the number and is disabled, and the arrow turns INVISIBLE,
     * which still keeps its layout space.
     */
    private void setData(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            rl_change_password.setVisibility(View.GONE);
            rl_bind_phone.setEnabled(true);
            iv_next.setVisibility(View.VISIBLE);
        } else {
            rl_bind_phone.setEnabled(false);
            tv_phone_name.setText(mobile);
            iv_next.setVisibility(View.INVISIBLE);
            rl_change_password.setVisibility(View.VISIBLE);
        }
    }

    private void gotoWxLoginPager() {
        IWXAPI mWxApi = null;
        // Builds the API object from the application context and the app id with signature
        // checking off (false), then hands it to WXEntryActivity to send the login request.
        mWxApi = WXAPIFactory.createWXAPI(MainApplication.getContext(),
                "YOUR_WX_APP_ID", false);
        WXEntryActivity.loginWeixin(mWxApi);
    }

    /**
     * Receives the login result on the main thread; channel 0 is sent together with the event's
     * channelId and unionid.
     */
    public void onEventMainThread(WeixinEvent weixinEvent) {
        if (weixinEvent != null) {

            HttpParams params = new HttpParams();
            params.put("channel", 0);
            params.put("channelId", weixinEvent.getChannelId());
            params.put("unionid", weixinEvent.getUnionid());
            Log.e("lyz", "params===" + params.toString());
            getSocialBind(params);
        }
    }

    public void getSocialBind(HttpParams params) {
        LogUtils.d("getSocialLogin");
        HttpUtils.requestPost("auth/account/bindingSocial", params,
                AccountSafetyActivity.this, new IResponse() {
                    @Override
                    public void onSuccess(String rsp) {
                        Log.e("lyz", "response===" + rsp);
                        JSONObject jsonObject = null;
                        try {
                            // A code of 0 means the binding worked, and getUserInfo then refreshes
                            // the stored token. Any other code shows the server's message field;
                            // if that field is missing, getString throws JSONException, which is
                            // only printed.
                            jsonObject = new JSONObject(rsp);
                            Log.d("lyz", "个人信息response==" + rsp);
                            //解析数据
                            if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                                getUserInfo();
                                ToastTools.showToast("绑定微信账号成功");
                            } else {
                                ToastTools.showToast(jsonObject.getString("message"));
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String errStr) {
                    }
                });
    }

    /**
     * Reloads the account info. On code 0 it maps the body onto WXTokenInfoBean.UserInfoModel,
     * saves wxAppToken and role through Utils and redraws the WeChat row, so the row turns bound
     * only after this succeeds. Non-zero codes and failures change nothing.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        HttpUtils.requestPost("auth/account/info", params,
                AccountSafetyActivity.this, new IResponse() {
                    @Override
                    public void onSuccess(String rsp) {
                        Log.d("lyz", "个人信息1response==" + rsp);
                        LogUtils.d("MyAbout + response: " + rsp);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(rsp);
                            if (jsonObject.has("code")) {
                                //解析数据
                                int code = jsonObject.getInt("code");
                                if (code == 0) {
                                    Gson gson = new Gson();
                                    WXTokenInfoBean.UserInfoModel wxTokenInfoModel = gson.fromJson(rsp, WXTokenInfoBean.UserInfoModel.class);
                                    Utils.setWxAppToken(wxTokenInfoModel.getObj().getWxAppToken());
                                    Utils.setRole(wxTokenInfoModel.getObj().getRole());
                                    setData2();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String errStr) {
                    }
                });
    }

    /**
     * Depends only on the stored token. Empty means unbound, so the row stays tappable with its
     * arrow; a token disables the row and hides the arrow while keeping its space. The label is
     * made visible in both branches.
     */
    private void setData2() {
        if (TextUtils.isEmpty(Utils.getWxAppToken())) {
            tv_wx_name.setText("绑定");
            rl_bind_wx.setEnabled(true);
            iv_next_wx.setVisibility(View.VISIBLE);
            tv_wx_name.setVisibility(View.VISIBLE);
        } else {
            rl_bind_wx.setEnabled(false);
            tv_wx_name.setText("已绑定");
            iv_next_wx.setVisibility(View.INVISIBLE);
            tv_wx_name.setVisibility(View.VISIBLE);
        }
    }
}
