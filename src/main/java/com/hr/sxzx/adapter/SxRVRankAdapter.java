/*
 * Shows a ranking list in a RecyclerView whose rows come from the data list shifted by one. The
 * first element is never shown, and row n shows element n+1. Each row gets the member's name,
 * avatar URI and title, plus a rank badge chosen by the row's position.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;
import com.hr.sxzx.model.SxRankModel;

import java.util.List;

public class SxRVRankAdapter extends RecyclerView.Adapter<SxRVRankAdapter.RankHodle> {

    List<SxRankModel.ObjBean> data;
    LayoutInflater inflater;

    public SxRVRankAdapter(Context context, List<SxRankModel.ObjBean> data) {
        this.data = data;
        inflater =LayoutInflater.from(context);
    }

    @Override
    public RankHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rank,null);
        RankHodle holde = new RankHodle(view);
        return holde;
    }

    @Override
    public void onBindViewHolder(RankHodle holder, int position) {
        // The offset matches getItemCount: with 4 elements there are 3 rows, showing elements 1, 2
        // and 3.
        SxRankModel.ObjBean model =  data.get(position+1);
        String name = model.getMemberName();
        String url = model.getImageUri();
        holder.tv_name.setText(name);
        holder.dv_my_head.setImageURI(url);
        // An empty title shows a fixed placeholder text instead.
        if (model.getTitle().equals("")) {
            holder.tv_describe.setText("暂未填写");
        } else {
            holder.tv_describe.setText(model.getTitle().toString());
        }

        // Rows 0 and 1 get the first and second badges, and every later row reuses the third
        // badge.
        if(position == 0){
            holder.iv_what_rank.setImageResource(R.drawable.first);
        }else if(position == 1){
            holder.iv_what_rank.setImageResource(R.drawable.second);
        }else{
            holder.iv_what_rank.setImageResource(R.drawable.third);
        }
    }



    @Override
    public int getItemCount() {
        // One less than the list size, because element 0 is skipped.
        return data.size()-1;
    }

    class RankHodle extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_describe;
        ImageView iv_what_rank;
        SimpleDraweeView dv_my_head;

        public RankHodle(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_what_rank = (ImageView) itemView.findViewById(R.id.iv_what_rank);
            dv_my_head = (SimpleDraweeView) itemView.findViewById(R.id.dv_my_head);
         }
    }
}
