package com.hr.sxzx.live.p;

import java.io.Serializable;

/**
 * 刷新评论列表
 */
public class RefrshCommentListEvent implements Serializable {
}
