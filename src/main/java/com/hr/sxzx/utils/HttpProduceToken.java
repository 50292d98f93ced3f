/*
 * Requests a form token from stage/formToken/produceToken and hands the data.formToken string to a
 * listener. The class is a process-wide singleton with one listener slot. setOnFormTokenListener
 * therefore replaces any earlier listener, and it must be called before the response to
 * getProduceToken arrives.
 */
package com.hr.sxzx.utils;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpProduceToken {

    private static final HttpProduceToken single = new HttpProduceToken();

    private HttpProduceToken() {}

    public static HttpProduceToken getInstance() {
        return single ;
    }

    /**
     * Shared by every caller of the singleton; it is read when the response arrives, not when the
     * request is sent.
     */
    private OnFormTokenListener listener = null;

    public void getProduceToken(BaseActivity baseActivity){
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("stage/formToken/produceToken", params, baseActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("HttpProduceToken + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A non-succ status, a missing data object or a missing formToken produces no
                    // callback; JSON errors are only printed.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        if (listener != null){
                            listener.getFormToken(dataObject.getString("formToken"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // Network failures are ignored and the listener is not called.
            @Override
            public void onFail(Throwable t, String msg) {

            }
        });
    }

    public void setOnFormTokenListener(OnFormTokenListener onFormTokenListener){
        this.listener = onFormTokenListener;
    }

    public interface OnFormTokenListener{
        void getFormToken(String token);
    }

}
