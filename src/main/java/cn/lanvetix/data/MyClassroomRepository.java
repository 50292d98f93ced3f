package cn.lanvetix.data;

import cn.lanvetix.bean.request.MyClassroomRequest;
import cn.lanvetix.data.network.api.MyClassroomApi;
import cn.lanvetix.data.remote.MyClassroomRemoteDataSource;

import com.hr.sxzx.homepage.m.JTListBean;

import io.reactivex.Observable;

/**
 * Serves the my-classroom API by forwarding each request to a remote data source that the
 * constructor creates once per repository.
 */
public class MyClassroomRepository implements MyClassroomApi {

    private final MyClassroomRemoteDataSource remoteDataSource;

    public MyClassroomRepository() {
        this.remoteDataSource = new MyClassroomRemoteDataSource();
    }


    @Override
    public Observable<JTListBean> myClassroomRequest(MyClassroomRequest myClassroomRequest) {
        // The remote source's Observable is returned as is; this repository adds no caching or
        // thread switching.
        return remoteDataSource.myClassroomRequest(myClassroomRequest);
    }
}
