/*
 * Shows a paged list of the people who signed up for one activity, fetched from the server and
 * appended into a list adapter. initData reads activityId and type from the intent, binds the
 * views, requests page 1 and then installs the listeners. Pull-to-refresh clears the shared
 * dataBeen list and goes back to page 1, while load-more raises page before it asks for the next
 * one. Each successful response is parsed with Gson, its rows are appended to dataBeen, and that
 * list is handed to the adapter. Success and failure both end the spring view's refresh or load
 * animation.
 */
package com.hr.sxzx.yizhan.v;

import android.util.Log;
import android.widget.ListView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.hr.sxzx.yizhan.YZNumAdapter;
import com.hr.sxzx.yizhan.m.StageNumBean;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YZEventSignNumActivity extends BaseActivity {
    private CommonTitleView common_title_view = null;
    private SpringView spring_view = null;
    private ListView lv_yz_center = null;
    private YZNumAdapter mYZNumAdapter = null;
    /**
     * Holds the rows from every page loaded so far. Each response is added after the earlier ones,
     * and only onRefresh empties the list.
     */
    private List<StageNumBean.DataBean> dataBeen = new ArrayList<>();
    /**
     * Page size, sent as the size parameter of every request.
     */
    private int size = 10;
    /**
     * Page number of the most recent request, starting at 1. onLoadmore raises it, and an empty
     * result lowers it again.
     */
    private int page = 1;
    /**
     * Sent as the activityId parameter of every page request.
     */
    private int activityId = 0;
    private int type;//1是驿站;2是学校

    @Override
    public int setViewId() {
        return R.layout.activity_yz_center;
    }

    @Override
    public void initData() {
        // Both extras must be read before getDatas, because the request parameters and the
        // endpoint choice depend on them.
        activityId = StringUtils.getIntentInt(getIntent(), "activityId");
        type = StringUtils.getIntentInt(getIntent(), "type");
        Log.e("lyz", "type===" + type);
        // Views must be bound before initView configures them and before any response callback
        // writes to them.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        spring_view = (SpringView) findViewById(R.id.spring_view);
        lv_yz_center = (ListView) findViewById(R.id.lv_yz_center);
    }

    private void initView() {
        common_title_view.setTitleText("报名人数");
        spring_view.setType(SpringView.Type.FOLLOW); //FOLLOW模式不脱手追随
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));
        Log.e("lyz", "type===" + type);
        // The adapter starts empty and is filled by the first successful response.
        mYZNumAdapter = new YZNumAdapter(this);
        lv_yz_center.setAdapter(mYZNumAdapter);
    }

    private void getDatas() {
        getEventContentNum(size, page);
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
                // Clearing first means the refreshed page 1 replaces the old rows instead of
                // duplicating them. The adapter keeps showing the old rows until the response
                // calls setDatas again.
                if (dataBeen.size() > 0) {
                    dataBeen.clear();
                }
                page = 1;
                getEventContentNum(size, page);
            }

            @Override
            public void onLoadmore() {
                // The page is raised before the request. If that page comes back empty, the
                // callback lowers it again: asking for page 3 and getting no rows sets page back
                // to 2, so the next load-more asks for page 3 again.
                page++;
                getEventContentNum(size, page);
            }
        });
    }

    /**
     * The size and page parameters hide the fields of the same name, so the callback uses
     * YZEventSignNumActivity.this.page to reach the field.
     */
    private void getEventContentNum(int size, int page) {
        HttpParams params = new HttpParams();
        params.put("activityId", activityId);
        params.put("size", size);
        params.put("page", page);
        String url = "";
        // Only type 1 selects the stage endpoint. Any other value selects the school endpoint.
        if (type == 1) {
            url = "stage/findStageApplicant";
        } else {
            url = "stage/school/findStageApplicant";
        }
        HttpUtils.requestNewPost(url, params, this, new IResponse() {
            @Override
            public void onSuccess(String string) {
                Log.v("lyz", "YZEventSignNumActivity + response: " + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        // The list is updated only when status is "succ". Any other status, or no
                        // status at all, leaves the data untouched but still ends the animation
                        // below.
                        if ("succ".equals(status)) {
                            Gson gson = new Gson();
                            StageNumBean stageNumBean = gson.fromJson(string, StageNumBean.class);
                            List<StageNumBean.DataBean> list = stageNumBean.getData();
                            // An empty, non-null page shows the no-data toast and undoes the page
                            // increment from load-more.
                            if (list != null && list.size() == 0) {
                                YZEventSignNumActivity.this.page--;
                                ToastTools.showToast(getResources().getString(R.string.net_no_data));
                            }
                            // A null list adds nothing, but the adapter is still handed the
                            // current list and notified.
                            if (list != null) {
                                dataBeen.addAll(list);
                            }
                            // The adapter receives the same dataBeen instance every time, with the
                            // new rows already appended.
                            mYZNumAdapter.setDatas(dataBeen);
                            mYZNumAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after parsing whether it succeeded or not, including after a
                // JSONException, so the spinner stops in every onSuccess path.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable e, String responseString) {
                // A network failure only stops the animation and leaves dataBeen unchanged.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });
    }
}
