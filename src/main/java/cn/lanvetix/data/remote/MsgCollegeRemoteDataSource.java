/*
 * Remote source for message lists: it unpacks token, roomType, size and page from
 * MsgCollegeRequest and forwards them to the interface from NetWork.getMsgCollege().
 */
package cn.lanvetix.data.remote;

import cn.lanvetix.bean.request.MsgCollegeRequest;
import cn.lanvetix.data.network.NetWork;
import cn.lanvetix.data.network.api.MsgCollegeApi;

import com.hr.sxzx.message.m.JtOrSxyMsgBean;

import io.reactivex.Observable;

public class MsgCollegeRemoteDataSource implements MsgCollegeApi {

    @Override
    public Observable<JtOrSxyMsgBean> msgCollegeRequest(MsgCollegeRequest request) {
        // roomType, size and page are all ints, so their order must match the endpoint's
        // declaration.
        return NetWork.getMsgCollege().msgCollegeRequest(
                request.getToken(),
                request.getRoomType(),
                request.getSize(),
                request.getPage()
        );
    }
}
