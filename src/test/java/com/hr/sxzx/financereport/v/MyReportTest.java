/*
 * Checks the 我的播报 screen. With a token set, the first created report starts the detail screen with
 * id 12. The first favourite report's detail asks the backend for id 8 and shows its host.
 * Clicking 我的访谈 starts the interviews screen and finishes this one.
 */
package com.hr.sxzx.financereport.v;

import android.widget.ListView;

import com.hr.sxzx.FinanceLibTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.caijing.v.MyFinanceActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的播报: favourite and created reports open the report; the left edge goes back to 我的访谈. */
public class MyReportTest extends FinanceLibTestBase {

    @Test
    public void favouriteAndCreatedReportsOpenTheReportAndLeftEdgeGoesToInterviews() throws Exception {
        // The token is set before the screen is opened, so the screen's first load already runs as
        // a signed-in user.
        SaveUserLogin.getInstance().setToken("t1");
        MyReportActivity mine = open(MyReportActivity.class, null);
        until(mine, "我创建的财经播报");
        ((ListView) mine.findViewById(R.id.lv_create)).getChildAt(0).performClick();
        // The created list's first row carries id 12 as an int extra; the default of 0 would only
        // show up if the extra were missing.
        assertEquals(12, started(mine, ReportDetailActivity.class).getIntExtra("id", 0));
        ((ListView) mine.findViewById(R.id.lv_favorite)).getChildAt(0).performClick();
        // This follows into the detail screen itself, unlike the check above, so the detail's own
        // backend request actually runs.
        until(follow(mine, ReportDetailActivity.class), "主持人：周主播");
        assertEquals("8", sent("/home/findFinanceAnnounceDetails", "id"));
        click(mine, "我的访谈");
        started(mine, MyFinanceActivity.class);
        // Going to 我的访谈 also finishes this screen instead of stacking the new screen on top of it.
        assertTrue(mine.isFinishing());
    }
}
