/*
 * Shows a course description in a dialog that closes on an outside tap or on its close label. Text
 * passed to setDesTxt is cached, so it works whether it is called before or after onCreate has
 * inflated the layout.
 */
package com.hr.sxzx.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.R;

/**
 * 讲堂简介
 */
public class SxClassInfoDialog extends Dialog {

    private TextView tv_des = null;
    private TextView tv_close = null;
    /**
     * Holds text set before onCreate, when the text views do not exist yet.
     */
    private String desTxt = null;

    public SxClassInfoDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sx_class_info);
        // An outside tap dismisses the dialog, in addition to the close label.
        setCanceledOnTouchOutside(true);
        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_close = (TextView) findViewById(R.id.tv_close);
        // Applies text that was cached before the layout existed. With none, the layout's own text
        // stays.
        if (desTxt != null) {
            tv_des.setText(desTxt);
        }
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置简介内容
     */
    public void setDesTxt(String desTxt) {
        this.desTxt = desTxt;
        // The text view is null until onCreate runs; in that case the cached value is applied
        // there.
        if (tv_des != null) {
            tv_des.setText(desTxt);
        }
    }
}
