/*
 * Confirmation dialog built from dialog_dissolve with cancel and confirm buttons; confirm notifies
 * the registered listener, and either button then dismisses the dialog.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.R;

/**
 * 解散讲堂/学院的确认框
 */
public class DissolveDialog extends Dialog implements View.OnClickListener {

    private TextView tv_cancel = null;
    private TextView tv_confirm = null;
    /**
     * Optional; without it, confirm only closes the dialog.
     */
    private OnDissolveConfirmListener dissolveConfirmListener = null;

    public DissolveDialog(Context context, int theme) {
        super(context, theme);
    }

    public DissolveDialog(Context context) {
        // Default theme is dialog_style.
        this(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dissolve);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (dissolveConfirmListener != null) {
                    // Runs before dismiss, so the dialog is still showing while the listener
                    // executes.
                    dissolveConfirmListener.dissolveConfirm();
                }
                break;
        }
        // Every click ends here, whichever button was pressed.
        dismiss();
    }

    public void setOnDissolveConfirmListener(OnDissolveConfirmListener dissolveConfirmListener) {
        this.dissolveConfirmListener = dissolveConfirmListener;
    }

    public interface OnDissolveConfirmListener {
        void dissolveConfirm();
    }
}
