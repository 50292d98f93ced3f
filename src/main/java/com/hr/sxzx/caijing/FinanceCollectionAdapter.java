/*
 * Shows a list of collected finance entries, each card with image, title, presenter and
 * description plus up to two program rows beneath it. The adapter holds the list given to
 * setDatas, and getView builds or reuses a MineHolder, points it at the row's entry with
 * setCurPosition and then fills the views with setData. The click listeners are attached once per
 * holder but read the holder's current entry, so they follow whatever row the view was last bound
 * to. Program rows and the play button open the detail screen, and rl_all opens the full program
 * list for the entry.
 */
package com.hr.sxzx.caijing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.m.MyFinanceBean;
import com.hr.sxzx.caijing.v.CaijingDetailActivity;
import com.hr.sxzx.caijing.v.CaijingItemAllActivity;

import java.util.List;

public class FinanceCollectionAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater mInflater = null;
    private List<MyFinanceBean.DataBean> mResultData = null;

    public FinanceCollectionAdapter(BaseActivity context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list as is; the adapter does not refresh itself, so the owner must
     * trigger a redraw after calling this.
     */
    public void setDatas(List<MyFinanceBean.DataBean> data) {
        mResultData = data;
    }

    @Override
    public int getCount() {
        // A null or empty list both count as zero rows.
        if (mResultData != null && mResultData.size() > 0) {
            return mResultData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when no list was set; an out-of-range position still throws from
        // List.get.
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
        // A new row view gets its holder stored as the tag; a recycled one gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.finance_collection_item, null);
            holder = new MineHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineHolder) convertView.getTag();
        }
        // setCurPosition must come before setData, since setData reads the dataBean and
        // vosBeanList that it sets.
        holder.setCurPosition(position);
        holder.setData();
        return convertView;
    }

    class MineHolder {
        RelativeLayout rl_first_item;
        ImageView iv_image;
        TextView tv_title;
        TextView tv_name;
        TextView tv_desc;
        ImageView iv_play;
        LinearLayout ll_parent_program;
        RelativeLayout rl_all;
        /**
         * Entry and program list of the row this holder is currently bound to, replaced on every
         * bind.
         */
        MyFinanceBean.DataBean dataBean = null;
        List<MyFinanceBean.DataBean.FinanceProgramVosBean> vosBeanList = null;

        public MineHolder(View view) {
            rl_first_item = (RelativeLayout) view.findViewById(R.id.rl_first_item);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            iv_play = (ImageView) view.findViewById(R.id.iv_play);
            ll_parent_program = (LinearLayout) view.findViewById(R.id.ll_parent_program);
            rl_all = (RelativeLayout) view.findViewById(R.id.rl_all);
            // Called once per holder; the listeners read dataBean and vosBeanList at click time,
            // not at creation.
            initListener();
        }

        void setCurPosition(int position) {
            dataBean = mResultData.get(position);
            vosBeanList = dataBean.getFinanceProgramVos();
        }

        void initListener() {
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no programs the play button does nothing; otherwise it opens the first
                    // program.
                    if (vosBeanList != null && vosBeanList.size() > 0) {
                        intentActivity(vosBeanList.get(0).getFinanceId(), vosBeanList.get(0).getId());
                    }
                }
            });
            rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CaijingItemAllActivity.class);
                    // Passes the entry id and name so the full-list screen knows which entry to
                    // load.
                    intent.putExtra("id", dataBean.getId());
                    intent.putExtra("finance_name", dataBean.getFinanceName());
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });
        }

        void setData() {
            Glide.with(context).load(dataBean.getImg()).into(iv_image);
            tv_title.setText(dataBean.getFinanceName());
            tv_name.setText("主讲人：" + dataBean.getMemberName());
            tv_desc.setText(dataBean.getFinanceDesc());
            // Clears program rows left from the previous binding of a recycled view; without this,
            // rows would pile up on each rebind.
            ll_parent_program.removeAllViews();
            if (vosBeanList != null && vosBeanList.size() > 0) {
                int sum = vosBeanList.size();
                // At most two program rows are built; with five programs sum becomes 2, two rows
                // are added and rl_all is made visible.
                if (sum > 2) {
                    sum = 2;
                    rl_all.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < sum; i++) {
                    View childView = mInflater.inflate(R.layout.ll_program_child, null);
                    TextView tv_time = (TextView) childView.findViewById(R.id.tv_time);
                    tv_time.setText(vosBeanList.get(i).getCreateTime());
                    TextView tv_desc = (TextView) childView.findViewById(R.id.tv_desc);
                    tv_desc.setText(vosBeanList.get(i).getProgramTitle());
                    ll_parent_program.addView(childView);
                    // Copies the loop index into a final local so each row's listener opens its
                    // own program.
                    final int index = i;
                    childView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            intentActivity(vosBeanList.get(index).getFinanceId(), vosBeanList.get(index).getId());
                        }
                    });
                }
            }
        }

        /**
         * Opens the detail screen with the entry id as financeId and the chosen program id as
         * selectNoId.
         */
        private void intentActivity(int financeId, int id) {
            Intent intent = new Intent(context, CaijingDetailActivity.class);
            intent.putExtra("financeId", financeId);
            intent.putExtra("selectNoId", id);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
        }
    }
}
