/*
 * Declares one callback that receives detailed info for a list of groups.
 */
package com.hr.sxzx.timEvent.viewfeatures;

import com.tencent.TIMGroupDetailInfo;

import java.util.List;

public interface GroupInfoView {
    void showGroupInfo(List<TIMGroupDetailInfo> groupInfo);
}
