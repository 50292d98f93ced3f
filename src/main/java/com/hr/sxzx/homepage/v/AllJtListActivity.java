package com.hr.sxzx.homepage.v;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.JtNewAdapter;
import com.hr.sxzx.homepage.m.JTListBean;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 全部讲堂列表
 */

public class AllJtListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener{

    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    @Bind(R.id.recyclerView)
    RecyclerView  recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private BaseRecyclerViewAdapter adapter;
    private int pageNo = 1;

    @Override
    public int setViewId() {
        return R.layout.all_room_jt_layout;
    }

    @Override
    public void initData() {
        initView();
        initListener();
        getJtListData();
    }

    private void initView() {

        commonTitleView.setTitleText("讲堂");
        commonTitleView.setSearchVisible(View.VISIBLE);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableAutoLoadmore(false);
        adapter = new JtNewAdapter(this, recyclerView);
        adapter.setOnLoadMoreListener(this);
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                refreshLayout.autoRefresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }

    private void initListener() {
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                Intent intentSearch = new Intent(AllJtListActivity.this, SearchViewActivity.class);
                intentSearch.putExtra("search_type", 2);
                startActivity(intentSearch);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }

    /**
     * 获取讲堂列表
     */
    private void getJtListData() {
        HttpParams params = new HttpParams();
        params.put("page", pageNo);
        HttpUtils.requestNewPost("home/collegeMore", params, this, new IResponse() {

            @Override
            public void onSuccess(String result) {
                Log.e("lyz", "讲堂列表==" + result.toString());
                JTListBean jtdList = new Gson().fromJson(result, JTListBean.class);
                adapter.showMultiPage(jtdList.getData(),pageNo);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                if (pageNo > 1) {
                    pageNo--;
                }
                refreshLayout.finishRefresh();
                adapter.showNetWorkErrorView();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        getJtListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        getJtListData();
    }
}
