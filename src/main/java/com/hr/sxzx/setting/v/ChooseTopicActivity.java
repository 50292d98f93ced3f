/*
 * Shows the topics of a room as a single-choice list. initData reads roomId, topicType and
 * roomType from the launching Intent and posts them to topic/auth/topicid. The success callback
 * appends the returned ObjBean list to objBeanList and hands that list to ChooseTopicAdapter.
 * Tapping a row only records its position in the adapter and redraws. The title bar's back button
 * closes the screen, and its right-hand button shows a toast.
 */
package com.hr.sxzx.setting.v;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.setting.ChooseTopicAdapter;
import com.hr.sxzx.setting.m.TopicIdModel;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择课题
 */
public class ChooseTopicActivity extends BaseActivity {

    private CommonTitleView tv_common_title = null;
    private SpringView sv_topic = null;
    private ListView lv_topic = null;
    private ChooseTopicAdapter chooseTopicAdapter = null;
    /**
     * Backing list owned by the activity and passed to the adapter; entries are only appended and
     * never cleared, so each successful response adds to what is already shown.
     */
    private List<TopicIdModel.ObjBean> objBeanList = new ArrayList<>();
    private int roomId = 0;
    private int topicType = 0;
    private String roomType = "";
    private boolean loadFlag = true;

    @Override
    public int setViewId() {
        return R.layout.activity_choose_topic;
    }

    @Override
    public void initData() {
        // Order matters: views must be looked up first because initView, the request callback and
        // the listeners all dereference them, and the adapter must exist before a response can
        // arrive.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    private void findViewById() {
        tv_common_title = (CommonTitleView) findViewById(R.id.tv_common_title);
        sv_topic = (SpringView) findViewById(R.id.sv_topic);
        lv_topic = (ListView) findViewById(R.id.lv_topic);
    }

    private void initView() {
        tv_common_title.setTitleText("选择课题");
        tv_common_title.setOtherTvText("新建");

        chooseTopicAdapter = new ChooseTopicAdapter(this);
        lv_topic.setAdapter(chooseTopicAdapter);
    }

    private void getDatas() {
        roomId = StringUtils.getIntentInt(getIntent(), "roomId");
        topicType = StringUtils.getIntentInt(getIntent(), "topicType");
        roomType = StringUtils.getIntentString(getIntent(), "roomType");

        getTopicIdDatas(roomId, topicType, roomType);
    }

    private void initListener() {
        tv_common_title.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                ToastTools.showToast("新建");
            }
        });

        lv_topic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is a single position held by the adapter; the redraw lets the row at
                // that position be drawn as selected in place of the previous one.
                chooseTopicAdapter.setSelectItem(position);
                chooseTopicAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取课题的datas
     */
    private void getTopicIdDatas(int roomId, int topicType, String roomType) {
        LogUtils.d("ChooseTopic + roomId: " + roomId);
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        params.put("topicType", topicType);
        params.put("roomType", roomType);

        // The request is asynchronous and results reach the list only through sxSuccess; the fail,
        // before and after hooks do nothing, so a failed request leaves the list as it was.
        HttpUtils.requestPost("topic/auth/topicid", params, ChooseTopicActivity.this, new SxResponseHandler<TopicIdModel>(TopicIdModel.class) {

            @Override
            public void sxSuccess(String response) {
                LogUtils.d("ChooseTopic + response: " + response);
                List<TopicIdModel.ObjBean> list = model.getObj();
                // A null or empty topic list leaves both objBeanList and the adapter untouched, so
                // the screen keeps whatever it showed before, e.g. nothing on first load.
                if (list != null && list.size() > 0) {
                    objBeanList.addAll(list);
                    chooseTopicAdapter.setDatas(objBeanList);
                    chooseTopicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void sxFail(String e) {

            }

            @Override
            public void sxBefor() {

            }

            @Override
            public void sxAfter() {

            }
        });

    }

}
