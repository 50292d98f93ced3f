/*
 * Shows the member list of one room and lets the user manage those members, using one of two
 * server endpoint families chosen by the "type" intent extra ("class_room" or "biz_college").
 * initData finds the views and sets up the list. It then reads the extras, creates the matching
 * adapter and requests page 1, and only after that attaches the listeners. Refresh, load-more,
 * search and row actions all send the same list request again, using the shared page and keyword
 * fields. The mLoadFlag field lets only one list request run at a time, and a successful member
 * action reloads the list from page 1.
 */
package com.hr.sxzx.setting.v;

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
import cn.lanvetix.engine.http.SxResponseHandler;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.model.SxGroupMebeModel;
import com.hr.sxzx.setting.JTMemberManagerAdapter;
import com.hr.sxzx.setting.SXYMemberManagerAdapter;
import com.hr.sxzx.setting.m.CommonResultModel;
import com.hr.sxzx.setting.m.JTMemberListsModel;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.view.CommonSearchView;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员管理　V层
 */

public class MembersManagerActivity extends BaseActivity implements View.OnClickListener {

    //顶部
    private CommonTitleView common_title_view = null;
    private RelativeLayout rl_search = null;
    private TextView numbers_num = null;

    //列表
    private TextView tv_result = null;
    private SpringView sv_numbers = null;
    private ListView lv_numbers = null;

    //顶部搜索框
    private LinearLayout ll_about_search = null;
    private CommonSearchView common_search_view = null;
    private ImageView iv_search_bg = null;

    //适配器
    private SXYMemberManagerAdapter sxyAdapter = null;
    /**
     * Rows gathered across pages for the business-college list; the adapter is always handed this
     * same list, so clearing it empties the screen after the next notify.
     */
    private List<SxGroupMebeModel.ObjBean.ResultListBean> sxyResultList = new ArrayList<>();
    private JTMemberManagerAdapter jtAdapter = null;
    private List<JTMemberListsModel.ObjBean.ResultListBean> jtResultList = new ArrayList<>();

    //传值
    private String type = "";//成员管理页面类型 -- 商学院  --   教堂
    private int roomId = 0;//房间号
    private int role = 0;//权限标识

    /**
     * Page number starting at 1; refresh, a new search and a successful member action all reset it
     * to 1.
     */
    private int page = 1;//页码
    /**
     * Last search text; refresh, load-more and the reload after a member action all reuse it, so
     * they stay inside the current search.
     */
    private String keyword = "";//搜索关键词

    /**
     * Parsed reply of the last business-college manage request; only its code and message are
     * read.
     */
    private CommonResultModel SXYManagerModel = null;//整合商学院管理数据
    private CommonResultModel JTManagerModel = null;//整合教堂管理数据

    private Gson gson = null;

    /**
     * False from sxBefor until sxAfter of a list request. While it is false, new list requests are
     * dropped and load-more does not move the page forward.
     */
    private boolean mLoadFlag = true;//加载状态
    /**
     * Marks that the current touch drag has already closed the open rows, so closeAllItems runs
     * once per drag rather than on every state change.
     */
    private boolean startScroll = false;//是否起始滚动

    @Override
    public int setViewId() {
        return R.layout.activity_members_manager;
    }

    @Override
    public void initData() {
        // The order matters: getDatas creates the adapter that initListener then hooks up. If
        // initListener ran first, the null checks on sxyAdapter and jtAdapter would skip the
        // row-action listeners.
        findViewById();
        initView();
        getDatas();
        initListener();
    }

    /**
     * 1.findViewById
     */
    private void findViewById() {
        //顶部
        common_title_view = findViewById(R.id.common_title_view);
        rl_search = findViewById(R.id.rl_search);
        numbers_num = findViewById(R.id.numbers_num);

        //列表
        tv_result = findViewById(R.id.tv_result);
        sv_numbers = findViewById(R.id.sv_numbers);
        lv_numbers = findViewById(R.id.lv_numbers);

        //顶部搜索框
        ll_about_search = findViewById(R.id.ll_about_search);
        common_search_view = findViewById(R.id.common_search_view);
        iv_search_bg = findViewById(R.id.iv_search_bg);
    }

    /**
     * 2.initView
     */
    private void initView() {
        common_title_view.setTitleText("成员管理");

        numbers_num.setVisibility(View.VISIBLE);

        sv_numbers.setVisibility(View.VISIBLE);
        tv_result.setVisibility(View.GONE);
        sv_numbers.setType(SpringView.Type.FOLLOW);
        sv_numbers.setHeader(new DefaultHeader(MembersManagerActivity.this));
        sv_numbers.setFooter(new DefaultFooter(MembersManagerActivity.this));

        gson = new Gson();
    }

