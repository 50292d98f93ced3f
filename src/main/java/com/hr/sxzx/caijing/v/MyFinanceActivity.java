/*
 * Shows a screen with two tabs, collection and create, in a ViewPager, plus left and right buttons
 * that leave for other screens. The base class takes the layout from setViewId and calls initData,
 * which builds the pager and then attaches the listeners. initView already dereferences viewPager,
 * so the bound fields must be set before initData runs. Tab clicks and page changes both go
 * through selectTab, which restyles the two labels by matching the tab title string. Landing on
 * page 0 or page 3 leaves the screen, just as the left or right button does.
 */
package com.hr.sxzx.caijing.v;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.caijing.MyFinanceAdapter;
import com.hr.sxzx.financereport.v.MyReportActivity;
import com.hr.sxzx.homepage.p.JoinPageSelectEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyFinanceActivity extends BaseActivity {
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.tv_create)
    TextView tvCreate;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;

    /**
     * These titles are read from string resources in initView. selectTab matches on these values,
     * so they stay empty until initView runs.
     */
    private String financeCollection = "";
    private String financeCreate = "";
    /**
     * Titles are handed to MyFinanceAdapter in this order: collection, then create.
     */
    private List<String> tabLists = new ArrayList<>();
    private MyFinanceAdapter myFinanceAdapter = null;

    @Override
    public int setViewId() {
        return R.layout.activity_my_finance;
    }

    @Override
    public void initData() {
        initView();
        initListener();
    }

    private void initView() {
        financeCollection = getString(R.string.finance_collection);
        financeCreate = getString(R.string.finance_create);
        tabLists.add(financeCollection);
        tabLists.add(financeCreate);

        myFinanceAdapter = new MyFinanceAdapter(getSupportFragmentManager(), tabLists);
        viewPager.setAdapter(myFinanceAdapter);
        // The page listener is only added later in initListener, so this initial selection does
        // not reach onPageSelected. The labels keep their layout styling until a tab is clicked or
        // a page changes.
        viewPager.setCurrentItem(1);
    }

    private void initListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an event with select 1 on the default EventBus and then closes this
                // screen. What reacts to it depends on the subscribers registered elsewhere.
                JoinPageSelectEvent event = new JoinPageSelectEvent();
                event.setSelect(1);
                EventBus.getDefault().post(event);
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MyReportActivity and finishes this screen. overridePendingTransition runs
                // after finish to set the slide animation for this switch.
                Intent intent = new Intent(MyFinanceActivity.this, MyReportActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
            }
        });

        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the page onPageSelected maps to the collection tab. selectTab is also
                // called directly because ViewPager fires no page-selected callback when it is
                // already on that page.
                viewPager.setCurrentItem(1);
                selectTab(financeCollection);
            }
        });
        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 is the page onPageSelected maps to the create tab. The direct selectTab
                // call covers the case where no callback fires.
                viewPager.setCurrentItem(2);
                selectTab(financeCreate);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Case 0 repeats the left button and case 3 repeats the right button. Cases 1 and
                // 2 only restyle the labels, and any other position does nothing.
                switch (position) {
                    // 我参加的
                    case 0:
                        JoinPageSelectEvent event = new JoinPageSelectEvent();
                        event.setSelect(1);
                        EventBus.getDefault().post(event);
                        finish();
                        break;
                    case 1:
                        selectTab(financeCollection);
                        break;
                    // 我创建的
                    case 2:
                        selectTab(financeCreate);
                        break;
                    case 3:
                        Intent intent = new Intent(MyFinanceActivity.this, MyReportActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Compares tab with the stored titles by value. The chosen label gets color_a78760 at 16sp and
     * the other gets color_999999 at 14sp. A tab matching neither title leaves both labels as they
     * were.
     */
    private void selectTab(String tab) {
        if (financeCollection.equals(tab)) {
            tvCollection.setTextColor(ContextCompat.getColor(MyFinanceActivity.this, R.color.color_a78760));
            tvCreate.setTextColor(ContextCompat.getColor(MyFinanceActivity.this, R.color.color_999999));
            tvCollection.setTextSize(16f);
            tvCreate.setTextSize(14f);
        } else if (financeCreate.equals(tab)) {
            // 我创建的
            tvCollection.setTextColor(ContextCompat.getColor(MyFinanceActivity.this, R.color.color_999999));
            tvCreate.setTextColor(ContextCompat.getColor(MyFinanceActivity.this, R.color.color_a78760));
            tvCollection.setTextSize(14f);
            tvCreate.setTextSize(16f);
        }
    }
}
