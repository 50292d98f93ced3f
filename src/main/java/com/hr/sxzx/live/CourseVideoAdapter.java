/*
 * Shows course topics in a RecyclerView, one card per CourseListBean.ObjBean, and opens
 * VideoSeriesDetailActivity for a tapped topic from JudgeLoginClickListener's hasLogin callback.
 * setResultDatas replaces the list and addResultDatas appends to it, and getItemCount caps the
 * rows at two when the display type is 2. Each bind fills the card from its bean and sets three
 * click listeners. The listeners look the bean up again by the holder's adapter position at click
 * time. The audio button passes the audio flag, while the cover image and the video button pass
 * the video flag.
 */
package com.hr.sxzx.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.live.m.CourseListBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.utils.StringUtils;

import java.util.List;

public class CourseVideoAdapter extends RecyclerView.Adapter<CourseVideoAdapter.MineHolder> {

    /**
     * Intent extra key; each click listener below puts VALUE_AUDIO or VALUE_VIDEO under it.
     */
    public static final String KEY_AUDIO_VIDEO = "audio_video";
    public static final String VALUE_AUDIO = "audio";
    public static final String VALUE_VIDEO = "video";
    /**
     * Stays null until setResultDatas gets a non-empty list; while null, getItemCount returns 0
     * and addResultDatas only logs.
     */
    List<CourseListBean.ObjBean> mResultDatas = null;
    /**
     * Supplies the owner name; every bind reads getRoomInfoBean("1"), so all rows show the same
     * name.
     */
    SaveLiveData mSaveLiveData = new SaveLiveData();
    private LayoutInflater mInflater = null;
    /**
     * 1 by default; the value 2 limits the list to its first two rows in getItemCount.
     */
    private int mDisplayType = 1;

    private BaseActivity baseActivity;

    public CourseVideoAdapter(BaseActivity context, int displayType) {
        baseActivity = context;
        mInflater = LayoutInflater.from(context);
        mDisplayType = displayType;
    }

    /**
     * Keeps the caller's list by reference. A null or empty argument is ignored and the old list
     * stays. Nothing is notified here, so the caller refreshes the adapter.
     */
    public void setResultDatas(List<CourseListBean.ObjBean> list) {
        if (list != null && list.size() > 0) {
            mResultDatas = list;
        }
    }

    /**
     * Appends into the list given to setResultDatas, so the caller's list grows as well. Without
     * an earlier non-empty setResultDatas the data is dropped with a log line. Example: 10 items
     * set, then 5 added, gives 15 rows.
     */
    public void addResultDatas(List<CourseListBean.ObjBean> data) {
        if (data != null && data.size() > 0 && mResultDatas != null) {
            mResultDatas.addAll(data);
        } else {
            LogUtils.d("data is illegal");
        }
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineHolder holder = new MineHolder(mInflater.inflate(R.layout.homepage_hot_item_new, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MineHolder holder, int position) {
        CourseListBean.ObjBean bean = mResultDatas.get(position);
        ImageLoadUtils.loadImage(holder.sdv_image.getContext(), bean.getTOPIC_IMG(), holder.sdv_image);
        holder.tv_brand_marketing.setText(StringUtils.checkStringObject(bean.getLabel_name()));
        holder.tv_time.setText(bean.getCREATE_TIME());
        holder.tv_brief_introduction.setText(bean.getTOPIC_TITLE());
        // The same room info is read for every row, not taken from the bean.
        holder.tv_owner_name.setText(mSaveLiveData.getRoomInfoBean("1").getMemberName());


        // Any price above 0 shows the paid label; 0 or less shows the free label.
        if (bean.getSERIES_PRICE() > 0) {
            holder.tv_charges_info.setText("付费观看");
        } else {
            holder.tv_charges_info.setText("免费观看");
        }

        holder.listen_to_audio.setOnClickListener(new JudgeLoginClickListener() {

            @Override
            public void hasLogin() {
                // Position is read when the tap happens, so rows moved since the bind still open
                // their current bean.
                int clickPosition = holder.getAdapterPosition();
                CourseListBean.ObjBean bean = mResultDatas.get(clickPosition);
                Intent intent = new Intent(baseActivity, VideoSeriesDetailActivity.class);
                intent.putExtra("send_topic_data", bean.getTOPIC_ID());
                intent.putExtra(KEY_AUDIO_VIDEO, VALUE_AUDIO);
                baseActivity.startActivity(intent);
                baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);

            }
        });


        // Tapping the cover opens the same screen as the video button, with the video flag.
        holder.sdv_image.setOnClickListener(new JudgeLoginClickListener() {

            @Override
            public void hasLogin() {

                int clickPosition = holder.getAdapterPosition();
                CourseListBean.ObjBean bean = mResultDatas.get(clickPosition);

                Intent intent = new Intent(baseActivity, VideoSeriesDetailActivity.class);
                intent.putExtra("send_topic_data", bean.getTOPIC_ID());
                intent.putExtra(KEY_AUDIO_VIDEO, VALUE_VIDEO);
                baseActivity.startActivity(intent);
                baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);

            }
        });
        holder.watch_the_video.setOnClickListener(new JudgeLoginClickListener() {

            @Override
            public void hasLogin() {

                int clickPosition = holder.getAdapterPosition();
                CourseListBean.ObjBean bean = mResultDatas.get(clickPosition);

                Intent intent = new Intent(baseActivity, VideoSeriesDetailActivity.class);
                intent.putExtra("send_topic_data", bean.getTOPIC_ID());
                intent.putExtra(KEY_AUDIO_VIDEO, VALUE_VIDEO);
                baseActivity.startActivity(intent);
                baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Example: display type 2 with 5 items gives 2, with 1 item gives 1; any other type gives
        // the full size.
        int size = 0;
        if (mResultDatas != null) {
            if (mDisplayType == 2 && mResultDatas.size() > 2) {
                size = 2;
            } else {
                size = mResultDatas.size();
            }
        }
        return size;
    }

    /**
     * Finds the card's views once per holder so each bind can set them directly.
     */
    static class MineHolder extends RecyclerView.ViewHolder {
        ImageView sdv_image;
        TextView tv_brand_marketing;
        TextView tv_time;
        TextView tv_owner_name;
        TextView tv_brief_introduction;
        TextView tv_charges_info;
        LinearLayout listen_to_audio;
        LinearLayout watch_the_video;

        public MineHolder(View itemView) {
            super(itemView);
            sdv_image = (ImageView) itemView.findViewById(R.id.sdv_image);
            tv_brand_marketing = (TextView) itemView.findViewById(R.id.tv_brand_marketing);
            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
            tv_owner_name = (TextView) itemView.findViewById(R.id.tv_owner_name);
            tv_brief_introduction = (TextView) itemView.findViewById(R.id.tv_brief_introduction);
            tv_charges_info = (TextView) itemView.findViewById(R.id.tv_charges_info);
            listen_to_audio = (LinearLayout) itemView.findViewById(R.id.listen_to_audio);
            watch_the_video = (LinearLayout) itemView.findViewById(R.id.watch_the_video);

        }
    }

}
