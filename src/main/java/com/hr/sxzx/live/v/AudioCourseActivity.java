/*
 * Shows one room's audio course list with pull-to-refresh and load-more. Intent extras give the
 * room id, the room type and the owner name used in the title. fetchAudioList posts the current
 * page. The type field records whether that request is the first load, a refresh or a load-more,
 * and the callbacks use it to replace or append the adapter contents. A failed or empty load-more
 * steps the page index back.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.widget.ListView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.CourseAudioAdapter;
import com.hr.sxzx.live.m.CourseListBean;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频讲堂详情
 */
public class AudioCourseActivity extends BaseActivity {
    private CourseListBean audioCourseListBean;
    private CommonTitleView mTitleView;
    private SpringView spring_view = null;
    private CourseAudioAdapter audioAdapter;

    /**
     * Holds only the latest page of the response; each reply replaces it before it goes to the
     * adapter.
     */
    private List<CourseListBean.ObjBean> audioListObj = new ArrayList<>();
    private ListView lvAudioCourse;
    private int roomId = 0;
    /**
     * Page index, counting from 1; sent as the "page" parameter.
     */
    private int mPagerIndex = 1;
    private String roomType;
    private String mJangTangOwner = "";


    private static final int TYPE_FRIST = 0;
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOADMORE = 2;
    /**
     * Set just before each fetch and read in the callbacks to decide between replacing and
     * appending.
     */
    private int type = TYPE_FRIST;

    @Override
    public int setViewId() {
        return R.layout.activity_audio_course;
    }

    @Override
    public void initData() {
        initRoomInfo();
        initView();
        initAdapter();
        initListener();
        fetchAudioList();

    }

    /**
     * 获取传进来的数据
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

    /**
     * 初始化View
     */
    private void initView() {
        mTitleView = (CommonTitleView) findViewById(R.id.title_view);

        // The title is the owner name followed by a suffix; with no owner extra, only the suffix
        // shows.
        mTitleView.setTitleText(mJangTangOwner + "讲堂");
        spring_view = (SpringView) findViewById(R.id.spring_view);
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));
        lvAudioCourse = (ListView) findViewById(R.id.lv_audio_course);
    }

    /**
     * 初始化音频适配器adapter
     */
    private void initAdapter() {
        audioAdapter = new CourseAudioAdapter(this, 1);
        lvAudioCourse.setAdapter(audioAdapter);
    }

    /**
     * 初始化监听
     */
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
                // A refresh goes back to page 1 and marks the request so its result replaces the
                // list.
                mPagerIndex = 1;
                type = TYPE_REFRESH;
                fetchAudioList();
            }

            @Override
            public void onLoadmore() {
                mPagerIndex++;
                type = TYPE_LOADMORE;
                fetchAudioList();
            }
        });

    }

    /**
     * 获取音频列表
     */
    private void fetchAudioList() {
        HttpParams params = new HttpParams();
        params.put("page", mPagerIndex);
        params.put("size", 10);
        params.put("roomId", roomId);
        params.put("serisType", "2");
        params.put("roomType", roomType);
        HttpUtils.requestPost("lesson/auth/college/pageList", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                onFetchAudioListSuccess(response);

            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {
                onFetchAudioListFail();
            }
        });
    }

    /**
     * 获取音频列表成功回调
     */
    private void onFetchAudioListSuccess(String response) {

        // The refresh or load animation is stopped before parsing, so it ends even if the list is
        // null.
        spring_view.onFinishFreshAndLoad();
        Gson gson = new Gson();
        audioCourseListBean = gson.fromJson(response, CourseListBean.class);
        audioListObj = audioCourseListBean.getObj();

        if (audioListObj != null) {
            // Example: a load-more for page 4 that returns an empty list sets the index back to 3.
            // A null list leaves both the index and the adapter unchanged.
            if (type == TYPE_LOADMORE && (mPagerIndex > 1) && audioListObj.size() == 0) {
                mPagerIndex--;
            }
            setAudioAdapter();
        }
    }

    /**
     * 获取音频列表失败回调
     */
    private void onFetchAudioListFail() {
        spring_view.onFinishFreshAndLoad();
        // Only a failed load-more undoes its increment. A failed first load or refresh leaves the
        // index at 1.
        if (type == TYPE_LOADMORE && mPagerIndex > 1) {
            mPagerIndex--;
        }
    }

    /**
     * 设置音频适配器list
     */
    private void setAudioAdapter() {
        // An empty page never clears the adapter, so a refresh that returns nothing keeps the
        // items already shown.
        if (audioListObj == null || audioListObj.size() == 0) {
            return;
        }
        // Load-more appends the page; a first load or refresh replaces everything with it.
        if (type == TYPE_LOADMORE) {
            audioAdapter.addList(audioListObj);
        } else {
            audioAdapter.setList(audioListObj);
        }
    }

}
