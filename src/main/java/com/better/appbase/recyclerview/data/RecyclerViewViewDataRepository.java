/*
 * Wraps a RecyclerViewDataSource so each page request runs on the RxJava io scheduler and delivers
 * its items on the Android main thread, where the presenter updates the view.
 */
package com.better.appbase.recyclerview.data;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 列表数据仓库：向数据来源要某一页，请求放在io线程、结果回到主线程
 */
public class RecyclerViewViewDataRepository<T> {

    private final RecyclerViewDataSource<T> dataSource;

    public RecyclerViewViewDataRepository(RecyclerViewDataSource<T> dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The schedulers take effect only on subscribe, so no work starts until the presenter
     * subscribes.
     */
    public Observable<T> getListData(int pageNo) {
        return dataSource.onListRequest(pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
