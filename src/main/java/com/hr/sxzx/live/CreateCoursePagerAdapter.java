/*
 * Pages between two fragments, a live-now page at position 0 and an advance-notice page at
 * position 1, with the page count taken from the tab title list. setPrimaryItem records the
 * fragment the pager shows now. onSetSettingInfo and setTopicInfo forward their argument only to
 * that fragment, so a call made before the pager sets a primary item does nothing.
 */
package com.hr.sxzx.live;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.lanvetix.engine.utils.LogUtils;

import com.hr.sxzx.live.p.SendTopicIdEvent;
import com.hr.sxzx.live.v.AdvanceNoticeFragment;
import com.hr.sxzx.live.v.LiveNowFragment;

import java.util.ArrayList;

public class CreateCoursePagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = CreateCoursePagerAdapter.class.getSimpleName();
    private ArrayList<String> mTabTitle = null;
    private Fragment mCurrentFragment;

    public CreateCoursePagerAdapter(ArrayList<String> list, FragmentManager fm) {
        super(fm);
        mTabTitle = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 yields null plus a log line, so titles beyond two have no
        // fragment.
        Fragment ft = null;
        switch (position) {
            case 0:
                ft = new LiveNowFragment();
                LogUtils.d("new CourseFragment");
                break;
            case 1:
                ft = new AdvanceNoticeFragment();
                LogUtils.d("new AskQuestionsFragment");
                break;
        }

        if (ft == null) {
            LogUtils.d("fragment is null position = " + position);
        }

        return ft;
    }

    @Override
    public int getCount() {
        // Title count, or 0 when the list is null or empty.
        return mTabTitle != null && mTabTitle.size() > 0 ? mTabTitle.size() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this as pages change; it is the only place mCurrentFragment is set.
        mCurrentFragment = (Fragment)object;
    }

    public void onSetSettingInfo(String info){

        // Any other fragment type, or null, makes this a no-op.
        if(mCurrentFragment instanceof LiveNowFragment){
            ((LiveNowFragment) mCurrentFragment).onSetSettingInfo(info);
        } else if(mCurrentFragment instanceof AdvanceNoticeFragment){
            ((AdvanceNoticeFragment) mCurrentFragment).onSetSettingInfo(info);
        }
    }

    public void setTopicInfo(SendTopicIdEvent sendTopicIdEvent){

        if(mCurrentFragment instanceof LiveNowFragment){
            ((LiveNowFragment) mCurrentFragment).setTopicInfo(sendTopicIdEvent);
        } else if(mCurrentFragment instanceof AdvanceNoticeFragment){
            ((AdvanceNoticeFragment) mCurrentFragment).setTopicInfo(sendTopicIdEvent);
        }
    }
}
