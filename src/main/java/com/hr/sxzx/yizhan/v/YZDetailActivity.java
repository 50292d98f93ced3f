/*
 * Shows one offline activity's details and lets the viewer share it, sign up, call the organiser
 * or open a map, and lets the publisher edit or delete it. initData binds the views, builds the
 * adapters and helpers, and reads the intent extras that decide which controls appear. It then
 * fires the details request and only after that attaches the listeners, because the sign-up
 * listener is registered only when isStatus, read from the intent, is true. The int type extra
 * picks between two sets of endpoints for details, the join check and delete. Fields filled by the
 * details response are read later by the click handlers and by the EventBus handlers, which reload
 * details after payment or editing and re-check creator rights after login.
 */
package com.hr.sxzx.yizhan.v;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.JudgeMapApp;
import com.better.appbase.utils.ToastTools;
import com.better.appbase.utils.Utils;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.DialDialog;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.live.p.PaySuccessEvent;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.login.m.LoginEvent;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.utils.HttpFindAppImg;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.ScrollListView;
import com.hr.sxzx.yizhan.AlreadyApplyAdapter;
import com.hr.sxzx.yizhan.SpecialGuestAdapter;
import com.hr.sxzx.yizhan.m.ActivityDetailsBean;
import com.hr.sxzx.yizhan.p.DeleteYZEvent;
import com.hr.sxzx.yizhan.p.EditorYZEvent;
import com.lzy.okgo.model.HttpParams;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>  详情
 */
