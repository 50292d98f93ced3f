/*
 * Plain stand-in for the Tencent IM SDK (TIM, not rebuilt here): a user's IM profile; with no IM
 * service every value is empty.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMUserProfile {
    private String identifier = "";
    private String nickName = "";
    private String remark = "";
    private List<String> friendGroups = new ArrayList<>();

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * 好友备注
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 所在的好友分组名
     */
    public List<String> getFriendGroups() {
        return friendGroups;
    }
}
