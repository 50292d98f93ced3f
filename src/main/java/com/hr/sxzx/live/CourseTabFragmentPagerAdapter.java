/*
 * Supplies the fragments behind a course room's tab pager and picks the fragment set by how many
 * tab titles were given. With four titles, positions 0 to 3 map to CourseFragment,
 * AskQuestionsFragment, FindHimFragment and SxzxMoreFragment. With five titles, positions 0 to 4
 * map to DanpinFragment, AudioSeriesFragment, VideoSeriesFragment, SxMemberFragment and
 * SxzxMoreFragment. The page count equals the title count.
 */
package com.hr.sxzx.live;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.live.v.AskQuestionsFragment;
import com.hr.sxzx.live.v.AudioSeriesFragment;
import com.hr.sxzx.live.v.CourseFragment;
import com.hr.sxzx.live.v.DanpinFragment;
import com.hr.sxzx.live.v.FindHimFragment;
import com.hr.sxzx.live.v.SxMemberFragment;
import com.hr.sxzx.live.v.SxzxMoreFragment;
import com.hr.sxzx.live.v.VideoSeriesFragment;

import java.util.ArrayList;

public class CourseTabFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> mTabTitle = null;

    private String classroom_id;


    /**
     * The title list is kept by reference, and only its size is used to choose the pages.
     */
    public CourseTabFragmentPagerAdapter(ArrayList<String> tabTitle, FragmentManager fm, String classroom_id, int auth) {
        super(fm);
        LogUtils.d("TabFragmentPagerAdapter");
        mTabTitle = tabTitle;
        this.classroom_id = classroom_id;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; FragmentPagerAdapter asks for one only when it has none
        // for that position yet. The result stays null for any title count other than four or
        // five, and for a position outside the chosen range. In that case the null is only logged
        // before it is returned to the pager.
        Fragment ft = null;

        if (mTabTitle.size() == 4) {
            switch (position) {
                case 0:
                    ft = new CourseFragment();
                    LogUtils.d("new CourseFragment");
                    break;

                case 1:
                    ft = new AskQuestionsFragment();
                    LogUtils.d("new AskQuestionsFragment");
                    break;

                case 2:
                    ft = new FindHimFragment();
                    LogUtils.d("new VideoSeriesFragment");
                    break;

                case 3:
                    ft = new SxzxMoreFragment();
                    LogUtils.d("new SxzxMoreFragment");
                    break;
            }
        } else if (mTabTitle.size() == 5) {
            switch (position) {
                case 0:
                    ft = new DanpinFragment();
                    LogUtils.d("DanpinFragment");
                    break;
                case 1:
                    ft = new AudioSeriesFragment();
                    LogUtils.d("AudioSeriesFragment");
                    break;
                case 2:
                    ft = new VideoSeriesFragment();
                    LogUtils.d("VideoSeriesFragment");
                    break;
                case 3:
                    ft = new SxMemberFragment();
                    LogUtils.d("SxMemberFragment");
                    break;
                case 4:
                    ft = new SxzxMoreFragment();
                    LogUtils.d("SxzxMoreFragment");
                    break;
            }
        }

        if (ft == null){
            LogUtils.d("fragment is null position = "+position);
        }

        return ft;
    }

    @Override
    public int getCount() {
        int size = 0;

        // A null or empty title list gives zero pages, so the pager requests no fragments.
        if (mTabTitle != null && mTabTitle.size() > 0) {
            LogUtils.d("size = " + mTabTitle.size());
            size = mTabTitle.size();
        }

        return size;
    }


}
