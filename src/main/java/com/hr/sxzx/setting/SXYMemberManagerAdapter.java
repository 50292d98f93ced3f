/*
 * Binds a list of group members to swipeable rows, each showing an avatar, a name and a role
 * badge, with a manager toggle and a delete action behind the swipe. The viewer's own role, fixed
 * in the constructor, decides which rows can be swiped and whether the toggle is shown. Both
 * actions only report to OnManagerListener, passing the member's BRA_ID as a string. Call setDatas
 * before the list draws, and setOnManagerListener before any action can be clicked.
 */
package com.hr.sxzx.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.dialog.CommonDialog;
import com.hr.sxzx.model.SxGroupMebeModel;

import java.util.List;

public class SXYMemberManagerAdapter extends BaseSwipeAdapter {
    private Context mContext=null;
    private LayoutInflater mInflater=null;
    private List<SxGroupMebeModel.ObjBean.ResultListBean> mResultDatas=null;
    private OnManagerListener onManagerListener=null;
    /**
     * Role of the viewing user, checked against 1 and 2 in the same way as each row's own role.
     */
    private int member_role=0;
    /**
     * One dialog serves every row, and each delete click replaces its confirm listener, so Confirm
     * acts on the row tapped last.
     */
    private CommonDialog commonDialog=null;

    public SXYMemberManagerAdapter(Context context, int role){
        this.mContext=context;
        this.member_role=role;
        mInflater=LayoutInflater.from(context);
        commonDialog=new CommonDialog(context);
    }

    /**
     * A null or empty list is stored as null so that getCount returns 0. A non-empty list is kept
     * by reference, not copied. Nothing here refreshes the list.
     */
    public void setDatas(List<SxGroupMebeModel.ObjBean.ResultListBean> data){
        if(data!=null&&data.size()>0){
            mResultDatas=data;
        }else{
            mResultDatas=null;
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // BaseSwipeAdapter uses this id to find the SwipeLayout inside each row it builds.
        return R.id.swipe_layout;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View view=mInflater.inflate(R.layout.member_manager_item,null);
        return view;
    }

    @Override
    public void fillValues(int position, View convertView) {
        // mResultDatas is non-null here, because getCount returns 0 while it is null and no row is
        // then bound.
        final SxGroupMebeModel.ObjBean.ResultListBean bean=mResultDatas.get(position);
        final SwipeLayout swipe_layout=(SwipeLayout)convertView.findViewById(R.id.swipe_layout);
        SimpleDraweeView sdv_image=(SimpleDraweeView)convertView.findViewById(R.id.sdv_image);
        TextView tv_name=(TextView)convertView.findViewById(R.id.tv_name);
        final TextView tv_role=(TextView)convertView.findViewById(R.id.tv_role);
        final TextView tv_manager=(TextView)convertView.findViewById(R.id.tv_manager);
        TextView tv_delete=(TextView)convertView.findViewById(R.id.tv_delete);
        sdv_image.setImageURI(bean.getIMAGE_URI());

        tv_name.setText(bean.getMEMBER_NAME());

        // Example: a role-1 row seen by a viewer with member_role 1 shows its badge and cannot
        // swipe. Seen by a viewer with member_role 2, it can swipe. Role-2 rows never swipe, and
        // role values other than 0, 1 and 2 change neither the badge nor swipe.
        final int role=bean.getROLE();
        if(2==role){
            tv_role.setBackgroundResource(R.drawable.member_manager_owner);
            tv_role.setText("师兄");
            tv_role.setVisibility(View.VISIBLE);
            swipe_layout.setSwipeEnabled(false);
        }else if(1==role){
            tv_role.setBackgroundResource(R.drawable.member_manager_assistant);
            tv_role.setText("助理");
            tv_role.setVisibility(View.VISIBLE);

            if(member_role==1){
                swipe_layout.setSwipeEnabled(false);
            }else{
                swipe_layout.setSwipeEnabled(true);
            }
        }else if(role==0){
            tv_role.setVisibility(View.GONE);
            swipe_layout.setSwipeEnabled(true);
        }

        // A role-2 row gets no new toggle text here.
        if(role==1){
            tv_manager.setText("取消管理");
        }else if(role==0){
            tv_manager.setText("设为管理");
        }

        // Only a viewer with role 2 turns the toggle visible. Other viewers leave whatever
        // visibility the row already had.
        if(member_role==2){
            tv_manager.setVisibility(View.VISIBLE);
        }

        tv_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a plain member is made a manager (1), a manager is reset to a plain member (0)
                if(role==0){
                    onManagerListener.changeState(false,1,bean.getBRA_ID()+"");
                }else if(role==1){
                    onManagerListener.changeState(false,0,bean.getBRA_ID()+"");
                }
                // Closes the row after reporting so the actions slide back out of view.
                swipe_layout.close();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first and then given its title and a listener bound to this
                // row's bean.
                commonDialog.show();
                commonDialog.setTitleText("确定将该助理移除吗?");
                commonDialog.setOnCommonDialogConfirmListener(new CommonDialog.OnCommonDialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // A delete is reported with isDelete true and state 0, whatever the
                        // member's current role.
                        onManagerListener.changeState(true,0,bean.getBRA_ID()+"");
                        swipe_layout.close();
                    }
                });

            }
        });
    }

    @Override
    public int getCount() {
        if(mResultDatas!=null&&mResultDatas.size()>0){
            return mResultDatas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are bound straight from mResultDatas, so no item object is returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnManagerListener(OnManagerListener onManagerListener){
        this.onManagerListener=onManagerListener;
    }

    public interface OnManagerListener{
        /**
         * isDelete tells removal apart from a role change, changeState carries the new role (1
         * manager, 0 plain member), and bransId is the member's BRA_ID as text.
         */
        public void changeState(boolean isDelete,int changeState,String bransId);
    }

}
