package com.hr.sxzx.message.p;

/**
 * 消息已读后刷新列表
 */
public class ReadRefreshEvent {
}
