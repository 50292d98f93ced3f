/*
 * Shows one comment as a header above its paged list of replies, with liking and replying.
 * initData reads the comment id, wires the list, refresh, load-more and reply dialog, then
 * requests page 1. getReplyComment posts that id with mPagerIndex and hands the reply list to the
 * adapter. Only on page 1 does it fill the header through setDetailView, which also stores the ids
 * used by addComment and installs the click handlers. Liking updates the header locally, then
 * posts the change. A successful reply resets to page 1 and reloads.
 */
package com.hr.sxzx.live.v;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.ToastTools;
import com.better.appbase.view.ReplyCommentDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.VideoSeriesCommentDetailAdapter;
import com.hr.sxzx.live.m.VideoPubCommentBean;
import com.hr.sxzx.live.m.VideoSeriesCommentDetailBean;
import com.hr.sxzx.myabout.v.PersonalDetalActivity;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoSeriesCommentActivity extends BaseActivity implements OnRefreshListener {
    @Bind(R.id.sdv_head)
    ImageView sdv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_like)
    TextView tv_like;
    @Bind(R.id.tv_sms_num)
    TextView tv_sms_num;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_comment)
    TextView tv_comment;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.iv_go_back)
    ImageView iv_go_back;
    @Bind(R.id.tv_add_comment)
    TextView tv_add_comment;
    private VideoSeriesCommentDetailAdapter adapter;
    /**
     * Page counter shared by all loads. It starts at 1, load-more increments it before requesting,
     * and pull-to-refresh or a successful reply resets it to 1.
     */
    private int mPagerIndex = 1;
    /**
     * Comes from the "send_comment" extra. It stays 0 when the extra is absent, which is what the
     * add-comment click checks.
     */
    private int commentId;
    /**
     * Set from the header comment's commId in setDetailView. The reply dialog only opens after
     * that, because its click handler is installed there.
     */
    private String replyId;//评论id
    private String topicId;
    private int accId;
    private ReplyCommentDialog replyCommentDialog;
    /**
     * Last parsed page response, replaced on every successful load. It is a different type from
     * setDetailView's parameter of the same name.
     */
    private VideoSeriesCommentDetailBean commentBean;

    @Override
    public int setViewId() {
        return R.layout.live_check_all_reply;
    }

    @Override
    public void initData() {
        tv_sms_num.setVisibility(View.GONE);
        // An absent extra yields 0, which later blocks the reply dialog with an error toast.
        commentId = getIntent().getIntExtra("send_comment", 0);
        adapter = new VideoSeriesCommentDetailAdapter(recyclerView, this);
        refreshLayout.setOnRefreshListener(this);
        // Auto load-more is disabled on the refresh layout. Further pages are requested only
        // through the adapter's load-more listener registered below.
        refreshLayout.setEnableAutoLoadmore(false);
        //初始化recycleView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so getReplyComment sends the next page
                // number. For example, after page 1 this sends page 2.
                mPagerIndex++;
                getReplyComment();
            }
        });
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                // The adapter's list-refresh callback restarts from page 1, by the same route as a
                // pull-to-refresh.
                onRefresh(refreshLayout);
            }
        });
        adapter.setNoDataLayout(R.layout.caijing_layout_comment_nodata);
        //调起评论框
        replyCommentDialog = new ReplyCommentDialog(this);
        replyCommentDialog.setOnCommentTextListener(new ReplyCommentDialog.OnCommentTextListener() {
            @Override
            public void getCommentText(String content) {
                // The dialog is closed before the post starts. The text is sent once, and the list
                // reloads on success.
                replyCommentDialog.dismiss();
                addComment(content);
            }
        });
        getReplyComment();
    }

    /**
     * Fetches one page of replies for commentId. The same method serves the first load, load-more,
     * pull-to-refresh and the reload after a reply. Only mPagerIndex tells these cases apart.
     */
    public void getReplyComment() {

        HttpParams params = new HttpParams();
        params.put("commentId", commentId, new boolean[0]);
        params.put("page", mPagerIndex, new boolean[0]);
        HttpUtils.requestNewPost("college/findReplyComments", params, this, new IResponse() {
            public void onSuccess(String content) {
                // Called on both the success and failure paths so the pull-to-refresh indicator
                // always stops.
                refreshLayout.finishRefresh();
                Gson gson = new Gson();
                commentBean = gson.fromJson(content, VideoSeriesCommentDetailBean.class);

                // The null checks skip both the list update and the header when parsing gives no
                // bean or no data.
                if (commentBean != null && commentBean.getData() != null) {
                    adapter.showMultiPage(commentBean.getData().getReplyList(), mPagerIndex);
                }
                // The header is refreshed only for page 1. Later pages add replies without
                // rebuilding the header or re-installing its click handlers.
                if (mPagerIndex == 1) {
                    if (commentBean != null && commentBean.getData() != null) {
                        setDetailView(commentBean.getData());

                    }
                }
            }


            @Override
            public void onFail(Throwable throwable, String msg) {
                refreshLayout.finishRefresh();
                adapter.showNetWorkErrorView();

            }
        });
    }

    /**
     * The parameter shadows the commentBean field. Inside this method and its listeners,
     * commentBean means the header comment, not the page response.
     */
    private void setDetailView(final VideoPubCommentBean commentBean) {

        if (commentBean != null) {
            ImageLoadUtils.loadCropCircleImage(VideoSeriesCommentActivity.this, commentBean.getImageUri(), sdv_head, 0);
            accId = commentBean.getAccId();
            tv_name.setText(commentBean.getMemberName());
            // The like count arrives as a String, and the like handler parses it back to an int.
            tv_like.setText(commentBean.getLikeCount());
            tv_time.setText(commentBean.getCreateTime());
            tv_comment.setText(commentBean.getCommentDesc());
            // commId is an int, so concatenation turns it into the string replyId that addComment
            // sends.
            replyId = commentBean.getCommId() + "";
            topicId = commentBean.getTopicId();
            // An isLike of 1 shows the pressed icon; any other value shows the unpressed one.
            if (commentBean.getIsLike() == 1) {
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.likes_press), null);

            } else {
                tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.like_no_press), null);
            }
            // The listeners are replaced on every page-1 load. They capture the header bean from
            // that load.
            sdv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent personalDetailIntent = new Intent(VideoSeriesCommentActivity.this, PersonalDetalActivity.class);
                    // accId is passed as a string extra under "accId".
                    personalDetailIntent.putExtra("accId", accId + "");
                    startActivity(personalDetailIntent);
                    overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            });

            tv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The toggle updates the bean and the view before calling the server. For
                    // example, a liked comment with count "5" becomes unliked with "4", then the
                    // cancel request is sent. The count must be a decimal string, or
                    // Integer.parseInt throws NumberFormatException.
                    if (commentBean.getIsLike() == 1) {//取消点赞
                        commentBean.setIsLike(0);
                        int likeCount = Integer.parseInt(commentBean.getLikeCount()) - 1;
                        commentBean.setLikeCount(likeCount + "");
                        tv_like.setText(commentBean.getLikeCount() + "");
                        tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(VideoSeriesCommentActivity.this.getApplicationContext(), R.drawable.like_no_press), null);
                        cancelFinanceReportLike(commentBean.getCommId());

                    } else {//点赞
                        commentBean.setIsLike(1);
                        // Same local update in reverse: "5" becomes "6", isLike becomes 1, then
                        // the like request is sent.
                        int likeCount = Integer.parseInt(commentBean.getLikeCount()) + 1;
                        commentBean.setLikeCount(likeCount + "");
                        tv_like.setText(commentBean.getLikeCount() + "");
                        tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(VideoSeriesCommentActivity.this.getApplicationContext(), R.drawable.likes_press), null);
                        addFinanceReportLike(commentBean.getCommId());
                    }
                }
            });

            iv_go_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoSeriesCommentActivity.this.onBackPressed();
                }
            });

            tv_add_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A commentId of 0 means the screen opened without a comment id, so it shows
                    // an error toast instead of the dialog.
                    if (commentId == 0){
                        ToastTools.showToast("出现错误了");
                    }else {
                        replyCommentDialog.show();
                    }


                }
            });

        }


    }


    /**
     * Posts the unlike for one comment id. A response whose status is "succ" shows a confirmation
     * toast. Any other status shows the server's message field. A body that is not JSON is only
     * logged.
     */
    private void cancelFinanceReportLike(int comm_id) {
        HttpParams params = new HttpParams();
        params.put("commentId", comm_id, new boolean[0]);
        HttpUtils.requestNewPost("college/cancelCollegeroomLike", params, this, new IResponse() {
            public void onSuccess(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.has("status") && "succ".equals(object.getString("status"))) {
                        ToastTools.showToast("取消点赞");
                    } else {
                        ToastTools.showToast(object.getString("message"));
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
     * Posts the like, and handles the response the same way as cancelFinanceReportLike: "succ"
     * confirms, otherwise the server message is shown.
     */
    private void addFinanceReportLike(int comm_id) {
        HttpParams params = new HttpParams();
        params.put("commentId", comm_id, new boolean[0]);
        HttpUtils.requestNewPost("college/isCommentCollegeroomLike", params, this, new IResponse() {
            public void onSuccess(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.has("status") && "succ".equals(object.getString("status"))) {
                        ToastTools.showToast("点赞成功");
                    } else {
                        ToastTools.showToast(object.getString("message"));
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

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPagerIndex = 1;
        getReplyComment();
    }

    /**
     * Sends the reply text with the topicId and replyId that setDetailView stored from the header
     * comment. On a "succ" status it reloads from page 1. Other statuses show the server message,
     * and a transport failure shows a fixed error toast.
     */
    public void addComment(String content) {
        HttpParams params = new HttpParams();
        params.put("topicId", topicId, new boolean[0]);
        params.put("replyId", replyId, new boolean[0]);//传评论id
        params.put("content", content, new boolean[0]);
        HttpUtils.requestNewPost("college/addComment", params, this, new IResponse() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.has("status") && "succ".equals(object.getString("status"))) {
                        ToastTools.showToast("评论成功");
                        mPagerIndex = 1;
                        getReplyComment();
                    } else {
                        ToastTools.showToast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                ToastTools.showToast("评论失败");
            }
        });
    }
}
