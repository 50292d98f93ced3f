/*
 * Confirmation dialog that removes one assistant from a room. The room and account ids come in
 * through the constructor. Tapping confirm posts them to college/removeAssistant. Only a JSON
 * reply whose status is "succ" dismisses the dialog, shows a toast and posts a
 * DeleteAssistantSuccessEvent on the default EventBus for other screens to react to. Cancel just
 * dismisses.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.setting.p.DeleteAssistantSuccessEvent;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteAssistantDialog extends Dialog implements View.OnClickListener {

    private final static String TAG = DeleteAssistantDialog.class.getSimpleName() + " ";
    private BaseActivity baseActivity = null;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private int mRoomId = 0;
    private int mAccId = 0;

    public DeleteAssistantDialog(Context context, int roomId, int accId) {
        super(context, R.style.dialog_style_assistant);
        // The context must be a BaseActivity; any other Context throws ClassCastException here.
        // The activity is passed on to the HTTP request.
        baseActivity = (BaseActivity) context;
        // Touching outside does not close the dialog, so only the two buttons end it.
        setCanceledOnTouchOutside(false);
        mRoomId = roomId;
        mAccId = accId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_delete_assistant);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                deleteAssistant();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void deleteAssistant() {
        HttpParams params = new HttpParams();
        params.put("roomId", mRoomId);
        params.put("accId", mAccId);
        HttpUtils.requestNewPost("college/removeAssistant", params, baseActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(TAG + "onSuccess response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without a status field, or with any other status, leaves the dialog
                    // open with no message. Text that is not JSON is only logged through
                    // printStackTrace.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        onDeleteAssistantSuccess();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request failures are ignored and the dialog stays open, so confirm can be tapped
            // again.
            @Override
            public void onFail(Throwable throwable, String msg) {
            }
        });
    }

    /**
     * Calls dismiss before posting the event, and the toast comes in between.
     */
    private void onDeleteAssistantSuccess() {
        dismiss();
        ToastTools.showToast("删除成功");
        notifyDeleteAssistantSuccess();
    }

    private void notifyDeleteAssistantSuccess() {
        DeleteAssistantSuccessEvent event = new DeleteAssistantSuccessEvent();
        EventBus.getDefault().post(event);
    }
}
