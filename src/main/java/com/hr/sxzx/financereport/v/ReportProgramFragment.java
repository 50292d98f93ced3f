/*
 * Shows a paged list of items for one id inside a pull-to-refresh layout, with an adapter that
 * depends on a player service. initData reads the id argument and binds PlayerService. Only when
 * the connection arrives does the fragment build the adapter, subscribe to play events and request
 * the first page, so the adapter exists before any response arrives. pageNo is the shared cursor:
 * pull-to-refresh resets it to 1, load-more raises it, and a failed request rolls it back. Each
 * successful load posts the adapter's item count on EventBus.
 */
package com.hr.sxzx.financereport.v;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import cn.lanvetix.alivcplay.PlaySubscribe;
import cn.lanvetix.alivcplay.service.PlayerService;
import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.financereport.ReportProgramAdapter;
import com.hr.sxzx.financereport.m.ReportProgramListBean;
import com.hr.sxzx.financereport.p.ReportProgramSumEvent;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

/**
 * 栏目列表Fragment
 */
public class ReportProgramFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

  @Bind(R.id.recyclerView)
  RecyclerView recyclerView;
  @Bind(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  /**
   * One-based page index sent as "page". Every request reads it.
   */
  private int pageNo = 1;
  /**
   * Set from the fragment arguments in initData and stays 0 until then.
   */
  private int id = 0;
  private ReportProgramAdapter adapter;
  private PlayerService mService;
  private PlaySubscribe playSubscribe;


  @Override
  public View initView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.fragment_report_program, null);
  }

  @Override
  public void initData() {
    // The arguments must hold an Integer under "id". A missing key fails the unboxing cast, and
    // any other type fails the cast.
    id = (int) getArguments().get("id");
    // Binding with BIND_AUTO_CREATE creates the service if needed. List setup waits for
    // mConnection to receive the binder.
    Intent mIntent = new Intent(getContext(), PlayerService.class);
    // 绑定服务，获取控制权
    getContext().bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE);
  }


  /**
   * 用于连接音视频后台控制服务
   */
  private final ServiceConnection mConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      // 这里接到了服务连接后的Binder，类型转换后使用自己控制的Service
      PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
      mService = binder.getService();
      KLog.e("连接音视频后台服务 ->");
      // This calls the private initView(PlayerService) overload, not the layout-inflating
      // initView. It must come before the fetch because onSuccess uses adapter and refreshLayout.
      initView(mService);
      fetchReportProgramList();//请求接口
    }

    @Override
    public void onServiceDisconnected(ComponentName classname) {
      // 如果由于不可预期的原因，服务断开的情况，所需要执行的操作
      KLog.e("音视频后台服务连接失败 -> " + classname);
    }
  };

  private void initView(PlayerService mService) {
    refreshLayout.setOnRefreshListener(this); //刷新监听
    // Paging comes from the adapter's load-more callback instead, so the layout only handles
    // pull-to-refresh.
    refreshLayout.setEnableAutoLoadmore(false); // 只允许刷新，不允许自动进行加载

    // The host activity must be a BaseActivity. The adapter also takes the service, which is why
    // it can only be built after the connection.
    adapter = new ReportProgramAdapter((BaseActivity) getActivity(), recyclerView, mService);
    adapter.setOnLoadMoreListener(this); //适配器加载更多监听
    adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
      // When the adapter asks for a refresh, autoRefresh starts the refresh spinner, which calls
      // onRefresh and reloads page 1.
      @Override
      public void onListRefresh() {
        //如果无数据的情况可进行刷新
        refreshLayout.autoRefresh();
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);

    playSubscribe = new PlaySubscribe() {
      @Override
      public void onPlayUpSeek(int position, int duration) {

      }

      @Override
      public void onPlayStart() {
        // Start, pause and end each redraw all rows. The seek, loading, first-image and
        // float-window events are ignored.
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onPlayPause() {
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onPlayEnd() {
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onPlayLoading() {

      }

      @Override
      public void onPlayLoadingFinish() {

      }

      @Override
      public void onFirstImage(String path) {

      }

      @Override
      public void onShowFloatWindows(boolean isShow) {

      }
    };
    // Paired with unSubscribe in onDestroy.
    mService.subscribe(playSubscribe);
  }

  /**
   * 请求接口，获取栏目数据
   */
  private void fetchReportProgramList() {
    HttpParams params = new HttpParams();
    params.put("id", id);
    // Ten items per page.
    params.put("size", 10);
    params.put("page", pageNo);
    HttpUtils.requestNewPost("home/financeAnnounceDetailsList", params, (BaseActivity) getActivity(), new IResponse() {
      @Override
      public void onSuccess(String response) {
        ReportProgramListBean bean = new Gson().fromJson(response, ReportProgramListBean.class);
        // pageNo is passed along with the data so showMultiPage knows which page this is.
        adapter.showMultiPage(bean.getData(), pageNo);
        refreshLayout.finishRefresh();

        //EventBus 向Activity传值
        ReportProgramSumEvent mReportProgramSumEvent = new ReportProgramSumEvent();
        // The count sent is the adapter's item count after showMultiPage, not the size of
        // bean.getData() alone.
        mReportProgramSumEvent.setSum(adapter.getData().size());//此次接口请求总数
        EventBus.getDefault().post(mReportProgramSumEvent);
      }

      @Override
      public void onFail(Throwable throwable, String msg) {
        // This rolls back the increment from onLoadMoreRequested so the same page is asked for
        // again. A failed page 3 leaves pageNo at 2, and the next load-more requests page 3 again.
        // A failure on page 1 leaves it at 1.
        if (pageNo > 1) {
          pageNo--;
        }
        adapter.showNetWorkErrorView();
        refreshLayout.finishRefresh();
      }
    });
  }

  @Override
  public void onDestroy() {
    // Both fields are set only once the service has connected, so the unsubscribe and unbind run
    // only in that case.
    if (mService != null && playSubscribe != null) {
      mService.unSubscribe(playSubscribe);
      getContext().unbindService(mConnection);
    }
    super.onDestroy();
  }

  /**
   * 加载更多监听回调
   */
  @Override
  public void onLoadMoreRequested() {
    // The increment happens before the request, and onFail undoes it.
    pageNo++;
    fetchReportProgramList();
  }

  /**
   * 下拉刷新监听回调
   */
  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    // Resets to 1 so the reload starts from the first page.
    pageNo = 1;
    fetchReportProgramList();
  }
}
