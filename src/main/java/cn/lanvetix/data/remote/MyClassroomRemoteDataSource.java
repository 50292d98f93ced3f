/*
 * Remote source for the classroom list: it forwards token, size and page from MyClassroomRequest
 * to the interface from NetWork.getMyClassroom() and returns its Observable.
 */
package cn.lanvetix.data.remote;

import cn.lanvetix.bean.request.MyClassroomRequest;
import cn.lanvetix.data.network.NetWork;
import cn.lanvetix.data.network.api.MyClassroomApi;

import com.hr.sxzx.homepage.m.JTListBean;

import io.reactivex.Observable;

public class MyClassroomRemoteDataSource implements MyClassroomApi {

    @Override
    public Observable<JTListBean> myClassroomRequest(MyClassroomRequest request) {
        return NetWork.getMyClassroom().myClassroomRequest(
                request.getToken(),
                request.getSize(),
                request.getPage()
        );
    }
}
