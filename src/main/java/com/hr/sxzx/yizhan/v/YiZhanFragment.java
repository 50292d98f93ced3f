/*
 * Fragment for one of two station kinds, chosen by the bundle_type argument. type 1 uses the
 * home/... endpoints and the "师兄驿站" title; any other value uses the n/stage/school/... endpoints.
 * The screen has a horizontal recommend strip, a pull-to-refresh paged activity list, and a total
 * count. init wires both adapters and their click targets, then sends three POST requests through
 * HttpUtils without waiting on one another: the count, the recommend content and the first
 * activity page. The page field is the shared paging cursor: onRefresh resets it to 1,
 * onLoadMoreRequested increments it, and getStageActivity sends it with a size of 10. The count
 * from the count response goes to the recommend adapter and into the XyYZCenterActivity intents.
 */
package com.hr.sxzx.yizhan.v;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseAppCompatFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.MainApplication;
import com.hr.sxzx.R;
import com.hr.sxzx.yizhan.YiZhanAdapter;
import com.hr.sxzx.yizhan.YzRecommendAdapter;
import com.hr.sxzx.yizhan.m.StageActivityBean;
import com.hr.sxzx.yizhan.m.StageContentBean;
import com.lzy.okgo.model.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

public class YiZhanFragment extends BaseAppCompatFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set once in init from the arguments. The value 1 selects the first kind and every other
     * value selects the school kind.
     */
    private int type;

    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.rv_recommend)
    RecyclerView rv_recommend;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.yizhan_title)
    TextView yizhan_title;

    private YiZhanAdapter yiZhanAdapter = null;

    private YzRecommendAdapter recommendAdapter = null;

    /**
     * The 1-based page for the activity list. It is read again when a response arrives, not fixed
     * when the request is sent.
     */
    private int page = 1;

    /**
     * count and activityCount stay 0 until a count response with status "succ" arrives. A tap
     * before that forwards 0.
     */
    private int count;
    private int activityCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yi_zhan;
    }


    @Override
    public void init() {
        //停止动画
        stopLoadingAnima();

        // getArguments must not be null. A missing "bundle_type" key gives 0, which picks the
        // school branch and the "学院驿站" title.
        type = getArguments().getInt("bundle_type");
        yizhan_title.setText(type == 1 ?"师兄驿站":"学院驿站");

        recommendAdapter = new YzRecommendAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainApplication.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend.setLayoutManager(linearLayoutManager);
        rv_recommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isLastInfo marks the entry that opens the full station center. Every other entry
                // is cast to StageContentBean.DataBean below.
                boolean isLastInfo = recommendAdapter.isLastInfo(position);
                if (isLastInfo) {
                    if(type == 1){
                        Intent intent = new Intent(getActivity(), SxYZCenterActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("type",1);
                        intent.putExtras(mBundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }else{
                        Intent intent = new Intent(getActivity(), XyYZCenterActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("type",2);
                        mBundle.putInt("count",count);
                        intent.putExtras(mBundle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }
                } else {
                    // The tapped item's id becomes the stageId extra of YZHomeActivity, together
                    // with this fragment's type.
                    StageContentBean.DataBean item = (StageContentBean.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getContext(), YZHomeActivity.class);
                    intent.putExtra("stageId",item.getId());
                    intent.putExtra("type",type);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            }
        });
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        yiZhanAdapter = new YiZhanAdapter(recyclerView);
        recyclerView.setAdapter(yiZhanAdapter);
        yiZhanAdapter.setOnLoadMoreListener(this);
        // A refresh requested by the adapter goes through onRefresh, so it also resets page to 1.
        yiZhanAdapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh();
            }
        });
        yiZhanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each detail intent carries the item's id and status, and intentType is
                // "sx_yi_zhan" for both kinds.
                StageActivityBean.DataBean item = (StageActivityBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), YZDetailActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("activityId",item.getId());
                intent.putExtra("isStatus",item.isStatus());
                intent.putExtra("intentType","sx_yi_zhan");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        // The three calls are independent, so their responses can come back in any order.
        getCountStage();
        getStageContent();
        getStageActivity();
    }

    @Override
    public void onRefresh() {
        // Paging restarts at the first page, and the first batch of 10 is requested again.
        page = 1;
        getStageActivity();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request. For example, after pages 1 and 2 have loaded, it
        // becomes 3, and the request asks for page 3 with size 10.
        page++;
        getStageActivity();
    }

    /**
     * 查询驿站和活动总数据
     */
    private void getCountStage() {
        HttpParams params = new HttpParams();
        // Sent with empty params; only the endpoint path depends on type.
        HttpUtils.requestNewPost(type == 1?"home/countStage":"n/stage/school/countStage", params, (BaseActivity)getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("YiZhanActivity + count + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        // The response is used only when "status" exists and equals "succ". A
                        // missing "count" makes getInt throw, which the catch logs, leaving count
                        // and the adapter total unchanged.
                        if ("succ".equals(jsonObject.getString("status"))) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            count = jsonObject1.getInt("count");
                            recommendAdapter.setTotalNum(count);
                            // activityCount is optional: when it is absent, the previous value,
                            // initially 0, is kept.
                            if(jsonObject1.has("activityCount")){
                                activityCount = jsonObject1.getInt("activityCount");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });

    }

    //驿站活动
    private void getStageActivity() {
        HttpParams params = new HttpParams();
        params.put("size", 10);
        params.put("page", page);
        HttpUtils.requestNewPost(type == 1?"home/findStageActivity":"n/stage/school/findStageActivity", params, (BaseActivity)getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                // Gson fills StageActivityBean from the raw response, and its data list plus the
                // current page go to showMultiPage.
                StageActivityBean bean = new Gson().fromJson(response, StageActivityBean.class);
                yiZhanAdapter.showMultiPage(bean.getData(), page);
                // The refresh spinner is stopped on both success and failure, so a pull always
                // ends.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                // A failed page request shows the adapter's network error view in place of the
                // list.
                yiZhanAdapter.showNetWorkErrorView();
                refreshLayout.setRefreshing(false);
            }
        });

    }

    //推荐
    private void getStageContent() {
        HttpParams params = new HttpParams();
        params.put("size", 10);
        // The page is always 1 with size 10, so the recommend strip only ever holds the first 10
        // entries.
        params.put("page", 1);
        HttpUtils.requestNewPost(type == 1?"home/findStageContent":"n/stage/school/findStageContent", params, (BaseActivity)getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                StageContentBean bean = new Gson().fromJson(response, StageContentBean.class);
                recommendAdapter.setNewData(bean.getData());
                // The count is requested again after setNewData. With asynchronous replies, this
                // ensures a setTotalNum call arrives after the strip's data is in place.
                getCountStage();
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    @OnClick(R.id.tv_recommend_more)
    public void onViewClicked() {
        // Same routing as the strip's last entry. For the school kind, activityCount is also added
        // to the intent here.
        if(type == 1){
            Intent intent = new Intent(getActivity(), SxYZCenterActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putInt("type",1);
            intent.putExtras(mBundle);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
        }else{
            Intent intent = new Intent(getActivity(), XyYZCenterActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putInt("type",2);
            mBundle.putInt("count",count);
            mBundle.putInt("activityCount",activityCount);
            intent.putExtras(mBundle);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
        }
    }
}
