package com.hr.sxzx.homepage;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.HomepageBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.utils.StringUtils;

public class HotAdapter extends BaseQuickAdapter<HomepageBean.DataBean.NowHomePageLessonVoBean,BaseViewHolder> {
    //音频专辑 1
    private static final int TOPIC_TYPE_AUDIO = 1;
    //视频专辑 2
    private static final int TOPIC_TYPE_VIDEO = 2;
    public HotAdapter() {
        super(R.layout.homepage_hot_item_new);
    }
    private SaveLiveData saveLiveData = new SaveLiveData();
    @Override
    protected void convert(BaseViewHolder helper, HomepageBean.DataBean.NowHomePageLessonVoBean item) {
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.setText(R.id.tv_owner_name,item.getMemberName());
        helper.setText(R.id.tv_brief_introduction,item.getTopicTitle());
        helper.setText(R.id.tv_brand_marketing, StringUtils.checkStringObject(item.getLabelName()));
        ImageView sdvImage = (ImageView) helper.getView(R.id.sdv_image);
        ImageLoadUtils.loadImage(mContext,item.getImageUri(),sdvImage);
        helper.setText(R.id.tv_charges_info,item.getSeriesPrice()>0 ? "￥"+StringUtils.doubleKeep2d(item.getSeriesPrice()):"免费");
        if(item.getTopicType()==TOPIC_TYPE_AUDIO){
            helper.getView(R.id.watch_the_video).setEnabled(false);
            TextView tv_video = (TextView) helper.getView(R.id.tv_watch_the_video);
            tv_video.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            helper.setImageResource(R.id.iv_watch_the_video,R.drawable.icon_watch_the_video_disable);
        }else{
            helper.getView(R.id.watch_the_video).setEnabled(true);
            ((TextView) helper.getView(R.id.tv_watch_the_video)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
            helper.setImageResource(R.id.iv_watch_the_video,R.drawable.icon_watch_the_video);
        }
        helper.getView(R.id.item_root_layout).setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                saveLiveData.saveRoomType("1");
                int topicId = item.getTopicId();
                int roomId = item.getRoomId();
                if(item.getTopicType() == TOPIC_TYPE_AUDIO) {
                    Intent intent = new Intent(mContext, AudioSeriesDetailActivity.class);
                    intent.putExtra("from_home_page", "audio_from_home_page");
                    intent.putExtra("send_topic_data", topicId);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("roomType", "1");
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    return;
                }
                Intent intent = new Intent(mContext, VideoSeriesDetailActivity.class);
                intent.putExtra("send_topic_data", topicId);
                intent.putExtra("roomId", roomId);
                intent.putExtra("from_home_page", "video_from_home_page");
                intent.putExtra("roomType", "1");
                intent.putExtra("audio_video","video");
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left,
                        R.anim.activity_out_from_right);
            }
        });
        //看视频
        helper.getView(R.id.watch_the_video).setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                saveLiveData.saveRoomType("1");
                int topicId = item.getTopicId();
                int roomId = item.getRoomId();
                Intent intent = new Intent(mContext, VideoSeriesDetailActivity.class);
                intent.putExtra("send_topic_data", topicId);
                intent.putExtra("roomId", roomId);
                intent.putExtra("from_home_page", "video_from_home_page");
                intent.putExtra("roomType", "1");
                intent.putExtra("audio_video","video");
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left,
                        R.anim.activity_out_from_right);
            }
        });
        //听音频
        helper.getView(R.id.listen_to_audio).setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                saveLiveData.saveRoomType("1");
                int topicId = item.getTopicId();
                int roomId = item.getRoomId();
                int topicType = item.getTopicType();
                if(topicType == TOPIC_TYPE_AUDIO) {
                    Intent intent = new Intent(mContext, AudioSeriesDetailActivity.class);
                    intent.putExtra("from_home_page", "audio_from_home_page");
                    intent.putExtra("send_topic_data", topicId);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("roomType", "1");
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }else if(topicType == TOPIC_TYPE_VIDEO){
                    Intent intent = new Intent(mContext, VideoSeriesDetailActivity.class);
                    intent.putExtra("from_home_page", "video_from_home_page");
                    intent.putExtra("send_topic_data", topicId);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("roomType", "1");
                    intent.putExtra("audio_video","audio");
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            }
        });
    }
}
