/*
 * Screen that changes the password of the account whose phone number arrives in the launching
 * intent. The user requests an SMS code, then types it and a new password; text watchers keep two
 * readiness flags that tint the done button, and its click posts the code and password for
 * verification. A successful verification returns a new token, which is then sent to the
 * token-replacement endpoint. Only when that second call reports code 0 is the token saved and the
 * screen closed. Failures of the first call show a toast, while failures of the second leave the
 * screen open without a message.
 */
package com.hr.sxzx.login.v;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdActivity extends BaseActivity {
    @Override
    public int setViewId() {
        return R.layout.modify_pwd_layout;
    }

    /**
     * Empty unless the intent carries a mobile extra; it is sent as is with both the SMS and the
     * verify request.
     */
    private String mobile = "";
    private String code = "";
    /**
     * Set by the password watcher, and true only for lengths 6 to 20 inclusive.
     */
    private boolean isFinishPwd = false;
    /**
     * Set by the code watcher, and true once the code has at least 4 characters.
     */
    private boolean isFinishCode = false;
    TextView getSmsCode;
    EditText etPhoneCode;
    EditText etPhonoPwd;
    TextView tvDone;
    /**
     * True from the first tick until the countdown ends; while true, taps on the SMS button are
     * ignored, so no new code is requested.
     */
    private boolean runningThree;
    private String pwdStr;
    private CommonTitleView common_title_view;
    /**
     * Token from the verify response, kept after it is handed to changeToken.
     */
    private String newToken;
    /**
     * Runs 60 seconds in 1-second ticks; each tick shows the whole seconds left (e.g. 59000 ms
     * left displays 59s), and on finish the button offers a resend.
     */
    private CountDownTimer downTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long l) {
            runningThree = true;
            getSmsCode.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            getSmsCode.setText("重新发送");
        }
    };

    @Override
    public void initData() {
        // Views must be bound before the colour change and the listeners below reference them.
        initView();
        getSmsCode.setTextColor(0xff999999);
        getIntentData();
        registerListener();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Without the extra, mobile stays empty and the requests carry an empty number.
        if (intent.hasExtra("mobile")) {
            mobile = intent.getStringExtra("mobile");
        }
    }

    private void initView() {
        common_title_view = findViewById(R.id.common_title_view);
        getSmsCode = findViewById(R.id.get_sms_code);
        etPhonoPwd = findViewById(R.id.et_phone_pwd);
        etPhoneCode = findViewById(R.id.et_phone_code);
        tvDone = findViewById(R.id.tv_done);
        common_title_view.setTitleText("修改密码");
    }

    private void registerListener() {
        getSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the countdown and sends the request together; the colour change marks
                // that a code was requested.
                if (!runningThree) {
                    downTimer.start();
                    getSmsCode();
                    getSmsCode.setTextColor(0xff3dc0dc);
                }
            }
        });
        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                code = charSequence.toString();
                // Any input of 4 or more characters counts as complete; the content itself is not
                // checked.
                if (code.length() >= 4) {
                    isFinishCode = true;
                } else {
                    isFinishCode = false;
                }
                setTvDoneBackgroud();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPhonoPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.d("start = " + start + " ,before = " + before + ",count = " + count);
                pwdStr = charSequence.toString();
                int curLength = pwdStr.length();
                LogUtils.d("curLength = " + curLength);
                // E.g. 5 characters leaves the flag false, 6 and 20 set it, and 21 clears it
                // again.
                if (curLength >= 6 && curLength <= 20) {
                    isFinishPwd = true;
                } else {
                    isFinishPwd = false;
                }
                setTvDoneBackgroud();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is checked before the code, so with both incomplete only the
                // password message shows.
                if (!isFinishPwd) {
                    Toast.makeText(ModifyPwdActivity.this, "请完善密码，密码长度应在6到20个字符之间", Toast.LENGTH_SHORT).show();
                } else if (!isFinishCode) {
                    Toast.makeText(ModifyPwdActivity.this, "请完善验证码", Toast.LENGTH_SHORT).show();
                } else {
                    // Reread from the field rather than relying on the watcher's copy.
                    code = etPhoneCode.getText().toString();
                    getModifyPwd();
                }
            }
        });
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });
    }

    private void getSmsCode() {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        // Same smsCodeType as sent with the verify call in getModifyPwd.
        params.put("smsCodeType", "UPDATE_PWD");
        HttpUtils.requestNewPost("account/sms/code", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("获取验证码成功 response " + response);
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    private void getModifyPwd() {
        // Repeats the 4-character check on the field text; a shorter code returns without a
        // request or a message.
        if (!codeIsEnable()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("pwd", pwdStr);
        params.put("smsCodeType", "UPDATE_PWD");
        HttpUtils.requestNewPost("account/sms/verify", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Expects a status of succ and a data object holding newToken; a missing key
                    // throws JSONException and ends in the same failure toast.
                    if ("succ".equals(jsonObject.getString("status"))) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        newToken = data.getString("newToken");
                        // The screen stays open until the token replacement also succeeds.
                        changeToken(newToken);
                    } else {
                        Toast.makeText(ModifyPwdActivity.this, "修改密码失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ModifyPwdActivity.this, "修改密码失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                Toast.makeText(ModifyPwdActivity.this, "修改密码失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean codeIsEnable() {
        code = etPhoneCode.getText().toString();
        if (code == null || code.length() < 4) {
            return false;
        }
        return true;
    }

    private void setTvDoneBackgroud() {
        // Only a visual cue: the click handler checks the flags itself, so the button stays
        // clickable either way.
        if (isFinishPwd && isFinishCode) {
            tvDone.setBackgroundResource(R.drawable.btn_bind_ok);
        } else {
            tvDone.setBackgroundResource(R.drawable.btn_bind_not_ok);
        }
    }

    /**
     * Stores the replacement token once the server confirms it.
     */
    SaveUserLogin saveUserLogin = new SaveUserLogin();
    Gson gson = new Gson();

    /**
     * Uses requestPost, not requestNewPost as the other two calls do. A non-zero or missing code,
     * a parse error or a failed request all leave the screen open with no message.
     */
    private void changeToken(final String newToken) {
        HttpParams params = new HttpParams();
        params.put("newToken", newToken);
        HttpUtils.requestPost("account/auth/replace/token", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                        // 保存token
                        saveUserLogin.setToken(newToken);
                        // The only place this screen closes itself, right after the new token is
                        // stored.
                        finish();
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
