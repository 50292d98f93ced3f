/*
 * Keeps login state in preferences: the token under sxzx_config_info, whose non-empty value alone
 * defines isLogin; a cached WeChat token bean under sxzx_object; and a registered-user count.
 * gotoLogin sends the user to LoginActivity with a toast unless LoginActivity is already on top of
 * the task, judged by comparing the top component's string form. A lazily created singleton
 * exists, but instances keep nothing beyond the last bean read, so separate instances see the same
 * stored values.
 */
package com.hr.sxzx.login.p;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.login.m.WXTokenInfoBean;
import com.hr.sxzx.login.v.LoginActivity;

import java.util.List;

public class SaveUserLogin {

    private static SaveUserLogin instance;
    /**
     * Only a copy of the last value read; each getWxTokenInfoBean call reloads it from
     * preferences.
     */
    private WXTokenInfoBean wxTokenInfoBean;

    public static SaveUserLogin getInstance() {
        if (instance == null) {
            instance = new SaveUserLogin();
        }
        return instance;
    }

    public WXTokenInfoBean getWxTokenInfoBean() {
        this.wxTokenInfoBean = SharedPreferencesUtil.get("sxzx_object", "wx_token_info", null, WXTokenInfoBean.class);
        return wxTokenInfoBean;
    }

    public void setWxTokenInfoBean(WXTokenInfoBean wxTokenInfoBean) {
        SharedPreferencesUtil.put("sxzx_object", "wx_token_info", wxTokenInfoBean);
    }

    public String getToken() {
        String token = SharedPreferencesUtil.get("sxzx_config_info", "token", "", String.class);
        return token;
    }

    public void setToken(String token) {
        SharedPreferencesUtil.put("sxzx_config_info", "token", token);
    }

    /**
     * Logs out by storing an empty token, which isLogin then treats as signed out.
     */
    public void invalidToken() {
        setToken("");
    }


    public boolean isLogin() {
        boolean isLogin = !TextUtils.isEmpty(getToken());
        return isLogin;
    }

    public void gotoLogin(Activity activity) {
        if (activity != null) {
            String className = getTopActivity(activity);
            LogUtils.d("className = " + className + "," + LoginActivity.class.getName());

            // Both the fully qualified and the package-relative class forms are compared, so a
            // login screen already on top is not opened a second time.
            if ("ComponentInfo{com.hr.sxzx/com.hr.sxzx.login.v.LoginActivity}".equals(className)
                    || "ComponentInfo{com.hr.sxzx/.login.v.LoginActivity}".equals(className)) {
                LogUtils.d("equal");
            } else {
                Toast.makeText(activity, "请先登录!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }

        }
    }

    /**
     * Asks ActivityManager for the single most recent task and returns its top component as text,
     * or null when the task list is null; an empty list would make get(0) throw.
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);

        if (runningTaskInfos != null)
            return (runningTaskInfos.get(0).topActivity).toString();
        else
            return null;
    }


    /**
     * The key is spelled usernumn; reads and writes must use that same spelling.
     */
    public String getUserNum() {
        return SharedPreferencesUtil.get("sxzx_config_info", "usernumn", "", String.class);
    }

    public void setUserNum(String userNum) {
        SharedPreferencesUtil.put("sxzx_config_info", "usernumn", userNum);
    }
}
