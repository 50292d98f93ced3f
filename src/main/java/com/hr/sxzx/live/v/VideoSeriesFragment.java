/*
 * Shows one live room's series courses as a paged list with pull-to-refresh and load-more,
 * swapping to an empty-state block when there are no rows. initData reads the room settings from
 * the hosting SxCourseListActivity and wires the views, but it fetches nothing itself. Requests
 * come from becoming visible while resumed, from the pull gestures and from LiveFinishEvent, all
 * through getDanpinSeriesList. The shared fields type and mPagerIndex must be set before each
 * request, because the response handlers read them to choose between replacing rows, appending
 * rows or rolling the page back.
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
 * 直播间视频系列课程列表界面
 */

public class VideoSeriesFragment extends BaseFragment {
    @Bind(R.id.list_video)
    ListView listVideo;
    @Bind(R.id.rl_must_add)
    RelativeLayout rlMustAdd;
    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    SxCourseListAdapter adapter;//直播间系列课程adapter
    private final static int TYPE_FRIST = 0;//默认，第一次进入
    private final static int TYPE_REFRESH = 1;//下拉刷新
    private final static int TYPE_LOADMORE = 2;//上拉加载更多
    /**
     * Request kind read by the response handlers and by setAdapter. It is a field rather than a
     * parameter, so it must be set before each getDanpinSeriesList call.
     */
    private int type;
    /**
     * Number of the last requested page, starting at 1.
     */
    private int mPagerIndex = 1;
    private View view;
    private CourseListBean courseListBean;
    private boolean mLoadFlag = true;
    private SxCourseListActivity activity;
    private int roomId = 0;//直播间id
    private int mId;
    private String mMemberName = "";
    private String roomType = "1";
    /**
     * Holds only the latest fetched page, not the whole list; the adapter keeps the accumulated
     * rows.
     */
    private List<CourseListBean.ObjBean> listObj = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_course_list, null);
        return view;
    }

    @Override
    public void initData() {
        pbLoading.setVisibility(View.GONE);
        adapter = null;
        Activity itActivity = getActivity();
        // Setup runs only under SxCourseListActivity. With any other host the listener and adapter
        // are never set, and roomId stays 0.
        if (itActivity instanceof SxCourseListActivity) {
            activity = (SxCourseListActivity) itActivity;
            roomId = activity.getRoomId();
            mId = activity.getmId();
            roomType = activity.getRoomType();
            initSpiringView();
            setSpringListener();
            // listObj is still empty on the first run, so this call only shows the empty-state
            // block. No adapter is created until rows arrive.
            setAdapter();//设置适配器
            type = TYPE_FRIST;
            setData();//切换列表与空视图的显示
        }
    }

    /**
     * 设置界面是否显示，很重要，不然界面初始化比onResum先执行，所以要在这里开始加载数据，不然肯能加载不到，
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading waits until the page is both visible and resumed, so a hint that arrives before
        // resume loads nothing.
        if (isVisibleToUser && isResumed()) {
            mPagerIndex = 1;
            type = TYPE_REFRESH;
            getDanpinSeriesList(1);
        }
    }

    private void setData() {
        boolean flag = listObj == null || listObj.size() == 0;
        if (flag) {
            rlMustAdd.setVisibility(View.VISIBLE);
            springview.setVisibility(View.GONE);
        } else {
            rlMustAdd.setVisibility(View.GONE);
            springview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置spiringview监听器
     */
    private void setSpringListener() {
        //下拉加载上拉刷新
        springview.setListener(
                new SpringView.OnFreshListener() {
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
                        // Example: after pages 1 and 2 are shown, mPagerIndex goes from 2 to 3 and
                        // page 3 is requested. A failure or an empty reply moves it back to 2.
                        mPagerIndex += 1;
                        type = TYPE_LOADMORE;
                        getDanpinSeriesList(mPagerIndex);
                    }
                });
    }

    /**
     * 初始化sprintview控件
     */
    private void initSpiringView() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new DefaultHeader(mActivity));
        springview.setFooter(new DefaultFooter(mActivity));
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        // An empty load-more page is ignored so the rows already shown stay. An empty first load
        // or refresh clears the adapter and shows the empty-state block.
        if (listObj == null || listObj.size() == 0) {
            if (type != TYPE_LOADMORE) {
                if (adapter != null) {
                    adapter.setList(listObj);
                }
                setData();
            }
            return;
        }
        LogUtils.d("setAdapter");
        // The first non-empty page creates the adapter. Later pages are appended for load-more and
        // replace the rows otherwise.
        if (adapter == null) {
            adapter = new SxCourseListAdapter(2, listObj, mActivity);
            listVideo.setAdapter(adapter);
        } else {
            //刷新加载更多
            if (type == TYPE_LOADMORE) {
                //加载更多
                adapter.addList(listObj);
            } else {
                //刷新或者默认
                adapter.setList(listObj);
            }
        }
        setData();//切换列表与空视图的显示
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取单品系列课程列表课程
     */
    private void getDanpinSeriesList(int pager) {
        LogUtils.d("getDanpinSeriesList ..... pager = " + pager);
        HttpParams params = new HttpParams();
        params.put("page", pager);
        params.put("roomId", roomId);
        params.put("serisType", "3");
        params.put("roomType", roomType);
        HttpUtils.requestPost("lesson/auth/college/pageList", params, (BaseActivity) mActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // Both pull states are ended before parsing, so the spinner stops whatever the
                // reply holds.
                springview.onFinishFreshAndLoad();
                pbLoading.setVisibility(View.GONE);
                Gson gson = new Gson();
                courseListBean = gson.fromJson(response, CourseListBean.class);
                listObj = courseListBean.getObj();
                // A null obj leaves the adapter and views unchanged.
                if (listObj != null) {
                    //当加载更多的时候，没有数据了，重置mPagerIndex,再次加载更多，会执行否则一直加载第一页，mPagerIndex会不断自增
                    if (type == TYPE_LOADMORE && mPagerIndex > 1 && listObj.size() == 0) {
                        mPagerIndex--;
                    }
                    setAdapter();
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
                springview.onFinishFreshAndLoad();
                pbLoading.setVisibility(View.GONE);
                // A failed load-more rolls the page back so the next pull asks for the same page
                // again. A failed refresh leaves mPagerIndex at 1.
                if (type == TYPE_LOADMORE && mPagerIndex > 1) {
                    mPagerIndex--;
                }
            }
        });
    }

    /**
     * 处理LiveFinishEvent事件
     */
    public void onEventMainThread(LiveFinishEvent event) {
        if (event != null) {
            // This local type holds a saved setting and hides the field of the same name, which is
            // why the field is written as this.type below. The list reloads from page 1 only when
            // the saved value is 3.
            int type = SharedPreferencesUtil.get("sxzx_config_info", "save_series_type", 0, Integer.class);
            LogUtils.d("event LiveFinishEvent type = " + type);
            if (type == 3) {
                //保存的类型为3时，重新从第一页加载列表
                mPagerIndex = 1;
                this.type = TYPE_REFRESH;
                getDanpinSeriesList(mPagerIndex);
            }
        }
    }
}
