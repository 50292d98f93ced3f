/*
 * Lists the members of a group with a name, an avatar and a role badge, and opens
 * SearchPersonActivity for the member the user taps. The list and the row layout id come in
 * through the constructor. getView passes the current position to the row's ViewHolder, and both
 * setData and the holder's click listener read the member from data at that position. The listener
 * is attached only once per inflated view, so it reads curPosition when the tap happens instead of
 * capturing a position.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.v.SearchPersonActivity;
import com.hr.sxzx.model.SxGroupMebeModel;

import java.util.List;

public class SxGroupMemberAdapter extends BaseAdapter {


    Context context;

    LayoutInflater inflater;

    List<SxGroupMebeModel.ObjBean.ResultListBean> data;

    /**
     * Layout resource inflated for each new row. It must contain rl_item, tv_name, tv_describe,
     * dv_my_head and iv_group_admin, which the ViewHolder looks up.
     */
    int redId;



    /**
     * data must not be null, because getCount calls size on it directly. The list is kept as
     * given, so later changes to it by the caller show up here.
     */
    public SxGroupMemberAdapter(Context context,List<SxGroupMebeModel.ObjBean.ResultListBean> data, int redId){
        this.context = context;
        this.data = data;
        this.redId = redId;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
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
        ViewHolder viewHolder;
        if (convertView==null){
            convertView = inflater.inflate(redId, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The position must be set before setData, because setData reads curPosition to pick the
        // member.
        viewHolder.setCurPosition(position);
        viewHolder.setData();
        return convertView;
    }

    /**
     * Returns the adapter's own list, the same object that was passed to the constructor.
     */
    public List<SxGroupMebeModel.ObjBean.ResultListBean> getList(){
        return data;
    }
    class ViewHolder{

        /**
         * Updated on every bind, so a recycled holder always refers to the row it currently shows.
         */
        int curPosition;                     //当前item的position

        RelativeLayout rl_item;              //整个item
        TextView tv_name;                   //人名

        TextView tv_describe;               //职位
        SimpleDraweeView dv_my_head;        //头像
        ImageView iv_group_admin;           //管理标志

        public ViewHolder(View convertView){


            rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_describe = (TextView) convertView.findViewById(R.id.tv_describe);
            dv_my_head = (SimpleDraweeView) convertView.findViewById(R.id.dv_my_head);
            iv_group_admin = (ImageView) convertView.findViewById(R.id.iv_group_admin);
            // The tap handler is attached once, when the view is inflated.
            setListener();
        }

        void setCurPosition(int position){
            this.curPosition = position;
        }

        void setData(){
            SxGroupMebeModel.ObjBean.ResultListBean model = data.get(curPosition);
            tv_name.setText(model.getMEMBER_NAME());
            dv_my_head.setImageURI(model.getIMAGE_URI());
            // ROLE 2 shows the group_ower badge, 1 shows the group_admin badge, and 0 hides the
            // badge.
            if (2==model.getROLE()){
                iv_group_admin.setImageResource(R.drawable.group_ower);
                iv_group_admin.setVisibility(View.VISIBLE);
            }else if (1 ==model.getROLE()){
                iv_group_admin.setImageResource(R.drawable.group_admin);
                iv_group_admin.setVisibility(View.VISIBLE);
            }else if (0 == model.getROLE()){
                iv_group_admin.setVisibility(View.GONE);
            }
        }


        void setListener(){

            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member is read at tap time, so a recycled row opens the person it
                    // currently shows and not the one it was created for.
                    SxGroupMebeModel.ObjBean.ResultListBean model = data.get(curPosition);
                    Intent intent = new Intent(context, SearchPersonActivity.class);
                    // The member's ACC_ID is handed to SearchPersonActivity under the key "accId".
                    intent.putExtra("accId",model.getACC_ID());
                    context.startActivity(intent);
                }
            });
        }

    }

}
