/*
 * Declares callbacks for group pendency items: the latest one with its unread count, and the whole
 * list.
 */
package com.hr.sxzx.timEvent.viewfeatures;

import com.tencent.TIMGroupPendencyItem;

import java.util.List;

/**
 * 群事件
 */
public interface GroupManageMessageView {
    void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long unRead);
    void onGetGroupManageMessage(List<TIMGroupPendencyItem> messages);
}
