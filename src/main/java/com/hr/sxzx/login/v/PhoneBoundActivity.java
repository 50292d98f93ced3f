/*
 * Screen that binds a phone number to the current account, together with a password and an SMS
 * code. The title back button is hidden, swipe-back is disabled and onKeyDown is overridden; the
 * only finish call here follows a successful bind. Watchers on the number, password and code
 * fields keep readiness flags that tint the done button. Requesting a code stores the smsNo the
 * server returns, and the bind request sends it back with the number, password and code. A code of
 * 0 in the bind response carries a token, which is saved before the screen finishes.
 */
package com.hr.sxzx.login.v;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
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
import com.hr.sxzx.R;
import com.hr.sxzx.login.m.PhoneLoginBean;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBoundActivity extends BaseActivity {
    @Override
    public int setViewId() {
        return R.layout.bound_phone_layout;
    }

    /**
     * Number as typed with spaces removed; filled by the number watcher and sent with both
     * requests.
     */
    private String mobile = "";
    private EditText etPhonoNum;
    private String phonePwd = "";
    private EditText etPhonePwd;
    /**
     * True when the number has at least one character after removing spaces; there is no format or
     * length check.
     */
    private boolean isHasNumber = false;
    /**
     * True for any non-empty password.
     */
    private boolean isHasPwd = false;
    private CommonTitleView common_title_view = null;
    private String code = "";
    private boolean isFinishCode = false;
    /**
     * Identifier from the SMS response, sent back with the bind request; stays empty if no code
     * request succeeded.
     */
    private String smsNo = "";
    private TextView tvDone;
    TextView getSmsCode;
    /**
     * Set from the first tick until the countdown ends; while true, SMS taps do nothing.
     */
    private boolean runningThree;
    EditText etPhoneCode;
    /**
     * 60-second countdown in 1-second ticks; the button shows the seconds left (e.g. 42000 ms
     * shows 42s) and offers a resend when done.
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
        // Disables swipe-back for this screen, matching the title back button hidden in initView.
        setSwipeBackEnable(false);
        initView();
        registerListener();
    }

    private void initView() {
        common_title_view = findViewById(R.id.common_title_view);
        etPhonoNum = findViewById(R.id.et_phone_num);
        etPhonePwd = findViewById(R.id.et_phone_pwd);
        tvDone = findViewById(R.id.tv_done);
        getSmsCode = findViewById(R.id.get_sms_code);
        getSmsCode.setTextColor(0xff999999);
        etPhoneCode = findViewById(R.id.et_phone_code);
        common_title_view.setTitleText("手机绑定");
        common_title_view.setBackVisible(View.GONE);

    }

    private void registerListener() {
        getSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A number is required first; the countdown and request start only when the number
                // check passes and no countdown is running.
                if (!isHasNumber) {
                    Toast.makeText(PhoneBoundActivity.this, "请完善手机号", Toast.LENGTH_SHORT).show();
                } else if (!runningThree) {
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
                // Completion needs only 4 or more characters, whatever they are.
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
        etPhonePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.d("start = " + start + " ,before = " + before + ",count = " + count);
                phonePwd = charSequence.toString();
                int pwdLength = phonePwd.length();
                LogUtils.d("pwdLength = " + pwdLength);
                // Any non-empty password counts; unlike the password change screen, there is no 6
                // to 20 length rule.
                if (pwdLength > 0) {
                    isHasPwd = true;
                } else {
                    isHasPwd = false;
                }
                setTvDoneBackgroud();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPhonoNum.addTextChangedListener(new TextWatcher() {
                                              @Override
                                              public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                              }

                                              @Override
                                              public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                                  LogUtils.d("string = " + charSequence + ",start = " + start + " ,before = " + before + ",count = " + count);
                                                  mobile = charSequence.toString();
                                                  // Spaces are stripped before the length check, e.g.
                                                  // " 138 " becomes "138", and a field of only spaces
                                                  // counts as empty.
                                                  mobile = mobile.replace(" ", "");
                                                  int curLength = mobile.length();
                                                  LogUtils.d("curLength = " + curLength);
                                                  if (curLength > 0) {
                                                      isHasNumber = true;
                                                  } else {
                                                      isHasNumber = false;
                                                  }
                                                  setTvDoneBackgroud();
                                              }

                                              @Override
                                              public void afterTextChanged(Editable editable) {

                                              }
                                          }
        );
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click requires the number and the code only; the password flag tints the
                // button but is not checked here, so the password text is sent as it is.
                if (!isHasNumber) {
                    Toast.makeText(PhoneBoundActivity.this, "请完善手机号", Toast.LENGTH_SHORT).show();
                } else if (!isFinishCode) {
                    Toast.makeText(PhoneBoundActivity.this, "请完善验证码", Toast.LENGTH_SHORT).show();
                } else {
                    code = etPhoneCode.getText().toString();
                    phonePwd = etPhonePwd.getText().toString();
                    getLoginResult();
                }
            }
        });

    }


    private void getSmsCode() {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        HttpUtils.requestPost("sms/auth/binding", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Log.e("lyz", "response==" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On code 0 the obj string is kept as smsNo; otherwise the server message is
                    // shown. A response lacking these keys throws and is only printed.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                        ToastTools.showToast("获取验证码成功");
                        smsNo = jsonObject.getString("obj");
                    } else {
                        ToastTools.showToast(jsonObject.getString("message"));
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


    /**
     * Returns false for fewer than 4 characters, which makes getLoginResult return without a
     * request.
     */
    private boolean codeIsEnable() {
        code = etPhoneCode.getText().toString();
        if (code == null || code.length() < 4) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, including back, without calling the superclass, so the base
        // class's onKeyDown handling is bypassed for this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
        }
        return false;
    }

    private void setTvDoneBackgroud() {
        // All three flags are needed for the enabled look, which is only visual.
        if (isHasNumber && isFinishCode && isHasPwd) {
            tvDone.setBackgroundResource(R.drawable.btn_bind_ok);
        } else {
            tvDone.setBackgroundResource(R.drawable.btn_bind_not_ok);
        }
    }

    private void getLoginResult() {

        // Rechecks the code length from the field; a short code stops here silently.
        if (!codeIsEnable()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("pwd", phonePwd);
        params.put("smsNo", smsNo);
        params.put("code", code);
        HttpUtils.requestPost("auth/account/bindingMobile", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Log.e("lyz", "绑定手机response==" + response);
                // Gson fills PhoneLoginBean from the whole response; on code 0 its obj is the
                // token to store.
                phoneLoginBean = gson.fromJson(response, PhoneLoginBean.class);
                // This local code shadows the field that holds the SMS code.
                int code = phoneLoginBean.getCode();
                if (code == 0) {
                    String token = phoneLoginBean.getObj();
                    saveUserLogin.setToken(token);
                    finish();
                } else {
                    try {
                        // The response is parsed a second time here; optString yields an empty
                        // string rather than throwing when message is missing.
                        ToastTools.showToast(new JSONObject(response).optString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                // Failures are only logged; the screen stays open with no message.
                LogUtils.e(throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Last parsed bind response, replaced on each successful reply.
     */
    PhoneLoginBean phoneLoginBean;
    /**
     * Stores the token returned by a successful bind.
     */
    SaveUserLogin saveUserLogin = new SaveUserLogin();
    Gson gson = new Gson();
}
