/*
 * Binds finance report programs into list rows that show a title, time, listen count and cover,
 * plus a play/pause icon. The icon state comes from comparing the item with the shared PlayData
 * held by the PlayerQueueManager singleton and with the service's play status flag. Tapping the
 * row opens the program detail screen. Tapping the image either pauses playback or, after
 * float-window and network checks, writes the item into the shared PlayData and fetches its voice
 * list; playback starts once the first voice URL arrives. Calls to notifyDataSetChanged make every
 * row run isOnPlaying again.
 */
package com.hr.sxzx.homepage;

import android.content.Intent;
import android.view.View;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.PlayType;
import cn.lanvetix.alivcplay.manager.PlayerManager;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.alivcplay.service.PlayerService;
import cn.lanvetix.alivcplay.utils.PlayerDialogUtils;
import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.floatservice.FloatCheckManager;
import cn.lanvetix.floatservice.FloatWindowService;

import com.better.appbase.utils.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.m.FinanceAnnounceVoicesBean;
import com.hr.sxzx.financereport.v.ReportProgramDetailActivity;
import com.hr.sxzx.homepage.m.HomepageBean;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;

/**
 * 首页财经报道adapter
 */

public class HomeReportAdapter extends BaseQuickAdapter<HomepageBean.DataBean.FinanceAnnounceDetailsListVosBean, BaseViewHolder> {

    /**
     * Used as the request context and to apply the slide transition after the detail screen
     * starts.
     */
    private BaseActivity baseActivity;
    /**
     * Shared player service whose play status flag drives every row's icon, so it must be set
     * before any row is bound.
     */
    private PlayerService mService;

    public HomeReportAdapter(BaseActivity baseActivity, PlayerService mService) {
        super(R.layout.home_report_item);
        this.baseActivity = baseActivity;
        this.mService = mService;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomepageBean.DataBean.FinanceAnnounceDetailsListVosBean itemDatas) {
        helper.setText(R.id.tv_title, itemDatas.getProgramTitle());
        helper.setText(R.id.tv_time, itemDatas.getCreateTime());
        helper.setText(R.id.tv_count, itemDatas.getProgramCount() + "次收听");
        SimpleDraweeView iv_image = helper.getView(R.id.iv_image);
        iv_image.setImageURI(itemDatas.getProgramImg());
        // finance_start is shown while this item is playing, and finance_pause in every other
        // case.
        if ( isOnPlaying(itemDatas.getFinanceId(), itemDatas.getId())) {
            helper.setImageResource(R.id.iv_start_pause, R.drawable.finance_start);
        } else {
            helper.setImageResource(R.id.iv_start_pause, R.drawable.finance_pause);
        }

        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds every row, so each play icon is evaluated again, before the detail
                // screen opens.
                notifyDataSetChanged();
                Intent mIntent = new Intent(mContext, ReportProgramDetailActivity.class);
                // Passes the same finance id and item id pair that isOnPlaying matches on.
                mIntent.putExtra("financeId", itemDatas.getFinanceId());
                mIntent.putExtra("selectNoId", itemDatas.getId());
                mContext.startActivity(mIntent);
                baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        //图片
        helper.getView(R.id.rl_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the service flag makes isOnPlaying false for all rows; only this row's
                // icon is swapped at once.
                if ( isOnPlaying(itemDatas.getFinanceId(), itemDatas.getId())) {
                    mService.pause();
                    mService.setPlayStatus(false);
                    mService.upFloatWindows(false);
                    helper.setImageResource(R.id.iv_start_pause, R.drawable.finance_pause);
                } else {
                    //这里是财经报道
                    if (FloatCheckManager.checkFloat(mContext)) {
                        FloatWindowService.start(mContext);

                        if (NetworkUtils.isConnected(mContext)) {
                            //判断网络状态
                            if (NetworkUtils.isWifiConnected(mContext) ||
                                    PlayerDialogUtils.showNoWifiDialog(mContext)) {

                                //获取播放数据
                                PlayData playData = PlayerQueueManager.getInstance().getPlayData();
                                // The queue's existing PlayData is reused and overwritten, so one
                                // shared object describes the current item. A new one is
                                // registered only when the queue holds none.
                                if (playData == null) {
                                    playData = new PlayData();
                                    PlayerQueueManager.getInstance().addSinglePlayData(playData); //存入
                                }
                                playData.setBackUrl(itemDatas.getProgramImg());
                                playData.setFinanceId(itemDatas.getFinanceId());
                                playData.setSelectNoId(itemDatas.getId());
                                // These three values plus the audio type are exactly what
                                // isOnPlaying compares.
                                playData.setAudioType(PlayData.AUDIO_TYPE.FINACE_REPORT);

                                //点击之后立即刷新
                                notifyDataSetChanged();
                                fetchFinanceAnnounceVoices(itemDatas, playData);

                                // Marks this row as playing right away, before the voice request
                                // answers.
                                helper.setImageResource(R.id.iv_start_pause, R.drawable.finance_start);
                            }

                        }
                    }
                }
            }
        });

    }


    /**
     * 判断是否在播放 这里是财经报道
     * true: 在播放  false: 暂停
     */
    private boolean isOnPlaying(int programId, int selectNoId){
        // Returns true only when PlayData exists, the service reports playing, and finance id,
        // item id and audio type all match. For example, an item with financeId 3 and id 7 matches
        // only PlayData 3/7 of type FINACE_REPORT.
        PlayData dataInfo = PlayerQueueManager.getInstance().getPlayData();
        if (dataInfo == null){
            return false;
        }

        if (mService.isPlayStatus()){
            if (programId == dataInfo.getFinanceId() && selectNoId == dataInfo.getSelectNoId()
                    && dataInfo.getAudioType() == PlayData.AUDIO_TYPE.FINACE_REPORT){

                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }

    }


    /**
     * 请求财经朗读音频列表
     */
    private void fetchFinanceAnnounceVoices(HomepageBean.DataBean.FinanceAnnounceDetailsListVosBean itemDatas, final PlayData playData) {
        HttpParams params = new HttpParams();
        // Sends the item's own id, not its finance id, as programId.
        params.put("programId", itemDatas.getId(), new boolean[0]);
        HttpUtils.requestNewPost("home/financeAnnounceVoices", params, baseActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                FinanceAnnounceVoicesBean financeAnnounceVoicesBean = new Gson().fromJson(response, FinanceAnnounceVoicesBean.class);
                // With a null or empty list, or a null first entry, nothing plays and the service
                // flag stays unchanged.
                if (financeAnnounceVoicesBean.getData() != null && !financeAnnounceVoicesBean.getData().isEmpty()
                        && financeAnnounceVoicesBean.getData().get(0) != null){

                    // The play type and the first voice's high-quality URL are set before the flag
                    // and float window, and only then does playback start.
                    PlayerManager.getInstance().setPlayType(PlayType.AUDIO);
                    playData.setPlayUrl(financeAnnounceVoicesBean.getData().get(0).getVoiceHighUrl());
                    mService.setPlayStatus(true);
                    mService.showFloatWindowsNow();
                    mService.starPlay();



                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                // A failure is only logged, and the tapped row keeps the icon it was given on tap.
                KLog.e("onFail msg = " + msg);

            }
        });
    }


}
