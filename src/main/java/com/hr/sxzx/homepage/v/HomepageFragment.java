/*
 * Builds the app's home screen from two server calls and binds a background player service that
 * drives parts of it. init only binds the service; once the connection arrives, getDatas creates
 * every section adapter and sends the requests, and initListener wires clicks, pull-to-refresh and
 * a playback subscription. getDatas must run before any response arrives, because the response
 * callbacks write straight into those adapters. "home/index" fills the banner and the list
 * sections in one pass, while "home/homeFindFinanceColumn" is paged into a horizontal gallery that
 * asks for more as it scrolls. Message-count events and logout events update an unread badge, and
 * onStart and onStop start and stop the auto-scrolling views.
 */
package com.hr.sxzx.homepage.v;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanvetix.alivcplay.PlaySubscribe;
import cn.lanvetix.alivcplay.service.PlayerService;
import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseAppCompatFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;
import cn.lanvetix.engine.weiget.LimitScrollerView;
import cn.lanvetix.floatservice.FloatWindowManager;
import cn.lanvetix.floatservice.FloatWindowService;

import com.better.appbase.recyclerview.OnLoadMoreScrollListener;
import com.better.appbase.view.gallery.GalleryRecyclerView;
import com.better.appbase.view.gallery.GalleryScaleHelper;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.v.CaijingDetailActivity;
import com.hr.sxzx.caijing.v.CaijingMoreActivity;
import com.hr.sxzx.financereport.v.FinanceReportActivity;
import com.hr.sxzx.financereport.v.ReportDetailActivity;
import com.hr.sxzx.financereport.v.ReportProgramDetailActivity;
import com.hr.sxzx.homepage.AudioAdapter;
import com.hr.sxzx.homepage.FinanceAdapter;
import com.hr.sxzx.homepage.GoodsAdapter;
import com.hr.sxzx.homepage.HomeReportAdapter;
import com.hr.sxzx.homepage.HotAdapter;
import com.hr.sxzx.homepage.RecommendAdapter;
import com.hr.sxzx.homepage.YZActivityAdapter;
import com.hr.sxzx.homepage.m.HomeFinanceBean;
import com.hr.sxzx.homepage.m.HomepageBean;
import com.hr.sxzx.homepage.p.BannerViewLoad;
import com.hr.sxzx.homepage.p.MsgCountEvent;
import com.hr.sxzx.live.v.AudioSeriesDetailActivity;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.live.v.VideoSeriesDetailActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.message.v.MessageActivity;
import com.hr.sxzx.myabout.p.LogoutEvent;
import com.hr.sxzx.myabout.v.QrZXingActivity;
import com.hr.sxzx.view.DefaultHeader;
import com.hr.sxzx.view.ScrollListView;
import com.hr.sxzx.yizhan.v.NewYiZhanActivity;
import com.hr.sxzx.yizhan.v.YZDetailActivity;
import com.hr.sxzx.yizhan.v.YZHomeActivity;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies its layout through getLayoutId and starts work in init; the adapters, listeners and
 * requests all wait for the player service to connect.
 */
public class HomepageFragment extends BaseAppCompatFragment {

