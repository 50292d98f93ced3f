/*
 * Notice screen showing the text passed in the msg intent extra. Its OK button posts a LogoutEvent
 * with message common_success, sends the user to LoginActivity through SaveUserLogin.gotoLogin,
 * and closes this screen; the back key is swallowed, so OK is the only way out.
 */
package com.hr.sxzx.login.v;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.myabout.p.LogoutEvent;

import de.greenrobot.event.EventBus;

/**
 *    desc   : 异地登录提示页面
 */
public class LoginRemoteActivity extends BaseActivity{

    private TextView tv_ok;
    private TextView tv_content;

    @Override
    public int setViewId() {
        return R.layout.popup_dialog_login_remote;
    }

    @Override
    public void initData() {
        tv_ok = (TextView) findViewById(R.id.ok);
        tv_content = (TextView) findViewById(R.id.content);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                saveMainActivity();
                LogoutEvent event = new LogoutEvent();
                event.setMessage("common_success");
                EventBus.getDefault().post(event);
                SaveUserLogin saveUserLogin=new SaveUserLogin();
                // gotoLogin skips opening LoginActivity when it is already on top of the task.
                saveUserLogin.gotoLogin(LoginRemoteActivity.this);
                finish();
            }
        });
        // A missing msg extra gives null, which the TextView shows as empty text.
        String msg = getIntent().getStringExtra("msg");
        tv_content.setText(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the notice cannot be dismissed without pressing
        // OK.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
