/*
 * Declares a message list request, implemented by MsgCollegeRemoteDataSource, that returns an
 * Observable result.
 */
package cn.lanvetix.data.network.api;

import cn.lanvetix.bean.request.MsgCollegeRequest;

import com.hr.sxzx.message.m.JtOrSxyMsgBean;

import io.reactivex.Observable;

/**
 * SXZX 商学在线
 * 消息通知Api
 */

public interface MsgCollegeApi  {
    Observable<JtOrSxyMsgBean> msgCollegeRequest(MsgCollegeRequest request);
}
