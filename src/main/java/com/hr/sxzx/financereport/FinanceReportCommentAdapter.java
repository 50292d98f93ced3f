/*
 * Binds the top-level comments on a finance report into a RecyclerView and handles the taps on
 * each row. convert fills the avatar, name, time, like count, reply count and text, and shows a
 * liked icon only while the adapter thinks the user is signed in. Tapping the reply count or the
 * row opens the reply screen with the report id and the comment's id. Tapping the avatar opens the
 * author's profile. A like tap changes the bean and the view at once and then sends the add or
 * cancel request; the server's answer only produces a toast.
 */
package com.hr.sxzx.financereport;

import android.app.Activity;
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

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.ToastTools;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.m.FinanceReportCommentBean;
import com.hr.sxzx.financereport.v.FinanceReportCommentReplyActivity;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.myabout.v.PersonalDetalActivity;
import com.hr.sxzx.utils.StringUtils;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FinanceReportCommentAdapter extends BaseRecyclerViewAdapter<FinanceReportCommentBean.DataBean> {
    /**
     * The report id, sent to the reply screen as "financeId"; each comment's own id goes out as
     * "replyId".
     */
    private int mFinanceId;
    /**
     * Read once from SaveUserLogin in the constructor and changed later only by setLogin; rows
     * already bound keep their icon until they are bound again.
     */
    private boolean isLogin;
    private BaseActivity mBaseActivity;

    public FinanceReportCommentAdapter(RecyclerView recyclerView, BaseActivity context, int financeId) {
        super(recyclerView, R.layout.finace_report_comment_item, null);
        this.mFinanceId = financeId;
        this.isLogin = new SaveUserLogin().isLogin();
        this.mBaseActivity = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FinanceReportCommentBean.DataBean item) {
        ImageView sdv_head = helper.getView(R.id.sdv_head);
        final TextView tv_like = helper.getView(R.id.tv_like);
        ImageLoadUtils.loadCropCircleImage(mContext, StringUtils.checkStringObject(item.getImageUri()), sdv_head, 0);//头像
        helper.setText(R.id.tv_name, item.getMemberName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_like, "" + item.getLikeCount());
        helper.setText(R.id.tv_sms_num, "" + item.getCountComment());
        helper.setText(R.id.tv_comment, item.getCommentDesc());

        // When signed out the flag is forced to 0, so every row shows the unpressed icon whatever
        // the server sent.
        int isLike = 0;
        if (isLogin) {
            isLike = item.getIsLike();
        }
        if (isLike == 1) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mBaseActivity, R.drawable.likes_press), null);
        } else if (isLike == 0) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mBaseActivity, R.drawable.like_no_press), null);
        }

        // The reply count and the whole row, just below, open the same reply screen with the same
        // extras.
        helper.getView(R.id.tv_sms_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到评论的回复
                Intent intent = new Intent(mBaseActivity, FinanceReportCommentReplyActivity.class);
                intent.putExtra("financeId", mFinanceId);
                intent.putExtra("replyId", item.getFinanceId());
                mBaseActivity.startActivity(intent);
                mBaseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到评论的回复
                Intent intent = new Intent(mBaseActivity, FinanceReportCommentReplyActivity.class);
                intent.putExtra("financeId", mFinanceId);
                intent.putExtra("replyId", item.getFinanceId());
                mBaseActivity.startActivity(intent);
                mBaseActivity.overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        // The account id goes out as a String extra, built by concatenation.
        helper.getView(R.id.sdv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent personalDetailIntent = new Intent(mContext, PersonalDetalActivity.class);
                personalDetailIntent.putExtra("accId", "" + item.getAccId());
                mContext.startActivity(personalDetailIntent);
                ((Activity) mContext).overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        // Reads the bean's own flag, not the masked local, and updates the bean before the
        // request, so rebinding shows the new state. For example, a liked comment with 7 likes
        // becomes unliked with 6, and then the cancel request is sent.
        helper.getView(R.id.tv_like).setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                if (item.getIsLike() == 1) {
                    //取消点赞
                    item.setIsLike(0);
                    item.setLikeCount(item.getLikeCount() - 1);
                    helper.setText(R.id.tv_like, "" + item.getLikeCount());
                    tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.like_no_press), null);
                    cancelFinanceReportLike(item.getFinanceId());
                } else if (item.getIsLike() == 0) {
                    //添加点赞
                    item.setIsLike(1);
                    item.setLikeCount(item.getLikeCount() + 1);
                    helper.setText(R.id.tv_like, "" + item.getLikeCount());
                    tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.likes_press), null);
                    addFinanceReportLike(item.getFinanceId());
                }
            }
        });
    }

    /**
     * Changes only the flag that later convert calls use; it does not redraw any row.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Shows a toast with the result; a non-"succ" status or a failed call leaves the like that
     * convert already changed in place, and onFail is silent.
     */
    private void cancelFinanceReportLike(int financeId) {
        HttpParams params = new HttpParams();
        params.put("financeId", financeId);
        HttpUtils.requestNewPost("finance/announce/cancelFinanceLike", params, mBaseActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        ToastTools.showToast("取消点赞");
                    } else {
                        ToastTools.showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * Same flow as the cancel request but on the add endpoint; it only reports the outcome with a
     * toast.
     */
    private void addFinanceReportLike(int financeId) {
        HttpParams params = new HttpParams();
        params.put("financeId", financeId);
        HttpUtils.requestNewPost("finance/announce/addFinanceLike", params, mBaseActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        ToastTools.showToast("点赞成功");
                    } else {
                        ToastTools.showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable e, String errorMsg) {

            }
        });
    }

}
