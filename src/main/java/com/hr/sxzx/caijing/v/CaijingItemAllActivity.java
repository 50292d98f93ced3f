/*
 * Shows a paged list of items for one finance column, taking the column id and title from the
 * launching Intent. Every successful response appends its rows to one list held by the activity,
 * hands that list to the adapter and refreshes it, then shows the empty-state text instead of the
 * refresh container while the list is empty. Pull-down clears the list and reloads page 1, pull-up
 * moves to the next page, and both go through the same POST request, whose success and failure
 * handlers both stop the refresh animation.
 */
package com.hr.sxzx.caijing.v;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.CaijingItemAllAdapter;
import com.hr.sxzx.caijing.m.CaijingItemAllBean;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CaijingItemAllActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;
    private TextView tv_nothing = null; // 暂无数据
    private SpringView spring_view = null;
    private ListView lv_shang_dao = null;
    private CaijingItemAllAdapter caijingItemAllAdapter = null;

    /**
     * Rows of every page loaded since the last pull-down; only onRefresh clears it, so later pages
     * add to what is already shown.
     */
    private List<CaijingItemAllBean.DataBean> dataBeen = new ArrayList<>();


    /**
     * Column id read from the Intent in initView; it is sent with every request and also passed to
     * the adapter.
     */
    private int id = 0;
    private int size = 10; // 每页显示条数
    /**
     * One-based page of the last request; the response handlers step it back when a later page
     * comes back empty or fails, so the next pull-up asks for that page again.
     */
    private int page = 1; // 第几页



    @Override
    public int setViewId() {
        return R.layout.activity_caijing_item_all;
    }

    @Override
    public void initData() {
        // Views must be looked up first, because initView configures them and also starts the
        // first request.
        findViewById();
        initView();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        tv_nothing = (TextView) findViewById(R.id.tv_nothing);
        spring_view = (SpringView) findViewById(R.id.spring_view);
        lv_shang_dao = (ListView) findViewById(R.id.lv_shang_dao);
    }

    private void initView() {
        String finance_name = StringUtils.getIntentString(getIntent(), "finance_name");
        common_title_view.setTitleText(finance_name);
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));

        id = StringUtils.getIntentInt(getIntent(), "id");
        LogUtils.d("id: " + id);

        // The adapter has to exist before the first request, since the success handler calls
        // setDatas and notifyDataSetChanged on it.
        caijingItemAllAdapter = new CaijingItemAllAdapter(this, id);
        lv_shang_dao.setAdapter(caijingItemAllAdapter);

        getCaijingItemAll(id, size, page);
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
                // Clears the old rows first so a fresh page 1 is not appended after them.
                if (dataBeen.size() > 0) {
                    dataBeen.clear();
                    caijingItemAllAdapter.notifyDataSetChanged();
                }
                page = 1;
                getCaijingItemAll(id,size,page);
            }

            @Override
            public void onLoadmore() {
                // The page moves forward before the request is sent, and the handlers undo this
                // when needed: from page 3, pull-up asks for 4; an empty or failed answer puts
                // page back to 3.
                page++;
                getCaijingItemAll(id,size,page);
            }
        });
    }

    /**
     * These parameters hide the fields of the same names, so the handlers use
     * CaijingItemAllActivity.this.page to change the field rather than this request's copy.
     */
    private void getCaijingItemAll(int id, int size, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        httpParams.put("size", size);
        httpParams.put("page", page);
        HttpUtils.requestNewPost("home/getFinanceColumnMore", httpParams,this, new IResponse() {
            @Override
            public void onSuccess(String object) {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    // Only a "succ" status changes the list or the visibility; any other status,
                    // or a missing key, just ends the refresh animation.
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            CaijingItemAllBean caijingItemAllBean = new Gson().fromJson(object, CaijingItemAllBean.class);
                            List<CaijingItemAllBean.DataBean> data = caijingItemAllBean.getData();
                            // an empty later page means there is nothing more to load
                            if (data != null && data.size() == 0 && CaijingItemAllActivity.this.page > 1) {
                                // Page 1 is not stepped back here; an empty first page instead
                                // leads to the empty-state text below.
                                CaijingItemAllActivity.this.page--;
                                ToastTools.showToast(getResources().getString(R.string.net_no_data));
                            }
                            // A missing data array leaves the list as it is, while the adapter is
                            // still refreshed.
                            if (data != null) {
                                dataBeen.addAll(data);
                            }
                            caijingItemAllAdapter.setDatas(dataBeen);
                            caijingItemAllAdapter.notifyDataSetChanged();
                            // Visibility depends on all rows collected so far, not on this page:
                            // an empty page 4 keeps the earlier rows on screen.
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

                // Placed after the try so the header and footer stop even when the JSON cannot be
                // parsed.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable error, String content) {
                // A failed pull-down leaves page at 1, because the counter never goes below the
                // first page.
                if (CaijingItemAllActivity.this.page > 1) {
                    CaijingItemAllActivity.this.page--;
                }
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });
    }

}
