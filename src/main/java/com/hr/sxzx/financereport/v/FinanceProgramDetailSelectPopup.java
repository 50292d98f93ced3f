/*
 * Popup that shows the episode list of one finance program and reports which row was tapped. The
 * constructor stores the episode list and program name, then looks up the child views, attaches
 * the row-click listener and installs the adapter over that list, in that order. A tap posts a
 * CaijingXuanjiEvent carrying the row position on the default EventBus, then closes the popup.
 * getFinanceColumnMore fetches further pages for financeId, appends them to dataBeen and refreshes
 * the adapter, using page and size as shared paging state.
 */
package com.hr.sxzx.financereport.v;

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
import com.hr.sxzx.caijing.p.CaijingXuanjiEvent;
import com.hr.sxzx.financereport.FinanceProgramXuanjiAdapter;
import com.hr.sxzx.financereport.m.FinanceAnnounceColumnDetailBean;
import com.hr.sxzx.financereport.m.FinanceProgramXuanjiMoreBean;
import com.hr.sxzx.view.popupwindow.BasePopupWindow;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FinanceProgramDetailSelectPopup extends BasePopupWindow {
    private TextView tv_name;
    private ListView lv_shang_dao;
    private SpringView spring_view;
    private List<FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean> mSelectNoLists;
    private Activity activity;
    private View popupView;
    private List<FinanceProgramXuanjiMoreBean.DataBean> dataBeen = new ArrayList<>();
    /**
     * financeId is sent as the "id" request parameter and stays 0 unless it is assigned elsewhere.
     */
    private int financeId = 0;
    private FinanceProgramXuanjiAdapter financeProgramXuanjiAdapter;
    private String financeName = "";
    /**
     * Paging state for getFinanceColumnMore: size rows per request, with page starting at 1.
     */
    private int size = 10;
    private int page = 1;

    public FinanceProgramDetailSelectPopup(Activity context, List<FinanceAnnounceColumnDetailBean.DataBean.FinanceAnnounceProgramDetailsVoBean> selectNoLists, String financeName) {
        super(context);
        this.activity = context;
        this.mSelectNoLists = selectNoLists;
        this.financeName = financeName;
        // bindEvent only finds views if popupView has already been inflated by onCreatePopupView
        // by this point. setListener and setListViewAdapter then use the ListView it found.
        bindEvent();
        setListener();
        setListViewAdapter();

    }

    private void setListener() {
        lv_shang_dao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.d("position: " + position);
                CaijingXuanjiEvent event = new CaijingXuanjiEvent();
                // The position is the row index within the adapter's data, which
                // setListViewAdapter sets to the constructor's list. A receiver can therefore
                // index that same list with it.
                event.setPosition(position);
                EventBus.getDefault().post(event);
                FinanceProgramDetailSelectPopup.this.dismiss();
            }
        });
    }

    private void getFinanceColumnMore() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("id", financeId);
        httpParams.put("size", size);
        httpParams.put("page", page);

        // The posted form carries id, size and page. The response is handled on the given
        // activity's request path.
        HttpUtils.requestNewPost("home/getFinanceColumnMore", httpParams, ((BaseActivity) activity), new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status")) {
                        final String status = jsonObject.getString("status");
                        // Any status other than "succ" leaves the list untouched. The spinner is
                        // still stopped below.
                        if ("succ".equals(status)) {
                            Gson gson = new Gson();
                            FinanceProgramXuanjiMoreBean financeProgramXuanjiMoreBean = gson.fromJson(response, FinanceProgramXuanjiMoreBean.class);
                            List<FinanceProgramXuanjiMoreBean.DataBean> data = financeProgramXuanjiMoreBean.getData();
                            if (data != null) {
                                if (data.size() == 0) {
                                    // An empty page moves page back by one, so the next request
                                    // asks for the same page number again. For example, an empty
                                    // reply for page 3 sets page to 2. Page 1 is never lowered.
                                    if (page > 1) {
                                        page--;
                                    }
                                }
                            }
                            // New rows are appended after the existing ones rather than replacing
                            // them.
                            dataBeen.addAll(data);
                            financeProgramXuanjiAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after the try block, so the spinner stops on success, on a non-"succ"
                // status and on a JSON parse error alike. onFail does the same for network
                // failures.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable e, String errorMsg) {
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
        // The base class is handed the cancel view from the inflated layout.
        return popupView.findViewById(R.id.iv_cancel);
    }


    @Override
    public View onCreatePopupView() {
        // Inflating with a null root means the layout's root element gets no parent layout params.
        // getClickToDismissView, initAnimaView and bindEvent all search the view stored here.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.caijing_detail_select_popup, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // Gives the base class the inner container to animate, rather than the whole popup view.
        return popupView.findViewById(R.id.ll_show_popup);
    }


    private void bindEvent() {
        if (popupView != null) {
            tv_name = (TextView) popupView.findViewById(R.id.tv_name);
            spring_view = (SpringView) popupView.findViewById(R.id.spring_view);
            lv_shang_dao = (ListView) popupView.findViewById(R.id.lv_shang_dao);

            tv_name.setText(financeName);
        }
    }

    private void setListViewAdapter() {

        // The adapter is filled from mSelectNoLists, not from dataBeen.
        financeProgramXuanjiAdapter = new FinanceProgramXuanjiAdapter(activity);
        financeProgramXuanjiAdapter.setDatas(mSelectNoLists);
        lv_shang_dao.setAdapter(financeProgramXuanjiAdapter);
        financeProgramXuanjiAdapter.notifyDataSetChanged();
    }

}
