/*
 * Declares callbacks to show the user's friend groups and, for a named group, its member profiles.
 */
package com.hr.sxzx.timEvent.viewfeatures;

import com.tencent.TIMFriendGroup;
import com.tencent.TIMUserProfile;

import java.util.List;

public interface MyFriendGroupInfo extends MvpView{
    void showMyGroupList(List<TIMFriendGroup> groups);
    void showGroupMember(String groupName, List<TIMUserProfile> infos);
}
