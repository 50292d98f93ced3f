/*
 * Serves the ad-list API by forwarding each request to a remote data source that is created with
 * the repository in its constructor. A local data source is constructed alongside it.
 */
package cn.lanvetix.data;

import cn.lanvetix.bean.BaseRequest;
import cn.lanvetix.data.local.BusinessADLocalDataSource;
import cn.lanvetix.data.network.api.BusinessADApi;
import cn.lanvetix.data.remote.BusinessADRemoteDataSource;

import com.hr.sxzx.financereport.m.BusinessAdBean;

import io.reactivex.Observable;

public class BusinessADRepository implements BusinessADApi {

    private final BusinessADRemoteDataSource mRemoteDataSource;

    private final BusinessADLocalDataSource mLocalDataSource;

    public BusinessADRepository() {
        this.mRemoteDataSource = new BusinessADRemoteDataSource();
        this.mLocalDataSource = new BusinessADLocalDataSource();
    }

    @Override
    public Observable<BusinessAdBean> getAdList(BaseRequest requestBean) {
        // The Observable from the remote source is returned unchanged, with no caching, retry or
        // scheduler applied here.
        return mRemoteDataSource.getAdList(requestBean);
    }
}
