/*
 * Declares the classroom list request, implemented by MyClassroomRemoteDataSource, that returns an
 * Observable list bean.
 */
package cn.lanvetix.data.network.api;

import cn.lanvetix.bean.request.MyClassroomRequest;

import com.hr.sxzx.homepage.m.JTListBean;

import io.reactivex.Observable;

/**
 * SXZX 商学在线
 * 我的课堂
 */

public interface MyClassroomApi  {
    Observable<JTListBean> myClassroomRequest(MyClassroomRequest request);
}
