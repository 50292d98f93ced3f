/*
 * Shows a paged list of popular lessons loaded from "home/lessonMore", with two radio tabs for
 * lsnType 1 and 2, an underline that slides between the tabs, and pull-to-refresh and load-more.
 * initData finds the views, then initView sizes the underline to half the screen width, sets up
 * the list and makes the first request for lsnType 1, page 1. initListener installs the handlers.
 * Each handler resets or advances the shared page counter and list, then calls getHotLessonMore.
 * Its callback appends to dataBeanList, gives the whole list to the adapter, and rolls the counter
 * back when a load is empty, rejected or failed.
 */
package com.hr.sxzx.homepage.v;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.HotMoreAdapter;
import com.hr.sxzx.homepage.m.HomepageHotBean;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.DefaultFooter;
import com.hr.sxzx.view.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热门课程
 *
 */

public class HomepageHotActivity extends BaseActivity {

    private CommonTitleView common_title_view = null;
    private RadioGroup rg_tab = null;
    private ImageView iv_rg_line = null;
    private TextView tv_nothing = null;
    private SpringView spring_view = null;
    private ListView lv_audio_vedio = null;
    private HotMoreAdapter hotRankAdapter = null;
    /**
     * Holds every page loaded for the current tab. It is cleared on tab change and refresh, and
     * appended on each successful response.
     */
    private List<HomepageHotBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * 1 for the rb_audio tab and 2 for rb_vedio; it is sent as "lsnType" and passed to the
     * adapter.
     */
    private int lsnType = 1;
    private int size = 10;
    /**
     * Page to request next. Load-more raises it first, and the callbacks lower it when that page
     * brings nothing or fails.
     */
    private int page = 1;
    /**
     * Screen width in pixels, read once in initView. Half of it is both the underline width and
     * the distance the underline slides.
     */
    private int screenWidth = 0;
    /**
     * Id of the tab currently shown. It starts at rb_audio to match the initial load, and it
     * decides which way the underline moves.
     */
    private int checkedIndex = R.id.rb_audio;

    @Override
    public int setViewId() {
        return R.layout.activity_homepage_hot;
    }

    @Override
    public void initData() {
        this.findViewById();
        this.initView();
        this.initListener();
    }

    //IOC初始化
    private void findViewById() {
        common_title_view = (CommonTitleView) findViewById(R.id.common_title_view);
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        iv_rg_line = (ImageView) findViewById(R.id.iv_rg_line);
        tv_nothing = (TextView) findViewById(R.id.tv_nothing);
        spring_view = (SpringView) findViewById(R.id.spring_view);
        lv_audio_vedio = (ListView) findViewById(R.id.lv_audio_vedio);
    }

    //Init View
    private void initView() {
        common_title_view.setTitleText("热门课程");

        //RadioButton下横线长度
        DisplayMetrics dm = new DisplayMetrics();//获取手机分辨率对象
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);//获取分辨率
        screenWidth = dm.widthPixels;
        ViewGroup.LayoutParams params = iv_rg_line.getLayoutParams();
        // Each of the two tabs gets half the width. For example, on a 1080 px wide screen the
        // underline is 540 px.
        params.width = screenWidth / 2;
        iv_rg_line.setLayoutParams(params);

