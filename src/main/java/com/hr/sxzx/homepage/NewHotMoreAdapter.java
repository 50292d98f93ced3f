/*
 * Binds NewHotMoreBean.DataBean topics into newhot_more_item rows with image, title, time, watch
 * count, price and a type icon, and opens the matching series detail screen on tap. The topic type
 * drives both the icon and the target: 1 leads to the audio series screen, 2 to the video series
 * screen, and other types get neither. The navigation runs inside hasLogin of a
 * JudgeLoginClickListener.
 */
package com.hr.sxzx.homepage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.NewHotMoreBean;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.utils.StringUtils;

import java.util.List;

public class NewHotMoreAdapter extends BaseRecyclerViewAdapter<NewHotMoreBean.DataBean> {

    public NewHotMoreAdapter(RecyclerView recyclerView, List<NewHotMoreBean.DataBean> data) {

        super(recyclerView, R.layout.newhot_more_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewHotMoreBean.DataBean item) {

        helper.addOnClickListener(R.id.item_root_layout);

        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoadUtils.loadImage(mContext, item.getImageUri(), imageView);

        helper.setText(R.id.tv_title, item.getTopicTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // The watch count is shown as the number followed by the "次观看" suffix.
        helper.setText(R.id.tv_watch_sum, item.getNum() + "次观看");
        View rmbView=helper.getView(R.id.rmbView);
        if(item.getSeriesPrice() == 0){

        }
        rmbView.setVisibility(View.GONE);
        // A price of exactly 0 shows "免费"; any other value shows "￥" plus the result of
        // StringUtils.doubleKeep2d.
        helper.setText(R.id.tv_prices, (item.getSeriesPrice() == 0) ? "免费" : "￥"+StringUtils.doubleKeep2d(item.getSeriesPrice()));

        // Types other than 1 and 2 do not set the type icon.
        switch (item.getTopicType()) {
            //（1，音频，2，视频）
            case 1:
                helper.setImageResource(R.id.iv_type, R.drawable.voice);
                break;
            case 2:
                helper.setImageResource(R.id.iv_type, R.drawable.sp_video_icon);
                break;
            default:
                break;
        }

        LinearLayout layout = helper.getView(R.id.item_root_layout);
        // A new listener is attached on every bind and captures this row's item, so a tap opens
        // the topic bound most recently to the view, not one from an earlier use of the recycled
        // row.
        layout.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {

                switch (item.getTopicType()) {
                    case 1:
                        // Both branches pass the topic id, the room id and room type "1"; only the
                        // target class and the from_home_page value differ.
                        Intent audioIntent = new Intent(mContext, AudioSeriesDetailActivity.class);
                        audioIntent.putExtra("from_home_page", "audio_from_home_page");
                        audioIntent.putExtra("send_topic_data", item.getTopicId());
                        audioIntent.putExtra("roomId", item.getRoomId());
                        audioIntent.putExtra("roomType", "1");
                        // The cast that follows requires mContext to be an Activity; it plays the
                        // left-in, right-out transition.
                        mContext.startActivity(audioIntent);
                        ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        break;
                    case 2:
                        Intent videoIntent = new Intent(mContext, VideoSeriesDetailActivity.class);
                        videoIntent.putExtra("from_home_page", "video_from_home_page");
                        videoIntent.putExtra("send_topic_data", item.getTopicId());
                        videoIntent.putExtra("roomId", item.getRoomId());
                        videoIntent.putExtra("roomType", "1");
                        mContext.startActivity(videoIntent);
                        ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        break;
                    default:
                        break;
                }

            }
        });
    }
}
