/*
 * Shows the introduction pane of a live course: title, date, status badge, price with a buy
 * button, a horizontal episode list for series, a comment list and a text version. initView
 * inflates the layout and binds the comment list and refresh layout. initData then reads the room
 * type, binds the other views and attaches listeners, so every view exists before any event
 * arrives. Content is filled only when a GetDeitalEvent calls setDataView, which reads detail data
 * from the host activity (series or single lesson) and requests comments and text. Fields set
 * there (price, lenId, topicId, mBuyThingTitleStr) are later read by the buy button, while
 * mPagerIndex and lsnId are shared by refresh and load-more paging.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.recyclerview.BaseRecyclerViewAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.live.CommentRVAdapter;
import com.hr.sxzx.live.XuanJiRVAdapter;
import com.hr.sxzx.live.m.CommentListBean;
import com.hr.sxzx.live.m.DanPinDetailBean;
import com.hr.sxzx.live.m.LessonTextBean;
import com.hr.sxzx.live.m.TopicDetailBean;
import com.hr.sxzx.live.p.CommentEvent;
import com.hr.sxzx.live.p.GetDeitalEvent;
import com.hr.sxzx.live.p.PComment;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.p.WXPayManager;
import com.hr.sxzx.live.p.WatchNumEvent;
import com.hr.sxzx.live.p.XuanJiSelectEvent;
import com.hr.sxzx.utils.StringUtils;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONObject;

/**
 * Description :直播课程介绍界面
 */
public class CourseIntroduceFragment extends BaseFragment implements OnRefreshListener {
    private View mView;
    private LinearLayout ll_course_introduce;
    private LinearLayout ll_buy_introduce;
    private TextView tvIntroduceTitle;
    private TextView tvIntroduceContent;
    private TextView tvTitle;
    private TextView mPricesDisplay;
    private TextView tvLijigoumai;
    private TextView tv_bought_already;
    private RelativeLayout rl_text_version_info;

    private LinearLayout ll_xuanji;
    private TextView tv_time;
    private TextView tv_live;
    private TextView tv_xuanji_num;
    private TextView tv_watch_num;
    private TextView tv_comment_sum;
    private TextView tv_text_version;
    private RecyclerView rvExchange;

    private RecyclerView rvXuanji;
    /**
     * Purchase price, filled by setDanPinView or setSerisesView and checked by the buy button; it
     * stays 0 until detail data arrives, so an earlier click does nothing.
     */
    double price = 0;

    private TextView text_version_info;
    private TextView text_version_info_nothing;
    private RelativeLayout rl_comment;
    private RelativeLayout rl_comment_sum;
    private RelativeLayout rl_text_version;

    private String roomType;

    private String mBuyThingTitleStr;

    Gson gson = new Gson();
    /**
     * Episodes of a series, set in setSerisesView; the XuanJiSelectEvent handler indexes into it
     * by position and the bottom popup receives the whole list.
     */
    List<TopicDetailBean.ObjBean.LESSONLISTBean> lessonlistBeens;

    /**
     * Values for seriesType: the single-lesson types (1, 2) buy by lesson id and the series types
     * (3, 4) buy by topic id; the audio types (1, 3) hide the course intro block.
     */
    public static final int DANPIN_AUDIO = 1;     //单品音频
    public static final int DANPIN_VIDEO = 2;     //单品视频
    public static final int SERIES_AUDIO = 3;     //专题音频
    public static final int SERIES_VIDEO = 4;     //专题视频
    /**
     * Topic id from the series detail, used only for a series purchase.
     */
    private int topicId;
    /**
     * Lesson id from the single-lesson detail, used only for a single-lesson purchase.
     */
    private int lenId;
    /**
     * Lesson id read from SaveLiveData; it keys the comment list and the text version rather than
     * lenId.
     */
    private int lsnId;

    CommentRVAdapter adapter;

    /**
     * Comment page, starting at 1; refresh resets it and load-more increments it, and onSuccess
     * passes it along with each page of results.
     */
    private int mPagerIndex = 1;

    AudioSeriesBottomPopup audioSeriesBottomPopup;

    SmartRefreshLayout refreshLayout;
    XuanJiRVAdapter xuanJiRVAdapter;

    private int seriesType = DANPIN_AUDIO;      //默认为单品音频

