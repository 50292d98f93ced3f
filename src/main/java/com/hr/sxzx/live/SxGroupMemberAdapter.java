/*
 * Shows group members in rows whose layout id the caller supplies. Each row shows the member's
 * name, avatar and a role tag. Tapping the avatar or anywhere on the row opens the personal detail
 * page with the member's account id as a string extra. Each inflated view gets one holder; getView
 * stores the position and then calls setData, which reads the member at that position.
 */
package com.hr.sxzx.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.model.SxGroupMebeModel;
import com.hr.sxzx.myabout.v.PersonalDetalActivity;

import java.util.List;

/**
 * @ClassName: SxGroupMemberAdapter
 * @Description: 群成员adapter
 */
public class SxGroupMemberAdapter extends BaseAdapter {

    Context context;

    LayoutInflater inflater;

    /**
     * Must not be null, since getCount calls size on it directly.
     */
    List<SxGroupMebeModel.ObjBean.ResultListBean> data;

    /**
     * Layout resource inflated for each row; it must contain rl_item, tv_name, tv_describe,
     * dv_my_head and iv_group_admin with the view types the holder casts them to.
     */
    int redId;//布局id

    /**
     * 适配器初始化
     *
     * @param context
     * @param data
     * @param redId
     */

    public SxGroupMemberAdapter(Context context, List<SxGroupMebeModel.ObjBean.ResultListBean> data, int redId) {
        this.context = context;
        this.data = data;
        this.redId = redId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Throws if data is null; an empty list gives 0 rows.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Uses the caller's layout id, inflated without a parent.
            convertView = inflater.inflate(redId, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position must be set before setData because setData reads curPosition to find the
        // member.
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    /**
     * 获取list数据
     *
     * @return
     */
    public List<SxGroupMebeModel.ObjBean.ResultListBean> getList() {
        // Returns the adapter's own list reference; changes made through it appear after
        // notifyDataSetChanged.
        return data;
    }

    /**
     * Caches a row's views and the position last bound; it is created once per inflated view.
     */
    class ViewHolder {
        int curPosition;//当前的postion
        RelativeLayout rl_item;
        TextView tv_name;
        TextView tv_describe;
        SimpleDraweeView dv_my_head;
        TextView iv_group_admin;

        /**
         * 初始化
         */
        public ViewHolder(View convertView) {
            rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_describe = (TextView) convertView.findViewById(R.id.tv_describe);
            dv_my_head = (SimpleDraweeView) convertView.findViewById(R.id.dv_my_head);
            iv_group_admin = (TextView) convertView.findViewById(R.id.iv_group_admin);
            setListener();
        }

        /**
         * 设置当前的position
         *
         * @param position
         */
        void setCurPosition(int position) {
            curPosition = position;
        }

        /**
         * 设置数据
         */
        void setData() {
            // Only name, avatar and role tag are set here; tv_describe is found but not filled.
            SxGroupMebeModel.ObjBean.ResultListBean model = data.get(curPosition);
            tv_name.setText(model.getMEMBER_NAME());//姓名
            //头像
            dv_my_head.setImageURI(model.getIMAGE_URI());
            //角色：2 师兄，1 助理，0 不显示标签
            if (2 == model.getROLE()) {
                iv_group_admin.setBackgroundResource(R.drawable.member_manager_owner);
                iv_group_admin.setText("师兄");
                iv_group_admin.setVisibility(View.VISIBLE);
            } else if (1 == model.getROLE()) {
                iv_group_admin.setBackgroundResource(R.drawable.member_manager_assistant);
                iv_group_admin.setText("助理");
                iv_group_admin.setVisibility(View.VISIBLE);
            } else if (model.getROLE() == 0) {
                iv_group_admin.setVisibility(View.GONE);
            }

        }

        /**
         * 点击事件
         */
        void setListener() {
            // The avatar and the whole row get separate listeners that run the same code.
            dv_my_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SxGroupMebeModel.ObjBean.ResultListBean model = data.get(curPosition);
                    Intent personalDetailIntent = new Intent(context, PersonalDetalActivity.class);
                    // Concatenating with an empty string makes the extra a String whatever type
                    // ACC_ID has. The transition call casts context, so the adapter needs an
                    // Activity.
                    personalDetailIntent.putExtra("accId", "" + model.getACC_ID());
                    context.startActivity(personalDetailIntent);
                    ((Activity) context).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at tap time from curPosition, so it follows the latest bind.
                    SxGroupMebeModel.ObjBean.ResultListBean model = data.get(curPosition);
                    Intent personalDetailIntent = new Intent(context, PersonalDetalActivity.class);
                    personalDetailIntent.putExtra("accId", "" + model.getACC_ID());
                    context.startActivity(personalDetailIntent);
                    ((Activity) context).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });
        }

    }

}
