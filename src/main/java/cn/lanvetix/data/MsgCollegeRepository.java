package cn.lanvetix.data;

import cn.lanvetix.bean.request.MsgCollegeRequest;
import cn.lanvetix.data.network.api.MsgCollegeApi;
import cn.lanvetix.data.remote.MsgCollegeRemoteDataSource;

import com.hr.sxzx.message.m.JtOrSxyMsgBean;

import io.reactivex.Observable;

/**
 * Serves the college message API by forwarding each request to a remote data source created once
 * per repository in the constructor.
 */
public class MsgCollegeRepository implements MsgCollegeApi {

    private final MsgCollegeRemoteDataSource remoteDataSource;

    public MsgCollegeRepository() {
        this.remoteDataSource = new MsgCollegeRemoteDataSource();
    }


    @Override
    public Observable<JtOrSxyMsgBean> msgCollegeRequest(MsgCollegeRequest msgCollegeRequest) {
        // The returned Observable comes straight from the remote source, with no scheduler or
        // error handling added.
        return remoteDataSource.msgCollegeRequest(msgCollegeRequest);
    }
}
