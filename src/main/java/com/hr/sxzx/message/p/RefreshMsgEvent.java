package com.hr.sxzx.message.p;

/**
 * 收到新推送，刷新消息
 */
public class RefreshMsgEvent {
}
