/*
 * Declares the wallet message request, implemented by MsgWalletRemoteDataSource, that returns an
 * Observable result.
 */
package cn.lanvetix.data.network.api;

import cn.lanvetix.bean.request.MsgWalletRequest;

import com.hr.sxzx.message.m.WalletMsgBean;

import io.reactivex.Observable;

/**
 * SXZX 商学在线
 * 消息通知Api
 */

public interface MsgWalletApi  {
    Observable<WalletMsgBean> msgWalletRequest(MsgWalletRequest request);
}
