/*
 * Tests the user's own finance screen with token t1. The first test covers the collected columns,
 * which open a column's programme list and then a programme. The second covers the ViewPager tabs,
 * the empty-list message, and the 我的播报 tab, which starts MyReportActivity and finishes this
 * screen.
 */
package com.hr.sxzx.caijing.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hr.sxzx.FinanceLibTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.financereport.v.MyReportActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的财经: collected and created interview columns, their programmes, the swap to 我的播报. */
public class MyFinanceTest extends FinanceLibTestBase {

    @Test
    public void collectedColumnsOpenTheirProgrammesAndTheCreatedColumnListsItsOwn() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity mine = open(MyFinanceActivity.class, null);
        until(mine, "财经夜话");
        until(mine, "第一期 创业第一年"); // a single created column shows its programmes at once
        // The created column's programmes are asked with column id 11.
        assertEquals("11", sent("/home/getFinanceColumnMore", "id"));
        View night = byText(mine, "财经夜话");
        // The search climbs from the title text to the ancestor that contains the play button, the
        // row of that column.
        while (night.findViewById(R.id.iv_play) == null) {
            night = (View) night.getParent();
        }
        night.findViewById(R.id.iv_play).performClick(); // a column with no programme yet has nothing to play
        assertNull(shadowOf(mine).getNextStartedActivity());

        click(mine, "查看全部", 1);
        Activity programmes = follow(mine, CaijingItemAllActivity.class);
        until(programmes, "第三期 消费金融");
        assertTrue(texts(programmes).contains("商道"));
        click(programmes, "第三期 消费金融", 2);
        // The started detail Intent carries column 7 and the third programme, 73.
        Intent detail = started(programmes, CaijingDetailActivity.class);
        assertEquals(7, detail.getIntExtra("financeId", 0));
        assertEquals(73, detail.getIntExtra("selectNoId", 0));
    }

    @Test
    public void tabsSwitchEmptyListSaysSoAndRightEdgeGoesToReports() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        // An empty favourites answer makes the collected tab show the no-data text.
        BackendStandIn.answer("/api_v2/finance/favorites", "{\"status\":\"succ\",\"data\":[]}");
        MyFinanceActivity mine = open(MyFinanceActivity.class, null);
        ViewPager pager = (ViewPager) mine.findViewById(R.id.view_pager);
        click(mine, "我的创建");
        // The tab order is checked through the pager: 我的创建 is page 2 and 我的收藏 is page 1.
        assertEquals(2, pager.getCurrentItem());
        click(mine, "我的收藏");
        assertEquals(1, pager.getCurrentItem());
        until(mine, "暂无数据");

        click(mine, "我的播报");
        started(mine, MyReportActivity.class);
        // Going to reports also finishes this screen.
        assertTrue(mine.isFinishing());
    }
}
