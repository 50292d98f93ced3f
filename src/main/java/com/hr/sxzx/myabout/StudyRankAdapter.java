/*
 * Binds leaderboard rows from the item_rank layout: ranks 1 to 3 show a medal image, other ranks
 * show their number as text, and every row loads the avatar cropped to a circle and sets the name
 * and title.
 */
package com.hr.sxzx.myabout;

import android.view.View;
import android.widget.ImageView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.model.StudyRankModel;
import com.socks.library.KLog;

public class StudyRankAdapter  extends BaseQuickAdapter<StudyRankModel.ObjBean, BaseViewHolder> {

    public StudyRankAdapter() {
        super(R.layout.item_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyRankModel.ObjBean item) {
        // Logs the row's layout position on every bind.
        KLog.e(helper.getLayoutPosition());
        //排名
        ImageView iv_what_rank = (ImageView) helper.getView(R.id.iv_what_rank);
        ImageView dv_my_head = (ImageView) helper.getView(R.id.dv_my_head);
        // Each branch sets the visibility of both the medal image and the rank text, since
        // recycled rows can carry either state from an earlier item; for example, rank 4 hides the
        // image and shows "4".
        if (item.getRanking()==1){
            iv_what_rank.setVisibility(View.VISIBLE);
            iv_what_rank.setImageResource(R.drawable.first);
            helper.getView(R.id.tv_rank).setVisibility(View.GONE);
        }else if (item.getRanking()==2){
            iv_what_rank.setVisibility(View.VISIBLE);
            iv_what_rank.setImageResource(R.drawable.second);
            helper.getView(R.id.tv_rank).setVisibility(View.GONE);
        }else if (item.getRanking()==3){
            iv_what_rank.setVisibility(View.VISIBLE);
            iv_what_rank.setImageResource(R.drawable.third);
            helper.getView(R.id.tv_rank).setVisibility(View.GONE);
        }else {
            iv_what_rank.setVisibility(View.GONE);
            helper.getView(R.id.tv_rank).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_rank, item.getRanking() + "");
        }
        ImageLoadUtils.loadCropCircleImage(mContext,item.getImageUri(),dv_my_head);
        helper.setText(R.id.tv_name, item.getMemberName());
        helper.setText(R.id.tv_describe, item.getTitle());

    }
}
