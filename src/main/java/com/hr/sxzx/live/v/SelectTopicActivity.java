/*
 * Shows the topics of the current live room in a list and lets the user pick one. initData reads
 * the room type and id from SaveLiveData and the serisType and moveTopic extras, wires the
 * listeners, installs an adapter on the empty list and requests the topic list. The reply replaces
 * listObj and switches between the list and the empty-state layout. Confirming either posts the
 * selection as a SendTopicIdEvent and closes, or, when moveTopic is "move_topic", moves the
 * lessons in the lsnIds extra to the chosen topic and closes on success. An AddTopicEvent
 * delivered to onEventMainThread reloads the list.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.SelectListAdapter;
import com.hr.sxzx.live.m.TopicListBean;
import com.hr.sxzx.live.p.AddTopicEvent;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.SendTopicIdEvent;
import com.hr.sxzx.setting.m.CommonResultModel;
import com.hr.sxzx.setting.p.MoveTopicEvent;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 课题的选择
 */
public class SelectTopicActivity extends BaseActivity {
    @Bind(R.id.list_video)
    ListView listVideo;
    @Bind(R.id.rl_must_add)
    RelativeLayout rlMustAdd;
    @Bind(R.id.live_select_topic)
    TextView live_select_topic;
    @Bind(R.id.common_title_view)
    CommonTitleView commonTitleView;


    /**
     * Built once in setAdapter; later list replies only hand it the new list.
     */
    SelectListAdapter adapter;
    private int roomId = 0;
    /**
     * Defaults to "1" but is overwritten from SaveLiveData in initData before any request.
     */
    private String roomType = "1";
    private TopicListBean courseListBean;
    private List<TopicListBean.ObjBean> listObj = new ArrayList<>();
    /**
     * Chooses topicType in the list request and is passed on to CreateTopicActivity.
     */
    private String serisType;
    /**
     * "move_topic" switches the confirm button from returning the selection to moving lessons.
     */
    private String moveTopic = "";
    SaveLiveData saveLiveData = new SaveLiveData();

    @Override
    public int setViewId() {
        return R.layout.select_topic;
    }

    @Override
    public void initData() {
        // Reset so setAdapter below builds a fresh adapter.
        adapter = null;
        roomType = saveLiveData.getRoomType();
        roomId = saveLiveData.getRoomId(roomType);

        Intent i = getIntent();
        if (i.hasExtra("serisType")) {
            serisType = i.getStringExtra("serisType");
        }

        moveTopic = StringUtils.getIntentString(getIntent(), "moveTopic");

        LogUtils.d("SelectTopic + roomType: " + roomType + " roomId: " + roomId
                + " serisType: " + serisType + " moveTopic: " + moveTopic);

        commonTitleView.setTitleText("选择课题");
        commonTitleView.setOtherTvText("新建");
        initListener();
        setAdapter();
        // setData then works on listObj as it stands, which is the empty initial list unless the
        // reply has already replaced it.
        getSeriesList();
        setData();

    }

    private void setData() {
        // The list is shown only with at least one topic; a null or empty list shows rlMustAdd
        // instead.
        if (listObj != null && listObj.size() > 0) {
            listVideo.setVisibility(View.VISIBLE);
            rlMustAdd.setVisibility(View.GONE);
        } else {
            listVideo.setVisibility(View.GONE);
            rlMustAdd.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        live_select_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing before the adapter exists. A null from getTopicSelectEvent means
                // no topic is picked.
                if (adapter != null) {
                    if ("move_topic".equals(moveTopic)) {
                        SendTopicIdEvent sendTopicIdEvent = adapter.getTopicSelectEvent();

                        if (sendTopicIdEvent == null) {
                            ToastTools.showToast("请选择所要移至的课题");
                        } else {
                            Intent intent = getIntent();
                            // lsnIds is forwarded as the raw extra string.
                            String lsnIds = StringUtils.getIntentString(intent, "lsnIds");

                            LogUtils.d("SelectTopic + live_select_topic: " + sendTopicIdEvent.getTopicId() + " lsnIds: " + lsnIds);

                            getTransplantTopic(roomId, sendTopicIdEvent.getTopicId(), roomType, lsnIds);
                        }
                    } else {

                        SendTopicIdEvent sendTopicIdEvent = adapter.getTopicSelectEvent();
                        // With no selection this branch does nothing, while the move branch shows
                        // a toast.
                        if (sendTopicIdEvent != null) {
                            EventBus.getDefault().post(sendTopicIdEvent);
                            finish();
                        }
                    }
                }
            }
        });
        commonTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
                // Passes serisType on so the new topic is created for the same series type.
                Intent intent = new Intent(SelectTopicActivity.this, CreateTopicActivity.class);
                intent.putExtra("serisType", serisType);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left,
                        R.anim.activity_out_from_right);
            }
        });
    }

    /**
     * 移至课题
     *
     */
    private void getTransplantTopic(int roomId, int topicId, String roomType, String lsnIds) {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        params.put("topicId", topicId);
        params.put("roomType", roomType);
        params.put("lsnIds", lsnIds);

        HttpUtils.requestPost("lesson/auth/transplant", params, this, new SxResponseHandler<CommonResultModel>(CommonResultModel.class) {
            @Override
            public void sxSuccess(String result) {
                LogUtils.d("SelectTopic + response: " + result);
                // Only a code of 0 posts MoveTopicEvent, shows the toast and closes. Any other
                // code leaves the screen open with no message.
                if (model.getCode() == 0) {
                    MoveTopicEvent moveTopicEvent = new MoveTopicEvent();
                    EventBus.getDefault().post(moveTopicEvent);
                    ToastTools.showToast("移至课题成功");
                    finish();
                }
            }

            @Override
            public void sxBefor() {

            }

            @Override
            public void sxAfter() {

            }

            @Override
            public void sxFail(String exception) {

            }
        });
    }

    /**
     * The first call builds the adapter with the constant 2 and the current list; later calls pass
     * it the replacement list.
     */
    private void setAdapter() {
        LogUtils.d("setAdapter");
        if (adapter == null) {
            adapter = new SelectListAdapter(2, listObj, this);
            listVideo.setAdapter(adapter);
        } else {
            adapter.setList(listObj);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getSeriesList() {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);

        // For example, serisType "3" sends topicType 2, while null or any other value sends no
        // topicType.
        if ("2".equals(serisType)) {
            params.put("topicType", 1);
        } else if ("3".equals(serisType)) {
            params.put("topicType", 2);
        }
        params.put("roomType", roomType);

        HttpUtils.requestPost("topic/auth/topicid", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                courseListBean = gson.fromJson(response, TopicListBean.class);
                listObj = courseListBean.getObj();
                // A null list in the reply leaves the previous list and views unchanged.
                if (listObj != null) {
                    setAdapter();
                    setData();
                }
            }

            @Override
            public void onFail(Throwable t, String strMsg) {
            }
        });
    }

    /**
     * Reloads the whole list from the server rather than adding the new topic locally.
     */
    public void onEventMainThread(AddTopicEvent event) {//新建课题后刷新列表
        getSeriesList();
    }

}
