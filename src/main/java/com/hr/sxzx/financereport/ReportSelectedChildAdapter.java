/*
 * Shows the voice entries of one programme as numbered labels, highlights the selected one and
 * reports taps to an OnSelectChildListener. The selected index is kept in selectItem and applied
 * on each bind. A tap updates that index, refreshes the whole list and then calls the listener
 * with the position and its entry. Data comes in through setResultDatas and is dropped by
 * cleanDatas; neither one refreshes the view, so the host must notify afterwards.
 */
package com.hr.sxzx.financereport;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.financereport.m.FinanceAnnounceColumnDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ReportSelectedChildAdapter extends RecyclerView.Adapter<ReportSelectedChildAdapter.MineHolder> {

    private static final String TAG = ReportSelectedChildAdapter.class.getSimpleName();
    private LayoutInflater mInflater = null;

    /**
     * Null until setResultDatas receives a list; getItemCount treats null as zero rows.
     */
    private List<FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean.FinanceAnnounceVoiceDetailsVoBean> mResultDatas = null;

    private OnSelectChildListener listener = null;
    /**
     * Index of the highlighted row. It starts at 0, so the first entry is highlighted before any
     * tap, and it is never checked against the list size.
     */
    private int selectItem = 0;
    private BaseActivity baseActivity = null;

    public ReportSelectedChildAdapter(BaseActivity context) {
        baseActivity = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored, but an empty list is accepted and shows zero rows. The caller's list
     * is kept by reference.
     */
    public void setResultDatas(List<FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean.FinanceAnnounceVoiceDetailsVoBean> resultDatas) {
        if (null != resultDatas) {
            mResultDatas = resultDatas;
        }

    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineHolder viewHolder = new MineHolder(mInflater.inflate(R.layout.caijin_child_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MineHolder holder, final int position) {


        final FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean.FinanceAnnounceVoiceDetailsVoBean bean = mResultDatas.get(position);
        // Numbers start at 1 and are padded to at least two digits: position 0 shows 01, position
        // 9 shows 10, and position 99 shows 100.
        holder.tv_no.setText(String.format("%02d", position + 1));
        //回复选中状态
        if (position == selectItem) {                                                                                                                                                                                     //表示选中
            holder.tv_no.setTextColor(ContextCompat.getColor(baseActivity, R.color.main_color));
            holder.tv_no.setBackgroundResource(R.drawable.caijing_child_select_bg);

        } else {
            holder.tv_no.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_999999));
            holder.tv_no.setBackgroundResource(R.drawable.caijing_child_unselect_bg);

        }


        // The highlight moves and the list is refreshed before the listener is called, so the
        // listener receives the position that is now highlighted.
        holder.tv_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //修改选中状态


                setSelectItem(position);
                notifyDataSetChanged();
                if (null != listener) {
                    listener.getSelectChildInfo(position, bean);
                }
            }
        });



    }


    /**
     * Replaces a non-empty list with a new empty one instead of clearing it, so the list the
     * caller passed in keeps its entries. selectItem is left unchanged.
     */
    public void cleanDatas() {
        if (null != mResultDatas && mResultDatas.size() > 0) {
           mResultDatas = new ArrayList<>();
        }
    }

    /**
     * Takes effect only on the next bind. Outside the click path, the caller must refresh the
     * adapter itself for the highlight to move.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;

    }


    @Override
    public int getItemCount() {
        return mResultDatas != null ? mResultDatas.size() : 0;
    }


    public void setOnSelectChildListener(OnSelectChildListener listener) {
        this.listener = listener;
    }

    static class MineHolder extends RecyclerView.ViewHolder {
        TextView tv_no;


        public MineHolder(View convertView) {
            super(convertView);

            tv_no = (TextView) convertView.findViewById(R.id.tv_no);

        }
    }


    /**
     * 选中子条目回调
     */
    public interface OnSelectChildListener {
        void getSelectChildInfo(int position, FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean.FinanceAnnounceVoiceDetailsVoBean bean);

    }


}
