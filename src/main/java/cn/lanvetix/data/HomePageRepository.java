/*
 * Serves four home page API calls by forwarding each request to a remote data source created in
 * the constructor, next to a local data source built at the same time. Every method returns the
 * remote Observable unchanged, so the repository adds no caching, retries or threading of its own.
 */
package cn.lanvetix.data;

import cn.lanvetix.bean.request.BussinessMoreRequest;
import cn.lanvetix.bean.request.FinanceDetailRequest;
import cn.lanvetix.bean.request.GetCommentFinanceRequestBean;
import cn.lanvetix.bean.request.homepage.FindAppImgRequest;
import cn.lanvetix.data.local.HomePageLocalDataSource;
import cn.lanvetix.data.network.api.HomePageApi;
import cn.lanvetix.data.remote.HomePageRemoteDataSource;

import com.hr.sxzx.caijing.m.CaijingDetailBean;
import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;
import com.hr.sxzx.homepage.m.SXYListBean;
import com.hr.sxzx.login.m.SplashBean;

import io.reactivex.Observable;

public class HomePageRepository implements HomePageApi {

    private final HomePageRemoteDataSource mRemoteDataSource;

    private final HomePageLocalDataSource mLocalDataSource;

    public HomePageRepository() {
        this.mRemoteDataSource = new HomePageRemoteDataSource();
        this.mLocalDataSource = new HomePageLocalDataSource();
    }

    @Override
    public Observable<SplashBean> findAppImg(FindAppImgRequest findAppImgRequest) {
        // The request object goes to the remote source as passed; nothing is added to it or
        // checked here.
        return mRemoteDataSource.findAppImg(findAppImgRequest);
    }

    @Override
    public Observable<SXYListBean> bussinessMore(BussinessMoreRequest requestBean) {
        return mRemoteDataSource.bussinessMore(requestBean);
    }

    @Override
    public Observable<CaijingDetailBean> financeProgramDetails(FinanceDetailRequest financeDetailRequestBean) {
        return mRemoteDataSource.financeProgramDetails(financeDetailRequestBean);
    }

    @Override
    public Observable<CaijingDetailCommentBean> getCommentFinance(GetCommentFinanceRequestBean getCommentFinanceBean) {
        // Matches FinanceRepository.getCommentFinance in request and result types but goes through
        // HomePageRemoteDataSource instead of FinanceRemoteDataSource.
        return mRemoteDataSource.getCommentFinance(getCommentFinanceBean);
    }
}