        //下拉刷新组件
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(this));
        spring_view.setFooter(new DefaultFooter(this));

        //ListView
        hotRankAdapter = new HotMoreAdapter(HomepageHotActivity.this);
        lv_audio_vedio.setAdapter(hotRankAdapter);

        // First load uses the defaults: lsnType 1, page 1, 10 items.
        getHotLessonMore(lsnType, size, page);

    }

    //listener
    private void initListener() {
        common_title_view.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
                HomepageHotActivity.this.finish();
            }

            @Override
            public void clickSearch() {

            }
        });

        //RadioGroup选中
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-checking the current tab does nothing, which avoids a duplicate animation and
                // reload.
                if (checkedId != checkedIndex) {
                    TranslateAnimation animation = null;
                    // Direction comes from comparing the resource ids as numbers. A larger id
                    // slides the underline from 0 to screenWidth / 2 (0 to 540 on a 1080 px
                    // screen), otherwise it slides from 540 back to 0.
                    if (checkedId > checkedIndex) {
                        animation = new TranslateAnimation(0, screenWidth / 2, 0, 0);
                    } else {
                        animation = new TranslateAnimation(screenWidth / 2, 0, 0, 0);
                    }
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(200);
                    // Keeps the underline drawn at its end position after the 200 ms slide,
                    // because the animation does not move the view's layout position.
                    animation.setFillAfter(true);
                    iv_rg_line.startAnimation(animation);
                    // Updated before the reload so the next check event compares against the new
                    // tab.
                    checkedIndex = checkedId;

                    if (dataBeanList.size() > 0) {
                        dataBeanList.clear();
                    }
                    // The list was just cleared, so the new tab starts from page 1.
                    page = 1;
                    if (checkedId == R.id.rb_audio) {
                        lsnType = 1;
                        getHotLessonMore(lsnType, size, page);
                    } else if (checkedId == R.id.rb_vedio) {
                        lsnType = 2;
                        getHotLessonMore(lsnType, size, page);
                    }
                }
            }
        });//RadioGroup end

        //SpringView监听
        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh discards the loaded pages and reloads page 1 of the current lesson
                // type.
                if (dataBeanList.size() > 0) {
                    dataBeanList.clear();
                }
                page = 1;
                getHotLessonMore(lsnType, size, page);
            }

            @Override
            public void onLoadmore() {
                // Raised before the request. For example, after page 1, pulling up asks for page
                // 2; an empty page 2 lowers the counter back to 1.
                page++;
                getHotLessonMore(lsnType, size, page);
            }
        });

    }

    /**
     * 获取热门课程
     * @param page 当前页码
     */
    private void getHotLessonMore(final int lsnType, int size, int page) {
        // lsnType is final so the callback tells the adapter which type this response belongs to.
        // The "page > 1" checks in the callbacks read the field, not this parameter.
        HttpParams params = new HttpParams();
        params.put("lsnType", lsnType);
        params.put("size", size);
        params.put("page", page);
        HttpUtils.requestNewPost("home/lessonMore", params, HomepageHotActivity.this, new IResponse() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d("HomepageHot + response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "status" throws JSONException, which is caught below; the refresh
                    // indicator is still stopped afterwards.
                    String status = jsonObject.getString("status");
                    if ("succ".equals(status)) {
                        Gson gson = new Gson();
                        HomepageHotBean hotBean = gson.fromJson(response, HomepageHotBean.class);
                        List<HomepageHotBean.DataBean> lists = hotBean.getData();
                        // An empty page means there is nothing further, so the counter is rolled
                        // back. A null list leaves both the counter and the list alone.
                        if (lists != null && lists.size() == 0) {
                            HomepageHotActivity.this.page--;
                        }
                        if (lists != null) {
                            dataBeanList.addAll(lists);
                        }
                        // The whole accumulated list is handed to the adapter on each response.
                        hotRankAdapter.setDatas(dataBeanList);
                        hotRankAdapter.setLsnType(lsnType);
                        hotRankAdapter.notifyDataSetChanged();

                        // Empty state: the list container is swapped for tv_nothing when no
                        // lessons have been loaded.
                        if (dataBeanList.size() > 0) {
                            spring_view.setVisibility(View.VISIBLE);
                            tv_nothing.setVisibility(View.GONE);
                        } else {
                            spring_view.setVisibility(View.GONE);
                            tv_nothing.setVisibility(View.VISIBLE);
                        }
                    } else if (HomepageHotActivity.this.page > 1) {
                        HomepageHotActivity.this.page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after success, rejection or a parse error, so the pull animation always
                // finishes.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable ex, String errorMsg) {
                // A failed request undoes the load-more increment but keeps the counter at 1 or
                // more.
                if (HomepageHotActivity.this.page > 1) {
                    HomepageHotActivity.this.page--;
                }
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });
    }


}