public class YZDetailActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;
    private NestedScrollView sv_parent = null;
    //头顶图片
    private ImageView iv_top_image = null;
    // 活动时间
    private TextView tv_date = null;
    // 活动签到时间
    private TextView tv_date2 = null;
    // 活动地址
    private TextView tv_address = null;
    // 活动地址
    private TextView tv_activity_address = null;
    // 限定人数
    private TextView tv_people_num = null;
    // 费用
    private TextView tv_price = null;
    // 活动发起人
    private TextView tv_founder = null;
    // 特邀嘉宾
    private RecyclerView rv_special_guest = null;
    // 活动介绍
    private ExpandableTextView expand_text_view = null;
    // 已报名人数
    private TextView tv_apply_num = null;
    // 已报名人
    private ScrollListView lv_alreay_apply = null;
    // 立即报名
    private TextView tv_apply = null;
    //咨询
    private TextView iv_consult;
    // 咨询、报名整行
    private LinearLayout ll_apply = null;
    //编辑，删除操作
    private LinearLayout ll_operation = null;

    private TextView tv_editor = null;
    private TextView tv_delete = null;
    private View view_line = null;

    private SpecialGuestAdapter specialGuestAdapter = null;
    /**
     * Replaced wholesale by the guest list of every successful details response and handed
     * straight to specialGuestAdapter.
     */
    private List<ActivityDetailsBean.DataBean.GuestVosBean> guestVosBeen = new ArrayList<>();

    private AlreadyApplyAdapter alreadyApplyAdapter = null;
    /**
     * Replaced only when a details response carries at least one applicant, so an empty response
     * leaves the previous list and count on screen.
     */
    private List<ActivityDetailsBean.DataBean.ApplicantVosBean> applicantVosBeen = new ArrayList<>();

    private int activityId = 0;
    /**
     * Stays true when the intent has no "isStatus" extra; when false the apply button shows the
     * ended text in grey and never gets a click listener.
     */
    private boolean isStatus = true;// true 活动进行中  false 已结束
    // 1 为社会活动接口，其他为学校活动接口
    private int type = 0;
    private String title = "";
    private String date = "";
    /**
     * Shown with two decimals via doubleKeep2d and passed unformatted to ConfirmApplyActivity.
     */
    private double price = 0.00;
    /**
     * 顶部图片
     **/
    private String image = "";
    /**
     * Shared instead of the top image; it is set only by the HttpFindAppImg response callback, so
     * it stays empty until that request answers.
     */
    private String shareImage = "";
    private String intro = "";
    /**
     * Empty until details load; the consult button treats the empty string as "no number set" and
     * shows a toast instead of the dial dialog.
     */
    private String phoneNumber = "";
    private DialDialog dialDialog = null;
    private WXPayManager wxPayManager = null;
    private SaveUserLogin saveUserLogin = new SaveUserLogin();
    private SaveLiveData saveLiveData = new SaveLiveData();
    private PLiveGetData pLiveGetData = new PLiveGetData();
    /**
     * Both flags must be true before the applicant adapter's show flag is turned on; the shown
     * code never turns it back off.
     */
    private boolean loginFlag = false;
    private boolean createFlag = false;
    /**
     * Stays 0 until the first details response, so a LoginEvent before that compares the user's
     * accId with 0.
     */
    private int creatorAccId = 0;
    private HttpFindAppImg httpFindAppImg = null;


    private String intentType = "";// sx_yi_zhan 或 my_yi_zhan
    private int stageId = 0;
    private ActivityDetailsBean detailsBean = null;
    private String isCheck="" ;// 审核通过时显示分享按钮
    private boolean hasBegin = false;
    private String longitude;
    private String latitude;
    //超出线下活动最大限制人数判定
    private int alreadySchoolNum;
    private int   schoolNum;
    private int alreadySocialNum ;
    private int number ;
    /**
     * 初始化试图
     */
    @Override
    public int setViewId() {
        return R.layout.activity_yz_detail;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Views must be bound before initView configures them, and getDatas must run before
        // initListener because the apply listener is attached only when isStatus, set in getDatas,
        // is true.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById() {
        common_title_view = findViewById(R.id.common_title_view);
        sv_parent = findViewById(R.id.sv_parent);
        iv_top_image = findViewById(R.id.iv_top_image);
        tv_date = findViewById(R.id.tv_date);
        tv_date2 = findViewById(R.id.tv_date2);
        tv_address = findViewById(R.id.tv_address);
        tv_activity_address = findViewById(R.id.tv_activity_address);
        tv_people_num = findViewById(R.id.tv_people_num);
        tv_price = findViewById(R.id.tv_price);
        tv_founder = findViewById(R.id.tv_founder);
        rv_special_guest = findViewById(R.id.rv_special_guest);
        expand_text_view = findViewById(R.id.expand_text_view);
        tv_apply_num = findViewById(R.id.tv_apply_num);
        lv_alreay_apply = findViewById(R.id.lv_alreay_apply);
        tv_apply = findViewById(R.id.tv_apply);
        iv_consult = findViewById(R.id.iv_consult);
        ll_apply = findViewById(R.id.ll_apply);
        ll_operation = findViewById(R.id.ll_operation);
        tv_editor = findViewById(R.id.tv_editor);
        tv_delete = findViewById(R.id.tv_delete);
        view_line = findViewById(R.id.view_line);
    }

    private void initView() {
        common_title_view.setTitleText("活动详情");
        if (saveUserLogin.isLogin()) {
            loginFlag = true;
        } else {
            loginFlag = false;
        }
        dialDialog = new DialDialog(this);
        dialDialog.setCanceledOnTouchOutside(true);
        httpFindAppImg = new HttpFindAppImg(this);
        // The image URL arrives asynchronously and lands in shareImage through the listener
        // attached in initListener.
        httpFindAppImg.findAppImg(13, 1);
        specialGuestAdapter = new SpecialGuestAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Guests scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_special_guest.setLayoutManager(layoutManager);
        rv_special_guest.setAdapter(specialGuestAdapter);
        alreadyApplyAdapter = new AlreadyApplyAdapter(this);
        lv_alreay_apply.setAdapter(alreadyApplyAdapter);
        wxPayManager = new WXPayManager(this);
    }

    private void getDatas() {
        activityId = StringUtils.getIntentInt(getIntent(), "activityId");
        type = StringUtils.getIntentInt(getIntent(), "type");
        Log.e("lyz", "type===" + type);
        Intent intent = getIntent();
        // The false default is never used, because the extra is read only when it exists; without
        // it isStatus keeps its initial true.
        if (intent.hasExtra("isStatus"))
            isStatus = intent.getBooleanExtra("isStatus", false);

        if (!isStatus) {
            tv_apply.setText("已结束");
            tv_apply.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        }
        intentType = StringUtils.getIntentString(getIntent(), "intentType");
        Log.e("lyz", "intentType===" + intentType);
        // "sx_yi_zhan" shows the share icon and the consult/apply row; "my_yi_zhan" shows the
        // edit/delete row instead; for any other value neither row is made visible here.
        if ("sx_yi_zhan".equals(intentType)) {
            ll_apply.setVisibility(View.VISIBLE);
            common_title_view.setSearchVisible(View.VISIBLE);
            common_title_view.setSearchIvResource(R.drawable.live_share);

        } else if ("my_yi_zhan".equals(intentType)) {
            isCheck = StringUtils.getIntentString(getIntent(), "isCheck");
            hasBegin = getIntent().getBooleanExtra("hasBegin", false);
            stageId = StringUtils.getIntentInt(getIntent(), "stageId");
            ll_operation.setVisibility(View.VISIBLE);
            // Share is offered only for approved activities; an unapproved one keeps both edit and
            // delete buttons and no share icon.
            if ("审核通过".equals(isCheck)) {
                common_title_view.setSearchVisible(View.VISIBLE);
                common_title_view.setSearchIvResource(R.drawable.live_share);
                // Approved and still running: once it has begun the edit/delete row is hidden
                // entirely; if it has not begun both buttons stay.
                if (isStatus){
                    if(hasBegin){
                        ll_operation.setVisibility(View.GONE);
                    }
                }else {
                    // Approved and ended: only delete remains, with the divider line shown.
                    view_line.setVisibility(View.VISIBLE);
                    tv_editor.setVisibility(View.GONE);
                }
            }
        }

        // Asynchronous; the views are filled in the response callback, not here.
        getActivityDetails(activityId);
    }

    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {//  分享
                if (saveUserLogin.isLogin()) {
                    // The activity id is stored in SaveLiveData before sharing starts; sharing
                    // needs a logged-in user, otherwise the login screen opens.
                    saveLiveData.setActivityId(activityId);
                    wxPayManager.shareYZDetail(shareImage, title, intro);
                } else {
                    saveUserLogin.gotoLogin(YZDetailActivity.this);
                }
            }
        });
        if(isStatus){
            tv_apply.setOnClickListener(new JudgeLoginClickListener() {
                @Override
                public void hasLogin() {
                    // A full activity is caught only by exact equality, e.g. schoolNum 50 with
                    // alreadySchoolNum 50 shows the toast, while 49 goes on to the server-side
                    // join check.
                    if(Utils.getRole()==3) {
                        if(alreadySchoolNum==schoolNum){
                            ToastTools.showToast("已达到学生活动上限人数，无法再报名");
                        }else {
                            getIsJoinActivity(activityId);
                        }
                    }else {
                        if(alreadySocialNum==number){
                            ToastTools.showToast("已达到学生活动上限人数，无法再报名");
                        }else {
                            getIsJoinActivity(activityId);
                        }
                    }
                }
            });
        }


        iv_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phoneNumber is "" until details load, so tapping before the response shows the
                // toast.
                if ("".equals(phoneNumber)) {
                    ToastTools.showToast("该活动发布者未设置咨询电话");
                } else {
                    dialDialog.setTitle(phoneNumber);
                    dialDialog.show();
                }
            }
        });

        tv_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YZDetailActivity.this, PublishActivity.class);
                // PublishActivity gets the same type, id and stageId so it edits this record; this
                // page reloads when an EditorYZEvent with "common_success" arrives.
                intent.putExtra("type", type);
                intent.putExtra("activityId", activityId);
                intent.putExtra("stageId", stageId);
                intent.putExtra("intentType", "my_yi_zhan"); //判断是否从我伯业进入

                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left,
                        R.anim.activity_out_from_right);
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping sends the delete request at once; the page closes only after the server
                // reports success.
                getDeleteStageActivity(activityId);
            }
        });

        httpFindAppImg.setOnResponseListener(new HttpFindAppImg.OnResponseListener() {
            @Override
            public void response(String image) {
                // Overwrites the share image with whatever URL the lookup returns.
                shareImage = image;
            }
        });
        findViewById(R.id.re_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用百度地图或者高德地图打开
                if (JudgeMapApp.isAvilible(YZDetailActivity.this, "com.autonavi.minimap")) {
                    JudgeMapApp.jumpGaodeMap(YZDetailActivity.this,latitude, longitude);
                } else if (JudgeMapApp.isAvilible(YZDetailActivity.this, "com.baidu.BaiduMap")) {
                    JudgeMapApp.jumpBaiduMap(YZDetailActivity.this,activityAddress);
                } else {
                    ToastTools.showToast(getResources().getString(R.string.share_no_map));
                }
            }
        });
    }
    /**
     * Set from the details response and read only by the address click handler.
     */
    private String activityAddress;

    /**
     * 获取活动详情
     */
    private void getActivityDetails(int activityId) {
        HttpParams params = new HttpParams();
        params.put("activityId", activityId);
        // type 1 selects the social activity endpoint, any other value the school one; the other
        // two requests follow the same rule.
        String url = type == 1 ? "home/findActivityDetails" : "n/stage/school/findActivityDetails";
        HttpUtils.requestNewPost(url, params,
                this, new IResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("lyz", "jsonObject==" + jsonObject);
                            // A response without "status" equal to "succ" changes nothing on
                            // screen; malformed JSON is caught and only printed.
                            if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                                detailsBean = new Gson().fromJson(response, ActivityDetailsBean.class);
                                ActivityDetailsBean.DataBean dataBean = detailsBean.getData();
                                image = dataBean.getImg();
                                ImageLoadUtils.loadImage(YZDetailActivity.this,image,iv_top_image);
                                // 分享活动、标题、介绍 用本类中的image  title  intro
                                title = dataBean.getTitle();
                                // These counts feed the capacity check in the apply button
                                // handler.
                                schoolNum=dataBean.getSchoolNum();
                                number=dataBean.getNumber();
                                alreadySocialNum =dataBean.getAlreadySocialNum();
                                alreadySchoolNum = dataBean.getAlreadySchoolNum();
                                // Both dates must be longer than 12 characters. For two
                                // 16-character strings the text is begin[5,10) + "-" + end[8,10) +
                                // " " + begin[12,16) + "-" + end[12,16), with the begin-date tail
                                // cut at the end date's length. Otherwise date keeps its previous
                                // value.
                                if(dataBean.getBeginDate()!=null&&dataBean.getBeginDate().length()>12&&dataBean.getEndDate()!=null&&dataBean.getEndDate().length()>12){
                                    date = dataBean.getBeginDate().substring(5,10) +"-"+ dataBean.getEndDate().substring(8,10) +" "+ dataBean.getBeginDate().substring(12, dataBean.getEndDate().length())
                                            +"-"+ dataBean.getEndDate().substring(12, dataBean.getEndDate().length());
                                }
                                String attendanceDate="";
                                // Keeps everything from index 12 on; a missing or short value
                                // leaves attendanceDate empty, so the label reads only the sign-in
                                // suffix.
                                if(dataBean.getAttendanceDate()!=null&&dataBean.getAttendanceDate().length()>12){
                                 attendanceDate=dataBean.getAttendanceDate().substring(12, dataBean.getAttendanceDate().length());
                                }
                              tv_date.setText("活动时间 "+date);

                                tv_date2.setText( attendanceDate+"开始签到");

                                longitude = dataBean.getLongitude();
                                latitude = dataBean.getLatitude();
                                activityAddress = dataBean.getAddress();
                                tv_address.setText( dataBean.getAddress());
                                tv_activity_address.setText(dataBean.getActivityAddress());
                                // Shows number, the same limit used for the social capacity check.
                                tv_people_num.setText("限"+dataBean.getNumber()+"人");//限50人
                                price = dataBean.getPrice();
                                tv_price.setText(StringUtils.doubleKeep2d(price));
                                phoneNumber = dataBean.getContactTel();
                                tv_founder.setText(dataBean.getMemberName());
                                intro = dataBean.getIntro();
                                // Only the intro sent when sharing has carriage returns turned
                                // into newlines; the expandable view below gets the text as it
                                // came from the server.
                                if (intro.contains("\r")) {
                                    intro = intro.replaceAll("\r", "\n");
                                }
                                LogUtils.d("YZDetailActivity + intro: " + intro);
                                expand_text_view.setText(dataBean.getIntro());

                                guestVosBeen = dataBean.getGuestVos();
                                specialGuestAdapter.setResultDatas(guestVosBeen);
                                specialGuestAdapter.notifyDataSetChanged();

                                creatorAccId = dataBean.getCreatorAccId(); //  创建人的accId
                                // Marks the current account as the creator when its accId equals
                                // the creator's accId.
                                if (pLiveGetData.getAccId() == creatorAccId) {
                                    createFlag = true;
                                } else {
                                    createFlag = false;
                                }

                                LogUtils.d("loginFlag: " + loginFlag + " createFlag: " + createFlag);
                                List<ActivityDetailsBean.DataBean.ApplicantVosBean> list = dataBean.getApplicantVos();
                                // The count label and list change only for a non-empty applicant
                                // list.
                                if (list != null && list.size() > 0) {
                                    tv_apply_num.setText("已报名(" + list.size() + ")");
                                    applicantVosBeen = dataBean.getApplicantVos();
                                    // The show flag is turned on only for a logged-in creator, and
                                    // it is set before the data so the first redraw already uses
                                    // it.
                                    if (loginFlag && createFlag) {
                                        alreadyApplyAdapter.setShowFlag(true);
                                    }
                                    alreadyApplyAdapter.setDatas(applicantVosBeen);
                                    alreadyApplyAdapter.notifyDataSetChanged();
                                }

                                // Returns to the top after the lists have been filled.
                                sv_parent.smoothScrollTo(0, 0);
                                sv_parent.setFocusable(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String msg) {

                    }
                });
    }


    /**
     * 是否已加入线下活动
     */
    private void getIsJoinActivity(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        String url = type == 1 ? "stage/activity/isJoin" : "stage/school/activity/isJoin";
        HttpUtils.requestNewPost(url, params,
                this, new IResponse() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("lyz", "response===" + response);
                        LogUtils.d("YZDetailActivity + isJoin + response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Checks run in order: creator (hasFound), already joined (hasJoin),
                            // full (hasPeople); a missing key makes getBoolean throw a
                            // JSONException, which is caught, so no screen opens.
                            if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                boolean hasFound = dataObject.getBoolean("hasFound");
                                if (hasFound) {
                                    ToastTools.showToast("此活动由自己创建，无需报名");
                                } else {
                                    boolean hasJoin = dataObject.getBoolean("hasJoin");
                                    if (hasJoin) {
                                        ToastTools.showToast("您已经加入了此活动，无需重复报名");
                                    } else {
                                        boolean hasPeople=dataObject.getBoolean("hasPeople");
                                        if (hasPeople){
                                            ToastTools.showToast("已达到活动上限人数，无法再报名");
                                        }else {
                                            // Reached only when all three flags are false;
                                            // ConfirmApplyActivity gets title, date and price as
                                            // last set by the details response.
                                            Intent intent = new Intent(YZDetailActivity.this, ConfirmApplyActivity.class);
                                            intent.putExtra("type", type);
                                            intent.putExtra("activityId", activityId);
                                            intent.putExtra("title", title);
                                            intent.putExtra("date", date);
                                            intent.putExtra("price", price);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                                        }

                                    }

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String msg) {

                    }
                });
    }

    /**
     * 删除线下活动
     */
    private void getDeleteStageActivity(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        String url = type == 1 ? "stage/del/stage/activity" : "stage/school/del/stage/activity";
        HttpUtils.requestNewPost(url, params,
                this, new IResponse() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtils.d("YZDetailActivity + Delete +  response: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {

                                // Posts a DeleteYZEvent with "common_success" before finishing, so
                                // subscribers can react to the deletion.
                                DeleteYZEvent deleteYZEvent = new DeleteYZEvent();
                                deleteYZEvent.setMessage("common_success");
                                EventBus.getDefault().post(deleteYZEvent);
                                ToastTools.showToast("删除活动成功");
                                finish();
                            } else {
                                // A non-success status shows the server's "message"; if that key
                                // is absent, getString throws and the exception is only printed.
                                ToastTools.showToast(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Any PaySuccessEvent reloads the details, so counts and the applicant list reflect a
     * completed payment.
     */
    public void onEventMainThread(PaySuccessEvent paySuccessEvent) {
        if (paySuccessEvent != null) { //  支付成功以后刷新详情
            getActivityDetails(activityId);
        }
    }

    public void onEventMainThread(EditorYZEvent editorYZEvent) {
        if (editorYZEvent != null) { //编辑之后成功后之后刷新页面
            // Only a "common_success" edit result triggers a reload.
            if ("common_success".equals(editorYZEvent.getMessage())) {
                getActivityDetails(activityId);
            }

        }
    }

    /**
     * Login happened elsewhere while this page was open, so the creator check is rerun against
     * creatorAccId from the last details response.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent != null) {
            loginFlag = true;

            if (pLiveGetData.getAccId() == creatorAccId) {
                createFlag = true;
            } else {
                createFlag = false;
            }
            // Only turns the show flag on and redraws; when the user is not the creator nothing
            // changes.
            if (loginFlag && createFlag) {
                alreadyApplyAdapter.setShowFlag(true);
                alreadyApplyAdapter.notifyDataSetChanged();
            }
        }
    }
}
