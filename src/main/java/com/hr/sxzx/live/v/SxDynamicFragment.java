/*
 * Shows a paged, pull-to-refresh list of class entries for the classroom hosted by
 * SxClassActivity, fetched by POST from subjects/auth/pageList. initData reads the classroom id
 * and mId from the host and starts the first request, then builds the views and an empty adapter;
 * each response later replaces or extends the adapter's list depending on the shared type field.
 * The fields type, mPagerIndex and mLoadFlag are shared between the refresh and load-more
 * listeners and the asynchronous callbacks, and mLoadFlag blocks a new request while one is in
 * flight. A create entry opens CreateMeetingActivity when the stored permission allows it.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.adapter.SxVideoListAdapter;
import com.hr.sxzx.live.m.SxzxClassListModel;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SxDynamicFragment extends BaseFragment {
    private View mView = null;
    private SpringView meeting_springview = null;
    private ListView lv_meeting = null;
    private ProgressBar pb_loading = null;
    private RelativeLayout rl_meeting_nothing = null;
    private LinearLayout ll_create_meeting = null;//进入动态布局
    private RelativeLayout rl_create_meeting = null;//点击动态文字布局
    /**
     * Page number of the last requested page, starting at 1; refresh resets it and load-more
     * advances it before the request is sent.
     */
    private int mPagerIndex = 1;
    /**
     * False between sxBefor and sxAfter of a request, so getMeetingDatas and onLoadmore ignore new
     * requests while one is pending.
     */
    private boolean mLoadFlag = true;
    private int mClassroomId = 0;//传递课堂id
    /**
     * Sent as the id parameter unless it is 0; the initial -1 is replaced from the host activity
     * in initData.
     */
    private int mId = -1;
    private String mMemberName = "";
    private SxVideoListAdapter mAdapter = null;
    private List<SxzxClassListModel.ResultListBean> mResultData = new ArrayList<>();
    /**
     * Tells the callbacks and setAdapter which kind of request the next response belongs to (first
     * load, refresh or load-more); it is set before each getMeetingDatas call.
     */
    int type ;
    private static final int TYPE_FRIST = 0;
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOADMORE = 2;

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.dynamic_fragment, null);
        meeting_springview = (SpringView) mView.findViewById(R.id.meeting_springview);
        lv_meeting = (ListView) mView.findViewById(R.id.lv_meeting);
        pb_loading = (ProgressBar) mView.findViewById(R.id.pb_loading);
        rl_meeting_nothing = (RelativeLayout) mView.findViewById(R.id.rl_meeting_nothing);
        ll_create_meeting = (LinearLayout) mView.findViewById(R.id.ll_create_meeting);
        rl_create_meeting = (RelativeLayout) mView.findViewById(R.id.rl_create_meeting);
        return mView;
    }

    @Override
    public void initData() {
        mAdapter = null;
        // Both casts assume the hosting activity is a SxClassActivity.
        mClassroomId = ((SxClassActivity) getActivity()).getClassRoomId();
        mId = ((SxClassActivity) mActivity).getmId();
        type = TYPE_FRIST;
        // The request is asynchronous, so the views and adapter built below exist before its
        // callback runs; setAdapter here creates the adapter over the still-empty list, and the
        // response then takes the TYPE_FRIST branch with setList.
        getMeetingDatas(1, mClassroomId, mPagerIndex);
        initView();
        initListener();
        setAdapter();
    }

    /**
     * Chooses from type whether mResultData replaces the list or is appended: first load and
     * refresh call setList, load-more calls addList, so page 2 rows follow page 1 rows.
     */
    private void setAdapter() {
        LogUtils.d("setAdapter type = "+type);
        //如果适配器为null，则说明是第一次加载，加入数据
        if (mAdapter == null) {
            mAdapter = new SxVideoListAdapter(mResultData, mActivity);
            lv_meeting.setAdapter(mAdapter);
        } else if (type == TYPE_FRIST||type == TYPE_REFRESH) {
            //设置新数据
            mAdapter.setList(mResultData);
        } else if (type == TYPE_LOADMORE) {
            //加载更多数据
            mAdapter.addList(mResultData);
        }
    }

    private void initView() {
        // A stored value of 0, which is also the default when nothing is saved, hides the create
        // entry; any other value shows it.
        int createAuth = SharedPreferencesUtil.get("sxzx_config_info", "create_live_action", 0, Integer.class);
        LogUtils.d("create auth = " + createAuth);
        if (createAuth == 0) {//代表没有创建直播权限
            //没有直播权限则不显示创建直播布局
            ll_create_meeting.setVisibility(View.GONE);
        } else {
            ll_create_meeting.setVisibility(View.VISIBLE);
        }
        // The header and footer let a pull-down trigger onRefresh and a pull-up trigger onLoadmore
        // below.
        meeting_springview.setType(SpringView.Type.FOLLOW);
        meeting_springview.setHeader(new DefaultHeader(mActivity));
        meeting_springview.setFooter(new DefaultFooter(mActivity));
    }

    private void initListener() {
        rl_create_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent itCreate = new Intent(getActivity(), CreateMeetingActivity.class);
                itCreate.putExtra("id", mClassroomId);
                itCreate.putExtra("memberName", mMemberName);
                Activity activity = getActivity();
                // The role extra is added only when the host is a SxClassActivity; mMemberName
                // holds whatever the last successful response set, or empty before any.
                if (activity != null && activity instanceof SxClassActivity) {
                    int role = ((SxClassActivity) activity).getRole();
                    itCreate.putExtra("role", role);
                }
                startActivity(itCreate);
            }
        });

        meeting_springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPagerIndex = 1;
                type = TYPE_REFRESH;
                getMeetingDatas(1, mClassroomId, mPagerIndex);
            }

            @Override
            public void onLoadmore() {
                // While a request is pending, the footer animation is stopped at once and the page
                // number is left untouched.
                if (!mLoadFlag) {
                    meeting_springview.onFinishFreshAndLoad();
                    return;
                }
                mPagerIndex = mPagerIndex + 1;
                type = TYPE_LOADMORE;
                getMeetingDatas(1, mClassroomId, mPagerIndex);
            }
        });
    }

    /**
     * Does nothing when mLoadFlag is false, so a call made while another request is pending is
     * dropped.
     */
    private void getMeetingDatas(int bizType, int classroomId, int pager) {
        if (mLoadFlag) {
            //请求网络获取数据
            HttpParams params = new HttpParams();
            params.put("classroomId", classroomId);
            if (mId != 0) {
                params.put("id", mId);
            }
            params.put("bizType", bizType);
            params.put("page", pager);

            HttpUtils.requestPost("subjects/auth/pageList", params, (BaseActivity) getActivity(), new SxResponseHandler<SxzxClassListModel>(SxzxClassListModel.class) {

                @Override
                public void sxSuccess(String response) {
                    LogUtils.d("sxSuccess");
                    if (type == TYPE_FRIST) {
                        pb_loading.setVisibility(View.GONE);
                    }
                    // Stops the header or footer animation whatever the payload holds.
                    meeting_springview.onFinishFreshAndLoad();
                    SxzxClassListModel.ObjBean objBean = model.getObj();
                    if (objBean != null) {
                        mMemberName = objBean.getMemberName();//获取教师姓名
                        //设置刷新的数据
                        mResultData = objBean.getResultListBean();
                        if (mResultData != null && mResultData.size() > 0) {
                            meeting_springview.setVisibility(View.VISIBLE);
                            setAdapter();
                        } else if (type == TYPE_REFRESH && mAdapter != null) {
                            mAdapter.cleanList();
                            mAdapter.notifyDataSetChanged();
                        }
                        setNoDataView();

                    }
                }

                @Override
                public void sxFail(String message) {
                    LogUtils.d("sxFail");
                    if (type == TYPE_LOADMORE) {
                        // Rolls back the increment from onLoadmore so the next pull asks for the
                        // same page again; for example, a failed page 3 leaves the index at 2.
                        mPagerIndex = mPagerIndex - 1;
                    }
                    if (type == TYPE_FRIST) {
                        pb_loading.setVisibility(View.GONE);
                        // Only a failed first load shows the no-data view; a failed refresh or
                        // load-more keeps the current rows.
                        rl_meeting_nothing.setVisibility(View.VISIBLE);
                    }
                    meeting_springview.onFinishFreshAndLoad();
                }

                @Override
                public void sxBefor() {

                    // Paired with sxAfter below to mark a request as in flight.
                    mLoadFlag = false;
                }

                @Override
                public void sxAfter() {
                    mLoadFlag = true;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 是否展示无数据UI
     */
    private void setNoDataView() {
        // Does nothing before the adapter exists; otherwise it shows either the list or the
        // no-data view based on the adapter's total row count, not on the last page.
        if (mAdapter != null) {
            int size = mAdapter.getCount();
            if (size > 0) {
                rl_meeting_nothing.setVisibility(View.GONE);
                meeting_springview.setVisibility(View.VISIBLE);
            } else {
                rl_meeting_nothing.setVisibility(View.VISIBLE);
                meeting_springview.setVisibility(View.GONE);
            }
        }
    }
}
