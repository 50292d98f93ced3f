/*
 * Shows stage entries in a three-column grid and opens YZHomeActivity for a tapped cell. It reads
 * "type", "count" and "activityCount" from the intent: the two counts are written into header
 * TextViews, while type goes to the adapter and is forwarded with each tap. Data comes from a
 * single POST with size 200 and page 1. The response appends to dataBeen, which is both the
 * adapter's list and the lookup used on a click, so a grid position indexes straight into it.
 */
package com.hr.sxzx.yizhan.v;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.recyclerview.RecyclerItemClickListener;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.yizhan.XyCenterAdapter;
import com.hr.sxzx.yizhan.m.StageContentBean;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学院驿站中心
 */
public class XyYZCenterActivity extends BaseActivity {
    // title
    private CommonTitleView common_title_view = null;
    private RecyclerView recycler_view = null;
    /**
     * Displays the "count" intent extra.
     */
    private TextView tv_num;

    // 内容
    private XyCenterAdapter mXyCenterAdapter = null;
    // 驿站详情内容数据
    private List<StageContentBean.DataBean> dataBeen = new ArrayList<>();

    private ImageView sdv_image;

    /**
     * One request for up to 200 entries; no load-more gesture is wired here, so page stays 1
     * unless the response handler lowers it.
     */
    private int size = 200;
    private int page = 1;
    /**
     * Overwritten from the intent extras in initData.
     */
    private int type = 0;
    private int count = 0;
    private int activityCount = 0;

    @Override
    public int setViewId() {
        return R.layout.activity_xy_center;
    }

    @Override
    public void initData() {
        type = StringUtils.getIntentInt(getIntent(), "type");
        // count is shown in tv_num, and activityCount in kechen_total.
        count = StringUtils.getIntentInt(getIntent(), "count");
        activityCount = StringUtils.getIntentInt(getIntent(), "activityCount");
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tv_num = (TextView) findViewById(R.id.tv_num);
        // Concatenating with an empty string turns the int into text; passing the int itself to
        // setText would be read as a string resource id.
        tv_num.setText(count + "");
        TextView kechen_total = (TextView) findViewById(R.id.kechen_total);
        kechen_total.setText(activityCount + "");
        sdv_image = (ImageView) findViewById(R.id.sdv_image);
    }

    private void initView() {
        common_title_view.setTitleText("学院驿站中心");
        // Three cells per row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        mXyCenterAdapter = new XyCenterAdapter(this, type);
        recycler_view.setAdapter(mXyCenterAdapter);
        mXyCenterAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The grid position indexes dataBeen because the adapter is given this same list;
                // the entry's id goes out as "stageId" together with the current type.
                if (dataBeen != null) {
                    Intent intent = new Intent(XyYZCenterActivity.this, YZHomeActivity.class);
                    intent.putExtra("stageId", dataBeen.get(position).getId());
                    intent.putExtra("type", type);
                    Log.e("lyz", "type111==" + type);
                    startActivity(intent);
                    // Applies custom slide animations to the transition into the detail screen.
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            }
        });
    }

    private void getDatas() {
        getStageContent(size, page);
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

    /**
     * 获取学院驿站内容列表
     *
     * @param size 每页条数
     * @param page 页码
     */
    private void getStageContent(int size, int page) {
        HttpParams params = new HttpParams();
        params.put("size", size, new boolean[0]);
        params.put("page", page, new boolean[0]);
        HttpUtils.requestNewPost("n/stage/school/findStageContent", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("SxYZCenterActivity + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        StageContentBean bean = new Gson().fromJson(response, StageContentBean.class);
                        List<StageContentBean.DataBean> list = bean.getData();

                        // Checks the page parameter captured by the callback, not the field; an
                        // empty first page shows no toast and keeps the cursor, while e.g. an
                        // empty page 2 would set the field back to 1.
                        if (page != 1 && list != null) {
                            if (list.size() == 0) {
                                // 没有更多数据，页码回退
                                XyYZCenterActivity.this.page -= 1;
                                ToastTools.showToast(getResources().getString(R.string.net_no_data));
                            }
                        }
                        // Appends to dataBeen; with only the initial request made, this fills the
                        // grid once.
                        if (list != null) {
                            dataBeen.addAll(list);
                        }
                        // The adapter receives the same list instance that the click handler
                        // reads.
                        mXyCenterAdapter.setDateList(dataBeen);
                        mXyCenterAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A parse error only prints the stack trace, and the grid keeps whatever it
                    // showed before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
            }
        });
    }
}
