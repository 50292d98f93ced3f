package com.hr.sxzx.financereport.v;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.hr.sxzx.FinanceLibTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.caijing.v.MyFinanceActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的播报: favourite and created reports open the report; the left edge goes back to 我的访谈. */
public class MyReportTest extends FinanceLibTestBase {

    @Test
    public void favouriteAndCreatedReportsOpenTheReport() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        MyReportActivity mine = open(MyReportActivity.class, null);
        until(mine, "早间财经");
        until(mine, "我创建的财经播报");
        ListView created = (ListView) mine.findViewById(R.id.lv_create);
        created.getChildAt(0).performClick();
        Intent report = shadowOf(mine).getNextStartedActivity();
        assertEquals(12, report.getIntExtra("id", 0));
        ((ListView) mine.findViewById(R.id.lv_favorite)).getChildAt(0).performClick();
        Activity detail = follow(mine, ReportDetailActivity.class);
        until(detail, "主持人：周主播");
        assertEquals("8", BackendStandIn.lastRequest("/home/findFinanceAnnounceDetails").fields.get("id"));
    }

    @Test
    public void emptyCreatedListSaysSoAndLeftEdgeGoesToInterviews() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        BackendStandIn.answer("/api_v2/finance/announce/favorites", "{\"status\":\"succ\",\"data\":[]}");
        MyReportActivity mine = open(MyReportActivity.class, null);
        final View nothing = fragment(mine, MyCreatedReportFragment.class)
                .getView().findViewById(R.id.tv_nothing);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return nothing.getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(texts(mine).contains("暂无数据"));
        mine.findViewById(R.id.tv_left).performClick();
        assertEquals(MyFinanceActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        assertTrue(mine.isFinishing());
    }
}
