/*
 * Lists the finance reports the user created, ten per page, with pull-to-refresh and load-more.
 * initData finds the views, attaches the adapter and the SpringView listener, and loads page 1. A
 * refresh resets to page 1 and replaces the adapter's data, while load-more requests the next page
 * and appends it. The listener and the response handlers share page and mLoadingMode; when a
 * load-more brings nothing, the handlers roll page back so the next attempt asks for the same page
 * again. An empty result on a normal load shows the placeholder text instead of the list.
 */
package com.hr.sxzx.financereport.v;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.MyCreatedReportAdapter;
import com.hr.sxzx.financereport.m.MyCreatedFinanceReportsBean;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我创建的财报
 */

public class MyCreatedReportFragment extends BaseFragment {
    private static final String TAG = MyCreatedReportFragment.class.getSimpleName();

    /**
     * Sent as the type parameter to the favorites endpoint to select the created reports.
     */
    private static final int REPORT_TYPE_CREATED = 2;
    /**
     * In the normal mode the adapter's data is replaced; in the load-more mode it is appended.
     */
    private static final int LOADING_MODE_NORMAL = 1;
    private static final int LOADING_MODE_LOAD_MORE = 2;

    private View mView;

    ListView lvCreated;
    TextView tvNothing;
    SpringView springView;

    private MyCreatedReportAdapter myCreatedReportAdapter = null;
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    private int mLoadingMode = LOADING_MODE_NORMAL;


    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated without a parent. initData relies on this view as the root for its lookups.
        mView = inflater.inflate(R.layout.fragment_my_create_reports, null);
        return mView;
    }

    @Override
    public void initData() {
        initView();
        initAdapter();
        initListener();
        fetchCreatedFinanceReports();
    }

    private void initView() {
        tvNothing = (TextView) mView.findViewById(R.id.tv_nothing);
        lvCreated = (ListView) mView.findViewById(R.id.lv_create);
        springView = (SpringView) mView.findViewById(R.id.spring_view);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
    }

    private void initAdapter() {
        // Casts the host activity, so this fragment needs a BaseActivity host.
        myCreatedReportAdapter = new MyCreatedReportAdapter(((BaseActivity) getActivity()));
        lvCreated.setAdapter(myCreatedReportAdapter);
    }

    private void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mLoadingMode = LOADING_MODE_NORMAL;
                fetchCreatedFinanceReports();
            }

            @Override
            public void onLoadmore() {
                page++;
                mLoadingMode = LOADING_MODE_LOAD_MORE;
                fetchCreatedFinanceReports();
            }
        });
    }

    /***
     * 我创建的财报项目
     */
    private void fetchCreatedFinanceReports() {
        HttpParams params = new HttpParams();
        params.put("type", REPORT_TYPE_CREATED);
        params.put("size", 10);
        params.put("page", page);
        HttpUtils.requestNewPost("finance/announce/favorites", params, ((BaseActivity) getActivity()), new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(TAG + " fetchCreatedFinanceReports  response = " + response);
                onFetchCreatedFinanceReportsSuccess(response);
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                onFetchCreatedFinanceReportsFail();
            }
        });
    }

    private void onFetchCreatedFinanceReportsSuccess(String response) {
        hideSpringView();
        try {
            JSONObject jObject = new JSONObject(response);
            if (jObject.has("status")) {
                if ("succ".equals(jObject.getString("status"))) {
                    MyCreatedFinanceReportsBean myCreatedReportsBean = new Gson().fromJson(response, MyCreatedFinanceReportsBean.class);
                    List<MyCreatedFinanceReportsBean.DataBean> list = myCreatedReportsBean.getData();
                    // An empty page steps page back, unless it is already 1. For example, if page
                    // 3 comes back empty, page becomes 2 and the next load-more asks for 3 again.
                    if (list != null && list.size() == 0) {
                        if (page > 1) {
                            page--;
                        }
                    }
                    setAdpater(list);
                    if (list != null && list.size() > 0) {
                        tvNothing.setVisibility(View.GONE);
                        springView.setVisibility(View.VISIBLE);
                    } else {
                        // An empty load-more keeps the existing list on screen. Only an empty
                        // normal load shows the placeholder.
                        if (mLoadingMode == LOADING_MODE_NORMAL) {
                            tvNothing.setVisibility(View.VISIBLE);
                            springView.setVisibility(View.GONE);
                        }
                    }
                } else if (mLoadingMode == LOADING_MODE_LOAD_MORE && page > 1) {
                    page--;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onFetchCreatedFinanceReportsFail() {
        hideSpringView();
        // A failed load-more also rolls page back; a failed refresh leaves page at 1.
        if (mLoadingMode == LOADING_MODE_LOAD_MORE && page > 1) {
            page--;
        }
    }

    /**
     * 刷新与加载完成
     */
    private void hideSpringView() {
        if (null != springView) {
            springView.onFinishFreshAndLoad();
        }
    }

    private void setAdpater(List<MyCreatedFinanceReportsBean.DataBean> list) {
        // A null or empty list leaves the adapter untouched in both modes.
        if (list != null && list.size() != 0) {
            if (mLoadingMode == LOADING_MODE_NORMAL) {
                LogUtils.d(TAG + "  setAdpater   setData list.size = " + list.size());
                myCreatedReportAdapter.setData(list);
            } else if (mLoadingMode == LOADING_MODE_LOAD_MORE) {
                LogUtils.d(TAG + "setAdpater   addData");
                myCreatedReportAdapter.addData(list);
            }
            myCreatedReportAdapter.notifyDataSetChanged();
        }
    }


}
