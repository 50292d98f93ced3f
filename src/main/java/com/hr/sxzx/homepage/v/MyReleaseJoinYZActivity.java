/*
 * Shows one paged list of the user's outpost activities: titletype 1 lists joined activities and 2
 * lists published ones, while yz_type 1 selects the stage/find endpoints and any other value
 * selects the stage/school/find ones. initData reads the extras, sets up the title bar, builds
 * both adapters, attaches only the one matching titletype and starts the first load.
 * Pull-to-refresh, the adapters' refresh callback and onResume (when Utils.isFreshen is true)
 * reset pageNo to 1, while load-more increments it. Each path then calls the same fetch method,
 * which passes the parsed data and pageNo to showMultiPage.
 */
package com.hr.sxzx.homepage.v;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.better.appbase.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.yizhan.MyJoinYzaAdapter;
import com.hr.sxzx.yizhan.MyYzReleaseAdapter;
import com.hr.sxzx.yizhan.m.MyJoinYzaBean;
import com.hr.sxzx.yizhan.m.MyyzReleaseBean;
import com.hr.sxzx.yizhan.v.PublishActivity;
import com.hr.sxzx.yizhan.v.YZDetailActivity;
import com.hr.sxzx.yizhan.v.YZManageActivity;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的驿站页面
 * titletype 1 参与的活动  2 发布的活动
 */
public class MyReleaseJoinYZActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,OnRefreshListener {

    @Bind(R.id.common_title_view)
    CommonTitleView common_title_view;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The 1-based page sent with each request and passed to showMultiPage. It is reset to 1 on
     * refresh and incremented before each load-more request.
     */
    private int pageNo = 1;

    /**
     * 1 means joined activities and 2 means published ones. Any other value leaves the title
     * unset, attaches no adapter and makes every fetch path do nothing.
     */
    private int titletype;

    private MyJoinYzaAdapter myJoinYzaAdapter;

    private MyYzReleaseAdapter myYzReleaseAdapter;

    /**
     * Stage ids forwarded to PublishActivity and YZManageActivity; sxStageId is sent when yz_type
     * is 1, xyStageId otherwise.
     */
    private String sxStageId;
    private int yz_type = 0;

    private String xyStageId;

    @Override
    public int setViewId() {
        return R.layout.activity_my_activity;
    }

    @Override
    public void initData() {
        // The extras must be read before the adapters are built, because yz_type goes into both
        // adapter constructors.
        titletype = StringUtils.getIntentInt(getIntent(),"titletype");
        sxStageId = StringUtils.getIntentString(getIntent(),"sxStageId");
        xyStageId = StringUtils.getIntentString(getIntent(),"xyStageId");
        yz_type = StringUtils.getIntentInt(getIntent(),"yz_type");
        Log.e("lyz","yz_type==="+yz_type);
        switch (titletype){//1  参与的活动    2 发布的活动
            case 1 :
                common_title_view.setTitleText("参与的活动");
                break ;
            case 2 :
                common_title_view.setTitleText("发布的活动");
                // Only the published view gets this extra title-bar text; its tap arrives through
                // clickSearch below.
                common_title_view.setOtherTvText("发布");
                break ;
        }

        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                onBackPressed();
            }

