package cn.lanvetix.data.network.api;

import cn.lanvetix.bean.request.BussinessMoreRequest;
import cn.lanvetix.bean.request.FinanceDetailRequest;
import cn.lanvetix.bean.request.GetCommentFinanceRequestBean;
import cn.lanvetix.bean.request.homepage.FindAppImgRequest;

import com.hr.sxzx.caijing.m.CaijingDetailBean;
import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;
import com.hr.sxzx.homepage.m.SXYListBean;
import com.hr.sxzx.login.m.SplashBean;

import io.reactivex.Observable;

/**
 * SXZX 商学在线
 * 主页Api
 */

public interface HomePageApi  {
    /**
     * 获取开屏图片
     * @return 实体
     */
    Observable<SplashBean> findAppImg(FindAppImgRequest request);


    /**
     * 获取商学院列表
     */
    Observable<SXYListBean> bussinessMore(BussinessMoreRequest request);

    /**
     * 资讯详情接口
     */
    Observable<CaijingDetailBean> financeProgramDetails(FinanceDetailRequest request);

    /**
     * 获取评论列表接口
     */
    Observable<CaijingDetailCommentBean> getCommentFinance
    (GetCommentFinanceRequestBean request);
}
