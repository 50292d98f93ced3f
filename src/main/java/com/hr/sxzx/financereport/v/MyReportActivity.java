/*
 * Hosts a pager in which positions 1 and 2 are the collection and my-broadcast tabs, while
 * positions 0 and 3 lead away from this screen. Tab titles come from a string array resource: its
 * first two entries label the two tab TextViews, and the whole array feeds the pager adapter.
 * Swiping to position 0 or tapping tv_left opens MyFinanceActivity and finishes. Swiping to
 * position 3 or tapping tv_right posts a JoinPageSelectEvent with 4 on EventBus and finishes.
 * Positions 1 and 2 only restyle the labels through selectTab.
 */
package com.hr.sxzx.financereport.v;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.caijing.v.MyFinanceActivity;
import com.hr.sxzx.financereport.MyCreateReportPagerAdapter;
import com.hr.sxzx.homepage.p.JoinPageSelectEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

// 导航栏样式 播报收藏吧/我的播报
public class MyReportActivity extends BaseActivity {
	private ViewPager mViewPager;
	private MyCreateReportPagerAdapter mAdapter;
	private ArrayList<String> mTabItems = new ArrayList<>();
	private TextView tvCollection;
	private TextView tvCreate;
	private TextView tv_left;
	private TextView tv_right;
	private String financeCollection = "";
	private String financeCreate = "";

	@Override
	public int setViewId() {
		return R.layout.activity_my_report;
	}

	@Override
	public void initData() {
		initShowData();
		// initView has to come before initListener and initAdapter, because both dereference the
		// views it looks up.
		initView();
		initListener();
		initAdapter();
	}

	private void initShowData() {
		// The array needs at least two entries, since indices 0 and 1 are read directly.
		String[] tabItems = getResources().getStringArray(R.array.create_report_items);
		financeCollection = tabItems[0];
		financeCreate = tabItems[1];
		Collections.addAll(mTabItems, tabItems);
	}

	private void initView() {
		tvCollection = (TextView) findViewById(R.id.tv_collection);
		tvCreate = (TextView) findViewById(R.id.tv_create);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		tv_left = (TextView) findViewById(R.id.tv_left);
		tv_right = (TextView) findViewById(R.id.tv_right);
	}

	private void initAdapter() {

		mAdapter = new MyCreateReportPagerAdapter(mTabItems, getSupportFragmentManager());
		mViewPager.setAdapter(mAdapter);
		// Opens on position 1, which the page listener maps to the collection tab, so that
		// position 0 can be reached by swiping back.
		mViewPager.setCurrentItem(1);
	}

	private void initListener() {
		tv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyReportActivity.this, MyFinanceActivity.class);
				startActivity(intent);
				finish();
				// The left-in and right-out animations make the switch look like a step back to
				// the screen on the left.
				overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
			}
		});
		tv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				JoinPageSelectEvent event = new JoinPageSelectEvent();
				event.setSelect(4);
				// The same event is sent when the pager is swiped to position 3, so tapping and
				// swiping have the same effect.
				EventBus.getDefault().post(event);
				finish();

			}
		});

		tvCollection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mViewPager.setCurrentItem(1);
				selectTab(financeCollection);
			}
		});

		tvCreate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mViewPager.setCurrentItem(2);
				selectTab(financeCreate);
			}
		});
		//设置缓存，左右各保留两个相邻的view
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

				// Each position behaves like its matching label tap: 0 and 3 leave the screen, 1
				// and 2 restyle the tabs. Any other position is ignored.
				switch (position) {
					case 0:
						Intent intent = new Intent(MyReportActivity.this, MyFinanceActivity.class);
						startActivity(intent);
						finish();
						overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_from_right);
						break;
					case 1:
						selectTab(financeCollection);
						break;
					case 2:
						selectTab(financeCreate);
						break;
					case 3:
						JoinPageSelectEvent event = new JoinPageSelectEvent();
						event.setSelect(4);
						EventBus.getDefault().post(event);
						finish();
						break;
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}


	/**
	 * Tabs are matched by label text. The chosen tab gets color_a78760 at 16sp and the other
	 * color_999999 at 14sp. If both array entries were equal, only the first branch could ever
	 * run.
	 */
	private void selectTab(String tabView) {
		if (financeCollection.equals(tabView)) {
			tvCollection.setTextColor(ContextCompat.getColor(this, R.color.color_a78760));
			tvCreate.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
			tvCollection.setTextSize(16);
			tvCreate.setTextSize(14);
		} else if (financeCreate.equals(tabView)) {
			tvCollection.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
			tvCreate.setTextColor(ContextCompat.getColor(this, R.color.color_a78760));
			tvCollection.setTextSize(14);
			tvCreate.setTextSize(16);
		}
	}

}
