/*
 * Binds audio programme rows in a recycler view. Each row can open its detail screen or start and
 * pause playback in place. convert sets the texts and cover, and picks a play/pause icon through
 * isOnPlaying. isOnPlaying compares the row with the shared PlayData from PlayerQueueManager and
 * with the service's play status. Starting playback writes the row's ids and cover into that
 * shared PlayData, then fetchFinanceAnnounceVoices asks the server for the audio URL; only its
 * success callback starts the PlayerService.
 */
package com.hr.sxzx.financereport;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.NetworkUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.m.FinanceAnnounceVoicesBean;
import com.hr.sxzx.financereport.m.ReportProgramListBean;
import com.hr.sxzx.financereport.v.ReportProgramDetailActivity;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;

public class ReportProgramAdapter extends BaseRecyclerViewAdapter<ReportProgramListBean.DataBean> {

    private BaseActivity activity;
    /**
     * The play status that isOnPlaying depends on is read from this service, and both the pause
     * path and the start path write that status back to it.
     */
    private PlayerService mService;
    public ReportProgramAdapter(BaseActivity activity, RecyclerView recyclerView,PlayerService mService) {
        super(recyclerView,R.layout.report_program_list_item, null);
        this.activity = activity;
        this.mService = mService;

    }

    @Override
    protected void convert(BaseViewHolder helper, final ReportProgramListBean.DataBean item) {
        helper.setText(R.id.tv_program_title,item.getProgramTitle());
        helper.setText(R.id.tv_program_created_time,item.getCreateTime());
        helper.setText(R.id.tv_program_watched_times,item.getProgramCount()+"次收听");
        SimpleDraweeView sdv_conver = helper.getView(R.id.sdv_conver);
        sdv_conver.setImageURI(item.getProgramImg());
        // The icon is chosen on every bind. finance_start marks the row that is currently playing
        // and finance_pause marks every other row, so a notifyDataSetChanged redraws all icons
        // from the service state.
        if (isOnPlaying(item.getFinanceId(),item.getId())){
            helper.setImageResource(R.id.iv_start_pause,R.drawable.finance_start);
        }else{
            helper.setImageResource(R.id.iv_start_pause,R.drawable.finance_pause);
        }
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ReportProgramDetailActivity.class);
                intent.putExtra("financeId", item.getFinanceId());
                intent.putExtra("selectNoId", item.getId());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        // A tap on the cover toggles playback. A playing row is paused at once; any other row goes
        // through the permission and network checks below before playback is requested.
        helper.getView(R.id.rl_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnPlaying(item.getFinanceId(),item.getId())){
                    // Clears the service play status, which isOnPlaying requires, and then sets
                    // only this row's icon directly instead of refreshing the whole list.
                    mService.pause();
                    mService.setPlayStatus(false);
                    mService.upFloatWindows(false);
                    helper.setImageResource(R.id.iv_start_pause, R.drawable.finance_pause);

                }else{
                    // Nothing happens without floating-window permission. Once permission is
                    // granted, the float service starts even if the network checks that follow
                    // fail.
                    if (FloatCheckManager.checkFloat(mContext)){//检测悬浮窗权限
                        FloatWindowService.start(mContext);//启动服务
                        if (NetworkUtils.isConnected(mContext)) {
                            // Because of the short-circuit ||, the dialog is shown only when not
                            // on Wi-Fi. Playback continues on Wi-Fi, or when the dialog returns
                            // true.
                            if (NetworkUtils.isWifiConnected(mContext) || PlayerDialogUtils.showNoWifiDialog(mContext)) {//检测网络
                                // Reuses the single shared PlayData and creates and queues one
                                // only when none exists. Starting a different row therefore
                                // overwrites the previous row's ids instead of adding a second
                                // entry.
                                PlayData data = PlayerQueueManager.getInstance().getPlayData();
                                if (data == null){
                                    data = new PlayData();
                                    PlayerQueueManager.getInstance().addSinglePlayData(data);
                                }
                                data.setBackUrl(item.getProgramImg());
                                data.setFinanceId(item.getFinanceId());
                                data.setSelectNoId(item.getId());
                                data.setAudioType(PlayData.AUDIO_TYPE.FINACE_REPORT);
                                // Rebinds all rows after the shared ids change, so other rows no
                                // longer match PlayData. In this code the service status is set to
                                // true only after the request succeeds, which is why the tapped
                                // row's icon is also set directly just below.
                                notifyDataSetChanged();
                                fetchFinanceAnnounceVoices(item,data);
                                helper.setImageResource(R.id.iv_start_pause, R.drawable.finance_start);

                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * 是否正在播放状态
     */
    private boolean isOnPlaying(int financeId,int selectId){
        // Example: PlayData holds financeId 5, selectNoId 12 and type FINACE_REPORT, and the
        // service is playing. Then only the row with ids 5 and 12 returns true. A missing service,
        // missing PlayData or a false play status makes every row return false.
        PlayData data = PlayerQueueManager.getInstance().getPlayData();
        if (mService != null && data != null && mService.isPlayStatus()) { //当前音频没有被其它界面暂停,即还是播放状态
            return financeId == data.getFinanceId() && selectId == data.getSelectNoId() && data.getAudioType()== PlayData.AUDIO_TYPE.FINACE_REPORT;
        }else{
            return false;
        }
    }

    /**
     * 获取播放音频的url，并播放音频
     *
     */
    private void fetchFinanceAnnounceVoices(ReportProgramListBean.DataBean item,final PlayData data) {
        // Sends the row's id as programId. Only the first voice entry in the response is used, and
        // its high-quality URL is the one played.
        HttpParams params = new HttpParams();
        params.put("programId", item.getId());
        HttpUtils.requestNewPost("home/financeAnnounceVoices", params, activity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                FinanceAnnounceVoicesBean bean = new Gson().fromJson(response, FinanceAnnounceVoicesBean.class);
                // A null or empty data list stops here without a message. No playback starts, and
                // the icon set on tap is left as it is.
                if (bean.getData() != null && !bean.getData().isEmpty() && bean.getData().get(0) != null) {
                    // The URL is written into the shared PlayData first. Then the play status, the
                    // float window and starPlay follow, in that order.
                    PlayerManager.getInstance().setPlayType(PlayType.AUDIO);
                    data.setPlayUrl(bean.getData().get(0).getVoiceHighUrl());
                    mService.setPlayStatus(true);
                    mService.showFloatWindowsNow();
                    mService.starPlay();
                }
            }

            @Override
            public void onFail(Throwable e, String msg) {
                KLog.e("onFail msg = " + msg);
                // The refresh is posted to the UI thread, so every icon goes back to whatever
                // isOnPlaying reports after the failed start.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });

            }
        });
    }

}
