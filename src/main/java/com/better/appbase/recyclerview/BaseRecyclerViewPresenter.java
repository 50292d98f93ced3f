/*
 * Turns page requests into repository calls and forwards the results to the view. onListRefresh
 * asks for page 1, and onListLoadMore asks for the page after the last one that delivered data;
 * both go through onListUpData. Every request's Disposable goes into one CompositeDisposable, so
 * unSubscribe cancels all pending requests, and subscribe replaces the container once it has been
 * disposed.
 */
package com.better.appbase.recyclerview;

import com.better.appbase.recyclerview.data.RecyclerViewViewDataRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 分页列表 presenter：记录当前页码，向仓库要数据并把结果交给 View
 */
public class BaseRecyclerViewPresenter<T> implements BaseRecyclerViewContract.Presenter {

    private final BaseRecyclerViewContract.View<T> view;
    private final RecyclerViewViewDataRepository<T> repository;
    /**
     * Not final, because subscribe swaps in a new one after unSubscribe; a disposed
     * CompositeDisposable disposes anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last page that delivered data. It changes only in onNext, so a failed load-more retries the
     * same page: with pageNo 2, a failed page 3 leaves the next load-more asking for 3 again.
     */
    private int pageNo = 1;

    public BaseRecyclerViewPresenter(BaseRecyclerViewContract.View<T> view, RecyclerViewViewDataRepository<T> repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    @Override
    public void unSubscribe() {
        disposables.dispose();
    }

    @Override
    public void onListRefresh() {
        onListUpData(1);
    }

    @Override
    public void onListLoadMore() {
        onListUpData(pageNo + 1);
    }

    @Override
    public void onListUpData(final int page) {
        if (page <= 1) {
            // 重新从第一页开始，之前未完成的请求作废
            disposables.clear();
        }
        // One-element array so the anonymous callbacks can set and read a flag that belongs to
        // this request alone; onComplete uses it to tell whether any page arrived.
        final boolean[] received = {false};
        // The repository delivers on the main thread, so every view callback below runs there.
        disposables.add(repository.getListData(page).subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                received[0] = true;
                pageNo = page;
                view.onListSuccess(t, page);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only page-1 requests stop the pull-to-refresh indicator; load-more failures
                // leave it alone.
                if (page == 1) {
                    view.setListRefresh(false);
                }
                view.onListError(page);
                view.onLoadingStop();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                if (page == 1) {
                    view.setListRefresh(false);
                } else if (!received[0]) {
                    // 加载更多没有返回数据
                    view.onListLoadMoreFinish();
                }
                view.onLoadingStop();
            }
        }));
    }
}
