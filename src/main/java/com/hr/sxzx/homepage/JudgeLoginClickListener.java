/*
 * Wraps a click so that subclasses run hasLogin only for a logged-in user; otherwise it sends an
 * Activity-hosted view to login.
 */
package com.hr.sxzx.homepage;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.login.p.SaveUserLogin;

/**
 * 判断是否登录的点击事件
 */
public abstract class JudgeLoginClickListener implements View.OnClickListener {

    private SaveUserLogin saveUserLogin = new SaveUserLogin();

    @Override
    public void onClick(View v) {
        if (saveUserLogin.isLogin()) {
            LogUtils.d("has login");
            hasLogin();
        } else {
            LogUtils.d("not login");
            Context context = v.getContext();
            // A view whose context is not an Activity cannot start the login flow, so the click is
            // simply dropped.
            if (context != null && context instanceof Activity) {
                Activity activity = (Activity) context;
                saveUserLogin.gotoLogin(activity);
            }
        }
    }

    public abstract void hasLogin();
}
