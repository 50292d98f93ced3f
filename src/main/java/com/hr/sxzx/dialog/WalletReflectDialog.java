/*
 * Withdrawal dialog where the user enters an amount up to an available balance. setSumMoney stores
 * the balance and refreshes its label, and onCreate shows it as well, so the label is correct
 * whether the balance is set before or after the dialog is shown. The all button fills the field
 * with the balance formatted by StringUtils.doubleKeep2d. Confirm validates the entry and, only on
 * success, passes it to the listener, clears the field and dismisses; any failure shows a toast
 * and leaves the dialog open.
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
import com.hr.sxzx.utils.StringUtils;

/**
 * 钱包提现：输入提现金额
 */
public class WalletReflectDialog extends Dialog implements View.OnClickListener {

    private EditText et_money = null;
    private TextView tv_all = null;
    private TextView tv_sum_money = null;
    private TextView tv_cancel = null;
    private TextView tv_confirm = null;
    /**
     * Defaults to 0, in which case every positive amount fails the upper-bound check.
     */
    private double sumMoney = 0;//可提现金额
    private OnReflectMoneyListener reflectMoneyListener = null;

    public WalletReflectDialog(Context context, int theme) {
        super(context, theme);
    }

    public WalletReflectDialog(Context context) {
        this(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wallet_reflect);
        et_money = (EditText) findViewById(R.id.et_money);
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_sum_money = (TextView) findViewById(R.id.tv_sum_money);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_all.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // Shows a balance that was set before the views existed.
        showSumMoney();
    }

    /**
     * 设置可提现金额
     */
    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
        showSumMoney();
    }

    private void showSumMoney() {
        // Null before onCreate; in that case onCreate shows the value later.
        if (tv_sum_money != null) {
            tv_sum_money.setText("可提现金额：¥" + StringUtils.doubleKeep2d(sumMoney));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                et_money.setText(StringUtils.doubleKeep2d(sumMoney));
                // Moves the cursor to the end of the filled-in amount.
                et_money.setSelection(et_money.getText().length());
                break;
            // Only cancel and a successful confirm dismiss; the all button keeps the dialog open.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        String moneyStr = et_money.getText().toString().trim();
        if ("".equals(moneyStr)) {
            ToastTools.showToast("请输入提现金额");
            return;
        }
        double money;
        try {
            // Example: '12.5' parses to 12.5 and continues, while '12a' throws and stops here with
            // a toast.
            money = Double.parseDouble(moneyStr);
        } catch (NumberFormatException e) {
            ToastTools.showToast("请输入正确的金额");
            return;
        }
        // Zero and negative amounts such as '-3' stop here.
        if (money <= 0) {
            ToastTools.showToast("提现金额必须大于0");
            return;
        }
        // Compared with the stored double balance; an amount exactly equal to it is allowed.
        if (money > sumMoney) {
            ToastTools.showToast("提现金额不能大于可提现金额");
            return;
        }
        if (reflectMoneyListener != null) {
            reflectMoneyListener.reflectMoney(money);
        }
        // Cleared so the next show starts empty, since the same views are reused.
        et_money.setText("");
        dismiss();
    }

    public void setOnReflectMoneyListener(OnReflectMoneyListener reflectMoneyListener) {
        this.reflectMoneyListener = reflectMoneyListener;
    }

    public interface OnReflectMoneyListener {
        void reflectMoney(double reflectMoney);
    }
}
