/*
 * Binds home-page audio and video series entries into rows of a BaseQuickAdapter list, and sends a
 * tap on a row to the matching series detail screen. convert fills the image, the title, a
 * description built from series name and lesson count, the creation time and a price label, then
 * picks a type icon from topicType. The row click goes through JudgeLoginClickListener, whose
 * hasLogin callback opens AudioSeriesDetailActivity for type 1 or VideoSeriesDetailActivity for
 * type 2. Before launching, it saves room type "1" through a SaveLiveData instance that every row
 * shares.
 */
package com.hr.sxzx.homepage;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.HomepageBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.utils.StringUtils;

public class AudioAdapter extends BaseQuickAdapter<HomepageBean.DataBean.AudioFrequencyVosBean,BaseViewHolder> {


    /**
     * One SaveLiveData is created per adapter and reused by every row's click handler.
     */
    private SaveLiveData saveLiveData = new SaveLiveData();
    public AudioAdapter() {
        super(R.layout.homepage_audio_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomepageBean.DataBean.AudioFrequencyVosBean item) {
        ImageView imageView = helper.getView(R.id.sdv_image);
        ImageView iv_type = helper.getView(R.id.iv_type);
        ImageLoadUtils.loadImage(mContext, item.getImageUri(), imageView);
        helper.setText(R.id.tv_title,item.getTopicTitle());
        helper.setText(R.id.tv_desc,"《"+item.getName()+"》"+" 更新至"+item.getLsnCount()+"集");
        helper.setText(R.id.tv_time,item.getCreateTime());
        // Positive prices are formatted to two decimals through StringUtils.doubleKeep2d behind
        // the yuan sign; zero or negative prices show the free label instead.
        helper.setText(R.id.tv_bills_info, item.getSeriesPrice() > 0 ? "￥" + StringUtils.doubleKeep2d(item.getSeriesPrice()) : "免费");
        int topicType = item.getTopicType();
        // Only types 1 and 2 set an icon; any other value leaves whatever drawable the recycled
        // view already holds.
        if(topicType == 1){
            iv_type.setImageResource(R.drawable.voice);
        }else if(topicType == 2){
            iv_type.setImageResource(R.drawable.sp_video_icon);
        }
       // The listener is replaced on every bind, so it captures the item now bound rather than the
       // one the recycled view showed before.
       helper.getView(R.id.rl_item).setOnClickListener(new JudgeLoginClickListener() {
           @Override
           public void hasLogin() {
                   final int topicId = item.getTopicId();
                 final int roomId = item.getRoomId();
                 final int topicType = item.getTopicType();
               LogUtils.d("topicId = "+topicId+",roomId = "+roomId + " topicType: " + topicType);
                 if (topicType == 1) {
                     // 音频
                     saveLiveData.saveRoomType("1");
                     Intent intent = new Intent(mContext, AudioSeriesDetailActivity.class);
                     intent.putExtra("send_topic_data", topicId);
                     intent.putExtra("from_home_page", "audio_from_home_page");
                     intent.putExtra("roomId", roomId);
                     intent.putExtra("roomType", "1");
                     mContext.startActivity(intent);
                     ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                 } else if (topicType == 2) {
                     // 视频
                     saveLiveData.saveRoomType("1");
                     Intent intent = new Intent(mContext, VideoSeriesDetailActivity.class);
                     intent.putExtra("send_topic_data", topicId);
                     intent.putExtra("from_home_page", "video_from_home_page");
                     intent.putExtra("roomId", roomId);
                     intent.putExtra("roomType", "1");
                     mContext.startActivity(intent);
                     ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                 }

           }
       });
    }

}
