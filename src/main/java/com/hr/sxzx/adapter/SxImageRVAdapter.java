/*
 * Shows a list of images from one string of URIs joined by '$', with one SimpleDraweeView row per
 * URI. The item count and each bound row both split that string afresh, so the string given to the
 * constructor fixes the rows.
 */
package com.hr.sxzx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;

public class SxImageRVAdapter extends RecyclerView.Adapter<SxImageRVAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflate;
    private String mData;

    public SxImageRVAdapter(Context context, String data) {
        this.mContext = context;
        this.mData = data;
        mInflate = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflate.inflate(R.layout.item_imageview, parent, false);
        final MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The dollar sign is escaped because split takes a regular expression; "a.jpg$b.jpg" gives
        // ["a.jpg", "b.jpg"], so position 1 loads b.jpg.
        String[] path = mData.split("\\$");
        holder.mImageview.setImageURI(path[position]);
    }

    @Override
    public int getItemCount() {
        // TextUtils.isEmpty is true for null as well as "", so neither reaches split; split drops
        // trailing empty pieces, so "a$" counts as one row.
        return TextUtils.isEmpty(mData)?0:mData.split("\\$").length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mImageview;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImageview = (SimpleDraweeView) itemView.findViewById(R.id.simple_drawaView);
        }
    }
}