            @Override
            public void clickSearch() {
                // Opens PublishActivity with the stage id matching yz_type, e.g. yz_type 1 sends
                // sxStageId and yz_type 2 sends xyStageId.
                Intent intent = new Intent(MyReleaseJoinYZActivity.this, PublishActivity.class);
                intent.putExtra("type",yz_type);
                intent.putExtra("stageId",yz_type==1?sxStageId:xyStageId);
                intent.putExtra("intentType","sx_yi_zhan");
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        // Both adapters are created whatever titletype is, but only one is attached to
        // recyclerView below. Each registers this activity as its load-more listener.
        myJoinYzaAdapter = new MyJoinYzaAdapter(recyclerView,yz_type);
        myJoinYzaAdapter.setNoDataLayout(R.layout.layout_comment_nodata_yizhan);
        myJoinYzaAdapter.setOnLoadMoreListener(this, recyclerView);
        myJoinYzaAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Routes the adapter's own refresh request through onRefresh, so it also restarts from
        // page 1.
        myJoinYzaAdapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });
        myJoinYzaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on myJoinYzaAdapter holding MyJoinYzaBean.DataBean items; any
                // other item type would throw ClassCastException here.
                MyJoinYzaBean.DataBean dataBean = (MyJoinYzaBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(MyReleaseJoinYZActivity.this, YZDetailActivity.class);
                intent.putExtra("type",yz_type);
                intent.putExtra("activityId", dataBean.getId());
                intent.putExtra("isStatus", dataBean.isStatus());
                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        myYzReleaseAdapter = new MyYzReleaseAdapter(recyclerView,yz_type);
        myYzReleaseAdapter.setOnLoadMoreListener(this, recyclerView);
        myYzReleaseAdapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });
        myYzReleaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyyzReleaseBean.DataBean dataBean = (MyyzReleaseBean.DataBean) adapter.getData().get(position);
                // Forwards the item's fields, the fixed intentType my_yi_zhan and the stage id
                // chosen by yz_type to the manage screen.
                Intent intent = new Intent(MyReleaseJoinYZActivity.this, YZManageActivity.class);
                intent.putExtra("title",dataBean.getTitle());
                intent.putExtra("beginDate",dataBean.getBeginDate());
                intent.putExtra("endDate",dataBean.getEndDate());
                intent.putExtra("type",yz_type);
                intent.putExtra("number",dataBean.getNumber());
                intent.putExtra("price",dataBean.getPrice());
                intent.putExtra("url",dataBean.getUrl());
                intent.putExtra("activityId",dataBean.getId());
                intent.putExtra("isStatus",dataBean.isStatus());
                intent.putExtra("intentType","my_yi_zhan");
                intent.putExtra("stageId",yz_type==1?sxStageId:xyStageId);
                intent.putExtra("isCheck",dataBean.getIsCheck());//是否已审核
                intent.putExtra("hasBegin",dataBean.isHasBegin());//是否已开始  true 已开始   false 未开始

                startActivity(intent);
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        refreshLayout.setOnRefreshListener(this);
        // The layout's automatic load-more is turned off, so further pages come only from the
        // adapter calling onLoadMoreRequested.
        refreshLayout.setEnableAutoLoadmore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (titletype == 1){
            recyclerView.setAdapter(myJoinYzaAdapter);
        }else if (titletype == 2){
            recyclerView.setAdapter(myYzReleaseAdapter);
        }

        // First load, run after the adapter is attached so the fetched page goes to the visible
        // list.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Every refresh restarts at page 1 before fetching the list that titletype selects.
        pageNo = 1;
        switch (titletype){//1  参与的活动    2 发布的活动
            case 1 :
                getActivityList();
                break ;
            case 2 :
                getMyyzRelease();
                break ;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats onRefresh's page reset and fetch, but only when Utils.isFreshen returns true.
        if(Utils.isFreshen()){
            pageNo = 1;
            switch (titletype){//1  参与的活动    2 发布的活动
                case 1 :
                    getActivityList();
                    break ;
                case 2 :
                    getMyyzRelease();
                    break ;
            }
        }
    }

    /**
     * 我参与的活动
     */
    private void getActivityList(){
        HttpParams params = new HttpParams();
        // Pages hold 10 items; with pageNo 3 the request carries page=3 and size=10.
        params.put("size",10);
        params.put("page",pageNo);

        // yz_type 1 goes to stage/find/joinActivity, and 0, 2 or any other value goes to
        // stage/school/find/joinActivity.
        String url = yz_type==1?"stage/find/joinActivity" :"stage/school/find/joinActivity";
        HttpUtils.requestNewPost(url, params, MyReleaseJoinYZActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // The spinner is stopped before parsing, so a Gson exception on a malformed
                // response cannot leave it running.
                refreshLayout.finishRefresh();
                MyJoinYzaBean yzaBean = new Gson().fromJson(response,MyJoinYzaBean.class);

                myJoinYzaAdapter.showMultiPage(yzaBean.getData(), pageNo);
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                // On failure the adapter shows its network-error view and the spinner stops.
                myJoinYzaAdapter.showNetWorkErrorView();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 我发布的活动
     */
    private void getMyyzRelease(){
        HttpParams params = new HttpParams();
        params.put("size",10);
        params.put("page",pageNo);

        // Same paging as getActivityList, but against the myActivity endpoints and parsed into
        // MyyzReleaseBean.
        String url = yz_type==1?"stage/find/myActivity" :"stage/school/find/myActivity";
        HttpUtils.requestNewPost(url, params, MyReleaseJoinYZActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                refreshLayout.finishRefresh();
                MyyzReleaseBean bean = new Gson().fromJson(response,MyyzReleaseBean.class);

                myYzReleaseAdapter.showMultiPage(bean.getData(), pageNo);
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                refreshLayout.finishRefresh();
                myYzReleaseAdapter.showNetWorkErrorView();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before the request so the fetch asks for the next page; e.g. after page 1 has
        // loaded, this requests page=2.
        pageNo++;
        switch (titletype){//1  参与的活动    2 发布的活动
            case 1 :
                getActivityList();
                break ;
            case 2 :
                getMyyzRelease();
                break ;
        }
    }
}
