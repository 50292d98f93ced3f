/*
 * Shows a classroom's course library for one grade, split into a two-column grid of free lessons
 * and a list of series courses. initData finds the views, attaches empty adapters, reads the
 * classroom id, grade and title from the intent, and posts the library request. The success
 * handler swaps in the returned lists and reveals each section that has items. Clicks open a
 * single-lesson or series detail screen, and the two "more" links open CourseMoreActivity with a
 * list flag for the section.
 */
package com.hr.sxzx.courselib.v;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.courselib.FreeLessonAdapter;
import com.hr.sxzx.courselib.SeriesLessonAdapter;
import com.hr.sxzx.model.LessonLibraryModel;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.ScrollListView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

//蓝色课程库页面
public class CourseBlueActivity extends BaseActivity implements View.OnClickListener {

    private CommonTitleView tv_common_title = null;
    private TextView tv_nothing = null;
    private LinearLayout ll_parent = null;

    private RelativeLayout rl_free = null;
    private LinearLayout ll_free_more = null;
    private RecyclerView rv_free = null;

    private RelativeLayout rl_series = null;
    private LinearLayout ll_series_more = null;
    private ScrollListView lv_series = null;

    /**
     * Both lists are replaced wholesale by the lists in the server response; the click handlers
     * index into these, so they must be the same lists the adapters were given.
     */
    private List<LessonLibraryModel.ObjBean.FreeLessonListBean> mFreeLessonListBeen = new ArrayList<LessonLibraryModel.ObjBean.FreeLessonListBean>();
    private List<LessonLibraryModel.ObjBean.SeriesLessonListBean> mSeriesLessonListBeen = new ArrayList<LessonLibraryModel.ObjBean.SeriesLessonListBean>();
    private FreeLessonAdapter mFreeLessonAdapter = null;
    private SeriesLessonAdapter mSeriesLessonAdapter = null;

    /**
     * Both are read from the intent in getDatas and default to 0. mRoomId goes to every screen
     * this page opens, while mLsnGrade selects the library grade and goes to the more screen.
     */
    private int mRoomId = 0;
    private int mLsnGrade = 0;

    private String mTitle = "";
    private String mCommonTitle = "";

    @Override
    public int setViewId() {
        return R.layout.activity_course_blue;
    }

    @Override
    public void initData() {
        // Order matters: the views must be found before initView and getDatas use them, and
        // initListener must follow initView because it registers on the free-lesson adapter
        // created there.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    //findViewById
    private void findViewById() {
        tv_common_title = (CommonTitleView) findViewById(R.id.tv_common_title);
        tv_nothing = (TextView) findViewById(R.id.tv_nothing);
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);

        rl_free = (RelativeLayout) findViewById(R.id.rl_free);
        ll_free_more = (LinearLayout) findViewById(R.id.ll_free_more);
        rv_free = (RecyclerView) findViewById(R.id.rv_free);

        rl_series = (RelativeLayout) findViewById(R.id.rl_series);
        ll_series_more = (LinearLayout) findViewById(R.id.ll_series_more);
        lv_series = (ScrollListView) findViewById(R.id.lv_series);
    }

    //初始化
    private void initView() {
        // Two columns, so free lessons show as a grid.
        rv_free.setLayoutManager(new GridLayoutManager(this, 2));
        mFreeLessonAdapter = new FreeLessonAdapter(this);
        rv_free.setAdapter(mFreeLessonAdapter);

        mSeriesLessonAdapter = new SeriesLessonAdapter(this);
        lv_series.setAdapter(mSeriesLessonAdapter);
    }

    //获取上一个页面的值
    private void getDatas() {
        // getStringExtra returns null when the caller did not set "mCommonTitle".
        mCommonTitle = getIntent().getStringExtra("mCommonTitle");
        tv_common_title.setTitleText(mCommonTitle);

        mRoomId = getIntent().getIntExtra("mRoomId", 0);
        mLsnGrade = getIntent().getIntExtra("mLsnGrade",0);
        LogUtils.d("CourseBlue + mRoomId: "+mRoomId + " mLsnGrade: "+mLsnGrade);
        // Only the grade is sent; mRoomId is not part of the library request.
        getLessonLibrary(mLsnGrade);
    }

    //监听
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
        ll_free_more.setOnClickListener(this);
        ll_series_more.setOnClickListener(this);

