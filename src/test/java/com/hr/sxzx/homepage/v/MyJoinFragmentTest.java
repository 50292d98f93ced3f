/*
 * Tests the 我的参与 tab and the my-hall and my-college fragments. joinTab selects the second tab and
 * returns its fragment's view, and tap sends a finger-style down/up pair to a list row. With a
 * token and self_role 1, the tab lists the user's college. The floating button is hidden on the
 * first page and appears on the hall page, where it creates a room of type "1". With no college,
 * the button creates type "2", the icons lead to login, and the badge shows the sum of a count
 * event. The two fragments, added straight to the home screen, list what the user joined.
 */
package com.hr.sxzx.homepage.v;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.p.MsgCountEvent;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.greenrobot.event.EventBus;

import static com.hr.sxzx.homepage.v.HomepageFragmentTest.click;
import static com.hr.sxzx.homepage.v.HomepageFragmentTest.nextScreen;
import static com.hr.sxzx.homepage.v.HomepageFragmentTest.waitForText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MyJoinFragmentTest extends AppTestBase {

    static View joinTab(HomepageActivity home) {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Returns the view of the first MyJoinFragment found; if none is attached it throws an
        // AssertionError.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyJoinFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no 我的参与 tab");
    }

    /** 手指点一下列表的第 index 行 */
    public static void tap(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        // Uses the row's centre in the list's own coordinates; a row at top 0 with height 100 gets
        // y = 50.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Both events share downTime t, and the up event follows 50 ms later, so the list sees one
        // short tap on that row.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void myParticipationListsMyCollegeAndHallsAndOpensThem() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        // self_role is stored before the home screen is built, so the tab reads it on its first
        // load.
        SharedPreferencesUtil.put("sxzx_config_info", "self_role", 1);
        final HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        final View tab = joinTab(home);
        waitForText(tab, "星河科技企业学院", "2017-09-01 开课");
        assertEquals("t1", BackendStandIn.lastRequest("bussiness/auth/pageList").fields.get("token"));
        // The button stays hidden while the college page is showing.
        assertEquals(View.GONE, tab.findViewById(R.id.fab).getVisibility());

        ViewPager pager = (ViewPager) tab.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        // After setCurrentItem, instantiateItem hands back the fragment already at position 1,
        // whose view is the hall list.
        View hallPage = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        tap((RecyclerView) hallPage.findViewById(R.id.recyclerView), 0);
        Intent hall = shadowOf(home).getNextStartedActivity();
        assertEquals(SxCourseListActivity.class.getName(), hall.getComponent().getClassName());
        assertEquals(12, hall.getIntExtra("roomId", 0));

        // On the hall page the button becomes visible.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.fab).getVisibility());
        click(tab.findViewById(R.id.fab));
        Intent create = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateRoomActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("1", create.getStringExtra("roomType"));
    }

    @Test
    public void withoutACollegeTheButtonCreatesOneAndIconsNeedLogin() throws Exception {
        BackendStandIn.answer("/api/bussiness/auth/pageList", "{\"code\":0,\"obj\":[]}");
        final HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        final View tab = joinTab(home);
        // An empty list shows no text, so the test waits for the request itself instead.
        waitFor(() -> BackendStandIn.lastRequest("bussiness/auth/pageList") != null);
        click(tab.findViewById(R.id.fab));
        // With no college, the button creates roomType "2"; the first test, which has a college,
        // gets "1".
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("roomType"));

        HomepageFragmentTest.onTop(home);
        click(tab.findViewById(R.id.iv_message));
        assertEquals(LoginActivity.class.getName(), nextScreen(home));
        click(tab.findViewById(R.id.iv_scan));
        assertEquals(LoginActivity.class.getName(), nextScreen(home));

        EventBus.getDefault().post(new MsgCountEvent(2, 3, 0));
        // The badge shows the sum of the event's three counts: 2 + 3 + 0 = 5.
        assertEquals("5", ((TextView) tab.findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void myHallAndMyCollegePagesListWhatIJoined() throws Exception {
        SharedPreferencesUtil.put("sxzx_config_info", "self_role", 1);
        final HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its load starts before waitForText begins
        // polling.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyJtFragment()).commitNow();
        waitForText(home, "我的讲堂", "开课 36 次");
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MySxyFragment())
                .add(android.R.id.content, new BlankFragment()).commitNow();
        waitForText(home, "我的学院", "星河科技员工成长学院");
        // The college page asks for joined colleges with status "1".
        assertEquals("1", BackendStandIn.lastRequest("bussiness/auth/pageList").fields.get("status"));
    }
}
