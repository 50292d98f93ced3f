/*
 * Shows one finance comment with its replies, lets the user post a reply, and toggles likes on the
 * comment and on its replies. Startup reads financeId and replyId from the intent and loads the
 * comment. The response fills the header views, records the like state and hands the reply list to
 * the adapter. Posting a reply shows a progress dialog, sends the text and reloads on success.
 * Likes go through CaijingDetailComment, and a CommentLikeEvent then updates either the header or
 * the matching replies in place; a login event triggers a fresh load.
 */
package com.hr.sxzx.caijing.v;

import android.app.ProgressDialog;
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
import com.hr.sxzx.caijing.CommentReplyAdapter;
import com.hr.sxzx.caijing.m.CommentReplyBean;
import com.hr.sxzx.caijing.p.CaijingDetailComment;
import com.hr.sxzx.caijing.p.CommentLikeEvent;
import com.hr.sxzx.homepage.JudgeLoginClickListener;
import com.hr.sxzx.login.m.LoginEvent;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.utils.StringUtils;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 财经 文章评论回复详情页面
 */
public class CjCommentReplyActivity extends BaseActivity {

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
     * Holds the reply rows. It starts as an empty list and is replaced by each loaded list; the
     * like handler edits its entries in place before it refreshes the adapter.
     */
    private CommentReplyAdapter commentReplyAdapter = null;
    private List<CommentReplyBean.DataBean.ReplyListBean> replyListBeen = new ArrayList<>();
    private ReplyCommentDialog caijingDetailReply = null;
    private ProgressDialog commentDialog = null;
    private SaveUserLogin saveUserLogin = null;
    /**
     * The last loaded comment, null until the first successful load; the like button checks it
     * before it acts.
     */
    private CommentReplyBean.DataBean dataBean = null;

    /**
     * Id of the loaded comment as returned by the server; like and unlike requests use it as their
     * target.
     */
    private int personFinanceId = 0;
    /**
     * financeId and replyId are read from the intent. replyId selects which comment to load, and
     * both are sent with a new reply.
     */
    private int financeId = 0;
    private int replyId = 0;
    private CaijingDetailComment caijingDetailComment = null;
    private int isLike = 0;
    /**
     * Marker given to caijingDetailComment before a header like, so that the resulting
     * CommentLikeEvent is applied to the header and not to the reply list.
     */
    public static final String PERSON_REPLY = "person_reply";
    /**
     * Sent as the type of a new comment; this class never changes it from 1.
     */
    private int type = 1;

    @Override
    public int setViewId() {
        return R.layout.activity_cj_comment_reply;
    }

    @Override
    public void initData() {
        // initView must run first, because it creates the reply dialog that initListener checks
        // for null and attaches its text listener to.
        initView();
        initListener();
    }

    private void initView() {
        commentDialog = new ProgressDialog(this);
        commentDialog.setMessage("请稍后...");
        saveUserLogin = new SaveUserLogin();
        caijingDetailComment = new CaijingDetailComment(this);
        caijingDetailReply = new ReplyCommentDialog(this);
        commentReplyAdapter = new CommentReplyAdapter(this);
        rvReply.setAdapter(commentReplyAdapter);

        financeId = StringUtils.getIntentInt(getIntent(), "financeId");
        replyId = StringUtils.getIntentInt(getIntent(), "replyId");
        LogUtils.d("financeId: " + financeId + " replyId: " + replyId);

        getCommentFinanceReply();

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

        if (caijingDetailReply != null) {
            caijingDetailReply.setOnCommentTextListener(
                    new ReplyCommentDialog.OnCommentTextListener() {
                @Override
                public void getCommentText(String commentText) {
                    LogUtils.d("commentText: " + commentText);
                    // The progress dialog stays up until the add-comment request answers, in
                    // either onSuccess or onFail.
                    if (commentDialog != null) {
                        commentDialog.show();
                    }
                    getCaijingAddComment(
                            financeId, commentText, replyId);
                }
            });
        }

        tvLike.setOnClickListener(new JudgeLoginClickListener() {
            @Override
            public void hasLogin() {
                // Ignores taps before the comment has loaded, since both the like state and the
                // target id come from dataBean.
                if (dataBean == null) {
                    return;
                }
                // Tagging the request as PERSON_REPLY routes the later CommentLikeEvent to the
                // header branch of onEventMainThread.
                caijingDetailComment.setPersonReply(PERSON_REPLY);
                isLike = dataBean.getIsLike();
                // The current state picks the call: 1 (liked) sends an unlike and 0 sends a like.
                // Any other value does nothing.
                if (isLike == 1) {
                    caijingDetailComment.cancelFinanceLike(personFinanceId, 1);
                } else if (isLike == 0) {
                    caijingDetailComment.addFinanceLike(personFinanceId, 1);
                }
            }
        });

    }

