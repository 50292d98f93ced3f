/*
 * Shows a paged, searchable list of members who can be added as assistants to the room named by
 * the roomId intent extra. initData wires up the views, adapter and listeners, then loads page 1.
 * Pull-to-refresh, load-more and search each set the shared page, mLoadingMode and keyword fields
 * before calling fetchAssistantMemberList. A successful response then either replaces or extends
 * the adapter's rows, depending on mLoadingMode. When an EditAssistantSuccessEvent arrives, the
 * list is requested again and the screen closes.
 */
package com.hr.sxzx.setting.v;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.setting.JTAddAssistantAdapter;
import com.hr.sxzx.setting.m.JTAssistantMembersBean;
import com.hr.sxzx.setting.p.EditAssistantSuccessEvent;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonSearchView;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * <h1>添加助理页面</h1>
 */
public class AddAssistantActivity extends BaseActivity implements View.OnClickListener {
    private CommonTitleView common_title_view = null;
    private RelativeLayout rl_search = null;
    private TextView numbers_num = null;
    private TextView tv_result = null;
    private SpringView sv_numbers = null;
    private ListView lv_numbers = null;
    private LinearLayout ll_about_search = null;
    private CommonSearchView common_search_view = null;
    private ImageView iv_search_bg = null;
    private JTAddAssistantAdapter jtAddAssistantAdapter = null;
    /**
     * Replaced by each response's data, so it holds only the latest page rather than every row on
     * screen.
     */
    private List<JTAssistantMembersBean.DataBean> jtAssistantMembers;
    private static final String TAG = AddAssistantActivity.class.getSimpleName()+"  ";
    /**
     * Set from the roomId extra in initData and sent with every list request. getRoomId exposes it
     * publicly.
     */
    private int roomId = 0;
    /**
     * A 1-based page index. Refresh and search reset it to 1, load-more increments it before the
     * request, and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * These two modes decide whether the next successful response replaces the adapter's data
     * (NORMAL) or is appended to it (LOAD_MORE).
     */
    private static final int LOADING_MODE_NORMAL = 1;
    private static final int LOADING_MODE_LOAD_MORE = 2;
    /**
     * Sent with every request and empty until a search runs. Refresh and load-more keep the last
     * search term, so they page within the search results.
     */
    private String keyword ="";
    /**
     * True from the start of a touch scroll until the list goes idle. A fling leaves it unchanged.
     */
    private boolean startScroll = false;
    private int mLoadingMode = LOADING_MODE_NORMAL;
    @Override
    public int setViewId() {
        return R.layout.activity_add_assistant;
    }

