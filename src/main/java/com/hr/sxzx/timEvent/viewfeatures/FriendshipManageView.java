package com.hr.sxzx.timEvent.viewfeatures;

import com.tencent.TIMFriendStatus;

/**
 * 方法来自：好友关系管理页面
 *
 */
public interface FriendshipManageView {
    //接收好友申请变化
    void onAddFriend(TIMFriendStatus result);
    //接收好友删除
    void onDelFriend(TIMFriendStatus status);
    //接收好友分组变化
    void onChangeGroup(TIMFriendStatus status, String name);
}
