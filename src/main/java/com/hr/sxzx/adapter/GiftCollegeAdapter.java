/*
 * Lists gift-college lessons in a ListView, where each row shows a cover, a title, the speaker and
 * a state button. setDatas supplies the lessons, and setClickStatus decides whether lessons not
 * yet taken can be accepted. setOnCourseAcceptListener receives the LSN_ID when the user taps 收下.
 * getView recycles rows through a MineHolder stored in the view tag. On every bind it sets the
 * button's text, colour, background and listener again from HAVE and clickStatus, so a reused row
 * does not keep the look of a previous lesson.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.courselib.m.LessonIndexModel;

import java.util.List;

/**
 * 态度计划    礼物学院
 */
public class GiftCollegeAdapter extends BaseAdapter
{

    private Context mContext = null;

    private LayoutInflater mInflater = null;

    private List<LessonIndexModel.ObjBean.LessonListBean> mResultDatas = null;

    private GiftCollegeAdapter.OnCourseAcceptListener mListener = null;

    /**
     * Starts as true and is read only inside getView, so a change shows only when rows are bound
     * again.
     */
    private boolean clickStatus = true;

    private GiftCollegeAdapter.MineHolder holder = null;

    public GiftCollegeAdapter(Context context)
    {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list is ignored, and the previous lessons stay in place.
     */
    public void setDatas(List<LessonIndexModel.ObjBean.LessonListBean> data)
    {
        if (data == null || data.size() <= 0)
        {
            return;
        }
        mResultDatas = data;
    }

    /**
     * The new value takes effect only when rows are redrawn, for example after the caller calls
     * notifyDataSetChanged.
     */
    public void setClickStatus(boolean flag){
        clickStatus = flag;
    }

    @Override
    public int getCount()
    {
        // Returns 0 until a list is set, so getView never reads a null list.
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        if (null != mResultDatas.get(position))
        {
            mResultDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is simply its position in the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // On first use the row layout is inflated and its view lookups are cached in the tag.
        // Recycled rows reuse that holder and skip findViewById.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.gift_college_item,null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (MineHolder)convertView.getTag();
        }

        final LessonIndexModel.ObjBean.LessonListBean bean = mResultDatas.get(position);
        holder.sdv_image.setImageURI(bean.getIMG());
        holder.tv_title.setText(bean.getTITLE());
        holder.tv_master.setText("主讲人："+bean.getMEMBER_NAME());
        LogUtils.d("GiftCollege + have: "+bean.getHAVE()+" clickStatus: "+clickStatus + " LSN_ID: "+bean.getLSN_ID());
        // HAVE 0 draws the 收下 (accept) button and 1 draws 已收 (accepted). For example, HAVE 0 with
        // clickStatus false gives a grey 收下 with no listener.
        if (0 == bean.getHAVE()) {
            //未收
            if (clickStatus){
                //可以点击
                holder.tv_state.setText("收下");
                holder.tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                holder.tv_state.setBackgroundResource(R.drawable.course_accept);
                holder.tv_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // The lesson id is reported instead of the row position, so the caller does
                    // not need the list to know which lesson was accepted.
                    mListener.getLsnId(bean.getLSN_ID());
                    }
                });
            }else {
                //不可以点击
                holder.tv_state.setText("收下");
                holder.tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_d7d7d7));
                holder.tv_state.setBackgroundResource(R.drawable.course_not_accept);
                // The listener must be cleared because a recycled row may still carry the
                // clickable listener of an earlier lesson.
                holder.tv_state.setOnClickListener(null);
            }
        } else if (1 == bean.getHAVE()) {
            //已收
            holder.tv_state.setText("已收");
            holder.tv_state.setTextColor(Color.WHITE);
            holder.tv_state.setBackgroundResource(R.drawable.course_already);
            holder.tv_state.setOnClickListener(null);
        }
        return convertView;
    }

    public void setOnCourseAcceptListener(GiftCollegeAdapter.OnCourseAcceptListener listener){
        mListener = listener;
    }
    public interface OnCourseAcceptListener{
        void getLsnId(int LSN_ID);
    }

    /**
     * Caches the row's child views once for each inflated layout.
     */
    class MineHolder{

        SimpleDraweeView sdv_image;
        TextView tv_title;
        TextView tv_master;
        TextView tv_price;
        TextView tv_state;

        public MineHolder(View view){
            sdv_image = (SimpleDraweeView)view.findViewById(R.id.sdv_image);
            tv_title = (TextView)view.findViewById(R.id.tv_title);
            tv_master = (TextView)view.findViewById(R.id.tv_master);
            tv_price = (TextView)view.findViewById(R.id.tv_price);
            tv_state = (TextView)view.findViewById(R.id.tv_state);
        }
    }
}
