/*
 * Feeds a ListView of question rows. setDatas stores a list, and getCount and getItem read it.
 * getView inflates or reuses a row whose MineHolder is kept in the view tag. On each bind the
 * holder first takes the bean for the position and then fills the avatar, name, time and content.
 * Because of that order, the click listener, attached once when the row is created, always reads
 * the bean of the row's current position. Tapping a row opens the question detail screen with the
 * question id and the id read from the hosting activity.
 */
package com.hr.sxzx.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.AskListBean;
import com.hr.sxzx.live.v.AskDetailActivity;
import com.hr.sxzx.live.v.SxCourseListActivity;

import java.util.List;

public class AskListAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<AskListBean.DataBean> mResultData = null;
    private RequestManager glideRequest = null;
    private int accId;

    /**
     * The Glide request manager and the inflater are both built from the passed activity, which is
     * also kept as the context for starting screens.
     */
    public AskListAdapter(BaseActivity context, int accId) {
        this.context = context;
        this.accId = accId;
        glideRequest = Glide.with(context);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list is ignored and the previous data is kept. The list is held by reference
     * and no change notification is sent, so the caller has to refresh the adapter itself.
     */
    public void setDatas(List<AskListBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            mResultData = data;
        }
    }


    @Override
    public int getCount() {

        // Stays zero until setDatas has received a non-empty list, so the ListView shows no rows.
        int count = 0;

        if (mResultData != null && mResultData.size() > 0) {
            count = mResultData.size();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only before any data has been set.
        if (mResultData != null) {
            return mResultData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineHolder holder = null;
        // A recycled row already carries its holder in the tag, so view lookups and the click
        // listener are set up only for newly inflated rows.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.jiangtang_ask_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (MineHolder) convertView.getTag();
        }
        // The bean must be chosen before setData reads it.
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    class MineHolder {

        LinearLayout ll_item;
        ImageView sdv_head;
        TextView tv_name;
        TextView tv_time;
        TextView tv_comment;

        AskListBean.DataBean dataBean;

        public MineHolder(View view) {
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            sdv_head = (ImageView) view.findViewById(R.id.sdv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            initListener();
        }

        void setCurPosition(int position) {
            // Replaced on every bind, which lets the single listener attached in initListener
            // follow the row as it is recycled.
            dataBean = mResultData.get(position);
        }

        void initListener() {
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, AskDetailActivity.class);
                    intent.putExtra("questionId", dataBean.getId());
                    // This extra comes from the hosting screen, so the adapter needs a context of
                    // that activity type.
                    intent.putExtra("accId", ((SxCourseListActivity) context).getId());
                    context.startActivity(intent);

                    ((Activity) context).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });
        }

        void setData() {
            ImageLoadUtils.loadCropCircleImage(context,dataBean.getImageUri(),sdv_head);
            tv_name.setText(dataBean.getMemberName());
            tv_time.setText(dataBean.getQuestionTime());
            tv_comment.setText(dataBean.getQuestionContent());
        }
    }


}