    @Bind(R.id.iv_college)
    ImageView iv_college;
    @Bind(R.id.fl_room)
    FrameLayout fl_room;
    @Bind(R.id.fl_post)
    FrameLayout fl_post;
    @Bind(R.id.fl_report)
    FrameLayout fl_report;
    @Bind(R.id.fl_finance)
    FrameLayout fl_finance;
    @Bind(R.id.banner_view)
    Banner banner_view;
    @Bind(R.id.slv_yi_zhan)
    LimitScrollerView slv_yi_zhan;
    @Bind(R.id.slv_audio)
    RecyclerView slv_audio;
    @Bind(R.id.rv_hot)
    RecyclerView rv_hot;
    @Bind(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @Bind(R.id.tv_new_more)
    TextView tv_new_more;
    @Bind(R.id.tv_hot_more)
    TextView tv_hot_more;
    @Bind(R.id.tv_goods_more)
    TextView tv_goods_more;
    @Bind(R.id.tv_person_more)
    TextView tv_person_more;
    @Bind(R.id.tv_report_more)
    TextView tv_report_more;
    @Bind(R.id.slv_goods)
    ScrollListView slv_goods;
    @Bind(R.id.person_dravotro)
    GalleryRecyclerView person_dravotro;
    @Bind(R.id.slv_report)
    RecyclerView slv_report;
    @Bind(R.id.spring_view)
    SpringView spring_view;
    @Bind(R.id.sv_parent)
    NestedScrollView sv_parent;
    @Bind(R.id.rl_item)
    LinearLayout rl_item;

    /**
     * Badge over the message icon; setMsgCount shows it with the total of the three counters
     * below, or hides it when that total is zero.
     */
    @Bind(R.id.tv_message)
    TextView tvMessage;

    /**
     * These three counters come from the latest MsgCountEvent, go back to zero on a successful
     * logout, and are handed to the message screen as extras.
     */
    private int bussinessCount = 0;
    private int collegeCount = 0;
    private int walletCount = 0;
    /**
     * Replaced by the server list on each home response; the banner click handler uses the clicked
     * position as an index into this list, whose order matches the image list built in
     * setVosDatas.
     */
    private List<HomepageBean.DataBean.AdvertHomePageVosBean> adverBeanList = new ArrayList<>();
    private YZActivityAdapter yiZhanAdapter = null;
    /**
     * Unlike the other section lists this one is appended to on each home response, so it is
     * cleared on pull-to-refresh before the next request adds to it.
     */
    private List<HomepageBean.DataBean.HomePageActivityVosBean> yiZhanBeanList = new ArrayList<>();
    private AudioAdapter audioAdapter = null;
    private List<HomepageBean.DataBean.AudioFrequencyVosBean> audioBeanList = new ArrayList<>();
    private HotAdapter hotAdapter = null;
    private List<HomepageBean.DataBean.NowHomePageLessonVoBean> hotBeanList = new ArrayList<>();
    private RecommendAdapter recommendAdapter = null;
    private List<HomepageBean.DataBean.HomePageCollegeroomVoBean> recommendBeanList = new ArrayList<>();
    private GoodsAdapter goodsAdapter = null;
    private List<HomepageBean.DataBean.HomePageDelicateVosBean> goodsBeanList = new ArrayList<>();
    private FinanceAdapter financeAdapter = null;
    private HomeReportAdapter homeReportAdapter = null;
    private List<HomepageBean.DataBean.FinanceAnnounceDetailsListVosBean> reportBeanList = new ArrayList<>();
    /**
     * Page size and 1-based page number for the paged finance request; page rises by one on each
     * load-more and returns to 1 on refresh.
     */
    private int size = 5;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void init() {
        //绑定后台服务
        Intent intent = new Intent(getContext(), PlayerService.class);
        //此方式绑定会自动调用PlayerService的服务方法onBind()
        getContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 加载数据
     */
    private void getDatas() {
        //一展资讯
        yiZhanAdapter = new YZActivityAdapter();
        // The ticker-style view takes its adapter directly; the adapter gets its data later
        // through setDatas in the home response.
        slv_yi_zhan.setDataAdapter(yiZhanAdapter);
        //音频
        audioAdapter = new AudioAdapter();
        slv_audio.setLayoutManager(new LinearLayoutManager(getContext()));
        slv_audio.setAdapter(audioAdapter);
        //最新/热门
        hotAdapter = new HotAdapter();
        rv_hot.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_hot.setAdapter(hotAdapter);
        //推荐
        recommendAdapter = new RecommendAdapter((BaseActivity) getActivity());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal manager lets the recommend row scroll sideways while the other lists stack
        // vertically inside the outer scroll view.
        rv_recommend.setLayoutManager(layoutManager2);
        rv_recommend.setAdapter(recommendAdapter);
        //物产
        goodsAdapter = new GoodsAdapter((BaseActivity) getActivity());
        slv_goods.setAdapter(goodsAdapter);
        //每日财讯
        financeAdapter = new FinanceAdapter(getActivity());
        final LinearLayoutManager galleryLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // The finance gallery scrolls horizontally, and the same manager is handed to the
        // load-more listener so it can tell when the end of the row is reached.
        person_dravotro.setLayoutManager(galleryLayoutManager);
        person_dravotro.setAdapter(financeAdapter);

        //自动居中效果
        GalleryScaleHelper mCardScaleHelper = new GalleryScaleHelper();
        // Scale factor of 0.85 that the helper applies to the gallery cards as it centres them.
        mCardScaleHelper.setScale(0.85f);
        mCardScaleHelper.attachToRecyclerView(person_dravotro);
        // Each time the listener reports the end of the gallery, the next page is requested and
        // appended by getHomeFinance.
        person_dravotro.addOnScrollListener(new OnLoadMoreScrollListener(galleryLayoutManager) {
            @Override
            public void onLoadMore() {
                // Raised before the request so getHomeFinance sends the new value; after page 1
                // with size 5, the next call asks for page 2, meaning items 6 to 10.
                page++;
                getHomeFinance();
            }
        });
        //财经报告
        homeReportAdapter = new HomeReportAdapter((HomepageActivity) getActivity(), mService);
        slv_report.setLayoutManager(new LinearLayoutManager(getContext()));
        slv_report.setAdapter(homeReportAdapter);

        // Banner flips to the next image every 5000 milliseconds while auto-play runs between
        // onStart and onStop.
        banner_view.setDelayTime(5000);
        spring_view.setType(SpringView.Type.FOLLOW);
        spring_view.setHeader(new DefaultHeader(getActivity()));
        //首页接口
        getHomepage();
        getHomeFinance();
    }

    /**
     * 监听
     */
    private void initListener() {
        // Pull-to-refresh reloads the whole page: the appended list is cleared, paging restarts
        // and both requests run again.
        spring_view.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Without this clear, the next home response would add the same events a second
                // time, since that list is filled with addAll.
                if (yiZhanBeanList.size() > 0) {
                    yiZhanBeanList.clear();
                }
                page = 1;
                // A fresh adapter drops every page loaded so far; page is reset first so the
                // following getHomeFinance call asks for page 1 again.
                person_dravotro.setAdapter(financeAdapter = new FinanceAdapter(getActivity()));
                getHomepage();
                getHomeFinance();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // Each section tile and "more" link below opens its own screen with startActivity, then
        // applies the same pair of slide animations.
        fl_finance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CaijingMoreActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        fl_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllJtListActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        iv_college.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllSxyListActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        fl_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewYiZhanActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        fl_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FinanceReportActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        tv_new_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewHotMoreActivity.class);
                // The extra carries a string resource value, so NewHotMoreActivity receives the
                // same text for "new" and "hot" as the resources define.
                intent.putExtra("intent_type", getString(R.string.homepage_new_more));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        tv_hot_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewHotMoreActivity.class);
                intent.putExtra("intent_type", getString(R.string.homepage_hot_more));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        tv_goods_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goodsIntent = new Intent(getActivity(), HomepageGoodsActivity.class);
                startActivity(goodsIntent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        tv_person_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CaijingMoreActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        tv_report_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FinanceReportActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });
        //BANNER监听
        banner_view.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked position indexes adverBeanList directly, and the chosen bean decides
                // the target screen in intentBannerType.
                intentBannerType(adverBeanList.get(position));
            }
        });
        //一展资讯 点击事件
        slv_yi_zhan.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
            @Override
            public void onItemClick(Object obj) {
                // Only activity beans open the detail screen; any other object handed to the
                // listener is ignored.
                if (obj instanceof HomepageBean.DataBean.HomePageActivityVosBean) {
                    HomepageBean.DataBean.HomePageActivityVosBean yZDetailBean = (HomepageBean.DataBean.HomePageActivityVosBean) obj;
                    Intent intent = new Intent(getActivity(), YZDetailActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("activityId", yZDetailBean.getId());
                    intent.putExtra("isStatus", yZDetailBean.isStatus());
                    intent.putExtra("intentType", "sx_yi_zhan");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
            }
        });

        // 除了PlayerService之外所有订阅对象都要创建订阅对象playSubscribe
        playSubscribe = new PlaySubscribe() {

            @Override
            public void onPlayStart() {
                // Start, pause and end of playback each redraw the report list so its items can
                // reflect the current player state; the other callbacks are left empty.
                homeReportAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayPause() {
                homeReportAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPlayUpSeek(int currentIndex, int currentPosition) {
            }

            @Override
            public void onPlayLoading() {
            }

            @Override
            public void onPlayLoadingFinish() {
            }

            @Override
            public void onPlayEnd() {
                homeReportAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowFloatWindows(final boolean isShow) {
            }

            @Override
            public void onFirstImage(String url) {
            }
        };
        // mService is non-null here because initListener is only called from onServiceConnected.
        mService.subscribe(playSubscribe);
    }

    /**
     * 订阅对象，服务连接后在initListener中初始化
     */
    private PlaySubscribe playSubscribe;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both checks pass only after a connection has run initListener; without one there is no
        // subscription to remove and no binding to undo through mService.
        if (mService != null && playSubscribe != null) {
            mService.unSubscribe(playSubscribe);
            //  解除绑定
            getContext().unbindService(mConnection);
            // Called after unbinding, on the same service reference the fragment still holds.
            mService.upFloatWindows(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FloatWindowManager floatWindowManager = FloatWindowManager.getInstance();
        // The float window service starts only when the overlay permission check passes; otherwise
        // nothing is started and no prompt is shown here.
        if (floatWindowManager.checkPermission(getContext())) {
            FloatWindowService.start(getContext());
        }
        //开始滚动
        banner_view.startAutoPlay();
        // Pairs with the stop calls in onStop, so both scrolling views only animate while the
        // fragment is started.
        slv_yi_zhan.startScroll();
    }

    @Override
    public void onStop() {
        KLog.e("onStop");
        super.onStop();
        //结束
        banner_view.stopAutoPlay();
        // Stops the ticker started in onStart, alongside the banner's auto-play.
        slv_yi_zhan.cancel();
    }

    /**
     * 首页接口
     */
    private void getHomepage() {
        HttpParams params = new HttpParams();
        // Sent with empty params and the host activity, which the HTTP helper takes as a
        // BaseActivity.
        HttpUtils.requestNewPost("home/index", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Anything other than a "status" of "succ" leaves every section as it was, but
                    // the refresh still ends below.
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        HomepageBean bean = gson.fromJson(response, HomepageBean.class);
                        HomepageBean.DataBean dataBean = bean.getData();
                        //banner
                        adverBeanList = dataBean.getAdvertHomePageVos();
                        // The banner is rebuilt only when the list has items; an empty or null
                        // list keeps the old images.
                        setVosDatas(adverBeanList);
                        //一展资讯
                        if (dataBean.getHomePageActivityVos() != null && dataBean.getHomePageActivityVos().size() > 0) {
                            // The whole event block is hidden when the server returns no events,
                            // and shown again when a later response has some.
                            rl_item.setVisibility(View.VISIBLE);
                            // Appended, so its length grows with each response unless onRefresh
                            // cleared it first.
                            yiZhanBeanList.addAll(dataBean.getHomePageActivityVos());
                            yiZhanAdapter.setDatas(getActivity(), yiZhanBeanList, slv_yi_zhan);
                        } else {
                            rl_item.setVisibility(View.GONE);
                        }
                        //每日财讯
                        financeAdapter.notifyDataSetChanged();
                        //音频
                        audioBeanList = dataBean.getAudioFrequencyVos();
                        // The audio, hot, recommend, goods and report sections each swap in the
                        // new server list instead of appending.
                        audioAdapter.setNewData(audioBeanList);
                        //最新/热门
                        hotBeanList = dataBean.getNowHomePageLessonVo();
                        hotAdapter.setNewData(hotBeanList);
                        hotAdapter.notifyDataSetChanged();
                        //推荐
                        recommendBeanList = dataBean.getHomePageCollegeroomVo();
                        recommendAdapter.setDatas(recommendBeanList);
                        recommendAdapter.notifyDataSetChanged();
                        //物产
                        goodsBeanList = dataBean.getHomePageDelicateVos();
                        goodsAdapter.setDatas(goodsBeanList);
                        goodsAdapter.notifyDataSetChanged();
                        //财经报告
                        reportBeanList = dataBean.getFinanceAnnounceDetailsListVos();
                        homeReportAdapter.setNewData(reportBeanList);
                        //位置上移
                        sv_parent.smoothScrollTo(0, 0);
                        // Scrolls back to the top after new data so the banner is in view, and
                        // makes the scroll view focusable.
                        sv_parent.setFocusable(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs on every success path, including a non-success status or a JSON error, and
                // in onFail, so the pull header always collapses.
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                KLog.e(msg);
                if (spring_view != null) {
                    spring_view.onFinishFreshAndLoad();
                }
            }
        });
    }


    /**
     * 每日财讯
     */
    private void getHomeFinance() {
        HttpParams params = new HttpParams();
        // Asks for one page of size items; with size 5 and page 3 the server is asked for the
        // third block of five.
        params.put("size", size);
        params.put("page", page);
        HttpUtils.requestNewPost("home/homeFindFinanceColumn", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("status") && "succ".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        HomeFinanceBean bean = gson.fromJson(response, HomeFinanceBean.class);
                        List<HomeFinanceBean.DataBean> list = bean.getData();
                        // addData appends, so each page extends the gallery; only onRefresh starts
                        // it over with a new adapter.
                        financeAdapter.addData(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    /**
     * 滚动广告
     *
     */
    private void setVosDatas(List<HomepageBean.DataBean.AdvertHomePageVosBean> list) {
        List<String> imageLists = new ArrayList<>();
        // Returns before touching the banner, so a null or empty list leaves whatever it showed
        // before.
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            imageLists.add(list.get(i).getImg());
        }
        // The loader, image list and start call are set on every non-empty response, which
        // restarts the banner with the new images.
        banner_view.setImageLoader(new BannerViewLoad());
        banner_view.setImages(imageLists);
        banner_view.start();
    }

    /**
     * 广告图跳转
     *
     * @param vosBean
     */
    private void intentBannerType(HomepageBean.DataBean.AdvertHomePageVosBean vosBean) {
        // Only types 1 to 10 have a case; any other type does nothing, and most cases also need a
        // non-null parameter string holding JSON.
        switch (vosBean.getType()) {
            case 1:
                // Type 1 opens a web page screen, passing the banner's image, link and title
                // without reading the parameter.
                Intent intentH5 = new Intent(getActivity(), BannerH5Activity.class);
                intentH5.putExtra("img", vosBean.getImg());
                intentH5.putExtra("url", vosBean.getUrl());
                intentH5.putExtra("title", vosBean.getTitle());
                startActivity(intentH5);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case 2:
                if (vosBean.getParameter() != null) {
                    Intent intentJt = new Intent(getActivity(), SxCourseListActivity.class);
                    try {
                        // When parsing fails the error is logged and the screen still opens, just
                        // without the roomId extra.
                        JSONObject jtJson = new JSONObject(vosBean.getParameter());
                        intentJt.putExtra("roomId", jtJson.getInt("roomId"));
                        LogUtils.d("roomId: " + jtJson.getInt("roomId") + " parameter: " + vosBean.getParameter());
                    } catch (JSONException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    // roomType goes in as the string "1", not an int, whatever the parameter held.
                    intentJt.putExtra("roomType", "1");
                    startActivity(intentJt);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }

                break;
            case 3:
                if (vosBean.getParameter() != null) {
                    Intent intentTopic = null;
                    try {
                        JSONObject topicJson = new JSONObject(vosBean.getParameter());
                        // topicType 1 opens the audio series screen, and 2 opens the video series
                        // screen with an extra "audio_video" of "video".
                        if (topicJson.getInt("topicType") == 1) {
                            intentTopic = new Intent(getActivity(), AudioSeriesDetailActivity.class);
                        } else if (topicJson.getInt("topicType") == 2) {
                            intentTopic = new Intent(getActivity(), VideoSeriesDetailActivity.class);
                            intentTopic.putExtra("audio_video", "video");
                        }
                        if (intentTopic != null) {
                            // The topicId goes under the key "send_topic_data" for both series
                            // screens.
                            intentTopic.putExtra("send_topic_data", topicJson.getInt("topicId"));
                        }
                        LogUtils.d("topicId: " + topicJson.getInt("topicId"));
                    } catch (JSONException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    //未知的专题类型或参数解析失败时不跳转
                    if (intentTopic != null) {
                        startActivity(intentTopic);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                    }
                }

                break;
            case 4:
                if (vosBean.getParameter() != null) {
                    Intent intentYzHome = new Intent(getActivity(), YZHomeActivity.class);
                    try {
                        JSONObject yzHomeJson = new JSONObject(vosBean.getParameter());
                        intentYzHome.putExtra("type", 1);
                        // The stageId from the parameter goes to the station home screen along
                        // with type 1; a parse error still opens it without stageId.
                        intentYzHome.putExtra("stageId", yzHomeJson.getInt("stageId"));
                        LogUtils.d("stageId: " + yzHomeJson.getInt("stageId") +
                                " parameter: " + vosBean.getParameter());
                    } catch (JSONException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    startActivity(intentYzHome);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
                break;
            case 5:
                if (vosBean.getParameter() != null) {
                    Intent intentYzDetail = new Intent(getActivity(), YZDetailActivity.class);
                    try {
                        JSONObject yzDetailJson = new JSONObject(vosBean.getParameter());
                        // Same extras as an event tapped in the ticker, except that isStatus and
                        // intentType are not set here.
                        intentYzDetail.putExtra("type", 1);
                        intentYzDetail.putExtra("activityId", yzDetailJson.getInt("activityId"));
                        LogUtils.d("activityId: " + yzDetailJson.getInt("activityId") +
                                " parameter: " + vosBean.getParameter());
                    } catch (JSONException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    startActivity(intentYzDetail);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
                break;
            case 6:
                Intent intentJcDetail = new Intent(getActivity(), CaijingMoreActivity.class);
                startActivity(intentJcDetail);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            case 7:
                if (vosBean.getParameter() != null) {
                    Intent intentCjDetail = new Intent(getActivity(), CaijingDetailActivity.class);
                    try {
                        JSONObject cjDetailJson = new JSONObject(vosBean.getParameter());
                        // The finance detail screen gets both financeId and programId; if either
                        // is missing, the catch logs it and the screen opens with whatever was set
                        // before the failure.
                        intentCjDetail.putExtra("financeId", cjDetailJson.getInt("financeId"));
                        intentCjDetail.putExtra("programId", cjDetailJson.getInt("programId"));
                        LogUtils.d("financeId: " + cjDetailJson.getInt("financeId") + " programId: " + cjDetailJson.getInt("programId") +
                                " parameter: " + vosBean.getParameter());
                    } catch (JSONException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    startActivity(intentCjDetail);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
                break;
            case 8:
                if (vosBean.getParameter() != null) {
                    Intent intentReportDetail = new Intent(getActivity(), ReportDetailActivity.class);
                    try {
                        JSONObject reportDetailJson = new JSONObject(vosBean.getParameter());
                        // The report detail screen expects the financeId under the key "id".
                        intentReportDetail.putExtra("id", reportDetailJson.getInt("financeId"));
                        LogUtils.d("financeId: " + reportDetailJson.getInt("financeId") +
                                " parameter: " + vosBean.getParameter());
                    } catch (JSONException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    startActivity(intentReportDetail);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
                break;
            case 9:
                if (vosBean.getParameter() != null) {
                    Intent intentProgramDetail = new Intent(getActivity(), ReportProgramDetailActivity.class);
                    try {
                        JSONObject programDetailJson = new JSONObject(vosBean.getParameter());
                        intentProgramDetail.putExtra("financeId", programDetailJson.getInt("financeId"));
                        // The programId from the parameter is passed under the key "selectNoId".
                        intentProgramDetail.putExtra("selectNoId", programDetailJson.getInt("programId"));
                        LogUtils.d("financeId: " + programDetailJson.getInt("financeId") + " programId: " +
                                programDetailJson.getInt("programId") + " parameter: " +
                                vosBean.getParameter());
                    } catch (JSONException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                    startActivity(intentProgramDetail);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                }
                break;
            case 10:
                // Types 6 and 10 open list screens with no parameter at all.
                Intent intentYz = new Intent(getActivity(), NewYiZhanActivity.class);
                startActivity(intentYz);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
        }
    }

    /**
     * One handler serves every id listed here and dispatches on the clicked view's id; an id with
     * no case below does nothing.
     */
    @OnClick({R.id.rl_search, R.id.iv_message, 2131689660, R.id.iv_qr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search: {
                Intent intent_search = new Intent(getContext(), SearchViewActivity.class);
                intent_search.putExtra("search_type", 1);
                startActivity(intent_search);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            }
            case R.id.iv_message: {
                // Message and QR screens need a logged-in user; otherwise the login flow opens and
                // the click ends there.
                if (!SaveUserLogin.getInstance().isLogin()) {//判断是否登录
                    SaveUserLogin.getInstance().gotoLogin(getActivity());
                    return;
                }

                Intent intent_message = new Intent(getContext(), MessageActivity.class);
                // bussinessCount is sent under "collegeCount" and collegeCount under
                // "classroomCount", so the keys do not match the field names.
                intent_message.putExtra("collegeCount", bussinessCount);
                intent_message.putExtra("classroomCount", collegeCount);
                intent_message.putExtra("walletCount", walletCount);
                startActivity(intent_message);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                break;
            }
            case R.id.iv_qr: {
                if (!SaveUserLogin.getInstance().isLogin()) {//判断是否登录
                    SaveUserLogin.getInstance().gotoLogin(getActivity());
                    return;
                }
                // The QR scanner screen opens with no extras once the login check has passed.
                Intent intent = new Intent(getContext(), QrZXingActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
            break;
        }
    }

    /*************************** 后台音频service播放控制 *******************************************/

    private PlayerService mService;
    /**
     * 实现ServiceConnection接口类，监听与服务的连接状态
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        // Called when the service is connected.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            // 通过IBinder对象
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            //获取PlayerService服务对象
            mService = binder.getService();
            //获取数据
            getDatas();
            //监听
            initListener();
            // Runs last, after the adapters, requests and listeners are in place.
            stopLoadingAnima();
        }

        // Called when the service is disconnected.
        @Override
        public void onServiceDisconnected(ComponentName classname) {
            // A lost connection is only logged; mService keeps its last value.
            KLog.e("音视频后台服务连接失败 -> " + classname);
            Log.e("lyz", "音视频后台服务连接失败");
        }
    };

    /***消息统计*******/
    public void onEventMainThread(MsgCountEvent event) {
        // Delivered on the main thread, so the badge can be updated here directly.
        LogUtils.d("get MsgCountEvent");
        if (event != null) {
            bussinessCount = event.getBussinessCount();
            collegeCount = event.getCollegeCount();
            walletCount = event.getWalletCount();
            // The three counters are replaced as a set, and the badge is redrawn from their new
            // total.
            setMsgCount();
        }
    }

    /**
     * 退出登录
     */
    public void onEventMainThread(LogoutEvent event) {
        if (event != null) {
            // Only a logout reported as "common_success" clears the counters and hides the badge;
            // any other message leaves them as they are.
            if ("common_success".equals(event.getMessage())) {
                bussinessCount = 0;
                collegeCount = 0;
                walletCount = 0;
                setMsgCount();
            }

        }
    }

    /**
     * 显示消息数量
     */
    private void setMsgCount() {
        // The badge shows the sum of the three counters, for example 3 + 2 + 0 shows "5".
        int sum = bussinessCount + collegeCount + walletCount;
        if (sum > 0) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(sum + "");
            // Totals above 99 are capped in the text, so 60 + 30 + 20 = 110 shows "99+".
            if (sum > 99) {
                tvMessage.setText("99+");
            }
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }
}
