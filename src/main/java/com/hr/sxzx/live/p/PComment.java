/*
 * Sends comment requests for a lesson, such as listing comments, listing the replies under one
 * comment, liking, unliking and posting, through HttpUtils bound to the given activity. The room
 * type and lesson id come from SaveLiveData, which reads them from shared preferences; they are
 * read once, in the constructor. The list and add requests do not return results to the caller.
 * Each outcome is posted on the default EventBus instead: a CommentEvent carries a type code and
 * the raw response, and a CommentFailEvent carries only the code. The like and unlike calls hand
 * the caller's own IResponse to the HTTP layer.
 */
package com.hr.sxzx.live.p;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

/**
 * 做评论、初次的评论回复相关的请求处理
 */
public class PComment {

    /**
     * Passed to every request so HttpUtils can bind it to this activity.
     */
    private BaseActivity mActivity;
    /**
     * A separate instance rather than the singleton; both read the same shared-preference keys, so
     * the values match.
     */
    SaveLiveData saveLiveData = new SaveLiveData();

    /**
     * Cached at construction, so a room type or lesson id saved later is not seen by this object;
     * create a new PComment to pick up new values.
     */
    private String roomType;
    private int curLenId;

    /**
     * Reads the saved room type and lesson id at once, so they are set before any request method
     * can run.
     */
    public PComment(BaseActivity activity) {
        mActivity = activity;
        getSaveData();
    }

    private void getSaveData() {
        roomType = saveLiveData.getRoomType();
        curLenId = saveLiveData.getLenId();
    }

    /**
     * 根据分页拿到初始请求评论列表第一级数据
     *
     * @param curPage
     */
    public void getCommentListData(int curPage, int lsnId) {

        // Takes the lesson id as a parameter, unlike addComment, which uses the cached curLenId.
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        params.put("roomType", roomType);
        params.put("page", curPage);

        HttpUtils.requestPost("comment/lesson/auth/list", params, mActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // Type 1 marks a first-level comment list. Subscribers tell the results apart by
                // this code: 1 for lists, 2 for replies, 5 for adding.
                sendEvent(1, response);
            }

            @Override
            public void onFail(Throwable ex, String errMsg) {
                // The error text is dropped; the fail event carries only the type code.
                sendFialEvent(1);
            }
        });
    }

    /**
     * 获取评论回复的列表
     *
     * @param commentId
     */
    public void getCommentAnswersListData(int commentId, int curPage) {
        HttpParams params = new HttpParams();
        params.put("commentId", commentId);
        params.put("roomType", roomType);
        params.put("page", curPage);
        // Pages through the replies under one comment, keyed by commentId and not by lesson.
        HttpUtils.requestPost("comment/lesson/auth/info", params, mActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // Type 2 marks a reply list.
                sendEvent(2, response);
            }

            @Override
            public void onFail(Throwable ex, String errMsg) {
                sendFialEvent(2);

            }
        });
    }

    /**
     * 直播间评论点赞
     *
     * @param params
     * @param iResponse
     */
    public void likeComment(HttpParams params, IResponse iResponse) {
        // The caller builds the whole parameter set and handles the response; no EventBus event is
        // posted.
        HttpUtils.requestPost("comment/lesson/auth/like", params, mActivity, iResponse);
    }

    /**
     * 直播间评论 - 取消点赞
     *
     * @param params
     * @param iResponse
     */
    public void unlikeCommentUnlike(HttpParams params, IResponse iResponse) {
        // Same pattern as likeComment: the caller supplies the parameters and the callback.
        HttpUtils.requestPost("comment/lesson/auth/cancel", params, mActivity, iResponse);
    }


    /**
     * 添加评论
     *
     * @param replyId
     * @param content
     */
    public void addComment(String replyId, String content) {

        HttpParams params = new HttpParams();
        // Uses the lesson id cached at construction, which is 0 if none had been saved.
        params.put("lsnId", curLenId);
        params.put("roomType", roomType);
        // A replyId of "0" means a new top-level comment, so replyId is left out; any other value,
        // including null, is sent and makes the post a reply.
        if (!"0".equals(replyId)) {
            params.put("replyId", replyId);
        }
        params.put("content", content);
        HttpUtils.requestPost("comment/lesson/auth/add", params, mActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // Type 5 marks the result of posting a comment.
                sendEvent(5, response);
            }

            @Override
            public void onFail(Throwable ex, String errMsg) {
                sendFialEvent(5);
            }
        });
    }


    /**
     * Wraps the code and the raw response string without parsing them; subscribers parse the
     * response themselves.
     */
    private void sendEvent(int type, String response) {
        CommentEvent commentEvent = new CommentEvent();
        commentEvent.setType(type);
        commentEvent.setResponse(response);

        EventBus.getDefault().post(commentEvent);
    }

    /**
     * Posts only the type code, so subscribers learn which request failed but not why.
     */
    private void sendFialEvent(int type) {
        CommentFailEvent commentEvent = new CommentFailEvent();
        commentEvent.setType(type);
        EventBus.getDefault().post(commentEvent);
    }

}
