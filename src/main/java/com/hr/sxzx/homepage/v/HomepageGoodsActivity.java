/*
 * Shows a paged list of series courses loaded from "home/seriesMore", with two radio tabs that
 * switch between topicType 1 and 2, plus pull-to-refresh and load-more. initData finds the views,
 * then initView sets up the list and makes the first request for topicType 1, page 1, and
 * initListener installs the tab, refresh and load-more handlers. Every handler changes the shared
 * page counter and list, then calls getGoodsSeriesMore. Its callback appends results to
 * dataBeanList and pushes the whole list to the adapter. When a load brings nothing, has a bad
 * status or fails, it rolls the counter back so the next load-more asks for the same page again.
 */
package com.hr.sxzx.homepage.v;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.GoodsMoreAdapter;
import com.hr.sxzx.homepage.m.HomepageGoodsBean;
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
 * 课程商店系列课程列表
 *
 */

public class HomepageGoodsActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;
    private RadioGroup rg_tab = null;
    private TextView tv_nothing = null;
    private SpringView spring_view = null;
    private ListView lv_audio_vedio = null;
    private GoodsMoreAdapter goodsMoreAdapter = null;
    /**
     * Holds every page loaded for the current tab. It is cleared on tab change and on refresh,
     * grows on each successful response, and is handed whole to the adapter.
     */
    private List<HomepageGoodsBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Set to 1 when rb_audio is checked and 2 when rb_vedio is checked; it is sent to the server
     * and also passed to the adapter.
     */
    private int topicType = 1;
    private int size = 10;
    /**
     * Page to request next. Load-more raises it before the request, and the callbacks lower it
     * again when that page brings nothing or fails.
     */
    private int page = 1;
    /**
     * Id of the tab whose data is shown. It starts at rb_audio to match the first load of
     * topicType 1, so checking that tab again does not reload.
     */
    private int checkedIndex = R.id.rb_audio;

    @Override
    public int setViewId() {
        return R.layout.activity_homepage_goods;
    }

    @Override
    public void initData() {
        // Order matters: the views must be found before initView uses them, and initView sends the
        // first request.
        this.findViewById();
        this.initView();
        this.initListener();
    }

    //IOC初始化
    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        tv_nothing = (TextView) findViewById(R.id.tv_nothing);
        spring_view = (SpringView) findViewById(R.id.spring_view);
        lv_audio_vedio = (ListView) findViewById(R.id.lv_audio_vedio);
    }

    //Init View
    private void initView() {
        common_title_view.setTitleText("系列课程");

        //下拉刷新组件
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));

        //ListView
        goodsMoreAdapter = new GoodsMoreAdapter(HomepageGoodsActivity.this);
        lv_audio_vedio.setAdapter(goodsMoreAdapter);

        // First load uses the field defaults, which is the audio tab at page 1 with 10 items.
        getGoodsSeriesMore(topicType, size, page);

    }

    //listener
    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                HomepageGoodsActivity.this.finish();
            }

            @Override
            public void clickSearch() {
            }
        });

        //RadioGroup选中
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A check event for the tab already shown is ignored, so no duplicate request is
                // sent.
                if (checkedId != checkedIndex) {
                    if (dataBeanList.size() > 0) {
                        dataBeanList.clear();
                    }
                    // The list was just emptied, so the new tab must start again from its first
                    // page.
                    page = 1;
                    if (checkedId == R.id.rb_audio) {
                        topicType = 1;
                        getGoodsSeriesMore(topicType, size, page);
                    } else if (checkedId == R.id.rb_vedio) {
                        topicType = 2;
                        getGoodsSeriesMore(topicType, size, page);
                    }
                    // This is recorded even when checkedId matches neither tab id, in which case
                    // no request was sent.
                    checkedIndex = checkedId;
                }
            }
        });//RadioGroup end

        //SpringView监听
        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops everything loaded so far and reloads page 1 of the current topic
                // type.
                if (dataBeanList.size() > 0) {
                    dataBeanList.clear();
                }
                page = 1;
                getGoodsSeriesMore(topicType, size, page);
            }

            @Override
            public void onLoadmore() {
                // The counter is raised before the request. For example, with page 1 shown,
                // pulling up requests page 2; if page 2 comes back empty, onSuccess lowers the
                // counter to 1, so the next pull asks for page 2 again.
                page++;
                getGoodsSeriesMore(topicType, size, page);
            }
        });

    }

    /**
     * 获取课程商店系列课程列表
     */
    private void getGoodsSeriesMore(final int topicType, int size, final int page) {
        // topicType and page are final copies for the callback: the adapter gets the type this
        // request was made for, and the "page > 1" test below checks the requested page, while the
        // rollbacks change the field.
        HttpParams params = new HttpParams();
        params.put("topicType", topicType);
        params.put("size", size);
        params.put("page", page);
        HttpUtils.requestNewPost("home/seriesMore", params, HomepageGoodsActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("HomepageGoods + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException if "status" is missing. The catch below
                    // handles it, and the refresh indicator still stops.
                    String status = jsonObject.getString("status");
                    if ("succ".equals(status)) {
                        Gson gson = new Gson();
                        HomepageGoodsBean hotBean = gson.fromJson(response, HomepageGoodsBean.class);
                        List<HomepageGoodsBean.DataBean> lists = hotBean.getData();
                        // An empty page means no more data, so the counter is rolled back. A null
                        // list changes neither the counter nor the list.
                        if (lists != null && lists.size() == 0) {
                            HomepageGoodsActivity.this.page--;
                        }
                        if (lists != null) {
                            dataBeanList.addAll(lists);
                        }
                        // The full accumulated list is handed over on every response, not just the
                        // new page.
                        goodsMoreAdapter.setDatas(dataBeanList);
                        goodsMoreAdapter.setTopicType(topicType);
                        goodsMoreAdapter.notifyDataSetChanged();

                        // Empty state: when nothing has been loaded, the list container is hidden
                        // and tv_nothing is shown instead.
                        if (dataBeanList.size() > 0) {
                            spring_view.setVisibility(View.VISIBLE);
                            tv_nothing.setVisibility(View.GONE);
                        } else {
                            spring_view.setVisibility(View.GONE);
                            tv_nothing.setVisibility(View.VISIBLE);
                        }
                    } else if (page > 1) {
                        HomepageGoodsActivity.this.page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This is reached after success, a bad status or a parse error, so the header or
                // footer animation always ends.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {
                // A failed request undoes the load-more increment in the same way, but never below
                // page 1.
                if (page > 1) {
                    HomepageGoodsActivity.this.page--;
                }
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });
    }


}