    /**
     * 3.getDatas
     */
    private void getDatas() {
        roomId = StringUtils.getIntentInt(getIntent(), "roomId");//房间号
        type = StringUtils.getIntentString(getIntent(), "type");//页面类型(教堂class_room  还是 商学院biz_college)
        role = StringUtils.getIntentInt(getIntent(), "role");//本人的权限标识
        LogUtils.d("MembersManager + roomId: " + roomId + " type: " + type + " role: " + role);
        // Takes the extras from the intent with StringUtils, then picks the adapter and sends the
        // first request based on the page type.
        getTypeDatas(type);//4.根据页面类型 请求各自的数据
    }

    /**
     * 4.根据页面类型 请求各自的数据
     * @param type
     */
    private void getTypeDatas(String type) {
        // Any type other than these two creates no adapter and sends no request, so the list stays
        // empty.
        if ("class_room".equals(type)) {
            //教堂　(1).初始化适配器  (2).获取数据
            jtAdapter = new JTMemberManagerAdapter(MembersManagerActivity.this, role);
            lv_numbers.setAdapter(jtAdapter);
            // The last argument is the load mode: 1 replaces the current rows and 2 appends to
            // them.
            getJTMemberLists(roomId, page, keyword, 1);
        } else if ("biz_college".equals(type)) {
            //商学院 (1).初始化适配器  (2).获取数据
            sxyAdapter = new SXYMemberManagerAdapter(MembersManagerActivity.this, role);
            lv_numbers.setAdapter(sxyAdapter);
            getSXYMemberListDatas(roomId, page, keyword, 1);
        }
    }

