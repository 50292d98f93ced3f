/*
 * Feeds a ListView of stages. setDatas stores the list, and getView recycles yz_center_item rows
 * through a MineHolder that binds a circular image, name, description and activity count. Only the
 * number part of the count is tinted with the main color. Tapping a row opens YZHomeActivity with
 * the stage id and the constructor's type, then a slide transition. The holder keeps the stage it
 * last bound, so its single click listener uses the row's current stage.
 */
package com.hr.sxzx.yizhan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.yizhan.m.StageContentBean;
import com.hr.sxzx.yizhan.v.YZHomeActivity;

import java.util.List;

public class YZCenterAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<StageContentBean.DataBean> mResultData = null;
    private RequestManager glideRequest = null;
    /**
     * Not used for binding; it is only passed on to YZHomeActivity as the type extra.
     */
    private int type;

    public YZCenterAdapter(BaseActivity context,int type) {
        this.context = context;
        this.type=type;
        glideRequest = Glide.with(context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only a non-null, non-empty list replaces the current one, and it is kept by reference; the
     * caller must notify the adapter afterwards.
     */
    public void setDatas(List<StageContentBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            mResultData = data;
        }
    }

    @Override
    public int getCount() {
        // Zero until setDatas has stored a non-empty list.
        return mResultData != null && mResultData.size() > 0 ? mResultData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Null before any data is set; an out-of-range position throws from List.get.
        if (mResultData != null) {
            return mResultData.get(position);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MineHolder holder = null;
        // Inflates and tags a new holder only when there is no recycled view; a recycled view
        // brings back its tagged holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.yz_center_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }

        // Must run before setData, since setData and the click listener read the stage chosen
        // here.
        holder.setCurPosition(position);
        holder.setData();

        return convertView;
    }

    class MineHolder {

        /**
         * Reassigned on every getView, so the listener set once in the constructor always sends
         * the stage the row currently shows.
         */
        StageContentBean.DataBean dataBean;
        RelativeLayout rl_item;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_member_num;

        public MineHolder(View view) {

            rl_item = view.findViewById(R.id.rl_item);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_desc = view.findViewById(R.id.tv_desc);
            tv_member_num = view.findViewById(R.id.tv_member_num);

            initListener();
        }

        void setCurPosition(int position) {
            dataBean = mResultData.get(position);
        }

        void initListener() {
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, YZHomeActivity.class);
                    // The stage id and type extras are read from the current dataBean and field at
                    // tap time, not at bind time.
                    intent.putExtra("stageId",dataBean.getId());
                    intent.putExtra("type",type);
                    // Logs the type at error level under the tag lyz on every tap.
                    Log.e("lyz","type111=="+type);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });
        }

        void setData() {
            ImageLoadUtils.loadCropCircleImage(context, dataBean.getImg(), iv_image);
            tv_name.setText(dataBean.getName());
            tv_desc.setText(dataBean.getDesc());
            // The count plus a three-character suffix; a count of 12 gives 12场活动, five characters
            // long.
            String member = dataBean.getMember() + "场活动";
            // Passes 0 and length minus 3 to getColorString, which are the bounds of the digits
            // before the suffix: for 12场活动 that is 0 and 2.
            tv_member_num.setText(StringUtils.getColorString(member, 0, member.length()-3, ContextCompat.getColor(context,R.color.main_color)));
        }

    }

}
