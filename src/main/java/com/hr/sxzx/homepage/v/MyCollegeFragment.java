/*
 * Shows a paged list of the user's colleges through the base recycler fragment. onListRequest
 * builds a request for each page, and onListSuccess hands the results to the adapter; for page 1
 * it also posts whether any college exists. Tapping an item, or its ll_sxy_item child, opens the
 * course list for that room. Login, edit and dissolve events clear the list and reload it from the
 * first page.
 */
package com.hr.sxzx.homepage.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.lanvetix.bean.request.MyCollegeRequest;
import cn.lanvetix.data.MyCollegeRepository;
import cn.lanvetix.engine.base.BaseRecyclerViewFragment;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.MyCollegeAdapter;
import com.hr.sxzx.homepage.m.MySXYListBean;
import com.hr.sxzx.homepage.p.CollegeCreateEvent;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.login.m.LoginEvent;
import com.hr.sxzx.setting.p.DissolveSxyEvent;
import com.hr.sxzx.setting.p.EditorSxyInfoEvent;

import de.greenrobot.event.EventBus;
import io.reactivex.Observable;

/**
 * 我的学院
 */
public class MyCollegeFragment extends BaseRecyclerViewFragment<MySXYListBean> {

    /**
     * Assigned before super.onActivityCreated so it is already non-null if that call leads to init
     * and the first page request through onListRequest.
     */
    private MyCollegeRepository repository;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_college;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        repository = new MyCollegeRepository();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void init() {
        // The child-view click and the whole-item click both lead to openCollege. The cast assumes
        // every adapter item is an ObjBean; any other type throws ClassCastException.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_sxy_item) {
                    openCollege((MySXYListBean.ObjBean) adapter.getData().get(position));
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openCollege((MySXYListBean.ObjBean) adapter.getData().get(position));
            }
        });

        // Loads page 1 only after the click handling is in place.
        recyclerPresenter.onListUpData(1);
    }

    /**
     * 进入学院的课程列表
     */
    private void openCollege(MySXYListBean.ObjBean objBean) {
        Intent intent = new Intent(getContext(), SxCourseListActivity.class);
        // roomType goes as the String "2" and roomId as an int, so the receiving screen must read
        // each with the matching getter type.
        intent.putExtra("roomType", "2");
        intent.putExtra("roomId", objBean.getROOM_ID());
        getContext().startActivity(intent);
        // Called right after startActivity so it sets the transition for that launch.
        // getActivity() is expected to be non-null here because this runs from a click on an
        // attached fragment.
        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
    }

    @Override
    public BaseRecyclerViewAdapter addListAdapter() {
        return new MyCollegeAdapter(recyclerView);
    }

    @Override
    public Observable<MySXYListBean> onListRequest(int pageNo) {
        MyCollegeRequest request = new MyCollegeRequest();
        // Status 1 is fixed for every page; only the page number changes.
        request.setStatus(1);
        request.setPage(pageNo);
        return repository.myCollegeRequest(request);
    }

    @Override
    public void onListSuccess(MySXYListBean mySXYListBean, int pageNum) {
        adapter.showMultiPage(mySXYListBean.getObj(), pageNum);
        // Only page 1 decides the flag: a null or empty first page means no college exists, and
        // later pages never post again.
        if (pageNum == 1) {
            //已有学院时不再显示创建按钮
            CollegeCreateEvent event = new CollegeCreateEvent();
            // True when at least one college came back, so a single entry gives true, while null
            // or empty gives false.
            event.setCreate(mySXYListBean.getObj() != null && !mySXYListBean.getObj().isEmpty());
            EventBus.getDefault().post(event);
        }
    }

    private void refreshList() {
        // setNewData(null) empties the adapter before onRefresh reloads, so rows from before the
        // change do not linger.
        adapter.setNewData(null);
        onRefresh(refreshLayout);
    }

    public void onEventMainThread(LoginEvent event) {
        if (event != null) {
            // Calling equals on the constant means a null message simply skips the reload instead
            // of throwing.
            if ("common_success".equals(event.getMessage())) {
                refreshList();
            }
        }
    }

    public void onEventMainThread(EditorSxyInfoEvent event) {
        if (event != null) {
            // Only edits of type "biz_college" trigger a reload; other types are ignored.
            if ("biz_college".equals(event.getType())) {
                refreshList();
            }
        }
    }

    public void onEventMainThread(DissolveSxyEvent event) {
        if (event != null) {
            if ("common_success".equals(event.getMessage())) {
                refreshList();
            }
        }
    }
}
