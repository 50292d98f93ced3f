/*
 * Defines the MVP pair for paged lists. The Presenter requests pages, and each outcome comes back
 * through the View's callbacks; BaseRecyclerViewPresenter implements the Presenter side. Page 1 is
 * the refresh page, and load-more asks for the pages after it.
 */
package com.better.appbase.recyclerview;

/**
 * 分页列表的 MVP 约定
 */
public interface BaseRecyclerViewContract {

    interface View<T> {

        /**
         * 初始化列表控件、适配器和 presenter
         */
        void initRecyclerView();

        BaseRecyclerViewAdapter addListAdapter();

        /**
         * 显示/结束下拉刷新
         */
        void setListRefresh(boolean isShow);

        /**
         * 第 pageNum 页请求成功
         */
        void onListSuccess(T t, int pageNum);

        /**
         * 第 pageNum 页请求失败
         */
        void onListError(int pageNum);

        /**
         * 没有更多数据了
         */
        void onListLoadMoreFinish();

        /**
         * 一次请求结束(成功或失败)，停止加载动画
         */
        void onLoadingStop();
    }

    interface Presenter {

        /**
         * In BaseRecyclerViewPresenter, unSubscribe cancels pending requests, and subscribe must
         * run again afterwards so new requests are not disposed as soon as they are added.
         */
        void subscribe();

        void unSubscribe();

        /**
         * 下拉刷新：请求第一页
         */
        void onListRefresh();

        /**
         * 上拉加载：请求下一页
         */
        void onListLoadMore();

        /**
         * 请求指定页
         */
        void onListUpData(int pageNo);
    }
}
