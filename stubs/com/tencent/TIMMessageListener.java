/*
 * Plain stand-in for the Tencent IM SDK (TIM, not rebuilt here): listener for new messages; with no
 * IM service it is never called.
 */
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    /**
     * 收到新消息,返回 true 表示已处理,不再往后传
     */
    boolean onNewMessages(List<TIMMessage> msgs);
}
