/*
 * Local-side implementation of the ad-list API; getAdList yields null, not an Observable, for any
 * request passed in.
 */
package cn.lanvetix.data.local;

import cn.lanvetix.bean.BaseRequest;
import cn.lanvetix.data.network.api.BusinessADApi;

import com.hr.sxzx.financereport.m.BusinessAdBean;

import io.reactivex.Observable;

public class BusinessADLocalDataSource implements BusinessADApi {

    /**
     * 获取广告图列表
     */
    @Override
    public Observable<BusinessAdBean> getAdList(BaseRequest requestBean) {
        return null;
    }
}
