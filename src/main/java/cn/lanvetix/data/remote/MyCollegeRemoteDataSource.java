/*
 * Remote source for the college list: it copies six request fields, with no size among them, into
 * the call from NetWork.getMyCollege().
 */
package cn.lanvetix.data.remote;

import cn.lanvetix.bean.request.MyCollegeRequest;
import cn.lanvetix.data.network.NetWork;
import cn.lanvetix.data.network.api.MyCollegeApi;

import com.hr.sxzx.homepage.m.MySXYListBean;

import io.reactivex.Observable;

public class MyCollegeRemoteDataSource implements MyCollegeApi {

    @Override
    public Observable<MySXYListBean> myCollegeRequest(MyCollegeRequest request) {
        // status, page and version are ints passed in that order, so reordering them would still
        // compile but send each value under another name.
        return NetWork.getMyCollege().myCollegeRequest(
                request.getToken(),
                request.getStatus(),
                request.getPage(),
                request.getImei(),
                request.getVersion(),
                request.getClient());
    }
}
