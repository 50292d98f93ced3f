package cn.lanvetix.data;

import cn.lanvetix.bean.request.MyCollegeRequest;
import cn.lanvetix.data.network.api.MyCollegeApi;
import cn.lanvetix.data.remote.MyCollegeRemoteDataSource;

import com.hr.sxzx.homepage.m.MySXYListBean;

import io.reactivex.Observable;

/**
 * Serves the my-college API by forwarding each request to a remote data source that the
 * constructor creates once per repository.
 */
public class MyCollegeRepository implements MyCollegeApi {

    private final MyCollegeRemoteDataSource remoteDataSource;

    public MyCollegeRepository() {
        this.remoteDataSource = new MyCollegeRemoteDataSource();
    }


    @Override
    public Observable<MySXYListBean> myCollegeRequest(MyCollegeRequest myCollegeRequest) {
        // The remote Observable is returned unchanged, so the caller picks schedulers and handles
        // errors.
        return remoteDataSource.myCollegeRequest(myCollegeRequest);
    }
}
