/*
 * Retrofit endpoint for the classroom list: it posts to college/myCollege with token, size and
 * page as query parameters.
 */
package cn.lanvetix.data.network.url;

import com.hr.sxzx.homepage.m.JTListBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * SXZX 商学在线
 * 我的课堂
 */

public interface MyClassroomUrl  {
    @POST("college/myCollege")
    Observable<JTListBean> myClassroomRequest(@Query("token") String token,
                                              @Query("size") int size,
                                              @Query("page") int page);
}
