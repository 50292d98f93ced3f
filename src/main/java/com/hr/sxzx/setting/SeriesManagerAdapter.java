/*
 * Shows an expandable list in which each group is a series and its children are that series'
 * lessons. A group header shows the series title and lesson count. A child row shows image, title
 * and begin date, with swipe actions that send edit and delete requests to
 * OnItemOperationListener. Every row is inflated fresh and does not reuse convertView. Call
 * setDatas before the list is shown and setOnItemOperationListener before any action is tapped.
 */
package com.hr.sxzx.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.setting.m.CourseManagerModel;

import java.util.List;

public class SeriesManagerAdapter extends BaseExpandableListAdapter {
    private Context context=null;
    private LayoutInflater inflater=null;
    private List<CourseManagerModel.ObjBean> otherBeanList=null;
    private OnItemOperationListener operationListener=null;

    public SeriesManagerAdapter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    /**
     * A null list is ignored and the previous list stays. Any other list, empty included, is kept
     * by reference.
     */
    public void setDatas(List<CourseManagerModel.ObjBean> list){
        if(list!=null){
            otherBeanList=list;
        }
    }

    @Override
    public int getGroupCount() {
        if(otherBeanList!=null&&otherBeanList.size()>0){
            return otherBeanList.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes setDatas has given a list. A series whose lesson list is null counts as having 0
        // lessons.
        List<CourseManagerModel.ObjBean.LESSONLISTBean> lesson_list=otherBeanList.get(groupPosition).getLESSON_LIST();
        if(lesson_list!=null&&lesson_list.size()>0){
            return lesson_list.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return otherBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reached only for childPosition below getChildrenCount, which is 0 when the lesson list
        // is null.
        return otherBeanList.get(groupPosition).getLESSON_LIST().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids depend only on childPosition, so the first lesson in every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflated with no parent on each call, and convertView is never reused.
        View view=inflater.inflate(R.layout.series_manager_group_item,null);
        TextView tv_title=(TextView)view.findViewById(R.id.tv_title);
        CourseManagerModel.ObjBean objBean=otherBeanList.get(groupPosition);
        if(otherBeanList.get(groupPosition)!=null){
            // Example: a series titled Java with 3 lessons shows "<<Java>>3节", and a null lesson
            // list shows 0节.
            tv_title.setText("<<"+objBean.getTOPIC_TITLE()+">>"+(objBean.getLESSON_LIST()!=null?objBean.getLESSON_LIST().size():0)+"节");
            LogUtils.d("SeriesManager + getTOPIC_TITLE: "+otherBeanList.get(groupPosition).getTOPIC_TITLE());
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // If the lesson entry is null, the inflated row is returned with no data and no click
        // handlers.
        final CourseManagerModel.ObjBean.LESSONLISTBean bean=otherBeanList.get(groupPosition).getLESSON_LIST().get(childPosition);
        View view=inflater.inflate(R.layout.single_manager_item,null);
        if(bean!=null){
            LogUtils.d("SeriesManager + getIMG: "+bean.getIMG()+" getTITLE: "+bean.getTITLE());
            final SwipeLayout swipe_layout=(SwipeLayout)view.findViewById(R.id.swipe_layout);
            ImageView iv_state=(ImageView)view.findViewById(R.id.iv_state);
            // The layout is shared with SingleManagerAdapter's rows, and the selection icon it
            // holds is hidden here because series lessons are not selected.
            iv_state.setVisibility(View.GONE);
            SimpleDraweeView sdv_image=(SimpleDraweeView)view.findViewById(R.id.sdv_image);
            sdv_image.setImageURI(bean.getIMG());
            TextView tv_title=(TextView)view.findViewById(R.id.tv_title);
            tv_title.setText(bean.getTITLE());
            TextView tv_data=(TextView)view.findViewById(R.id.tv_data);
            tv_data.setText(bean.getBEGIN_DATE());
            TextView tv_edit=(TextView)view.findViewById(R.id.tv_edit);
            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit passes the whole lesson bean, while delete below passes only its
                    // LSN_ID.
                    operationListener.editItem(bean);
                    swipe_layout.close();
                }
            });
            TextView tv_delete=(TextView)view.findViewById(R.id.tv_delete);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operationListener.deleteItem(bean.getLSN_ID());
                    swipe_layout.close();
                }
            });
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child clicks.
        return true;
    }

    public void setOnItemOperationListener(OnItemOperationListener operationListener){
        this.operationListener=operationListener;
    }

    public interface OnItemOperationListener{
        public void editItem(CourseManagerModel.ObjBean.LESSONLISTBean bean);
        public void deleteItem(int lsnId);
    }
}
