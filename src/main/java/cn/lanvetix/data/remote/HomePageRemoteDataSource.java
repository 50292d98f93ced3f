/*
 * Remote source for home page data: each method reads a request object through its getters and
 * passes the values in order to the interface from NetWork.getHomePageApi(true), then returns that
 * Observable unchanged. No state is kept between calls, and a null request throws
 * NullPointerException at the first getter.
 */
package cn.lanvetix.data.remote;

import cn.lanvetix.bean.request.BussinessMoreRequest;
import cn.lanvetix.bean.request.FinanceDetailRequest;
import cn.lanvetix.bean.request.GetCommentFinanceRequestBean;
import cn.lanvetix.bean.request.homepage.FindAppImgRequest;
import cn.lanvetix.data.network.NetWork;
import cn.lanvetix.data.network.api.HomePageApi;

import com.hr.sxzx.caijing.m.CaijingDetailBean;
import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;
import com.hr.sxzx.homepage.m.SXYListBean;
import com.hr.sxzx.login.m.SplashBean;

import io.reactivex.Observable;

public class HomePageRemoteDataSource implements HomePageApi {

    @Override
    public Observable<SXYListBean> bussinessMore(BussinessMoreRequest request) {
        // Sends four fields in the order token, name, size, page; size and page are both ints, so
        // keep them in this order.
        return NetWork.getHomePageApi(true).bussinessMore(
                request.getToken(),
                request.getName(),
                request.getSize(),
                request.getPage()
        );
    }

    @Override
    public Observable<CaijingDetailBean> financeProgramDetails(FinanceDetailRequest request) {
        return NetWork.getHomePageApi(true).financeProgramDetails(
                request.getToken(),
                request.getFinanceId());
    }

    @Override
    public Observable<SplashBean> findAppImg(FindAppImgRequest request) {
        // The splash image lookup sends only type and sortNo and no token.
        return NetWork.getHomePageApi(true).findAppImg(
                request.getType(),
                request.getSortNo()
        );
    }

    @Override
    public Observable<CaijingDetailCommentBean> getCommentFinance(GetCommentFinanceRequestBean requestBean) {
        // Same comment lookup as FinanceRemoteDataSource, but it goes through the home page
        // interface instead.
        return NetWork.getHomePageApi(true).getCommentFinance(
                requestBean.getToken(),
                requestBean.getId(),
                requestBean.getSize(),
                requestBean.getPage()
        );
    }
}
