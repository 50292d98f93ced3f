/*
 * Declares callbacks a conversation-list screen implements: an initial list, per-message and
 * group-info updates, friendship-notice updates, a full refresh, and removal by identifier.
 */
package com.hr.sxzx.timEvent.viewfeatures;

import com.tencent.TIMConversation;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * 方法来自：对话界面
 */
public interface ConversationView extends MvpView {
    void initView(List<TIMConversation> conversationList);
    void updateMessage(TIMMessage message);
    void updateFriendshipMessage();
    void updateGroupInfo(TIMGroupCacheInfo info);
    void refresh();
    void removeConversation(String identify);
}
