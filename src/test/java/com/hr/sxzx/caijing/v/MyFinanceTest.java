package com.hr.sxzx.caijing.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.hr.sxzx.FinanceLibTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.financereport.v.MyReportActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的财经: collected and created interview columns, their programme lists, the swap to 我的播报. */
public class MyFinanceTest extends FinanceLibTestBase {

    @Test
    public void collectedColumnsOpenTheirProgrammesAndCreatedColumnListsItsOwn() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity mine = open(MyFinanceActivity.class, null);
        until(mine, "财经夜话");
        until(mine, "第一期 创业第一年"); // a single created column shows its programmes directly
        assertEquals("11", BackendStandIn.lastRequest("/home/getFinanceColumnMore").fields.get("id"));

        ((View) byText(mine.getWindow().getDecorView(), "查看全部").getParent()).performClick();
        Intent all = shadowOf(mine).peekNextStartedActivity();
        assertEquals(7, all.getIntExtra("id", 0));
        Activity programmes = follow(mine, CaijingItemAllActivity.class);
        until(programmes, "第三期 消费金融");
        assertTrue(texts(programmes).contains("商道"));
        ((ViewGroup) byText(programmes.getWindow().getDecorView(), "第三期 消费金融").getParent().getParent()).performClick();
        Intent detail = shadowOf(programmes).getNextStartedActivity();
        assertEquals(CaijingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("financeId", 0));
        assertEquals(73, detail.getIntExtra("selectNoId", 0));
    }

    @Test
    public void tabsSwitchEmptyListSaysSoAndRightEdgeGoesToReports() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        BackendStandIn.answer("/api_v2/finance/favorites", "{\"status\":\"succ\",\"data\":[]}");
        MyFinanceActivity mine = open(MyFinanceActivity.class, null);
        untilSent("/finance/favorites");
        ViewPager pager = (ViewPager) mine.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        mine.findViewById(R.id.tv_create).performClick();
        assertEquals(2, pager.getCurrentItem());
        mine.findViewById(R.id.tv_collection).performClick();
        assertEquals(1, pager.getCurrentItem());
        final View nothing = fragment(mine, FinanceCollectionFragment.class).getView().findViewById(R.id.tv_nothing);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return nothing.getVisibility() == View.VISIBLE;
            }
        });

        mine.findViewById(R.id.tv_right).performClick();
        assertEquals(MyReportActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mine.isFinishing());
    }
}
