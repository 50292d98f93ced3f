/*
 * Lets the user pick guests from a searchable, paged list and send the picks back. The "idList"
 * intent extra holds the guests picked earlier, as JSON. Each loaded page is appended to dataBeen,
 * and selectMap holds true or false against a row position in that list. Rows whose id is in
 * idList start as selected. Refresh and search empty the list and the selections, then reload page
 * 1. The confirm button rebuilds idList and a comma-joined id string from the selected rows, posts
 * both in a GuestListEvent on EventBus, and closes.
 */
package com.hr.sxzx.yizhan.v;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hr.sxzx.R;
import com.hr.sxzx.view.CommonSearchView;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.hr.sxzx.yizhan.MyGuestAdapter;
import com.hr.sxzx.yizhan.m.GuestListBean;
import com.hr.sxzx.yizhan.m.PushQuestBean;
import com.hr.sxzx.yizhan.p.GuestListEvent;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialGuestActivity extends BaseActivity {
    private CommonTitleView common_title_view = null;
    private CommonSearchView common_search_view = null;
    private SpringView spring_view = null;
    private ListView lv_guest = null;
    private TextView tv_setting_guest = null;
    private String name = "";
    private MyGuestAdapter myGuestAdapter = null;
    /**
     * Every page loaded since the last reset, in order; selectMap keys and list positions index
     * into it.
     */
    private List<GuestListBean.DataBean> dataBeen = new ArrayList<>();
    private int size = 10;
    /**
     * Starts at 1; load-more raises it before the request, and an empty page lowers it back.
     */
    private int page = 1;
    /**
     * Starts as the preselected guests decoded from the intent; the confirm button replaces its
     * contents with the current picks.
     */
    private ArrayList<PushQuestBean> idList = new ArrayList<>();
    /**
     * Position keys stay valid only because rows are only appended between resets. Each reset
     * replaces the map and hands the new one to the adapter.
     */
    private Map<Integer, Boolean> selectMap = new HashMap<>();

    @Override
    public int setViewId() {
        return R.layout.activity_special_guest;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }

    private void initView() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        common_title_view.setTitleText(getString(R.string.title_special_guest));
        tv_setting_guest = (TextView) findViewById(R.id.tv_setting_guest);
        common_search_view = (CommonSearchView) findViewById(R.id.common_search_view);
        common_search_view.setEtHintText("请输入搜索嘉宾关键字");
        spring_view = (SpringView) findViewById(R.id.spring_view);
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));
        lv_guest = (ListView) findViewById(R.id.lv_guest);
        myGuestAdapter = new MyGuestAdapter(this);
        lv_guest.setAdapter(myGuestAdapter);

        String strList = getIntent().getStringExtra("idList");
        idList = new Gson().fromJson(strList, new TypeToken<List<PushQuestBean>>() {
        }.getType());
        // Runs after idList is decoded, because the response handler marks rows found in idList as
        // selected.
        getGuestList(size, page, "");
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
        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (dataBeen.size() > 0) {
                    dataBeen.clear();
                }
                // A new map is made, not the old one cleared; each place that replaces it also
                // passes the new map to the adapter.
                selectMap = new HashMap();
                myGuestAdapter.setSelectMap(selectMap);
                myGuestAdapter.notifyDataSetChanged();
                page = 1;
                getGuestList(size, page, name);
            }

            @Override
            public void onLoadmore() {
                page++;
                getGuestList(size, page, name);
            }
        });
        lv_guest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the row: a missing or false entry becomes true and true becomes false.
                // Deselected rows keep a false entry rather than being removed.
                if (selectMap.containsKey(position) && selectMap.get(position)) {
                    selectMap.put(position, false);
                } else {
                    selectMap.put(position, true);
                }
                myGuestAdapter.setSelectMap(selectMap);
                myGuestAdapter.notifyDataSetChanged();
            }
        });

        lv_guest.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change hides the soft keyboard if a view has focus.
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View focus = getCurrentFocus();
                if (focus != null) {
                    manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        tv_setting_guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idList.size() > 0) {
                    idList.clear();
                }
                // flag puts a comma before every id except the first. Selected rows 0 and 2 with
                // ids 5 and 9 give "5,9" in the map's iteration order, and with no true entry the
                // string stays empty.
                String guestIds = "";
                boolean flag = false;
                for (Integer key : selectMap.keySet()) {
                    if (selectMap.get(key)) {
                        if (flag) {
                            guestIds += ",";
                        }
                        // Keys are positions in dataBeen, so each selected row's id and image are
                        // read from the same list the adapter shows.
                        idList.add(new PushQuestBean(dataBeen.get(key).getId(), dataBeen.get(key).getImg()));
                        guestIds += dataBeen.get(key).getId();
                        flag = true;
                    }
                }
                GuestListEvent event = new GuestListEvent();
                event.setGuestIds(guestIds);
                event.setIdList(idList);
                EventBus.getDefault().post(event);
                finish();
            }
        });
        common_search_view.setOnCommonSearchListener(new CommonSearchView.OnCommonSearchListener() {
            @Override
            public void clickSearch(String keyWord) {
                // The keyword is kept so that later refreshes and load-more pages use the same
                // search.
                name = keyWord;
                if (dataBeen.size() > 0) {
                    dataBeen.clear();
                }
                selectMap = new HashMap();
                myGuestAdapter.setSelectMap(selectMap);
                myGuestAdapter.notifyDataSetChanged();
                page = 1;
                getGuestList(size, page, name);
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void clickCancel() {
                name = "";
                common_search_view.cleanEtSearch();
            }
        });
    }

    /**
     * Appends the requested page to dataBeen rather than replacing it, so callers must empty the
     * list themselves to start over.
     */
    private void getGuestList(int size, int page, String name) {
        HttpParams params = new HttpParams();
        params.put("size", size);
        params.put("page", page);
        params.put("name", name);
        HttpUtils.requestNewPost("stage/find/guest", params, this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("SpecialGuestActivity + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        GuestListBean bean = new Gson().fromJson(response, GuestListBean.class);
                        List<GuestListBean.DataBean> list = bean.getData();
                        // An empty page lowers the page counter, so the next load-more asks for
                        // the same page again.
                        if (list != null && list.size() == 0) {
                            SpecialGuestActivity.this.page--;
                        }
                        if (list != null) {
                            dataBeen.addAll(list);
                        }
                        if (dataBeen.size() > 0) {
                            for (int i = 0; i < dataBeen.size(); i++) {
                                if (idList != null && idList.size() > 0) {
                                    for (int j = 0; j < idList.size(); j++) {
                                        // The containsKey check stops preselection from overriding
                                        // a choice the user made. For example, a row deselected by
                                        // tap keeps its false entry even though its id is in
                                        // idList.
                                        if (!selectMap.containsKey(i) && dataBeen.get(i).getId() == idList.get(j).getId()) {
                                            selectMap.put(i, true);
                                        }
                                    }
                                }
                            }
                        }
                        myGuestAdapter.setSelectMap(selectMap);
                        myGuestAdapter.setDatas(dataBeen);
                        myGuestAdapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The header and footer animation is ended on success, failure and parse errors
                // alike.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });
    }
}
