/*
 * Lists the courses of one classroom page by page in a pull-to-refresh list hosted by
 * SxClassActivity, and uses saved settings to decide whether the create panel and the list are
 * shown. initData reads the classroom id and a second id from the host, builds the adapter, and
 * requests page 1 from "subjects/auth/pageList". Later loads come from pulls and from
 * BuildSuccessEvent. The field type records which kind of load is running, and the shared response
 * callbacks read it, so it must be set before each getVideoUrl call. mLoadFlag keeps one request
 * in flight at a time, and mPagerIndex is rolled back when a load-more fails.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.adapter.SxVideoListAdapter;
import com.hr.sxzx.live.m.SxzxClassListModel;
import com.hr.sxzx.live.p.BuildSuccessEvent;
import com.hr.sxzx.live.p.EventPageListZero;
import com.hr.sxzx.live.p.NewDetailEvent;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程
 */
public class SxCurriculumFragment extends BaseFragment {
    private View view;
    @Bind(R.id.list_video)
    ListView listVideo;
    @Bind(R.id.iv_no_promise)
    ImageView ivNoPromise;
    @Bind(R.id.rl_must_add)
    RelativeLayout rlMustAdd;
    @Bind(R.id.iv_tag_video)
    ImageView ivTagVideo;
    @Bind(R.id.rl_video)
    RelativeLayout rlVideo;
    @Bind(R.id.ll_can_create_panel)
    LinearLayout llCanCreatePanel;
    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    /**
     * Load kinds: the first load shows the progress bar, a refresh replaces the rows, and a
     * load-more appends to them.
     */
    private static final int TYPE_FRIST = 0;
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOADMORE = 2;
    SxVideoListAdapter adapter;
    /**
     * Holds only the rows of the latest reply; getVideoUrl replaces it with each page, and
     * setAdapter hands it to the adapter to set or append.
     */
    List<SxzxClassListModel.ResultListBean> data = new ArrayList<SxzxClassListModel.ResultListBean>();
    /**
     * Extra id sent with the list request only when it is non-zero; a BuildSuccessEvent of type 0
     * may replace it.
     */
    private int mId;
    private int mPagerIndex = 1;
    private boolean mLoadFlag = true;
    private int mClassroomId = 0;
    /**
     * Member name from the last list reply, forwarded to the create-live screen.
     */
    private String mMemberName = "";

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_class, null);
        LogUtils.e("SxCurriculumFragment + initView");
        return view;
    }

    /**
     * Kind of the current load. Callbacks read this field when the reply arrives, not the value it
     * had when the request was sent.
     */
    int type;

    @Override
    public void initData() {
        // Reset so that setAdapter below builds a fresh adapter and binds it to the list.
        adapter = null;
        // The cast requires the host to be SxClassActivity; any other host throws
        // ClassCastException.
        mClassroomId = ((SxClassActivity) mActivity).getClassRoomId();
        mId = ((SxClassActivity) mActivity).getmId();//这个id用到的地方与classroomId不同，不要弄错了
        setSpringListener();
        intSpiringView();
        setAdapter();
        type = TYPE_FRIST;
        getVideoUrl(mClassroomId, mPagerIndex);
        //添加课程监听
        setListener();
        setData();
        LogUtils.e("SxCurriculumFragment + initData");
    }

    /**
     * 设置数据
     */
    private void setData() {
        // A stored value of 0, which is also the default when nothing is saved, hides the create
        // panel.
        int createAuth = (int) SharedPreferencesUtil.get("sxzx_config_info", "create_live_action", 0, Integer.class);
        LogUtils.d("create auth = " + createAuth);
        if (createAuth == 0) {
            llCanCreatePanel.setVisibility(View.GONE);
        } else {
            llCanCreatePanel.setVisibility(View.VISIBLE);
        }
        // When course_nothing is true the list is shown; otherwise, including when it was never
        // saved, the must-add placeholder replaces the list.
        boolean showNothing = (boolean) SharedPreferencesUtil.get("sxzx_config_info", "course_nothing", false, Boolean.class);
        if (showNothing) {
            rlMustAdd.setVisibility(View.GONE);
            springview.setVisibility(View.VISIBLE);
        } else {
            rlMustAdd.setVisibility(View.VISIBLE);
            springview.setVisibility(View.GONE);
        }
    }

    /**
     * 设置各个点击监听
     */
    private void setListener() {
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent itCreate = new Intent(getActivity(), SxzxCreateLiveActivity.class);
                // Passes the classroom id, not mId, under the "id" extra.
                itCreate.putExtra("id", mClassroomId);
                itCreate.putExtra("memberName", mMemberName);
                Activity activity = getActivity();
                // The role extra is added only when the fragment is attached to an
                // SxClassActivity.
                if (activity != null && activity instanceof SxClassActivity) {
                    int role = ((SxClassActivity) activity).getRole();
                    itCreate.putExtra("role", role);
                }
                startActivity(itCreate);
            }
        });
    }

    private void setSpringListener() {
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.d("onRefresh");
                mPagerIndex = 1;
                type = TYPE_REFRESH;
                getVideoUrl(mClassroomId, mPagerIndex);
            }

            @Override
            public void onLoadmore() {
                LogUtils.d("onLoadmore");
                // While a request is running the page is not advanced, and the footer animation is
                // ended here so it does not stay open.
                if (!mLoadFlag) {
                    springview.onFinishFreshAndLoad();
                    return;
                }
                mPagerIndex++;
                type = TYPE_LOADMORE;
                getVideoUrl(mClassroomId, mPagerIndex);
            }
        });
    }

    private void intSpiringView() {
        springview.setType(SpringView.Type.FOLLOW);//出现效果
        springview.setHeader(new DefaultHeader(mActivity));//设置头
        springview.setFooter(new DefaultFooter(mActivity));//设置尾
    }

    private void setAdapter() {
        LogUtils.d("setAdapter");
        // The first call wraps the current rows in a new adapter. Later calls depend on type: a
        // first load or refresh replaces the rows, and a load-more appends them.
        if (adapter == null) {
            adapter = new SxVideoListAdapter(data, mActivity);
            listVideo.setAdapter(adapter);
        } else {
            if ((type == TYPE_FRIST) || (type == TYPE_REFRESH)) {
                adapter.setList(data);
            } else if (type == TYPE_LOADMORE) {
                adapter.addList(data);
            }
        }
    }

    private void getVideoUrl(int classroomId, int pager) {
        LogUtils.d("mLoadFlag = " + mLoadFlag);
        // Nothing is sent while another request runs, even though the caller has already changed
        // mPagerIndex and type.
        if (mLoadFlag) {
            HttpParams params = new HttpParams();
            params.put("classroomId", classroomId);
            if (mId != 0) {
                params.put("id", mId);
            }
            params.put("page", pager);
            HttpUtils.requestPost("subjects/auth/pageList", params, (BaseActivity) getActivity(), new SxResponseHandler<SxzxClassListModel>(SxzxClassListModel.class) {
                @Override
                public void sxSuccess(String reponse) {
                    LogUtils.d("PAGELIST reponse = " + reponse);
                    LogUtils.d("refresh type = " + type);
                    springview.onFinishFreshAndLoad();
                    if (type == TYPE_FRIST) {
                        pbLoading.setVisibility(View.GONE);
                    }
                    SxzxClassListModel.ObjBean objBean = model.getObj();
                    if (objBean != null) {
                        // Stores the year-VIP flag from every reply that carries an obj in
                        // preferences.
                        SharedPreferencesUtil.put("sxzx_config_info", "year_vip",objBean.getIsYearVip());
                        LogUtils.d("objBean is not null");
                        mMemberName = objBean.getMemberName();
                        data = objBean.getResultListBean();
                        // Non-empty pages are shown. An empty refresh posts EventPageListZero
                        // instead, and an empty first load or load-more leaves the list unchanged.
                        if(data != null && data.size() > 0) {
                            setPayDonePlayer();
                            setAdapter();
                        }else if(type == TYPE_REFRESH){
                            LogUtils.d("post event eventPageListZero");
                            EventPageListZero eventPageListZero = new EventPageListZero();
                            EventBus.getDefault().post(eventPageListZero);
                        }
                    }
                }

                @Override
                public void sxFail(String e) {
                    // Undoes the page advance from onLoadmore so the next pull asks for the same
                    // page again. For example, if page 3 fails the index drops back to 2, and the
                    // next pull requests 3.
                    if (type == TYPE_LOADMORE && mPagerIndex > 1) {
                        mPagerIndex--;
                    }
                    if (type == TYPE_FRIST) {
                        pbLoading.setVisibility(View.GONE);
                    }
                    springview.onFinishFreshAndLoad();
                }

                @Override
                public void sxBefor() {
                    // Marks loading as busy, and shows the progress bar only on the first load.
                    mLoadFlag = false;
                    if (type == TYPE_FRIST) {
                        pbLoading.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void sxAfter() {
                    // Lets getVideoUrl send its next request.
                    mLoadFlag = true;
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.e("SxCurriculumFragment + onDestroy");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("SxCurriculumFragment + onDestroy");
    }

    public void onEventMainThread(NewDetailEvent message){
    }

    BuildSuccessEvent buildSuccessEvent;

    /**
     * EventBus delivers this event type here on the main thread; the event is kept for
     * setPayDonePlayer.
     */
    public void onEventMainThread(BuildSuccessEvent buildSuccessEvent) {
        this.buildSuccessEvent = buildSuccessEvent;
        LogUtils.d("getbuildSuccessEvent");
        // The local type shadows the field, so the field is written as this.type below.
        int type = buildSuccessEvent.getType();
        if (type == 1) {
            this.type = TYPE_REFRESH;
            mPagerIndex = 1;
            getVideoUrl(mClassroomId, 1);
        } else if (type == 0) {
            // For type 0, the event's sub id replaces mId unless the stored entry point is
            // "class_course"; types 0 and 1 both reload from page 1.
            String curComingType = (String) SharedPreferencesUtil.get("sxzx_config_info", "in_class_from_where", "0", String.class);
            if (!"class_course".equals(curComingType)) {
                mId = buildSuccessEvent.getSubId();
            }
            this.type = TYPE_REFRESH;
            mPagerIndex = 1;
            getVideoUrl(mClassroomId, 1);
        } else if (type == 2) {
            // Type 2 reloads the current page and leaves the load kind unchanged; on success,
            // setPayDonePlayer highlights the row and plays it.
            getVideoUrl(mClassroomId, mPagerIndex);
        }
    }

    /**
     * 需要高亮到对应的position并播放
     */
    private void setPayDonePlayer() {
        // Acts only when the last event had type 2. Because it runs before setAdapter, it selects
        // the event's position and then starts playback through the host activity.
        if(buildSuccessEvent != null && buildSuccessEvent.getType() == 2){
            int position = buildSuccessEvent.getCurPosition();
            if(adapter != null){
                adapter.setSelectItem(position);
            }
            ((SxClassActivity) getActivity()).playBackPlay(buildSuccessEvent.getSubId(), buildSuccessEvent.getRoomId());
        }
    }
}
