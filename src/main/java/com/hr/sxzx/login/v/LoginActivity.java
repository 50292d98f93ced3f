package com.hr.sxzx.login.v;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.MainApplication;
import com.hr.sxzx.R;
import com.hr.sxzx.login.m.LoginEvent;
import com.hr.sxzx.login.m.LoginUserCommonBean;
import com.hr.sxzx.login.m.LoginUserNumBean;
import com.hr.sxzx.login.m.WXTokenInfoBean;
import com.hr.sxzx.login.m.WeixinEvent;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.wxapi.WXEntryActivity;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity{
    @Bind(R.id.weixin_login)
    TextView weixinLogin;
    @Bind(R.id.phone_login)
    TextView phoneLogin;
    @Bind(R.id.tv_user_num)
    TextView tvUserNum;
    @Bind(R.id.tv_license)
    TextView tvLicense;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_user_login)
    TextView tv_user_login;
    Gson gson = new Gson();
    SaveUserLogin saveUserLogin = new SaveUserLogin();

    @Override
    public int setViewId() {
        return R.layout.login_layout;
    }

    @Override
    public void initData() {
        initView();
        reqisterListener();
        getOpenCensus();
    }

    private void initView() {
    }

    private void reqisterListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        weixinLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWxLoginPager();
            }
        });
        phoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPhoneLolginActivity();
            }
        });

        tv_user_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LoginActivity.this,RegisterActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        tvLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LoginActivity.this,UserLicenseActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

    }

    /**
     * 跳转到微信登录
     */
    private void gotoWxLoginPager() {
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(MainApplication.getContext(), "WX_APP_ID_PLACEHOLDER", false);
        WXEntryActivity.loginWeixin(mWxApi);
    }

    private void goPhoneLolginActivity() {
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        intent.putExtra("send_class_name", PhoneLoginActivity.class.getSimpleName());
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
    }


    private void getOpenCensus() {
        HttpParams params = new HttpParams();
        HttpUtils.requestPost("account/open/census", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LoginUserNumBean loginCommonBean = gson.fromJson(response, LoginUserNumBean.class);
                ForegroundColorSpan blueColor = new ForegroundColorSpan(ContextCompat.getColor(LoginActivity.this, R.color.color_a78760));
                int userNum = loginCommonBean.getObj();
                saveUserLogin.setUserNum(userNum+"");
                tvUserNum.setText(userNum+"人已注册");
                SpannableStringBuilder builder = new SpannableStringBuilder(tvUserNum.getText().toString());
                int userLength=String.valueOf(userNum).length();
                builder.setSpan(blueColor, 0, userLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvUserNum.setText(builder);
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }
    public void getSocialLogin(HttpParams params) {
        LogUtils.d("getSocialLogin");
        HttpUtils.requestPost("account/open/socialLogin", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LoginUserCommonBean commonBean = gson.fromJson(response, LoginUserCommonBean.class);
                String token = commonBean.getMessage();
                int code = commonBean.getCode();
                if (code == 0) {
                    saveUserLogin.setToken(token);
                    LogUtils.d("getSocialLogin + code：" + code);
                    LoginEvent event = new LoginEvent();
                    event.setMessage("common_success");
                    EventBus.getDefault().post(event);
                    LoginActivity.this.finish();
                    getUserInfo();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

        public void onEventMainThread(WeixinEvent weixinEvent) {
            if (weixinEvent != null) {
                HttpParams params = new HttpParams();
                params.put("channel", 0);
                params.put("channelId", weixinEvent.getChannelId());
                params.put("client", "app");
                params.put("unionid", weixinEvent.getUnionid());
                params.put("nickname", weixinEvent.getNickname());
                params.put("imageUri", weixinEvent.getImageUri());
                getSocialLogin(params);
            }
        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取用户信息
     * 绑定手机号
     */
    private void getUserInfo() {
        final HttpParams params = new HttpParams();
        HttpUtils.requestPost("auth/account/info", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Log.d("devlog","个人信息3response received");
                LogUtils.d("MyAbout + response received");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            Gson gson = new Gson();
                            WXTokenInfoBean.UserInfoModel userInfoModel = gson.fromJson(response, WXTokenInfoBean.UserInfoModel.class);
                            Log.e("devlog","userInfoModel.getObj().getAccName()==="+userInfoModel.getObj().getAccName());
                            if(userInfoModel.getObj().getAccName()==null){
                                Intent intent = new Intent(LoginActivity.this, PhoneBoundActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }
}
