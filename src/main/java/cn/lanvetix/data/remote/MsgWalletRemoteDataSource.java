/*
 * Remote source for wallet messages: it forwards token, size and page from MsgWalletRequest to the
 * interface from NetWork.getMsgWallet() and returns its Observable.
 */
package cn.lanvetix.data.remote;

import cn.lanvetix.bean.request.MsgWalletRequest;
import cn.lanvetix.data.network.NetWork;
import cn.lanvetix.data.network.api.MsgWalletApi;

import com.hr.sxzx.message.m.WalletMsgBean;

import io.reactivex.Observable;

public class MsgWalletRemoteDataSource implements MsgWalletApi {

    @Override
    public Observable<WalletMsgBean> msgWalletRequest(MsgWalletRequest request) {
        return NetWork.getMsgWallet().msgWalletRequest(
                request.getToken(),
                request.getSize(),
                request.getPage()
        );
    }
}
