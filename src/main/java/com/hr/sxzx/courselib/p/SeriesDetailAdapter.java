/*
 * Feeds a ListView with the lessons of a series. setDatas hands over a lesson list, and getCount
 * reports its size. getView inflates or recycles a series_detail_item row and fills its image,
 * title, presenter and description from the lesson at that position. A MineHolder stored as the
 * view's tag keeps the looked-up child views, so recycled rows skip the findViewById calls.
 */
package com.hr.sxzx.courselib.p;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.courselib.m.SeriesLessonInfoModel;

import java.util.List;

public class SeriesDetailAdapter extends BaseAdapter {
    private LayoutInflater mInflater =null;
    private List<SeriesLessonInfoModel.ObjBean.LESSONLISTBean> mResultDatas =null;

    public SeriesDetailAdapter(Context context){
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference. A null or empty argument is ignored, so the rows shown
     * before stay in place and this method cannot clear the adapter.
     */
    public void  setDatas( List<SeriesLessonInfoModel.ObjBean.LESSONLISTBean> datas){
        if(datas!=null&&datas.size()>0){
            mResultDatas = datas;
        }
    }

    @Override
    public int getCount() {
        // Returns 0 until a non-empty list has been set, so getView is not asked for rows before
        // then.
        return mResultDatas!=null&&mResultDatas.size()>0?mResultDatas.size():0;
    }

    @Override
    public Object getItem(int position) {
        SeriesLessonInfoModel.ObjBean.LESSONLISTBean bean = null;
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
        // The first use of a row inflates the layout and caches its children in a holder; later
        // calls take that holder back from the view's tag.
        if(convertView==null){
            convertView = mInflater.inflate(R.layout.series_detail_item,null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (MineHolder) convertView.getTag();
        }
        SeriesLessonInfoModel.ObjBean.LESSONLISTBean bean = mResultDatas.get(position);

        holder.sdv_image.setImageURI(bean.getImg());
        holder.tv_title.setText(bean.getTitle());
        // Prefixes a fixed label to the presenter's member name.
        holder.tv_master.setText("主讲人"+bean.getMemberName());
        holder.tv_desc.setText(bean.getLsnDesc());

        return convertView;
    }

    class MineHolder{
        SimpleDraweeView sdv_image=null;
        TextView tv_title=null;
        TextView tv_master=null;
        TextView tv_desc=null;
        public MineHolder(View convertView){
            sdv_image = convertView.findViewById(R.id.sdv_image);
            tv_title = convertView.findViewById(R.id.tv_title);
            tv_master = convertView.findViewById(R.id.tv_master);
            tv_desc = convertView.findViewById(R.id.tv_desc);

        }
    }
}
