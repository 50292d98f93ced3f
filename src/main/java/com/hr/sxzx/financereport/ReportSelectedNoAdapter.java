/*
 * Lists the programmes of a finance column by title, colours the selected title and passes taps to
 * an OnSelectNoListener. Unlike ReportSelectedChildAdapter, a tap here does not move the
 * highlight. The index in selectItem changes only when the host calls setSelectItem and then
 * refreshes the list.
 */
package com.hr.sxzx.financereport;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.financereport.m.FinanceAnnounceColumnDetailBean;

import java.util.List;

public class ReportSelectedNoAdapter extends RecyclerView.Adapter<ReportSelectedNoAdapter.MineHolder> {

    private BaseActivity baseActivity = null;
    private LayoutInflater mInflater = null;

    /**
     * Null until a non-empty list is set; getItemCount returns 0 for a null or an empty list.
     */
    private List<FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean> mResultDatas = null;
    /**
     * Starts at 0, so the first title is coloured as selected until the host sets another index.
     */
    private int selectItem = 0;

    private OnSelectNoListener listener = null;

    public ReportSelectedNoAdapter(BaseActivity context) {
        baseActivity = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setResultDatas(List<FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean> resultDatas) {
        // A null or empty list is ignored, so this method cannot clear the rows; the caller's list
        // is held directly rather than copied.
        if (null != resultDatas && resultDatas.size() > 0) {
            mResultDatas = resultDatas;
        }
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineHolder viewHolder = new MineHolder(mInflater.inflate(R.layout.caijin_no_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MineHolder holder, final int position) {

        final FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean bean = mResultDatas.get(position);
        holder.tv_title.setText(bean.getProgramTitle());


        //回复选中状态
        if (position == selectItem) {                                                                                                                                                                                     //表示选中
            holder.tv_title.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_a78760));
        } else {
            holder.tv_title.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_333333));

        }


        holder.ll_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only reports the tap. The highlight stays where it is until setSelectItem is
                // called and the list is refreshed.
                if (null != listener) {
                    listener.getSelectNoInfo(position, bean);
                }
            }
        });


    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getItemCount() {
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }


    public void setOnSelectNoListener(OnSelectNoListener listener) {
        this.listener = listener;
    }


    static class MineHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;

        TextView tv_title;

        public MineHolder(View convertView) {
            super(convertView);

            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        }
    }


    /**
     * 选中条目回调
     */
    public interface OnSelectNoListener {
        void getSelectNoInfo(int position, FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean bean);

    }
}
