/*
 * Finance announcement list screen that loads columns ten at a time. initData sets the title,
 * wires pull-to-refresh and adapter load-more to this activity, installs the adapter and then
 * fetches the first page. pageNo is the shared paging state: refresh resets it to 1 and load-more
 * raises it before each request. Every response passes the parsed list together with pageNo to the
 * adapter and ends the refresh indicator.
 */
package com.hr.sxzx.financereport.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.FinanceReportAdapter;
import com.hr.sxzx.financereport.m.ReportMoreBean;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FinanceReportActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * A failed request moves pageNo back down. For example, load-more from page 2 raises it to 3;
     * if that request fails it returns to 2, so the next load-more asks for page 3 again.
     */
    private int pageNo = 1;
    private FinanceReportAdapter adapter;

    @Override
    public int setViewId() {
        return R.layout.activity_finance_report;
    }

    @Override
    public void initData() {
        commonTitleView.setTitleText("财经播报");

        refreshLayout.setOnRefreshListener(this);
        // The layout's own auto load-more is off. Further pages come through the adapter's
        // load-more listener set below.
        refreshLayout.setEnableAutoLoadmore(false);
        adapter = new FinanceReportAdapter(this, recyclerView);
        adapter.setOnLoadMoreListener(this);
        // When the adapter asks for a list refresh, this triggers the layout's refresh, which
        // leads to onRefresh and page 1.
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                refreshLayout.autoRefresh();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });

        // The first load uses pageNo's initial value of 1.
        getFinanceReportMore();
    }

    private void getFinanceReportMore() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("size", 10);
        httpParams.put("page", pageNo);
        HttpUtils.requestNewPost("home/findFinanceAnnounceColumn", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        // A status other than "succ" leaves the list as it is, but the refresh
                        // indicator is still finished below.
                        if ("succ".equals(status)) {
                            ReportMoreBean reportMoreBean = new Gson().fromJson(response, ReportMoreBean.class);
                            // The page number goes along with the data so the adapter can tell the
                            // first page from later ones.
                            adapter.showMultiPage(reportMoreBean.getData(), pageNo);
                        }
                    }
                } catch (JSONException e) {
                    // An unparseable body is shown as the network error view.
                    adapter.showNetWorkErrorView();
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail(Throwable e, String errorMsg) {
                // This rolls back the increment made by onLoadMoreRequested. It never goes below
                // 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                adapter.showNetWorkErrorView();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting before the request makes a pull always reload from the first page.
        pageNo = 1;
        getFinanceReportMore();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, which is why onFail steps it back.
        pageNo++;
        getFinanceReportMore();
    }


}
