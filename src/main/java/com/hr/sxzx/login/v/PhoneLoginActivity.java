package com.hr.sxzx.login.v;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.MainApplication;
import com.hr.sxzx.R;
import com.hr.sxzx.login.m.LoginEvent;
import com.hr.sxzx.login.m.LoginUserCommonBean;
import com.hr.sxzx.login.m.PhoneLoginBean;
import com.hr.sxzx.login.m.WXTokenInfoBean;
import com.hr.sxzx.login.m.WeixinEvent;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.wxapi.WXEntryActivity;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机登陆
 * <p>
 * 实现微信登陆过程
 */
public class PhoneLoginActivity extends BaseActivity {
    @Override
    public int setViewId() {
        return R.layout.login_phone_layout;
    }

    @Override
    public void initData() {
        initView();
        registerListener();
    }

    CommonTitleView commonTitleView;     // 标题
    EditText etPhonoNum,etPhonePwd;      //手机号和密码
    TextView tvDone;                     //完成
    TextView weixinLogin;                    // 微信登陆
    private String mobile = "";          // 手机号
    private String phonePwd = "";        // 手机密码

    private void initView() {

        commonTitleView = (CommonTitleView)findViewById(R.id.common_title_view);
        etPhonoNum = (EditText)findViewById(R.id.et_phone_num);
        etPhonePwd = (EditText)findViewById(R.id.et_phone_pwd);
        tvDone = (TextView)findViewById(R.id.tv_done);
        weixinLogin = (TextView)findViewById(R.id.weixin_login);

        commonTitleView.setTitleText("手机登录");

    }

    int lastLength;
    int curLength;

    private boolean isHasNumber = false;  //是否写了手机号码
    private boolean isHasPwd = false;     //是否写了密码

    SaveUserLogin saveUserLogin = new SaveUserLogin();
    Gson gson = new Gson();

    private void registerListener() {

        // 手机密码输入监听
        etPhonePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence string, int start, int before, int count) {
                LogUtils.d("start = " + start + " ,before = "+ before + ",count = " + count);

                phonePwd = string.toString();
                int pwdLength = phonePwd.length();
                LogUtils.d("pwdLength = " + pwdLength);

                if (pwdLength > 0) {
                    isHasPwd = true;
                } else {
                    isHasPwd = false;
                }

                setTvDoneBackgroud();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //手机号码输入监听
        etPhonoNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence string, int start, int before, int count) {
                LogUtils.d("string = " + string + ",start = " + start + " ,before = "+ before + ",count = " + count);
                mobile = string.toString().replace(" ", "");
                Log.e("lyz","mobile===" + mobile);
                curLength = mobile.length();
                LogUtils.d("curLength = " + curLength + ",lastLength = "+ lastLength);
                if (curLength == 11) {
                    isHasNumber = true;
                } else {
                    isHasNumber = false;
                }

                lastLength = curLength;

                setTvDoneBackgroud();

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        //完成点击监听
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (!isHasNumber) {
                   Toast.makeText(PhoneLoginActivity.this,"请完善手机号",Toast.LENGTH_SHORT).show();
                   return;
               } else {
                    phonePwd = etPhonePwd.getText().toString();
                   if (TextUtils.isEmpty(phonePwd) || phonePwd.length() < 6 || phonePwd.length() > 20) {
                       Toast.makeText(PhoneLoginActivity.this,"请完善密码，密码长度应在6到20个字符之间",Toast.LENGTH_SHORT).show();
                       return;
                   }
                   getLoginResult();

               }
            }
        });
        weixinLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               gotoWxLoginPager();
            }
        });
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                Intent intent=new Intent(PhoneLoginActivity.this,LoginActivity.class);
                startActivity(intent);
                finish();
            }

	    @Override
	    public void clickSearch() {

	    }
	});
    }

    private void setTvDoneBackgroud() {
        if (isHasNumber && isHasPwd) {
            tvDone.setBackgroundResource(R.drawable.btn_bind_ok);
        } else {
            tvDone.setBackgroundResource(R.drawable.btn_bind_not_ok);
        }
    }

    PhoneLoginBean phoneLoginBean;

    /**
     * 获取登陆的数据
     */
    private void getLoginResult() {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("pwd", phonePwd);
        HttpUtils.requestPost("account/login", params, this, new IResponse() {
           @Override
             public void onSuccess(String response) {
                phoneLoginBean = gson.fromJson(response, PhoneLoginBean.class);
                int code = phoneLoginBean.getCode();
                if (code == 0) {
                    String token = phoneLoginBean.getObj();


                    saveUserLogin.setToken(token);
                    LoginEvent le = new LoginEvent();
                    le.setMessage("common_success");
                    EventBus.getDefault().post(le);
                    finish();

                } else {

                    ToastTools.showToast(phoneLoginBean.getMessage());
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
               LogUtils.e(throwable.getMessage() , throwable);
            }
        });


    }

    /**
     * 登陆微信
     */
    private void gotoWxLoginPager() {
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(MainApplication.getContext(), "YOUR_WX_APP_ID", false);
        WXEntryActivity.loginWeixin(mWxApi);
    }

    /**
     * 微信登陆的情况返回
     * @param weixinEvent
     */
    public void onEventMainThread(WeixinEvent weixinEvent) {
        if (weixinEvent!=null){
            HttpParams params=new HttpParams();
            params.put("channel",0);
            params.put("channelId",weixinEvent.getChannelId());
            params.put("client", "app");
            params.put("unionid",weixinEvent.getUnionid());
            params.put("nickname",weixinEvent.getNickname());
            params.put("imageUri",weixinEvent.getImageUri());
            getSocialLogin(params);
            Log.e("lyz","微信登陆++");
        }
    }
    public void getSocialLogin(HttpParams getmap) {
        LogUtils.d("getSocialLogin");
        HttpUtils.requestPost("account/open/socialLogin",getmap, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Log.e("lyz","微信登陆====");
                LoginUserCommonBean loginUserCommonBean=gson.fromJson(response, LoginUserCommonBean.class);
                String tokenInfoBean=loginUserCommonBean.getMessage();
                int code= loginUserCommonBean.getCode();
                if (code==0){
                    //token保存
                    saveUserLogin.setToken(tokenInfoBean);
                    LogUtils.d("getSocialLogin + code："+code);
                    LoginEvent le = new LoginEvent();
                    le.setMessage("common_success");
                    EventBus.getDefault().post(le);
                    finish();
                    getUserInfo();
                }
            }
            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    private void getUserInfo() {
        HttpParams params = new HttpParams();

        HttpUtils.requestPost("auth/account/info", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Log.d("lyz","个人信息4response=="+response);
                LogUtils.d("MyAbout + response: "+ response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            WXTokenInfoBean.UserInfoModel userInfoModel=new Gson().fromJson(response, WXTokenInfoBean.UserInfoModel.class);
                            Log.e("lyz","userInfoModel.getObj().getAccName()==="+userInfoModel.getObj().getAccName());
                            if (userInfoModel.getObj().getAccName()==null){
                                Intent intent=new Intent(PhoneLoginActivity.this,PhoneBoundActivity.class);
                                startActivity(intent);
                                PhoneLoginActivity.this.overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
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
