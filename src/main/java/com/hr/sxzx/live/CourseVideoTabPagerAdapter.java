/*
 * Supplies the pages of a two-tab pager: an introduction page at position 0 and an exchange page
 * at position 1, with the count taken from the title list. The constructor's course type selects
 * the series type handed to the introduction page.
 */
package com.hr.sxzx.live;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.live.v.CourseExchangeFragment;
import com.hr.sxzx.live.v.CourseIntroduceFragment;

import java.util.ArrayList;

public class CourseVideoTabPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> mTabTitle = null;
    /**
     * Course type codes checked in getItem; other values skip setSeriesType entirely.
     */
    public static final int DANPIN=1;
    public static final int SERIES=2;


    private int courseType;

    public CourseVideoTabPagerAdapter(ArrayList<String> tabTitle, FragmentManager fm,int courseType) {
        super(fm);
        LogUtils.d("TabFragmentPagerAdapter");
        this.mTabTitle = tabTitle;
        this.courseType=courseType;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment ft = null;
        // Only a two-title list produces pages; any other size, or any position other than 0 or 1,
        // returns null after a log line.
        if (mTabTitle.size() == 2) {
            switch (position) {
                case 0:
                    ft = new CourseIntroduceFragment();
                    // DANPIN gives series type 2 and SERIES gives 4, distinct from the audio
                    // adapter's 1 and 3.
                    if(courseType==DANPIN){
                        ((CourseIntroduceFragment)ft).setSeriesType(2);
                    }else if(courseType==SERIES) {
                        ((CourseIntroduceFragment)ft).setSeriesType(4);

                    }

                    LogUtils.d("new CourseIntroduceFragment");
                    break;
                case 1:
                    ft = new CourseExchangeFragment();
                    LogUtils.d("new CourseExchangeFragment");
                    break;

            }
        }
        if (ft == null) {
            LogUtils.d("fragment is null position = " + position);
        }
        return ft;
    }

    @Override
    public int getCount() {
        int size = 0;
        // A null or empty title list yields zero pages.
        if (mTabTitle != null && mTabTitle.size()>0){
            LogUtils.d("size = " + mTabTitle.size());
            size = mTabTitle.size();
        }
        return size;
    }
}
