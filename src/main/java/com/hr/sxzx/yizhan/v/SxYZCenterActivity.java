/*
 * Shows a paged list of stage content entries in a ListView wrapped in a SpringView that offers
 * pull-to-refresh and load-more. initData reads the "type" extra, binds the views, builds the
 * adapter with that type, fetches the first page and then wires the listeners. Refresh and
 * load-more both go through getStageContent, which posts size and page and appends the parsed
 * entries to the shared dataBeen list before handing it to the adapter. The page field is the
 * shared cursor: the listeners advance or reset it before each request, and the response callback
 * steps it back when a page comes back empty.
 */
package com.hr.sxzx.yizhan.v;

import android.util.Log;
import android.widget.ListView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.hr.sxzx.yizhan.YZCenterAdapter;
import com.hr.sxzx.yizhan.m.StageContentBean;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 师兄驿站中心
 */
public class SxYZCenterActivity extends BaseActivity {
    // title
    private CommonTitleView common_title_view = null;
    private SpringView spring_view = null;
    private ListView lv_yz_center = null;
    // 内容
    private YZCenterAdapter yzCenterAdapter = null;
    // 驿站详情内容数据
    private List<StageContentBean.DataBean> dataBeen = new ArrayList<>();

    /**
     * Page size sent with every request, 10 entries per page.
     */
    private int size = 10;
    /**
     * One-based page cursor, changed by the refresh and load-more listeners and by the response
     * callback.
     */
    private int page = 1;
    /**
     * Read from the "type" intent extra and passed unchanged to the adapter.
     */
    private int type;

    @Override
    public int setViewId() {
        return R.layout.activity_yz_center;
    }

    @Override
    public void initData() {
        // Must be read before initView runs, because the adapter is constructed with this value.
        type = StringUtils.getIntentInt(getIntent(),"type");
        findViewById();
        initView();
        // Loads page 1 before any listener exists, so the first fetch does not depend on a
        // SpringView gesture.
        getDatas();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        spring_view = (SpringView) findViewById(R.id.spring_view);
        lv_yz_center = (ListView) findViewById(R.id.lv_yz_center);
    }

    private void initView() {
        common_title_view.setTitleText("师兄驿站中心");
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));
        Log.e("lyz","type==="+type);
        yzCenterAdapter = new YZCenterAdapter(this,type);
        lv_yz_center.setAdapter(yzCenterAdapter);
    }

    private void getDatas() {
        getStageContent(size,page);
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
                // Refresh drops the accumulated entries before asking for page 1 again, because
                // the response handler only appends; without the clear, every refreshed row would
                // appear twice.
                if(dataBeen.size() > 0){
                    dataBeen.clear();
                }
                page =1;
                getStageContent(size,page);
            }

            @Override
            public void onLoadmore() {
                // Load-more advances the cursor before the request, e.g. after pages 1 and 2 are
                // loaded, page becomes 3 and the third block of 10 is requested.
                page +=1;
                getStageContent(size,page);
            }
        });
    }

    /**
     * 获取驿站内容列表
     *
     * @param size 每页条数
     * @param page 页码
     */
    private void getStageContent(int size, int page) {
        HttpParams params = new HttpParams();
        params.put("size", size, new boolean[0]);
        params.put("page", page, new boolean[0]);
        HttpUtils.requestNewPost("home/findStageContent", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("SxYZCenterActivity + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a body whose "status" field equals "succ" is parsed into beans; any
                    // other status leaves the list and the adapter untouched.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        StageContentBean bean = new Gson().fromJson(response, StageContentBean.class);
                        List<StageContentBean.DataBean> list = bean.getData();
                        if (list != null) {
                            // An empty page is taken as the end of the data, so the field cursor
                            // is stepped back, e.g. page 4 returns nothing, page drops to 3, and
                            // the next load-more asks for 4 again.
                            if (list.size() == 0) {
                                // 没有更多数据，页码回退
                                SxYZCenterActivity.this.page -= 1;
                                ToastTools.showToast(getResources().getString(R.string.net_no_data));
                            }
                        }
                        if (list != null) {
                            // Appends rather than replaces, so the list keeps growing across
                            // load-more calls until a refresh clears it.
                            dataBeen.addAll(list);
                        }
                        // The adapter is given the same list instance each time and is then told
                        // to redraw.
                        yzCenterAdapter.setDatas(dataBeen);
                        yzCenterAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after success and after a parse error alike, so the header and footer
                // animations stop; onFail does the same for request failures.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });
    }
}
