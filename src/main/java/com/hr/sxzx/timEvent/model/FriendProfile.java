/*
 * Adapts a chat user profile to the ProfileSummary interface, choosing a display name and a friend
 * group from it and keeping a local selection flag. The avatar always resolves to one fixed
 * drawable, while the URL, description and click handling are left empty.
 */
package com.hr.sxzx.timEvent.model;

import android.content.Context;

import com.hr.sxzx.MainApplication;
import com.hr.sxzx.R;
import com.tencent.TIMUserProfile;

public class FriendProfile implements ProfileSummary{
    private TIMUserProfile profile;
    private boolean isSelected;

    public FriendProfile(TIMUserProfile profile){
        this.profile = profile;
    }


    @Override
    public int getAvatarRes() {
        return R.drawable.def_chat_head;
    }

    @Override
    public String getAvatarUrl() {
        return null;
    }

    @Override
    public String getName() {
        // The name falls back from remark to nickname to identifier; for example, remark "" with
        // nickname "Amy" yields "Amy".
        if (!profile.getRemark().equals("")) {
            return profile.getRemark();
        } else if (!profile.getNickName().equals("")) {
            return profile.getNickName();
        }
        return profile.getIdentifier();
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void onClick(Context context) {

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected){
        this.isSelected = isSelected;
    }

    @Override
    public String getIdentify() {
        return profile.getIdentifier();
    }

    public String getRemark(){
        return profile.getRemark();
    }

    public String getGroupName(){
        // With no groups the localized default group name is used; otherwise only the first group
        // is returned.
        if (profile.getFriendGroups().size() == 0){
            return MainApplication.getContext().getString(R.string.default_group_name);
        }else {
            return profile.getFriendGroups().get(0);
        }
    }
}
