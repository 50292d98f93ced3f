/*
 * Shows a paged list of course series for one room inside SxCourseListActivity, with
 * pull-to-refresh and load-more. initData reads the room id and type from the host activity. Each
 * load goes through getDanpinSeriesList, which posts the page number and stores the reply in
 * listObj. setAdapter then creates, replaces or appends the adapter's rows, and setData switches
 * between the list and the empty-state layout. Every trigger (first show, becoming visible, pull
 * gestures and LiveFinishEvent) shares the fields mPagerIndex and type, which tell the response
 * callback what kind of load it is answering.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.SxCourseListAdapter;
import com.hr.sxzx.live.m.CourseListBean;
import com.hr.sxzx.live.p.LiveFinishEvent;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品直播课程系列
 */

public class AudioSeriesFragment extends BaseFragment {

    /**
     * Load kinds stored in type. Only TYPE_LOADMORE changes behaviour: setAdapter appends rows,
     * and an empty or failed page rolls mPagerIndex back.
     */
    private static final int TYPE_FRIST = 0;
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOADMORE = 2;

    @Bind(R.id.list_video)
    ListView listVideo;    //单品
    @Bind(R.id.rl_must_add)
    RelativeLayout rlMustAdd;
    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;

    private SxCourseListActivity activity;

    /**
     * One-based page number sent as "page". Every refresh path resets it to 1, and load-more
     * increments it.
     */
    private int mPagerIndex = 1; //页码

    private boolean mLoadFlag = true;

    private int roomId = 0;


    private String roomType;
    private int mId;
    private View view;

    private int type;
    SxCourseListAdapter adapter;     //系列Adapter
    private CourseListBean courseListBean;    //系列
    private String mMemberName = "";
    private List<CourseListBean.ObjBean> listObj = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_course_list, null);
        return view;
    }

    @Override
    public void initData() {
        pbLoading.setVisibility(View.GONE);
        // Cleared so the first non-empty reply builds a fresh adapter and attaches it to
        // listVideo.
        adapter = null;
        Activity itActivity = getActivity();
        if (itActivity instanceof SxCourseListActivity) {
            activity = (SxCourseListActivity) itActivity;
            roomType = activity.getRoomType();
            roomId = activity.getRoomId();
            mId = activity.getmId();
            initSpiringView();
            setSpringListener();
            // Runs while listObj is still empty, so all it does here is apply the empty state
            // before any data arrives.
            setAdapter();
            setData();
            // Loads now only if the page is already visible; otherwise setUserVisibleHint starts
            // the first load later.
            if (getUserVisibleHint()) {
                mPagerIndex = 1;
                type = TYPE_FRIST;
                getDanpinSeriesList(mPagerIndex);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requires the fragment to be resumed, so a hint delivered earlier does nothing and
        // initData makes the first request instead.
        if (isVisibleToUser && isResumed()) {
            mPagerIndex = 1;
            type = TYPE_FRIST;
            getDanpinSeriesList(1);
        }
    }

    private void setData() {
        boolean showNothing = listObj == null || listObj.size() == 0;
        if (showNothing) {
            rlMustAdd.setVisibility(View.VISIBLE);
            springview.setVisibility(View.GONE);
        } else {
            rlMustAdd.setVisibility(View.GONE);
            springview.setVisibility(View.VISIBLE);
        }
    }

    private void setSpringListener() {
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.d("onRefresh");
                mPagerIndex = 1;
                type = TYPE_REFRESH;
                getDanpinSeriesList(mPagerIndex);
            }

            @Override
            public void onLoadmore() {
                LogUtils.d("onLoadmore");
                // Incremented before the request. onSuccess or onFail steps it back if that page
                // brings nothing, so the next pull asks for the same page again.
                mPagerIndex++;
                type = TYPE_LOADMORE;
                getDanpinSeriesList(mPagerIndex);
            }
        });
    }

    private void initSpiringView() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new DefaultHeader(mActivity));
        springview.setFooter(new DefaultFooter(mActivity));
    }

    private void setAdapter() {
        // An empty reply on a first load or refresh clears the shown rows and reveals the empty
        // layout. On load-more it means there are no further pages, so the existing rows stay.
        if (listObj == null || listObj.size() == 0) {
            if (type != TYPE_LOADMORE) {
                if (adapter != null)
                    adapter.setList(listObj);
                setData();
            }
            return;
        }
        LogUtils.d("setAdapter");
        // The first non-empty list builds the adapter. Later replies append on load-more and
        // replace the rows otherwise.
        if (adapter == null) {
            adapter = new SxCourseListAdapter(1, listObj, mActivity);
            listVideo.setAdapter(adapter);
        } else {
            if (type == TYPE_LOADMORE) {
                adapter.addList(listObj);
            } else
                adapter.setList(listObj);
        }
        setData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void getDanpinSeriesList(int pager) {
        HttpParams params = new HttpParams();
        params.put("page", pager);
        params.put("roomId", roomId);
        // Series type "2" is the same value onEventMainThread looks for in the saved config before
        // it reloads.
        params.put("serisType", "2");
        params.put("roomType", roomType);
        HttpUtils.requestPost("lesson/auth/college/pageList", params, ((BaseActivity) mActivity), new IResponse() {
            @Override
            public void onSuccess(String response) {
                springview.onFinishFreshAndLoad();
                pbLoading.setVisibility(View.GONE);
                Gson gson = new Gson();
                courseListBean = gson.fromJson(response, CourseListBean.class);
                listObj = courseListBean.getObj();
                if (listObj != null) {
                    // Example: a load-more of page 3 that comes back empty sets mPagerIndex back
                    // to 2.
                    if (type == TYPE_LOADMORE && mPagerIndex > 1 && listObj.size() == 0)
                        mPagerIndex--;
                    setAdapter();
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {
                springview.onFinishFreshAndLoad();
                pbLoading.setVisibility(View.GONE);
                if (type == TYPE_LOADMORE && mPagerIndex > 1)
                    mPagerIndex--;
            }
        });
    }

    public void onEventMainThread(LiveFinishEvent event) {
        if (event != null) {
            // This local type shadows the field, hence this.type below. A missing preference reads
            // as 0, which triggers no reload.
            int type = (int) SharedPreferencesUtil.get("sxzx_config_info", "save_series_type", 0, Integer.class);
            LogUtils.d("event LiveFinishEvent type = " + type);
            if (type == 2) {
                mPagerIndex = 1;
                this.type = TYPE_REFRESH;
                getDanpinSeriesList(mPagerIndex);
            }
        }
    }
}
