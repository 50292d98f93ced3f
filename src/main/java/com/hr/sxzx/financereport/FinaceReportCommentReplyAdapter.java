/*
 * Binds the replies to one comment into reused list rows and lets the user like or unlike each
 * reply from its row. setList hands in the list, and getView inflates or reuses a row with its
 * MyViewHolder. The holder's setPosition copies that reply's like flag and count into holder
 * fields, and setViewData then fills the views from them. A tap on the like label sends an add or
 * cancel request keyed by the reply's financeId. On a "succ" status the callback flips the
 * holder's flag and count, redraws the icon and text, and posts a CommentLikeEvent on the default
 * EventBus.
 */
package com.hr.sxzx.financereport;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.utils.ToastTools;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.p.CaijingDetailComment;
import com.hr.sxzx.caijing.p.CommentLikeEvent;
import com.hr.sxzx.financereport.m.ReportProgramListBean;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论的回复列表
 */
public class FinaceReportCommentReplyAdapter extends BaseAdapter {

    /**
     * Used as the Context for inflating rows, loading images and drawables, and as the activity
     * handed to every HTTP request.
     */
    private BaseActivity mBaseActivity;
    /**
     * Kept by reference and read by position; when it is null or empty, getCount returns 0, so
     * getView is never asked for a row.
     */
    private List<ReportProgramListBean.FinaceReportCommentReplyBean.DataBean.ReplyListBean> resultListBeens;

    public FinaceReportCommentReplyAdapter(BaseActivity context) {
        this.mBaseActivity = context;
        this.detailComment = new CaijingDetailComment(context);
    }

    /**
     * Only swaps the reference; nothing here calls notifyDataSetChanged, so the list redraws only
     * when the caller asks it to.
     */
    public void setList(List<ReportProgramListBean.FinaceReportCommentReplyBean.DataBean.ReplyListBean> resultListBeens) {
        this.resultListBeens = resultListBeens;
    }

    @Override
    public int getCount() {
        if (resultListBeens != null && resultListBeens.size() > 0) {
            return resultListBeens.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        // A recycled row already carries its holder in the tag, so the findViewById lookups and
        // the listener setup run once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mBaseActivity).inflate(R.layout.live_eachage_erea_item, null);
            myViewHolder = new MyViewHolder(convertView);

            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        // setPosition must run before setViewData, because it loads the bean and the like state
        // that setViewData reads; otherwise a recycled holder would show its previous row.
        myViewHolder.setPosition(position);
        myViewHolder.setViewData();
        return convertView;
    }

    /**
     * Holds one row's views plus the reply it is bound to; its click listener is created once and
     * reads resultListBeen at tap time, so it acts on whichever reply the holder shows now.
     */
    class MyViewHolder {
        ImageView sdv_head;
        TextView tv_name;
        TextView tv_like;
        TextView tv_sms_num;
        TextView tv_time;
        TextView tv_comment;
        ReportProgramListBean.FinaceReportCommentReplyBean.DataBean.ReplyListBean resultListBeen;
        /**
         * Holder-side copies of the bean's like flag and count, taken in setPosition; the like
         * requests change these copies and the views, not the bean.
         */
        private int isLike;
        private int likeCount;

        public MyViewHolder(View convertView) {
            sdv_head = convertView.findViewById(R.id.sdv_head);
            tv_name = convertView.findViewById(R.id.tv_name);
            tv_like = convertView.findViewById(R.id.tv_like);
            tv_sms_num = convertView.findViewById(R.id.tv_sms_num);
            tv_time = convertView.findViewById(R.id.tv_time);
            tv_comment = convertView.findViewById(R.id.tv_comment);
            // Attached once per holder here rather than on every bind.
            setListener();
        }


        void setPosition(int position) {
            resultListBeen = resultListBeens.get(position);
            isLike = resultListBeen.getIsLike();
            likeCount = resultListBeen.getLikeCount();
        }

        void setViewData() {
            ImageLoadUtils.loadCropCircleImage(mBaseActivity, resultListBeen.getReplyerImageUri(), sdv_head, 0);//头像
            tv_name.setText(resultListBeen.getReplyerMemberName());
            // The int is turned into a String first, because setText with a bare int would be read
            // as a string resource id.
            tv_like.setText("" + resultListBeen.getLikeCount());
            tv_comment.setText(resultListBeen.getCommentDesc());
            tv_sms_num.setText("" + resultListBeen.getCountComment());
            // The reply count is written but the view is hidden, so it never shows in this list.
            tv_sms_num.setVisibility(View.GONE);
            tv_time.setText(resultListBeen.getCreateTime());

            // A flag of 1 shows the pressed icon and 0 the unpressed one; any other value leaves
            // whatever drawable the view already has.
            if (isLike == 1) {
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mBaseActivity, R.drawable.likes_press), null);
            } else if (isLike == 0) {
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mBaseActivity, R.drawable.like_no_press), null);
            }
        }

        private void setListener() {
            tv_like.setOnClickListener(new JudgeLoginClickListener() {
                @Override
                public void hasLogin() {
                    detailComment.setPersonReply("");
                    // Branches on the holder's copy, so after a successful request a second tap
                    // sends the opposite request.
                    if (isLike == 1) {
                        //取消点赞
                        cancelFinanceReportLike(tv_like);
                    } else if (isLike == 0) {
                        //添加点赞
                        addFinanceReportLike(tv_like);
                    }
                }
            });
        }

        /**
         * Posts the bound reply's financeId. On "succ" it posts a CommentLikeEvent with like false
         * and that id, and sets the flag to 0; a count of 5 becomes 4 and the icon turns
         * unpressed. Any other status shows the server's message, a JSON error is only printed,
         * and onFail does nothing, so the row stays as it was.
         */
        private void cancelFinanceReportLike(final TextView tv_like) {
            HttpParams params = new HttpParams();
            params.put("financeId", resultListBeen.getFinanceId());
            HttpUtils.requestNewPost("finance/announce/cancelFinanceLike", params, mBaseActivity, new IResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                            CommentLikeEvent commentLikeEvent = new CommentLikeEvent();
                            commentLikeEvent.setLike(false);
                            commentLikeEvent.setReplyId(resultListBeen.getFinanceId());
                            EventBus.getDefault().post(commentLikeEvent);
                            ToastTools.showToast("取消点赞");
                            isLike = 0;
                            likeCount--;
                            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mBaseActivity, R.drawable.like_no_press), null);
                            tv_like.setText("" + likeCount);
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
         * Mirror of the cancel path. On "succ" it posts like true with the reply's financeId and
         * sets the flag to 1; a count of 4 becomes 5 and the icon turns pressed. Other outcomes
         * leave the row unchanged.
         */
        private void addFinanceReportLike(final TextView tv_like) {
            HttpParams params = new HttpParams();
            params.put("financeId", resultListBeen.getFinanceId());
            HttpUtils.requestNewPost("finance/announce/addFinanceLike", params, mBaseActivity, new IResponse() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                            CommentLikeEvent commentLikeEvent = new CommentLikeEvent();
                            commentLikeEvent.setLike(true);
                            commentLikeEvent.setReplyId(resultListBeen.getFinanceId());
                            EventBus.getDefault().post(commentLikeEvent);
                            ToastTools.showToast("点赞成功");
                            likeCount++;
                            isLike = 1;
                            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mBaseActivity, R.drawable.likes_press), null);
                            tv_like.setText("" + likeCount);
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
    /**
     * One CaijingDetailComment per adapter, built in the constructor from the activity; every
     * holder's like listener calls it before it sends a request.
     */
    private CaijingDetailComment detailComment;



}
