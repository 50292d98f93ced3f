/*
 * Wraps the iLive SDK's login and logout around one process-wide instance that tracks whether the
 * app believes it is logged in. Each call first reloads the user id and signature from the
 * sx_share_data preferences, which PLiveGetData.saveUserInfo writes, and refuses to act if either
 * is missing or empty. Login runs only while the flag is false and logout only while it is true.
 * The flag flips only in the SDK success callbacks, and the caller's optional listener hears the
 * result either way.
 */
package com.hr.sxzx.live.p;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.utils.LogUtils;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

public class ILiveLoginUtils {
    /**
     * Filled by isLegalUser on every login or logout call, so they mirror the stored preferences
     * at that moment rather than being set once.
     */
    private String userId,userSig;
    /**
     * Local view of the session: set true on login success and false on logout success, and left
     * unchanged on errors.
     */
    private boolean curIsLogin;
    private static final ILiveLoginUtils ourInstance = new ILiveLoginUtils();

    public static ILiveLoginUtils getInstance() {
        return ourInstance;
    }

    private ILiveLoginUtils() {

    }

    public boolean getCurrentLiveLoginState(){
        return  curIsLogin;
    }

    public void liveLogin(final ILiveLoginState iLiveLoginState){
        // Both checks must pass, stored credentials present and not already logged in; otherwise
        // the listener gets a failure and the SDK is never contacted.
        if(isLegalUser()&&!curIsLogin){

            LogUtils.d("iLiveLogin");
            ILiveLoginManager.getInstance().iLiveLogin(userId, userSig, new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {

                    LogUtils.d("live login success data = "+data);
                    curIsLogin=true;
                    if(iLiveLoginState!=null){
                        iLiveLoginState.onSuccess(data.toString());
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                    LogUtils.d("module: " + module + " login failed errCode: " + errCode + " errmsg: " + errMsg);
                    if(iLiveLoginState!=null){
                        iLiveLoginState.onFail("errCode = "+errCode+",errMsg = "+errMsg);
                    }
                }
            });
        }else {
            if(iLiveLoginState!=null){
                iLiveLoginState.onFail("用户账号异常或者用户已登录房间");
            }
            LogUtils.d("用户账号异常或者用户已登录房间");
        }
    }

    public void liveLogout(final ILiveLoginState iLiveLoginState){
        if(isLegalUser()&&curIsLogin){
            LogUtils.d("iLiveLogout");
            ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    curIsLogin=false;
                    if(iLiveLoginState!=null){
                        iLiveLoginState.onSuccess(data.toString());
                    }
                    LogUtils.d("live logout success data = "+data);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LogUtils.d("module: " + module + " logout failed errCode: " + errCode + " errmsg: " + errMsg);
                    if(iLiveLoginState!=null){
                        iLiveLoginState.onFail("module: " + module + " logout failed errCode: " + errCode + " errmsg: " + errMsg);
                    }
                }
            });
        }else {
            if(iLiveLoginState!=null){
                iLiveLoginState.onFail("用户账号异常或者用户已退出房间");
            }
            LogUtils.d("用户账号异常或者用户已登录房间");
        }
    }
    private boolean isLegalUser(){
        boolean isLegalUser=true;
        // An absent key yields the empty default, which the empty-string check below rejects.
        userId=SharedPreferencesUtil.get("sx_share_data","userId","",String.class);
        userSig=SharedPreferencesUtil.get("sx_share_data","userSig","",String.class);
        if(userId==null||userSig==null){
            isLegalUser=false;
            LogUtils.d("live logout data illegal");
        }else {
            if("".equals(userId)||"".equals(userSig)){
                isLegalUser=false;
                LogUtils.d("live logout data illegal");
            }else {
                isLegalUser=true;
                LogUtils.d("userId = "+userId);
            }
        }

        return isLegalUser;
    }
}
