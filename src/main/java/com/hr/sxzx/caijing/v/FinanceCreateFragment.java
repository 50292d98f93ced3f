/*
 * Lists the finance columns the user created (request type 2) from "finance/favorites", but
 * switches to a program list when the first response holds exactly one column. That choice is made
 * once, guarded by firstFlag, and kept in showFlag. The refresh and load-more listeners then route
 * to getCreateFavorites or to getCaijingItemAll. In single-column mode the ListView's adapter is
 * replaced by a CaijingItemAllAdapter, and pages come from "home/getFinanceColumnMore" for the
 * saved column id, collecting in programDataBeen instead of dataBeen. Both request paths share
 * page and size and append each successful page. Both also step page back on empty pages or
 * failures and swap the list and the empty-state text by whether the active list has rows.
 */
package com.hr.sxzx.caijing.v;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.CaijingItemAllAdapter;
import com.hr.sxzx.caijing.FinanceCollectionAdapter;
import com.hr.sxzx.caijing.m.CaijingItemAllBean;
import com.hr.sxzx.caijing.m.MyFinanceBean;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FinanceCreateFragment extends BaseFragment {
    @Bind(R.id.spring_view)
    SpringView springView;
    @Bind(R.id.lv_create)
    ListView lvCreate;
    @Bind(R.id.tv_nothing)
    TextView tvNothing;

    /**
     * Adapter for the multi-column view; it is set on lvCreate first and stays in use while
     * showFlag remains true.
     */
    private FinanceCollectionAdapter financeCollectionAdapter = null;
    //数据source
    private List<MyFinanceBean.DataBean> dataBeen = new ArrayList<>();

    //只有一个专栏时显示其节目单
    private CaijingItemAllAdapter caijingItemAllAdapter = null;
    /**
     * Filled only in single-column mode. Until then caijingItemAllAdapter is null, so program
     * requests and program refreshes require showFlag to be false first.
     */
    private List<CaijingItemAllBean.DataBean> programDataBeen = new ArrayList<>();

    //只在第一次返回数据时判断
    private boolean firstFlag = true;
    //是否显示专栏列表
    private boolean showFlag = true;

    //网络请求要求的类型参数
    private int type = 2;
    //网络请求需要的分页参数
    private int size = 10;
    /**
     * Shared by both request paths; only one path is active at a time, as chosen by showFlag.
     */
    private int page = 1;
    /**
     * Column id saved when exactly one column is returned; otherwise it stays -1 and no request
     * uses it.
     */
    private int id = -1;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_finance_create, null);
        return view;
    }

    @Override
    public void initData() {
        //初始化view
        initView();
        //网络请求数据
        getCreateFavorites();
        //监听器
        initListener();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The header and footer enable the pull-down refresh and pull-up load-more gestures wired
        // in initListener.
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        //实例化适配器
        financeCollectionAdapter = new FinanceCollectionAdapter((BaseActivity) getActivity());
        // Starts in multi-column mode; the first response may swap this adapter out.
        lvCreate.setAdapter(financeCollectionAdapter);
    }

    /**
     * 监听器
     */
    private void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 in whichever mode is active, clearing that mode's
                // list first so the new page replaces the old rows instead of being appended.
                page = 1;
                if (showFlag) {
                    if (dataBeen.size() > 0) {
                        dataBeen.clear();
                        financeCollectionAdapter.notifyDataSetChanged();
                    }
                    getCreateFavorites();
                } else {
                    if (programDataBeen.size() > 0) {
                        programDataBeen.clear();
                        caijingItemAllAdapter.notifyDataSetChanged();
                    }
                    getCaijingItemAll(id);
                }
            }

            @Override
            public void onLoadmore() {
                // Incremented before requesting, for example from 1 to 2; the callbacks roll it
                // back if the page is empty or the call fails.
                page++;
                if (showFlag) {
                    getCreateFavorites();
                } else {
                    getCaijingItemAll(id);
                }
            }
        });
    }

    /**
     * 获取专栏
     */
    private void getCreateFavorites() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("size", size);
        httpParams.put("page", page);
        HttpUtils.requestNewPost("finance/favorites", httpParams,
                (BaseActivity) getActivity(), new IResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")) {
                                String status = jsonObject.getString("status");
                                if ("succ".equals(status)) {
                                    Gson gson = new Gson();
                                    final MyFinanceBean myFinanceBean = gson.fromJson(response, MyFinanceBean.class);
                                    List<MyFinanceBean.DataBean> dataBeanList = myFinanceBean.getData();
                                    // firstFlag is cleared only for a non-null list, so a null
                                    // first response leaves the mode choice to the next successful
                                    // one.
                                    if (firstFlag && dataBeanList != null) {
                                        firstFlag = false;
                                        // More than one column keeps the column list. An empty
                                        // list falls through with showFlag still true and shows
                                        // the empty-state text.
                                        if (dataBeanList.size() > 1) {
                                            showFlag = true;
                                        } else if (dataBeanList.size() == 1) {
                                            // With exactly one column, its id is saved, the
                                            // ListView gets a program adapter, and that column's
                                            // programs are loaded instead.
                                            showFlag = false;
                                            id = dataBeanList.get(0).getId();
                                            caijingItemAllAdapter = new CaijingItemAllAdapter((BaseActivity) getActivity(), id);
                                            lvCreate.setAdapter(caijingItemAllAdapter);
                                            getCaijingItemAll(id);
                                            // Returning here skips adding the single column to
                                            // dataBeen and skips the finish call below; the nested
                                            // request's callback stops the spinner instead.
                                            return;
                                        }
                                    }
                                    // An empty page past the first marks the end of the data.
                                    // Rolling back from, say, 3 to 2 makes the next load-more
                                    // retry page 3.
                                    if (dataBeanList != null && dataBeanList.size() == 0 && page > 1) {
                                        page--;
                                    }
                                    if (dataBeanList != null) {
                                        dataBeen.addAll(dataBeanList);
                                    }
                                    // The whole accumulated list is passed on each response, not
                                    // only the new page.
                                    financeCollectionAdapter.setDatas(dataBeen);
                                    financeCollectionAdapter.notifyDataSetChanged();

                                    if (dataBeen.size() > 0) {
                                        springView.setVisibility(View.VISIBLE);
                                        tvNothing.setVisibility(View.GONE);
                                    } else {
                                        springView.setVisibility(View.GONE);
                                        tvNothing.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils.e(e.getMessage(), e);
                        }
                        // Reached on every path that does not return early, including a non-"succ"
                        // status or unparsable JSON, so the refresh or load animation stops.
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable, String msg) {
                        // Undoes the load-more increment; page never goes below 1.
                        if (page > 1) {
                            page--;
                        }
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                });
    }

    /**
     * 专栏详情
     * @param id 专栏id
     */
    private void getCaijingItemAll(int id) {
        // Uses the same size and page fields as the column request, so a column list and its
        // programs are paged the same way.
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("size", size);
        httpParams.put("page", page);
        HttpUtils.requestNewPost("home/getFinanceColumnMore", httpParams,
                (BaseActivity) getActivity(), new IResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")) {
                                String status = jsonObject.getString("status");
                                // Only a "succ" status changes programDataBeen; other responses
                                // just stop the spinner.
                                if ("succ".equals(status)) {
                                    Gson gson = new Gson();
                                    CaijingItemAllBean caijingItemAllBean = gson.fromJson(response, CaijingItemAllBean.class);
                                    List<CaijingItemAllBean.DataBean> dataBeanList = caijingItemAllBean.getData();
                                    // Applies the same end-of-data rollback as the column list.
                                    if (dataBeanList != null && dataBeanList.size() == 0 && page > 1) {
                                        page--;
                                    }
                                    if (dataBeanList != null) {
                                        programDataBeen.addAll(dataBeanList);
                                    }
                                    // Relies on single-column mode, where caijingItemAllAdapter
                                    // has already been created.
                                    caijingItemAllAdapter.setDatas(programDataBeen);
                                    caijingItemAllAdapter.notifyDataSetChanged();

                                    // Here the empty-state text reflects the program list rather
                                    // than the column list.
                                    if (programDataBeen.size() > 0) {
                                        springView.setVisibility(View.VISIBLE);
                                        tvNothing.setVisibility(View.GONE);
                                    } else {
                                        springView.setVisibility(View.GONE);
                                        tvNothing.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable, String msg) {
                        // Rolls back the failed page so the next load-more retries it.
                        if (page > 1) {
                            page--;
                        }
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                });
    }
}
