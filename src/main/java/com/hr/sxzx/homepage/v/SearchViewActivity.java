/*
 * Runs a keyword search screen. It takes the text typed in the edit box and posts a paged request
 * to one of three endpoints, chosen by a search type passed in the launching intent. The JSON
 * reply is parsed with Gson and shown in a ListView inside a SpringView pull-to-refresh container.
 * Every trigger (search icon, keyboard search action, pull down, pull up) sets mPagerIndex and
 * curType before calling getSearchData. The response callbacks read both fields to decide whether
 * to replace or append rows and whether to step the page back. Home search flattens seven category
 * lists into HomeSearchSwitchBean rows tagged with numeric type codes.
 */
package com.hr.sxzx.homepage.v;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.HomeSearchAdapter;
import com.hr.sxzx.homepage.JtAdapter;
import com.hr.sxzx.homepage.SxyAdapter;
import com.hr.sxzx.homepage.m.HomeSearchBean;
import com.hr.sxzx.homepage.m.HomeSearchSwitchBean;
import com.hr.sxzx.homepage.m.JTListBean;
import com.hr.sxzx.homepage.m.SXYListBean;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索
 */

public class SearchViewActivity extends BaseActivity {
    /**
     * Intent extra key read by getSearchIntentData; its int value picks which endpoint
     * getSearchData calls.
     */
    public static final String SEARCH_TYPE = "search_type";

    /**
     * Values accepted for SEARCH_TYPE. Any other value passes the intent check but makes
     * getSearchData send no request at all.
     */
    public static final int TYPE_SEARCH_HOME = 1;
    public static final int TYPE_SEARCH_JT = 2;
    public static final int TYPE_SEARCH_SXY = 3;

    /**
     * Defaults to home search when the launching intent has no SEARCH_TYPE extra.
     */
    private int searchType = TYPE_SEARCH_HOME;

    /**
     * Holds the text of the most recent search attempt; it is re-read from the edit box on every
     * request, including load-more.
     */
    private String searchContent = "";

    private TextView tv_cancel;
    private ImageView iv_search;
    private EditText et_search_content;
    private SpringView springview;
    private ListView listView;
    private LinearLayout ll_no_data;

    /**
     * Tell the response callbacks how the current request was started. TYPE_REFRESH replaces the
     * list and may show the empty view. TYPE_LOADMORE appends rows and never shows the empty view.
     */
    private static final int TYPE_REFRESH = 1;
    private static final int TYPE_LOADMORE = 2;
    /**
     * One-based page number sent as "page". Load-more raises it before the request, and the
     * callbacks lower it again when that page is empty or fails.
     */
    private int mPagerIndex = 1;
    /**
     * Left at 0 until the first trigger sets it, so it always holds one of the two TYPE_ constants
     * once a request has been sent.
     */
    private int curType;

    /**
     * Latest parsed response and its data list for the JT endpoint. They are overwritten on every
     * reply, so only the newest page is held here, not the accumulated list.
     */
    private JTListBean jtListBean;
    private List<JTListBean.DataBean> jtListObj;
    private JtAdapter jtAdapter;
    /**
     * Same pattern as the JT fields, but for the SXY endpoint.
     */
    private SXYListBean sxyListBean;
    private List<SXYListBean.DataBean> sxyListObj;
    SxyAdapter sxyAdapter;

    /**
     * Created once in initData around dataBeanList, which getSwitchData clears and refills for
     * every home response.
     */
    private HomeSearchAdapter homeSearchAdapter;
    private HomeSearchBean homeSearchBean;
    private HomeSearchBean.DataBean dataBean;
    /**
     * The same list instance is handed to homeSearchAdapter at construction, so it must be mutated
     * in place (clear/add) rather than reassigned.
     */
    List<HomeSearchSwitchBean> dataBeanList = new ArrayList<>();

    @Override
    public int setViewId() {
        return R.layout.search_view_layout;
    }

    @Override
    public void initData() {
        // initView must run first because every later step dereferences the view fields it
        // assigns.
        initView();
        getIntentData();
        initListener();
        initSpiringView();
        setSpringListener();
        // The home adapter is always attached first. For JT or SXY searches, the first non-empty
        // reply replaces it on the ListView with that type's adapter.
        homeSearchAdapter = new HomeSearchAdapter(this, dataBeanList);
        listView.setAdapter(homeSearchAdapter);
    }

