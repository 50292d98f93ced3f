package com.hr.sxzx.homepage.v;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.base.BaseAppCompatFragment;
import cn.lanvetix.engine.http.HttpUtils;
import cn.lanvetix.engine.http.IResponse;
import cn.lanvetix.engine.utils.LogUtils;

import com.better.appbase.base.BasePopupWind;
import com.better.appbase.base.BaseViewpagerAdapter;
import com.better.appbase.recyclerview.discretescrollview.DiscreteScrollView;
import com.better.appbase.recyclerview.discretescrollview.Orientation;
import com.better.appbase.recyclerview.discretescrollview.transform.ScaleTransformer;
import com.better.appbase.utils.AnimaUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hr.sxzx.R;
import com.hr.sxzx.homepage.MyJoinTabAdapter;
import com.hr.sxzx.homepage.m.CountStageBean;
import com.hr.sxzx.homepage.p.CollegeCreateEvent;
import com.hr.sxzx.homepage.p.JoinPageSelectEvent;
import com.hr.sxzx.homepage.p.MsgCountEvent;
import com.hr.sxzx.login.m.LoginEvent;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.message.v.MessageActivity;
import com.hr.sxzx.myabout.p.LogoutEvent;
import com.hr.sxzx.myabout.v.QrZXingActivity;
import com.hr.sxzx.yizhan.m.MyStageBean;
import com.hr.sxzx.yizhan.m.MyXYStageBean;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab with three pages (college, classroom, stage). A scrolling tab strip, a header icon and
 * the app bar colour all follow the ViewPager position.
 */
