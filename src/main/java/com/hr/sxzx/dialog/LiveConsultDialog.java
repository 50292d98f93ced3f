/*
 * Dialog showing a fixed service phone number with cancel and call buttons; call opens the system
 * dialer prefilled with that number, and either button dismisses the dialog.
 */
package com.hr.sxzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.R;

/**
 * 咨询开通直播：显示客服电话，可直接拨打
 */
public class LiveConsultDialog extends Dialog implements View.OnClickListener {

    private static final String CONSULT_PHONE = "4000000000";//客服电话

    /**
     * Kept from the constructor because starting the dial intent needs a Context.
     */
    private Context context = null;
    private TextView tv_phone = null;
    private TextView tv_cancel = null;
    private TextView tv_call = null;

    public LiveConsultDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public LiveConsultDialog(Context context) {
        this(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_consult);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_call = (TextView) findViewById(R.id.tv_call);
        // The same constant is both shown here and dialed on call, so the two cannot differ.
        tv_phone.setText(CONSULT_PHONE);
        tv_cancel.setOnClickListener(this);
        tv_call.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                // 打开拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CONSULT_PHONE));
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                context.startActivity(intent);
                break;
        }
        // Runs for both buttons, after the dialer has been started on call.
        dismiss();
    }
}
