/*
 * Loads the room's find-him list from the college/findHimList endpoint and shows it in a list
 * inside a pull-to-refresh scroll view. initView inflates the layout and wires the SpringView.
 * initData then reads the room id from the host SxCourseListActivity, attaches the adapter and
 * makes the first request. The same request runs again on pull-down and when an edit or delete
 * assistant event arrives. Success replaces the adapter's list and scrolls back to the top, and
 * either outcome ends the refresh animation. initView must run before initData, since the later
 * steps use the views it finds.
 */
package com.hr.sxzx.live.v;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.FindHimListAdapter;
import com.hr.sxzx.live.m.FindHimListBean;
import com.hr.sxzx.setting.p.DeleteAssistantSuccessEvent;
import com.hr.sxzx.setting.p.EditAssistantSuccessEvent;
import com.hr.sxzx.view.DefaultHeader;
import com.hr.sxzx.view.ScrollListView;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class FindHimFragment extends BaseFragment {

    private static final String TAG = FindHimFragment.class.getSimpleName();

    private View mView;
    private ScrollView sv_find_him;
    private ScrollListView find_him_list;
    private FindHimListAdapter mFindHimListAdapter;
    /**
     * Latest list parsed from the server; each successful fetch replaces it as a whole rather than
     * merging into it.
     */
    private List<FindHimListBean.DataBean.FindHimsBean> mFindHims;
    /**
     * Stays 0 unless the host activity is an SxCourseListActivity, in which case initData reads it
     * once.
     */
    private int mRoomId;
    private SpringView springview;
    private TextView noticeTextView;

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_find_him, null);
        springview = (SpringView) mView.findViewById(R.id.springview);
        sv_find_him = (ScrollView) mView.findViewById(R.id.sv_find_him);
        find_him_list = (ScrollListView) mView.findViewById(R.id.find_him_list);
        initSpiringView();
        setSpringListener();
        return mView;
    }

    //SpringView设置
    private void initSpiringView() {
        springview.setType(SpringView.Type.FOLLOW);
        // Only the top edge springs, so pull-down refresh is the only gesture; onLoadmore is left
        // empty.
        springview.setGive(SpringView.Give.TOP);
        springview.setHeader(new DefaultHeader(getActivity()));
    }

    private void setSpringListener() {
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                fetchFindHimList();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }


    @Override
    public void initData() {
        LogUtils.d(TAG + " initData = ");
        // With any other host activity the fragment stays empty: no adapter is attached and no
        // request is made.
        if (getActivity() instanceof SxCourseListActivity) {
            mRoomId = ((SxCourseListActivity) getActivity()).getRoomId();
            initAdpater();
            fetchFindHimList();
        }
    }

    private void initAdpater() {
        mFindHimListAdapter = new FindHimListAdapter(getActivity());
        find_him_list.setAdapter(mFindHimListAdapter);
    }

    private void fetchFindHimList() {
        HttpParams params = new HttpParams();
        params.put("roomId",mRoomId, new boolean[0]);//int
        HttpUtils.requestNewPost("college/findHimList", params, (BaseActivity) mActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                onFetchFindHimListSuccess(response);
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {
                onFetchFindHimListFail();
            }
        });
    }

    private void onFetchFindHimListSuccess(String response) {
        // The refresh header is stopped first, so it ends even if the parsing below throws.
        springview.onFinishFreshAndLoad();
        Gson gson = new Gson();
        FindHimListBean findHimListBean = gson.fromJson(response, FindHimListBean.class);
        mFindHims = findHimListBean.getData().getFindHims();
        setFindHimListAdapter();
        // Return to the top so the refreshed list is shown from its first item.
        smoothScrollViewToTop();
    }

    private void onFetchFindHimListFail() {
        springview.onFinishFreshAndLoad();
    }

    private void setFindHimListAdapter() {
        mFindHimListAdapter.setList(mFindHims);
        mFindHimListAdapter.notifyDataSetChanged();
    }

    /**
     * 更新通知文字
     */
    private void updateNotice(String notice) {
        noticeTextView.setText(notice);
    }

    /**
     * An edited or deleted assistant reloads the whole list for the same room id.
     */
    public void onEventMainThread(EditAssistantSuccessEvent event) {
        fetchFindHimList();
    }

    public void onEventMainThread(DeleteAssistantSuccessEvent event) {
        fetchFindHimList();
    }
    private void smoothScrollViewToTop() {
        sv_find_him.smoothScrollTo(0, 0);
        sv_find_him.setFocusable(true);
    }

}