public class MyJoinFragment extends BaseAppCompatFragment {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.fab)
    FloatingActionButton fab;
    @Bind(R.id.fad_head)
    FloatingActionButton fadHead;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.scroll_tab)
    DiscreteScrollView scrollTab;
    @Bind(R.id.app_bar_back)
    FrameLayout app_bar_back;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.view)
    View backView;
    boolean isCanChangeHead = true;
    private int mPosition;
    private ArgbEvaluator evaluator;
    private boolean collegeIsCreate = false;
    private MyJoinTabAdapter adapter;
    private int mRole = 0;
    /**
     * One colour per page, in page order (0..2). The array length must stay equal to the page
     * count, because onSelectBackColor indexes it by page position.
     */
    private int[] colors = new int[]{
            0xb00f2d6b, 0xb0a3b078, 0xb0a78760};
    private BaseViewpagerAdapter viewpagerAdapter = null;
    private List<String> list = new ArrayList<>();
    private BasePopupWind popupWind;
    private TextView pop_text1, pop_text2;
    private MyYzFragment myYzFragment;
    private CountStageBean sxStageBean;
    private CountStageBean xyStageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_join;
    }

    @Override
    public void init() {
        initAnim();
        initView();
        initListener();
        stopLoadingAnima();
    }

    public void initAnim() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Counts as collapsed once the bar has moved up more than a tenth of its height.
                // For example, a 300px bar collapses below an offset of -30. Expanding restores
                // the icon's scale but does not set isCanChangeHead back.
                if (verticalOffset < -
                        appBarLayout.getHeight() / 10) {
                    //滑动不需要改变头像
                    isCanChangeHead = false;
                    //滑动
                    fadHead.animate().scaleX(0).scaleY(0).start();
                } else {
                    //展开时恢复头像
                    fadHead.animate().scaleX(1)
                            .scaleY(1).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(300).start();
                }
            }
        });
    }

    private void initView() {
        evaluator = new ArgbEvaluator();
        //获得用户角色
        PLiveGetData getData = new PLiveGetData();
        // mRole decides whether the classroom page shows the fab. It is read again after each
        // successful login.
        mRole = getData.getUserRole();
        //初始化viewpager
        myYzFragment = new MyYzFragment();
        viewpagerAdapter = new BaseViewpagerAdapter(getChildFragmentManager());
        viewpagerAdapter.addFragment(new MyCollegeFragment());
        viewpagerAdapter.addFragment(new MyClassroomFragment());
        viewpagerAdapter.addFragment(myYzFragment);
        viewPager.setAdapter(viewpagerAdapter);
        // With three pages, a limit of 2 keeps all pages alive. myYzFragment is created once and
        // kept in a field, and the popup and network callbacks call it directly.
        viewPager.setOffscreenPageLimit(2);
        //给驿站弹窗设置监听
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_popwindows_yizhan_item, null);
        pop_text1 = (TextView) popView.findViewById(R.id.pop_text1);
        pop_text2 = (TextView) popView.findViewById(R.id.pop_text2);
        popView.findViewById(R.id.btn_sx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 matches the sx stage count in getYZInfo, and pop_text1 shows the sx stage
                // name.
                myYzFragment.setYzType(2);
                popupWind.dismiss();
            }
        });
        popView.findViewById(R.id.btn_xy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 matches the xy stage count, and pop_text2 shows the xy stage name.
                myYzFragment.setYzType(3);
                popupWind.dismiss();
            }
        });
        popupWind = new BasePopupWind(getContext(), popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWind.setmShowAlpha(1.0f);
        popupWind.setAnimationStyle(R.style.FromTopAnimation);
        popupWind.setContentView(popView);
        popupWind.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, by button or outside touch, also fades out the dim backView
                // shown with the popup.
                AnimaUtils.dismissAnimator(backView);
            }
        });
        list.add(getString(R.string.my_college));
        list.add(getString(R.string.my_classroom));
        list.add(getString(R.string.my_yi_zhan));
        scrollTab.setOrientation(Orientation.HORIZONTAL);
        adapter = new MyJoinTabAdapter(list);
        scrollTab.setSlideOnFling(false);
        scrollTab.setAdapter(adapter);
        scrollTab.setLayoutFrozen(false);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimaUtils.dismissAnimator(backView);
            }
        });
        scrollTab.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tab taps go through setSelectTab, so a second tap on the selected tab can open
                // the stage popup.
                MyJoinFragment.this.setSelectTab(position);
            }
        });
        scrollTab.setItemTransitionTimeMillis(100);
        scrollTab.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.93f)
                .build());
        showFab();
        // The stage counts load in the background. The stage type and the tab switch marker are
        // only set once both requests succeed.
        getYZInfo();

    }

    public void getYZInfo() {
        HttpParams params = new HttpParams();
        // The xy request starts only after the sx request succeeds, so both beans are present when
        // the type is chosen. If either request fails, the stage type and switch flag keep their
        // previous values.
        HttpUtils.requestNewPost("stage/myCountStageActivity", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                sxStageBean = new Gson().fromJson(response, CountStageBean.class);
                HttpParams params = new HttpParams();
                HttpUtils.requestNewPost("stage/school/myCountStageActivity", params, (BaseActivity) getActivity(), new IResponse() {
                    @Override
                    public void onSuccess(String response) {
                        xyStageBean = new Gson().fromJson(response, CountStageBean.class);
                        // This runs before the null checks below, so setData may receive beans
                        // whose data is null.
                        myYzFragment.setData(xyStageBean, sxStageBean);
                        if (sxStageBean != null && xyStageBean != null && sxStageBean.getData() != null && xyStageBean.getData() != null) {
                            // Mapping: no stages gives type 1. Both kinds give type 2 and enable
                            // the popup switch. Only xy gives type 3, only sx gives type 2.
                            if (xyStageBean.getData().getStageCount() == 0 && sxStageBean.getData().getStageCount() == 0) {
                                myYzFragment.setYzType(1);
                                adapter.setShowSwitch(false);
                            } else if (xyStageBean.getData().getStageCount() != 0 && sxStageBean.getData().getStageCount() != 0) {
                                myYzFragment.setYzType(2);
                                adapter.setShowSwitch(true);
                                // The popup labels are filled only when the user has both kinds of
                                // stage, because only then can the popup be opened.
                                getXYSTAGE();
                                getSXSTAGE();
                            } else if (xyStageBean.getData().getStageCount() != 0) {
                                myYzFragment.setYzType(3);
                                adapter.setShowSwitch(false);
                            } else if (sxStageBean.getData().getStageCount() != 0) {
                                myYzFragment.setYzType(2);
                                adapter.setShowSwitch(false);
                            }

                        }
                    }

                    @Override
                    public void onFail(Throwable throwable, String msg) {
                    }
                });

            }

            @Override
            public void onFail(Throwable throwable, String msg) {
            }
        });

    }

    private void getXYSTAGE() {
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("stage/school/myStage", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                MyXYStageBean bean = new Gson().fromJson(response, MyXYStageBean.class);
                if (bean != null && bean.getData() != null && bean.getData().get(0) != null) {
                    // Only the first stage's name is shown.
                    pop_text2.setText(bean.getData().get(0).getStageName());
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
            }
        });

    }

    private void getSXSTAGE() {
        HttpParams params = new HttpParams();
        HttpUtils.requestNewPost("stage/myStage", params, (BaseActivity) getActivity(), new IResponse() {
            @Override
            public void onSuccess(String response) {
                MyStageBean bean = new Gson().fromJson(response, MyStageBean.class);
                if (bean != null && bean.getData() != null && bean.getData().get(0) != null) {
                    pop_text1.setText(bean.getData().get(0).getName());
                }
            }

            @Override
            public void onFail(Throwable throwable, String msg) {
            }
        });

    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //程序初始时触发了该回调方法
                if (isCanChangeHead) {
                    // scaleVal is |0.5 - offset|, so the icon scale is 1 at offset 0, 0 at 0.5 and
                    // 1 again at 1. For example, offset 0.25 gives scale 0.5. The icon is
                    // therefore invisible at the moment it is swapped.
                    float scaleVal = Math.abs(0.5f - Math.abs(positionOffset));
                    fadHead.setScaleX(2 * scaleVal);
                    fadHead.setScaleY(2 * scaleVal);
                }
                onSelectBackColor(position, positionOffset);
                // Past halfway, the icon and tab highlight already show the page being scrolled
                // to.
                if (positionOffset > 0.5) {
                    setFadHead(position + 1);
                    adapter.setSelectPosition(position + 1);
                } else {
                    setFadHead(position);
                    adapter.setSelectPosition(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // mPosition changes only here, once a page settles. The fab click and showFab rely
                // on it.
                MyJoinFragment.this.mPosition = position;
                scrollTab.scrollToPosition(position);
                showFab();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 2 has no case. showFab hides the fab there, so there is nothing to click.
                switch (mPosition) {
                    case 0:
                        Intent college_intent = new Intent(getActivity(), CreateRoomActivity.class);
                        // roomType "2" creates a college and "1" a classroom. The value is passed
                        // as a string.
                        college_intent.putExtra("roomType", "2");
                        startActivity(college_intent);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        break;
                    case 1:
                        Intent classroom_intent = new Intent(getActivity(), CreateRoomActivity.class);
                        classroom_intent.putExtra("roomType", "1");
                        startActivity(classroom_intent);
                        getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        break;
                }

            }
        });
    }

    public void onEventMainThread(CollegeCreateEvent event) {
        if (event != null) {
            collegeIsCreate = event.isCreate();
            //更新按钮
            showFab();
        }
    }

    public void onEventMainThread(LoginEvent event) {
        if (event != null) {
            // Only a successful login refreshes the role, the fab and the stage info.
            if ("common_success".equals(event.getMessage())) {
                //获得用户身份
                PLiveGetData getData = new PLiveGetData();
                mRole = getData.getUserRole();
                KLog.e("mRole: " + mRole);
                showFab();
                getYZInfo();
            }
        }
    }

    public void onEventMainThread(JoinPageSelectEvent event) {
        if (event != null) {
            int select = event.getSelect();
            // select must be 0..2. setFadHead and onSelectBackColor have no colour or icon for
            // other values.
            viewPager.setCurrentItem(select);
        }
    }

    private void setSelectTab(int mPosition) {
        // A tap on the already selected tab opens the stage popup, but only on the stage page and
        // only when both stage kinds exist. A tap on any other tab selects it.
        if (adapter.getSelectPosition() == mPosition) {
            if (mPosition == 2 && adapter.isShowSwitch()) {
                popupWind.showAsDropDown(appbar);
                AnimaUtils.showAnimator(backView);
            }
        } else {
            adapter.setSelectPosition(mPosition);
            viewPager.setCurrentItem(mPosition);
            setFadHead(mPosition);
            // Passing an offset of 1 applies the fully blended colour immediately instead of
            // waiting for scroll callbacks.
            onSelectBackColor(mPosition, 1);
        }
    }

    private void setFadHead(int mPosition) {
        switch (mPosition) {
            case 0:
                fadHead.setImageResource(R.drawable.ic_icon_join_tab_xueyuan);
                break;
            case 1:
                fadHead.setImageResource(R.drawable.ic_icon_join_tab_jiangtang);
                break;
            case 2:
                fadHead.setImageResource(R.drawable.ic_icon_join_tab_yizhan);
                break;
        }
    }

    /**
     * 根据viewpager滑动offset 改变底色
     *
     * @param position
     * @param positionOffset
     */
    public void onSelectBackColor(int position, float positionOffset) {
        //在colors中取position到下一个位置之间的过渡颜色
        Integer evaluate = (Integer) evaluator.evaluate(positionOffset, colors[position], colors[(position == 2 ? 0 : position) + 1]);
        // The blend runs from colors[position] to the next entry. Offset 0 gives colors[position],
        // and 0.5 on page 0 gives the midpoint of colors[0] and colors[1]. The ternary keeps the
        // second index inside the three-entry array.
        app_bar_back.setBackgroundColor(evaluate);
    }

    private void showFab() {
        // College page: the fab is shown until a college has been created. Classroom page: shown
        // only for role 1. Stage page: always hidden.
        if (mPosition == 0 && !collegeIsCreate) {
            fab.setVisibility(View.VISIBLE);
        } else if (mPosition == 1 && mRole == 1) {
            fab.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_message, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                // Both icons require login and otherwise send the user to the login screen.
                if (SaveUserLogin.getInstance().isLogin()) {
                    Intent intent_message = new Intent(getContext(), MessageActivity.class);
                    intent_message.putExtra("collegeCount", bussinessCount);
                    intent_message.putExtra("classroomCount", collegeCount);
                    intent_message.putExtra("walletCount", walletCount);
                    startActivity(intent_message);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                } else {
                    SaveUserLogin.getInstance().gotoLogin(getActivity());
                }

                break;
            case R.id.iv_scan:
                if (SaveUserLogin.getInstance().isLogin()) {
                    Intent intent = new Intent(getContext(), QrZXingActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                } else {
                    SaveUserLogin.getInstance().gotoLogin(getActivity());
                }
                break;

            default:
                break;
        }
    }

    /**
     * These counts are updated by MsgCountEvent and reset on logout. They are also passed to
     * MessageActivity.
     */
    private int bussinessCount = 0, collegeCount = 0, walletCount = 0;

    public void onEventMainThread(MsgCountEvent event) {
        LogUtils.d("get MsgCountEvent");
        if (event != null) {
            bussinessCount = event.getBussinessCount();
            collegeCount = event.getCollegeCount();
            walletCount = event.getWalletCount();
            setMsgCount();
        }
    }

    public void onEventMainThread(LogoutEvent event) {
        if (event != null) {
            if ("common_success".equals(event.getMessage())) {
                bussinessCount = 0;
                collegeCount = 0;
                walletCount = 0;
                setMsgCount();
            }
        }
    }

    private void setMsgCount() {
        // A total over 99 shows "99+", so 150 becomes "99+". A total of 0 or less hides the badge.
        int sum = bussinessCount + collegeCount + walletCount;
        if (sum > 0) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(sum + "");
            if (sum > 99) {
                tvMessage.setText("99+");
            }
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }
}
