/*
 * Shows a paged list of finance interviews under a fixed title, without taking any argument from
 * the Intent. The activity builds its adapter, sends the first page request and then sets up the
 * listeners. Every successful response appends its rows to one list held by the activity and
 * passes that list to the adapter, and an empty list swaps the refresh container for the
 * empty-state text. Pull-down clears the list and restarts at page 1, pull-up moves to the next
 * page, and both handlers stop the refresh animation.
 */
package com.hr.sxzx.caijing.v;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.CaijingMoreAdapter;
import com.hr.sxzx.caijing.m.CaijingMoreBean;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 财经-更多
 */
public class CaijingMoreActivity extends BaseActivity{

    private CommonTitleView common_title_view = null;
    private TextView tv_nothing = null; // 暂无数据
    private SpringView spring_view = null;
    private ListView lv_caijing_more = null;
    private CaijingMoreAdapter caijingMoreAdapter = null;

    /**
     * Rows of every page loaded since the last pull-down; only onRefresh clears it.
     */
    private List<CaijingMoreBean.DataBean> dataBeen = new ArrayList<>();


    /**
     * Stays empty here, so requests go out without a title filter.
     */
    private String title = "";
    private int size = 10; // 每页显示条数
    /**
     * One-based page of the last request; the handlers step it back when a later page is empty or
     * fails, so the next pull-up asks for the same page again.
     */
    private int page = 1; // 第几页


    @Override
    public int setViewId() {
        return R.layout.activity_caijing_more;
    }

    @Override
    public void initData() {
        findViewById();
        initView();
        // The first request goes out before the listeners are set, so a gesture can only start a
        // new request after this one.
        getDatas();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        tv_nothing = (TextView) findViewById(R.id.tv_nothing);
        spring_view = (SpringView) findViewById(R.id.spring_view);
        lv_caijing_more = (ListView) findViewById(R.id.lv_caijing_more);
        // The adapter is created together with the views, so it is in place before getDatas sends
        // the first request.
        caijingMoreAdapter = new CaijingMoreAdapter(this);
        lv_caijing_more.setAdapter(caijingMoreAdapter);
    }

    private void initView() {
        common_title_view.setTitleText("财经访谈");
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));

    }

    private void getDatas() {
        getCaijingMore(title,size,page);
    }

    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {

            }
        });

        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Clears the old rows so the new page 1 does not follow them.
                if (dataBeen.size() > 0) {
                    dataBeen.clear();
                    caijingMoreAdapter.notifyDataSetChanged();
                }
                page = 1;
                getCaijingMore(title,size,page);
            }

            @Override
            public void onLoadmore() {
                // From page 2, pull-up asks for 3; an empty or failed reply puts page back to 2.
                page++;
                getCaijingMore(title,size,page);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getCaijingMore(String title, int size, int page) {
        HttpParams httpParams = new HttpParams();
        // The title key is only sent when it is non-empty.
        if (!"".equals(title)) {
            httpParams.put("title", title);
        }
        httpParams.put("size", size);
        httpParams.put("page", page);
        HttpUtils.requestNewPost("home/financeColumnMore", httpParams,this, new IResponse() {
            @Override
            public void onSuccess(String object) {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    Log.e("lyz","====财经=="+jsonObject.toString());
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        // Only a "succ" status changes the list or the visibility; any other
                        // status just ends the refresh animation.
                        if ("succ".equals(status)) {
                            CaijingMoreBean caijingMoreBean = new Gson().fromJson(object, CaijingMoreBean.class);
                            List<CaijingMoreBean.DataBean> data = caijingMoreBean.getData();
                            // an empty later page means there is nothing more to load
                            if (data != null && data.size() == 0 && CaijingMoreActivity.this.page > 1) {
                                // An empty first page is not stepped back; it ends up showing the
                                // empty-state text.
                                CaijingMoreActivity.this.page--;
                                ToastTools.showToast(getResources().getString(R.string.net_no_data));
                            }
                            // A missing data array leaves the list as it is, but the adapter is
                            // still refreshed.
                            if (data != null) {
                                dataBeen.addAll(data);
                            }
                            caijingMoreAdapter.setDatas(dataBeen);
                            caijingMoreAdapter.notifyDataSetChanged();
                            // Visibility depends on all rows collected so far, so an empty later
                            // page keeps the earlier rows on screen.
                            if (dataBeen.size() > 0) {
                                spring_view.setVisibility(View.VISIBLE);
                                tv_nothing.setVisibility(View.GONE);
                            } else {
                                spring_view.setVisibility(View.GONE);
                                tv_nothing.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Placed after the try so the header and footer stop even when the reply is not
                // valid JSON.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable error, String content) {
                // The parameter hides the field, so the outer page is used here, and it never
                // drops below page 1.
                if (CaijingMoreActivity.this.page > 1) {
                    CaijingMoreActivity.this.page--;
                }
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });
    }
}