    private void getIntentData(){
        Intent intent = getIntent();
        // The hasExtra check keeps the field's default unless the caller supplied the key
        // explicitly.
        if(intent.hasExtra(SEARCH_TYPE)){
            searchType = intent.getIntExtra(SEARCH_TYPE, TYPE_SEARCH_HOME);
        }
    }

    /**
     * Shared entry point for all four triggers. An empty box only shows a toast and sends nothing,
     * so the SpringView finish call in the callbacks is never reached on that path.
     */
    private void getSearchData(){
        searchContent = et_search_content.getText().toString();
        if(TextUtils.isEmpty(searchContent)){
            Toast.makeText(this, "搜索内容不能为空！", Toast.LENGTH_SHORT).show();
        }else {
            // Dispatches on searchType. Values outside 1–3 fall through every branch silently.
            if(searchType == TYPE_SEARCH_JT){
                getJtListData();
            }else if(searchType == TYPE_SEARCH_SXY){
                getSxyListData();
            }else if(searchType == TYPE_SEARCH_HOME){
                getHomeSearchResult();
            }
        }
    }

    private void initView(){
        tv_cancel = findViewById(R.id.tv_cancel);
        springview = findViewById(R.id.springview);
        listView = findViewById(R.id.list_view);
        ll_no_data = findViewById(R.id.ll_no_data);
        iv_search = findViewById(R.id.iv_search);
        et_search_content = findViewById(R.id.et_search_content);
    }

