/*
 * Remote source for ads: it gets the ad interface from NetWork and forwards only the request
 * token, so no other BaseRequest field is sent.
 */
package cn.lanvetix.data.remote;

import cn.lanvetix.bean.BaseRequest;
import cn.lanvetix.data.network.NetWork;
import cn.lanvetix.data.network.api.BusinessADApi;

import com.hr.sxzx.financereport.m.BusinessAdBean;

import io.reactivex.Observable;

//广告
public class BusinessADRemoteDataSource implements BusinessADApi {

    @Override
    public Observable<BusinessAdBean> getAdList(BaseRequest request) {
        return NetWork.BusinessADApi(true).getAdList
                (request.getToken());
    }
}
