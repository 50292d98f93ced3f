/*
 * Feeds a ListView of stage member records. setDatas stores the list, and getView recycles
 * yz_num_item rows through a MineHolder that binds a circular avatar from the image URI, the
 * member name and the creation time. The holder keeps the record it last bound and sets a row
 * click listener once, in its constructor.
 */
package com.hr.sxzx.yizhan;

import android.content.Context;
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
import com.hr.sxzx.yizhan.m.StageNumBean;

import java.util.List;

public class YZNumAdapter extends BaseAdapter {
    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<StageNumBean.DataBean> mResultData = null;
    private RequestManager glideRequest = null;

    public YZNumAdapter(BaseActivity context) {
        this.context = context;
        glideRequest = Glide.with(context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list only when it is non-null and non-empty; an empty update leaves the old
     * rows showing until new data arrives.
     */
    public void setDatas(List<StageNumBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            mResultData = data;
        }
    }

    @Override
    public int getCount() {
        // Zero until a non-empty list has been stored.
        return mResultData != null && mResultData.size() > 0 ? mResultData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null with no data; a position outside the list throws from List.get.
        if (mResultData != null) {
            return mResultData.get(position);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MineHolder holder = null;
        // Without a recycled view, inflate a row and tag it with a new holder; with one, reuse the
        // holder from its tag so the views are found only once.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.yz_num_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }

        // Picks the record before setData reads it; reversing the order would bind the previous
        // position's record.
        holder.setCurPosition(position);
        holder.setData();

        return convertView;
    }

    class MineHolder {

        /**
         * Replaced on every getView, so a recycled holder always refers to the row it currently
         * shows.
         */
        StageNumBean.DataBean dataBean;
        RelativeLayout rl_item;
        ImageView iv_image;
        TextView tv_name;
        TextView tv_time;

        public MineHolder(View view) {

            rl_item = view.findViewById(R.id.rl_item);
            iv_image = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);

            initListener();
        }

        void setCurPosition(int position) {
            dataBean = mResultData.get(position);
        }

        void initListener() {
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        /**
         * Uses the image URI rather than an image field, and binds only the avatar, member name
         * and creation time.
         */
        void setData() {
            ImageLoadUtils.loadCropCircleImage(context, dataBean.getImageUri(), iv_image);
            tv_name.setText(dataBean.getMemberName());
            tv_time.setText(dataBean.getCreateTime());
        }

    }

}
