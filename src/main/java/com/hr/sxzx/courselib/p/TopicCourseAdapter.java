/*
 * Lists purchasable topic courses in a ListView and starts a purchase through WXPayManager when a
 * row's continue view is tapped. setDatas supplies the topic list. getView binds the image, title,
 * price and buyer count into a recycled topic_course_item row. Each row's MineHolder carries the
 * position it currently shows. The click listener is attached once, when the holder is built, and
 * reads that position at click time, so getView must refresh it on every bind for a tap to buy the
 * right topic.
 */
package com.hr.sxzx.courselib.p;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.courselib.m.HasTopicListModel;
import com.hr.sxzx.live.p.WXPayManager;

import java.util.List;

public class TopicCourseAdapter extends BaseAdapter {
    private LayoutInflater mInflater =null;
    private List<HasTopicListModel.ObjBean> mResultDatas =null;
    /**
     * Handed to WXPayManager both when it is built and when a purchase starts.
     */
    private BaseActivity activity;
    public TopicCourseAdapter(BaseActivity context){
        activity = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored and any earlier topic list stays. Otherwise the caller's list
     * is held by reference.
     */
    public void  setDatas( List<HasTopicListModel.ObjBean> datas){
        if(datas!=null&&datas.size()>0){
            mResultDatas = datas;
        }
    }

    @Override
    public int getCount() {
        return mResultDatas!=null&&mResultDatas.size()>0?mResultDatas.size():0;
    }

    @Override
    public Object getItem(int position) {
        HasTopicListModel.ObjBean bean = null;
        if((bean = mResultDatas.get(position))!=null){

        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder =null;
        if(convertView==null){
            convertView = mInflater.inflate(R.layout.topic_course_item,null);
            // The position given here only covers the first bind; each later getView call
            // overwrites it.
            holder = new MineHolder(convertView,position);
            convertView.setTag(holder);
        }else{
            holder = (MineHolder) convertView.getTag();
        }
        // recycled views must point at the row they now show
        holder.position = position;
        HasTopicListModel.ObjBean bean = mResultDatas.get(position);
        holder.sdv_image.setImageURI(bean.getImg());
        holder.tv_title.setText(bean.getTitle());
        // Shows the price with a currency prefix; the same getGradePrice value is passed to the
        // purchase call on tap.
        holder.tv_price.setText("￥:"+bean.getGradePrice());
        holder.tv_peoples.setText(bean.getSum()+"人已购");
        return convertView;
    }

    class MineHolder{
        SimpleDraweeView sdv_image=null;
        TextView tv_title=null;
        TextView tv_master=null;
        TextView tv_price=null;
        TextView tv_peoples=null;
        TextView tv_data=null;
        TextView tv_continue=null;
        RelativeLayout rl_bottom=null;
        /**
         * Row index currently bound to this holder, written by getView and read by the click
         * listener.
         */
        int position;
        public MineHolder(View convertView,int position){
            sdv_image = convertView.findViewById(R.id.sdv_image);
            tv_title = convertView.findViewById(R.id.tv_title);
            tv_master = convertView.findViewById(R.id.tv_master);
            tv_price = convertView.findViewById(R.id.tv_price);
            tv_peoples = convertView.findViewById(R.id.tv_peoples);
            tv_data = convertView.findViewById(R.id.tv_data);
            tv_continue = convertView.findViewById(R.id.tv_continue);
            rl_bottom = convertView.findViewById(R.id.rl_bottom);
            this.position=position;
            setListener();
        }

        public void setListener() {
            tv_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the bean at tap time through the holder's current position, so a
                    // recycled row buys what it shows now rather than what it showed first.
                    HasTopicListModel.ObjBean clickBean = mResultDatas.get(position);
                    WXPayManager wxPayManager = new WXPayManager(activity);
                    // Sets the purchase parameters around the topic id before the purchase call
                    // below, which takes the same bean's price and title.
                    wxPayManager.setNeedParams(0,clickBean.getTopicId(),1);
                    wxPayManager.wxBuySomething(activity,clickBean.getGradePrice(),clickBean.getTitle(),2);
                }
            });
        }
    }
}
