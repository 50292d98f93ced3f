package com.hr.sxzx.message.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.lanvetix.bean.request.MsgCollegeRequest;
import cn.lanvetix.data.MsgCollegeRepository;
import cn.lanvetix.engine.base.BaseRecyclerViewFragment;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hr.sxzx.R;
import com.hr.sxzx.live.v.AudioDanPinDetailActivity;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.VideoDanPinDetailActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.message.MsgCollegeAdapter;
import com.hr.sxzx.message.m.JtOrSxyMsgBean;
import com.hr.sxzx.message.p.ReadRefreshEvent;

import io.reactivex.Observable;

/**
 * Msg交大和商学院
 */
public class MsgCollegeFragment extends BaseRecyclerViewFragment<JtOrSxyMsgBean> {

    private MsgCollegeRepository repository;

    private int roomType;//1:交大版本 2：商学院

    public MsgCollegeFragment() {
    }

    public MsgCollegeFragment(int roomType) {
        this.roomType = roomType;
        Bundle args = new Bundle();
        args.putInt("roomType", roomType);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_list_layout;
    }


    @Override
    public void init() {
        roomType = getArguments().getInt("roomType");
        recyclerPresenter.onListUpData(1);

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JtOrSxyMsgBean.DataBean dataBean = (JtOrSxyMsgBean.DataBean) adapter.getData().get(position);
                JtOrSxyMsgBean.DataBean.DataParamsBean dataParamsBean = dataBean.getDataParams();
                int msgId = dataBean.getId();//消息id
                int classType = dataParamsBean.getType();//区分是单品，还是专辑
                String roomType = dataParamsBean.getRoomType() + "";
                if (classType == 102) {
                    int lsnType = dataParamsBean.getLsntype();
                    int lenId = dataParamsBean.getLsnId();
                    int roomId = dataParamsBean.getRoomId();
                    if (lsnType == 1) {
                        Intent audioIntent = new Intent(getContext(), AudioDanPinDetailActivity.class);
                        audioIntent.putExtra("roomType", roomType);
                        audioIntent.putExtra("roomId", roomId);
                        audioIntent.putExtra("msgId", msgId);
                        audioIntent.putExtra("send_lenid_data", lenId);
                        getContext().startActivity(audioIntent);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    } else if (lsnType == 2) {
                        Intent videoIntent = new Intent(getContext(), VideoDanPinDetailActivity.class);
                        videoIntent.putExtra("send_lenid_data", lenId);
                        videoIntent.putExtra("msgId", msgId);
                        videoIntent.putExtra("roomType", roomType);
                        videoIntent.putExtra("roomId", roomId);
                        getContext().startActivity(videoIntent);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }
                }else if(classType==103){
                    int topicId = dataParamsBean.getTopicId();
                    int roomId = dataParamsBean.getRoomId();

                    LogUtils.d("topic id = " + topicId + ",roomId = " + roomId);
                    int topicType = dataParamsBean.getTopicType();
                    if (topicType == 1) {//音频专辑
                        Intent audioIntent = new Intent(getContext(), AudioSeriesDetailActivity.class);
                        audioIntent.putExtra("send_topic_data", topicId);
                        audioIntent.putExtra("roomId", roomId);
                        audioIntent.putExtra("roomType", roomType);
                        audioIntent.putExtra("msgId", msgId);
                        getContext().startActivity(audioIntent);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    } else if (topicType == 2) {//视频专辑
                        Intent videoIntent = new Intent(getContext(), VideoSeriesDetailActivity.class);
                        videoIntent.putExtra("send_topic_data", topicId);
                        videoIntent.putExtra("roomId", roomId);
                        videoIntent.putExtra("roomType", roomType);
                        videoIntent.putExtra("msgId", msgId);
                        getContext().startActivity(videoIntent);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }

                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        if (recyclerPresenter != null) {
            recyclerPresenter.onListUpData(1);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        repository = new MsgCollegeRepository();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public BaseRecyclerViewAdapter addListAdapter() {
        MsgCollegeAdapter adapter = new MsgCollegeAdapter(recyclerView, null);
        return adapter;
    }

    @Override
    public void onListSuccess(JtOrSxyMsgBean jtOrSxyMsgBean, int pageNum) {
        adapter.showMultiPage(jtOrSxyMsgBean.getData(), pageNum);
    }


    @Override
    public Observable<JtOrSxyMsgBean> onListRequest(int pageNo) {
        MsgCollegeRequest request = new MsgCollegeRequest();
        request.setPage(pageNo);
        request.setRoomType(roomType);
        return repository.msgCollegeRequest(request);
    }


    public void onEventMainThread(ReadRefreshEvent event) {
        if (event != null) {
            adapter.setNewData(null);
            onRefresh(refreshLayout);
        }
    }

}
