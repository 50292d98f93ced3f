/*
 * Supplies one page of list data as an Observable for a page number; page 1 is the first page, and
 * the repository subscribes to it.
 */
package com.better.appbase.recyclerview.data;

import io.reactivex.Observable;

/**
 * 列表数据来源：按页码返回一页数据的请求
 */
public interface RecyclerViewDataSource<T> {

    Observable<T> onListRequest(int pageNo);
}
