package com.hr.sxzx.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.R;
import com.hr.sxzx.message.m.WalletMsgBean;

import java.util.List;

/**
 * ListView counterpart of MsgWalletAdapter using msg_wallet_item. Rows show only title, content
 * and time, with no red dot or click handling.
 */
public class MssgWalletAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<WalletMsgBean.DataBean> dataBeens;
    private BaseActivity mContext;

    public MssgWalletAdapter(BaseActivity context, List<WalletMsgBean.DataBean> dataBeens) {
        this.mContext = context;
        this.dataBeens = dataBeens;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Appends in place and refreshes. Null or empty input, or a null backing list, only logs.
     */
    public void addList(List<WalletMsgBean.DataBean> data) {
        LogUtils.d("addList");
        if (data != null && data.size() > 0 && dataBeens != null) {
            dataBeens.addAll(data);
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }

    /**
     * Clears the old list, then swaps in the caller's list. Null or empty input keeps the current
     * rows.
     */
    public void setList(List<WalletMsgBean.DataBean> data) {
        LogUtils.d("setList");
        if (data != null && data.size() > 0) {
            LogUtils.d("data size = " + data.size());
            cleanList();
            this.dataBeens = data;
            notifyDataSetChanged();
        } else {
            LogUtils.d("data is illegal");
        }
    }

    public void cleanList() {
        if (dataBeens != null) {
            dataBeens.clear();
        }
    }

    /**
     * Returns 0 for a null list.
     */
    @Override
    public int getCount() {
        return (dataBeens != null && dataBeens.size() > 0) ? dataBeens.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.msg_wallet_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is stored on the reused holder before binding, so a recycled view shows its
        // new row.
        holder.setPosition(position);
        holder.setViewData();
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;

        int position;

        public ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            setListener();
        }

        void setListener() {
        }


        public void setPosition(int position) {
            this.position = position;
        }

        public void setViewData() {
            // Items must be non-null here, because this binding has no null check, unlike
            // MsgJtOrSxyAdapter.
            WalletMsgBean.DataBean dataBean = dataBeens.get(position);

            tv_title.setText(dataBean.getTitle());
            tv_content.setText(dataBean.getContent());
            tv_time.setText(dataBean.getCreateTime());

        }


    }
}
