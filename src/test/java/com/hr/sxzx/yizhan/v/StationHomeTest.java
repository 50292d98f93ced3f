/*
 * Follows the browsing path from the launcher's 驿站 entry to a station centre list and on to a
 * station's home, for both the 师兄 and the 学院 tab. Each step opens the next screen from the Intent
 * the last one started and checks the stageId that the station home sends to its details endpoint.
 */
package com.hr.sxzx.yizhan.v;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home feed's 驿站 entry, the station lists, the station centres and a station's home. */
public class StationHomeTest extends YzTestBase {

    @Test
    public void launcherOpensStationsCentreAndStationHome() throws Exception {
        NewYiZhanActivity stations = openStations();
        waitForText(stations, "上海市徐汇区");
        assertTrue(texts(stations).contains("上海师兄驿站"));
        assertTrue(texts(stations).contains("报名中"));

        // On the 师兄 tab this opens SxYZCenterActivity; on the 学院 page the same id opens
        // XyYZCenterActivity.
        stations.findViewById(R.id.tv_recommend_more).performClick();
        SxYZCenterActivity centre = next(stations, SxYZCenterActivity.class);
        ListView list = (ListView) centre.findViewById(R.id.lv_yz_center);
        waitFor(() -> list.getCount() == 2);
        View first = row(list, 0);
        assertTrue(texts(first).contains("上海校友线下交流站"));
        first.findViewById(R.id.rl_item).performClick();

        YZHomeActivity station = next(centre, YZHomeActivity.class);
        waitForText(station, "上海校友线下交流站");
        // Station 11 is the first centre row, and its home asks /home/findStageDetails for it.
        assertEquals("11", BackendStandIn.lastRequest("/home/findStageDetails").fields.get("stageId"));
        assertTrue(texts(row((ListView) station.findViewById(R.id.lv_activity), 0)).contains("青年创业沙龙"));
    }

    @Test
    public void schoolTabShowsSchoolStationsAndTheirCentre() throws Exception {
        NewYiZhanActivity stations = Robolectric.buildActivity(NewYiZhanActivity.class).setup().get();
        // Publish is waited visible on the first tab before switching, so the GONE check below
        // reflects the 学院 tab and not a screen still loading.
        waitFor(() -> stations.findViewById(R.id.iv_publish).getVisibility() == View.VISIBLE);
        stations.findViewById(R.id.tv_xueyuan).performClick();
        assertEquals(1, ((ViewPager) stations.findViewById(R.id.view_pager)).getCurrentItem());
        waitFor(() -> BackendStandIn.lastRequest("/stage/school/myCountStageActivity") != null);
        assertEquals("no school station of mine: no publish", View.GONE, stations.findViewById(R.id.iv_publish).getVisibility());

        View page = null;
        // The 学院 page is the YiZhanFragment whose bundle_type is 2; if none is attached, page
        // stays null and the wait below throws.
        for (Fragment f : stations.getSupportFragmentManager().getFragments()) {
            if (f instanceof YiZhanFragment && f.getArguments().getInt("bundle_type") == 2) {
                page = f.getView();
            }
        }
        // page is reassigned in the loop, and a lambda may capture only effectively final locals,
        // hence this copy.
        View school = page;
        waitFor(() -> BackendStandIn.lastRequest("/n/stage/school/countStage") != null && texts(school).contains("交大驿站"));
        school.findViewById(R.id.tv_recommend_more).performClick();

        XyYZCenterActivity centre = next(stations, XyYZCenterActivity.class);
        assertEquals("1", ((TextView) centre.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("2", ((TextView) centre.findViewById(R.id.kechen_total)).getText().toString());
        RecyclerView grid = (RecyclerView) centre.findViewById(R.id.recycler_view);
        // The first holder exists only once the RecyclerView has laid out its rows.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        YZHomeActivity station = next(centre, YZHomeActivity.class);
        waitForText(station, "活动:暂无活动");
        // School stations load their home from /n/stage/school/findStageDetails, here for station
        // 21.
        assertEquals("21", BackendStandIn.lastRequest("/n/stage/school/findStageDetails").fields.get("stageId"));
    }
}
