/*
 * Plain stand-in for the WeChat SDK (not rebuilt here): hands out an IWXAPI for a device without
 * WeChat: registerApp is accepted locally, isWXAppInstalled answers false, sendReq sends nothing
 * (answers false) and handleIntent handles nothing (answers false), so no sign-in, share or pay
 * ever succeeds.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new AbsentWXApi(appId);
    }

    /**
     * 本机没有微信时的 IWXAPI
     */
    private static class AbsentWXApi implements IWXAPI {
        private String appId;

        AbsentWXApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            // 只在本地记下 appId
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // 微信不存在,请求无处可发
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // 没有来自微信的回调
            return false;
        }
    }
}
