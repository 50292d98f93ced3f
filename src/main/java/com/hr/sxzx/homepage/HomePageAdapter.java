/*
 * Supplies the home screen's tabs to a ViewPager. getItem maps positions 0, 1 and 2 to
 * HomepageFragment, MyJoinFragment and MyAboutFragment. getTabView builds each tab's custom view
 * from the title list and a parallel icon array. The page count comes from the title list, so
 * titles, icons and fragments must stay aligned by index.
 */
package com.hr.sxzx.homepage;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvetix.engine.base.BaseAppCompatFragment;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.v.HomepageFragment;
import com.hr.sxzx.homepage.v.MyAboutFragment;
import com.hr.sxzx.homepage.v.MyJoinFragment;

import java.util.List;

public class HomePageAdapter extends FragmentPagerAdapter {

    private List<String> mLists = null;
    private Context context;

    /**
     * Indexed by tab position, so getTabView throws ArrayIndexOutOfBoundsException for any
     * position of 3 or more.
     */
    private int[] images = {
            R.drawable.select_homepage,
            R.drawable.select_my_canyu,
            R.drawable.select_my_about};

    public HomePageAdapter(FragmentManager fm, Context context , List<String> list) {
        super(fm);
        this.context = context;
        this.mLists = list;
    }

    @Override
    public int getCount() {
        // Zero for a null or empty title list, which leaves the pager without pages.
        return mLists != null && mLists.size() > 0 ? mLists.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        BaseAppCompatFragment fragment;
        // A new fragment is built on each call; FragmentPagerAdapter asks for one only when no
        // fragment for that position is attached yet.
        switch (position) {
            case 0:
                fragment = new HomepageFragment();
                break;
            case 1:
                fragment = new MyJoinFragment();
                break;
            case 2:
                fragment = new MyAboutFragment();
                break;
            // Any position past 2 falls back to another HomepageFragment.
            default:
                fragment = new HomepageFragment();
                break;
        }
        return fragment;
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv  = view.findViewById(R.id.iv_icon);
        tv.setText(mLists.get(position));
        iv.setImageResource(images[position]);
        return view;
    }
}
