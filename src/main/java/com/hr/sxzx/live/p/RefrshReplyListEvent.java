package com.hr.sxzx.live.p;

import java.io.Serializable;

/**
 * 刷新评论回复列表
 */
public class RefrshReplyListEvent implements Serializable {
}