    @Override
    public void initData() {
        // Must run before fetchAssistantMemberList at the end of this method, because the request
        // sends roomId.
        roomId = StringUtils.getIntentInt(getIntent(), "roomId");

        // Views have to be looked up before initView, initAdapter and initListener use them. The
        // first load comes last so that its callback finds the adapter already set.
        findViewById();
        initView();
        initAdapter();
        initListener();
        fetchAssistantMemberList();
    }

    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view); //标题栏
        rl_search = (RelativeLayout) findViewById(R.id.rl_search); //搜索框布局
        numbers_num = (TextView) findViewById(R.id.numbers_num); //成员数量
        tv_result = (TextView) findViewById(R.id.tv_result); //返回空
        sv_numbers = (SpringView) findViewById(R.id.sv_numbers); //列表主体
        lv_numbers = (ListView) findViewById(R.id.lv_numbers); //列表
        ll_about_search = (LinearLayout) findViewById(R.id.ll_about_search);
        common_search_view = (CommonSearchView) findViewById(R.id.common_search_view);
        iv_search_bg = (ImageView) findViewById(R.id.iv_search_bg);
    }

    private void initView() {
        common_title_view.setTitleText("添加助理");

        // The list starts visible and the empty-result text hidden. Nothing else in this class
        // shows tv_result.
        numbers_num.setVisibility(View.VISIBLE);
        sv_numbers.setVisibility(View.VISIBLE);
        tv_result.setVisibility(View.GONE);

        sv_numbers.setType(SpringView.Type.FOLLOW);//显示type
        // The header enables pull-to-refresh and the footer enables load-more; both feed the
        // listener set in initListener.
        sv_numbers.setHeader(new DefaultHeader(this));
        sv_numbers.setFooter(new DefaultFooter(this));
    }

    private void initAdapter() {
        jtAddAssistantAdapter = new JTAddAssistantAdapter(this);
        lv_numbers.setAdapter(jtAddAssistantAdapter);
    }

    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickSearch() {
            }
        });

        rl_search.setOnClickListener(this);
        iv_search_bg.setOnClickListener(this);

        sv_numbers.setListener(new SpringView.OnFreshListener() {//刷新
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 in NORMAL mode, so the response replaces the rows
                // instead of adding to them.
                page = 1;
                mLoadingMode = LOADING_MODE_NORMAL;
                fetchAssistantMemberList();
            }

            @Override
            public void onLoadmore() {
                // The page advances before the request, and onFetchAssistantMemberListFail undoes
                // this on failure. For example, a failed request for page 3 leaves page at 2.
                page++;
                mLoadingMode = LOADING_MODE_LOAD_MORE;
                fetchAssistantMemberList();


            }
        });

        common_search_view.setOnCommonSearchListener(new CommonSearchView.OnCommonSearchListener() {
            @Override
            public void clickSearch(String key_word) {
                // Page and mode are reset before the new keyword is sent, so the search results
                // replace the current rows rather than being appended.
                page = 1;
                mLoadingMode = LOADING_MODE_NORMAL;
                keyword =  key_word;
                if (jtAssistantMembers != null && jtAssistantMembers.size() > 0) {
                    jtAssistantMembers.clear();
                }
                fetchAssistantMemberList();
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void clickCancel() {
                showSearchView(false);
            }
        });


        //设置滑动监听
        lv_numbers.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the IDLE and TOUCH_SCROLL states are handled here.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    startScroll = false;
                } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    startScroll = true;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the search bar moves focus into the search view and switches the screen into
            // search mode.
            case R.id.rl_search: //搜索
                rl_search.clearFocus();
                common_search_view.openFocuse();
                showSearchView(true);
                break;
            // Tapping the dim overlay leaves search mode.
            case R.id.iv_search_bg: //遮罩
                showSearchView(false);
                break;
        }
    }

    /**
     * true hides the title bar and member count, shows the search layout and opens the keyboard.
     * false reverses each of these and closes the keyboard.
     */
    private void showSearchView(boolean flag) {
        if (flag) {
            //标题栏隐藏
            common_title_view.setVisibility(View.GONE);
            numbers_num.setVisibility(View.GONE);
            ll_about_search.setVisibility(View.VISIBLE);
            //弹出软键盘
            common_search_view.showSoftInputMethod();

        } else {
            //标题栏显示
            common_title_view.setVisibility(View.VISIBLE);
            numbers_num.setVisibility(View.VISIBLE);
            ll_about_search.setVisibility(View.GONE);
            //关闭软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取可添加为助理的成员列表
     */
    private void fetchAssistantMemberList() {
        HttpParams params = new HttpParams();
        params.put("roomId", roomId);
        // size is fixed at 10, so each load-more asks for the next page of 10 rows.
        params.put("size", 10);
        params.put("page", page);
        params.put("keyword", keyword);
        // Both callbacks end the SpringView refresh or load indicator through the handlers below.
        HttpUtils.requestNewPost("college/assistantMemberList", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(TAG + "fetchAssistantMemberList + response = " + response);
                onFetchAssistantMemberListSuccess(response);
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {
                onFetchAssistantMemberListFail();
            }
        });
    }

    private void onFetchAssistantMemberListSuccess(String response) {
        // The indicator is stopped before parsing, so it ends even if the code below throws.
        sv_numbers.onFinishFreshAndLoad();
        Gson gson = new Gson();
        JTAssistantMembersBean assistantMembers = gson.fromJson(response, JTAssistantMembersBean.class);
        //添加助理列表
        jtAssistantMembers = assistantMembers.getData();
        // Shows the size of this response's list, so after a load-more it counts only the page
        // just received.
        numbers_num.setText("群成员(" + jtAssistantMembers.size() + ")人");

        setAssistantMembersAdpater();

    }

    //数据出错处理
    private void onFetchAssistantMemberListFail() {
        sv_numbers.onFinishFreshAndLoad();
        // The page > 1 guard keeps the index from dropping below 1. A failed refresh or search
        // leaves page unchanged.
        if (mLoadingMode == LOADING_MODE_LOAD_MORE && page > 1) {
            page--;
        }
    }

    //加载，刷新
    private void setAssistantMembersAdpater() {
        // Rows are appended on load-more and replaced otherwise. notifyDataSetChanged then redraws
        // the list either way.
        if (mLoadingMode == LOADING_MODE_LOAD_MORE) {
            jtAddAssistantAdapter.addDatas(jtAssistantMembers);
        } else {
            jtAddAssistantAdapter.setDatas(jtAssistantMembers);
        }
        jtAddAssistantAdapter.notifyDataSetChanged();
    }

    /**
     * 成功后刷新数据
     */
    public void onEventMainThread(EditAssistantSuccessEvent event) {
        // Requests the list again and then closes this screen, so the callback of that request can
        // arrive after finish has been called.
        fetchAssistantMemberList();
        finish();
    }

    public int getRoomId() {
        return roomId;
    }
}
