/*
 * Lists the current user's stations. getMyStage posts stage/myStage with no parameters. On a
 * "succ" response, Gson parses the body into MyStageBean, its data is appended to dataBeen, and
 * the list is handed to MyYiZhanAdapter. A ChangeYiZhanEvent with the message "common_success"
 * clears dataBeen and runs the same request again, so the screen is rebuilt from the server after
 * a change.
 */
package com.hr.sxzx.yizhan.v;

import android.widget.ListView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.yizhan.MyYiZhanAdapter;
import com.hr.sxzx.yizhan.m.MyStageBean;
import com.hr.sxzx.yizhan.p.ChangeYiZhanEvent;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的驿站
 */
public class MyYiZhanActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;
    private ListView lv_yi_zhan = null;

    private MyYiZhanAdapter myYiZhanAdapter = null;
    /**
     * The adapter's backing list, appended to by every successful getMyStage response.
     */
    private List<MyStageBean.DataBean> dataBeen = new ArrayList<>();

    @Override
    public int setViewId() {
        return R.layout.activity_myrelease_yz;
    }

    @Override
    public void initData() {
        findViewById();
        initView();
        initListener();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        lv_yi_zhan = (ListView) findViewById(R.id.lv_yi_zhan);

        // The request starts here, before initView creates myYiZhanAdapter, which the success
        // handler dereferences.
        getMyStage();
    }

    private void initView() {
        common_title_view.setTitleText("我的驿站");

        myYiZhanAdapter = new MyYiZhanAdapter(this);
        lv_yi_zhan.setAdapter(myYiZhanAdapter);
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
     * 获取用户的驿站
     */
    private void getMyStage() {
        HttpParams params = new HttpParams();
        // The params object is sent empty, so the request carries no fields.
        HttpUtils.requestNewPost("stage/myStage", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("MyYiZhanActivity + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        // 解析数据并刷新列表
                        Gson gson = new Gson();
                        MyStageBean myStageBean = gson.fromJson(response, MyStageBean.class);
                        // A null data field adds nothing, but the adapter is still refreshed with
                        // the current list.
                        if (myStageBean.getData() != null) {
                            dataBeen.addAll(myStageBean.getData());
                        }
                        myYiZhanAdapter.setDatas(dataBeen);
                        myYiZhanAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    /**
     * 改变驿站列表的事件
     */
    public void onEventMainThread(ChangeYiZhanEvent event) {
        // Any other message, or a null event, is ignored.
        if (event != null && "common_success".equals(event.getMessage())) {
            // 清空后重新加载
            if (dataBeen.size() > 0) {
                // Clearing first keeps the addAll in getMyStage from appending a second copy of
                // existing rows.
                dataBeen.clear();
            }
            getMyStage();
        }
    }
}
