/*
 * Fragment form of the list base: the same presenter, repository, refresh and load-more wiring,
 * with the views looked up in the fragment's root view. Unlike the activity form, it subscribes
 * the presenter in onResume and unsubscribes it in onPause. Both calls are guarded for the time
 * before initRecyclerView creates the presenter. onLoadingStop stops the loading animation.
 */
package cn.lanvetix.engine.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.recyclerview.BaseRecyclerViewContract;
import com.better.appbase.recyclerview.BaseRecyclerViewPresenter;
import com.better.appbase.recyclerview.data.RecyclerViewDataSource;
import com.better.appbase.recyclerview.data.RecyclerViewViewDataRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.sxzx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseRecyclerViewFragment<T> extends BaseAppCompatFragment implements BaseRecyclerViewContract.View<T>, RecyclerViewDataSource<T>, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    protected BaseRecyclerViewPresenter recyclerPresenter;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected BaseRecyclerViewAdapter adapter;


    @Override
    public void initRecyclerView() {

        recyclerPresenter = new BaseRecyclerViewPresenter<>(this, new RecyclerViewViewDataRepository<>(this));

        // getView() returns the fragment's root view, so initRecyclerView must run after
        // onCreateView has returned that view, or these lookups fail.
        recyclerView = getView().findViewById(R.id.recyclerView);

        refreshLayout = getView().findViewById(R.id.refreshLayout);

        // Keeps an adapter that a subclass set earlier; otherwise addListAdapter creates it.
        adapter = adapter == null ? addListAdapter() : adapter;

        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setEnableAutoLoadmore(false);

        // The layout manager takes the fragment's context, since a fragment is not a Context
        // itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(this);

        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });
    }

    @Override
    public void setListRefresh(boolean isShow) {

        // true plays the refresh animation and false finishes it; the presenter calls this around
        // a refresh.
        if (isShow) {
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        recyclerPresenter.onListLoadMore();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Subscription follows the visible part of the lifecycle: subscribe on every resume and
        // unsubscribe on every pause, so the presenter can be subscribed again many times.
        if (recyclerPresenter != null)
            recyclerPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check matters if the fragment pauses before initRecyclerView has created the
        // presenter.
        if (recyclerPresenter != null)
            recyclerPresenter.unSubscribe();
    }

    @Override
    public void onListError(int pageNum) {
        // Only a page 1 failure shows the network error view; the items already loaded stay when a
        // later page fails.
        if (pageNum == 1) {
            adapter.showNetWorkErrorView();
        }
    }

    @Override
    public void onLoadingStop() {
        // Hands the presenter's stop signal to stopLoadingAnima in the fragment base.
        stopLoadingAnima();
    }

    @Override
    public void onListLoadMoreFinish() {
        // Ends paging on the adapter so it stops firing onLoadMoreRequested.
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Both pull-to-refresh and the adapter's onListRefresh callback arrive here and restart
        // the list from the presenter.
        recyclerPresenter.onListRefresh();
    }
}
