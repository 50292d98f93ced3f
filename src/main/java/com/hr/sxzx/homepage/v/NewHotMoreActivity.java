/*
 * Hosts two swipeable pages, one per tab label loaded from resources, and keeps the two header
 * tabs and the pager in step. initView builds the label list and the adapter, then opens the page
 * named by the launching intent. initListener then wires the back button, tab taps and page
 * changes. Every path ends in selectTab, which compares against the stored labels, so those labels
 * must be loaded before any listener fires.
 */
package com.hr.sxzx.homepage.v;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.lanvetix.engine.base.BaseActivity;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.NewHotAdapter;
import com.hr.sxzx.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewHotMoreActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_new)
    TextView tvNew;
    @Bind(R.id.tv_hot)
    TextView tvHot;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled in initView from string resources; both intent matching and tab styling compare
     * against these values, so they also serve as tab keys.
     */
    private String newMore = "";
    private String hotMore = "";

    /**
     * The order of the list fixes page indices: the new label is page 0 and the hot label is page
     * 1.
     */
    private List<String> tabLists = new ArrayList<>();

    private NewHotAdapter newHotAdapter = null;

    @Override
    public int setViewId() {
        return R.layout.activity_newhot_more;
    }

    @Override
    public void initData() {

        initView();
        initListener();
    }

    private void initView() {

        newMore = getString(R.string.homepage_new_more);
        hotMore = getString(R.string.homepage_hot_more);

        tabLists.add(newMore);
        tabLists.add(hotMore);

        newHotAdapter = new NewHotAdapter(getSupportFragmentManager(), tabLists);
        viewPager.setAdapter(newHotAdapter);

        String type = StringUtils.getIntentString(getIntent(), "intent_type");
        // The intent extra must equal one of the label strings exactly; if it matches neither, the
        // pager stays on its first page and no tab is styled until the page changes.
        if(newMore.equals(type)){
            // The page listener is only added later, in initListener, so the tab styling here has
            // to be applied by hand.
            viewPager.setCurrentItem(0);
            selectTab(newMore);
        }else if(hotMore.equals(type)){
            viewPager.setCurrentItem(1);
            selectTab(hotMore);
        }
    }

    private void initListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
                selectTab(newMore);
            }
        });

        tvHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                selectTab(hotMore);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the header styled to match swipes as well as taps.
                if(position == 0){
                    selectTab(newMore);
                }else if(position == 1){
                    selectTab(hotMore);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Highlights one tab with the accent colour at size 16 and mutes the other at size 14; a value
     * equal to neither label leaves both tabs unchanged.
     */
    private void selectTab(String tab) {

        if(newMore.equals(tab)){
            tvNew.setTextColor(ContextCompat.getColor(this, R.color.color_a78760));
            tvHot.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            tvNew.setTextSize(16);
            tvHot.setTextSize(14);
        }else if(hotMore.equals(tab)){
            tvNew.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            tvHot.setTextColor(ContextCompat.getColor(this, R.color.color_a78760));
            tvNew.setTextSize(14);
            tvHot.setTextSize(16);
        }
    }
}
