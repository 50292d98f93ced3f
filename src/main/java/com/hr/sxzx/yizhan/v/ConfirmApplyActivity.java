/*
 * Confirms sign-up for an activity whose id, title, date and price come from the starting intent.
 * Tapping confirm first asks HttpProduceToken for a resubmit token; joinActivity then posts to one
 * of four endpoints, chosen by price and type. A paid sign-up hands the server response to
 * WXPayManager and waits for a PaySuccessEvent to close the screen. A free one shows a toast,
 * posts PaySuccessEvent itself and finishes.
 */
package com.hr.sxzx.yizhan.v;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUrl;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.live.p.PaySuccessEvent;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.utils.HttpProduceToken;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认报名：收费活动走微信支付，免费活动直接报名
 */
public class ConfirmApplyActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;
    private TextView tv_title = null;   // 活动名称
    private TextView tv_date = null;    // 活动时间
    private TextView tv_price = null;   // 费用
    private TextView tv_confirm = null; // 确认报名

    /**
     * The default 1 applies when the intent has no "type" extra.
     */
    private int type = 1;               // 1 社会活动接口，其他为学校活动接口
    private int activityId = 0;
    private double price = 0;
    private WXPayManager wxPayManager = null;

    @Override
    public int setViewId() {
        return R.layout.activity_confirm_apply;
    }

    @Override
    public void initData() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        common_title_view.setTitleText("确认报名");
        type = getIntent().getIntExtra("type", 1);
        activityId = StringUtils.getIntentInt(getIntent(), "activityId");
        // price 有的入口传 double，有的传 String
        Bundle extras = getIntent().getExtras();
        // Reads the raw extra so both a numeric and a string price are accepted; a missing bundle
        // passes null to checkStringObject. The next line maps an empty result to 0, and any other
        // text goes to Double.parseDouble.
        String priceText = StringUtils.checkStringObject(extras == null ? null : extras.get("price"));
        price = "".equals(priceText) ? 0 : Double.parseDouble(priceText);

        tv_title.setText(StringUtils.getIntentString(getIntent(), "title"));
        tv_date.setText(StringUtils.getIntentString(getIntent(), "date"));
        // Any price above zero shows "¥" plus the doubleKeep2d text, otherwise "免费". The same
        // price > 0 test picks the button label here and the paid or free endpoint in
        // joinActivity.
        tv_price.setText(price > 0 ? "¥" + StringUtils.doubleKeep2d(price) : "免费");
        tv_confirm.setText(price > 0 ? "确认支付" : "确认报名");
        wxPayManager = new WXPayManager(this);

        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 报名接口需要防重复提交的 token
                HttpProduceToken httpProduceToken = HttpProduceToken.getInstance();
                // The token helper is a shared singleton, so the listener is set again on every
                // tap, before the request. That routes the token callback to this screen's
                // joinActivity.
                httpProduceToken.setOnFormTokenListener(new HttpProduceToken.OnFormTokenListener() {
                    @Override
                    public void getFormToken(String token) {
                        joinActivity(token);
                    }
                });
                httpProduceToken.getProduceToken(ConfirmApplyActivity.this);
            }
        });
    }

    /**
     * 报名
     */
    private void joinActivity(String resubmitToken) {
        HttpParams params = new HttpParams();
        params.put("id", activityId);
        params.put("resubmitToken", resubmitToken);
        String url;
        // Four-way choice: paid with type 1 uses JOIN_ACTIVITY and any other type
        // SCHOOL_JOIN_ACTIVITY; free sign-ups use the matching _FREE endpoints.
        if (price > 0) {
            url = type == 1 ? HttpUrl.JOIN_ACTIVITY : HttpUrl.SCHOOL_JOIN_ACTIVITY;
        } else {
            url = type == 1 ? HttpUrl.JOIN_ACTIVITY_FREE : HttpUrl.SCHOOL_JOIN_ACTIVITY_FREE;
        }
        HttpUtils.requestNewPost(url, params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("ConfirmApplyActivity + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success needs status exactly "succ". Any other response shows its message
                    // field as a toast, and a missing message throws JSONException, which is
                    // caught below.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        if (price > 0) {
                            // 拉起微信支付，支付成功后收到 PaySuccessEvent
                            wxPayManager.yiZhanApply(response);
                        } else {
                            ToastTools.showToast("报名成功");
                            // 免费报名同样让活动详情刷新
                            EventBus.getDefault().post(new PaySuccessEvent());
                            finish();
                        }
                    } else {
                        ToastTools.showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
            }
        });
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread for each posted event, provided
     * this activity is registered. Here any PaySuccessEvent closes the screen.
     */
    public void onEventMainThread(PaySuccessEvent paySuccessEvent) {
        if (paySuccessEvent != null) { // 支付成功后关闭
            finish();
        }
    }
}
