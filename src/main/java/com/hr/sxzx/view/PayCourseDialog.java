/*
 * Shows a payment dialog with a title, an optional price line, a close icon and the pay_course_wx
 * option. Tapping that option hands the stored price to the listener and then dismisses. Price and
 * title are fixed at construction and written into the views once, during onCreate.
 */
package com.hr.sxzx.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.sxzx.R;

/**
 * 直播课程付费列表
 */
public class PayCourseDialog extends Dialog implements View.OnClickListener {
    private ImageView pay_course_cancle = null;
    private TextView pay_course_amount = null;
    private TextView pay_course_wx = null;
    /**
     * This price is passed unchanged to the listener; a value of 0.00 hides the amount line.
     */
    private double mPrice = 0.00;
    private PayCourseListener mListener = null;
    private TextView pay_course_title;
    private String buyWhat;
    public PayCourseDialog(Context context, double price,String buyWhat, int theme) {
        super(context, theme);
        mPrice = price;
        this.buyWhat=buyWhat;
    }

    public PayCourseDialog(Context context,double price,String buyWhat) {
        this(context, price,buyWhat, R.style.time_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_course);
        findViewById();
        initListener();
    }

    private void findViewById() {
        pay_course_cancle = (ImageView) findViewById(R.id.pay_course_cancle);
        pay_course_amount = (TextView) findViewById(R.id.pay_course_amount);
        pay_course_wx = (TextView) findViewById(R.id.pay_course_wx);
        pay_course_title=(TextView) findViewById(R.id.pay_course_title);
        // This is an exact double comparison, so only a price of exactly zero hides the amount.
        // Any other price is shown as ¥, then the double's default string, then 元, so 9.9 reads
        // ¥9.9元 and 10 reads ¥10.0元.
        if (mPrice == 0.00) {
            pay_course_amount.setVisibility(View.GONE);
        } else {
            pay_course_amount.setVisibility(View.VISIBLE);
            pay_course_amount.setText("¥" + mPrice + "元");
        }
        // The title text comes from the constructor's buyWhat argument.
        pay_course_title.setText(buyWhat);
    }

    private void initListener() {
        pay_course_cancle.setOnClickListener(this);
        pay_course_wx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_course_cancle:
                dismiss();
                break;
            case R.id.pay_course_wx:
                // A listener must be set beforehand. It receives the same double that was given to
                // the constructor, and then the dialog closes.
                mListener.payByWX(mPrice);
                dismiss();
                break;
        }
    }

    /**
     * 设置课程支付接口监听
     *
     * @param listener
     */
    public void setPayCourseListener(PayCourseListener listener) {
        mListener = listener;
    }

    /**
     * 接口
     */
    public interface PayCourseListener {
        void payByWX(double priceAmount);
    }
}