    private void getCommentFinanceReply() {
        HttpParams params = new HttpParams();
        // The comment to show is selected by the replyId intent extra, which is sent under the key
        // financeId.
        params.put("financeId", replyId);
        String httpUrl;
        // A logged-in user gets the finance path and a guest gets the home path. The login event
        // handler reloads, so the screen switches path after a login.
        if (saveUserLogin.isLogin()) {
            httpUrl = "finance/getCommentFinanceReply";
        } else {
            httpUrl = "home/getCommentFinanceReply";
        }
        HttpUtils.requestNewPost(httpUrl, params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a response whose status field is succ is parsed. Other statuses and
                    // malformed JSON leave the screen as it was.
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            Gson gson = new Gson();
                            CommentReplyBean commentReplyBean = gson.fromJson(
                                    response, CommentReplyBean.class);
                            dataBean = commentReplyBean.getData();
                            sdvHead.setImageURI(
                                    StringUtils.checkStringObject(dataBean.getImageUri()));
                            tvName.setText(dataBean.getMemberName());
                            tvLike.setText("" + dataBean.getLikeCount());
                            tvSmsNum.setText("" + dataBean.getCountComment());
                            tvSmsNum.setVisibility(View.GONE);
                            tvTime.setText(dataBean.getCreateTime());
                            tvComment.setText(dataBean.getCommentDesc());
                            isLike = dataBean.getIsLike();
                            personFinanceId = dataBean.getFinanceId();
                            // The icon follows isLike: 1 shows the pressed drawable, 0 shows the
                            // unpressed one, and any other value keeps the previous icon.
                            if (isLike == 1) {
                                tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(
                                        CjCommentReplyActivity.this,
                                        R.drawable.likes_press),
                                        null);
                            } else if (isLike == 0) {
                                tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(
                                        CjCommentReplyActivity.this,
                                        R.drawable.like_no_press),
                                        null);
                            }

                            // The field and the adapter both receive the freshly parsed list, and
                            // that is the list the like handler later edits.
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
     * 添加评论
     */
    private void getCaijingAddComment(int id, String content, int replyId) {
        // Posts the reply: id is the article from the intent, replyId is the comment being
        // answered, and type is the fixed value 1.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("content", content);
        params.put("replyId", replyId);
        params.put("type", type);
        HttpUtils.requestNewPost(
                "finance/add/comment", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // The progress dialog is dismissed before the body is inspected, so it closes
                // whatever the outcome.
                commentDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            caijingDetailReply.dismiss();
                            ToastTools.showToast("发表评论成功");
                            // On success the input dialog closes and the comment is reloaded to
                            // show the new reply. A response without a status field only closes
                            // the progress dialog.
                            getCommentFinanceReply();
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
     * Called on the main thread for each CommentLikeEvent. When the PERSON_REPLY marker is set,
     * the header comment is updated. Otherwise every reply whose financeId equals the event's
     * replyId is updated, so several matching replies would all change.
     */
    public void onEventMainThread(CommentLikeEvent commentLikeEvent) {
        if (commentLikeEvent != null) {
            boolean like = commentLikeEvent.isLike();
            int replyId = commentLikeEvent.getReplyId();
            String personReply = caijingDetailComment.getPersonReply();
            LogUtils.d("like: " + like + " replyId: " + replyId
                    + " personReply: " + personReply);

            if (PERSON_REPLY.equals(personReply)) {
                // The count is adjusted locally instead of reloaded: a like on a comment with 5
                // likes shows 6, and an unlike from 6 shows 5.
                if (like) {
                    dataBean.setIsLike(1);
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(this,
                                    R.drawable.likes_press)
                            , null);
                    dataBean.setLikeCount(dataBean.getLikeCount() + 1);
                    tvLike.setText("" + dataBean.getLikeCount());
                } else {
                    dataBean.setIsLike(0);
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(this,
                                    R.drawable.like_no_press)
                            , null);
                    dataBean.setLikeCount(dataBean.getLikeCount() - 1);
                    tvLike.setText("" + dataBean.getLikeCount());
                }
            } else {
                for (int i = 0; i < replyListBeen.size(); i++) {
                    if (replyId == replyListBeen.get(i).getFinanceId()) {
                        if (like) {
                            replyListBeen.get(i).setIsLike(1);
                            replyListBeen.get(i).setLikeCount(
                                    replyListBeen.get(i).getLikeCount() + 1);
                        } else {
                            replyListBeen.get(i).setIsLike(0);
                            replyListBeen.get(i).setLikeCount(
                                    replyListBeen.get(i).getLikeCount() - 1);
                        }
                    }
                }
                // The adapter is refreshed after the loop even when no reply matched.
                commentReplyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reloads after a successful login, so the logged-in endpoint and the user's own like state
     * are used.
     */
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent != null) {
            if ("common_success".equals(loginEvent.getMessage())) {
                getCommentFinanceReply();
            }
        }
    }

}
