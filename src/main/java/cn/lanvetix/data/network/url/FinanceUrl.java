/*
 * Retrofit endpoint for comment lists: a POST to finance/getCommentFinance that puts token, id,
 * size and page in the query string, not in a body.
 */
package cn.lanvetix.data.network.url;

import com.hr.sxzx.caijing.m.CaijingDetailCommentBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FinanceUrl {
    /**
     * 获取评论列表接口
     */
    @POST("finance/getCommentFinance")
    Observable<CaijingDetailCommentBean> getCommentFinance
    (@Query("token") String token,
     @Query("id") int id,
     @Query("size") int size,
     @Query("page") int page);

}
