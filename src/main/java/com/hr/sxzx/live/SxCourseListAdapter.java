/*
 * Renders course rows for one of three kinds fixed at construction: 3 is a single lesson, 1 an
 * audio topic and 2 a video topic. getView uses that kind to decide which bean fields feed the
 * cover, time, title, price and media icon. The item's status (0, 1 or 2) picks the status label,
 * its colour and, for single lessons, which price applies. The price badge is further gated by the
 * room type that SaveLiveData returns. When the cover URL is empty, a placeholder is chosen from a
 * preference read once in the constructor. A row tap opens a detail activity chosen by the course
 * kind and, for single lessons, the lesson type, passing the lesson or topic id as an extra.
 */
package com.hr.sxzx.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;
import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.CourseListBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.v.AudioDanPinDetailActivity;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.VideoDanPinDetailActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.view.PricesView;

import java.util.List;

/**
 * @ClassName: SxCourseListAdapter
 * @Description: 课程列表的适配器
 */
public class SxCourseListAdapter extends BaseAdapter {

    Context context;//上下文

    LayoutInflater inflater;//加载View的布局器

    /**
     * Rows are drawn from this list; it may be null, in which case getCount returns 0 and addList
     * does nothing.
     */
    List<CourseListBean.ObjBean> resultListBeen;//详情对象

    //课程类型,1->话题音频;2->话题视频;3->单频直播或点播
    private int mCourseType = 0;

    /**
     * The "in_class_from_where" preference value, which decides the cover placeholder.
     */
    private String mType;

    /**
     * 构造函数
     *
     * @param courseType
     * @param listBeen
     * @param context
     */
    public SxCourseListAdapter(int courseType,List<CourseListBean.ObjBean> listBeen, Context context) {
        this.mCourseType = courseType;
        this.resultListBeen = listBeen;
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Read once here with a default of "0", so a later change to the preference does not reach
        // an adapter that already exists.
        mType = SharedPreferencesUtil.get("sxzx_config_info", "in_class_from_where", "0",String.class);


    }

