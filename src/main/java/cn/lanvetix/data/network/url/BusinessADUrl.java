/*
 * Retrofit endpoint for the ad list: a POST to businessAd/list with the token sent as a query
 * parameter.
 */
package cn.lanvetix.data.network.url;

import com.hr.sxzx.financereport.m.BusinessAdBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

//广告
public interface BusinessADUrl {
    @POST("businessAd/list")
    Observable<BusinessAdBean> getAdList(@Query("token") String token);
}
