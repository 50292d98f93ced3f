/*
 * Renders the course leaderboard in a ListView. Each row shows a medal image for places 1 to 3 or
 * the rank as text for any other place, plus an avatar, a name and a title. setDatas supplies the
 * beans in display order. The place shown comes from getRanking, not from the row position, so
 * ties or gaps in the data appear exactly as given.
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
import com.hr.sxzx.model.StudyRankModel;

import java.util.List;

/**
 * 态度计划--课程排行榜
 */
public class StudyRankAdapter extends BaseAdapter
{
    private Context mContext = null;

    private LayoutInflater mInflater = null;

    private List<StudyRankModel.ObjBean> mResultData = null;

    public StudyRankAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list is ignored, and the previous ranking stays in place.
     */
    public void setDatas(List<StudyRankModel.ObjBean> data){
        if (data == null || data.size() <= 0)
            return;

        mResultData = data;
    }

    @Override
    public int getCount() {
        // Returns 0 until a list is set, so getView never reads a null list.
        return mResultData != null && mResultData.size() > 0 ? mResultData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (mResultData != null )
            mResultData.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MineHolder holder = null;
        // On first use the layout is inflated and all five child views are cached in the tag, and
        // later calls reuse them.
        if (convertView == null){
            holder = new MineHolder();
            convertView = mInflater.inflate(R.layout.item_rank,null);
            holder.iv_what_rank = (ImageView)convertView.findViewById(R.id.iv_what_rank);
            holder.dv_my_head = (SimpleDraweeView)convertView.findViewById(R.id.dv_my_head);
            holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            holder.tv_describe = (TextView)convertView.findViewById(R.id.tv_describe);
            holder.tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
            convertView.setTag(holder);
        }else{
            holder = (MineHolder)convertView.getTag();
        }

        StudyRankModel.ObjBean bean = mResultData.get(position);
        // Every branch sets the visibility of both the image and the text, because a recycled row
        // may come from a different place. For example, ranking 2 shows the second image and hides
        // the text, while ranking 7 hides the image and shows "7".
        if (bean.getRanking()==1){
            holder.iv_what_rank.setVisibility(View.VISIBLE);
            holder.iv_what_rank.setImageResource(R.drawable.first);
            holder.tv_rank.setVisibility(View.GONE);
        } else if (bean.getRanking()==2){
            holder.iv_what_rank.setVisibility(View.VISIBLE);
            holder.iv_what_rank.setImageResource(R.drawable.second);
            holder.tv_rank.setVisibility(View.GONE);
        } else if (bean.getRanking()==3){
            holder.iv_what_rank.setVisibility(View.VISIBLE);
            holder.iv_what_rank.setImageResource(R.drawable.third);
            holder.tv_rank.setVisibility(View.GONE);
        }else{
            holder.iv_what_rank.setVisibility(View.GONE);
            holder.tv_rank.setVisibility(View.VISIBLE);
            // The empty-string concatenation turns the int into text, because setText(int) would
            // treat the number as a string resource id.
            holder.tv_rank.setText(""+bean.getRanking());
        }
        holder.dv_my_head.setImageURI(bean.getImageUri());
        holder.tv_name.setText(bean.getMemberName());
        holder.tv_describe.setText(bean.getTitle());

        return convertView;
    }

    /**
     * Holds the cached child views of one leaderboard row.
     */
    private static class MineHolder{
        // 名次
        ImageView iv_what_rank;
        // 具体名次
        TextView tv_rank;
        //头像
        SimpleDraweeView dv_my_head;
        //名字或标题
        TextView tv_name;
        //描述
        TextView tv_describe;



    }
}
