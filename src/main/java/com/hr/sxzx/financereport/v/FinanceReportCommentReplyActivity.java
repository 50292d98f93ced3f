/*
 * Shows one finance-report comment with its replies and lets the user like the comment or post a
 * reply. initData reads the financeId and replyId intent extras, creates the dialogs and list
 * adapter, wires the click handlers and then fetches the comment. The fetch fills the header
 * views, stores the result in dataBean and isLike, and hands the reply list to the adapter. Likes
 * and replies are posted to the server, and then either the like state is adjusted locally or the
 * whole comment is fetched again. EventBus handlers for like and login events update the same
 * state on the main thread.
 */
package com.hr.sxzx.financereport.v;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.better.appbase.view.ReplyCommentDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.p.CommentLikeEvent;
import com.hr.sxzx.dialog.CommonProgressDialog;
import com.hr.sxzx.financereport.FinaceReportCommentReplyAdapter;
import com.hr.sxzx.financereport.m.ReportProgramListBean;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.login.m.LoginEvent;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.utils.StringUtils;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 财报评论回复界面
 */

public class FinanceReportCommentReplyActivity extends BaseActivity {

    @Bind(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.tv_sms_num)
    TextView tvSmsNum;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.rv_reply)
    ListView rvReply;
    @Bind(R.id.springview)
    SpringView springview;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.iv_go_back)
    ImageView ivGoBack;
    @Bind(R.id.tv_add_comment)
    TextView tvAddComment;

    /**
     * Created in initView and given a new list on each successful fetch.
     */
    private FinaceReportCommentReplyAdapter commentReplyAdapter = null;
    /**
     * Holds the reply list from the latest fetch. The like-event handler searches it by financeId,
     * so its changes show only if it is the same list the adapter holds.
     */
    private List<ReportProgramListBean.FinaceReportCommentReplyBean.DataBean.ReplyListBean> replyListBeen = new ArrayList<>();
    private ReplyCommentDialog caijingDetailReply = null;
    private CommonProgressDialog commentDialog = null;
    private SaveUserLogin saveUserLogin = null;
    /**
     * Null until the first successful fetch; the like and cancel-like requests return early while
     * it is null.
     */
    private ReportProgramListBean.FinaceReportCommentReplyBean.DataBean dataBean = null;
    /**
     * Set from the fetched comment's financeId on each successful fetch.
     */
    private int personFinanceId = 0;
    private int financeId = 0;
    private int replyId = 0;
    /**
     * Like state of the shown comment: 1 means liked and 0 means not. The like click acts only on
     * these two values.
     */
    private int isLike = 0;
    /**
     * Sent as the type parameter of every reply posted from this screen; nothing here changes it
     * from 1.
     */
    private int type = 1;
    /**
     * Local like count. It is seeded from the fetched likeCount and moved by one on each
     * successful like or cancel, so the label follows the server's answer without a refetch.
     */
    private int tvLiveCount;
    /**
     * Compared in the like-event handler against a local string, to choose between the header
     * comment and the reply list.
     */
    public static final String PERSON_REPLY = "person_reply";

    @Override
    public int setViewId() {
        return R.layout.activity_finance_report_comment_reply;
    }

    @Override
    public void initData() {
        // financeId is sent as the id of new replies. replyId names the comment to fetch and is
        // also sent as the replyId of new replies.
        financeId = StringUtils.getIntentInt(getIntent(), "financeId");
        replyId = StringUtils.getIntentInt(getIntent(), "replyId");
        LogUtils.d("financeId: " + financeId + " replyId: " + replyId);
        // The order matters: initView creates the dialogs and adapter that the listeners and the
        // fetch use.
        initView();
        initListener();
        fetchFinanceReportReplyComment();
    }

    private void initView() {
        commentDialog = new CommonProgressDialog(this);
        saveUserLogin = new SaveUserLogin();
        caijingDetailReply = new ReplyCommentDialog(this);
        commentReplyAdapter = new FinaceReportCommentReplyAdapter(this);
        rvReply.setAdapter(commentReplyAdapter);
    }

    private void initListener() {
        ivGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAddComment.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                caijingDetailReply.show();
            }
        });
        // initView has already created the dialog by this point. Its listener shows the progress
        // dialog and posts the typed text as a reply.
        if (caijingDetailReply != null) {
            caijingDetailReply.setOnCommentTextListener(new ReplyCommentDialog.OnCommentTextListener() {
                @Override
                public void getCommentText(String commentText) {
                    LogUtils.d("commentText: " + commentText);
                    if (commentDialog != null) {
                        commentDialog.show();
                    }
                    addComment(financeId, commentText, replyId);
                }
            });
        }
        tvLike.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                // isLike 1 cancels the like and 0 adds one; any other value does nothing.
                if (isLike == 1) {
                    cancelFinanceReportLike();
                } else if (isLike == 0) {
                    addFinanceReportLike();
                }
            }
        });
    }

    /**
     * 获取财报回复评论数据
     */
    private void fetchFinanceReportReplyComment() {
        // The comment is requested by replyId under the financeId key. Logged-in and anonymous
        // users are sent to different endpoints.
        HttpParams params = new HttpParams();
        params.put("financeId", replyId);
        String httpUrl;
        if (saveUserLogin.isLogin()) {
            httpUrl = "finance/announce/getCommentFinanceReply";
        } else {
            httpUrl = "home/getCommentFinanceAnnounceReply";
        }
        HttpUtils.requestNewPost(httpUrl, params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        // Only a "succ" status updates the screen. Another status, a missing
                        // status or a network failure leaves the current views unchanged.
                        if ("succ".equals(jsonObject.getString("status"))) {
                            ReportProgramListBean.FinaceReportCommentReplyBean commentReplyBean = new Gson().fromJson(response, ReportProgramListBean.FinaceReportCommentReplyBean.class);
                            dataBean = commentReplyBean.getData();
                            //评论的信息
                            sdvHead.setImageURI(StringUtils.checkStringObject(dataBean.getImageUri()));
                            tvName.setText(dataBean.getMemberName());
                            // tvLiveCount restarts from the server count on every fetch, replacing
                            // any local increments.
                            tvLiveCount = dataBean.getLikeCount();
                            tvLike.setText("" + dataBean.getLikeCount());
                            tvSmsNum.setText("" + dataBean.getCountComment());
                            // The comment count is filled in, but its view is hidden.
                            tvSmsNum.setVisibility(View.GONE);
                            tvTime.setText(dataBean.getCreateTime());
                            tvComment.setText(dataBean.getCommentDesc());
                            isLike = dataBean.getIsLike();
                            personFinanceId = dataBean.getFinanceId();
                            // A value other than 0 or 1 leaves whatever drawable was set before.
                            if (isLike == 1) {
                                tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(FinanceReportCommentReplyActivity.this, R.drawable.likes_press), null);
                            } else if (isLike == 0) {
                                tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(FinanceReportCommentReplyActivity.this, R.drawable.like_no_press), null);
                            }
                            //回复的信息
                            replyListBeen = dataBean.getReplyList();
                            commentReplyAdapter.setList(replyListBeen);
                            commentReplyAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    /**
     * 添加财报评论
     */
    private void addComment(int id, String content, int replyId) {
        // Posts a reply. id carries the activity's financeId and replyId carries the comment being
        // answered.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("content", content);
        params.put("replyId", replyId);
        params.put("type", type);
        HttpUtils.requestNewPost("finance/announce/add/comment", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // The progress dialog closes on every outcome. The reply dialog closes only when
                // the server answers "succ".
                commentDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        if ("succ".equals(jsonObject.getString("status"))) {
                            caijingDetailReply.dismiss();
                            ToastTools.showToast("发表评论成功");
                            // The refetch brings the new reply into the list and refreshes the
                            // header counts.
                            fetchFinanceReportReplyComment();
                        } else {
                            ToastTools.showToast("发表评论失败");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                commentDialog.dismiss();
                ToastTools.showToast("发表评论失败");
            }
        });
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread for subscribers
     * registered with it; nothing here calls this method directly.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CommentLikeEvent commentLikeEvent) {
        if (commentLikeEvent != null) {
            boolean like = commentLikeEvent.isLike();
            int replyId = commentLikeEvent.getReplyId();
            String personReply = ":";
            LogUtils.d("like: " + like + " replyId: " + replyId + " personReply: " + personReply);
            if (PERSON_REPLY.equals(personReply)) {//个人回复点赞
                if (like) {
                    dataBean.setIsLike(1);
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(FinanceReportCommentReplyActivity.this, R.drawable.likes_press), null);
                    dataBean.setLikeCount(dataBean.getLikeCount() + 1);
                    tvLike.setText("" + dataBean.getLikeCount());
                } else {
                    dataBean.setIsLike(0);
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(FinanceReportCommentReplyActivity.this, R.drawable.like_no_press), null);
                    dataBean.setLikeCount(dataBean.getLikeCount() - 1);
                    tvLike.setText("" + dataBean.getLikeCount());
                }
            } else {
                // Each reply whose financeId equals the event's replyId gets its like flag set and
                // its count moved by one. For example, a reply with likeCount 4 becomes 5 with
                // isLike 1 after a like event. The adapter then redraws.
                for (int i = 0; i < replyListBeen.size(); i++) {
                    if (replyId == replyListBeen.get(i).getFinanceId()) {
                        if (like) {
                            replyListBeen.get(i).setIsLike(1);
                            replyListBeen.get(i).setLikeCount(replyListBeen.get(i).getLikeCount() + 1);
                        } else {
                            replyListBeen.get(i).setIsLike(0);
                            replyListBeen.get(i).setLikeCount(replyListBeen.get(i).getLikeCount() - 1);
                        }
                    }
                }
                commentReplyAdapter.notifyDataSetChanged();
            }

        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent != null) {
            // Only the "common_success" message triggers a refetch, which then goes through the
            // logged-in endpoint.
            if ("common_success".equals(loginEvent.getMessage())) {
                fetchFinanceReportReplyComment();
            }
        }
    }

    /**
     * 取消财报点赞
     */
    private void cancelFinanceReportLike() {
        // Returns early before the first successful fetch, because the request needs the comment's
        // financeId.
        if (dataBean == null) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("financeId", dataBean.getFinanceId());
        HttpUtils.requestNewPost("finance/announce/cancelFinanceLike", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        if ("succ".equals(jsonObject.getString("status"))) {
                            // A successful cancel posts a CommentLikeEvent for EventBus
                            // subscribers, with like false and the comment's financeId. This
                            // screen then lowers its own count by one, for example from 5 to 4,
                            // and shows the unpressed icon.
                            CommentLikeEvent commentLikeEvent = new CommentLikeEvent();
                            commentLikeEvent.setLike(false);
                            commentLikeEvent.setReplyId(dataBean.getFinanceId());
                            EventBus.getDefault().post(commentLikeEvent);
                            ToastTools.showToast("取消点赞");
                            tvLiveCount--;
                            tvLike.setText("" + tvLiveCount);
                            isLike = 0;
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(FinanceReportCommentReplyActivity.this, R.drawable.like_no_press), null);
                        } else {
                            // On any other status the server's message field is shown and the
                            // local state is left as it is.
                            ToastTools.showToast(jsonObject.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });

    }

    /**
     * 财报点赞
     */
    private void addFinanceReportLike() {
        // Same guard as the cancel path: no request can be built before dataBean is loaded.
        if (dataBean == null) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("financeId", dataBean.getFinanceId());
        HttpUtils.requestNewPost("finance/announce/addFinanceLike", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            // Mirrors the cancel path. It posts a like event with like true, sets
                            // isLike to 1 and raises tvLiveCount by one, for example from 4 to 5.
                            CommentLikeEvent commentLikeEvent = new CommentLikeEvent();
                            commentLikeEvent.setLike(true);
                            commentLikeEvent.setReplyId(dataBean.getFinanceId());
                            EventBus.getDefault().post(commentLikeEvent);
                            ToastTools.showToast("点赞成功");
                            isLike = 1;
                            tvLiveCount++;
                            tvLike.setText("" + tvLiveCount);
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(FinanceReportCommentReplyActivity.this, R.drawable.likes_press), null);
                        } else {
                            ToastTools.showToast(jsonObject.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }
}
