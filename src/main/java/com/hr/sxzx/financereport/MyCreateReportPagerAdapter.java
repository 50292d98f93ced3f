/*
 * Supplies the fragments for a tabbed pager: positions 0 and 3 get a BlankFragment, position 1 a
 * MyFavoriteReportFragment and position 2 a MyCreatedReportFragment. FragmentPagerAdapter calls
 * getItem only when it holds no fragment for a position yet. The page count is derived from the
 * list of tab titles.
 */
package com.hr.sxzx.financereport;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.financereport.v.MyCreatedReportFragment;
import com.hr.sxzx.financereport.v.MyFavoriteReportFragment;
import com.hr.sxzx.homepage.v.BlankFragment;

import java.util.ArrayList;

public class MyCreateReportPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = MyCreateReportPagerAdapter.class.getSimpleName();
    private ArrayList<String> mTabTitle = null;

    public MyCreateReportPagerAdapter(ArrayList<String> arrayList, FragmentManager fm) {
        super(fm);
        mTabTitle = arrayList;
    }

    @Override
    public Fragment getItem(int position) {

        // Any position other than 0 to 3 leaves this null, which is logged together with the
        // position and then returned.
        Fragment ft = null;
        switch (position) {
            case 0:
                ft = new BlankFragment();
                break;
            case 1:
                ft = new MyFavoriteReportFragment();
                LogUtils.d("new MyFavoriteReportFragment");
                break;
            case 2:
                ft = new MyCreatedReportFragment();
                LogUtils.d("new MyCreatedReportFragment");
                break;
            case 3:
                ft = new BlankFragment();
                break;
        }
        if (ft == null) {
            LogUtils.d("fragment is null position = " + position);
        }
        return ft;
    }

    @Override
    public int getCount() {
        // Two pages are added to the title count, so two titles give 4 pages, positions 0 to 3,
        // which matches the switch; a null or empty title list gives no pages.
        if (mTabTitle != null && mTabTitle.size() > 0) {
            return mTabTitle.size() + 2;
        }
        return 0;
    }


}
