/*
 * Declares one callback that receives a list of user profiles to display.
 */
package com.hr.sxzx.timEvent.viewfeatures;

import com.tencent.TIMUserProfile;

import java.util.List;

/**
 * 好友信息显示接口
 */
public interface FriendInfoView {
    void showUserInfo(List<TIMUserProfile> profiles);
}
