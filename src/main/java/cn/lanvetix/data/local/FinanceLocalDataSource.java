/*
 * Local-side implementation of the finance comment API whose single method yields null rather than
 * an Observable for any request.
 */
package cn.lanvetix.data.local;

import cn.lanvetix.bean.request.GetCommentFinanceRequestBean;
import cn.lanvetix.data.network.api.FinanceApi;

import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;

import io.reactivex.Observable;

public class FinanceLocalDataSource implements FinanceApi {
    @Override
    public Observable<CaijingDetailCommentBean> getCommentFinance(GetCommentFinanceRequestBean bean) {
        return null;
    }
}
