/*
 * ViewPager adapter over a growing list of Fragments, shown in the order they were added.
 */
package com.better.appbase.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按添加顺序展示Fragment的ViewPager适配器
 */
public class BaseViewpagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public BaseViewpagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Notifies the attached ViewPager so it picks up the new page count.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the added fragments throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
