/*
 * Form dialog for adding an assistant or editing one, with name, phone and email fields. On
 * construction it registers with the shared HttpProduceToken instance and requests a form token,
 * which arrives through a listener into resubmitToken. Saving checks the fields, then posts them
 * with the token and the room and account ids to college/addAssistant. A "succ" status dismisses
 * the dialog, shows a toast that depends on the mode and posts an EditAssistantSuccessEvent.
 * Dismissing removes the token listener again.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.setting.m.AssistantInfo;
import com.hr.sxzx.setting.p.EditAssistantSuccessEvent;
import com.hr.sxzx.utils.HttpProduceToken;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAssistantDialog extends Dialog implements View.OnClickListener {

    private final static String TAG = EditAssistantDialog.class.getSimpleName() + " ";
    private BaseActivity baseActivity = null;
    private TextView tv_cancel;
    private TextView tv_save;
    private EditText et_name;
    private EditText et_phone_number;
    private EditText et_email_number;
    private EditType mEditType;
    private HttpProduceToken httpProduceToken = null;
    /**
     * Stays empty until the token callback fires, so a save before that sends an empty
     * resubmitToken.
     */
    private String resubmitToken = "";
    /**
     * Room and account ids remain 0 unless setAssistantInfo is called.
     */
    private int mRoomId = 0;
    private int mAccId = 0;
    private String mName = "";
    private String mEmailAddress = "";
    private String mPhoneNumber = "";

    public enum EditType {
        EDIT_ONLY, ADD
    }

    public EditAssistantDialog(Context context, EditType editType) {
        super(context, R.style.dialog_style_assistant);
        setCanceledOnTouchOutside(false);
        baseActivity = (BaseActivity) context;
        mEditType = editType;
        httpProduceToken = HttpProduceToken.getInstance();
        httpProduceToken.setOnFormTokenListener(new HttpProduceToken.OnFormTokenListener() {
            @Override
            public void getFormToken(String Token) {
                resubmitToken = Token;
            }
        });
        // The listener is registered before the request, so a token that is delivered while the
        // request runs still has somewhere to go.
        httpProduceToken.getProduceToken(baseActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_add_assistant);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
        et_name = (EditText) findViewById(R.id.et_name);
        // The fields are filled from the stored values only here, so setAssistantInfo has to run
        // before the first show for those values to appear in the form.
        et_name.setText(mName);
        et_phone_number = (EditText) findViewById(R.id.et_phone_number);
        et_phone_number.setText(mPhoneNumber);
        et_email_number = (EditText) findViewById(R.id.et_email_number);
        et_email_number.setText(mEmailAddress);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancelEdit();
                break;
            case R.id.tv_save:
                savaEdit();
                break;
            default:
                break;
        }
    }

    private void cancelEdit() {
        dismiss();

    }

    private void savaEdit() {
        if (isInformationFilledComplete()) {
            requestPost();
        }
    }

    /**
     * A name is required, plus at least one of phone or email. For example, name "A" with an empty
     * phone and email "x@y" passes, while an empty name fails first whatever the other fields
     * hold. Each failure shows one toast and sends nothing.
     */
    private boolean isInformationFilledComplete() {
        boolean flag = false;
        if (TextUtils.isEmpty(et_name.getText())) {
            ToastTools.showToast("请填写姓名信息");
        } else if (TextUtils.isEmpty(et_phone_number.getText()) && TextUtils.isEmpty(et_email_number.getText())) {
            ToastTools.showToast("请填写电话号码或邮箱地址");
        } else {
            flag = true;
        }
        return flag;
    }

    private void requestPost() {
        HttpParams params = new HttpParams();
        params.put("resubmitToken", resubmitToken);
        params.put("memberName", et_name.getText().toString());
        params.put("email", et_email_number.getText().toString());
        params.put("mobile", et_phone_number.getText().toString());
        params.put("roomId", mRoomId);
        params.put("accId", mAccId);
        // EDIT_ONLY and ADD both use this same endpoint; the mode only changes the success toast.
        HttpUtils.requestNewPost("college/addAssistant", params, baseActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(TAG + "onSuccess response = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        onEditAndSaveAssistantSuccess();
                    } else {
                        // Any other status shows the server's message field. If that field is
                        // missing, getString throws and the JSONException is only logged.
                        ToastTools.showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request failures are ignored and the dialog stays open.
            @Override
            public void onFail(Throwable throwable, String msg) {
            }
        });
    }

    private void onEditAndSaveAssistantSuccess() {
        dismiss();
        toastSuccess();
        notifyEditAndSaveAssistantSuccess();
    }

    private void toastSuccess() {
        if (mEditType == EditType.EDIT_ONLY) {
            ToastTools.showToast("编辑成功");
        } else if (mEditType == EditType.ADD) {
            ToastTools.showToast("添加成功");
        }
    }

    private void notifyEditAndSaveAssistantSuccess() {
        EditAssistantSuccessEvent event = new EditAssistantSuccessEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Copies every value out of info; a null info throws NullPointerException.
     */
    private void updateAssistantInfo(AssistantInfo info) {
        mRoomId = info.getRoomId();
        mAccId = info.getAccId();
        mName = info.getName();
        mEmailAddress = info.getEmailAddress();
        mPhoneNumber = info.getPhoneNumber();
    }

    @Override
    public void dismiss() {
        // The token helper is a single shared instance, so clearing the listener stops it from
        // holding this closed dialog and calling back into it.
        super.dismiss();
        httpProduceToken.setOnFormTokenListener(null);
    }

    public void setAssistantInfo(AssistantInfo info) {
        updateAssistantInfo(info);
    }
}
