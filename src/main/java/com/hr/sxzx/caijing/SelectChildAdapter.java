/*
 * Shows the videos of one program as numbered buttons and keeps one of them highlighted. The list
 * comes from setResultDatas, and selectItem decides which button is drawn as selected. A tap moves
 * the selection, redraws every row so the old highlight is cleared, and then reports the tapped
 * video to the registered listener.
 */
package com.hr.sxzx.caijing;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.caijing.m.CaijingDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SelectChildAdapter extends RecyclerView.Adapter<SelectChildAdapter.MineHolder> {
    private LayoutInflater mInflater = null;
    private List<CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean.FinanceVideoDetailsVosBean> mResultDatas = null;
    private OnSelectChildListener listener = null;
    /**
     * Index of the highlighted button; it starts at the first video.
     */
    private int selectItem = 0;
    private BaseActivity baseActivity;

    public SelectChildAdapter(BaseActivity context) {
        this.baseActivity = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setResultDatas(List<CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean.FinanceVideoDetailsVosBean> list) {
        // A null list is ignored and the previous list stays in place.
        if (list != null) {
            mResultDatas = list;
        }
    }

    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineHolder holder = new MineHolder(mInflater.inflate(R.layout.caijin_child_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MineHolder holder, final int position) {
        final CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean.FinanceVideoDetailsVosBean bean = mResultDatas.get(position);
        // Numbers are one-based and zero-padded: position 0 shows "01", position 11 shows "12".
        holder.tv_no.setText(String.format("%02d", position + 1));
        if (position == selectItem) {
            holder.tv_no.setTextColor(ContextCompat.getColor(baseActivity, R.color.main_color));
            holder.tv_no.setBackgroundResource(R.drawable.caijing_child_select_bg);
        } else {
            holder.tv_no.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_999999));
            holder.tv_no.setBackgroundResource(R.drawable.caijing_child_unselect_bg);
        }
        holder.tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectItem(position);
                // Redraws all rows, not just the tapped one, so the previously selected button
                // loses its highlight.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.getSelectChildInfo(position, bean);
                }
            }
        });
    }

    public void cleanDatas() {
        // Swaps a non-empty list for a new empty one without notifying, so the screen keeps old
        // rows until a refresh is triggered.
        if (mResultDatas != null && mResultDatas.size() > 0) {
            mResultDatas = new ArrayList<>();
        }
    }

    /**
     * Only stores the index; a redraw is needed before the highlight moves.
     */
    public void setSelectItem(int item) {
        this.selectItem = item;
    }

    @Override
    public int getItemCount() {
        return mResultDatas != null ? mResultDatas.size() : 0;
    }

    public void setOnSelectChildListener(OnSelectChildListener listener) {
        this.listener = listener;
    }

    public interface OnSelectChildListener {
        void getSelectChildInfo(int position, CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean.FinanceVideoDetailsVosBean bean);
    }

    static class MineHolder extends RecyclerView.ViewHolder {
        TextView tv_no;

        public MineHolder(View itemView) {
            super(itemView);
            tv_no = (TextView) itemView.findViewById(R.id.tv_no);
        }
    }
}
