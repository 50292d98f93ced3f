/*
 * Builds the settings screen and handles account logout. initData runs three steps in a fixed
 * order: look up the views, give them titles and create the confirm dialog, then attach the click
 * listeners. The help, about and account rows open their own activities, and the rating row opens
 * the app-store page. The logout text opens exitDialog, and confirming it posts to the server.
 * Only a success code from that call clears the saved login, sends the user to login, broadcasts a
 * LogoutEvent and closes this screen.
 */
package com.hr.sxzx.myabout.v;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CommonDialog;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.myabout.p.LogoutEvent;
import com.hr.sxzx.view.CommonNextView;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 设置页
 */

public class MySettingActivity  extends BaseActivity {

    private CommonTitleView common_title_view=null;//返回

    private CommonNextView next_help=null;//帮助与反馈
    private CommonNextView next_about=null;//关于师兄在线
    private CommonNextView next_account=null;//账户与安全

    private TextView tv_log_out=null;//退出登录
    private CommonNextView next_grade=null;//给我评分

    /**
     * Created once in initView and reused for every logout tap; initListener attaches its confirm
     * listener, so initView has to run first.
     */
    private CommonDialog exitDialog=null;//退出

    @Override
    public int setViewId() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void initData() {
        // The order matters: initView sets titles on views that findViewById has just looked up,
        // and initListener relies on exitDialog, which initView creates.
        findViewById();
        initView();
        initListener();
    }

    /**
     * This no-argument helper looks up each widget in the layout from setViewId and stores it in a
     * field; a missing id would leave that field null.
     */
    private void findViewById(){
        common_title_view = findViewById(R.id.common_title_view);

        next_help = findViewById(R.id.next_help);
        next_about = findViewById(R.id.next_about);
        next_account = findViewById(R.id.next_account);

        tv_log_out = findViewById(R.id.tv_log_out);
        next_grade = findViewById(R.id.next_grade);
    }

    private void initView() {
        common_title_view.setTitleText("设置");

        next_help.setTitleText("帮助与反馈");
        next_about.setTitleText("关于师兄在线");
        next_account.setTitleText("账户与安全");
        next_grade.setTitleText("给我们评分");
        exitDialog = new CommonDialog(MySettingActivity.this);
        exitDialog.setCanceledOnTouchOutside(true);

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
        next_help.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent help = new Intent(MySettingActivity.this, HelpActivity.class);
                startActivity(help);
                // The same pair of slide animations is used for the help, about and account rows.
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        next_about.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                Intent about = new Intent(MySettingActivity.this, AboutSxzxActivity.class);
                startActivity(about);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        next_grade.setOnCommonNexListener(new CommonNextView.OnCommonNexListener() {
            @Override
            public void clickCommonNext() {
                try {
                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                    mIntent.setData((Uri.parse("market://details?id=" + MySettingActivity.this.getPackageName())));
                    startActivity(mIntent);
                }catch (ActivityNotFoundException e){
                    ToastTools.showToast("抱歉，你没有安装应用市场");
                }

            }
        });

        next_account.setOnCommonNexListener(new CommonNextView.OnCommonNexListener()  {
            @Override
            public void clickCommonNext() {
                Intent account = new Intent(MySettingActivity.this, AccountSafetyActivity.class);
                startActivity(account);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        tv_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On each tap the dialog is shown first, then its title text and button color are
                // set.
                exitDialog.show();
                exitDialog.setTitleText("是否确认退出账户?");
                exitDialog.setCancelConfirmColor(ContextCompat.getColor(MySettingActivity.this, R.color.main_color));

            }
        });

        // Within this method exitDialog is always non-null here, because initView has already
        // created it.
        if(exitDialog!=null){
            exitDialog.setOnCommonDialogConfirmListener(new CommonDialog.OnCommonDialogConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirming only starts the logout request; the screen stays open until the
                    // server replies with success.
                    gotoLogout();
                }
            });
        }
    }

    // 退出登录
    private void gotoLogout(){
        HttpParams params = new HttpParams();
        // The request carries no parameters.
        HttpUtils.requestPost("account/auth/logout", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.has("code")){
                        int code = jsonObject.getInt("code");
                        // Any reply without a code field, or with a code other than 0, is ignored,
                        // so the user stays logged in on this screen.
                        if(code == 0 ){
                            SaveUserLogin saveUserLogin = new SaveUserLogin();
                            // The token is cleared before the login screen opens, so the new
                            // screen does not start with the old login.
                            saveUserLogin.invalidToken();
                            saveUserLogin.gotoLogin(MySettingActivity.this);

                            LogoutEvent event = new LogoutEvent();
                            event.setMessage("common_success");
                            // Goes to the default EventBus, so any subscriber registered for
                            // LogoutEvent receives it with the message common_success.
                            EventBus.getDefault().post(event);
                            finish();
                        }

                    }
                }catch (Exception e){
                    // A reply that is not valid JSON, or has a non-integer code, ends up here and
                    // is only logged.
                    LogUtils.e(e.getMessage(), e);
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {

            }
        });
    }
}
