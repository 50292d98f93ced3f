/*
 * Declares callbacks for friend-request notices: the latest item with an unread count, and the
 * full list of items.
 */
package com.hr.sxzx.timEvent.viewfeatures;

import com.tencent.TIMFriendFutureItem;

import java.util.List;

/**
 * 系统消息透传。
 * 既，好友申请信息接受和显示回调。
 */
public interface FriendshipMessageView {
    void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unRead);
    void onGetFriendshipMessage(List<TIMFriendFutureItem> messages);
}
