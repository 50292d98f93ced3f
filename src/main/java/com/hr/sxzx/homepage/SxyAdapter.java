/*
 * ListView adapter for college results (SXYListBean.DataBean) that fills room_sxy_item rows and
 * can highlight a search term in the name, description and address. Data comes in through the
 * constructor, is replaced with setList or extended with addList, and both of those notify.
 * getView recycles rows through a ViewHolder tag, sets the holder's position and then binds. The
 * click listener, made once per holder, reads that same position at tap time to open
 * SxyDetailActivity with the room id.
 */
package com.hr.sxzx.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.SXYListBean;
import com.hr.sxzx.homepage.v.SxyDetailActivity;
import com.hr.sxzx.utils.StringUtils;

import java.util.List;

public class SxyAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater inflater;
    private List<SXYListBean.DataBean> dataBeens;
    /**
     * An empty string means no highlighting. setSearchContent only stores the term, so rows change
     * on their next getView.
     */
    private String searchContent = "";

    public SxyAdapter(Context context,List<SXYListBean.DataBean> dataBeens){

        this.mContext = context;
        this.dataBeens = dataBeens;
        this.inflater = LayoutInflater.from(mContext);

    }

    public void setSearchContent(String str){
        this.searchContent = str;
    }

    //加载更多，添加数据
    public void addList(List<SXYListBean.DataBean> data){

        LogUtils.d("addList");
        // Appends only when the new page is non-empty and a list already exists; otherwise it only
        // logs.
        if(null != data && data.size() > 0 && null != dataBeens){
            dataBeens.addAll(data);
            notifyDataSetChanged();
        }else{
            LogUtils.d("data is illegal");
        }

    }

    //刷新数据
    public void setList(List<SXYListBean.DataBean> data){

        LogUtils.d("setList");
        // A null or empty result leaves the current list shown unchanged.
        if(null != data && data.size() > 0){
            LogUtils.d("data size = " + data.size());
            // The old list object is cleared in place before the field points at the new list.
            cleanList();
            dataBeens = data;
            notifyDataSetChanged();
        }else{
            LogUtils.d("data is illegal");
        }
    }

    //清除数据
    public void cleanList(){
        if(null != dataBeens){
            dataBeens.clear();
        }
    }

    @Override
    public int getCount() {

        // A null or empty list gives zero rows.
        return ((null != dataBeens) && dataBeens.size() > 0 ? dataBeens.size() : 0);
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SxyAdapter.ViewHolder holder = null;

        // A null view inflates a new row and stores its holder as the tag; a recycled view reuses
        // the holder taken from its tag.
        if(null == view){
            view = inflater.inflate(R.layout.room_sxy_item,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();

        }

        // The position must be set before setViewData, because binding and the later click both
        // read dataBeens at this index.
        holder.setPosition(i);
        holder.setViewData();

        return view;
    }

    class ViewHolder{

        ImageView img_head;
        TextView tv_sxy_name;
        TextView tv_sxy_address;
        TextView tv_sxy_desc;
        LinearLayout ll_sxy_item;

        /**
         * Updated on every getView, so one listener per holder serves whichever item the row
         * currently shows.
         */
        int position;

        public ViewHolder(View view){
            img_head = view.findViewById(R.id.img_head);
            tv_sxy_name = view.findViewById(R.id.tv_sxy_name);
            tv_sxy_address = view.findViewById(R.id.tv_sxy_address);
            tv_sxy_desc = view.findViewById(R.id.tv_sxy_desc);
            ll_sxy_item = view.findViewById(R.id.ll_sxy_item);

            setListener();
        }

        void setListener(){
            ll_sxy_item.setOnClickListener(new JudgeLoginClickListener() {
                @Override
                public void hasLogin() {

                    // Looks up the item at tap time from the holder's current position.
                    SXYListBean.DataBean clickBean = dataBeens.get(position);
                    if(clickBean!=null){

                        Intent intent=new Intent(mContext, SxyDetailActivity.class);
                        Log.d("lyz"," clickBean.getRoomId()==="+ clickBean.getRoomId());
                        intent.putExtra("roomId", clickBean.getRoomId());
                        mContext.startActivity(intent);

                    }
                }
            });
        }

        public void setPosition(int position){
            this.position = position;
        }

        public void setViewData(){

            SXYListBean.DataBean dataBean = dataBeens.get(position);
            ImageLoadUtils.loadCropCircleImage(mContext, dataBean.getImg(), img_head, 0);
            // With a term set, each text goes through StringUtils.getMatchText with color_e72a3e,
            // and only this branch adds the "群主：" prefix to the address.
            if(!"".equals(searchContent)){
                tv_sxy_name.setText(StringUtils.getMatchText(dataBean.getName(),searchContent, ContextCompat.getColor(mContext, R.color.color_e72a3e)));
                tv_sxy_desc.setText(StringUtils.getMatchText(dataBean.getRoomDesc(),searchContent, ContextCompat.getColor(mContext, R.color.color_e72a3e)));
                tv_sxy_address.setText(StringUtils.getMatchText("群主："+dataBean.getAddress(),searchContent, ContextCompat.getColor(mContext, R.color.color_e72a3e)));

            }else{
                tv_sxy_name.setText(dataBean.getName());
                tv_sxy_desc.setText(dataBean.getRoomDesc());
                tv_sxy_address.setText(dataBean.getAddress());
            }
        }
    }
}
