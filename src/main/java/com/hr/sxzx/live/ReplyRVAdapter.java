/*
 * Shows the replies under a comment, each with a round avatar, name, text, time and like count,
 * filled in by BaseRecyclerViewAdapter's convert callback. Tapping the like count flips the item's
 * liked state, moves the count by one and redraws the icon. It then sends the like or unlike
 * request through PComment with the comment id. The request result only shows a toast; the item
 * keeps the state it was given on tap.
 */
package com.hr.sxzx.live;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.ToastTools;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.CommentAnswerBean;
import com.hr.sxzx.live.p.PComment;
import com.lzy.okgo.model.HttpParams;

public class ReplyRVAdapter extends BaseRecyclerViewAdapter<CommentAnswerBean.ObjBean.ReplyListBean> {

    private PComment pComment;

    public ReplyRVAdapter(RecyclerView recyclerView, BaseActivity baseActivity) {
        super(recyclerView, R.layout.live_eachage_erea_item, null);
        // One PComment serves every like tap in this adapter.
        pComment = new PComment(baseActivity);
    }

    @Override
    protected void convert(final BaseViewHolder helper,  final CommentAnswerBean.ObjBean.ReplyListBean item) {
        ImageView sdv_head = helper.getView(R.id.sdv_head);
        ImageLoadUtils.loadCropCircleImage(mContext, item.getReplyerImageUri(), sdv_head);
        helper.setText(R.id.tv_name, item.getReplyerMemberName());
        // Adding "" turns the int count into text.
        helper.setText(R.id.tv_like, item.getLikeCount() + "");
        helper.setText(R.id.tv_comment, item.getCommentDesc());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Reply rows hide the reply-count view of this shared item layout.
        helper.getView(R.id.tv_sms_num).setVisibility(View.GONE);
        final TextView tv_like = helper.getView(R.id.tv_like);
        // 1 means already liked; any other value shows the unliked icon.
        if (item.getIsLike() == 1) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.likes_press), null);
        } else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.like_no_press), null);
        }
        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches send the same commentId parameter; only the request method
                // differs.
                HttpParams params = new HttpParams();
                params.put("commentId", item.getCommId());
                if (item.getIsLike() == 1) {//状态改变时取消点赞
                    // Example: liked with 8 likes becomes unliked with 7 before the request goes
                    // out; the item itself changes, so a rebind shows the same state.
                    item.setIsLike(0);
                    item.setLikeCount(item.getLikeCount() - 1);
                    helper.setText(R.id.tv_like, item.getLikeCount() + "");
                    tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.like_no_press), null);
                    pComment.unlikeCommentUnlike(params, new IResponse() {
                        @Override
                        public void onSuccess(String json) {
                            ToastTools.showToast("点赞成功");
                        }

                        @Override
                        public void onFail(Throwable throwable, String errMsg) {
                            ToastTools.showToast("点赞失败");

                        }
                    });
                } else {//状态改变时点赞
                    // Example: unliked with 3 likes becomes liked with 4, shown before the server
                    // answers.
                    item.setIsLike(1);
                    item.setLikeCount(item.getLikeCount() + 1);
                    helper.setText(R.id.tv_like, item.getLikeCount() + "");
                    tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.likes_press), null);
                    pComment.likeComment(params, new IResponse() {
                        @Override
                        public void onSuccess(String json) {
                            ToastTools.showToast("点赞成功");
                        }

                        @Override
                        public void onFail(Throwable throwable, String errMsg) {
                            ToastTools.showToast("点赞失败");
                        }
                    });
                }

            }
        });

    }
}
