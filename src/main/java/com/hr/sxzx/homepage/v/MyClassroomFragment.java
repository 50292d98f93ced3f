/*
 * Lists the user's classrooms in a paged RecyclerView with pull-to-refresh and load-more.
 * onRefresh resets pageNo to 1 and onLoadMoreRequested increments it. Both then call getListData,
 * which posts page and size to "college/myCollege" and hands the parsed page and its number to the
 * adapter. Because pageNo is shared between the request and its callbacks, a failed load-more
 * steps it back. Tapping an item opens that room's course list, and a successful login event
 * clears the list and reloads from page 1.
 */
package com.hr.sxzx.homepage.v;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseAppCompatFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.MyClassroomAdapter;
import com.hr.sxzx.homepage.m.JTListBean;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.login.m.LoginEvent;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;

public class MyClassroomFragment extends BaseAppCompatFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in init around recyclerView; it shows the no-data layout and the network error view
     * as well as the rows.
     */
    private MyClassroomAdapter adapter;

    /**
     * 1-based page number of the page being requested or last loaded.
     */
    private int pageNo = 1;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_classroom;
    }


    @Override
    public void init() {
        stopLoadingAnima();

        adapter = new MyClassroomAdapter(recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // When the adapter asks for a list refresh, the request goes through onRefresh, so pageNo
        // is reset to 1 before reloading.
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh();
            }
        });
        adapter.setNoDataLayout(R.layout.layout_comment_nodata_jiangtang);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW);
        refreshLayout.setOnRefreshListener(this);

        // Child clicks are only logged. An item click casts the row at position to
        // JTListBean.DataBean, which assumes the adapter holds only that type.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.e("onSimpleItemChildClick");
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JTListBean.DataBean dataBean = (JTListBean.DataBean) adapter.getData().get(position);

                Intent intent = new Intent(getContext(), SxCourseListActivity.class);
                // roomType is sent as the string "1", not as an int.
                intent.putExtra("roomType", "1");
                intent.putExtra("roomId", dataBean.getRoomId());
                intent.putExtra("jiangTangOwner", dataBean.getMemberName());
                getContext().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        // Loads page 1 as soon as the list is set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getListData();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNo is raised before the request is sent, and onFail lowers it again. For example, if
        // page 3 fails, pageNo returns to 2 and the next load-more asks for page 3 again.
        pageNo++;
        getListData();
    }

    private void getListData() {
        HttpParams params = new HttpParams();
        // Each request asks for 10 items.
        params.put("size", 10);
        params.put("page", pageNo);
        HttpUtils.requestNewPost("college/myCollege", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                JTListBean bean = gson.fromJson(response, JTListBean.class);

                // The refresh spinner is stopped before the rows are shown, and the current pageNo
                // goes to the adapter along with the data.
                refreshLayout.setRefreshing(false);
                adapter.showMultiPage(bean.getData(), pageNo);
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                // The guard keeps pageNo at 1 or above, so a failed refresh still leaves page 1 as
                // the next page.
                if (pageNo > 1) {
                    pageNo--;
                }
                adapter.showNetWorkErrorView();
                refreshLayout.setRefreshing(false);
            }
        });
    }


    public void onEventMainThread(LoginEvent event) {
        if (event != null) {
            if ("common_success".equals(event.getMessage())) {
                // The old rows are cleared before reloading, so the previous account's rooms do
                // not stay on screen while page 1 of the new account loads.
                adapter.setNewData(null);
                onRefresh();
            }
        }
    }
}
