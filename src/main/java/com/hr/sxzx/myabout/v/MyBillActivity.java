/*
 * Shows one of three paged account lists (bill entries, recommendation income or withdrawals) in a
 * sticky-header list inside a pull-to-refresh SpringView, chosen by the "type" intent extra.
 * initView reads that type and today's midnight, then fires the first request. The SpringView
 * listener resets or advances the shared page counter and calls the same loader again. Each loader
 * posts size and page, parses the reply with Gson when status is "succ", and turns every record
 * into a BillItemBean with a month section, day label and time. It appends the beans to
 * billItemBeen and hands the whole list to MyBillAdapter, and every callback ends the refresh/load
 * animation.
 */
package com.hr.sxzx.myabout.v;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.engine.utils.TimeUtils;

import com.better.appbase.utils.ToastTools;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.myabout.MyBillAdapter;
import com.hr.sxzx.myabout.m.BillItemBean;
import com.hr.sxzx.myabout.m.IncomeBillBean;
import com.hr.sxzx.myabout.m.MyBillBean;
import com.hr.sxzx.myabout.m.RecommendBillBean;
import com.hr.sxzx.utils.StringUtils;
import com.hr.sxzx.utils.TimeBean;
import com.hr.sxzx.utils.TimeUtil;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MyBillActivity extends BaseActivity {


    private CommonTitleView common_title_view = null;
    private TextView tv_nothing = null;
    private SpringView spring_view = null;
    private StickyListHeadersListView slh_lv_bill = null;
    private MyBillAdapter myBillAdapter = null;

    /**
     * Rows accumulated across pages; only onRefresh empties it, and each loader passes this full
     * list, not just the new page, to the adapter.
     */
    private List<BillItemBean> billItemBeen = new ArrayList<>();

    private Calendar calendar = null;
    /**
     * nowYear, nowMonth, nowDay and nowLongTime are captured once in initView and are compared
     * with every record to pick the current-month label and the today/yesterday label.
     */
    private int nowYear = 0;
    private int nowMonth = 0;
    private int nowDay = 0;
    private long nowLongTime = 0;

    /**
     * Month label to section number; nothing in the shown code clears it, so a month keeps the
     * number it first received for the life of the activity, and section is always the next unused
     * number, starting at 1.
     */
    private Map<String , Integer> sectionMap = new HashMap<>();
    private int section = 1 ;

    /**
     * Selects the title and the endpoint; a value other than the three known ones means no request
     * is ever made.
     */
    private String type = "";
    /**
     * Ten rows per request; page is 1-based, moved by refresh and load-more, and stepped back by a
     * loader when a page comes back empty.
     */
    private int size = 10;
    private int page = 1;


    @Override
    public int setViewId() {
        return R.layout.activity_my_bill;
    }

    /**
     * initView must run first because initListener registers listeners on common_title_view and
     * spring_view, which initView assigns.
     */
    @Override
    public void initData() {
        initView();
        initListener();
    }


    private void initView() {

        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        tv_nothing = (TextView) findViewById(R.id.tv_nothing);
        spring_view = (SpringView) findViewById(R.id.spring_view);
        spring_view.setType(SpringView.Type.FOLLOW);
        // The header and footer give the pull-down and pull-up gestures that call onRefresh and
        // onLoadmore below.
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));
        slh_lv_bill = (StickyListHeadersListView) findViewById(R.id.slh_lv_bill);

        // The adapter starts empty; rows reach it only through setData in the request callbacks.
        myBillAdapter = new MyBillAdapter(this);
        slh_lv_bill.setAdapter(myBillAdapter);

        type = StringUtils.getIntentString(getIntent() , "type");

        // 获取时间
        calendar = Calendar.getInstance();
        nowYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to match the month numbers parsed from
        // TimeBean, e.g. December gives 11, stored as 12.
        nowMonth = calendar.get(Calendar.MONTH) + 1;
        nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Builds today's midnight without zero padding, e.g. year-3-5 00:00:00, and parses it to
        // milliseconds; "today" is then the range from nowLongTime up to, but not including,
        // nowLongTime + 86,400,000.
        nowLongTime = TimeUtils.string2Milliseconds(nowYear + "-" + nowMonth + "-" + nowDay + " 00:00:00");
        LogUtils.d("MyBillActivity + nowLongTime: " + nowLongTime);



        // 我的账单
        if ("my_bill".equals(type)){

            common_title_view.setTitleText("账单");
            getMyBill(size , page);

        // 推荐收入
        }else if ("recommend_bill".equals(type)){
            common_title_view.setTitleText("推荐收入");
            getRecommendBill(size , page);

        // 累计提现
        }else if ("income_bill".equals(type)){
            common_title_view.setTitleText("累计提现");
            getIncomeBill(size , page);
        }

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

                // Emptied before reloading page 1 so refreshed rows replace the old ones instead
                // of being appended after them.
                if (billItemBeen.size()> 0){
                    billItemBeen.clear();
                }

                page = 1;
                // 我的账单
                if ("my_bill".equals(type)){

                    getMyBill(size , page);

                    // 推荐收入
                }else if ("recommend_bill".equals(type)){

                    getRecommendBill(size , page);

                    // 累计提现
                }else if ("income_bill".equals(type)){
                    getIncomeBill(size , page);
                }

            }

            @Override
            public void onLoadmore() {

                // Incremented before the request; the loader decrements it again if that page
                // returns no rows, so the next pull retries the same page number.
                page++;

                // 我的账单
                if ("my_bill".equals(type)){

                    getMyBill(size , page);

                    // 推荐收入
                }else if ("recommend_bill".equals(type)){

                    getRecommendBill(size , page);

                    // 累计提现
                }else if ("income_bill".equals(type)){
                    getIncomeBill(size , page);
                }
            }
        });
    }



    /**
     * Loads one page of bill entries from account/my/bill and appends them; size and page here
     * shadow the fields, while the empty-page rollback below changes the field through
     * MyBillActivity.this.
     */
    private void getMyBill(int size , int page) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("size" , size);
        httpParams.put("page" , page);

        HttpUtils.requestNewPost("account/my/bill", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {

                LogUtils.d("MyBillActivity + response: " + response);
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("lyz", "jsonObject====" + jsonObject.toString());
                    // A missing or non-"succ" status leaves the list, adapter and visibility
                    // untouched; only the animation is ended further down.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {

                        Gson gson = new Gson();
                        MyBillBean myBillBean = gson.fromJson(response, MyBillBean.class);

                        List<MyBillBean.DataBean> data = myBillBean.getData();

                        // An empty page rolls the page counter back and shows a toast; null data
                        // skips this, the loop and nothing else.
                        if (data != null && data.size() == 0){

                            MyBillActivity.this.page--;
                            ToastTools.showToast(getResources().getString(R.string.net_no_data));

                        }

                        for (int i = 0; data != null && i < data.size(); i++) {

                            BillItemBean billItemBean = new BillItemBean();
                            MyBillBean.DataBean dataBean = data.get(i);

                            billItemBean.setTranType(dataBean.getTranType());
                            billItemBean.setTranName(dataBean.getTranName());
                            billItemBean.setChangeAmount(dataBean.getChangeAmount());

                            // TimeBean holds the date parts as strings that are parsed with
                            // Integer.parseInt below; a non-numeric part throws
                            // NumberFormatException, which the JSONException catch does not
                            // handle.
                            TimeBean timeBean = TimeUtil.getTimeBean(dataBean.getCreateTime());

                            String yearMonth = "";

                            // Records from the current year and month are grouped under "本月";
                            // others use the unpadded TimeBean strings joined as year-month.
                            if (Integer.parseInt(timeBean.getYear()) == nowYear && Integer.parseInt(timeBean.getMonth()) == nowMonth){
                                yearMonth = "本月";
                            }else{
                                yearMonth = timeBean.getYear() +"-"+ timeBean.getMonth();
                            }

                            billItemBean.setYearMonth(yearMonth);

                            // The first row of a new month label takes the next section number: if
                            // the first page holds this month then an older month, they get 1 and
                            // 2, and a later row of either month reuses its number.
                            if (!sectionMap.containsKey(yearMonth)){

                                billItemBean.setSection(section);
                                sectionMap.put(yearMonth , section);

                                section ++ ;
                            }else{

                                int number = sectionMap.get(yearMonth);
                                billItemBean.setSection(number);
                            }

                            billItemBean.setMonthDay(timeBean.getMonth()+"-"+ timeBean.getDay());
                            billItemBean.setHourMin(timeBean.getHour()+":"+ timeBean.getMinute());

                            // Only the first 19 characters, the length of a year-month-day
                            // hour:minute:second stamp with two-digit fields, are parsed.
                            long timeLong = TimeUtils.string2Milliseconds(dataBean.getCreateTime().substring(0, 19));
                            LogUtils.d("MyBillActivity + timeLong: " + timeLong);

                            // One day is 86,400,000 ms, small enough for int arithmetic before
                            // widening to long. A record at 09:30 today falls in the first window
                            // and becomes "今天", one at 23:00 the day before falls in the second
                            // and becomes "昨天", and anything else shows its weekday.
                            if (nowLongTime <= timeLong && timeLong < (nowLongTime + 24 * 60 * 60 * 1000)){

                                billItemBean.setWeek("今天");

                            }else if (((nowLongTime - 24 * 60 * 60 * 1000) <= timeLong) && (timeLong < nowLongTime)){

                                billItemBean.setWeek("昨天");

                            }else{

                                String week = TimeUtil.getDayOfWeekString(Integer.parseInt(timeBean.getYear()) , Integer.parseInt(timeBean.getMonth()) , Integer.parseInt(timeBean.getDay()));
                                billItemBean.setWeek(week);

                            }

                            billItemBeen.add(billItemBean);
                        }

                        // 刷新适配器
                        myBillAdapter.setData(billItemBeen , type);
                        // setData replaces the adapter's list with the full accumulated one; the
                        // notify call redraws it.
                        myBillAdapter.notifyDataSetChanged();

                        // With no rows at all, the list is hidden and tv_nothing is shown instead;
                        // any row reverses that.
                        if (billItemBeen.size() > 0){
                            spring_view.setVisibility(View.VISIBLE);
                            tv_nothing.setVisibility(View.GONE);
                        }else{
                            spring_view.setVisibility(View.GONE);
                            tv_nothing.setVisibility(View.VISIBLE);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached whether parsing succeeded, the status failed or a JSONException was
                // caught, so the spinner always stops after a reply.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }

            }

            // On a failed request only the animation ends; page and already loaded rows stay as
            // they were.
            @Override
            public void onFail(Throwable throwable, String err) {
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });

    }


    /**
     * Same pipeline as getMyBill for account/bill/dl, except that the amount comes from getIncome,
     * times come from getPayTime and the current month is labelled "当月".
     */
    private void getRecommendBill(int size , int page) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("size" , size);
        httpParams.put("page" , page);

        HttpUtils.requestNewPost("account/bill/dl", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {

                LogUtils.d("MyBillActivity + Recommend + response: " + response);
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Shares billItemBeen, sectionMap and section with the other loaders; only one
                    // loader ever runs per activity because type does not change after initView.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {

                        Gson gson = new Gson();
                        RecommendBillBean recommendBillBean = gson.fromJson(response, RecommendBillBean.class);

                        List<RecommendBillBean.DataBean> data = recommendBillBean.getData();

                        if (data != null && data.size() == 0){

                            MyBillActivity.this.page--;
                            ToastTools.showToast(getResources().getString(R.string.net_no_data));

                        }

                        for (int i = 0; data != null && i < data.size(); i++) {

                            BillItemBean billItemBean = new BillItemBean();
                            RecommendBillBean.DataBean dataBean = data.get(i);

                            billItemBean.setTranType(dataBean.getTranType());
                            billItemBean.setTranName(dataBean.getTranName());
                            // The income value is stored as the row's change amount so the adapter
                            // can show it like a bill amount.
                            billItemBean.setChangeAmount(dataBean.getIncome());

                            TimeBean timeBean = TimeUtil.getTimeBean(dataBean.getPayTime());

                            String yearMonth = "";

                            if (Integer.parseInt(timeBean.getYear()) == nowYear && Integer.parseInt(timeBean.getMonth()) == nowMonth){
                                yearMonth = "当月";
                            }else{
                                yearMonth = timeBean.getYear() +"-"+ timeBean.getMonth();
                            }

                            billItemBean.setYearMonth(yearMonth);

                            // Same section numbering as getMyBill: a month label seen for the
                            // first time gets the next number, a repeat reuses the stored one.
                            if (!sectionMap.containsKey(yearMonth)){
                                billItemBean.setSection(section);
                                sectionMap.put(yearMonth , section);

                                section ++ ;
                            }else{
                                int number = sectionMap.get(yearMonth);
                                billItemBean.setSection(number);
                            }

                            billItemBean.setMonthDay(timeBean.getMonth()+"-"+ timeBean.getDay());
                            billItemBean.setHourMin(timeBean.getHour()+":"+ timeBean.getMinute());

                            long timeLong = TimeUtils.string2Milliseconds(dataBean.getPayTime().substring(0, 20));
                            LogUtils.d("MyBillActivity + timeLong: " + timeLong);

                            // Same today/yesterday windows as getMyBill, measured from the parsed
                            // pay time.
                            if (nowLongTime <= timeLong && timeLong < (nowLongTime + 24 * 60 * 60 * 1000)){

                                billItemBean.setWeek("今天");

                            }else if (((nowLongTime - 24 * 60 * 60 * 1000) <= timeLong) && (timeLong < nowLongTime)){

                                billItemBean.setWeek("昨天");

                            }else{

                                String week = TimeUtil.getDayOfWeekString(Integer.parseInt(timeBean.getYear()) , Integer.parseInt(timeBean.getMonth()) , Integer.parseInt(timeBean.getDay()));
                                billItemBean.setWeek(week);
                            }

                            billItemBeen.add(billItemBean);
                        }

                        // 刷新适配器
                        myBillAdapter.setData(billItemBeen , type);
                        myBillAdapter.notifyDataSetChanged();

                        if (billItemBeen.size() > 0){
                            spring_view.setVisibility(View.VISIBLE);
                            tv_nothing.setVisibility(View.GONE);
                        }else{
                            spring_view.setVisibility(View.GONE);
                            tv_nothing.setVisibility(View.VISIBLE);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after every reply, whatever the status, so the pull gesture is released.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable throwable, String err) {
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });

    }


    /**
     * Loads withdrawals from account/findWithdraws; each row carries only an amount and its time
     * labels, with no transaction type or name set.
     */
    private void getIncomeBill(int size , int page) {

        HttpParams httpParams = new HttpParams();

        httpParams.put("size" , size);
        httpParams.put("page" , page);

        HttpUtils.requestNewPost("account/findWithdraws", httpParams, this, new IResponse() {
            @Override
            public void onSuccess(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("lyz", "累计提现jsonObject===" + jsonObject.toString());
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {

                        Gson gson = new Gson();
                        IncomeBillBean recommendBillBean = gson.fromJson(response, IncomeBillBean.class);

                        List<IncomeBillBean.DataBean> data = recommendBillBean.getData();

                        // As in the other loaders, an empty page steps the counter back and shows
                        // the no-data toast.
                        if (data != null && data.size() == 0){

                            MyBillActivity.this.page--;
                            ToastTools.showToast(getResources().getString(R.string.net_no_data));

                        }

                        for (int i = 0; data != null && i < data.size(); i++) {

                            BillItemBean billItemBean = new BillItemBean();
                            IncomeBillBean.DataBean dataBean = data.get(i);

                            billItemBean.setChangeAmount(dataBean.getChangeAmount());

                            TimeBean timeBean = TimeUtil.getTimeBean(dataBean.getCreateTime());

                            String yearMonth = "";

                            // The current month is labelled "当月" here too; other months use
                            // year-month from the TimeBean strings.
                            if (Integer.parseInt(timeBean.getYear()) == nowYear && Integer.parseInt(timeBean.getMonth()) == nowMonth){
                                yearMonth = "当月";
                            }else{
                                yearMonth = timeBean.getYear() +"-"+ timeBean.getMonth();
                            }

                            billItemBean.setYearMonth(yearMonth);

                            // Sections are numbered in the order month labels first appear across
                            // all loaded pages.
                            if (!sectionMap.containsKey(yearMonth)){
                                billItemBean.setSection(section);
                                sectionMap.put(yearMonth , section);

                                section ++ ;
                            }else{
                                int number = sectionMap.get(yearMonth);
                                billItemBean.setSection(number);
                            }

                            billItemBean.setMonthDay(timeBean.getMonth()+"-"+ timeBean.getDay());
                            billItemBean.setHourMin(timeBean.getHour()+":"+ timeBean.getMinute());

                            // The create time is cut to 19 characters before parsing, as in
                            // getMyBill.
                            long timeLong = TimeUtils.string2Milliseconds(dataBean.getCreateTime().substring(0, 19));
                            LogUtils.d("MyBillActivity + timeLong: " + timeLong);

                            // Today and yesterday are the two 86,400,000 ms windows starting at
                            // nowLongTime and one day before it; other rows show their weekday.
                            if (nowLongTime <= timeLong && timeLong < (nowLongTime + 24 * 60 * 60 * 1000)){

                                billItemBean.setWeek("今天");

                            }else if (((nowLongTime - 24 * 60 * 60 * 1000) <= timeLong) && (timeLong < nowLongTime)){

                                billItemBean.setWeek("昨天");

                            }else{
                                String week = TimeUtil.getDayOfWeekString(Integer.parseInt(timeBean.getYear()) , Integer.parseInt(timeBean.getMonth()) , Integer.parseInt(timeBean.getDay()));
                                billItemBean.setWeek(week);
                            }

                            billItemBeen.add(billItemBean);
                        }

                        // 刷新适配器
                        myBillAdapter.setData(billItemBeen , type);
                        myBillAdapter.notifyDataSetChanged();

                        // Visibility follows the accumulated list, so an empty load-more page
                        // keeps the earlier rows on screen.
                        if (billItemBeen.size() > 0){
                            spring_view.setVisibility(View.VISIBLE);
                            tv_nothing.setVisibility(View.GONE);
                        }else{
                            spring_view.setVisibility(View.GONE);
                            tv_nothing.setVisibility(View.VISIBLE);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Ends the animation after every parsed or unparsed reply.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            // A failed request leaves rows and the page counter unchanged and only stops the
            // spinner.
            @Override
            public void onFail(Throwable throwable, String err) {
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });

    }
}
