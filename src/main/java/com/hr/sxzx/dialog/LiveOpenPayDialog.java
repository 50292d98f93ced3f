/*
 * Payment prompt with a close icon and a pay button, tv_wx_pay. The pay button calls the
 * registered OnWXPayListener.payMoney and then dismisses. The icon only dismisses.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.sxzx.R;

public class LiveOpenPayDialog extends Dialog {

    private ImageView iv_cancel = null;
    private TextView tv_wx_pay = null;
    private OnWXPayListener onWXPayListener = null;

    public LiveOpenPayDialog(Context context, int theme) {
        super(context, theme);
    }

    public LiveOpenPayDialog(Context context) {
        this(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_open_pay);

        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        tv_wx_pay = (TextView) findViewById(R.id.tv_wx_pay);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnWXPayListener must have been called before this tap, because the listener
                // is used without a null check. The payment callback runs before the dialog
                // closes.
                onWXPayListener.payMoney();
                dismiss();
            }
        });
    }

    /**
     * Callback for the caller to start the payment; it receives no amount or other data.
     */
    public interface OnWXPayListener {
        void payMoney();
    }

    public void setOnWXPayListener(OnWXPayListener listener) {
        onWXPayListener = listener;
    }
}
