/*
 * Supplies the pages of a ViewPager. Each page is a new YiZhanFragment whose arguments carry
 * bundle_type 1 for the first page and 2 for the second, and the page count follows the size of
 * the title list.
 */
package com.hr.sxzx.yizhan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hr.sxzx.yizhan.v.YiZhanFragment;

import java.util.List;

public class NewYiZhanAdapter extends FragmentPagerAdapter {

    private List<String> lists = null;

    public NewYiZhanAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.lists = list;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new YiZhanFragment();
        Bundle bundle = new Bundle();
        // Positions above 1 get an empty bundle with no bundle_type; with three titles, the third
        // page has no type set.
        switch (position) {
            case 0:
                bundle.putInt("bundle_type", 1);
                break;
            case 1:
                bundle.putInt("bundle_type", 2);
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null or empty title list gives zero pages.
        return lists != null && lists.size() > 0 ? lists.size() : 0;
    }

}
