/*
 * Builds the "create" screen: a row of radio-button tabs, one per string in create_course_items,
 * over a ViewPager of fragments from CreateCoursePagerAdapter. Each tab is as wide as the screen
 * divided by the tab count, and the indicator image has that same width. Swiping a page clicks the
 * matching radio button. Checking a button sets the pager's page, slides the indicator under the
 * button and scrolls the tab strip, so both paths meet in onCheckedChanged. Button ids equal their
 * index, so checkedId serves as child index and page position at once. SendTopicIdEvent objects
 * delivered to onEventMainThread are passed to the adapter.
 */
package com.hr.sxzx.live.v;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.live.CreateCoursePagerAdapter;
import com.hr.sxzx.live.p.SendTopicIdEvent;
import com.hr.sxzx.view.CommonTitleView;
import com.hr.sxzx.view.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.Collections;

public class CreateCourseActivity extends BaseActivity {

    /**
     * Created in initAdapter; it is null before that, which onEventMainThread guards against.
     */
    CreateCoursePagerAdapter mAdapter;
    /**
     * Keeps up to two pages on each side of the current one alive.
     */
    private static final int VIEW_PAGER_OFF_SCREEN_PAGE_LIMIT = 2;
    /**
     * View
     */

    private ViewPager mViewPager;
    private SyncHorizontalScrollView mHsv;
    private ImageView iv_nav_indicator;

    private RadioGroup rg_nav_content;

    /**
     * Width of each nav item and of the indicator
     */

    private int mIndicatorWidth;

    private RelativeLayout rl_nav;

    private LayoutInflater mLayoutInflater;

    /**
     * Title as nav items
     */

    private ArrayList<String> mTabItems = new ArrayList<>();

    private CommonTitleView mTitleView;
    private String mTitle;

    /**
     * Current indicator x position
     */
    private int currentIndicatorLeft = 0;

    @Override
    public int setViewId() {
        return R.layout.activity_create_course;
    }

    @Override
    public void initData() {
        // The tab items must load before initView divides the width by their count, and the
        // adapter must be set before the first button is clicked, so that setCurrentItem has
        // pages.
        initShowData();
        initView();
        setListener();
        initAdapter();
        // Clicking the first button checks it and runs onCheckedChanged, which places the
        // indicator and selects page 0.
        RadioButton rb = (RadioButton) rg_nav_content.getChildAt(0);
        if(rb != null) {
            rb.performClick();
        }
    }

    private void initShowData() {
        String[] items = getResources().getStringArray(R.array.create_course_items);
        Collections.addAll(mTabItems, items);
    }

    private void initView() {
        rl_nav = (RelativeLayout) findViewById(R.id.rl_nav);
        mHsv = (SyncHorizontalScrollView) findViewById(R.id.mHsv);
        rg_nav_content = (RadioGroup) findViewById(R.id.rg_nav_content);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTitleView = (CommonTitleView)findViewById(R.id.title_view);
        mTitleView.setTitleText("创建");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a 1080 px wide screen with 4 items gives 270 px per tab and for the
        // indicator.
        mIndicatorWidth = dm.widthPixels / mTabItems.size();

        iv_nav_indicator = (ImageView) findViewById(R.id.iv_nav_indicator);
        ViewGroup.LayoutParams cursor_Params = iv_nav_indicator.getLayoutParams();
        cursor_Params.width = mIndicatorWidth;
        iv_nav_indicator.setLayoutParams(cursor_Params);

        /**
         * Dynamically add one RadioButton per nav item
         */

        mLayoutInflater = LayoutInflater.from(this);
        // Any children from the layout are removed so that child index i is exactly tab i.
        rg_nav_content.removeAllViews();
        for(int i = 0; i < mTabItems.size(); i++) {
            RadioButton rb = (RadioButton) mLayoutInflater.inflate(R.layout.nav_radiogroup_item, null);
            // The id is the index, so checkedId in onCheckedChanged can be used directly with
            // getChildAt and setCurrentItem.
            rb.setId(i);
            rb.setText(mTabItems.get(i));
            // With equal widths, button i starts at i times mIndicatorWidth; with 270 px, button 2
            // starts at 540.
            rb.setLayoutParams(new ViewGroup.LayoutParams(mIndicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            rg_nav_content.addView(rb);
        }
    }

    private void setListener() {
        //设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(VIEW_PAGER_OFF_SCREEN_PAGE_LIMIT);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The count check skips pages that have no matching button.
                if(rg_nav_content != null && rg_nav_content.getChildCount() > position) {
                    ((RadioButton)rg_nav_content.getChildAt(position)).performClick();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {


            }
        });

        rg_nav_content.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if(rg_nav_content.getChildAt(checkedId) != null) {
                    // The indicator slides from the last checked button's left edge to the new
                    // one's along x only.
                    TranslateAnimation animation = new TranslateAnimation(currentIndicatorLeft, rg_nav_content.getChildAt(checkedId).getLeft(), 0f, 0f);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setDuration(100);
                    // fillAfter keeps the indicator drawn at the end position after the animation
                    // ends.
                    animation.setFillAfter(true);
                    //执行导航条，游标动画
                    iv_nav_indicator.startAnimation(animation);

                        /*
                          Scroll tabs
                         */
                    mViewPager.setCurrentItem(checkedId);//当checkedId等于0的时候，说明视图到了第一个页面，所以mHsv应该回到0点，或者mHsv向左滑动
                    //但是这左边始终多了一个RB1的间隔，就是在RB2没有向左边滑动的时候，RB2的左边有一个RB1的宽度值，也就是mIndicatorWidth
                    currentIndicatorLeft = ((RadioButton) rg_nav_content.getChildAt(checkedId)).getLeft();

                    //所以当checkedId等于0的时候，就是视图到了第一个页面，这个时候mHsv应该回到0点，而不是到currentIndicatorLeft的位置处;同时是checkedId加减都应该有一个RB1的宽度间隔
                    int tempLeft;
                    // Worked with 270 px tabs: checkedId 0 or 1 gives 0, so the scroll target is 0
                    // - 270, which the scroll view clamps to 0. checkedId 3 gives 810 - 270 = 540,
                    // which leaves the previous tab visible at the left edge.
                    if (checkedId>1){
                        tempLeft = ((RadioButton) rg_nav_content.getChildAt(checkedId)).getLeft();
                    }else{
                        tempLeft = 0;
                    }

                    mHsv.smoothScrollTo(tempLeft-((RadioButton) rg_nav_content.getChildAt(1)).getLeft(), 0);//减去RB1的视图的位置

                }

            }

        });
        mTitleView.setOnCommonTitleListener(new CommonTitleView.OnCommonTitleListener() {
            @Override
            public void clickBack() {
               finish();
            }

            @Override
            public void clickSearch() {

            }
        });
    }

    private void initAdapter() {
        // The same tab list is passed in, so the page count matches the button count.
        mAdapter = new CreateCoursePagerAdapter(mTabItems, getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
    }


    /**
     * Topic info from the event is passed to the adapter. The event is dropped if it arrives
     * before initAdapter has run.
     */
    public void onEventMainThread(SendTopicIdEvent sendTopicIdEvent){
        if (mAdapter!=null){
            mAdapter.setTopicInfo(sendTopicIdEvent);
        }

    }

}