    /**
     * Appends and refreshes only when the batch is non-empty and the current list exists;
     * otherwise it only logs.
     */
    public void addList(List<CourseListBean.ObjBean> listBeen) {
        LogUtils.d("addList");
        if (listBeen != null && listBeen.size() > 0 && resultListBeen != null) {
            resultListBeen.addAll(listBeen);
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }

    /**
     * A null or empty list is ignored. The old list is cleared in place before being replaced, so
     * any other holder of it sees it emptied.
     */
    public void setList(List<CourseListBean.ObjBean> listBeen) {
        LogUtils.d("setList");
        if (listBeen != null && listBeen.size() > 0) {
            LogUtils.d("data size = " + listBeen.size());
            cleanList();
            this.resultListBeen = listBeen;
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }


    /**
     * Empties the current list in place without calling notifyDataSetChanged.
     */
    public void cleanList() {
        if (resultListBeen != null) {
            resultListBeen.clear();
        }
    }


    @Override
    public int getCount() {
        return resultListBeen != null && resultListBeen.size() > 0 ? resultListBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check: position must be below getCount.
        return resultListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates a new row only when there is no recycled view; otherwise the holder is taken
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.live_course_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Refreshed on every bind because the holder's click listener reads curPosition when a tap
        // happens.
        viewHolder.setCurPosition(position);

        CourseListBean.ObjBean valueBean =  resultListBeen.get(position);
        // For a course kind other than 1, 2 or 3, imgUrl stays null and the empty-cover branch
        // runs.
        String imgUrl = null;
        //是单频的
        if(mCourseType == 3){
            imgUrl = valueBean.getIMG();
        }else if(mCourseType == 1 || mCourseType == 2){
            imgUrl = valueBean.getTOPIC_IMG();
        }

        if(TextUtils.isEmpty(imgUrl)){

            // Course and classroom sources get one placeholder and the enterprise college source
            // gets another; for any other value, such as the default "0", neither branch sets an
            // image.
            if ("class_course".equals(mType) || "class_room".equals(mType)) {
                //来自于云课堂课程
                viewHolder.sdv_conver.setImageResource(R.drawable.no_class_show);
            } else if ("biz_college".equals(mType)) {
                //来自于企业云学院课程
                viewHolder.sdv_conver.setImageResource(R.drawable.default_back);
            }

        }else{
            // A non-empty URL is handed to the Fresco view, which loads it.
            viewHolder.sdv_conver.setImageURI(imgUrl);
        }

        String titleStr = null;
        // Single lessons show their begin date and TITLE; topics show their creation time and
        // TOPIC_TITLE.
        if(mCourseType == 3){
            viewHolder.tv_what_clock.setText(valueBean.getBEGIN_DATE());
            titleStr = valueBean.getTITLE();
        }else if(mCourseType == 1 || mCourseType == 2){
            viewHolder.tv_what_clock.setText(valueBean.getCREATE_TIME());
            titleStr = valueBean.getTOPIC_TITLE();
        }

        // An empty or null title leaves the description text unchanged.
        if(!TextUtils.isEmpty(titleStr)){
            viewHolder.tv_desc.setText(titleStr);
        }

        //      0 预告、1 直播、2 回放
        double prices = 0;
        // Status 0 is preview (green), 1 is live (red) and 2 is replay (orange). Single lessons
        // charge LIVE_PRICE for preview and live and BACK_PRICE for replay; topics use
        // SERIES_PRICE in all three. For example, a kind-3 row with status 2 and BACK_PRICE 9.9
        // gets the replay label, an orange background and a badge of 9.9 if the room type is "1".
        // Any other status leaves the label untouched and the price at 0, so no badge shows.
        int curStatus = valueBean.getCURSTATUS();
        LogUtils.d("status = " + curStatus);
        if(curStatus == 0){
            viewHolder.tv_live.setText("预告");
            viewHolder.tv_live.setBackgroundResource(R.drawable.shape_green);
            if(mCourseType == 3){
                prices = valueBean.getLIVE_PRICE();
            }else if(mCourseType == 1 || mCourseType == 2){
                prices = valueBean.getSERIES_PRICE();
            }
        }else if(curStatus == 1){
            viewHolder.tv_live.setText("直播");
            viewHolder.tv_live.setBackgroundResource(R.drawable.shape_red);
            if(mCourseType == 3){
                prices = valueBean.getLIVE_PRICE();
            }else if(mCourseType == 1 || mCourseType == 2){
                prices = valueBean.getSERIES_PRICE();
            }
        }else if(curStatus == 2){
            viewHolder.tv_live.setText("回放");
            viewHolder.tv_live.setBackgroundResource(R.drawable.shape_orange);
            if(mCourseType == 3){
                prices = valueBean.getBACK_PRICE();
            }else if(mCourseType == 1 || mCourseType == 2){
                prices = valueBean.getSERIES_PRICE();
            }
        }

        // The status label is shown only for single lessons; topic rows hide it even though its
        // text and colour were set above.
        if(mCourseType == 3){
            viewHolder.tv_live.setVisibility(View.VISIBLE);
        }else if(mCourseType == 1 || mCourseType == 2){
            viewHolder.tv_live.setVisibility(View.GONE);
        }

        //判断要不要显示票价图标
        setPrice(viewHolder,prices);


        // For single lessons the icon follows LSN_TYPE: 1 gets the audio icon and any other value
        // the video icon. Topics use their kind: 1 is audio and 2 is video.
        if(mCourseType == 3) {
            if (valueBean.getLSN_TYPE() == 1) {
                //音频
                viewHolder.iv_voice.setImageResource(R.drawable.voice);
            } else {
                //视频
                viewHolder.iv_voice.setImageResource(R.drawable.sp_video_icon);
            }
        }else if(mCourseType == 1){
            //音频话题
            viewHolder.iv_voice.setImageResource(R.drawable.voice);
        }else if(mCourseType == 2) {
            //视频话题
            viewHolder.iv_voice.setImageResource(R.drawable.sp_video_icon);
        }

        //设置默认颜色
        viewHolder.tv_desc.setTextColor(ContextCompat.getColor(context, R.color.main_text_color));
        // Both text colours are set back to the main text colour on every bind.
        viewHolder.tv_what_clock.setTextColor(ContextCompat.getColor(context, R.color.main_text_color));

        return convertView;
    }

    /**
     * 设置票价的显示
     * @param viewHolder
     * @param prices
     */
    private void setPrice(ViewHolder viewHolder, double prices) {
        // A new SaveLiveData is made on each call and the room type is read each time. The badge
        // shows only when the price is above 0 and the room type is exactly "1"; otherwise it is
        // hidden.
        SaveLiveData saveLiveData = new SaveLiveData();
        String roomtype = saveLiveData.getRoomType();
        if(prices > 0 && "1".equals(roomtype)){
            viewHolder.prices_display.setVisibility(View.VISIBLE);
            viewHolder.prices_display.setPrices(prices);
        }else{
            viewHolder.prices_display.setVisibility(View.GONE);
        }
    }

    /**
     * One holder per inflated row; it caches the row's views and the position last bound to it.
     */
    class ViewHolder {

        int curPosition;

        PricesView prices_display;//票价图标

        RelativeLayout rlItem;//item布局

        SimpleDraweeView sdv_conver;//图片

        ImageView iv_voice;

        TextView tv_desc;//描述

        TextView tv_what_clock;//时间点

        TextView tv_live;//状态

        /**
         * 初始化
         */
        public ViewHolder(View itemView) {
            this.sdv_conver = (SimpleDraweeView) itemView.findViewById(R.id.sdv_conver);
            this.tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            this.tv_what_clock = (TextView) itemView.findViewById(R.id.tv_what_clock);
            this.tv_live = (TextView) itemView.findViewById(R.id.tv_live);
            this.iv_voice = (ImageView) itemView.findViewById(R.id.iv_voice);
            this.prices_display = (PricesView) itemView.findViewById(R.id.prices_display);
            this.rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            // The click listener is attached once per view and relies on setCurPosition being
            // called on each bind.
            setListener();
        }

        /**
         * 返回当前的position
         * @return
         */
        public int getCurPosition() {
            return curPosition;
        }

        /**
         * 设置当前的position
         *
         * @param position
         */
        public void setCurPosition(int position) {
            curPosition = position;
        }

        /**
         * item点击事件
         */
        void setListener() {
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d("点击了curPosition = " + curPosition + ",mCourseType = " + mCourseType);
                    // The bean is looked up when the tap happens, using the position stored by the
                    // latest bind.
                    CourseListBean.ObjBean valueBean = resultListBeen.get(curPosition);
                    Intent intent = null;
                    if (3 == mCourseType) {
                        int lsnType = valueBean.getLSN_TYPE();
                        LogUtils.d("lsnTyype = " + lsnType);
                        // For single lessons the lesson id is saved through SaveLiveData before
                        // the lesson type is checked. It is saved even when LSN_TYPE is neither 1
                        // nor 2, in which case no intent is built.
                        SaveLiveData saveLiveData = new SaveLiveData();
                        int lenId = 0;
                        lenId= valueBean.getLSN_ID();
                        //进详情页 保存数据
                        saveLiveData.saveLenId(lenId);
                        if (lsnType == 1) {
                            //音频
                            intent = new Intent(context, AudioDanPinDetailActivity.class);
                            // Single lessons pass LSN_ID under "send_lenid_data"; topic rows below
                            // pass TOPIC_ID under "send_topic_data".
                            intent.putExtra("send_lenid_data",lenId);
                            Log.e("dbg","woo===="+lenId);
                        } else if (lsnType == 2) {
                            //视频
                            intent = new Intent(context, VideoDanPinDetailActivity.class);
                            intent.putExtra("send_lenid_data",lenId);
                        }
                        LogUtils.d("lsn id = " + lenId);
                    } else if (1 == mCourseType) {
                        //音频话题
                        intent = new Intent(context, AudioSeriesDetailActivity.class);
                        LogUtils.d("topic id = " + valueBean.getTOPIC_ID());
                        intent.putExtra("send_topic_data", valueBean.getTOPIC_ID());
                    } else if(2 == mCourseType){
                        ///视频话题
                        LogUtils.d("topic id = " + valueBean.getTOPIC_ID());
                        intent = new Intent(context, VideoSeriesDetailActivity.class);
                        intent.putExtra("send_topic_data", valueBean.getTOPIC_ID());
                    }
                    // The intent is null when the course kind or lesson type matches no branch,
                    // and then nothing opens. The transition call casts context, so the adapter
                    // must be built with an Activity.
                    if(intent !=null){
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        LogUtils.d("启动详情页");
                    }

                }
            });
        }
    }

}
