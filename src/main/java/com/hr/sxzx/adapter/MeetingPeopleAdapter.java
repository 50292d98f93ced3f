/*
 * Lists group members so the user can pick meeting participants, with an avatar, name, title and
 * check image on each row. The selection lives in mCheckMap, keyed by row position. A tap flips
 * that row's entry and calls notifyDataSetChanged, and the next getView then draws radio_check or
 * check_no from the map. getSelectMap gives the caller that same map to read which positions were
 * chosen.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.model.SxGroupMebeModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会议添加人员adapter
 */
public class MeetingPeopleAdapter extends BaseAdapter
{
    private LayoutInflater mInflater = null;

    private List<SxGroupMebeModel.ObjBean.ResultListBean> mResultDatas = null;

    // 用来记录每个条目的选择情况
    private Map<Integer, Boolean> mCheckMap = new HashMap<Integer, Boolean>();

    public MeetingPeopleAdapter(Context context)
    {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list is ignored. mCheckMap is not cleared here, so its entries keep pointing
     * at positions in whatever list is current.
     */
    public void setDatas(List<SxGroupMebeModel.ObjBean.ResultListBean> data)
    {
        if (data == null || data.size() <= 0)
        {
            return;
        }
        mResultDatas = data;
    }

    @Override
    public int getCount() {
        // Returns 0 until a list is set, so no row is drawn from a null list.
        return mResultDatas != null && mResultDatas.size() > 0 ? mResultDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (null != mResultDatas.get(position))
        {
            mResultDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // On first use the layout is inflated and the child views are cached in the tag, and
        // recycled rows reuse them.
        MineHolder holder = null;

        if (convertView == null){
            holder = new MineHolder();
            convertView = mInflater.inflate(R.layout.meeting_people_item,null);
            holder.dv_my_head = (SimpleDraweeView)convertView.findViewById(R.id.dv_my_head);
            holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            holder.tv_describe = (TextView)convertView.findViewById(R.id.tv_describe);
            holder.choose_people = (ImageView)convertView.findViewById(R.id.choose_people);
            convertView.setTag(holder);
        }else{
            holder = (MineHolder)convertView.getTag();
        }

        final SxGroupMebeModel.ObjBean.ResultListBean bean = mResultDatas.get(position);
        holder.dv_my_head.setImageURI(bean.getIMAGE_URI());
        holder.tv_name.setText(bean.getMEMBER_NAME());
        holder.tv_describe.setText(bean.getTitle().toString());
        // containsKey is checked first because a missing key means unselected, and unboxing the
        // null that get returns would throw.
        if (mCheckMap.containsKey(position) && mCheckMap.get(position)) {
            // 如果是true，则选中
            holder.choose_people.setImageResource(R.drawable.radio_check);
        } else {
            // 否则为false，反选即可
            holder.choose_people.setImageResource(R.drawable.check_no);
        }
        // The listener is set again on every bind so that it captures the position this view now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For example, a first tap on position 3 stores true, and a second tap stores
                // false, which leaves the key in the map with a false value.
                if (mCheckMap.containsKey(position) && mCheckMap.get(position))
                {
                    mCheckMap.put(position, false);
                }
                else
                {
                    mCheckMap.put(position, true);
                }
                // 切换选择状态后刷新列表
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private static class MineHolder{
        SimpleDraweeView dv_my_head;//头像
        TextView tv_name;
        TextView tv_describe;
        ImageView choose_people;
    }

    /**
     * Returns the live map, not a copy, and it holds false entries for rows that were deselected.
     * Callers must test each value, not just whether the key is present.
     */
    public Map<Integer, Boolean> getSelectMap(){
        return mCheckMap;
    }
}
