/*
 * Supplies RecyclerView rows from the golden_type_item layout, one per string in the stored list.
 * The holder keeps no view references and onBindViewHolder writes nothing into the row.
 */
package com.hr.sxzx.myabout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hr.sxzx.R;

import java.util.List;

public class GoldenTypeAdapter  extends RecyclerView.Adapter<GoldenTypeAdapter.MineHolder> {

    private LayoutInflater mInflater = null;
    private List<String> mResultDatas = null;


    public GoldenTypeAdapter(Context context) {
        mInflater = LayoutInflater.from(context);

    }

    /**
     * A null or empty list is ignored and the previous list stays, so this cannot clear the rows.
     */
    public void setResultDatas(List<String> data) {
        if (data != null && data.size() > 0) {
            this.mResultDatas = data;
        }
    }



    @Override
    public MineHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //获取ViewHolder实例
        MineHolder holder = new MineHolder(mInflater.inflate(R.layout.golden_type_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MineHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Zero while no non-empty list has been set.
        if (mResultDatas != null && mResultDatas.size() > 0) {
            return mResultDatas.size();
        }
        return 0;
    }


    static class MineHolder extends RecyclerView.ViewHolder {

        public MineHolder(View itemView) {
            super(itemView);

        }

    }

}