        mFreeLessonAdapter.setRVItemClickListener(new FreeLessonAdapter.RVItemClickListener() {
            @Override
            public void getClickItem(int position) {
                LessonLibraryModel.ObjBean.FreeLessonListBean bean = mFreeLessonListBeen.get(position);
                if (bean != null) {
                    //TopicId为0，表示为单课,进入单课详情页面
                    if (bean.getTopicId() == 0) {
                        Intent single_free = new Intent(CourseBlueActivity.this, LessonDetailActivity.class);
                        // The extra keys differ by target: the room id goes under "mRoomId" here
                        // but under "roomId" for the series screen.
                        single_free.putExtra("mRoomId", mRoomId);
                        single_free.putExtra("mLsnId", mFreeLessonListBeen.get(position).getLsnId());
                        startActivity(single_free);
                        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }else {
                        //进入系列课程详情页面
                        Intent series_free = new Intent(CourseBlueActivity.this, SeriesDetailActivity.class);
                        series_free.putExtra("roomId", mRoomId);
                        series_free.putExtra("topicId", mFreeLessonListBeen.get(position).getTopicId());
                        startActivity(series_free);
                        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }
                }
            }
        });

        //系列课监听
        lv_series.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CourseBlueActivity.this, SeriesDetailActivity.class);
                intent.putExtra("roomId", mRoomId);
                // Series rows use getTOPIC_ID rather than getTopicId, read from
                // mSeriesLessonListBeen at the clicked position.
                intent.putExtra("topicId", mSeriesLessonListBeen.get(position).getTOPIC_ID());
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both more links share this intent; the switch only adds the section's title and list
        // flag, "1" for free lessons and "3" for series.
        Intent intent_more = new Intent(this, CourseMoreActivity.class);
        intent_more.putExtra("mRoomId", mRoomId);          //课程库讲堂id
        intent_more.putExtra("mLsnGrade", mLsnGrade);
        switch (v.getId()) {
            //点击免费课更多,mLsnListFlag=1免费课
            case R.id.ll_free_more:
                intent_more.putExtra("title", "免费课程");
                intent_more.putExtra("mLsnListFlag", "1");
                break;

            //点击系列课更多，进入CourseMoreActivity
            case R.id.ll_series_more:
                intent_more.putExtra("title", "系列课程");
                intent_more.putExtra("mLsnListFlag", "3");  //列表标示 3系列课程
                break;

            default:
                break;
        }
        startActivity(intent_more);
        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
    }

    /*获取课程库*/
    private void getLessonLibrary(int lessnGrade) {
        HttpParams params = new HttpParams();
        params.put("lessnGrade", lessnGrade);
        HttpUtils.requestPost("lesson/auth/lessonLibrary", params, this, new SxResponseHandler<LessonLibraryModel>(LessonLibraryModel.class) {
            @Override
            public void sxSuccess(String response) {
                //FreeLesson免费课
                mFreeLessonListBeen = model.getObj().getFreeLessonList();
                // Each section is revealed only when its list is non-empty; a null or empty list
                // leaves that section's visibility as the layout set it.
                if (mFreeLessonListBeen != null && mFreeLessonListBeen.size() > 0) {
                    rl_free.setVisibility(View.VISIBLE);
                    // The adapter gets the same list object held in mFreeLessonListBeen, so a grid
                    // position and the click lookup refer to the same item.
                    mFreeLessonAdapter.setResultDatas(mFreeLessonListBeen);
                    mFreeLessonAdapter.notifyDataSetChanged();
                }

                //SeriesLessonList系列课
                mSeriesLessonListBeen = model.getObj().getSeriesLessonList();
                if (mSeriesLessonListBeen != null && mSeriesLessonListBeen.size() > 0) {
                    rl_series.setVisibility(View.VISIBLE);
                    mSeriesLessonAdapter.setDatas(mSeriesLessonListBeen);
                    mSeriesLessonAdapter.notifyDataSetChanged();
                }

                //显示课程，隐藏空提示
                if ((mFreeLessonListBeen != null && mFreeLessonListBeen.size() > 0) || (mSeriesLessonListBeen != null && mSeriesLessonListBeen.size() > 0)){
                    ll_parent.setVisibility(View.VISIBLE);
                    tv_nothing.setVisibility(View.GONE);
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
}
