/*
 * Shows the detail of one course series and lets the user get the whole series, for free or by
 * WeChat payment. The room and topic ids come from the launching intent and drive one
 * seriesleTopicInfo request. That request fills the header, price, lesson count and lesson list,
 * and stores the price, title and college-room bean for later use. The buy button's action and
 * label depend on whether the stored price is zero. Tapping a lesson forwards these stored values
 * to LessonDetailActivity.
 */
package com.hr.sxzx.courselib.v;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.courselib.SeriesDetailAdapter;
import com.hr.sxzx.courselib.m.SeriesLessonInfoModel;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.ScrollListView;
import com.lzy.okgo.model.HttpParams;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailActivity extends BaseActivity implements View.OnClickListener {
    private CommonTitleView tv_common_title = null;
    private ScrollView sv_parent = null;
    private SimpleDraweeView sdv_image = null;
    private TextView tv_title = null;
    private ExpandableTextView expand_text_view = null;
    private TextView tv_price = null;
    private TextView tv_num = null;
    private ScrollListView lv_series = null;
    private RelativeLayout rl_buy = null;
    private TextView tv_buy = null;

    /**
     * Set to the topic title when the detail loads and passed to the payment call as the item
     * name.
     */
    private String buyStringName;

    /**
     * Filled with addAll, so it keeps growing if the detail is loaded more than once. Item clicks
     * index into it by position.
     */
    private List<SeriesLessonInfoModel.ObjBean.LESSONLISTBean> lessonListBeen = new ArrayList<>();

    private SeriesDetailAdapter seriesDetailAdapter = null;

    /**
     * Taken from the detail response and forwarded unchanged with each lesson tap.
     */
    private SeriesLessonInfoModel.ObjBean.COLLEGEROOMBean collegeroomBean = null;

    private int roomId = 0;
    private int topicId = 0;
    /**
     * 价格
     */
    private double gradePrice = 0;
    /**
     * 微信支付
     */
    private WXPayManager payManager = new WXPayManager(this);

    //观看方式
    private String watch_type = "";

    @Override
    public int setViewId() {
        return R.layout.activity_series_detail;
    }

    @Override
    public void initData() {
        findViewById();

        initView();

        getDatas();

        initListener();
    }

    private void findViewById() {
        tv_common_title = findViewById(R.id.tv_common_title);
        sv_parent = findViewById(R.id.sv_parent);
        sdv_image = findViewById(R.id.sdv_image);
        tv_title = findViewById(R.id.tv_title);
        expand_text_view = findViewById(R.id.expand_text_view);

        tv_price = findViewById(R.id.tv_price);
        tv_num = findViewById(R.id.tv_num);

        lv_series = findViewById(R.id.lv_series);

        rl_buy = findViewById(R.id.rl_buy);
        tv_buy = findViewById(R.id.tv_buy);
    }

    private void initView() {
        tv_common_title.setTitleText("系列课程");

        seriesDetailAdapter = new SeriesDetailAdapter(this);
        lv_series.setAdapter(seriesDetailAdapter);

        payManager = new WXPayManager(this);
    }

    private void getDatas() {
        // Both ids default to 0 when the extras are absent, and both are sent with the detail
        // request and the claim request.
        roomId = getIntent().getIntExtra("roomId", 0);
        topicId = getIntent().getIntExtra("topicId", 0);
        watch_type = StringUtils.getIntentString(getIntent(),"watch_type");

        getSeriesleLessonInfo(roomId, topicId);
    }

    private void initListener() {
        tv_common_title.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });

        expand_text_view.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(TextView textView, boolean isExpanded) {

            }
        });

        rl_buy.setOnClickListener(this);

        lv_series.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped lesson's bean, the price, the college-room bean and watch_type are
                // all forwarded, along with detail_type "series_detail".
                Intent intent = new Intent(SeriesDetailActivity.this, LessonDetailActivity.class);
                intent.putExtra("mRoomId", roomId);
                intent.putExtra("mLsnId", lessonListBeen.get(position).getLsnId());
                intent.putExtra("watch_type",watch_type);
                intent.putExtra("detail_type","series_detail");
                intent.putExtra("gradePrice",gradePrice);
                // The list element is cast to Serializable to travel in the intent.
                intent.putExtra("lesson_bean",(Serializable) lessonListBeen.get(position));
                intent.putExtra("collegeroom_bean",collegeroomBean);
                startActivity(intent);

                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_buy:
                // Compares the stored double exactly against 0. A price of 19.9, for example, goes
                // to payment with the topic title as the item name.
                if (gradePrice == 0){
                    chooseLessonPackageDatas(roomId, topicId);
                }else {
                    // Parameters are set on the manager before wxBuySomething starts the purchase.
                    payManager.setNeedParams(0,topicId,1);
                    payManager.wxBuySomething(SeriesDetailActivity.this, gradePrice,buyStringName, 2);
                }
                break;
        }
    }

    /**
     * 系列课详情
     */
    private void getSeriesleLessonInfo(int roomId, int topicId) {
        LogUtils.d("SeriesleLesson + roomId: " + roomId + " topicId: " + topicId);
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        params.put("topicId", topicId);
        HttpUtils.requestPost("topic/auth/seriesleTopicInfo", params, this, new SxResponseHandler<SeriesLessonInfoModel>(SeriesLessonInfoModel.class) {
            @Override
            public void sxSuccess(String response) {
                LogUtils.d("SeriesleLesson + response" + response);
                // The detail response fills the header. The price shown is the plain double text,
                // for example "0.0" for a free series.
                SeriesLessonInfoModel.ObjBean.TOPICDETAILBean topicDetailBean = model.getObj().getTOPIC_DETAIL();
                sdv_image.setImageURI(topicDetailBean.getTopicImg());
                tv_title.setText(topicDetailBean.getTopicTitle());
                buyStringName = topicDetailBean.getTopicTitle();
                gradePrice = topicDetailBean.getGradePrice();
                tv_price.setText(""+gradePrice);
                tv_num.setText("共" + topicDetailBean.getLessonNum() + "节");

                collegeroomBean = model.getObj().getCOLLEGEROOM();

                List<SeriesLessonInfoModel.ObjBean.LESSONLISTBean> beans = model.getObj().getLESSON_LIST();
                LogUtils.d("SeriesleLesson + beans.size: "+(beans == null ? 0 : beans.size()));
                // The list is replaced on screen, and the view scrolled to the top, only when the
                // server returns at least one lesson.
                if (beans != null && beans.size() > 0) {
                    lessonListBeen.addAll(beans);
                    seriesDetailAdapter.setDatas(lessonListBeen);
                    seriesDetailAdapter.notifyDataSetChanged();

                    sv_parent.smoothScrollTo(0, 0);
                    sv_parent.setFocusable(true);
                }
                // The button label follows the same zero-price rule that onClick uses: "收下全部课程"
                // for free, "购买全部课程" for paid.
                if (gradePrice == 0){
                    tv_buy.setText("收下全部课程");
                }else {
                    tv_buy.setText("购买全部课程");
                }
            }

            @Override
            public void sxFail(String e) {

            }

            @Override
            public void sxBefor() {

            }

            @Override
            public void sxAfter() {

            }
        });
    }


    /**
     * 选课
     */
    private void chooseLessonPackageDatas(int raddId, int topicId) {
        HttpParams params = new HttpParams();
        params.put("roomId", raddId);
        params.put("topicId", topicId);
        HttpUtils.requestPost("lesson/auth/chooseLessonPackage", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("SeriesleLesson + chooseLesson + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 0 only shows a success toast. The screen is not reloaded.
                    if (jsonObject.getInt("code") == 0) {
                        ToastTools.showToast("成功收下全部课程");

                    }else if (jsonObject.getInt("code") == 1){
                        // Code 1 shows the server message, or a fixed "already claimed all" text
                        // when the message is empty. Any other code shows nothing, and parse
                        // errors are only printed.
                        if ("".equals(jsonObject.getString("message"))){
                            ToastTools.showToast("您已收过全部课程");
                        }else {
                            ToastTools.showToast(jsonObject.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {

            }
        });
    }
}
