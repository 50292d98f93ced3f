package cn.lanvetix.data;

import cn.lanvetix.bean.request.MsgWalletRequest;
import cn.lanvetix.data.network.api.MsgWalletApi;
import cn.lanvetix.data.remote.MsgWalletRemoteDataSource;

import com.hr.sxzx.message.m.WalletMsgBean;

import io.reactivex.Observable;

/**
 * Serves the wallet message API by passing each request to a remote data source created once per
 * repository in the constructor.
 */
public class MsgWalletRepository implements MsgWalletApi {

    private final MsgWalletRemoteDataSource remoteDataSource;

    public MsgWalletRepository() {
        this.remoteDataSource = new MsgWalletRemoteDataSource();
    }


    @Override
    public Observable<WalletMsgBean> msgWalletRequest(MsgWalletRequest msgWalletRequest) {
        // The remote Observable is returned unchanged, so subscribers handle threading and errors.
        return remoteDataSource.msgWalletRequest(msgWalletRequest);
    }
}
