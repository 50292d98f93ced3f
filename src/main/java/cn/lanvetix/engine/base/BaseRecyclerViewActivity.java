/*
 * Base list activity that pairs a RecyclerView and a SmartRefreshLayout with a
 * BaseRecyclerViewPresenter, and acts as both the view and the repository's data source.
 * initRecyclerView must run before the other methods, including onDestroy, because it creates the
 * presenter, finds both views and sets up the adapter. Pull-to-refresh, the adapter's refresh
 * callback and clicks all go through onRefresh to the presenter's onListRefresh, while load-more
 * requests go to onListLoadMore. The presenter reports back through setListRefresh, onListError
 * and onListLoadMoreFinish.
 */
package cn.lanvetix.engine.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

public abstract class BaseRecyclerViewActivity<T> extends BaseActivity implements BaseRecyclerViewContract.View<T>, RecyclerViewDataSource<T>, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, OnRefreshListener {

    protected BaseRecyclerViewPresenter recyclerPresenter;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected BaseRecyclerViewAdapter adapter;


    @Override
    public void initRecyclerView() {

        recyclerPresenter = new BaseRecyclerViewPresenter<>(this, new RecyclerViewViewDataRepository<>(this));

        recyclerView = findViewById(R.id.recyclerView);

        refreshLayout = findViewById(R.id.refreshLayout);

        // Keeps an adapter that a subclass assigned before this call; otherwise addListAdapter
        // supplies one.
        adapter = adapter == null ? addListAdapter() : adapter;

        refreshLayout.setOnRefreshListener(this);

        // Turns the refresh layout's automatic load-more off, so extra pages come only through the
        // adapter's load-more listener set below.
        refreshLayout.setEnableAutoLoadmore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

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
        if (isShow) {
            // true starts the refresh animation through autoRefresh, and false ends it.
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onListError(int pageNum) {
        // Only a first-page failure switches the adapter to the network error view; failures on
        // later pages do nothing here.
        if (pageNum == 1) {
            adapter.showNetWorkErrorView();
        }
    }


    @Override
    protected void onDestroy() {
        // recyclerPresenter is used here without a null check, so initRecyclerView must have run
        // before the activity is destroyed.
        recyclerPresenter.unSubscribe();
        super.onDestroy();
    }

    @Override
    public void onLoadingStop() {
    }

    @Override
    public void onLoadMoreRequested() {
        recyclerPresenter.onListLoadMore();
    }


    @Override
    public void onClick(View v) {
        onRefresh(refreshLayout);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        recyclerPresenter.onListRefresh();
    }

    @Override
    public void onListLoadMoreFinish() {
        // Tells the adapter that there is no more data, so it stops asking for further pages.
        adapter.loadMoreEnd();
    }
}
