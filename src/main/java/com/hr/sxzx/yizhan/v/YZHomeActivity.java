/*
 * Shows one stage's detail screen: its circular image, name, description and a list of its
 * activities. initData reads stageId and type from the intent, binds the views, builds the
 * CenterActivityAdapter with the type and then makes a single detail request. There is no refresh
 * or paging. On a "succ" response parsed with Gson, the header views and the title bar get the
 * stage data. The activity list is appended to vosBeen and pushed into the adapter, and the scroll
 * view is then moved back to the top.
 */
package com.hr.sxzx.yizhan.v;

import android.util.Log;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.ScrollListView;
import com.hr.sxzx.yizhan.CenterActivityAdapter;
import com.hr.sxzx.yizhan.m.StageDetailsBean;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YZHomeActivity extends BaseActivity {
    private CommonTitleView common_title_view = null;
    private ScrollView sv_parent = null;
    private ImageView sdv_head = null;
    private TextView tv_name = null;
    private TextView tv_desc = null;
    private ScrollListView lv_activity = null;
    private CenterActivityAdapter centerActivityAdapter = null;
    /**
     * Holds the activities shown in lv_activity. It is only appended to, and only one request is
     * made per screen instance, so it holds a single response's activities.
     */
    private List<StageDetailsBean.DataBean.StageActivityVosBean> vosBeen = new ArrayList<>();
    private RequestManager glideRequest = null;
    private int stageId = 0;
    private TextView yz_event = null;
    private int type;//1是驿站;2是学校


    @Override
    public int setViewId() {
        return R.layout.activity_yz_home;
    }

    @Override
    public void initData() {
        // type must be read before initView, because the adapter constructor takes it, and before
        // the request, which chooses its endpoint from it.
        stageId = StringUtils.getIntentInt(getIntent(), "stageId");
        type = StringUtils.getIntentInt(getIntent(), "type");
        Log.e("lyz","typetype111-"+type);
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        sv_parent = (ScrollView) findViewById(R.id.sv_parent);
        sdv_head = (ImageView) findViewById(R.id.sdv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        lv_activity = (ScrollListView) findViewById(R.id.lv_activity);
        yz_event = (TextView) findViewById(R.id.yz_event);
    }

    private void initView() {
        glideRequest = Glide.with(this);
        // The adapter is given type at construction, so it must be created after initData has read
        // the extra.
        centerActivityAdapter = new CenterActivityAdapter(this,type);
        lv_activity.setAdapter(centerActivityAdapter);
    }

    private void getDatas() {
        getStageDetails(stageId);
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
    }

    private void getStageDetails(int stageId) {
        HttpParams params = new HttpParams();
        params.put("stageId", stageId);
        String url="";
        // Type 1 uses the home stage-details path. Any other value uses the school path.
        if(type==1){
            url="home/findStageDetails";
        }else{
            url="n/stage/school/findStageDetails";
        }
        HttpUtils.requestNewPost(url, params, this, new IResponse() {
            @Override
            public void onSuccess(String string) {
                LogUtils.d("YZHomeActivity + response: " + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            Gson gson = new Gson();
                            StageDetailsBean stageDetailsBean = gson.fromJson(string, StageDetailsBean.class);
                            StageDetailsBean.DataBean dataBean = stageDetailsBean.getData();
                            // Loads the stage image into sdv_head, cropped to a circle.
                            ImageLoadUtils.loadCropCircleImage(YZHomeActivity.this,dataBean.getImg(),sdv_head);
                            tv_name.setText(dataBean.getName());
                            tv_desc.setText(dataBean.getDesc());
                            // The title bar shows the stage name, not fixed text.
                            common_title_view.setTitleText(dataBean.getName());

                            List<StageDetailsBean.DataBean.StageActivityVosBean> list = stageDetailsBean.getData().getStageActivityVos();
                            // A null or empty list replaces yz_event's text with the no-activity
                            // label. Otherwise the view keeps the text from its layout.
                            if (list == null || list.size() == 0) {
                                yz_event.setText("活动:暂无活动");
                            }
                            // A null list adds nothing, but the adapter is still notified below.
                            if (list != null) {
                                vosBeen.addAll(list);
                            }
                            // The adapter receives the same vosBeen instance that was just
                            // appended to.
                            centerActivityAdapter.setDatas(vosBeen);
                            centerActivityAdapter.notifyDataSetChanged();
                            // After the list content grows inside the ScrollView, the view is
                            // scrolled back to (0, 0) so the header section is shown first.
                            sv_parent.smoothScrollTo(0, 0);
                            sv_parent.setFocusable(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failure is ignored, and the views keep whatever their layout defines.
            @Override
            public void onFail(Throwable e, String responseString) {
            }
        });
    }
}
