/*
 * Builds the two pages of a pager, creating a new fragment for each page on request and giving
 * each page the same id through its arguments.
 */
package com.hr.sxzx.financereport;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hr.sxzx.financereport.v.ReportDetailFragment;
import com.hr.sxzx.financereport.v.ReportProgramFragment;

/**
 * 财经播报详情页：0 详情，1 节目
 */
public class ReportDetailAdapter extends FragmentPagerAdapter {

    private int id = 0;

    public ReportDetailAdapter(FragmentManager fm, int id) {
        super(fm);
        this.id = id;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment ft;
        // Every position except 0 gets the program fragment; getCount keeps positions to 0 and 1.
        if (position == 0) {
            ft = new ReportDetailFragment();
        } else {
            ft = new ReportProgramFragment();
        }
        // The id goes in the arguments bundle, not a constructor, so it survives when the
        // framework recreates the fragment with its no-argument constructor; fragments read it
        // under the key "id".
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        ft.setArguments(bundle);
        return ft;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
