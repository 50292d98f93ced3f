/*
 * Retrofit endpoint for wallet messages: a POST to message/myWalletMessage with token, size and
 * page sent as query parameters.
 */
package cn.lanvetix.data.network.url;

import com.hr.sxzx.message.m.WalletMsgBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * SXZX 商学在线
 * 消息通知Api
 */

public interface MsgWalletUrl  {
    /**
     * Retrofit leaves a null token out of the URL, but it always sends size and page.
     */
    @POST("message/myWalletMessage")
    Observable<WalletMsgBean> msgWalletRequest(@Query("token") String token,
                                               @Query("size") int size,
                                               @Query("page") int page);
}
