/*
 * Registration screen with views injected by ButterKnife. "Get code" checks the phone number and
 * posts to sms/reg. On code 0 it keeps the obj value as smsNo, and after any successful response
 * it starts a TimeThread that sends second counts to timeHandler for the button label. The
 * register button checks its inputs in a fixed order, then posts to account/add with the phone,
 * password, typed code and smsNo. On success it opens PhoneLoginActivity and finishes. The license
 * link opens UserLicenseActivity.
 */
package com.hr.sxzx.login.v;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.PhoneUtils;
import cn.lanvetix.engine.utils.TimeThread;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.btn_get_code)
    Button btn_get_code;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_license)
    TextView tv_license;
    @Bind(R.id.edt_signup_phone)
    EditText edt_signup_phone;
    @Bind(R.id.edt_signup_code)
    EditText edt_signup_code;
    @Bind(R.id.edt_signup_psw)
    EditText edt_signup_psw;
    @Bind(R.id.edt_signup_psw1)
    EditText edt_signup_psw1;
    @Bind(R.id.phone_login)
    LinearLayout phone_login;
    private String phone;
    /**
     * Stays null until a code request returns code 0. getUserRegister sends it whatever its value.
     */
    private String smsNo;
    private String psd;
    private String psd1;
    private String yzm;

    /**
     * msg.what is a number of seconds, and values below 10 are padded to two digits, so 5 shows as
     * "05秒". A value of exactly 60 re-enables the button with its original label, and every other
     * value disables it.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String time;
            if (msg.what < 10) {
                time = "0" + msg.what;
            } else {
                time = String.valueOf(msg.what);
            }

            if (time.equals("60")) {
                // The button is touched only when it is not null.
                if (btn_get_code != null) {
                    btn_get_code.setEnabled(true);
                    btn_get_code.setText("获取短信验证");
                }
            } else {
                if (btn_get_code != null) {
                    btn_get_code.setEnabled(false);
                    btn_get_code.setText(time + "秒");

                }
            }
        }
    };

    /**
     * Holds the most recent countdown thread so that timeDes can act on it before starting a new
     * one.
     */
    private TimeThread timeThread;

    @Override
    public int setViewId() {
        return R.layout.register_layout;
    }

    @Override
    public void initData() {
        initView();
        reqisterListener();
    }

    private void initView() {

    }

    private void reqisterListener() {
        // Back simply closes this screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.finish();
            }
        });
        phone_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//向服务器请求注册
                getUserRegister();
            }
        });
        btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });
        //服务条款
        tv_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, UserLicenseActivity.class);
                startActivity(intent);
                RegisterActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }

    /**
     * 完成注册，获取相应错误信息
     */
    private void getUserRegister() {
        // Spaces are removed from all four inputs before checking, so a phone typed as "138 0013
        // 8000" is checked as "13800138000".
        phone = edt_signup_phone.getText().toString().replace(" ", "").trim();
        psd = edt_signup_psw.getText().toString().replace(" ", "").trim();
        psd1 = edt_signup_psw1.getText().toString().replace(" ", "").trim();
        yzm = edt_signup_code.getText().toString().replace(" ", "").trim();
        // The first failed check shows its toast and stops the chain. For example, a valid phone
        // with an empty code shows "请输入验证码", and the passwords are not checked.
        if (phone == null || phone.equals("")) {
            ToastTools.showToast("请输入手机号码");
        } else if (!PhoneUtils.isMobileNO(phone)) {
            ToastTools.showToast("抱歉,请输入正确的手机号码");
        } else if (yzm == null || yzm.equals("")) {
            ToastTools.showToast("请输入验证码");
        } else if (psd == null || psd.equals("")) {
            ToastTools.showToast("请输入密码");
        } else if (psd1 == null || psd1.equals("")) {
            ToastTools.showToast("请输入确认密码");
        } else if (!psd1.equals(psd)) {
            ToastTools.showToast("两次密码不一样");
        } else {
            HttpParams params = new HttpParams();
            // The phone number is sent as both memberName and accName.
            params.put("memberName", phone);
            params.put("accName", phone);
            params.put("smsNo", smsNo);
            params.put("pwd", psd);
            params.put("code", yzm);
            HttpUtils.requestPost("account/add", params, this, new IResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing code, a non-zero code and a JSON parse error all show "注册失败"
                        // and keep the screen open.
                        if (!jsonObject.has("code") || jsonObject.getInt("code") != 0) {
                            ToastTools.showToast("注册失败");
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastTools.showToast("注册失败");
                        return;
                    }
                    ToastTools.showToast("注册成功");
                    Intent intent = new Intent(RegisterActivity.this, PhoneLoginActivity.class);
                    // The "send_class_name" extra carries the simple class name
                    // PhoneLoginActivity.
                    intent.putExtra("send_class_name", PhoneLoginActivity.class.getSimpleName());
                    startActivity(intent);
                    RegisterActivity.this.finish();
                    RegisterActivity.this.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }

                @Override
                public void onFail(Throwable throwable, String msg) {

                }
            });
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        phone = edt_signup_phone.getText().toString().replace(" ", "").trim();
        Log.e("lyz", "phone==" + phone);
        // Uses the same phone checks as registration: empty first, then PhoneUtils.isMobileNO.
        if (phone == null || phone.equals("")) {
            ToastTools.showToast("请输入手机号码");
        } else if (!PhoneUtils.isMobileNO(phone)) {
            ToastTools.showToast("抱歉,请输入正确的手机号码");
        } else {
            HttpParams params = new HttpParams();
            params.put("mobile", phone);
            HttpUtils.requestPost("sms/reg", params, this, new IResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("code")) {
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // The obj value becomes smsNo, which the later account/add request
                                // sends.
                                smsNo = jsonObject.getString("obj").toString();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The countdown starts after any successful HTTP response, even when the code
                    // is non-zero or parsing fails.
                    timeDes(60);
                }

                @Override
                public void onFail(Throwable throwable, String msg) {

                }
            });
        }
    }

    /**
     * 开启线程
     *
     * @param time
     */
    private void timeDes(int time) {
        // An existing thread gets setThreadState(false) before it is replaced, so timeThread
        // always refers to the newest countdown.
        if (timeThread == null) {
            timeThread = new TimeThread(this, timeHandler, time);
            timeThread.start();
        } else {
            timeThread.setThreadState(false);
            timeThread = new TimeThread(this, timeHandler, time);
            timeThread.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
