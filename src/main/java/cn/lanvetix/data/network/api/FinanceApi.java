/*
 * Declares a paged comment list request that takes a request bean and returns an Observable of
 * comments.
 */
package cn.lanvetix.data.network.api;

import cn.lanvetix.bean.request.GetCommentFinanceRequestBean;

import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;

import io.reactivex.Observable;

public interface FinanceApi  {
    /**
     * 获取评论列表接口
     */
    Observable<CaijingDetailCommentBean> getCommentFinance
    (GetCommentFinanceRequestBean request);
}
