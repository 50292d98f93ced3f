/*
 * Shows a paged list of video courses for one room. The launching intent supplies the room id,
 * room type and owner name, then the view is built and page 1 is requested. Pull-to-refresh and
 * load-more each set the page index and a shared mode field before calling the same POST request.
 * The response is parsed with Gson and replaces or extends the adapter's items according to that
 * mode. Failed or empty load-more pages step the index back, so the next load-more asks for the
 * same page again.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.CourseVideoAdapter;
import com.hr.sxzx.live.m.CourseListBean;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class VideoCourseActivity extends BaseActivity {

    private static final String TAG = VideoCourseActivity.class.getSimpleName() + "  : ";
    private static final int TYPE_FRIST = 0;
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOADMORE = 2;

    private SpringView spring_view = null;
    private RecyclerView list_video = null;
    private CommonTitleView mTitleView;

    private CourseListBean videoCourseListBean;
    private CourseVideoAdapter videoAdapter = null;
    private List<CourseListBean.ObjBean> videoListObj = new ArrayList<>();

    /**
     * Mode of the latest request. The response callbacks read it to choose between replacing and
     * appending, and to decide whether to roll the page index back.
     */
    private int type = TYPE_FRIST;
    /**
     * Pages are counted from 1, and the index is sent as the "page" parameter.
     */
    private int mPagerIndex = 1;
    private String mJangTangOwner = "";
    private int roomId = 0;
    private String roomType;

    @Override
    public int setViewId() {
        return R.layout.activity_video_course;
    }

    @Override
    public void initData() {
        // Room info must be read first: the title uses the owner name, and the request sends
        // roomId and roomType.
        initRoomInfo();
        initView();
        initAdapter();
        initListener();
        fetchVideoList();
    }

    /**
     * A missing extra keeps its default: roomId 0, roomType null, and an empty owner, which leaves
     * the title as just "讲堂".
     */
    private void initRoomInfo() {
        Intent intent = getIntent();
        if (intent.hasExtra("roomId")) {
            roomId = intent.getIntExtra("roomId", 0);
        }
        if (intent.hasExtra("roomType")) {
            roomType = intent.getStringExtra("roomType");
        }
        if (intent.hasExtra("jiangTangOwner")) {
            mJangTangOwner = intent.getStringExtra("jiangTangOwner");
        }
    }

    private void initView() {
        mTitleView = (CommonTitleView) findViewById(R.id.title_view);
        mTitleView.setTitleText(mJangTangOwner + "讲堂");

        spring_view = (SpringView) findViewById(R.id.spring_view);
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));

        list_video = (RecyclerView) findViewById(R.id.list_video);
        list_video.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initAdapter() {
        videoAdapter = new CourseVideoAdapter(this, 1);
        list_video.setAdapter(videoAdapter);
    }

    private void initListener() {
        mTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
            }
        });
        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and its result replaces the whole list.
                mPagerIndex = 1;
                type = TYPE_REFRESH;
                fetchVideoList();
            }

            @Override
            public void onLoadmore() {
                // The index is advanced before the request, and the callbacks undo it on failure
                // or on an empty page.
                mPagerIndex++;
                type = TYPE_LOADMORE;
                fetchVideoList();
            }
        });
    }

    private void fetchVideoList() {
        HttpParams params = new HttpParams();
        params.put("page", mPagerIndex);
        params.put("roomId", roomId);
        params.put("serisType", "3");
        params.put("roomType", roomType);
        HttpUtils.requestPost("lesson/auth/college/pageList", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // The header or footer animation is stopped on every response, including one whose
                // obj is null.
                spring_view.onFinishFreshAndLoad();
                Gson gson = new Gson();
                videoCourseListBean = gson.fromJson(response, CourseListBean.class);
                videoListObj = videoCourseListBean.getObj();
                if (videoListObj != null) {
                    // an empty load-more page keeps the page index where it was
                    if (type == TYPE_LOADMORE && mPagerIndex > 1) {
                        // For example, a load-more on page 3 that returns no items sets the index
                        // back to 2, so the next load-more requests page 3 again.
                        if (videoListObj.size() == 0) {
                            mPagerIndex--;
                        }
                    }
                    setVideoAdapter();
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                spring_view.onFinishFreshAndLoad();
                // The index > 1 check keeps the index from dropping below 1.
                if (type == TYPE_LOADMORE && mPagerIndex > 1) {
                    mPagerIndex--;
                }
            }
        });
    }

    private void setVideoAdapter() {
        // An empty page leaves the shown list unchanged, even on refresh, so a refresh that
        // returns nothing keeps the old items.
        if (videoListObj == null || videoListObj.size() == 0) {
            return;
        }
        // The first load and a refresh both replace the items. Only load-more appends.
        if (type == TYPE_LOADMORE) {
            videoAdapter.addResultDatas(videoListObj);
        } else {
            videoAdapter.setResultDatas(videoListObj);
        }
        videoAdapter.notifyDataSetChanged();
        LogUtils.d(TAG + " setVideoAdapter...notifyDataSetChanged : videoListObj = " + videoListObj);
    }
}
