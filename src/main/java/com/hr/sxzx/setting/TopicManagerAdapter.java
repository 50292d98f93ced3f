/*
 * Adapter for swipeable topic rows. generateView inflates a row, and fillValues binds a topic's
 * image, title and creation time. fillValues also attaches edit and delete handlers that pass the
 * row's bean to the registered listener and close the swipe. getCount treats a missing list as
 * empty.
 */
package com.hr.sxzx.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.setting.m.CourseManagerSeriesModel;

import java.util.List;

/**
 * 课题管理列表：左滑显示编辑/删除
 */
public class TopicManagerAdapter extends BaseSwipeAdapter {

    private LayoutInflater inflater=null;
    private List<CourseManagerSeriesModel.ObjBean.ResultListBean> datas=null;
    private OnItemOperationListener operationListener=null;

    public TopicManagerAdapter(Context context){
        inflater=LayoutInflater.from(context);
    }

    public void setDatas(List<CourseManagerSeriesModel.ObjBean.ResultListBean> list){
        if(list!=null){
            // The list is held by reference, so the caller's later changes appear after
            // notifyDataSetChanged. A null argument keeps the previous list.
            datas=list;
        }
    }

    @Override
    public int getCount() {
        if(datas!=null&&datas.size()>0){
            return datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe base class uses this id to find the SwipeLayout inside each row, so it must
        // match the row layout.
        return R.id.swipe_layout;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View view=inflater.inflate(R.layout.single_manager_item,null);
        return view;
    }

    @Override
    public void fillValues(int position, View convertView) {
        final CourseManagerSeriesModel.ObjBean.ResultListBean bean=datas.get(position);
        final SwipeLayout swipe_layout=(SwipeLayout)convertView.findViewById(R.id.swipe_layout);
        ImageView iv_state=(ImageView)convertView.findViewById(R.id.iv_state);
        // The state icon is hidden on every row.
        iv_state.setVisibility(View.GONE);
        SimpleDraweeView sdv_image=(SimpleDraweeView)convertView.findViewById(R.id.sdv_image);
        sdv_image.setImageURI(bean.getTOPIC_IMG());
        TextView tv_title=(TextView)convertView.findViewById(R.id.tv_title);
        tv_title.setText(bean.getTOPIC_TITLE());
        TextView tv_data=(TextView)convertView.findViewById(R.id.tv_data);
        tv_data.setText(bean.getCREATE_TIME());

        TextView tv_edit=(TextView)convertView.findViewById(R.id.tv_edit);
        // Handlers are set again on every bind and capture this row's bean, so a recycled view
        // reports the topic it currently shows.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so setOnItemOperationListener must run before
                // any button is tapped. false marks edit.
                operationListener.operationItem(false,bean);
                // Closing after the callback returns the row to its unswiped state.
                swipe_layout.close();
            }
        });
        TextView tv_delete=(TextView)convertView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationListener.operationItem(true,bean);
                swipe_layout.close();
            }
        });
    }

    public void setOnItemOperationListener(OnItemOperationListener operationListener){
        this.operationListener=operationListener;
    }

    public interface OnItemOperationListener{
        /**
         * isDelect is true for the delete button and false for the edit button. The bean is the
         * tapped row's item.
         */
        public void operationItem(boolean isDelect, CourseManagerSeriesModel.ObjBean.ResultListBean resultListBean);
    }
}
