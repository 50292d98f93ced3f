/*
 * Marks one message as read on the server. getIsRead shows a progress dialog, posts the message id
 * as "id" to "message/isRead", and dismisses the dialog whether the request succeeds or fails. The
 * response body is ignored.
 */
package com.hr.sxzx.jpush;

import android.app.ProgressDialog;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.lzy.okgo.model.HttpParams;

public class ReadMsg {
    private BaseActivity baseActivity;
    ProgressDialog progressDialog;

    public ReadMsg(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        // The dialog is created once per instance on the given activity and reused by each
        // getIsRead call.
        progressDialog = new ProgressDialog(baseActivity);
    }
    public void getIsRead(int msgId) {
        progressDialog.setMessage("请稍候。。。");
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("id",msgId);

        HttpUtils.requestNewPost("message/isRead", params,baseActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                //成功处理
                dismissDialog();
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                //错误处理
                dismissDialog();
            }
        });
    }
    private void dismissDialog() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
