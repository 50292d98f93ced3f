/*
 * Feeds a BaseAdapter list with the home page's curated series entries, each row showing an image,
 * a title and a lesson count, and opens the audio or video series detail screen on tap. getView
 * inflates series_lesson_item only for new rows and caches a MineHolder in the view tag. On each
 * call it stores the row position in the holder and refills the holder from mResultData. The click
 * listener is attached once per holder and reads the entry at the holder's current position when
 * tapped, so it follows recycled rows without being reattached.
 */
package com.hr.sxzx.homepage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.HomepageBean;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;

import java.util.List;

public class GoodsAdapter extends BaseAdapter {

    private BaseActivity baseActivity;
    private LayoutInflater mInflater = null; // 使用Inflater将传递进来的XML解析、添加到视图中
    private List<HomepageBean.DataBean.HomePageDelicateVosBean> mResultData = null;
    public GoodsAdapter(BaseActivity context) {
        this.baseActivity = context;
        mInflater = LayoutInflater.from(baseActivity);
    }

    /**
     * Null or empty input is ignored, so this method cannot clear the list; it calls no
     * notifyDataSetChanged, so the caller has to refresh the view.
     */
    public void setDatas(List<HomepageBean.DataBean.HomePageDelicateVosBean> datas) {
        if (datas != null && datas.size() > 0) {
            this.mResultData = datas;
        }
    }

    @Override
    public int getCount() {
        // Zero while no list has been set.
        return mResultData != null && mResultData.size() > 0 ? mResultData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if(mResultData != null){
            mResultData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder = null;
        // A new row inflates the layout with no parent and keeps its holder in the tag; a reused
        // row gets its holder back from that tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.series_lesson_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }
        // The position must be set before setData, since setData and the click listener both read
        // mResultData at curPosition.
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    class MineHolder {
            RelativeLayout rl_item;
            SimpleDraweeView sdv_image;
            TextView tv_title;
            TextView tv_num;
        /**
         * Overwritten on every getView, so one holder follows whichever row its view currently
         * shows.
         */
        private int curPosition;

        public MineHolder(View view) {
            rl_item = view.findViewById(R.id.rl_item);
            sdv_image = view.findViewById(R.id.sdv_image);
            tv_title = view.findViewById(R.id.tv_title);
            tv_num = view.findViewById(R.id.tv_num);
            initListener();
        }

        void setCurPosition(int position) {
            this.curPosition = position;
        }

        void initListener(){
                   // Attached once when the holder is built; the entry is looked up from
                   // curPosition when the tap fires, not when the listener is created.
                   rl_item.setOnClickListener(new JudgeLoginClickListener() {
                       @Override
                       public void hasLogin() {
                           HomepageBean.DataBean.HomePageDelicateVosBean bean = mResultData.get(curPosition);
                           final int topicId = bean.getTopicId();
                           final int roomId = bean.getRoomId();
                           LogUtils.d("topic id = "+topicId+",roomId = "+roomId);
                           int topicType = bean.getTopicType();
                           // Only types 1 and 2 navigate; any other topicType makes the tap do
                           // nothing.
                           if(topicType ==1){
                               //音频
                               Intent intent = new Intent(baseActivity, AudioSeriesDetailActivity.class);
                               intent.putExtra("send_topic_data", topicId);
                               intent.putExtra("roomId", roomId);
                               intent.putExtra("roomType", "1");
                               baseActivity.startActivity(intent);
                               baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                           }else if(topicType == 2){
                               //视频
                               Intent intent = new Intent(baseActivity, VideoSeriesDetailActivity.class);
                               intent.putExtra("send_topic_data", topicId);
                               intent.putExtra("roomId", roomId);
                               intent.putExtra("roomType", "1");
                               baseActivity.startActivity(intent);
                               baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                           }
                       }
                   });
        }

        void setData() {
            HomepageBean.DataBean.HomePageDelicateVosBean bean = mResultData.get(curPosition);
            sdv_image.setImageURI(bean.getImg());
            tv_title.setText(bean.getTopicTitle());
            // Lesson count text, e.g. a getLsnCount of 12 gives 共12节.
            tv_num.setText("共"+bean.getLsnCount()+"节");
        }

    }


}
