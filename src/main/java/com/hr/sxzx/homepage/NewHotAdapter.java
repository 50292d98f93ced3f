/*
 * Pager that builds a fresh NewHotMoreFragment for each page and tells it which list to load
 * through a "bundle_type" argument; the page count follows the title list.
 */
package com.hr.sxzx.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hr.sxzx.homepage.v.NewHotMoreFragment;

import java.util.List;

public class NewHotAdapter extends FragmentPagerAdapter{

    private List<String> lists = null;

    public NewHotAdapter(FragmentManager fm,List<String> list) {
        super(fm);
        this.lists = list;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new NewHotMoreFragment();
        Bundle bundle = new Bundle();

        // Page 0 gets "1" and page 1 gets "2"; any later page gets an empty bundle with no type.
        switch (position) {
            case 0:
                bundle.putString("bundle_type", "1");
                break;
            case 1:
                bundle.putString("bundle_type", "2");
                break;
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null or empty title list gives zero pages.
        return ((lists != null) && lists.size() > 0 ? lists.size() : 0);
    }
}
