/*
 * Shows a list of room entries, each with a head image, name, address and description, and opens
 * SxCourseListActivity for the tapped room. The list starts as the constructor argument. setList
 * replaces it and addList extends it, and both refresh the view through notifyDataSetChanged. Each
 * row's ViewHolder records the position it is bound to, and both setViewData and the click
 * listener use that position to read from the current list.
 */
package com.hr.sxzx.homepage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.m.MySXYListBean;
import com.hr.sxzx.live.v.SxCourseListActivity;

import java.util.List;

public class MySxyAdapter extends BaseAdapter {
    private Context mContext;
    private List<MySXYListBean.ObjBean> dataBeens;
    private LayoutInflater inflater;
    /**
     * Stores the given list by reference, so later addList and cleanList calls change the caller's
     * list too.
     */
    public MySxyAdapter(Context context, List<MySXYListBean.ObjBean> dataBeens){
        mContext =context;
        this.dataBeens = dataBeens;
        inflater = LayoutInflater.from(context);
    }

    public void addList(List<MySXYListBean.ObjBean> newDataBeens){
        LogUtils.d("addList");
        // Appending needs an existing list. If the constructor got null, addList only logs, and
        // setList is the way to fill the adapter.
        if(newDataBeens!=null&&newDataBeens.size()>0&&dataBeens!=null){
            this.dataBeens.addAll(newDataBeens);
            notifyDataSetChanged();
        }else{
            LogUtils.d("data is illegal");
        }
    }

    public void setList(List<MySXYListBean.ObjBean> newDataBeens){
        LogUtils.d("setList");
        if(newDataBeens!=null&&newDataBeens.size()>0){
            LogUtils.d("data size = "+newDataBeens.size());
            // Clears the old list in place before swapping the reference, so a list passed in
            // earlier ends up empty.
            cleanList();
            dataBeens = newDataBeens;
            notifyDataSetChanged();
        }else{
            LogUtils.d("data is illegal");
        }
    }

    public void cleanList(){
        if(dataBeens!=null){
            this.dataBeens.clear();
        }
    }

    @Override
    public int getCount() {
        return dataBeens!=null&&dataBeens.size()>0?dataBeens.size():0;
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
        ViewHolder viewHolder;
        if(view==null){
            view = inflater.inflate(R.layout.room_sxy_item,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        // The position must be set before setViewData, which reads the bean at the holder's
        // position.
        viewHolder.setPosition(i);
        viewHolder.setViewData();
        return view;
    }

    class ViewHolder{
        int position;
        SimpleDraweeView sdv_head;
        TextView tv_sxy_name;
        TextView tv_sxy_address;
        TextView tv_sxy_desc;
        LinearLayout ll_sxy_item;
        public ViewHolder(View view){
            sdv_head = (SimpleDraweeView) view.findViewById(R.id.sdv_head);
            tv_sxy_name = (TextView) view.findViewById(R.id.tv_sxy_name);
            tv_sxy_address = (TextView) view.findViewById(R.id.tv_sxy_address);
            tv_sxy_desc = (TextView) view.findViewById(R.id.tv_sxy_desc);
            ll_sxy_item = (LinearLayout) view.findViewById(R.id.ll_sxy_item);
            // The listener is added once per inflated row; it reads position when tapped, not when
            // it is attached.
            setListener();
        }

        void setListener(){
            ll_sxy_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MySXYListBean.ObjBean clickBean = dataBeens.get(position);
                    if(clickBean!=null){
                        Intent intent = new Intent(mContext, SxCourseListActivity.class);
                        // The target screen receives roomType as the string "2" and the room id
                        // from the tapped bean.
                        intent.putExtra("roomType","2");
                        intent.putExtra("roomId",clickBean.getROOM_ID());
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        public void setPosition(int position){
            this.position = position;
        }

        public void setViewData(){
            MySXYListBean.ObjBean dataBean = dataBeens.get(position);
            sdv_head.setImageURI(dataBean.getIMG());
            tv_sxy_name.setText(dataBean.getNAME());
            tv_sxy_desc.setText(dataBean.getROOM_DESC());
            tv_sxy_address.setText(dataBean.getADDRESS());
        }
    }
}
