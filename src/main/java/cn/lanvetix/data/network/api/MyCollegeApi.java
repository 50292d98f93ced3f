/*
 * Declares the college list request, implemented by MyCollegeRemoteDataSource, that returns an
 * Observable list bean.
 */
package cn.lanvetix.data.network.api;

import cn.lanvetix.bean.request.MyCollegeRequest;

import com.hr.sxzx.homepage.m.MySXYListBean;

import io.reactivex.Observable;

/**
 * SXZX 商学在线
 * 我的商学院Api
 */

public interface MyCollegeApi  {
    Observable<MySXYListBean> myCollegeRequest(MyCollegeRequest request);
}
