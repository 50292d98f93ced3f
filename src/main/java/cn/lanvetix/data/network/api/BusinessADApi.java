/*
 * Declares the ad list request as an Observable built from a base request.
 */
package cn.lanvetix.data.network.api;

import cn.lanvetix.bean.BaseRequest;

import com.hr.sxzx.financereport.m.BusinessAdBean;

import io.reactivex.Observable;

//广告
public interface BusinessADApi  {
    Observable<BusinessAdBean> getAdList(BaseRequest request);
}
