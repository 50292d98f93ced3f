/*
 * Confirmation dialog with a title and cancel/confirm buttons built from dialog_common. Its views
 * exist only after onCreate, which runs once per instance when the dialog is first created or
 * shown, so setTitleText and setCancelConfirmColor do nothing if called earlier. Both buttons
 * dismiss the dialog, and confirm notifies the listener first.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.R;

/**
 * 通用的确认框：标题 + 取消/确定
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until onCreate; the setters check for that.
     */
    private TextView tv_title = null;
    private TextView tv_cancel = null;
    private TextView tv_confirm = null;
    private OnCommonDialogConfirmListener confirmListener = null;

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public CommonDialog(Context context) {
        // Uses the app's dialog_style theme by default.
        this(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * 设置标题
     */
    public void setTitleText(String titleText) {
        // Skipped while the views are not yet created, so callers need to call this after show()
        // or create().
        if (tv_title != null) {
            tv_title.setText(titleText);
        }
    }

    /**
     * 设置取消、确定的文字颜色
     */
    public void setCancelConfirmColor(int color) {
        if (tv_cancel != null) {
            tv_cancel.setTextColor(color);
        }
        if (tv_confirm != null) {
            tv_confirm.setTextColor(color);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener runs before dismissal; with no listener set, confirm just closes the
            // dialog.
            case R.id.tv_confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
        }
        // Reached for every click, cancel included.
        dismiss();
    }

    public void setOnCommonDialogConfirmListener(OnCommonDialogConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnCommonDialogConfirmListener {
        void onConfirm();
    }
}
