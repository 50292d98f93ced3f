/*
 * Binds the comments of one finance item into RecyclerView rows showing avatar, name, time, like
 * count, reply count and text. The adapter's financeId comes from the constructor, and each
 * comment row opens the reply screen with it plus the comment's own id. Likes are toggled on the
 * bean first, then sent to the server through a shared CaijingDetailComment, then the row is
 * redrawn from the bean. The like icon only reflects the server's isLike while a user is logged
 * in.
 */
package com.hr.sxzx.caijing;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;
import com.hr.sxzx.caijing.p.CaijingDetailComment;
import com.hr.sxzx.caijing.v.CjCommentReplyActivity;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.myabout.v.PersonalDetalActivity;

public class CaijingCommentAdapter extends BaseRecyclerViewAdapter<CaijingDetailCommentBean.DataBean> {

    /**
     * Created once per adapter from the activity and shared by every row for like and unlike
     * requests.
     */
    private CaijingDetailComment detailComment;
    private int financeId;

    public CaijingCommentAdapter(RecyclerView recyclerView,BaseActivity context,int financeId) {
        // Row layout is caijing_comment_item; no initial list is passed here.
        super(recyclerView, R.layout.caijing_comment_item, null);
        detailComment = new CaijingDetailComment(context);
        this.financeId = financeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CaijingDetailCommentBean.DataBean item) {

        ImageView sdv_head = helper.getView(R.id.sdv_head);
        ImageLoadUtils.loadCropCircleImage(mContext,item.getImageUri(),sdv_head);

        helper.setText(R.id.tv_name, item.getMemberName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_like, item.getLikeCount() + "")
                .setText(R.id.tv_sms_num, item.getCountComment() + "")
                .setText(R.id.tv_comment, item.getCommentDesc());

        TextView tvLike = helper.getView(R.id.tv_like);
        //判断用户是否登录
        boolean isLoginFlag = SaveUserLogin.getInstance().isLogin();
        //评论点赞
        int isLike = 0;
        // Logged-out users always see the un-liked icon, e.g. a bean with isLike 1 still draws
        // like_no_press when isLogin() is false.
        if (isLoginFlag){
            isLike = item.getIsLike();
        }
        if (isLike == 1) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mContext, R.drawable.likes_press), null);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mContext, R.drawable.like_no_press), null);
        }

        // Tapping the reply count and tapping the whole row (ll_item below) both open the same
        // reply screen with identical extras.
        helper.getView(R.id.tv_sms_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转评论回复
                Intent intent = new Intent(mContext, CjCommentReplyActivity.class);
                intent.putExtra("financeId",financeId);
                // replyId is this comment's getFinanceId value, while financeId is the adapter's
                // constructor value.
                intent.putExtra("replyId",item.getFinanceId());
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
            }
        });
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转评论回复
                Intent intent = new Intent(mContext, CjCommentReplyActivity.class);
                intent.putExtra("financeId",financeId);
                intent.putExtra("replyId",item.getFinanceId());
                mContext.startActivity(intent);
                ((Activity)mContext).overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
            }
        });
        helper.getView(R.id.sdv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalDetalActivity.class);
                // accId is sent as a String extra, so the receiving screen must read it as a
                // string.
                intent.putExtra("accId", item.getAccId() + "");
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
            }
        });
        // The toggle lives in hasLogin of JudgeLoginClickListener, and it reads the bean's isLike,
        // not the login-gated local value.
        tvLike.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                // Bean is updated before the request and the row is redrawn from it, e.g. liked
                // with count 5 becomes isLike 0, count 4, a cancel request and text "4". An isLike
                // other than 0 or 1 does nothing.
                if (item.getIsLike() == 1) {
                    item.setIsLike(0);
                    item.setLikeCount(item.getLikeCount() - 1);
                    detailComment.cancelFinanceLike(item.getFinanceId(), 1);
                    helper.setText(R.id.tv_like, item.getLikeCount() + "");
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(mContext, R.drawable.like_no_press), null);
                } else if (item.getIsLike() == 0) {
                    item.setIsLike(1);
                    item.setLikeCount(item.getLikeCount() + 1);
                    detailComment.addFinanceLike(item.getFinanceId(), 1);
                    helper.setText(R.id.tv_like, item.getLikeCount() + "");
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(mContext, R.drawable.likes_press), null);
                }
            }
        });
    }
}
