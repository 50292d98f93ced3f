/*
 * Carries one like result, the new like state and the reply id, from CaijingDetailComment to
 * EventBus subscribers. The like field starts as false.
 */
package com.hr.sxzx.caijing.p;

public class CommentLikeEvent {

    private boolean like = false;
    private int replyId;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }
}
