package cn.lanvetix.data.network.url;

import com.hr.sxzx.caijing.m.CaijingDetailBean;
import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;
import com.hr.sxzx.homepage.m.SXYListBean;
import com.hr.sxzx.login.m.SplashBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * SXZX 商学在线
 * 主页Api
 */

public interface HomePageUrl {
    /**
     * 获取开屏图片
     *
     * @return 实体
     */
    @POST("home/findAppImg")
    Observable<SplashBean> findAppImg(@Query("type") int type, @Query("sortNo") int sortNo);


    /**
     * 获取商学院列表
     */
    @POST("home/bussinessMore")
    Observable<SXYListBean> bussinessMore(@Query("token") String token,
                                          @Query("name") String name,
                                          @Query("size") int size,
                                          @Query("page") int page);

    /**
     * 资讯详情接口
     */
    @POST("home/financeProgramDetails")
    Observable<CaijingDetailBean> financeProgramDetails
    (@Query("token") String token, @Query("financeId") String financeId);

    /**
     * 获取评论列表接口
     */
    @POST("home/getCommentFinance")
    Observable<CaijingDetailCommentBean> getCommentFinance
    (@Query("token") String token,
     @Query("id") int id,
     @Query("size") int size,
     @Query("page") int page);
}
