/*
 * Lists the entries of one finance column page by page and reports which entry was tapped. The
 * constructor binds the views, attaches refresh, load-more and item listeners, requests the first
 * page and installs the adapter. Each response appends its entries to dataBeen, which is handed to
 * the adapter; a pull-to-refresh clears the list and restarts at page 1. Tapping a row posts a
 * CaijingXuanjiEvent carrying its position on the default EventBus and then closes the window.
 */
package com.hr.sxzx.caijing.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.CaijingXuanjiAdapter;
import com.hr.sxzx.caijing.m.CaijingXuanjiMoreBean;
import com.hr.sxzx.caijing.p.CaijingXuanjiEvent;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.hr.sxzx.view.popupwindow.BasePopupWindow;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CjDetailSelectPopup extends BasePopupWindow {

    private View popupView;
    private TextView tv_name;
    private SpringView spring_view;
    private ListView lv_shang_dao;
    private CaijingXuanjiAdapter caijingXuanjiAdapter;
    /**
     * Accumulates every page loaded since the last refresh. The row positions posted in
     * CaijingXuanjiEvent index into this list.
     */
    private List<CaijingXuanjiMoreBean.DataBean> dataBeen
            = new ArrayList<>();
    private int financeId = 0;
    private String financeName = "";
    /**
     * Page size and 1-based page number sent with each request. page moves forward on load-more
     * and back to 1 on refresh.
     */
    private int size = 10;
    private int page = 1;
    private Activity activity;

    public CjDetailSelectPopup(Activity context, int financeId, String financeName) {
        super(context);
        this.activity = context;
        this.financeId = financeId;
        this.financeName = financeName;
        bindEvent();
        setListener();
        getFinanceColumnMore();
        setListViewAdapter();
    }

    private void setListener() {
        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request empties the list at once, so page 1 is
                // not appended after stale rows.
                if (dataBeen.size() > 0) {
                    dataBeen.clear();
                    caijingXuanjiAdapter.notifyDataSetChanged();
                }
                page = 1;
                getFinanceColumnMore();
            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request is sent; an empty result for that page
                // steps it back in onSuccess.
                page++;
                getFinanceColumnMore();
            }
        });

        lv_shang_dao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.d("position: " + position);
                CaijingXuanjiEvent caijingXuanjiEvent = new CaijingXuanjiEvent();
                caijingXuanjiEvent.setPosition(position);
                EventBus.getDefault().post(caijingXuanjiEvent);
                dismiss();
            }
        });
    }

    /**
     * 财经专栏加载更多
     */
    private void getFinanceColumnMore() {
        HttpParams params = new HttpParams();
        params.put("id", financeId);
        params.put("size", size);
        params.put("page", page);
        HttpUtils.requestNewPost("home/getFinanceColumnMore",
                params, (BaseActivity) activity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if ("succ".equals(status)) {
                            Gson gson = new Gson();
                            CaijingXuanjiMoreBean caijingXuanjiMoreBean
                                    = gson.fromJson(response, CaijingXuanjiMoreBean.class);
                            List<CaijingXuanjiMoreBean.DataBean> listData
                                    = caijingXuanjiMoreBean.getData();
                            // An empty page after the first rolls the number back. For example, if
                            // page 3 returns nothing, page returns to 2 and the next load-more
                            // asks for page 3 again. An empty first page keeps page at 1.
                            if (listData != null && listData.size() == 0 && page > 1) {
                                page--;
                            }
                            if (listData != null) {
                                dataBeen.addAll(listData);
                            }
                            caijingXuanjiAdapter.setDatas(dataBeen);
                            caijingXuanjiAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the try block, so the refresh or load indicator stops even when the
                // status is not succ or the JSON is malformed.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }

            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                // The indicator is stopped on failure as well, and the list is left as it was.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.iv_cancel);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated without a parent. popupView is kept so that bindEvent and the other overrides
        // can look up views inside it.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.caijing_detail_select_popup, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.ll_show_popup);
    }

    /**
     * 绑定界面
     */
    private void bindEvent() {
        // Views are looked up only once popupView exists, and the column name is shown as the
        // title.
        if (popupView != null) {
            tv_name = (TextView) popupView.findViewById(R.id.tv_name);
            spring_view = (SpringView) popupView.findViewById(R.id.spring_view);
            lv_shang_dao = (ListView) popupView.findViewById(R.id.lv_shang_dao);
            tv_name.setText(financeName);
        }
    }

    /**
     * 设置ListView的适配器
     */
    private void setListViewAdapter() {
        // Uses the activity passed to the constructor for the header, footer and adapter. This
        // must run before any response is handled, because onSuccess uses the adapter.
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(activity));
        spring_view.setFooter(new DefaultFooter(activity));
        caijingXuanjiAdapter = new CaijingXuanjiAdapter(activity);
        lv_shang_dao.setAdapter(caijingXuanjiAdapter);
    }

}
