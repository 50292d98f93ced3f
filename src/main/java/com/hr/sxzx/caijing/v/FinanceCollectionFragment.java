/*
 * Lists the user's collected finance items (request type 1) in a pull-to-refresh SpringView,
 * loading 10 per page from "finance/favorites". initData runs initView, then the first request,
 * then initListener, so the adapter exists before any response arrives. Each successful page is
 * appended to dataBeen, the single list handed to the adapter. Refresh empties that list and
 * resets page to 1, while load-more increments page before requesting. When a later page comes
 * back empty or the request fails, page is stepped back so the next load-more retries the same
 * index. The list and an empty-state text swap visibility depending on whether dataBeen holds any
 * rows.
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

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.FinanceCollectionAdapter;
import com.hr.sxzx.caijing.m.MyFinanceBean;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FinanceCollectionFragment extends BaseFragment {
    @Bind(R.id.spring_view)
    SpringView springView;
    @Bind(R.id.lv_favorite)
    ListView lvCollection;
    @Bind(R.id.tv_nothing)
    TextView tvNothing;

    private FinanceCollectionAdapter financeCollectionAdapter = null;
    //数据source
    private List<MyFinanceBean.DataBean> dataBeen = new ArrayList<>();
    //网络请求要求的类型参数
    private int type = 1;
    //网络请求需要的分页参数
    private int size = 10;
    /**
     * One-based page index, changed by refresh, by load-more and by the rollback paths in the
     * request callbacks.
     */
    private int page = 1;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_finance_collection, null);
        return view;
    }

    @Override
    public void initData() {
        //初始化View
        initView();
        //网络数据请求
        getCollectFavorites();
        //监听器
        initListener();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The header and footer enable the pull-down refresh and pull-up load-more gestures
        // handled in initListener.
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        //实例化适配器
        financeCollectionAdapter = new FinanceCollectionAdapter((BaseActivity) getActivity());
        // The adapter starts empty; rows reach it through setDatas in the request callback.
        lvCollection.setAdapter(financeCollectionAdapter);
    }

    /**
     * 监听器
     */
    private void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadmore() {
                // Advanced before the request, for example from 1 to 2; the callbacks undo this if
                // nothing new arrives.
                page++;
                getCollectFavorites();
            }
        });
    }

    /**
     * 获取收藏
     */
    private void getCollectFavorites() {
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
                            // Only a response whose "status" field equals "succ" changes the list.
                            // Any other status, or unparsable JSON, leaves the data as it was but
                            // still stops the spinner below.
                            if (jsonObject.has("status")) {
                                String status = jsonObject.getString("status");
                                if ("succ".equals(status)) {
                                    Gson gson = new Gson();
                                    MyFinanceBean myFinanceBean = gson.fromJson(response, MyFinanceBean.class);
                                    List<MyFinanceBean.DataBean> dataBeanList = myFinanceBean.getData();
                                    // An empty page past the first marks the end of the data.
                                    // Rolling page back, say from 3 to 2, makes the next load-more
                                    // ask for page 3 again instead of 4.
                                    if (dataBeanList != null && dataBeanList.size() == 0 && page > 1) {
                                        page--;
                                    }
                                    if (dataBeanList != null) {
                                        dataBeen.addAll(dataBeanList);
                                    }
                                    // The full accumulated list is passed each time, not just the
                                    // newly received page.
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
                            e.printStackTrace();
                        }
                        // Runs after every outcome of onSuccess, so the header or footer animation
                        // ends even when the status is not "succ".
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable, String msg) {
                        // Undoes the load-more increment so the failed page can be requested
                        // again; page never drops below 1.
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
     * 刷新
     */
    private void refreshData() {
        // The list is cleared before the request so a refresh replaces rows rather than appending
        // to them; the adapter is notified only when something was removed.
        if (dataBeen.size() > 0) {
            dataBeen.clear();
            financeCollectionAdapter.notifyDataSetChanged();
        }
        page = 1;
        getCollectFavorites();
    }

}