    /**
     * 5.initListener
     */
    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                //返回按钮
                finish();
            }

            @Override
            public void clickSearch() {
            }
        });
        rl_search.setOnClickListener(this);
        iv_search_bg.setOnClickListener(this);

        //下拉刷新 上拉加载更多
        sv_numbers.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 in mode 1, so the rows are replaced rather than
                // added to.
                page = 1;
                if ("biz_college".equals(type)) {
                    getSXYMemberListDatas(roomId, page, keyword,1);
                } else if ("class_room".equals(type)) {
                    getJTMemberLists(roomId, page, keyword,1);
                }
            }

            @Override
            public void onLoadmore() {
                // The page only moves forward when no request is running. Example: idle on page 2,
                // load-more asks for page 3 in mode 2 and adds its rows. If a request is running,
                // page stays the same and the request method returns without sending anything.
                if (mLoadFlag) page = page + 1;
                if ("biz_college".equals(type)) {
                    getSXYMemberListDatas(roomId, page, keyword,2);
                } else if ("class_room".equals(type)) {
                    getJTMemberLists(roomId, page, keyword,2);
                }
            }
        });

        //搜索按钮
        common_search_view.setOnCommonSearchListener(new CommonSearchView.OnCommonSearchListener() {
            @Override
            public void clickSearch(String key_word) {
                page = 1;
                keyword = key_word;//搜索框文字
                if ("biz_college".equals(type)) {
                    // Clears the old rows before the new search so results from the previous
                    // keyword are not shown while the request runs.
                    if (sxyResultList.size() > 0)
                        sxyResultList.clear();
                    getSXYMemberListDatas(roomId, page, key_word,1);
                } else if ("class_room".equals(type)) {
                    if (jtResultList.size() > 0)
                        jtResultList.clear();
                    getJTMemberLists(roomId, page, key_word,1);
                }

                //隐藏软键盘
                ((InputMethodManager) MembersManagerActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(MembersManagerActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void clickCancel() {
                showSearchView(false);
            }
        });

        // A true status from a row asks for removal (status 1) with role 0. A false status asks
        // for a role change (status 2) with the role the row passes in.
        if (sxyAdapter != null)
            sxyAdapter.setOnManagerListener(new SXYMemberManagerAdapter.OnManagerListener() {
                @Override
                public void changeState(boolean status, int r, String ids) {
                    if (status) {
                        getSXYMemberManager(ids, 1, roomId,0);
                    } else {
                        getSXYMemberManager(ids, 2, roomId,r);
                    }
                }
            });

        if (jtAdapter != null)
            jtAdapter.setOnManagerListener(new JTMemberManagerAdapter.OnManagerListener() {
                @Override
                public void changeState(boolean status, int r, String ids) {
                    if (status) {
                        getJTMemberManager(ids, 1, roomId,0);
                    } else {
                        getJTMemberManager(ids, 2, roomId,r);
                    }
                }
            });

        //开始拖动时收起所有展开的条目
        lv_numbers.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Going back to idle clears startScroll, so the next drag closes the expanded rows
                // again.
                if (scrollState == SCROLL_STATE_IDLE) {
                    startScroll  = false;
                } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    if (!startScroll ){
                        if (jtAdapter != null){
                            jtAdapter.closeAllItems();
                        }
                        if (sxyAdapter != null){
                            sxyAdapter.closeAllItems();
                        }
                    }
                    startScroll  = true;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tapping rl_search opens the search bar, and tapping the dimmed iv_search_bg behind it
        // closes the bar.
        switch (v.getId()) {
            case R.id.rl_search:
                showSearchView(true);
                break;
            case R.id.iv_search_bg:
                showSearchView(false);
                break;
        }
    }

    /**
     * 点击搜索按钮后显示搜索框
     *
     * @param flag
     */
    private void showSearchView(boolean flag) {
        // Search mode hides the title and the member count and shows the search bar. Leaving it
        // does the reverse and hides the keyboard using the decor view's token, which works even
        // when no view has focus.
        if (flag) {
            common_title_view.setVisibility(View.GONE);
            numbers_num.setVisibility(View.GONE);

            ll_about_search.setVisibility(View.VISIBLE);
            common_search_view.showSoftInputMethod();
        } else {
            common_title_view.setVisibility(View.VISIBLE);
            numbers_num.setVisibility(View.VISIBLE);

            ll_about_search.setVisibility(View.GONE);

            ((InputMethodManager) MembersManagerActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(MembersManagerActivity.this.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 请求商学院管理成员列表数据
     */
    private void getSXYMemberListDatas(int roomid, int page, String keyword, int type) {
        // Skips the request entirely while another list request is running, so the caller's page
        // and keyword are not sent.
        if (mLoadFlag) {
            LogUtils.d("MembersManager + sxy + roomId: " + roomid + " page: " + page + " keyword: " + keyword);
            HttpParams params = new HttpParams();
            params.put("roomId", roomid);
            params.put("page", page);
            // The server field is spelled "keyWord"; an empty keyword is sent as an empty string.
            params.put("keyWord", keyword);
            HttpUtils.requestPost("bussiness/memberList", params, MembersManagerActivity.this, new SxResponseHandler<SxGroupMebeModel>(SxGroupMebeModel.class) {
                @Override
                public void sxSuccess(String response) {
                    LogUtils.d("MembersManager + SXY + response: " + response);
                    List<SxGroupMebeModel.ObjBean.ResultListBean> list = model.getObj().getResultList();
                    // Here type is the int load mode parameter, which hides the activity's String
                    // type field. Mode 1 drops the old rows before the new page is added.
                    if (type == 1) sxyResultList.clear();
                    // The header shows the server's total count, not the number of rows loaded so
                    // far.
                    numbers_num.setText("群成员(" + model.getObj().getTotal() + ")人");
                    sxyResultList.addAll(list);
                    sxyAdapter.setDatas(sxyResultList);
                    sxyAdapter.notifyDataSetChanged();
                    // Every successful load closes the search bar, including loads that came from
                    // a search.
                    showSearchView(false);
                    //判断无数据或者有数据情况下样式处理
                    if (sxyResultList.size() == 0) {
                        tv_result.setVisibility(View.VISIBLE);
                        numbers_num.setVisibility(View.GONE);
                        sv_numbers.setVisibility(View.GONE);
                    } else {
                        tv_result.setVisibility(View.GONE);
                        numbers_num.setVisibility(View.VISIBLE);
                        sv_numbers.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void sxFail(String e) {

                }

                @Override
                public void sxBefor() {
                    // Closes the gate before the request is sent, so a second refresh or load-more
                    // during this one is ignored.
                    mLoadFlag = false;
                }

                @Override
                public void sxAfter() {
                    // Opens the gate again and stops both the header and footer spring animations
                    // when the request ends.
                    mLoadFlag = true;
                    if (sv_numbers != null)
                        sv_numbers.onFinishFreshAndLoad();//关闭刷新和加载动画
                }
            });
        }
    }

    /**
     * 请求教堂管理成员列表数据
     */
    private void getJTMemberLists(int roomid, int page, String keyword, int type) {
        if (mLoadFlag) {
            LogUtils.d("MembersManager + jt + roomId: " + roomid + " page: " + page + " keyword: " + keyword);
            HttpParams params = new HttpParams();
            params.put("roomId", roomid);
            params.put("page", page);
            params.put("keyWord", keyword);
            HttpUtils.requestPost("college/auth/memberList", params, MembersManagerActivity.this, new SxResponseHandler<JTMemberListsModel>(JTMemberListsModel.class) {
                @Override
                public void sxSuccess(String response) {
                    LogUtils.d("MembersManager + JT + response: " + response);
                    List<JTMemberListsModel.ObjBean.ResultListBean> list = model.getObj().getResultList();
                    // Mode 1 clears the rows, mode 2 appends the new page.
                    if (type == 1) jtResultList.clear();
                    numbers_num.setText("群成员(" + model.getObj().getTotal() + ")人");
                    jtResultList.addAll(list);
                    jtAdapter.setDatas(jtResultList);
                    jtAdapter.notifyDataSetChanged();
                    showSearchView(false);
                    //判断无数据或者有数据情况下样式处理
                    if (jtResultList.size() == 0) {
                        tv_result.setVisibility(View.VISIBLE);
                        numbers_num.setVisibility(View.GONE);
                        sv_numbers.setVisibility(View.GONE);
                    } else {
                        tv_result.setVisibility(View.GONE);
                        numbers_num.setVisibility(View.VISIBLE);
                        sv_numbers.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void sxFail(String e) {

                }

                @Override
                public void sxBefor() {
                    mLoadFlag = false;
                }

                @Override
                public void sxAfter() {
                    mLoadFlag = true;
                    if (sv_numbers != null)
                        sv_numbers.onFinishFreshAndLoad();//关闭刷新和加载动画
                }
            });
        }
    }

    /**
     * 商学院管理成员
     */
    private void getSXYMemberManager(String ids, int status, int bizId, int role) {
        // Sends one member action; the status values, as the existing comment says, are 1 to
        // remove and 2 to set a role.
        LogUtils.d("MembersManager + ids: " + ids + " status: " + status + " role: " + role);
        HttpParams params = new HttpParams();
        params.put("ids", ids);
        params.put("status", status);//1删除2设置权限
        params.put("roomId", bizId);
        // The role is only sent for a role change; a removal request has no role field.
        if (status == 2) {
            params.put("role", role);
        }
        HttpUtils.requestPost("bussiness/auth/memberManage", params, MembersManagerActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("MembersManager + SXYMemberManager + response" + response);
                SXYManagerModel = gson.fromJson(response, CommonResultModel.class);
                // Code 0 means the action worked. The rows are cleared and page 1 is requested
                // again with the current keyword. That reload is silently skipped if a list
                // request is still running.
                if (SXYManagerModel.getCode() == 0) {
                    if (sxyResultList.size() > 0)
                        sxyResultList.clear();
                    page = 1;
                    getSXYMemberListDatas(bizId, page, keyword,1);
                } else {
                    // Both known statuses show the server's message. Any other status shows
                    // nothing.
                    if (status == 1) {
                        ToastTools.showToast(SXYManagerModel.getMessage());
                    } else if (status == 2) {
                        ToastTools.showToast(SXYManagerModel.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {

            }
        });
    }

    /**
     * 教堂管理成员
     */
    private void getJTMemberManager(String ids, int status, int bizId, int role) {
        // Sends the same kind of member action as getSXYMemberManager, but to the class-room
        // endpoint.
        LogUtils.d("MembersManager + ids: " + ids + " status: " + status + " role: " + role);
        HttpParams params = new HttpParams();
        params.put("ids", ids);
        params.put("status", status);//1删除2设置权限
        params.put("roomId", bizId);
        if (status == 2) {
            params.put("role", role);
        }
        HttpUtils.requestPost("college/auth/memberManage", params, MembersManagerActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("MembersManager + JTMemberManager + response" + response);
                JTManagerModel = gson.fromJson(response, CommonResultModel.class);
                // On code 0, the class-room rows are cleared and page 1 is loaded again. On any
                // other code, the server message is shown for status 1 or 2.
                if (JTManagerModel.getCode() == 0) {
                    if (jtResultList.size() > 0)
                        jtResultList.clear();
                    page = 1;
                    getJTMemberLists(bizId, page, keyword,1);
                } else {
                    if (status == 1) {
                        ToastTools.showToast(JTManagerModel.getMessage());
                    } else if (status == 2) {
                        ToastTools.showToast(JTManagerModel.getMessage());
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable, String errMsg) {

            }
        });
    }
}
