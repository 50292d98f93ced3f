/*
 * Supplies the fragment for each page of a tab pager whose page count is the number of given
 * titles plus two. The middle pages receive the first and second titles under "bundle_type", and
 * the two outer pages get blank fragments.
 */
package com.hr.sxzx.caijing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hr.sxzx.caijing.v.FinanceCollectionFragment;
import com.hr.sxzx.caijing.v.FinanceCreateFragment;
import com.hr.sxzx.homepage.v.BlankFragment;

import java.util.List;

public class MyFinanceAdapter extends FragmentPagerAdapter {

    private List<String> lists = null;

    public MyFinanceAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        lists = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Every page gets a bundle, though the blank pages get an empty one.
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                fragment = new BlankFragment();
                break;
            case 1:
                fragment = new FinanceCollectionFragment();
                bundle.putString("bundle_type", lists.get(0));
                break;
            case 2:
                fragment = new FinanceCreateFragment();
                bundle.putString("bundle_type", lists.get(1));
                break;
            case 3:
                fragment = new BlankFragment();
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        if (lists != null && lists.size() > 0) {
            // With two titles this gives four pages: blank, collection, create, blank.
            return lists.size() + 2;
        } else {
            return 0;
        }
    }
}
