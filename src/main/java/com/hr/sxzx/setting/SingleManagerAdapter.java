/*
 * Shows a flat list of single lessons as swipeable rows. Each row has an image, a title and a
 * creation time, plus edit and delete actions that are passed to OnItemOperationListener. A
 * selection icon on each row follows a caller-owned map keyed by row position. The caller supplies
 * the list, the map and the listener, and the map is read again each time a row is bound.
 */
package com.hr.sxzx.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.utils.LogUtils;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.setting.m.CourseManagerListModel;

import java.util.List;
import java.util.Map;

public class SingleManagerAdapter extends BaseSwipeAdapter {

    private Context context=null;
    private LayoutInflater inflater=null;
    private List<CourseManagerListModel.ObjBean> datas=null;
    private OnItemOperationListener operationListener=null;
    private Map<Integer,Boolean> selectMap=null;

    public SingleManagerAdapter(Context context){
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    public void setDatas(List<CourseManagerListModel.ObjBean> list){
        if(list!=null){
            datas=list;
        }
    }

    /**
     * A null map is ignored. Otherwise the caller's map is kept by reference, so its later changes
     * show on the next rebind.
     */
    public void setSelectMap(Map<Integer,Boolean> stateMap){
        if(stateMap!=null){
            this.selectMap=stateMap;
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
        // Assumes setDatas has given a list, and returns null for a null entry.
        if(datas.get(position)!=null){
            return datas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View view=inflater.inflate(R.layout.single_manager_item,null);
        return view;
    }

    @Override
    public void fillValues(int position,final View convertView) {
        // datas is non-null here, because getCount returns 0 until a list is set.
        final CourseManagerListModel.ObjBean bean=datas.get(position);
        final SwipeLayout swipe_Layout=(SwipeLayout)convertView.findViewById(R.id.swipe_layout);
        SimpleDraweeView sdv_image=(SimpleDraweeView)convertView.findViewById(R.id.sdv_image);
        sdv_image.setImageURI(bean.getIMG());
        TextView tv_title=(TextView)convertView.findViewById(R.id.tv_title);
        tv_title.setText(bean.getTITLE());
        TextView tv_data=(TextView)convertView.findViewById(R.id.tv_data);
        // The date shown is the lesson's CREATE_TIME, not a begin date.
        tv_data.setText(bean.getCREATE_TIME());

        TextView tv_edit=(TextView)convertView.findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationListener.editItem(bean);
                swipe_Layout.close();
            }
        });
        TextView tv_delete=(TextView)convertView.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends only the lesson id, while edit above sends the whole bean.
                operationListener.deleteItem(bean.getLSN_ID());
                swipe_Layout.close();
            }
        });

        ImageView iv_state=(ImageView)convertView.findViewById(R.id.iv_state);
       // With no map set, the icon keeps the image the layout or the recycled row already had.
       if(selectMap!=null){
           // containsKey runs first so that a missing key falls to the unselected icon and is
           // never unboxed. Example: with the map {0:true, 2:false}, row 0 is selected, row 1
           // (absent) is unselected, and row 2 is unselected.
           if(selectMap.containsKey(position)&&selectMap.get(position)){
               iv_state.setImageResource(R.drawable.course_manager_select);
               LogUtils.d("SingleManager + value: "+String.valueOf(selectMap.get(position))+" key: "+position);
           }else{
               iv_state.setImageResource(R.drawable.course_manager_unselect);
           }
       }

    }

    public void setOnItemOperationListener(OnItemOperationListener operationListener){
        this.operationListener=operationListener;
    }

    public interface OnItemOperationListener{
        public void editItem(CourseManagerListModel.ObjBean bean);
        public void deleteItem(int lsnId);
    }
}
