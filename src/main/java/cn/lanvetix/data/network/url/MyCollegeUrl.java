/*
 * Retrofit endpoint for the college list: a POST to bussiness/auth/pageList that sends token,
 * status, page, imei, version and client as query parameters, with no size parameter.
 */
package cn.lanvetix.data.network.url;

import com.hr.sxzx.homepage.m.MySXYListBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * SXZX 商学在线
 * 我的商学院Api
 */

public interface MyCollegeUrl  {
    /**
     * Keep this parameter order in step with MyCollegeRemoteDataSource, because status, page and
     * version are all ints and a swap would not be caught at compile time.
     */
    @POST("bussiness/auth/pageList")
    Observable<MySXYListBean> myCollegeRequest(@Query("token") String token,
                                               @Query("status") int status,
                                               @Query("page") int page,
                                               @Query("imei") String imei,
                                               @Query("version") int version,
                                               @Query("client") String client);
}