    private void initListener(){
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh search from the icon always restarts at page 1 in refresh mode, so the
                // reply replaces whatever list is shown.
                mPagerIndex = 1;
                curType = TYPE_REFRESH;
                getSearchData();
                /*隐藏软件盘*/
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard using the token of whichever view currently has focus.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; other editor actions are
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPagerIndex = 1;
                    curType = TYPE_REFRESH;
                    getSearchData();
                    /*隐藏软件盘*/
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the search is started.
                return false;
            }
        });
    }

    private void initSpiringView(){
        // FOLLOW type with the app's DefaultHeader and the library's DefaultFooter enables both
        // pull-down refresh and pull-up load-more.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
    }

    private void setSpringListener(){
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.d("onRefresh");
                // Pull-down behaves like a new search: page 1, replace mode, using whatever text
                // is in the box now.
                mPagerIndex = 1;
                curType = TYPE_REFRESH;
                getSearchData();
            }

            @Override
            public void onLoadmore() {
                LogUtils.d("onLoadmore");
                // Pull-up requests the next page, e.g. 2 → 3. The callback steps back to 2 if page
                // 3 comes back empty or fails, so the next pull asks for 3 again.
                mPagerIndex += 1;
                curType = TYPE_LOADMORE;
                getSearchData();
            }
        });
    }

    /**
     * 获取JT列表数据
     */
    private void getJtListData(){
        // Posts the page number and keyword as "page" and "name" to home/collegeMore.
        HttpParams params = new HttpParams();
        params.put("page", mPagerIndex);
        params.put("name", searchContent);
        HttpUtils.requestNewPost("home/collegeMore", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // Ends the pull animation first, so the header/footer resets even if parsing below
                // throws.
                springview.onFinishFreshAndLoad();
                Gson gson = new Gson();
                jtListBean = gson.fromJson(response, JTListBean.class);
                jtListObj = jtListBean.getData();
                // Only load-more rolls the page back on an empty reply. A refresh is already at
                // page 1 and has nothing to undo.
                if(curType == TYPE_LOADMORE && mPagerIndex > 1){
                    if(jtListObj == null || jtListObj.size() == 0){
                        mPagerIndex--;
                    }
                }
                setJtAdapter();
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                springview.onFinishFreshAndLoad();
                // Failure rolls back a load-more page so the same page is retried next time. No
                // rows or views change on failure.
                if(curType == TYPE_LOADMORE && mPagerIndex > 1){
                    mPagerIndex--;
                }
            }
        });
    }

    /**
     * Chooses between the empty view and the list for JT results. An empty load-more keeps the
     * existing rows visible instead of switching to the empty view.
     */
    private void setJtAdapter(){
        LogUtils.d("setJtAdapter");
        if(jtListObj == null || jtListObj.size() == 0){
            if(curType != TYPE_LOADMORE){
                setNoDataView();
            }
        } else {
            setHasDataView();
            // The first non-empty reply creates the adapter with the keyword and attaches it. The
            // keyword is set only here, so later replies do not pass a new keyword to this
            // adapter.
            if (jtAdapter == null) {
                jtAdapter = new JtAdapter(this, jtListObj);
                jtAdapter.setSearchContent(searchContent);
                listView.setAdapter(jtAdapter);
            } else {
                // Later replies append on load-more and replace on refresh.
                if (curType == TYPE_LOADMORE) {
                    jtAdapter.addList(jtListObj);
                } else {
                    jtAdapter.setList(jtListObj);
                }
            }
        }
    }

    /**
     * 获取SXY列表数据
     */
    private void getSxyListData(){
        // Same request shape as getJtListData, but posted to home/bussinessMore.
        HttpParams params = new HttpParams();
        params.put("page", mPagerIndex);
        params.put("name", searchContent);
        HttpUtils.requestNewPost("home/bussinessMore", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                springview.onFinishFreshAndLoad();
                Gson gson = new Gson();
                sxyListBean = gson.fromJson(response, SXYListBean.class);
                sxyListObj = sxyListBean.getData();
                // Same rollback rule as the JT path: an empty load-more page lowers mPagerIndex by
                // one.
                if(curType == TYPE_LOADMORE && mPagerIndex > 1){
                    if(sxyListObj == null || sxyListObj.size() == 0){
                        mPagerIndex--;
                    }
                }
                setSxyAdapter();
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                springview.onFinishFreshAndLoad();
                // As in the JT path, only a failed load-more with page above 1 lowers the page.
                if(curType == TYPE_LOADMORE && mPagerIndex > 1){
                    mPagerIndex--;
                }
            }
        });
    }

    /**
     * Mirrors setJtAdapter for the SXY adapter: empty refresh shows the empty view, empty
     * load-more changes nothing, and the adapter is built once then updated by addList or setList.
     */
    private void setSxyAdapter(){
        LogUtils.d("setSxyAdapter");
        if (sxyListObj == null || sxyListObj.size() == 0) {
            if(curType != TYPE_LOADMORE){
                setNoDataView();
            }
        } else {
            setHasDataView();
            if (sxyAdapter == null) {
                sxyAdapter = new SxyAdapter(this, sxyListObj);
                sxyAdapter.setSearchContent(searchContent);
                listView.setAdapter(sxyAdapter);
            } else {
                if (curType == TYPE_LOADMORE) {
                    sxyAdapter.addList(sxyListObj);
                } else {
                    sxyAdapter.setList(sxyListObj);
                }
            }
        }
    }

    /**
     * 首页搜索结果
     */
    private void getHomeSearchResult(){
        // Home search sends "keywords" instead of "name" and adds a fixed "size" of 5 alongside
        // the page.
        HttpParams params = new HttpParams();
        params.put("page", mPagerIndex);
        params.put("size", 5);
        params.put("keywords", searchContent);
        HttpUtils.requestNewPost("home/search", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                springview.onFinishFreshAndLoad();
                Gson gson = new Gson();
                homeSearchBean = gson.fromJson(response, HomeSearchBean.class);
                dataBean = homeSearchBean.getData();
                // Flattening must happen before the emptiness check below, because that check and
                // the adapter read dataBeanList, not the raw response.
                getSwitchData();
                if(curType == TYPE_LOADMORE && mPagerIndex > 1){
                    // Emptiness here means that no category in the reply produced any row.
                    if(dataBeanList == null || dataBeanList.size() == 0){
                        mPagerIndex--;
                    }
                }
                setHomeSearchAdapter();
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                springview.onFinishFreshAndLoad();
                // Same rollback on failure as the other two endpoints.
                if(curType == TYPE_LOADMORE && mPagerIndex > 1){
                    mPagerIndex--;
                }
            }
        });
    }

    /**
     * Rebuilds dataBeanList from the current response in a fixed category order: Bussroom (type
     * 2), Collroom (1), Lesson (3), Person (4), Topic (5), Stage (6), StageActivity (7). Inside
     * each loop a local named dataBean shadows the field, while the getSearch…Vos calls between
     * loops read the field.
     */
    private void getSwitchData(){
        // Clearing first means the list holds only this reply's rows; appending across pages is
        // left to the adapter's addList.
        dataBeanList.clear();
        // A reply without data leaves the list empty, which setHomeSearchAdapter treats as no
        // results.
        if(dataBean != null){
            List<HomeSearchBean.DataBean.SearchBussroomVosBean> searchBussroomVosBeanList = dataBean.getSearchBussroomVos();
            if(searchBussroomVosBeanList != null && searchBussroomVosBeanList.size() > 0) {
                LogUtils.d("searchBussroomVosBeanList size = " + searchBussroomVosBeanList.size());
                for (HomeSearchBean.DataBean.SearchBussroomVosBean bean : searchBussroomVosBeanList) {
                    {
                        HomeSearchSwitchBean dataBean = new HomeSearchSwitchBean();
                        // The finally block adds the row even if a conversion throws. A row keeps
                        // whatever setters ran before the exception. For example, an id of "x1"
                        // fails Integer.valueOf after the image, description and names are set, so
                        // setRoomId is never called.
                        try {
                            dataBean.setType(2);
                            dataBean.setRoomImg(bean.getImg());
                            dataBean.setRoomDesc(bean.getRoomDesc());
                            dataBean.setRoomName(bean.getBussName());
                            dataBean.setMemberName(bean.getName());
                            String roomIdStr = bean.getId();
                            // An empty or null id string stays 0; otherwise it is parsed as a
                            // decimal int, e.g. "42" becomes 42.
                            int roomId = 0;
                            if (!TextUtils.isEmpty(roomIdStr)) {
                                roomId = Integer.valueOf(roomIdStr);
                            }
                            dataBean.setRoomId(roomId);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage(), e);
                        } finally {
                            dataBeanList.add(dataBean);
                        }
                    }
                }
            }
            List<HomeSearchBean.DataBean.SearchCollroomVosBean> searchCollroomVosBeanList = dataBean.getSearchCollroomVos();
            if(searchCollroomVosBeanList != null && searchCollroomVosBeanList.size() > 0) {
                LogUtils.d("searchCollroomVosBeanList size = " + searchCollroomVosBeanList.size());
                for (HomeSearchBean.DataBean.SearchCollroomVosBean bean : searchCollroomVosBeanList) {
                    {
                        // Collroom rows use type code 1 and take their room name from getCollName,
                        // unlike Bussroom rows, which use getBussName.
                        HomeSearchSwitchBean dataBean = new HomeSearchSwitchBean();
                        try {
                            dataBean.setType(1);
                            dataBean.setRoomImg(bean.getImg());
                            dataBean.setRoomDesc(bean.getRoomDesc());
                            dataBean.setRoomName(bean.getCollName());
                            dataBean.setMemberName(bean.getName());
                            String roomIdStr = bean.getId();
                            int roomId = 0;
                            if(!TextUtils.isEmpty(roomIdStr)){
                                roomId = Integer.valueOf(roomIdStr);
                            }
                            dataBean.setRoomId(roomId);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage(), e);
                        } finally {
                            dataBeanList.add(dataBean);
                        }
                    }
                }
            }
            List<HomeSearchBean.DataBean.SearchLessonVosBean> searchLessonVosBeanList = dataBean.getSearchLessonVos();
            if(searchLessonVosBeanList != null && searchLessonVosBeanList.size() > 0) {
                LogUtils.d("searchLessonVosBeanList size = " + searchLessonVosBeanList.size());
                for (HomeSearchBean.DataBean.SearchLessonVosBean bean : searchLessonVosBeanList) {
                    {
                        // Lesson rows carry two separate ids, room and lesson, plus a price. Each
                        // is parsed on its own, and each falls back to 0 when its string is empty.
                        HomeSearchSwitchBean dataBean = new HomeSearchSwitchBean();
                        try {
                            dataBean.setType(3);
                            dataBean.setCourseImg(bean.getImg());
                            dataBean.setCourseTitle(bean.getTitle());
                            dataBean.setWatchNum(bean.getWatchNum());
                            dataBean.setMemberName(bean.getName());
                            dataBean.setLsnType(bean.getLsnType());
                            dataBean.setCurStatus(bean.getCurstatus());
                            String roomIdStr = bean.getRoomId();
                            int roomId = 0;
                            if (!TextUtils.isEmpty(roomIdStr)) {
                                roomId = Integer.valueOf(roomIdStr);
                            }
                            dataBean.setRoomId(roomId);
                            String lsnIdStr = bean.getId();
                            int lsnId = 0;
                            if(!TextUtils.isEmpty(lsnIdStr)){
                                lsnId = Integer.valueOf(lsnIdStr);
                            }
                            dataBean.setLsnId(lsnId);
                            // The price string is parsed as a double, e.g. "19.9" becomes 19.9. An
                            // empty string leaves 0.
                            String priceStr = bean.getPrice();
                            double price = 0;
                            if(!TextUtils.isEmpty(priceStr)){
                                price = Double.valueOf(priceStr);
                            }
                            dataBean.setPrice(price);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage(), e);
                        } finally {
                            dataBeanList.add(dataBean);
                        }
                    }
                }
            }
            List<HomeSearchBean.DataBean.SearchPersonVosBean> searchPersonVosBeanList = dataBean.getSearchPersonVos();
            if(searchPersonVosBeanList != null && searchPersonVosBeanList.size() > 0) {
                LogUtils.d("searchPersonVosBeanList size = " + searchPersonVosBeanList.size());
                for (HomeSearchBean.DataBean.SearchPersonVosBean bean : searchPersonVosBeanList) {
                    {
                        // Person rows store the parsed id with setAccId rather than setRoomId, and
                        // use the title as the person description.
                        HomeSearchSwitchBean dataBean = new HomeSearchSwitchBean();
                        try {
                            dataBean.setType(4);
                            dataBean.setHeadImg(bean.getImageUri());
                            dataBean.setMemberName(bean.getName());
                            dataBean.setPersonDesc(bean.getTitle());
                            String accIdStr = bean.getId();
                            int accId = 0;
                            if(!TextUtils.isEmpty(accIdStr)){
                                accId = Integer.valueOf(accIdStr);
                            }
                            dataBean.setAccId(accId);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage(), e);
                        } finally {
                            dataBeanList.add(dataBean);
                        }
                    }
                }
            }
            List<HomeSearchBean.DataBean.SearchTopicVosBean> searchTopicVosBeanList = dataBean.getSearchTopicVos();
            if(searchTopicVosBeanList != null && searchTopicVosBeanList.size() > 0) {
                LogUtils.d("searchTopicVosBeanList size = " + searchTopicVosBeanList.size());
                for (HomeSearchBean.DataBean.SearchTopicVosBean bean : searchTopicVosBeanList) {
                    {
                        // Topic rows set watch count, room id, topic id and price. A parse failure
                        // on the room id skips all of the later setters.
                        HomeSearchSwitchBean dataBean = new HomeSearchSwitchBean();
                        try {
                            dataBean.setType(5);
                            dataBean.setTopicImg(bean.getImg());
                            dataBean.setTopicTitle(bean.getTitle());
                            dataBean.setMemberName(bean.getName());
                            dataBean.setTopicType(bean.getTopicType());
                            String roomIdStr = bean.getRoomId();
                            int roomId = 0;
                            if(!TextUtils.isEmpty(roomIdStr)){
                                roomId = Integer.valueOf(roomIdStr);
                            }
                            dataBean.setRoomId(roomId);
                            dataBean.setWatchNum(bean.getWatchNum());
                            String topicIdStr = bean.getId();
                            int topicId = 0;
                            if(!TextUtils.isEmpty(topicIdStr)){
                                topicId = Integer.valueOf(topicIdStr);
                            }
                            dataBean.setTopicId(topicId);
                            String priceStr = bean.getPrice();
                            double price = 0;
                            if(!TextUtils.isEmpty(priceStr)){
                                price = Double.valueOf(priceStr);
                            }
                            dataBean.setPrice(price);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage(), e);
                        } finally {
                            dataBeanList.add(dataBean);
                        }
                    }
                }
            }
            List<HomeSearchBean.DataBean.SearchStageVosBean> searchStageVosBeanList = dataBean.getSearchStageVos();
            if(searchStageVosBeanList != null && searchStageVosBeanList.size() > 0) {
                LogUtils.d("searchStageVosBeanList size = " + searchStageVosBeanList.size());
                for (HomeSearchBean.DataBean.SearchStageVosBean bean : searchStageVosBeanList) {
                    {
                        // Stage rows (type 6) use the Yz-prefixed setters and only parse the id.
                        HomeSearchSwitchBean dataBean = new HomeSearchSwitchBean();
                        try {
                            dataBean.setType(6);
                            dataBean.setYzCreatorName(bean.getCreatorName());
                            dataBean.setYzName(bean.getName());
                            dataBean.setYzImg(bean.getImg());
                            dataBean.setYzDesc(bean.getDesc());
                            String yzIdStr = bean.getId();
                            int yzId = 0;
                            if(!TextUtils.isEmpty(yzIdStr)){
                                yzId = Integer.valueOf(yzIdStr);
                            }
                            dataBean.setYzId(yzId);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage(), e);
                        } finally {
                            dataBeanList.add(dataBean);
                        }
                    }
                }
            }
            List<HomeSearchBean.DataBean.SearchStageActivityVosBean> searchStageActivityVosBeanList = dataBean.getSearchStageActivityVos();
            if(searchStageActivityVosBeanList != null && searchStageActivityVosBeanList.size() > 0) {
                LogUtils.d("searchStageActivityVosBeanList size = " + searchStageActivityVosBeanList.size());
                for (HomeSearchBean.DataBean.SearchStageActivityVosBean bean : searchStageActivityVosBeanList) {
                    {
                        // StageActivity rows (type 7) copy the address, dates, status and number
                        // as returned, and parse only the id and price.
                        HomeSearchSwitchBean dataBean = new HomeSearchSwitchBean();
                        try {
                            dataBean.setType(7);
                            dataBean.setYzaAddress(bean.getAddress());
                            dataBean.setYzaBeginDate(bean.getBeginDate());
                            dataBean.setYzaEndDate(bean.getEndDate());
                            dataBean.setYzaCreatorName(bean.getCreatorName());
                            dataBean.setYzaImg(bean.getImg());
                            dataBean.setYzaIntro(bean.getIntro());
                            dataBean.setYzaTitle(bean.getTitle());
                            dataBean.setYzaNumber(bean.getNumber());
                            dataBean.setYzaStatus(bean.getStatus());
                            String yzaIdStr = bean.getId();
                            int yzId = 0;
                            if(!TextUtils.isEmpty(yzaIdStr)){
                                yzId = Integer.valueOf(yzaIdStr);
                            }
                            dataBean.setYzaId(yzId);
                            String priceStr = bean.getPrice();
                            double price = 0;
                            if(!TextUtils.isEmpty(priceStr)){
                                price = Double.valueOf(priceStr);
                            }
                            // A failed price parse here still adds the row, with every other field
                            // already set except the price.
                            dataBean.setYzaPrice(price);
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage(), e);
                        } finally {
                            dataBeanList.add(dataBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the home adapter with this page's rows. The keyword is refreshed on every non-empty
     * reply, unlike the JT and SXY adapters.
     */
    private void setHomeSearchAdapter(){
        LogUtils.d("setHomeSearchAdapter");
        // The null test is defensive, since the field is initialised and only cleared, never
        // reassigned.
        if(dataBeanList == null || dataBeanList.size() == 0){
            if(curType != TYPE_LOADMORE){
                setNoDataView();
            }
        } else {
            setHasDataView();
            homeSearchAdapter.setKeyWords(searchContent);
            // Load-more hands the new page to addList; refresh hands it to setList. The same list
            // object is passed both times and is cleared by the next response.
            if (curType == TYPE_LOADMORE) {
                homeSearchAdapter.addList(dataBeanList);
            } else {
                homeSearchAdapter.setList(dataBeanList);
            }
        }
    }

    /**
     * 设置无数据视图
     */
    private void setNoDataView(){
        // The empty view replaces the SpringView entirely, so pull gestures are unavailable until
        // a search from the icon or keyboard returns rows.
        ll_no_data.setVisibility(View.VISIBLE);
        springview.setVisibility(View.GONE);
    }

    /**
     * 设置有数据视图
     */
    private void setHasDataView(){
        // Restores the list container and hides the empty view. It is called before each non-empty
        // adapter update.
        ll_no_data.setVisibility(View.GONE);
        springview.setVisibility(View.VISIBLE);
    }
}
