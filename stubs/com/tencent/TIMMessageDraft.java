/*
 * Plain stand-in for the Tencent IM SDK (TIM, not rebuilt here): the type the app's IM views name;
 * with no IM service none carries any data.
 */
package com.tencent;

/**
 * 会话的草稿
 */
public class TIMMessageDraft {
}
