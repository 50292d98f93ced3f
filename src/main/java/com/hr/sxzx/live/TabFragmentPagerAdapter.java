/*
 * Supplies the pages of a classroom tab pager and picks the page set by the number of titles. Two
 * titles give a curriculum page and a more page. Four titles add a dynamic page and a member page
 * between those two. The page count is taken directly from the title list.
 */
package com.hr.sxzx.live;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.live.v.SxCurriculumFragment;
import com.hr.sxzx.live.v.SxDynamicFragment;
import com.hr.sxzx.live.v.SxMemberFragment;
import com.hr.sxzx.live.v.SxzxMoreFragment;

import java.util.ArrayList;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> mTabTitle = null;
    String classroom_id ;

    public TabFragmentPagerAdapter(ArrayList<String> tabTitle, FragmentManager fm,String classroom_id) {
        super(fm);
        LogUtils.d("TabFragmentPagerAdapter");
        this.mTabTitle = tabTitle;
        this.classroom_id = classroom_id;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment ft = null;
        // Two titles map position 0 to the curriculum page and 1 to the more page.
        if (mTabTitle.size() == 2) {
            switch (position) {
                case 0:
                    ft = new SxCurriculumFragment();
                    LogUtils.d("new SxCurriculumFragment");
                    break;
                case 1:
                    ft = new SxzxMoreFragment();
                    LogUtils.d("new SxzxMoreFragment");
                    break;
            }
        }else if (mTabTitle.size() == 4){
            switch (position) {
                case 0:
                    ft = new SxCurriculumFragment();
                    LogUtils.d("SxCurriculumFragment");
                    break;
                case 1:
                    ft = new SxDynamicFragment();
                    LogUtils.d("SxDynamicFragment");
                    break;
                case 2:
                    ft = new SxMemberFragment();
                    LogUtils.d("SxMemberFragment");
                    break;
                case 3:
                    ft = new SxzxMoreFragment();
                    LogUtils.d("SxzxMoreFragment");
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
        // A null or empty title list reports zero pages rather than throwing.
        if (mTabTitle != null && mTabTitle.size()>0){
            LogUtils.d("size = " + mTabTitle.size());
            size = mTabTitle.size();
        }
        return size;
    }
}
