/*
 * Local-side implementation of the home page API, the counterpart of HomePageRemoteDataSource. All
 * four methods ignore their request argument and yield null rather than an Observable, so a caller
 * must not subscribe to what they return.
 */
package cn.lanvetix.data.local;

import cn.lanvetix.bean.request.BussinessMoreRequest;
import cn.lanvetix.bean.request.FinanceDetailRequest;
import cn.lanvetix.bean.request.GetCommentFinanceRequestBean;
import cn.lanvetix.bean.request.homepage.FindAppImgRequest;
import cn.lanvetix.data.network.api.HomePageApi;

import com.hr.sxzx.caijing.m.CaijingDetailBean;
import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;
import com.hr.sxzx.homepage.m.SXYListBean;
import com.hr.sxzx.login.m.SplashBean;

import io.reactivex.Observable;

public class HomePageLocalDataSource implements HomePageApi {


    /**
     * Yields null for any request, as do the other three methods below.
     */
    @Override
    public Observable<SplashBean> findAppImg(FindAppImgRequest findAppImgRequest) {
        return null;
    }

    /***
     * 商学院
     */
    @Override
    public Observable<SXYListBean> bussinessMore(BussinessMoreRequest requestBean) {
        return null;
    }

    /**
     * 财经详情
     */
    @Override
    public Observable<CaijingDetailBean> financeProgramDetails(FinanceDetailRequest requestBean) {
        return null;
    }

    /**
     * 获取评论财经
     */
    @Override
    public Observable<CaijingDetailCommentBean> getCommentFinance(GetCommentFinanceRequestBean getCommentFinanceBean) {
        return null;
    }
}
