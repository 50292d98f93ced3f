/*
 * Shows one comment with a paged list of its replies, and lets the user like or unlike that
 * comment and post a reply to it. initData reads the comment id from the intent and the room type
 * from SaveLiveData, sets up the list and listeners, then requests page 1. getReplyComment sends
 * commentId, roomType and mPagerIndex; the response fills the list and, for page 1 only, the
 * header through setDetailView, which also stores lsnId. addComment sends that lsnId, so a reply
 * posted before page 1 has loaded sends the default 0. Refresh, an adapter-requested refresh and a
 * successful reply all reset mPagerIndex to 1 and reload.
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
import com.hr.sxzx.live.ReplyRVAdapter;
import com.hr.sxzx.live.m.CommentAnswerBean;
import com.hr.sxzx.live.p.PComment;
import com.hr.sxzx.live.p.SaveLiveData;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CommentReplyActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Page currently requested: starts at 1, load-more increments it before fetching, and every
     * reload resets it to 1.
     */
    private int mPagerIndex = 1;
    /**
     * Taken from the page-1 response in setDetailView and sent with new replies; 0 until that
     * response arrives.
     */
    private int lsnId;
    /**
     * Id of the comment whose replies are listed, from the send_comment extra; it is also sent as
     * replyId when posting a reply.
     */
    private int commentId;
    private ReplyCommentDialog replyCommentDialog;
    private ReplyRVAdapter adapter;
    PComment pComment;
    /**
     * Read once in initData and sent with every request from this screen.
     */
    private String roomType;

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
    @Bind(R.id.tv_add_comment)
    TextView tv_add_comment;
    @Bind(R.id.iv_go_back)
    ImageView iv_go_back;

    @Override
    public int setViewId() {
        return R.layout.live_check_all_reply;
    }

    @Override
    public void initData() {
        // pComment is created before any response can arrive, because the like listener set in
        // setDetailView calls it.
        pComment = new PComment(this);
        SaveLiveData mSaveLiveData = new SaveLiveData();
        roomType = mSaveLiveData.getRoomType();
        // The list has to be set up before getReplyComment, whose callbacks write to adapter and
        // refreshLayout.
        setRecyclerview();
        setListener();
        Intent intent = getIntent();
        // Without the extra commentId keeps its default 0, and the request still goes out with
        // that id.
        if (intent.hasExtra("send_comment")) {
            commentId = intent.getIntExtra("send_comment", 0);
        }
        getReplyComment();
    }

    private void setRecyclerview() {
        adapter = new ReplyRVAdapter(recyclerView, this);
        refreshLayout.setOnRefreshListener(this);
        // Automatic load-more from the refresh layout is off; further pages come only from the
        // adapter's load-more listener below.
        refreshLayout.setEnableAutoLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index is raised before the request, so going from page 1 to 2 fetches page 2
                // and hands it to showMultiPage with index 2.
                mPagerIndex++;
                getReplyComment();
            }
        });

        // Refreshes requested by the adapter go through onRefresh, so the page index is reset to 1
        // first.
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });
        adapter.setNoDataLayout(R.layout.caijing_layout_comment_nodata);
    }

    /**
     * 加载回答评论列表
     */
    public void getReplyComment() {
        // Sends whatever mPagerIndex holds, so callers set it first: 1 for a reload, or the
        // incremented value for the next page.
        HttpParams params = new HttpParams();
        params.put("commentId", commentId);
        params.put("roomType", roomType);
        params.put("page", mPagerIndex);
        HttpUtils.requestPost("comment/lesson/auth/info", params, this, new IResponse() {
            @Override
            public void onSuccess(String json) {
                // The refresh indicator is stopped on success and on failure alike.
                refreshLayout.finishRefresh();
                Gson gson = new Gson();
                CommentAnswerBean commentAnswerBean = gson.fromJson(json, CommentAnswerBean.class);
                if (commentAnswerBean != null && commentAnswerBean.getObj() != null) {
                    // showMultiPage receives mPagerIndex as it is when the response arrives, not
                    // when the request was sent.
                    adapter.showMultiPage(commentAnswerBean.getObj().getReplyList(), mPagerIndex);
                    // Only the first page fills the header; later pages just add replies.
                    if (mPagerIndex == 1 && commentAnswerBean != null) {
                        setDetailView(commentAnswerBean.getObj());
                    }
                } else {
                    // A null body or a missing obj is passed to the adapter as a null list for the
                    // current page.
                    adapter.showMultiPage(null, mPagerIndex);
                }
            }

            @Override
            public void onFail(Throwable cause, String msg) {
                refreshLayout.finishRefresh();
                // On failure the list switches to its network error view, and mPagerIndex is left
                // as it is.
                adapter.showNetWorkErrorView();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 rebuilds both the reply list and the header from the first page.
        mPagerIndex = 1;
        getReplyComment();
    }

    private void setListener() {
        // One dialog is created per activity and reused for every reply.
        replyCommentDialog = new ReplyCommentDialog(this);
        replyCommentDialog.setOnCommentTextListener(new ReplyCommentDialog.OnCommentTextListener() {
            @Override
            public void getCommentText(String comment) {
                // The dialog closes before the request, so the outcome appears only as a toast
                // and, on success, a reload.
                replyCommentDialog.dismiss();
                addComment(comment);
            }
        });
        //增加回答评论
        tv_add_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyCommentDialog.show();
            }
        });
        iv_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 评论详情
     */
    private void setDetailView(final CommentAnswerBean.ObjBean infoBean) {
        // A null bean leaves the header showing whatever it showed before.
        if (infoBean == null) {
            return;
        }
        // lsnId is set only here, so addComment uses the value from the latest page-1 response.
        lsnId = infoBean.getLsnId();
        ImageLoadUtils.loadCropCircleImage(this, infoBean.getImageUri(), sdv_head);
        tv_name.setText(infoBean.getMemberName());
        // Appending an empty string turns the count into text for setText.
        tv_like.setText(infoBean.getLikeCount() + "");
        // An isLike of 1 gets the pressed like icon on the right; any other value gets the
        // unpressed one.
        if (infoBean.getIsLike() == 1) {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.likes_press), null);
        } else {
            tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.like_no_press), null);
        }
        tv_comment.setText(infoBean.getCommentDesc());
        // The reply-count view is hidden in this header.
        tv_sms_num.setVisibility(View.GONE);
        tv_time.setText(infoBean.getCreateTime());
        // The listener keeps this infoBean, so each tap flips its isLike and likeCount; the next
        // page-1 load installs a new listener with a new bean.
        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParams params = new HttpParams();
                params.put("commentId", infoBean.getCommId());//评论id
                params.put("roomType", roomType);
                // The view changes before the request is sent: a liked comment with 8 likes shows
                // 7 and the unpressed icon at once, and a failed request only shows a toast.
                if (infoBean.getIsLike() == 1) {
                    infoBean.setIsLike(0);
                    infoBean.setLikeCount(infoBean.getLikeCount() - 1);
                    tv_like.setText(infoBean.getLikeCount() + "");
                    tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.like_no_press), null);
                    pComment.unlikeCommentUnlike(params, new IResponse() {
                        @Override
                        public void onSuccess(String json) {
                            ToastTools.showToast("取消点赞成功");
                        }

                        @Override
                        public void onFail(Throwable cause, String msg) {
                            ToastTools.showToast("取消点赞失败");
                        }

                    });
                } else {
                    infoBean.setIsLike(1);
                    infoBean.setLikeCount(infoBean.getLikeCount() + 1);
                    tv_like.setText(infoBean.getLikeCount() + "");
                    tv_like.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getApplicationContext(), R.drawable.likes_press), null);
                    pComment.likeComment(params, new IResponse() {
                        @Override
                        public void onSuccess(String json) {
                            ToastTools.showToast("点赞成功");
                        }

                        @Override
                        public void onFail(Throwable cause, String msg) {
                            ToastTools.showToast("点赞失败");
                        }

                    });
                }
            }
        });
    }

    /**
     * 添加回答评论
     */
    public void addComment(String comment) {
        // Posts the reply with lsnId from the header and commentId as replyId; on success the list
        // reloads from page 1.
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        params.put("replyId", commentId);
        params.put("roomType", roomType);
        params.put("content", comment);
        HttpUtils.requestPost("comment/lesson/auth/add", params, this, new IResponse() {
            @Override
            public void onSuccess(String json) {
                ToastTools.showToast("评论成功");
                mPagerIndex = 1;
                getReplyComment();
            }

            @Override
            public void onFail(Throwable cause, String msg) {
                // On failure the list and page index stay unchanged.
                ToastTools.showToast("评论失败");
            }

        });
    }

}
