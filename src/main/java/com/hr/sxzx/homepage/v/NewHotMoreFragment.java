/*
 * Shows one paged list fetched from the home/newLessons endpoint, ten items at a time, for the
 * type passed in the fragment's arguments. init sets up the list and the refresh view, then loads
 * page 1. Pull-to-refresh and the adapter's own refresh request reset to page 1, while load-more
 * moves to the next page. Every load runs through getListData, and pageNo is the shared state that
 * decides which page is requested.
 */
package com.hr.sxzx.homepage.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseAppCompatFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.NewHotMoreAdapter;
import com.hr.sxzx.homepage.m.NewHotMoreBean;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewHotMoreFragment extends BaseAppCompatFragment implements OnRefreshListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NewHotMoreAdapter adapter;
    private String type;

    /**
     * Starts at 1; it is incremented before a load-more request and rolled back if that request
     * fails.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newhot_more;
    }

    @Override
    public void init() {

        type = getArguments().getString("bundle_type");

        stopLoadingAnima();
        adapter = new NewHotMoreAdapter(recyclerView, null);
        refreshLayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more listener instead of the refresh layout.
        refreshLayout.setEnableAutoLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                pageNo++;
                getListData();
            }
        });
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        pageNo = 1;
        getListData();
    }

    private void getListData() {

        HttpParams params = new HttpParams();
        params.put("title", "");
        params.put("type", type);
        params.put("size", 10);
        params.put("page", pageNo);

        HttpUtils.requestNewPost("home/newLessons", params, (BaseActivity) getActivity(), new IResponse() {

            @Override
            public void onSuccess(String response) {

                NewHotMoreBean bean = new Gson().fromJson(response, NewHotMoreBean.class);
                adapter.showMultiPage(bean.getData(), pageNo);
                // A delay of 0 ends the refresh animation at once; both callbacks do this, so the
                // spinner stops whether the request succeeds or fails.
                refreshLayout.finishRefresh(0);
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

                // Undoes the load-more increment so the same page is retried: a failed page 3 sets
                // pageNo back to 2, and the next load-more asks for page 3 again. On page 1 the
                // value is left as is.
                if (pageNo > 1) {
                    pageNo--;
                }
                adapter.showNetWorkErrorView();
                refreshLayout.finishRefresh(0);
            }
        });
    }
}
