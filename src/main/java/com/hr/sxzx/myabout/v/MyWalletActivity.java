/*
 * Shows the user's wallet: current balance, amounts such as income, frozen and recommendation
 * totals, and the total already withdrawn. Balance data comes from account/my/wallet and the
 * withdrawal total from account/sumWithdraws; both are requested once when the screen initialises.
 * The balance is kept in walletBalance, which decides whether the withdraw dialog may open. A
 * confirmed amount from the dialog goes to auth/charge/cash, and on success the wallet is fetched
 * again. Bill, income and recommendation taps open MyBillActivity with a type extra that selects
 * the listing.
 */
package com.hr.sxzx.myabout.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.WalletReflectDialog;
import com.hr.sxzx.myabout.m.MyWalletBean;
import com.hr.sxzx.utils.StringUtils;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包
 *
 */

public class MyWalletActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    FrameLayout iv_back;
    @Bind(R.id.tv_bill)
    TextView tv_bill;
    @Bind(R.id.tv_wallet_balance)
    TextView tv_wallet_balance;
    @Bind(R.id.tv_credits)
    TextView tv_credits;
    @Bind(R.id.tv_wallet_credits)
    TextView tv_wallet_credits;
    @Bind(R.id.tv_income)
    TextView tv_income;
    @Bind(R.id.tv_wallet_income)
    TextView tv_wallet_income;
    @Bind(R.id.tv_wallet_freeze)
    TextView tv_wallet_freeze;
    @Bind(R.id.tv_wallet_spending)
    TextView tv_wallet_spending;
    @Bind(R.id.pay_view)
    RelativeLayout pay_view;
    @Bind(R.id.tv_wallet_recommend)
    TextView tv_wallet_recommend;
    @Bind(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    @Bind(R.id.tv_reflect)
    TextView tv_reflect;

    /**
     * Created in initView and reused. Its listener is set in initListener, so initView must run
     * before initListener, as initData does.
     */
    private WalletReflectDialog reflectDialog=null;// 提现Dialog

    /**
     * Starts at 0.00, so until the wallet request succeeds, tapping withdraw shows the
     * minimum-balance toast instead of the dialog.
     */
    private double walletBalance= 0.00;

    @Override
    public int setViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }

    private void initView() {
        // Agent values 1 and 2 hide the recommendation row and its amount; any other value leaves
        // the row visible.
        int agent = StringUtils.getIntentInt(getIntent(),"agent");
        if( agent == 1 || agent == 2 ){
            rl_recommend.setVisibility(View.GONE);
        }
        // 提示开头的“温馨提示：”用主题色标出
        String text = "温馨提示：平台当前仅支持提现到微信账户，如您尚未绑定微信账号，请先用微信登录，绑定手机后发起提现哦~";
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(MyWalletActivity.this,R.color.color_FF6C25));
        // Indices 0 to 5 cover the first five characters of the text, which is the leading label
        // with its full-width colon. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of
        // that range would also take the color.
        spannable.setSpan(span, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_tips.setText(spannable);

        reflectDialog = new WalletReflectDialog(MyWalletActivity.this);
        reflectDialog.setCanceledOnTouchOutside(true);

        // Both requests are sent one after the other without waiting. Each callback updates its
        // own labels, so the order in which they finish does not matter.
        getMyWallet();
        getSumWithdraws();
    }

    private void initListener() {
        tv_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MyWalletActivity.this,MyBillActivity.class);
                // The type extra tells MyBillActivity which listing to show. Here it is my_bill,
                // recommend_bill for the recommendation row, and income_bill for both income
                // views.
                mIntent.putExtra("type","my_bill");
                startActivity(mIntent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rl_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MyWalletActivity.this,MyBillActivity.class);
                mIntent.putExtra("type","recommend_bill");
                startActivity(mIntent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        tv_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MyWalletActivity.this,MyBillActivity.class);
                mIntent.putExtra("type","income_bill");
                startActivity(mIntent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        tv_wallet_income.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(MyWalletActivity.this,MyBillActivity.class);
                mIntent.putExtra("type","income_bill");
                startActivity(mIntent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        tv_reflect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The threshold is checked against the last fetched balance. For example, 99.5
                // shows the toast, while 150 opens the dialog with 150 as the total that can be
                // withdrawn.
                if( walletBalance < 100 ){
                    ToastTools.showToast("余额大于100元才可提现");
                }else{
                    reflectDialog.show();
                    // The total is passed after show() on each tap, so the dialog always gets the
                    // latest fetched balance.
                    reflectDialog.setSumMoney(walletBalance);
                }

            }
        });

        reflectDialog.setOnReflectMoneyListener(new WalletReflectDialog.OnReflectMoneyListener() {
            @Override
            public void reflectMoney(double reflectMoney) {
                // The dialog reports the chosen amount, and this sends it straight to the cash
                // request.
                getChargeCash(reflectMoney);
            }
        });
    }

  // 钱包
    private void getMyWallet(){
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("account/my/wallet", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("MyWalletActivity + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This endpoint reports success through a status string of succ, not the
                    // numeric code used by the cash and logout calls. Any other status leaves the
                    // labels and walletBalance unchanged.
                    if(jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))){
                        MyWalletBean myWalletBean = new Gson().fromJson(response,MyWalletBean.class);
                        // Only the nowStore value is kept for later use, because it drives the
                        // withdraw threshold. The other values are only displayed, each formatted
                        // with doubleKeep2d.
                        walletBalance = myWalletBean.getData().getNowStore();//当前钱包余额
                        tv_wallet_balance.setText(StringUtils.doubleKeep2d(walletBalance));
                        // The credits label shows the bean's income value, while the income label
                        // is filled by getSumWithdraws.
                        tv_wallet_credits.setText(StringUtils.doubleKeep2d(myWalletBean.getData().getIncome()));
                        tv_wallet_freeze.setText(StringUtils.doubleKeep2d(myWalletBean.getData().getFrozenAmount()));
                        tv_wallet_recommend.setText(StringUtils.doubleKeep2d(myWalletBean.getData().getRecommendAmount()));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {

            }
        });
    }

    // 余额提现
    private void getChargeCash(double cash){
        HttpParams params = new HttpParams();
        params.put("amount",cash);
        HttpUtils.requestPost("auth/charge/cash", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("MyWalletActivity + cash + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 0 reloads the wallet so that the balance label and walletBalance
                    // reflect the withdrawal. Code 1 shows the server's message. Any other code
                    // does nothing.
                    if(jsonObject.has("code") && jsonObject.getInt("code") == 0){
                        getMyWallet();
                    }else if(jsonObject.has("code") && jsonObject.getInt("code") == 1){
                        ToastTools.showToast(jsonObject.getString("message"));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {

            }
        });
    }

    // 提现总额
    private void getSumWithdraws(){
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("account/sumWithdraws", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("dev","jsonObject=="+jsonObject.toString());
                    if(jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))){
                       if(jsonObject.has("data")){
                           // The data value is shown as the server sent it, without the
                           // two-decimal formatting used for the other labels. A missing data
                           // field shows 0.00.
                           tv_wallet_income.setText(jsonObject.getString("data"));
                       }else{
                           tv_wallet_income.setText("0.00");
                       }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through MyWalletActivity$$ViewBinder. initView and initListener
        // use these fields, so binding has to happen before they run.
        ButterKnife.bind(this);
    }
}
