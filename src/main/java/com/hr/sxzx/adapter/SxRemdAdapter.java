/*
 * Feeds a ListView of recommended members, where each row shows the member's name and an avatar
 * loaded from the image URI. Data arrives through setData after construction. Until a non-empty
 * list is given, the adapter reports no rows.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.model.SxRemedModel;
import com.hr.sxzx.utils.StringUtils;

import java.util.List;

public class SxRemdAdapter extends BaseAdapter {

    private List<SxRemedModel.ObjBean.ResultListBean> mDatas = null;
    private LayoutInflater mInflater = null;

    public SxRemdAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null or empty list is ignored, so the adapter keeps whatever list it held before; passing
     * an empty list cannot clear it.
     */
    public void setData(List<SxRemedModel.ObjBean.ResultListBean> datas) {
        boolean isVilid = (datas != null) && (datas.size() > 0);
        if (isVilid) {
            mDatas = datas;
        }

    }

    @Override
    public int getCount() {
        // Null and empty both count as zero rows, so getView is not reached before setData has
        // supplied data.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (mDatas != null) ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The holder stored in the view's tag lets recycled rows skip the findViewById lookups;
        // only the name and avatar are rebound for each position.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.study_remmcond_item, null);

            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_describe = (TextView) convertView.findViewById(R.id.tv_describe);
            viewHolder.dv_my_head = (SimpleDraweeView)
                    convertView.findViewById(R.id.dv_my_head);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SxRemedModel.ObjBean.ResultListBean bean = mDatas.get(position);
        viewHolder.tv_name.setText(bean.getMEMBER_NAME());
        viewHolder.dv_my_head.setImageURI(StringUtils.checkStringObject(bean.getIMAGE_URI()));
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_name;
        TextView tv_describe;
        SimpleDraweeView dv_my_head;
    }
}
