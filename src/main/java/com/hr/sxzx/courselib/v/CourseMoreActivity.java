/*
 * Shows a paged list of library lessons for one room, filtered by the grade and list flag in the
 * launching Intent, with pull-to-refresh and load-more. initData finds the views, reads the
 * extras, requests page 1 and then attaches the listeners. Each refresh or load-more goes through
 * getLibraryLessonList, whose handler either replaces or appends to mResultListBeen and pushes it
 * to the adapter. mPage and mLoadFlag are shared by the listeners and the response handler, so no
 * new page request is sent while one is still running. Tapping a row opens a lesson or series
 * detail screen, chosen by the list flag.
 */
package com.hr.sxzx.courselib.v;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.courselib.CourseMoreAdapter;
import com.hr.sxzx.courselib.m.LibLessonListModel;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课列表
 */
public class CourseMoreActivity extends BaseActivity{

    private CommonTitleView tv_common_title = null;// 标题和返回键
    private SpringView sv_course_more = null;// 下拉刷新 加载更多
    private ListView lv_course_more = null;
    private CourseMoreAdapter mCourseMoreAdapter = null;
    /**
     * Backs both the adapter and the item clicks: the ListView position i is read straight from
     * this list, so it has to match what the adapter was last given.
     */
    private List<LibLessonListModel.ObjBean> mResultListBeen = new ArrayList<>();
    private String mTitleText = "";
    private int mRoomId = 0;
    private int mLsnGrade = 0;
    /**
     * Kept as a String and compared with "1", "2" and "3" when a row is tapped.
     */
    private String mLsnListFlag = "";// 0所有课 1免费课 2收费课 3系列课 4专属课
    /**
     * Never changed in this class, so every request sends an empty title filter.
     */
    private String mTitle = "";// 标题 模糊查询
    /**
     * Page numbers start at 1. Refresh resets the page to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int mPage = 1;// 页数
    /**
     * Cleared in sxBefor and set again in sxAfter; getLibraryLessonList sends nothing while it is
     * false.
     */
    private boolean mLoadFlag = true;// 是否可以加载

    @Override
    public int setViewId() {
        return R.layout.activity_course_more;
    }

    @Override
    public void initData() {
        // Order matters: the views must be found before initView and getDatas use them, and
        // getDatas creates the adapter that the first request fills.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById() {
        tv_common_title = (CommonTitleView) findViewById(R.id.tv_common_title);
        sv_course_more = (SpringView) findViewById(R.id.sv_course_more);
        lv_course_more = (ListView) findViewById(R.id.lv_course_more);
    }

    private void initView() {
        // 下拉刷新 加载更多
        sv_course_more.setType(SpringView.Type.FOLLOW);
        sv_course_more.setHeader(new DefaultHeader(this));
        sv_course_more.setFooter(new DefaultFooter(this));
    }

    private void getDatas() {
        mRoomId = getIntent().getIntExtra("mRoomId", 0);
        mLsnGrade = getIntent().getIntExtra("mLsnGrade", 0);
        // The result may be null if the extra is absent; the click listener's "x".equals checks
        // then match nothing.
        mLsnListFlag = getIntent().getStringExtra("mLsnListFlag");
        mTitleText = getIntent().getStringExtra("title");
        tv_common_title.setTitleText(mTitleText);

        mCourseMoreAdapter = new CourseMoreAdapter(this);
        lv_course_more.setAdapter(mCourseMoreAdapter);

        // Type 1 means the response replaces the list rather than appending to it.
        getLibraryLessonList(mLsnGrade, mLsnListFlag, mTitle, mPage, 1);
    }

