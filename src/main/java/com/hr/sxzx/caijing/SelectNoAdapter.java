package com.hr.sxzx.caijing;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.caijing.m.CaijingDetailBean;

import java.util.List;

/**
 * Lists the programs of a finance entry by title and colors the selected one differently. The data
 * comes from setResultDatas, and the highlighted row is set from outside with setSelectItem. A tap
 * only reports the program and its position to the listener; the highlight does not move until the
 * owner updates selectItem and refreshes.
 */
public class SelectNoAdapter extends RecyclerView.Adapter<SelectNoAdapter.MineHolder> {
    private BaseActivity baseActivity = null;
    private LayoutInflater mInflater = null;
    private List<CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean> mResultDatas = null;
    private int selectItem = 0;
    private OnSelectNoListener listener = null;

    public SelectNoAdapter(BaseActivity context) {
        baseActivity = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setResultDatas(List<CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean> list) {
        // A null or empty list is ignored, so the previous list stays in place.
        if (list != null && list.size() > 0) {
            mResultDatas = list;
        }
    }

    @Override
    public SelectNoAdapter.MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectNoAdapter.MineHolder holder = new SelectNoAdapter.MineHolder(mInflater.inflate(R.layout.caijin_no_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectNoAdapter.MineHolder holder, final int position) {
        // Captured as final so the click handler reports the program this row was bound to.
        final CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean bean = mResultDatas.get(position);
        holder.tv_title.setText(bean.getProgramTitle());
        // The selected row's title uses one color and every other row uses a second color.
        if (position == selectItem) {
            holder.tv_title.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_a78760));
        } else {
            holder.tv_title.setTextColor(ContextCompat.getColor(baseActivity, R.color.color_333333));
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the video buttons, a tap here leaves selectItem unchanged; the listener
                // decides whether to move the highlight.
                if (listener != null) {
                    listener.getSelectNoInfo(position, bean);
                }
            }
        });
    }

    public void setSelectItem(int item) {
        this.selectItem = item;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    public void setOnSelectNoListener(OnSelectNoListener listener) {
        this.listener = listener;
    }

    public interface OnSelectNoListener {
        void getSelectNoInfo(int position, CaijingDetailBean.DataBean.FinanceProgramDetailsVosBean bean);
    }

    static class MineHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout ll_item;

        public MineHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
