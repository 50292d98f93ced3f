/*
 * Shows a full-screen, bottom-anchored dialog that lists every item of one finance column, fetched
 * page by page from "home/getFinanceColumnMore". Pull-to-refresh and the adapter's load-more
 * callback both lead into getCaijingItemAll, which sends the shared pageNo with a fixed page size
 * of 10. It then hands the parsed list and that page number to the adapter's showMultiPage.
 * Refresh resets pageNo to 1, and load-more increments it first, so each request carries the page
 * being fetched. The first load starts from autoRefresh at the end of onCreate, after the adapter
 * and listeners are set up.
 */
package com.hr.sxzx.caijing.v;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.FinanceItemAllAdapter;
import com.hr.sxzx.caijing.m.CaijingItemAllBean;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 经济频道各个专栏更多按钮的弹框
 */
public class CjItemAllDialog extends Dialog implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    private Activity activity;
    /**
     * Column id sent as the "id" parameter on every request; it stays -1 only until the
     * constructor assigns the caller's value.
     */
    private int financeId = -1;
    private TextView tv_name;
    private ImageView iv_cancel;
    private String title;
    /**
     * One-based page index shared by refresh and load-more; it is read when the request is built
     * and again when the response is handed to the adapter.
     */
    private int pageNo = 1;
    private SmartRefreshLayout refreshLayout;
    private FinanceItemAllAdapter adapter;

    public CjItemAllDialog(@NonNull Activity context, int financeId, String title) {
        // The activity is kept separately because the request helper receives it cast to
        // BaseActivity, so callers must pass a BaseActivity.
        super(context, R.style.dialog);
        this.activity = context;
        this.financeId = financeId;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caijing_more_select_popup);
        // Window attributes are set after setContentView so the dialog fills the whole screen and
        // uses the bottom style's enter and exit animation.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.dialogStyle_Bottom);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name.setText(title);
        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new FinanceItemAllAdapter(activity, recyclerView, financeId);
        refreshLayout.setOnRefreshListener(this);
        // Automatic load-more on the refresh layout is turned off; paging is driven by the
        // adapter's load-more listener instead.
        refreshLayout.setEnableAutoLoadmore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(this);
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                // Lets the adapter ask for a reload through the same path as a pull-down refresh,
                // which restarts at page 1.
                onRefresh(refreshLayout);
            }
        });


        // Triggers the refresh listener, so page 1 is requested only after the adapter is attached
        // and the listeners are registered.
        refreshLayout.autoRefresh();


        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so after page 1 the next call asks for page 2.
        pageNo++;

        getCaijingItemAll(financeId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        getCaijingItemAll(financeId);
    }


    /**
     * Reads pageNo when the parameters are built, so callers must update pageNo before calling.
     */
    private void getCaijingItemAll(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("size", 10);
        httpParams.put("page", pageNo);
        HttpUtils.requestNewPost("home/getFinanceColumnMore", httpParams, (BaseActivity) activity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                CaijingItemAllBean caijingItemAllBean = new Gson().fromJson(response, CaijingItemAllBean.class);
                // The refresh indicator is stopped on both success and failure.
                refreshLayout.finishRefresh();
                // Passes the parsed list together with the page number it was requested for.
                adapter.showMultiPage(caijingItemAllBean.getData(), pageNo);
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                refreshLayout.finishRefresh();
                adapter.showNetWorkErrorView();
            }
        });
    }
}
