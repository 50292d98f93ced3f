/*
 * Shows the details of one activity: cover, title, date range, address, headcount, price, founder,
 * guests, introduction and applicants. initData binds the views and sets up both adapters. It then
 * reads activityId from the intent, posts it to home/findActivityDetails, and attaches the
 * listeners. A response with status "succ" is parsed by Gson into ActivityDetailsBean, which fills
 * the views and the fields title, date, price and phoneNumber. The apply button later forwards
 * those fields to ConfirmApplyActivity, and the consult button shows the phone number in a
 * DialDialog. Guests scroll sideways in a RecyclerView, and applicants sit in a ScrollListView
 * inside the NestedScrollView.
 */
package com.hr.sxzx.yizhan.v;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.DialDialog;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.ScrollListView;
import com.hr.sxzx.yizhan.AlreadyApplyAdapter;
import com.hr.sxzx.yizhan.SpecialGuestAdapter;
import com.hr.sxzx.yizhan.m.ActivityDetailsBean;
import com.lzy.okgo.model.HttpParams;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动详情
 */
public class MyCreatedActivityActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;   // 通用的标题栏
    private NestedScrollView sv_parent = null;          // 外层滚动布局
    private ImageView iv_top_image = null;     // 顶部封面图片

    private TextView tv_title = null; // 名字
    private TextView tv_date = null;  // 时间
    private TextView tv_address = null; // 地址
    private TextView tv_people_num = null; // 人数
    private TextView tv_price = null; // 价格
    private TextView tv_price_no = null;
    private TextView tv_founder = null; // 创办人

    private RecyclerView rv_special_guest = null; // 特邀嘉宾
    private ExpandableTextView expand_text_view = null; // 活动简介
    private TextView tv_apply_num = null; // 已报名数量
    private ScrollListView lv_alreay_apply = null; // 已报名列表

    private TextView tv_apply = null; // 报名
    private TextView iv_consult = null; // 咨询

    private SpecialGuestAdapter specialGuestAdapter = null;
    /**
     * Owned by this activity and handed to the adapter by setResultDatas; each successful response
     * appends to it.
     */
    private List<ActivityDetailsBean.DataBean.GuestVosBean> guestVosBeen = new ArrayList<>();

    private AlreadyApplyAdapter alreadyApplyAdapter = null;
    private List<ActivityDetailsBean.DataBean.ApplicantVosBean> applicantVosBeen = new ArrayList<>();

    private RequestManager glideRequest = null;

    /**
     * Stays 0 until getDatas reads the intent extra; it is both sent in the request and forwarded
     * by the apply button.
     */
    private int activityId = 0;     // 活动的id
    /**
     * title, date and price keep their "" initial values until the detail response sets them, and
     * the apply listener reads whatever they hold when tapped.
     */
    private String title = "";
    private String date = "";
    private String price = "";
    /**
     * Shown as the consult dialog's title; it stays "" until the response provides the mobile
     * number.
     */
    private String phoneNumber = "";

    @Override
    public int setViewId() {
        return R.layout.activity_yz_detail;
    }

    @Override
    public void initData() {
        findViewById();
        initView();
        // Runs after initView because the response handler writes into the adapters created there.
        getDatas();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        sv_parent = (NestedScrollView) findViewById(R.id.sv_parent);
        iv_top_image = (ImageView) findViewById(R.id.iv_top_image);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_people_num = (TextView) findViewById(R.id.tv_people_num);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_founder = (TextView) findViewById(R.id.tv_founder);

        rv_special_guest = (RecyclerView) findViewById(R.id.rv_special_guest);
        expand_text_view = (ExpandableTextView) findViewById(R.id.expand_text_view);
        tv_apply_num = (TextView) findViewById(R.id.tv_apply_num);
        lv_alreay_apply = (ScrollListView) findViewById(R.id.lv_alreay_apply);

        tv_apply = (TextView) findViewById(R.id.tv_apply);
        iv_consult = (TextView) findViewById(R.id.iv_consult);
    }

    private void initView() {
        common_title_view.setTitleText("活动详情");
        // 设置分享按钮
        common_title_view.setSearchVisible(View.VISIBLE);
        // The title bar's search slot shows the share icon, and taps on it arrive through
        // clickSearch.
        common_title_view.setSearchIvResource(R.drawable.live_share);

        glideRequest = Glide.with(this);

        specialGuestAdapter = new SpecialGuestAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes the guest row scroll sideways instead of adding height
        // inside the scroll view.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_special_guest.setLayoutManager(layoutManager);
        rv_special_guest.setAdapter(specialGuestAdapter);

        alreadyApplyAdapter = new AlreadyApplyAdapter(this);
        lv_alreay_apply.setAdapter(alreadyApplyAdapter);
    }

    /**
     * 获取传输来的数据
     */
    private void getDatas() {
        // Reads the "activityId" extra, the same key this screen uses when forwarding to
        // ConfirmApplyActivity.
        activityId = StringUtils.getIntentInt(getIntent(), "activityId");
        // 初始化数据
        getActivityDetails(activityId);
    }

    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
            }
        });
        // The button's action lives in hasLogin; the login check itself sits in
        // JudgeLoginClickListener.
        tv_apply.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                Intent intent = new Intent(MyCreatedActivityActivity.this, ConfirmApplyActivity.class);
                intent.putExtra("activityId", activityId);
                // date is the already trimmed "start 至 end" text, and price is the string form
                // built in the response handler.
                intent.putExtra("title", title);
                intent.putExtra("date", date);
                intent.putExtra("price", price);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        iv_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 咨询，即拨打电话
                DialDialog dialDialog = new DialDialog(MyCreatedActivityActivity.this);
                dialDialog.setTitle(phoneNumber);
                // Dialog.setOwnerActivity links the dialog to this activity, so getOwnerActivity
                // returns it from inside the dialog.
                dialDialog.setOwnerActivity(MyCreatedActivityActivity.this);
                dialDialog.show();

            }
        });
    }

    /**
     * 获取具体的活动详情，需传入具体的活动id
     */
    private void getActivityDetails(int activityId) {
        HttpParams params = new HttpParams();
        params.put("activityId", activityId);
        HttpUtils.requestNewPost("home/findActivityDetails", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("YZDetailActivity + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a response whose status is exactly "succ" updates the screen; a missing
                    // key or any other status leaves every view untouched.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        // 解析数据
                        Gson gson = new Gson();
                        // Gson parses the whole response again into the bean, separately from the
                        // JSONObject used for the status check.
                        ActivityDetailsBean activityDetailsBean = gson.fromJson(response, ActivityDetailsBean.class);
                        ActivityDetailsBean.DataBean dataBean = activityDetailsBean.getData();
                        // 封面图片
                        glideRequest.load(dataBean.getImg()).into(iv_top_image);

                        title = dataBean.getTitle();
                        tv_title.setText(title);

                        // substring(5, length) drops the first five characters of each date, which
                        // for a yyyy-MM-dd value is the year and its dash, leaving MM-dd and
                        // anything after it.
                        date = dataBean.getBeginDate().substring(5, dataBean.getBeginDate().length())
                                + " 至 " + dataBean.getEndDate().substring(5, dataBean.getEndDate().length());
                        tv_date.setText(date);

                        tv_address.setText(dataBean.getAddress());
                        // Appending "" makes a String, so the CharSequence overload of setText is
                        // used.
                        tv_people_num.setText(dataBean.getNumber() + "");

                        // Kept as a string because it is both displayed and sent as an intent
                        // extra.
                        price = dataBean.getPrice() + "";
                        tv_price.setText(price);

                        phoneNumber = dataBean.getMobile();
                        String founder = "该活动由" + dataBean.getMemberName() + "发布";
                        // The colour range starts at index 3 and ends at founder.length() - 2, the
                        // point where the two-character suffix 发布 begins; a two-character member
                        // name gives an 8-character string and the range 3 to 6.
                        tv_founder.setText(StringUtils.getColorString(founder, 3, founder.length() - 2,
                                ContextCompat.getColor(MyCreatedActivityActivity.this, R.color.main_color)));

                        expand_text_view.setText(dataBean.getIntro());

                        // addAll appends without clearing, which matches this screen requesting
                        // the details once per initData.
                        guestVosBeen.addAll(dataBean.getGuestVos());
                        specialGuestAdapter.setResultDatas(guestVosBeen);
                        specialGuestAdapter.notifyDataSetChanged();

                        // 申请人， 查看已报名人数
                        List<ActivityDetailsBean.DataBean.ApplicantVosBean> applyBean = dataBean.getApplicantVos();
                        // With a null or empty applicant list, tv_apply_num keeps its layout text;
                        // three applicants set it to "已报名(3)".
                        if (applyBean != null && applyBean.size() > 0){
                            tv_apply_num.setText("已报名(" + applyBean.size() + ")");

                            applicantVosBeen.addAll(dataBean.getApplicantVos());
                            alreadyApplyAdapter.setDatas(applicantVosBeen);
                            alreadyApplyAdapter.notifyDataSetChanged();
                        }

                        // 确保回到最顶部
                        sv_parent.smoothScrollTo(0,0);
                        sv_parent.setFocusable(true);
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON only prints a stack trace, and the screen
                    // stays as laid out.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }
}
