/*
 * Binds items from the base adapter's data, cast to StageContentBean.DataBean, to item_yz_xy rows,
 * each showing a circular image and a display name. A name with a full-width opening bracket is
 * cut down to the text inside the brackets, with 驿站 added. Any other name is used as it is, and a
 * null or empty name gives an empty label.
 */
package com.hr.sxzx.yizhan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lanvetix.engine.recyclerview.CommonRecyclerViewAdapter;
import cn.lanvetix.engine.recyclerview.CommonRecyclerViewHolder;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.hr.sxzx.R;
import com.hr.sxzx.yizhan.m.StageContentBean;

public class XyCenterAdapter extends CommonRecyclerViewAdapter{
    private RequestManager glideRequest = null;
    private Context context = null;
    private int type;

    public XyCenterAdapter(Context context,int type){
        this.context = context;
        this.type = type;
        glideRequest = Glide.with(context);
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonRecyclerViewHolder holder = new CommonRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yz_xy, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        // Runs the base binding first, then fills this row's own views.
        super.onBindViewHolder(holder, position);
        onBindItemView(holder, position);
    }

    private void onBindItemView(CommonRecyclerViewHolder holder, int position) {
        // The cast throws if the base data holds another type; a null item leaves the views
        // untouched, so a recycled row keeps its previous content.
        StageContentBean.DataBean dataBean=(StageContentBean.DataBean)getItem(position);
        if(dataBean!=null) {
            ImageView materialPictureCiv = (ImageView) holder.getChildView(R.id.civ_material_picture);
            String imageUrl = dataBean.getImg();
            String name = "";
            ImageLoadUtils.loadCropCircleImage(context, imageUrl, materialPictureCiv);
            if (dataBean.getName() != null && dataBean.getName().length() > 0) {
                // 名称带全角括号时，只取括号内的部分作为驿站名
                if (dataBean.getName().contains("（")) {
                    int start = dataBean.getName().indexOf("（");
                    // The search for the closing bracket starts at the opening one, so a closing
                    // bracket placed earlier in the name is skipped.
                    int end = dataBean.getName().indexOf("）", start);
                    // With no closing bracket, the slice runs to the end: 北京（朝阳 and 北京（朝阳）分部 both
                    // give 朝阳 and so 朝阳驿站.
                    if (end < 0) end = dataBean.getName().length();
                    // Brackets with nothing between them give an empty slice, and the label
                    // becomes just 驿站.
                    String jieguo = dataBean.getName().substring(start + 1, end);
                    name = jieguo + "驿站";
                } else {
                    name = dataBean.getName();
                }
            }
            holder.setTextView(R.id.tv_content, name);

        }
    }
}
