/*
 * Shows a course-library screen for one classroom and lets the user claim free course packages
 * from it. The classroom id from the launching intent drives one lessonIndex request, which fills
 * a banner of hot lessons, a horizontal row of accounts, a limit caption and a list of gift
 * lessons. Claiming a lesson, or receiving a LessonAcceptEvent whose flag is true, clears mFlag
 * and repeats the request. Because mFlag is cleared, later loads refresh only the limit, the count
 * and the lesson list, while the banner and account row keep their first data. Taps open series,
 * lesson or grade screens, each given mRoomId.
 */
package com.hr.sxzx.courselib.v;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.courselib.CoversPersonAdapter;
import com.hr.sxzx.courselib.GiftCollegeAdapter;
import com.hr.sxzx.courselib.m.LessonIndexModel;
import com.hr.sxzx.homepage.p.BannerViewLoad;
import com.hr.sxzx.live.p.LessonAcceptEvent;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.ScrollListView;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SXYCourseLibActivity extends BaseActivity implements View.OnClickListener {
    private CommonTitleView common_title_view = null;
    private ScrollView sv_parent = null;
    private Banner banner_view = null;
    private RecyclerView rv_covers = null;
    private ImageView sxy_course_blue = null;
    private ImageView sxy_course_white = null;
    private ImageView sxy_course_gloden = null;
    private TextView tv_limit_num = null;
    private ScrollListView lv_gift_college = null;

    /**
     * Holds the per-room claim limit from the server config; it is only used to build the caption
     * text.
     */
    private int mLimitCount = 0;

    /**
     * On each load these three lists are replaced by the list objects from the parsed model, and
     * the click handlers read them by position, so their order must match what the banner and
     * adapters display.
     */
    private List<LessonIndexModel.ObjBean.HotLessonListBean> mHotLessonLists = new ArrayList<>();
    private List<LessonIndexModel.ObjBean.AccountListBean> mAccountLists = new ArrayList<>();
    private List<LessonIndexModel.ObjBean.LessonListBean> mLessonLists = new ArrayList<>();

    private CoversPersonAdapter mCoversAdapter = null;
    private GiftCollegeAdapter mGiftAdapter = null;

    /**
     * True until the first successful claim or accepted event; while true, a load also refreshes
     * the banner and the account row.
     */
    private boolean mFlag = true;

    /**
     * Read once from the "mClassroomId" extra, defaulting to 0; every request and every screen
     * opened from here receives it.
     */
    private int mRoomId = 0;

    @Override
    public int setViewId() {
        return R.layout.activity_sxycourse_lib;
    }

    @Override
    public void initData() {
        // Order matters: views must be bound before getDatas uses them, and getDatas creates
        // mGiftAdapter, which initListener needs before it can register the accept listener.
        findViewById();
        getDatas();
        initListener();
    }

    private void findViewById() {
        common_title_view = findViewById(R.id.common_title_view);
        sv_parent = findViewById(R.id.sv_parent);
        banner_view = findViewById(R.id.banner_view);
        rv_covers = findViewById(R.id.rv_covers);

        sxy_course_blue = findViewById(R.id.sxy_course_blue);
        sxy_course_white = findViewById(R.id.sxy_course_white);
        sxy_course_gloden = findViewById(R.id.sxy_course_gloden);

        tv_limit_num = findViewById(R.id.tv_limit_num);
        lv_gift_college = findViewById(R.id.lv_gift_college);
    }

    private void getDatas() {
        mRoomId = getIntent().getIntExtra("mClassroomId", 0);
        LogUtils.d("SXYCourseLib + mRoomId: " + mRoomId);


        common_title_view.setTitleText("课程库");

        // Banner pages change every 5000 ms once auto-play is running.
        banner_view.setDelayTime(5000);

        mGiftAdapter = new GiftCollegeAdapter(this);
        lv_gift_college.setAdapter(mGiftAdapter);

        // Starts the scroll view at the top so the banner is visible rather than the list further
        // down.
        sv_parent.smoothScrollTo(0, 0);
        sv_parent.setFocusable(true);


        // Shows the account covers as a single horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_covers.setLayoutManager(manager);
        mCoversAdapter = new CoversPersonAdapter(this);
        rv_covers.setAdapter(mCoversAdapter);

        getLessonIndex(mRoomId);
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

        sxy_course_blue.setOnClickListener(this);
        sxy_course_white.setOnClickListener(this);
        sxy_course_gloden.setOnClickListener(this);

        // The tapped position indexes mLessonLists, so this assumes the gift adapter shows that
        // same list in the same order.
        lv_gift_college.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SXYCourseLibActivity.this, SeriesDetailActivity.class);
                intent.putExtra("roomId", mRoomId);
                intent.putExtra("topicId", mLessonLists.get(position).getTOPIC_ID());
                startActivity(intent);

                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        // The id the adapter reports is sent to the claim endpoint as its topicId parameter.
        mGiftAdapter.setOnCourseAcceptListener(new GiftCollegeAdapter.OnCourseAcceptListener() {
            @Override
            public void getLsnId(int lsnId) {
                LogUtils.d("SXYCourseLib + lsnId: " + lsnId);
                chooseLessonPackageDatas(mRoomId, lsnId);
            }
        });

        banner_view.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // initAdViewPager builds the images in mHotLessonLists order, so a banner position
                // maps straight to the lesson at that index.
                Intent intent = new Intent(SXYCourseLibActivity.this, LessonDetailActivity.class);
                intent.putExtra("mRoomId", mRoomId);
                intent.putExtra("mLsnId", mHotLessonLists.get(position).getLsnId());
                startActivity(intent);

                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All three tiles open CourseBlueActivity; they differ only in mLsnGrade (1, 2 or 3) and
        // the title text passed in.
        switch (v.getId()) {
            case R.id.sxy_course_blue:
                Intent intent_blue = new Intent(this, CourseBlueActivity.class);
                intent_blue.putExtra("mRoomId", mRoomId);
                intent_blue.putExtra("mLsnGrade", 1);
                intent_blue.putExtra("mCommonTitle", "蓝领课程");
                startActivity(intent_blue);

                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case R.id.sxy_course_white:
                Intent intent_white = new Intent(this, CourseBlueActivity.class);
                intent_white.putExtra("mRoomId", mRoomId);
                intent_white.putExtra("mLsnGrade", 2);
                intent_white.putExtra("mCommonTitle", "白领课程");
                startActivity(intent_white);

                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case R.id.sxy_course_gloden:
                Intent intent_gloden = new Intent(this, CourseBlueActivity.class);
                intent_gloden.putExtra("mRoomId", mRoomId);
                intent_gloden.putExtra("mLsnGrade", 3);
                intent_gloden.putExtra("mCommonTitle", "金领课程");
                startActivity(intent_gloden);

                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
        }
    }

    /**
     * Banner轮播
     */
    private void initAdViewPager(final List<LessonIndexModel.ObjBean.HotLessonListBean> lists) {
        List<String> imageLists = new ArrayList<>();
        // A null or empty list returns before any images are set, so the banner is not started in
        // that case.
        if (lists == null || lists.size() == 0) return;
        for (int i = 0; i < lists.size(); i++) {
            imageLists.add(lists.get(i).getImg());
        }
        banner_view.setImageLoader(new BannerViewLoad());
        banner_view.setImages(imageLists);
        banner_view.start();
    }

    /**
     * 查询课程库展示信息
     */
    private void getLessonIndex(int roomId) {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);

        HttpUtils.requestPost("lesson/auth/lessonIndex", params, this, new SxResponseHandler<LessonIndexModel>(LessonIndexModel.class) {
            @Override
            public void sxSuccess(String response) {
                LogUtils.d("SXYCourseLib + response: " + response);
                // Once mFlag is false, the banner and account row are not reloaded, and
                // mHotLessonLists keeps the list the banner was built from.
                if (mFlag) {
                    mHotLessonLists = model.getObj().getHotLessonList();
                    if (mHotLessonLists != null && mHotLessonLists.size() > 0) {
                        initAdViewPager(mHotLessonLists);
                    }
                    mAccountLists = model.getObj().getAccountList();
                    if (mAccountLists != null && mAccountLists.size() > 0) {
                        mCoversAdapter.setDatas(mAccountLists);
                        mCoversAdapter.notifyDataSetChanged();
                    }
                }
                //每院限领
                LessonIndexModel.ObjBean.ConfigBean configBean = model.getObj().getConfig();
                // A limit of 3, for example, gives the caption "每院限领3个".
                mLimitCount = configBean.getRoomLimitNum();
                tv_limit_num.setText("每院限领"+mLimitCount+"个");

                int count = model.getObj().getCount();

                mLessonLists = model.getObj().getLessonList();
                if (mLessonLists != null && mLessonLists.size() > 0) {
                    // A count of 0 sets the adapter's click status to false before the data is
                    // handed over. Only a non-empty lesson list updates the adapter.
                    if (count == 0){
                        mGiftAdapter.setClickStatus(false);
                    }
                    mGiftAdapter.setDatas(mLessonLists);
                    mGiftAdapter.notifyDataSetChanged();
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
     * 领取课程
     */
    private void chooseLessonPackageDatas(int raddId, int topicId) {
        HttpParams params = new HttpParams();
        params.put("roomId", raddId);
        params.put("topicId", topicId);
        HttpUtils.requestPost("lesson/auth/chooseLessonPackage", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("SXYCourseLib + chooseLesson + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 0 means the claim succeeded. Clearing mFlag makes the reload skip the
                    // banner and account row.
                    if (jsonObject.getInt("code") == 0) {
                        mFlag = false;
                        ToastTools.showToast("成功收下该课程");

                        // The old items are cleared and the adapter is told at once, so they
                        // disappear before the reload returns.
                        if (mLessonLists != null && mLessonLists.size() > 0) {
                            mLessonLists.clear();
                            mGiftAdapter.notifyDataSetChanged();
                        }
                        getLessonIndex(mRoomId);
                    } else if (jsonObject.getInt("code") == 1) {
                        // Code 1 shows the server message, or a fixed "already claimed" text when
                        // the message is empty. Any other code shows nothing.
                        if ("".equals(jsonObject.getString("message"))) {
                            ToastTools.showToast("您已收下该课程");
                        } else {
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

    //领课成功后刷新页面
    public void onEventMainThread(LessonAcceptEvent event) {
        // A true flag triggers the same refresh as a successful claim, without the toast.
        if (event.isFlag()) {
            mFlag = false;
            if (mLessonLists != null && mLessonLists.size() > 0) {
                mLessonLists.clear();
            }
            getLessonIndex(mRoomId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop, so the banner stops rotating while the
        // screen is hidden.
        banner_view.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner_view.stopAutoPlay();
    }

}
