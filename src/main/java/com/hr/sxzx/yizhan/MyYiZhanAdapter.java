/*
 * Feeds a ListView of the user's stage records. setDatas stores the list, and getView inflates or
 * recycles an already_apply_item row whose MineHolder binds a circular image, name, description
 * and creation time. Tapping a row opens EditMyYZActivity with the record and yz_type 1, then a
 * slide transition. The holder keeps the record it last bound, so the click listener, set once in
 * its constructor, always sends the row's current record.
 */
package com.hr.sxzx.yizhan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.hr.sxzx.yizhan.m.MyStageBean;
import com.hr.sxzx.yizhan.v.EditMyYZActivity;

import java.util.List;

public class MyYiZhanAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<MyStageBean.DataBean> mResultData = null;
    private RequestManager glideRequest = null;

    public MyYiZhanAdapter(BaseActivity context) {
        this.context = context;
        glideRequest = Glide.with(context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list by reference and only when it is non-null and non-empty; null or an empty
     * list leaves the earlier rows, and the caller must still notify the adapter to redraw.
     */
    public void setDatas(List<MyStageBean.DataBean> data) {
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
        // Null before any data is set; a position outside the list throws from List.get.
        if (mResultData != null) {
            return mResultData.get(position);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MineHolder holder = null;
        // With no recycled view, inflate a row and store a new holder as its tag; otherwise reuse
        // the tagged holder, so the view lookups run once per row view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.already_apply_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }

        // Must come before setData, which binds whatever record setCurPosition picked.
        holder.setCurPosition(position);
        holder.setData();

        return convertView;
    }

    class MineHolder {

        /**
         * Shared between setData and the click listener; it is reassigned on each getView, so a
         * recycled row opens the record it now shows.
         */
        MyStageBean.DataBean bean;
        RelativeLayout ll_item;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_date;

        public MineHolder(View view) {

            ll_item = view.findViewById(R.id.ll_item);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_desc = view.findViewById(R.id.tv_desc);
            tv_date = view.findViewById(R.id.tv_date);

            initListener();
        }

        void setCurPosition(int position) {
            bean = mResultData.get(position);
        }

        void initListener() {
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EditMyYZActivity.class);
                    // Sent as an Intent extra, so MyStageBean.DataBean must fit one of the
                    // putExtra overloads, Serializable or Parcelable.
                    intent.putExtra("dataBean", bean);
                    intent.putExtra("yz_type", 1);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });
        }

        void setData() {
            ImageLoadUtils.loadCropCircleImage(context, bean.getImg(), iv_image);
            tv_name.setText(bean.getName());
            tv_desc.setText(bean.getDesc());
            tv_date.setText(bean.getCreateTime());
        }

    }

}
