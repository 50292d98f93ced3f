package com.hr.sxzx.login.p;

import android.content.Intent;
import android.util.Log;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.Utils;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.login.m.WXTokenInfoBean;
import com.hr.sxzx.login.v.PhoneBoundActivity;
import com.hr.sxzx.utils.AES;
import com.lzy.okgo.model.HttpParams;

public class PLiveGetData {

    public void saveUserInfo(final BaseActivity activity) {
        HttpParams params = new HttpParams();
        HttpUtils.requestPost("auth/account/info", params, activity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Log.d("devlog","个人信息5response received");
                Gson gson = new Gson();
                WXTokenInfoBean.UserInfoModel userInfoModel = gson.fromJson(response, WXTokenInfoBean.UserInfoModel.class);
                WXTokenInfoBean.UserInfoModel.ObjBean objBean = userInfoModel.getObj();
                if (objBean != null) {
                    int mRecommendId = objBean.getRecommendId();
                    int role = objBean.getRole();
                    int userId = objBean.getId();
                    String userSig = objBean.getYunImSign();
                    saveUserId(userId);
                    saveAccId(userId);
                    saveUserSig(userSig);
                    saveUserRecommendId(mRecommendId);
                    saveUserRole(role);
                    saveUserAgent(objBean.getAgent());
                    saveUserName(objBean.getName());
                    saveUserPersonId(objBean.getId());
                    saveIsScholar(objBean.getIsScholar());
                    Utils.setWxAppToken(objBean.getWxAppToken());
                    Utils.setRole(objBean.getRole());
                    if(userInfoModel.getObj().getAccName()==null){
                        Intent intent = new Intent(activity, PhoneBoundActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {

            }
        });
    }

    private void saveUserId(int userId) {
        LogUtils.d("userId = " + userId);
        SharedPreferencesUtil.put("sx_share_data", "userId", userId + "");
    }

    private void saveAccId(int accId) {
        SharedPreferencesUtil.put("sx_share_data", "acc_id", accId);
    }

    private void saveUserSig(String userSig) {
        LogUtils.d("userSig saved");
        SharedPreferencesUtil.put("sx_share_data", "userSig", userSig);
    }

    private void saveUserName(String name) {
        LogUtils.d("userSig = " + name);
        SharedPreferencesUtil.put("sxzx_config_info", "user_name", name);
    }

    public void saveUserRecommendId(int recommendId) {
        String aesRecommendId = "";
        LogUtils.d("recommendId: " + recommendId);
        try {
            aesRecommendId = AES.encrypt(recommendId + "", "AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesUtil.put("sxzx_config_info", "user_recommend_id", aesRecommendId);
    }

    private void saveUserPersonId(int personId) {
        SharedPreferencesUtil.put("sxzx_config_info", "self_person_id", personId);
    }

    private void saveUserRole(int role) {
        SharedPreferencesUtil.put("sxzx_config_info", "self_role", role);
    }

    private void saveUserAgent(int agent) {
        SharedPreferencesUtil.put("sxzx_config_info", "self_agent", agent);
    }

    public void saveIsScholar(int isScholar) {
        SharedPreferencesUtil.put("sxzx_config_info", "self_is_scholar", isScholar);
    }

    public int getAccId() {
        int accId = SharedPreferencesUtil.get("sx_share_data", "acc_id", 0, Integer.class);
        return accId;
    }

    public String getUserName() {
        return SharedPreferencesUtil.get("sxzx_config_info", "user_name", "", String.class);
    }

    public int getUserRole() {
        return SharedPreferencesUtil.get("sxzx_config_info", "self_role", 0, Integer.class);
    }

    public int getUserAgent() {
        return SharedPreferencesUtil.get("sxzx_config_info", "self_agent", 0, Integer.class);
    }

    public int getUserPersonId() {
        return SharedPreferencesUtil.get("sxzx_config_info", "self_person_id", 0, Integer.class);
    }

    public int getIsScholar() {
        return SharedPreferencesUtil.get("sxzx_config_info", "self_is_scholar", 0, Integer.class);
    }


    public void getAliSeriKey(final BaseActivity activity) {
        HttpParams params = new HttpParams();
        HttpUtils.requestPost("question/auth/uploadAuth", params, activity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                WXTokenInfoBean.AliKeyModel aliKeyModel = gson.fromJson(response, WXTokenInfoBean.AliKeyModel.class);
                WXTokenInfoBean.AliKeyModel.ObjBean.CredentialsBean bean = aliKeyModel.getObj() == null ? null : aliKeyModel.getObj().getCredentials();
                if (bean != null) {
                    SharedPreferencesUtil.put("sxzx_object", "alipy_oss", response);
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {

            }
        });
    }

    public WXTokenInfoBean.AliKeyModel.ObjBean.CredentialsBean getAliKeyInfo() {
        WXTokenInfoBean.AliKeyModel.ObjBean.CredentialsBean bean = null;
        try {
            String alikey = SharedPreferencesUtil.get("sxzx_object", "alipy_oss", "", String.class);
            Gson gson = new Gson();
            WXTokenInfoBean.AliKeyModel aliKeyModel = gson.fromJson(alikey, WXTokenInfoBean.AliKeyModel.class);
            WXTokenInfoBean.AliKeyModel.ObjBean objBean = aliKeyModel.getObj();
            if (objBean != null) {
                bean = objBean.getCredentials();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        return bean;
    }


}
