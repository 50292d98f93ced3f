/*
 * Serves the finance comment API by forwarding the request to a remote data source built in the
 * constructor, which also builds a local data source.
 */
package cn.lanvetix.data;

import cn.lanvetix.bean.request.GetCommentFinanceRequestBean;
import cn.lanvetix.data.local.FinanceLocalDataSource;
import cn.lanvetix.data.network.api.FinanceApi;
import cn.lanvetix.data.remote.FinanceRemoteDataSource;

import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;

import io.reactivex.Observable;

public class FinanceRepository implements FinanceApi {

    private final FinanceRemoteDataSource mRemoteDataSource;

    private final FinanceLocalDataSource mLocalDataSource;

    public FinanceRepository() {
        this.mRemoteDataSource = new FinanceRemoteDataSource();
        this.mLocalDataSource = new FinanceLocalDataSource();
    }

    @Override
    public Observable<CaijingDetailCommentBean> getCommentFinance(GetCommentFinanceRequestBean getCommentFinanceBean) {
        // The remote Observable is handed back as is, so the caller chooses the threads to
        // subscribe and observe on.
        return mRemoteDataSource.getCommentFinance(getCommentFinanceBean);
    }
}
