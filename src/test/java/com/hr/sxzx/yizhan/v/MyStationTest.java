/*
 * Drives the station owner's own screens under Robolectric and checks what they show and the
 * requests BackendStandIn records. Each test builds a screen, acts on its views, follows the
 * Intent that screen starts with next, then reads the latest toast and the last request for a
 * path. A failure answer set with BackendStandIn.answer stays in force until clearAnswers, so a
 * later call that should succeed needs it cleared first.
 */
package com.hr.sxzx.yizhan.v;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.homepage.v.MyJoinFragment;
import com.hr.sxzx.homepage.v.MyReleaseJoinYZActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My station (我的参与 → 驿站), editing it, managing my published events. */
public class MyStationTest extends YzTestBase {

    /** Launcher → 我的参与 → swipe to its 驿站 page. */
    static HomepageActivity myStationPage() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The 我的参与 page must be showing before its fragments are searched; if no MyJoinFragment is
        // attached, the loop does nothing and the pager is left where it was.
        waitForText(home, "我的师兄驿站");
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyJoinFragment) {
                ((ViewPager) f.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
            }
        }
        return home;
    }

    /**
     * Starts EditMyYZActivity with no list screen in front; in these tests yz_type 1 loads 上海师兄驿站
     * and 2 loads 交大学院驿站 under 学院驿站编辑.
     */
    static EditMyYZActivity edit(int yzType) {
        return Robolectric.buildActivity(EditMyYZActivity.class, intent(EditMyYZActivity.class).putExtra("yz_type", yzType)).setup().get();
    }

    @Test
    public void myStationTabEditsMyStation() throws Exception {
        HomepageActivity home = myStationPage();
        home.findViewById(R.id.layout_yz).performClick();
        EditMyYZActivity edit = next(home, EditMyYZActivity.class);
        waitForText(edit, "上海师兄驿站");
        assertTrue(texts(edit).contains("师兄驿站编辑"));
        type(edit, R.id.et_name, "上海徐汇师兄驿站");
        save(edit, R.id.common_title_view);
        waitFor(edit::isFinishing);
        assertEquals("编辑驿站资料成功", toast());
        BackendStandIn.Request sent = BackendStandIn.lastRequest("/stage/edit/stage");
        // desc was not typed yet is sent too, with the station's existing text, so an edit sends
        // the whole record rather than only the changed field.
        assertEquals("11", sent.fields.get("id"));
        assertEquals("上海徐汇师兄驿站", sent.fields.get("name"));
        assertEquals("上海校友线下交流站", sent.fields.get("desc"));
    }

    @Test
    public void publishedEventIsManagedAndDeleted() throws Exception {
        HomepageActivity home = myStationPage();
        home.findViewById(R.id.layout_fabu).performClick();
        MyReleaseJoinYZActivity published = next(home, MyReleaseJoinYZActivity.class);
        waitForText(published, "青年创业沙龙");
        ((RecyclerView) published.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();

        YZManageActivity manage = next(published, YZManageActivity.class);
        assertTrue(texts(manage).contains("50人"));
        // The delete is answered with a fail status; its message must come back as the toast, and
        // the manage screen must stay open.
        BackendStandIn.answer("/api_v2/stage/del/stage/activity", "{\"status\":\"fail\",\"message\":\"活动已有人报名，不能删除\"}");
        manage.findViewById(R.id.tv_evnet_delete).performClick();
        waitFor(() -> "活动已有人报名，不能删除".equals(toast()));
        assertFalse(manage.isFinishing());
        // With the answer cleared, the same click succeeds, and the request carries event id 284.
        BackendStandIn.clearAnswers();
        manage.findViewById(R.id.tv_evnet_delete).performClick();
        waitFor(manage::isFinishing);
        assertEquals("删除活动成功", toast());
        assertEquals("284", BackendStandIn.lastRequest("/stage/del/stage/activity").fields.get("id"));
    }

    @Test
    public void stationEditChecksInputAndSchoolStationUsesSchoolApi() throws Exception {
        EditMyYZActivity edit = edit(1);
        waitForText(edit, "上海师兄驿站");
        save(edit, R.id.common_title_view);
        // Asserted straight after the click with no waitFor, so the unchanged-input and empty-name
        // checks give their toast within the click itself, and neither sends /stage/edit/stage.
        assertEquals("您没有修改任何资料", toast());
        type(edit, R.id.et_name, "");
        save(edit, R.id.common_title_view);
        assertEquals("驿站名称不可为空", toast());
        assertNull(BackendStandIn.lastRequest("/stage/edit/stage"));

        EditMyYZActivity school = edit(2);
        waitForText(school, "交大学院驿站");
        assertTrue(texts(school).contains("学院驿站编辑"));
        type(school, R.id.et_professional, "交大校友学院驿站");
        save(school, R.id.common_title_view);
        waitFor(school::isFinishing);
        BackendStandIn.Request sent = BackendStandIn.lastRequest("/stage/school/edit/stage");
        assertEquals("21", sent.fields.get("id"));
        // The school form's et_professional text goes out as desc, to /stage/school/edit/stage
        // instead of /stage/edit/stage.
        assertEquals("交大校友学院驿站", sent.fields.get("desc"));
    }

    @Test
    public void myStationsListOpensEditAndReloadsAfterIt() throws Exception {
        // nothing in the app starts MyYiZhanActivity: opened directly
        MyYiZhanActivity mine = Robolectric.buildActivity(MyYiZhanActivity.class).setup().get();
        ListView list = (ListView) mine.findViewById(R.id.lv_yi_zhan);
        waitFor(() -> list.getCount() == 1);
        row(list, 0).findViewById(R.id.ll_item).performClick();
        EditMyYZActivity edit = next(mine, EditMyYZActivity.class);
        waitForText(edit, "上海师兄驿站");
        assertTrue(texts(edit).contains("师兄驿站编辑"));
        type(edit, R.id.et_name, "徐汇驿站");
        // Requests from the list's first load are cleared, so the wait below passes only once the
        // list asks /stage/myStage again after the save.
        BackendStandIn.clearRequests();
        save(edit, R.id.common_title_view);
        waitFor(() -> BackendStandIn.lastRequest("/stage/myStage") != null);
        assertEquals(1, list.getCount());
    }
}
