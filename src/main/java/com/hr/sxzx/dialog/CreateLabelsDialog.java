/*
 * Dialog for entering a label name, with cancel and save buttons from dialog_create_labels. Save
 * trims the input, rejects an empty result with a toast and keeps the dialog open; otherwise it
 * hands the name to the listener and dismisses. Because onCreate runs once per instance, the field
 * keeps its last text when the same dialog is shown again unless cleanEtTitle is called.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;

/**
 * 创建课题标签
 */
public class CreateLabelsDialog extends Dialog implements View.OnClickListener {

    private EditText et_title = null;
    private TextView tv_cancel = null;
    private TextView tv_save = null;
    private OnLabelSaveListener labelSaveListener = null;

    public CreateLabelsDialog(Context context, int theme) {
        super(context, theme);
    }

    public CreateLabelsDialog(Context context) {
        this(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_labels);
        et_title = (EditText) findViewById(R.id.et_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_cancel.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Trimmed, so input made only of spaces counts as empty.
                String title = et_title.getText().toString().trim();
                if ("".equals(title)) {
                    ToastTools.showToast("请输入标签名称");
                    // Returns before dismiss so the user can correct the name in place.
                    return;
                }
                if (labelSaveListener != null) {
                    // Example: input '  Finance  ' reaches the listener as 'Finance'.
                    labelSaveListener.getLabelTitle(title);
                }
                break;
        }
        dismiss();
    }

    /**
     * 清空输入的标签名称
     */
    public void cleanEtTitle() {
        // No-op before onCreate has created the field.
        if (et_title != null) {
            et_title.setText("");
        }
    }

    public void setOnLabelSaveListener(OnLabelSaveListener labelSaveListener) {
        this.labelSaveListener = labelSaveListener;
    }

    public interface OnLabelSaveListener {
        void getLabelTitle(String title);
    }
}
