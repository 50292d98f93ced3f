/*
 * Backs a list of more home-page series goods, each row showing an image, a type icon, a title and
 * a price, and opens the audio or video series detail screen on tap. One adapter-wide topicType,
 * set through setTopicType and 1 by default, decides both the icon and which detail activity every
 * row opens, whatever the entries hold. getView reuses a MineHolder cached in the view tag, stores
 * the row position in it and refills it from mResultDatas. The click listener is attached once per
 * holder and reads the entry at that position when tapped.
 */
package com.hr.sxzx.homepage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.HomepageGoodsBean;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.view.PricesView;

import java.util.List;

public class GoodsMoreAdapter extends BaseAdapter {

    private BaseActivity baseActivity;
    private LayoutInflater mInflater = null; // 使用Inflater将传递进来的XML解析、添加到视图中
    /**
     * Applies to every row at once; it has to match the loaded data so that icons and tap targets
     * agree.
     */
    private int topicType = 1; // topicType 为2，视图显示为视频 1：视为音频课程
    private List<HomepageGoodsBean.DataBean> mResultDatas = null;
    public GoodsMoreAdapter(BaseActivity context) {
        this.baseActivity = context;
        mInflater = LayoutInflater.from(baseActivity);
    }

    /**
     * Null or empty lists are ignored; neither this nor setTopicType refreshes rows already on
     * screen.
     */
    public void setDatas(List<HomepageGoodsBean.DataBean> datas) {
        if (datas != null && datas.size() > 0) {
            this.mResultDatas = datas;
        }
    }

    public void setTopicType(int type ){
        this.topicType = type;
    }

    @Override
    public int getCount() {
        // Zero while no list has been set.
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if(mResultDatas.get(position) != null){
            mResultDatas.get(position);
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
        if (convertView == null) {
            // Only new rows are inflated, with no parent; reused rows get their holder back from
            // the tag.
            convertView = mInflater.inflate(R.layout.homepage_hotrank_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    class MineHolder {
            RelativeLayout rl_item;
            SimpleDraweeView sdv_image;
            ImageView iv_type;
            TextView tv_type;
            TextView tv_title;
            TextView tv_master;
            PricesView prices_display;
            TextView tv_peoples;
            /**
             * Overwritten on every getView so that setData and the click listener use the row the
             * view now shows.
             */
            int curPosition;

        public MineHolder(View convertView) {
            rl_item = convertView.findViewById(R.id.rl_item);
            sdv_image = convertView.findViewById(R.id.sdv_image);
            iv_type = convertView.findViewById(R.id.iv_type);
            tv_type = convertView.findViewById(R.id.tv_type);
            tv_title = convertView.findViewById(R.id.tv_title);
            tv_master = convertView.findViewById(R.id.tv_master);
            prices_display = convertView.findViewById(R.id.prices_display);
            tv_peoples = convertView.findViewById(R.id.tv_peoples);
            setListener();
        }

        void setCurPosition(int curPosition) {
            this.curPosition = curPosition;
        }

        void setListener(){
            rl_item.setOnClickListener(new JudgeLoginClickListener() {
                @Override
                public void hasLogin() {
                    HomepageGoodsBean.DataBean bean = mResultDatas.get(curPosition);
                    final int topicId = bean.getTopicId();
                    final int roomId = bean.getRoomId();
                    LogUtils.d("topic id = "+topicId+",roomId = "+roomId);
                    // Reads the adapter field at tap time, so changing topicType later also
                    // changes where rows already shown lead.
                    if (topicType == 1) {
                        //音频
                        Intent intent = new Intent(baseActivity, AudioSeriesDetailActivity.class);
                        intent.putExtra("send_topic_data", topicId);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("roomType", "1");
                        baseActivity.startActivity(intent);
                        baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    } else if (topicType == 2) {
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
            HomepageGoodsBean.DataBean bean = mResultDatas.get(curPosition);
            sdv_image.setImageURI(bean.getTopicImg());
            if (topicType == 1) {
                iv_type.setImageResource(R.drawable.voice);
            } else if (topicType == 2) {
                iv_type.setImageResource(R.drawable.sp_video_icon);
            }
            // Type label, master name and viewer count are hidden in this list; the viewer text is
            // still filled in.
            tv_type.setVisibility(View.GONE);
            tv_title.setText(bean.getTopicTitle());
            tv_master.setVisibility(View.GONE);
            // Only a price of exactly zero shows the free style; any other value, negative
            // included, goes to setPrices.
            if (bean.getSeriesPrice() == 0) {
                prices_display.setFree();
            } else {
                prices_display.setPrices(bean.getSeriesPrice());
            }
            tv_peoples.setVisibility(View.GONE);
            // e.g. a count of 35 gives 35人已看.
            tv_peoples.setText(bean.getCountNumber()+"人已看");
        }

    }


}
