/*
 * Binds comment rows for a live lesson room in a RecyclerView. Each bind fills the avatar, name,
 * like count, text, reply count and time from one comment, and picks the like icon from its liked
 * flag. Tapping the avatar opens a personal detail screen. Tapping the row or the reply count
 * opens the reply screen for that comment. Tapping the like count toggles the like on the comment
 * and its views first, then posts a like or cancel request carrying the comment id and the room
 * type read once when the adapter was built.
 */
package com.hr.sxzx.live;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.ToastTools;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.live.m.CommentListBean;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.v.CommentReplyActivity;
import com.hr.sxzx.myabout.v.PersonalDetalActivity;
import com.lzy.okgo.model.HttpParams;

public class CommentRVAdapter extends BaseRecyclerViewAdapter<CommentListBean.ObjBean.ResultListBean> {

    private String roomType;
    /**
     * Intent extra key under which the comment id is passed to the reply screen.
     */
    public static final String SEND_COMMENT = "send_comment";
    private BaseActivity baseActivity;

    public CommentRVAdapter(RecyclerView recyclerView, BaseActivity baseActivity) {
        super(recyclerView, R.layout.live_eachage_erea_item, null);
        this.baseActivity = baseActivity;
        // Read only here, so every like request from this adapter sends the room type that was
        // current at construction.
        roomType = SaveLiveData.getInstance().getRoomType();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentListBean.ObjBean.ResultListBean item) {

        ImageView sdv_head = (ImageView) helper.getView(R.id.sdv_head);

        ImageLoadUtils.loadCropCircleImage(mContext,item.getIMAGE_URI(),sdv_head,0);

        helper.setText(R.id.tv_name, item.getMEMBER_NAME());
        // Counts are ints, so they are turned into strings first; an int passed to setText would
        // be treated as a string resource id instead.
        helper.setText(R.id.tv_like, "" + item.getLIKE_COUNT());
        helper.setText(R.id.tv_comment, item.getCOMMENT_DESC());
        helper.setText(R.id.tv_sms_num, "" + item.getCOUNT_COMMENT());
        helper.setText(R.id.tv_time, item.getCREATE_TIME());

        final TextView tv_like = helper.getView(R.id.tv_like);

        // A flag of 1 means the current user has liked the comment. Any other value shows the
        // unpressed icon, drawn to the right of the count.
        if (item.getIS_LIKE() == 1) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.likes_press), null);
        } else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.like_no_press), null);
        }

        sdv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent personalDetailIntent = new Intent(baseActivity,PersonalDetalActivity.class);
                // The account id is sent as a String extra, not as an int.
                personalDetailIntent.putExtra("accId",""+item.getACC_ID());
                baseActivity.startActivity(personalDetailIntent);

                baseActivity.overridePendingTransition(R.anim.activity_in_from_left,R.anim.activity_out_from_right);
            }
        });

        // The row tap and the reply-count tap below start the same screen with the same extra.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("查看消息评论");
                Intent intent = new Intent(baseActivity, CommentReplyActivity.class);
                intent.putExtra(SEND_COMMENT, item.getCOMM_ID());

                baseActivity.startActivity(intent);

                baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        helper.getView(R.id.tv_sms_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("查看消息评论");
                Intent intent = new Intent(baseActivity, CommentReplyActivity.class);
                intent.putExtra(SEND_COMMENT, item.getCOMM_ID());

                baseActivity.startActivity(intent);

                baseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a comment with IS_LIKE 0 and LIKE_COUNT 5 becomes 1 and 6 on a tap, and
                // the like endpoint is called. Tapping again restores 0 and 5 and calls cancel.
                // The bean itself is changed, so a later rebind after scrolling shows the same
                // state. The text and icon change before the request is sent, and neither callback
                // touches them.
                if (item.getIS_LIKE() == 1) {
                    item.setIS_LIKE(0);
                    item.setLIKE_COUNT(item.getLIKE_COUNT() - 1);
                    helper.setText(R.id.tv_like, "" + item.getLIKE_COUNT());
                    tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(mContext, R.drawable.like_no_press), null);
                    cancelFinanceReportLike(item.getCOMM_ID());
                } else {
                    item.setIS_LIKE(1);
                    item.setLIKE_COUNT(item.getLIKE_COUNT() + 1);
                    helper.setText(R.id.tv_like, "" + item.getLIKE_COUNT());
                    tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(mContext, R.drawable.likes_press), null);
                    addFinanceReportLike(item.getCOMM_ID());
                }

            }
        });

    }

    /**
     * Posts the comment id and room type to the cancel endpoint; only a success shows a toast.
     */
    private void cancelFinanceReportLike(int comm_id) {
        HttpParams params = new HttpParams();
        params.put("commentId", comm_id);
        params.put("roomType", roomType);

        HttpUtils.requestPost("comment/lesson/auth/cancel", params, baseActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                ToastTools.showToast("取消点赞");

            }

            @Override
            public void onFail(Throwable e, String response) {


            }
        });
    }

    /**
     * Sends the same two parameters as the cancel request, this time to the like endpoint.
     */
    private void addFinanceReportLike(int comm_id) {
        HttpParams params = new HttpParams();
        params.put("commentId", comm_id);
        params.put("roomType", roomType);

        HttpUtils.requestPost("comment/lesson/auth/like", params, baseActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                ToastTools.showToast("点赞成功");
            }

            @Override
            public void onFail(Throwable e, String response) {



            }
        });
    }
}
