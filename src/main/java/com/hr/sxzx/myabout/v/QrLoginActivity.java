/*
 * Confirms a desktop login scanned from a QR code. The scanner passes the raw scanned text in the
 * "intent_type" extra; initView splits it around "?code=" into a request address and a login code.
 * Tapping the confirm text sends that code with the stored user token to that address, shows the
 * outcome as a toast, and closes the screen once a parsable reply arrives.
 */
package com.hr.sxzx.myabout.v;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CommonProgressDialog;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;

import org.json.JSONObject;

/**
 *  二维码 登录界面
 *  功能：显示扫码登录界面
 */

public class QrLoginActivity extends BaseActivity{

    /**
     * Filled by the generated view binder, which must run before initData reads these fields.
     */
    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    @Bind(R.id.qr_login)
    TextView qrLogin;

    private CommonProgressDialog progressDialog;

    private SaveUserLogin saveUserLogin = new SaveUserLogin();

    /**
     * Raw scanned text; empty when the extra is missing, in which case httpUrl and code stay
     * empty.
     */
    private String qrResult = "";

    private String code = "";

    private String httpUrl = "";

    @Override
    public int setViewId() {
        return R.layout.activity_qr_login;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }
    private void initView() {
        commonTitleView.setTitleText("扫描二维码登录");
        progressDialog = new CommonProgressDialog(this);
        qrResult = StringUtils.getIntentString(getIntent(), "intent_type");
        // The split only runs on non-empty input; both parts come from the text around "?code=".
        if(!TextUtils.isEmpty(qrResult)) {
            httpUrl = StringUtils.getStartToIndexString(qrResult, "?code=");
            code = StringUtils.getIndexToEndString(qrResult, "?code=");
            KLog.d("qrResult: "+ qrResult + " code: "+ code +" httpUrl: "+ httpUrl);
        }
    }

    private void initListener() {
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });

        // 确认登录
        qrLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the request and dismissed in both callbacks, except
                // when the reply cannot be parsed.
                progressDialog.show();
                getQrCodeLogin();
            }
        });
    }

    /**
     *  扫码确认登录
     */
    private void getQrCodeLogin() {
        // The login code and the current user's token are sent together so the server can bind the
        // scan to this account.
        HttpParams params = new HttpParams();
        params.put("code", code, new boolean[0]);
        params.put("token", saveUserLogin.getToken(), new boolean[0]);

        HttpUtils.specificRequestGet( httpUrl, params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply counts as success only with "code" equal to 0; otherwise the
                    // server's "message" is shown.
                    if (jsonObject.has("code")&& jsonObject.getInt("code")==0) {
                        ToastTools.showToast("登录成功");
                    }else{

                        ToastTools.showToast(jsonObject.getString("message"));
                    }
                    // Success and server rejection both close the screen, so the user must scan
                    // again to retry.
                    progressDialog.dismiss();
                    finish();
                }catch(Exception e) {
                    KLog.d(e.getMessage());
                }
            }

            // Network failure keeps the screen open, so the user can tap confirm again.
            @Override
            public void onFail(Throwable ex, String error) {
                progressDialog.dismiss();
                ToastTools.showToast("登录失败");

            }
        });

    }



}
