/*
 * Retrofit endpoint for a message list: a POST to message/myCollegeBussinessAndMessage that sends
 * token, roomType, size and page as query parameters.
 */
package cn.lanvetix.data.network.url;

import com.hr.sxzx.message.m.JtOrSxyMsgBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * SXZX 商学在线
 * 消息通知Api
 */

public interface MsgCollegeUrl  {
    /**
     * Retrofit always writes int query parameters into the URL, so a roomType of zero is still
     * sent.
     */
    @POST("message/myCollegeBussinessAndMessage")
    Observable<JtOrSxyMsgBean> msgCollegeRequest(@Query("token") String token,
                                                 @Query("roomType") int roomType,
                                                 @Query("size") int size,
                                                 @Query("page") int page);
}
