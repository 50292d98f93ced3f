/*
 * Remote source for finance comments: it unpacks token, id, size and page from the request bean
 * and passes them to the comment call obtained from NetWork.FinanceApi(true).
 */
package cn.lanvetix.data.remote;

import cn.lanvetix.bean.request.GetCommentFinanceRequestBean;
import cn.lanvetix.data.network.NetWork;
import cn.lanvetix.data.network.api.FinanceApi;

import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;

import io.reactivex.Observable;

public class FinanceRemoteDataSource implements FinanceApi{

    @Override
    public Observable<CaijingDetailCommentBean> getCommentFinance(GetCommentFinanceRequestBean requestBean) {
        // Argument order must follow the endpoint's token, id, size, page; id, size and page are
        // all ints, so a swap would still compile.
        return NetWork.FinanceApi(true).getCommentFinance(
                requestBean.getToken(),
                requestBean.getId(),
                requestBean.getSize(),
                requestBean.getPage()
        );
    }
}