    /**
     *  点击事件的侦听
     */
    private void initListener() {
        // 返回事件
        tv_common_title.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });

        sv_course_more.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {       // 下拉刷新
                // Refresh always starts again from page 1 with type 1, so a successful reply drops
                // the earlier pages.
                mPage = 1;
                getLibraryLessonList(mLsnGrade, mLsnListFlag, mTitle, mPage, 1);
            }

            @Override
            public void onLoadmore() {       // 加载更多
                // The page only moves forward when no request is in flight; otherwise the call
                // below is skipped by the same flag, so mPage cannot drift.
                if (mLoadFlag) mPage++;
                getLibraryLessonList(mLsnGrade, mLsnListFlag, mTitle, mPage, 2);
            }
        });

        // 列表项点击
        lv_course_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only flags "1", "2" and "3" open a screen; with "0", "4" or a missing flag a tap
                // does nothing. The series branch sends the row's lesson id as topicId.
                if("3".equals(mLsnListFlag)) {   // 系列
                    Intent intent = new Intent(CourseMoreActivity.this, SeriesDetailActivity.class);
                    intent.putExtra("roomId", mRoomId);
                    intent.putExtra("topicId", mResultListBeen.get(i).getLsnId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }else if("2".equals(mLsnListFlag)) {
                    Intent intent_free = new Intent(CourseMoreActivity.this, LessonDetailActivity.class);
                    intent_free.putExtra("mRoomId", mRoomId);
                    intent_free.putExtra("mLsnId", mResultListBeen.get(i).getLsnId());
                    startActivity(intent_free);
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }else if("1".equals(mLsnListFlag)) {
                    // In the free list, a topicId of 0 opens the single lesson by lsnId; any other
                    // value opens the series detail with that topicId.
                    if(mResultListBeen.get(i).getTopicId() == 0){
                        Intent single_free = new Intent(CourseMoreActivity.this, LessonDetailActivity.class);
                        single_free.putExtra("mRoomId", mRoomId);
                        single_free.putExtra("mLsnId", mResultListBeen.get(i).getLsnId());
                        startActivity(single_free);
                        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }else{
                        Intent series_free = new Intent(CourseMoreActivity.this, SeriesDetailActivity.class);
                        series_free.putExtra("roomId", mRoomId);
                        series_free.putExtra("topicId", mResultListBeen.get(i).getTopicId());
                        startActivity(series_free);
                        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }
                }
            }
        });
    }

    /**
     * 微课列表
     * @param lessnGrade     标签Id
     * @param lsnListFlag    0所有课 1免费课 2收费课 3系列课 4专属课
     * @param title          模糊搜索Key
     * @param page           页数
     */
    private void getLibraryLessonList(int lessnGrade, String lsnListFlag, String title, int page, final int type){
        // The whole request, including the log line, is skipped while a previous one is running.
        if(mLoadFlag){
            LogUtils.d("CourseMore + lessnGrade: " + lessnGrade + " lsnListFlag: " + lsnListFlag + " title: " + title + " page: " + page);
            HttpParams params = new HttpParams();
            params.put("lessnGrade", lessnGrade);
            params.put("lsnListFlag", lsnListFlag);
            params.put("title", title);
            params.put("page", page);

            HttpUtils.requestPost("lesson/auth/libraryLessonList", params, this,
                    new SxResponseHandler<LibLessonListModel>(LibLessonListModel.class) {
                        @Override
                        public void sxSuccess(String response) {
                            LogUtils.d("CourseMore + response: " + response);
                            List<LibLessonListModel.ObjBean> been = ((LibLessonListModel) model).getObj();
                            // A null or empty obj leaves the list untouched, even on refresh, so
                            // the old rows stay on screen.
                            if(been != null && been.size() > 0){
                                // Type 1 clears the list first; type 2 appends. For example, 10
                                // rows plus a page-2 reply of 10 gives 20 rows.
                                if(type == 1){
                                    mResultListBeen.clear();
                                }
                                mResultListBeen.addAll(been);
                                mCourseMoreAdapter.setDatas(mResultListBeen);
                                mCourseMoreAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void sxFail(String e) {
                            // This rolls back the increment from onLoadmore. For example, if
                            // loading page 3 fails, mPage returns to 2, so the next load-more asks
                            // for page 3 again.
                            if (type == 2 && mPage > 1) mPage--;
                        }

                        @Override
                        public void sxBefor() {
                            // 请求进行中，暂不允许再次加载
                            mLoadFlag = false;
                        }

                        @Override
                        public void sxAfter() {
                            // 请求结束，允许再次加载
                            mLoadFlag = true;
                            // This stops the header and footer animations whether the request
                            // succeeded or failed.
                            if (sv_course_more != null) sv_course_more.onFinishFreshAndLoad();
                        }
                    });
        }
    }

}
