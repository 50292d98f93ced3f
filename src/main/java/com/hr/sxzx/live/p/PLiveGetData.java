/*
 * Fetches account and upload-credential data over HTTP and caches it in SharedPreferences for
 * later synchronous reads. saveUserInfo stores the user id and signature under sx_share_data,
 * where ILiveLoginUtils reads them for live login. It stores recommend id, role and agent under
 * sxzx_config_info, which the int getters read back with a default of 0. getAliSeriKey caches the
 * raw response JSON, and getAliKeyInfo re-parses it on each call, so the getters only see data
 * after a request has succeeded. Request failures are ignored and leave earlier cached values in
 * place.
 */
package com.hr.sxzx.live.p;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.model.AliKeyModel;
import com.hr.sxzx.model.UserInfoModel;
import com.lzy.okgo.model.HttpParams;

public class PLiveGetData {


    public void saveUserInfo(BaseActivity mActivity) {
        HttpParams params = new HttpParams();
        HttpUtils.requestPost("auth/account/info", params, mActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                UserInfoModel ordersListModel = gson.fromJson(response, UserInfoModel.class);
                UserInfoModel.ObjBean objBean = ordersListModel.getObj();
                // Without an obj nothing is written, so values from an earlier session stay.
                if (objBean != null) {
                    int mRecommendId = objBean.getRecommendId();
                    int role = objBean.getRole();
                    int userId = objBean.getId();
                    String userSig = objBean.getYunImSign();
                    saveUserId(userId);
                    saveUserSig(userSig);
                    saveUserRecommendId(mRecommendId);
                    saveUserRole(role);
                    saveUserAgent(objBean.getAgent());
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {

            }
        });
    }


    private void saveUserId(int userId) {
        LogUtils.d("userId = " + userId);
        // Stored as a string because ILiveLoginUtils reads this key back with String.class.
        SharedPreferencesUtil.put("sx_share_data", "userId", userId + "");
    }

    private void saveUserSig(String userSig) {
        SharedPreferencesUtil.put("sx_share_data", "userSig", userSig);
    }

    private void saveUserRecommendId(int recommendId) {
        SharedPreferencesUtil.put("sxzx_config_info", "user_recommend_id", recommendId);
    }

    private void saveUserRole(int role) {
        SharedPreferencesUtil.put("sxzx_config_info", "self_role", role);
    }

    private void saveUserAgent(int agent) {
        SharedPreferencesUtil.put("sxzx_config_info", "self_agent", agent);
    }

    public int getUserRecommendId() {
        // Returns 0 when saveUserInfo has not yet stored a value.
        return SharedPreferencesUtil.get("sxzx_config_info", "user_recommend_id", 0, Integer.class);
    }

    public int getUserRole() {
        return SharedPreferencesUtil.get("sxzx_config_info", "self_role", 0, Integer.class);
    }

    public int getUserAgent() {
        return SharedPreferencesUtil.get("sxzx_config_info", "self_agent", 0, Integer.class);
    }


    public void getAliSeriKey(BaseActivity mActivity) {
        HttpParams params = new HttpParams();
        HttpUtils.requestPost("question/auth/uploadAuth", params, mActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                AliKeyModel ordersListModel = gson.fromJson(response, AliKeyModel.class);
                // Checks obj before credentials so a response without obj yields null instead of
                // throwing.
                AliKeyModel.ObjBean.CredentialsBean bean = ordersListModel.getObj() == null ? null : ordersListModel.getObj().getCredentials();
                if (bean != null) {
                    // Saves the whole response text, not just the credentials; getAliKeyInfo
                    // parses it again when needed.
                    SharedPreferencesUtil.put("sxzx_object", "alipy_oss", response);
                }



            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {

            }
        });
    }


    public AliKeyModel.ObjBean.CredentialsBean getAliKeyInfo() {
        AliKeyModel.ObjBean.CredentialsBean bean = null;
        try {
            String alikey = SharedPreferencesUtil.get("sxzx_object", "alipy_oss", "", String.class);
            Gson gson = new Gson();
            AliKeyModel ordersListModel = gson.fromJson(alikey, AliKeyModel.class);
            AliKeyModel.ObjBean objBean = ordersListModel.getObj();
            if (objBean != null) {
                bean = objBean.getCredentials();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(),e);
        }
        return bean;
    }
}