    /**
     * Must be called before a GetDeitalEvent reaches setDataView, because that method uses the
     * type to choose intro visibility and the purchase path.
     */
    public void setSeriesType(int seriesType) {
        this.seriesType = seriesType;
    }

    private PComment pComment = null;

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.live_video_course_introduce, null);
        rvExchange = (RecyclerView) mView.findViewById(R.id.rv_exchange);
        refreshLayout = mView.findViewById(R.id.refreshLayout);
        return mView;
    }

    @Override
    public void initData() {
        // roomType is read first because comment requests post it; initHeadView must run before
        // the listener setup, since both attach to the views it binds.
        getSaveData();
        initHeadView();
        initListener();
        setSpringListener();

    }

    private void initListener() {
        // Opens the popup with the full episode list and marks the item that is playing; it does
        // nothing until a series detail has created xuanJiRVAdapter, so single lessons never show
        // it.
        tv_xuanji_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xuanJiRVAdapter != null) {
                    int curPlayId = xuanJiRVAdapter.getCurPlayId();
                    LogUtils.d("curPlayId = " + curPlayId);
                    audioSeriesBottomPopup = new AudioSeriesBottomPopup(getActivity(), lessonlistBeens);
                    audioSeriesBottomPopup.showPopupWindow();
                    audioSeriesBottomPopup.setCurPlayId(curPlayId);
                }

            }
        });

    }

    private void getSaveData() {
        SaveLiveData saveLiveData = new SaveLiveData();
        roomType = saveLiveData.getRoomType();
    }

    private void setDataView() {
        Activity itActivity = getActivity();
        // A fresh PComment is built on every detail event; only setDanPinView uses it, to load the
        // first comment page.
        pComment = new PComment((BaseActivity) mActivity);
        // Hides the intro block for both audio types; setSerisesView then re-applies this for
        // series.
        if (seriesType == DANPIN_AUDIO || seriesType == SERIES_AUDIO) {   //屏蔽音频课程ll_course_introduce
            ll_course_introduce.setVisibility(View.GONE);
        } else {
            ll_course_introduce.setVisibility(View.VISIBLE);
        }
        // Chooses the layout by the host activity; any other host leaves the views unfilled.
        if (itActivity instanceof LiveSeriseDetailActivity) {
            setSerisesView(itActivity);
        } else if (itActivity instanceof LiveDanPinDetailActivity) {
            setDanPinView(itActivity);
        }
    }

    private void initHeadView() {
        rvXuanji = mView.findViewById(R.id.rv_xuanji);
        tvIntroduceTitle = mView.findViewById(R.id.tv_introduce_title);
        tvIntroduceContent = mView.findViewById(R.id.tv_introduce_content);
        tvTitle = mView.findViewById(R.id.tv_title);
        mPricesDisplay = mView.findViewById(R.id.prices_display);
        tvLijigoumai = mView.findViewById(R.id.tv_lijigoumai);
        tv_bought_already = mView.findViewById(R.id.tv_bought_already);

        ll_course_introduce = mView.findViewById(R.id.ll_course_introduce);
        ll_buy_introduce = mView.findViewById(R.id.ll_buy_introduce);
        ll_xuanji = mView.findViewById(R.id.ll_xuanji);
        tv_time = mView.findViewById(R.id.tv_time);
        tv_live = mView.findViewById(R.id.tv_live);
        tv_xuanji_num = mView.findViewById(R.id.tv_xuanji_num);
        tv_watch_num = mView.findViewById(R.id.tv_watch_num);
        rl_comment_sum = mView.findViewById(R.id.rl_comment_sum);
        tv_comment_sum = mView.findViewById(R.id.tv_comment_sum);
        rl_text_version = mView.findViewById(R.id.rl_text_version);
        tv_text_version = mView.findViewById(R.id.tv_text_version);
        rl_text_version_info = mView.findViewById(R.id.rl_text_version_info);
        text_version_info = mView.findViewById(R.id.text_version_info);
        text_version_info_nothing = mView.findViewById(R.id.text_version_info_nothing);
        rl_comment = mView.findViewById(R.id.rl_comment);
    }

    private void setDanPinView(Activity itActivity) {
        LogUtils.d("setDanPinView");

        //WATCH_STATUS  //0未购买, 1已购买
        tv_time.setVisibility(View.VISIBLE);
        ll_xuanji.setVisibility(View.GONE);
        tv_live.setVisibility(View.VISIBLE);
        tvIntroduceTitle.setText("课程介绍");
        LiveDanPinDetailActivity activity = (LiveDanPinDetailActivity) itActivity;
        DanPinDetailBean danPinDetailBean = activity.getDanPinDetailBean();
        if (danPinDetailBean != null) {
            DanPinDetailBean.ObjBean objBean = danPinDetailBean.getObj();
            if (objBean != null) {
                int watchStatu = objBean.getWATCH_STATUS();
                setWatchStatuView(watchStatu);
                DanPinDetailBean.ObjBean.LESSONDETAILBean lessondetailBean = objBean.getLESSON_DETAIL();
                // Keeps the first ten characters of the begin timestamp as the date, so the string
                // needs at least ten characters.
                tv_time.setText(lessondetailBean.getBeginDate().substring(0, 10));   //取日期

                lenId = lessondetailBean.getLsnId();
                tvIntroduceContent.setText(lessondetailBean.getLsnDesc());
                tvIntroduceTitle.setText("课程介绍");
                tvTitle.setText(lessondetailBean.getTitle());       //课程标题
                int curStatus = lessondetailBean.getCurstatus();

                setStatusView(curStatus);

                mBuyThingTitleStr = lessondetailBean.getTitle();    //购买标题

                // Status 2 is replay and uses the back price; statuses 0 (preview) and 1 (live)
                // use the live price, matching the badge mapping in setStatusView.
                if (curStatus == 2) {                               //回看的购买价格显示回看价格
                    price = lessondetailBean.getBackPrice();
                } else {
                    price = lessondetailBean.getLivePrice();        //其他状态的购买价格显示直播价格
                }

                LogUtils.d("roomType = " + roomType);
                // Hides the buy button after setWatchStatuView may just have shown it, so this
                // single-lesson path leaves it hidden whatever the watch status.
                tvLijigoumai.setVisibility(View.GONE);


                tv_text_version.setText("文字版");

                SaveLiveData saveLiveData = new SaveLiveData();
                lsnId = saveLiveData.getLenId();
                // Single lessons load the first page through PComment, while refresh and load-more
                // go through getCommentListData.
                pComment.getCommentListData(mPagerIndex, lsnId);

            }
        }


    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always restarts at page 1 for the saved lsnId.
        mPagerIndex = 1;
        getCommentListData(mPagerIndex, lsnId);
    }

    private void setSpringListener() {
        refreshLayout.setOnRefreshListener(this);
        // Automatic load-more is turned off here, so further pages come only from the adapter's
        // load-more callback below.
        refreshLayout.setEnableAutoLoadmore(false);//是否上拉时自动加载
        adapter = new CommentRVAdapter(rvExchange, (BaseActivity) getActivity());
        rvExchange.setLayoutManager(new LinearLayoutManager(getContext()));
        rvExchange.setAdapter(adapter);


        // The adapter's own refresh request goes through onRefresh, so the page index is reset to
        // 1 there as well.
        adapter.addOnRecyclerAdapterListener(new BaseRecyclerViewAdapter.OnRecyclerAdapterListener() {
            @Override
            public void onListRefresh() {
                onRefresh(refreshLayout);
            }
        });

        //加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page index advances before the request, and onSuccess hands this advanced
                // value to showMultiPage.
                mPagerIndex++;
                getCommentListData(mPagerIndex, lsnId);
            }
        });


        tvLijigoumai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("点击立即购买 price = " + price);
                // Free items (price 0) get no purchase. Single types pay by lenId with topic 0,
                // and series types pay by topicId with lesson 0.
                if (price > 0) {
                    WXPayManager wxPayManager = new WXPayManager((BaseActivity) mActivity);
                    if (seriesType == DANPIN_AUDIO || seriesType == DANPIN_VIDEO) {         //单品
                        LogUtils.d("price = " + price);
                        wxPayManager.setNeedParams(lenId, 0, 0);
                        wxPayManager.wxBuySomething(getActivity(), price, mBuyThingTitleStr, 1);      //参数1为购买课程
                    } else {                                                                //专题
                        wxPayManager.setNeedParams(0, topicId, 0);
                        wxPayManager.wxBuySomething(getActivity(), price, mBuyThingTitleStr, 2);   //参数2为购买专题
                    }
                }

            }
        });

        rl_comment_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentView();
            }
        });

        rl_text_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTextView();
            }
        });
    }

    private void getCommentListData(int page, int lsnId) {
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        params.put("roomType", roomType);
        params.put("page", page);
        HttpUtils.requestPost("comment/lesson/auth/list", params, (BaseActivity) mActivity, new IResponse() {
            @Override
            public void onSuccess(String response) {
                // The refresh indicator is stopped on both success and failure.
                refreshLayout.finishRefresh();
                CommentListBean bean = new Gson().fromJson(response, CommentListBean.class);
                if (bean.getObj() != null) {
                    rvExchange.setVisibility(View.VISIBLE);
                    // Passes the mPagerIndex field, not the page argument; every caller passes
                    // that same field, so the two agree.
                    adapter.showMultiPage(bean.getObj().getResultList(), mPagerIndex);
                    // The number shown is how many items the adapter currently holds, not a total
                    // reported by the server.
                    tv_comment_sum.setText("热门评论(" + adapter.getData().size() + ")");
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                refreshLayout.finishRefresh();
                adapter.showNetWorkErrorView();
            }
        });
    }

    /**
     * The two tabs exclude each other: the comment tab highlights tv_comment_sum and shows
     * rl_comment, and showTextView does the reverse.
     */
    private void showCommentView() {
        tv_comment_sum.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color));
        tv_text_version.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
        rl_comment.setVisibility(View.VISIBLE);
        rl_text_version_info.setVisibility(View.GONE);
    }

    private void showTextView() {
        tv_comment_sum.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
        tv_text_version.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color));
        rl_comment.setVisibility(View.GONE);
        rl_text_version_info.setVisibility(View.VISIBLE);
    }

    private void setSerisesView(Activity itActivity) {   //专题界面
        LogUtils.d("setSerisesView seriesType = " + seriesType);

        ll_xuanji.setVisibility(View.VISIBLE);
        // Re-applies intro visibility for the series types; other types keep what setDataView set.
        if (seriesType == SERIES_AUDIO) {       //专题音频
            ll_course_introduce.setVisibility(View.GONE);
        } else if (seriesType == SERIES_VIDEO) {
            ll_course_introduce.setVisibility(View.VISIBLE);
        }
        tvIntroduceTitle.setText("课题介绍");
        LiveSeriseDetailActivity activity = (LiveSeriseDetailActivity) itActivity;
        TopicDetailBean topicDetailBean = activity.getTopicDetailBean();
        if (topicDetailBean != null) {
            TopicDetailBean.ObjBean objBean = topicDetailBean.getObj();
            if (objBean != null) {
                int watchStatu = objBean.getWATCH_STATUS();
                setWatchStatuView(watchStatu);

                lessonlistBeens = objBean.getLESSON_LIST();  //专题课程集合

                // A new adapter is built on each detail event and replaces the previous one, along
                // with its play position.
                xuanJiRVAdapter = new XuanJiRVAdapter(activity, lessonlistBeens);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                rvXuanji.setLayoutManager(linearLayoutManager);
                rvXuanji.setAdapter(xuanJiRVAdapter);

                if (null != lessonlistBeens && lessonlistBeens.size() > 0) {
                    int xuhao = lessonlistBeens.size();
                    // Pads the count to two digits; with 7 episodes the text is "更新至第07集". The
                    // colour span runs from index 4 to length − 1, which skips the four-character
                    // prefix and the final "集", so only "07" is coloured.
                    String xj_num = "更新至第" + String.format("%02d", xuhao) + "集";    //设置标题
                    tv_xuanji_num.setText(StringUtils.getColorString(xj_num, 4, xj_num.length() - 1, ContextCompat.getColor(getActivity(), R.color.main_color)));
                    // The first episode's status and title are shown until a XuanJiSelectEvent
                    // picks another.
                    setStatusView(lessonlistBeens.get(0).getCURSTATUS());        //默认显示第一个
                    tvTitle.setText(lessonlistBeens.get(0).getTITLE());         //设置标题
                } else {
                    tv_xuanji_num.setText("即将更新");
                }

                TopicDetailBean.ObjBean.TOPICDETAILBean topicdetailData = objBean.getTOPIC_DETAIL();

                if (topicdetailData != null) {
                    // Same ten-character cut as the single-lesson date.
                    tv_time.setText(topicdetailData.getCreateTime().substring(0, 10));   //取日期
                    topicId = topicdetailData.getTopicId();
                    mBuyThingTitleStr = topicdetailData.getTopicTitle();    //购买标题
                    price = topicdetailData.getSeriesPrice();
                    // The amount is shown only when it is positive and roomType is "1"; otherwise
                    // the label reads "免费", but price keeps its value and the buy click still
                    // checks it.
                    if (price > 0 && "1".equals(roomType)) {
                        mPricesDisplay.setText("￥" + StringUtils.doubleKeep2d(price));
                        tvLijigoumai.setText("立即购买");
                    } else {
                        mPricesDisplay.setText("免费");
                    }
                    tvIntroduceContent.setText(topicdetailData.getTopicDesc());
                }

                SaveLiveData saveLiveData = new SaveLiveData();
                lsnId = saveLiveData.getLenId();
                // The text version and comments use the lesson id from SaveLiveData.
                getLessonText(lsnId);

                getCommentListData(mPagerIndex, lsnId);

            }
        }


    }

    //课程文字版
    private void getLessonText(int lsnId) {
        HttpParams params = new HttpParams();
        params.put("lsnId", lsnId);
        // Only a response with code 0 updates the views; a failed request changes nothing, and
        // parse errors are only logged.
        HttpUtils.requestPost("lesson/auth/characters", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    //code  {"code":0,"obj":{}}
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                        LessonTextBean bean = new Gson().fromJson(response, LessonTextBean.class);
                        String details = bean.getObj().getDetails();

                        // Null or empty details show the "nothing" placeholder instead of the
                        // text.
                        if (details != null && !"".equals(details)) {
                            text_version_info.setVisibility(View.VISIBLE);
                            text_version_info.setText(details);
                            text_version_info_nothing.setVisibility(View.GONE);
                        } else {
                            text_version_info.setVisibility(View.GONE);
                            text_version_info_nothing.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {

            }
        });
    }

    /**
     * Watch statuses other than 0 and 1 leave both views as they were.
     */
    private void setWatchStatuView(int watchStatu) {
        if (watchStatu == 0) {   //0：未购买 1：已购买
            tvLijigoumai.setVisibility(View.VISIBLE);
        } else if (watchStatu == 1) {
            tvLijigoumai.setVisibility(View.GONE);
            tv_bought_already.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps 0 to preview on green, 1 to live on red and 2 to replay on orange; any other value
     * keeps the previous badge.
     */
    private void setStatusView(int status) {
        if (status == 0) {
            tv_live.setText("预告");
            tv_live.setBackgroundResource(R.drawable.shape_green);
        } else if (status == 1) {
            tv_live.setText("直播");
            tv_live.setBackgroundResource(R.drawable.shape_red);
        } else if (status == 2) {
            tv_live.setText("回放");
            tv_live.setBackgroundResource(R.drawable.shape_orange);
        }
    }

    //收到评论事件时刷新评论列表
    public void onEventMainThread(CommentEvent commentEvent) {
        // Only CommentEvent type 5 reloads the list from page 1.
        if (commentEvent != null && commentEvent.getType() == 5) {
            onRefresh(refreshLayout);
        }
    }

    //用于课程详情刷新数据
    public void onEventMainThread(GetDeitalEvent getDeitalEvent) {
        LogUtils.d("getDeitalEvent");
        // Every detail event re-reads the host data and rebinds everything, which also re-requests
        // comments.
        setDataView();
    }

    public void onEventMainThread(WatchNumEvent watchNumEvent) {
        if (watchNumEvent != null) {
            // Shown as "N次播放"; for example, 120 gives "120次播放".
            tv_watch_num.setText(watchNumEvent.getNum() + "次播放");
        }
    }

    //选集位置
    public void onEventMainThread(XuanJiSelectEvent event) {
        // The position indexes lessonlistBeens, so this handler relies on setSerisesView having
        // loaded a series. It updates the list highlight, the popup marker, the badge and the
        // title, then loads that episode's text version.
        int position = event.getCurPosition();
        if (event != null) {
            if (xuanJiRVAdapter != null) {
                xuanJiRVAdapter.setPosition(position);
            }
            if (audioSeriesBottomPopup != null) {
                audioSeriesBottomPopup.setCurPlayId(position);
            }
            setStatusView(lessonlistBeens.get(position).getCURSTATUS());
            tvTitle.setText(event.getTitle());           //设置标题

            getLessonText(lessonlistBeens.get(position).getLSN_ID());
        }
    }
}
