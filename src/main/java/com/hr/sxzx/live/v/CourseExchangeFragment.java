/*
 * Lists the current lesson's comments page by page, with pull-to-refresh, load-more, and a reload
 * when a type-5 CommentEvent arrives. initData reads the lesson id once from SaveLiveData, sets up
 * the adapter and its listeners, then requests page 1. Every path goes through getCommentListData
 * with mPagerIndex: refresh and the event set it to 1, and load-more increments it. The response's
 * result list is handed to the adapter together with mPagerIndex.
 */
package com.hr.sxzx.live.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.CommentRVAdapter;
import com.hr.sxzx.live.m.CommentListBean;
import com.hr.sxzx.live.p.CommentEvent;
import com.hr.sxzx.live.p.SaveLiveData;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 课程交流
 */
public class CourseExchangeFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Page last requested: 1 after a refresh or an event, incremented before each load-more
     * request.
     */
    private int mPagerIndex = 1;
    /**
     * Read once in initData; every request after that sends this stored value.
     */
    private int lsnId;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    CommentRVAdapter adapter;

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.live_video_course_exchange, null);
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadmore(false);
        lsnId = new SaveLiveData().getLenId();
        // The cast requires the hosting activity to be a BaseActivity; any other activity throws
        // ClassCastException here.
        adapter = new CommentRVAdapter(recyclerView, (BaseActivity) getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPagerIndex++;
                getCommentListData(mPagerIndex, lsnId);
            }
        });
        getCommentListData(mPagerIndex, lsnId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPagerIndex = 1;
        getCommentListData(mPagerIndex, lsnId);
    }

    /**
     * 收到类型为 5 的评论事件时刷新列表
     */
    public void onEventMainThread(CommentEvent event) {
        if (event != null && event.getType() == 5) {
            onRefresh(refreshLayout);
        }
    }

    /**
     * 获取评论内容
     *
     * @param page  页码
     */
    private void getCommentListData(int page, int lsnId) {
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        // The room type is read on every request, unlike lsnId.
        params.put("roomType", SaveLiveData.getInstance().getRoomType());
        params.put("page", page);
        HttpUtils.requestPost("comment/lesson/auth/list", params, (BaseActivity) mActivity, new IResponse() {
            @Override
            public void onSuccess(String json) {
                refreshLayout.finishRefresh();
                Gson gson = new Gson();
                CommentListBean commentBean = gson.fromJson(json, CommentListBean.class);
                // A missing obj leaves the list as it is, rather than passing it an empty page.
                if (commentBean.getObj() != null) {
                    adapter.showMultiPage(commentBean.getObj().getResultList(),
                            mPagerIndex);
                }
            }

            @Override
            public void onFail(Throwable cause, String msg) {
                refreshLayout.finishRefresh();
                // On failure the adapter shows its network error view, and mPagerIndex keeps its
                // value.
                adapter.showNetWorkErrorView();
            }

        });

    }
}
