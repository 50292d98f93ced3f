package com.hr.sxzx.yizhan.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: the home feed's 驿站 entry, the station list, the station centres and a station's home. */
public class StationHomeTest extends AppTestBase {

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) { // a permission request (DialDialog asks for CALL_PHONE)
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void waitForText(final Activity activity, final String text) throws InterruptedException {
        waitFor(() -> texts(activity).contains(text));
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void launcherOpensStationsCentreAndStationHome() throws Exception {
        final HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> BackendStandIn.lastRequest("/home/index") != null);
        home.findViewById(R.id.fl_post).performClick();

        NewYiZhanActivity stations = next(home, NewYiZhanActivity.class);
        waitForText(stations, "上海市徐汇区");
        System.out.println("[yizhan] " + texts(stations));
        assertTrue(texts(stations).contains("上海师兄驿站"));
        assertTrue(texts(stations).contains("报名中"));

        stations.findViewById(R.id.tv_recommend_more).performClick();
        SxYZCenterActivity centre = next(stations, SxYZCenterActivity.class);
        waitFor(() -> BackendStandIn.lastRequest("/home/findStageContent") != null
                && ((ListView) centre.findViewById(R.id.lv_yz_center)).getCount() == 2);
        View first = row((ListView) centre.findViewById(R.id.lv_yz_center), 0);
        assertTrue(texts(first).contains("上海校友线下交流站"));
        first.findViewById(R.id.rl_item).performClick();

        YZHomeActivity station = next(centre, YZHomeActivity.class);
        waitForText(station, "上海校友线下交流站");
        assertEquals("11", BackendStandIn.lastRequest("/home/findStageDetails").fields.get("stageId"));
        View activityRow = row((ListView) station.findViewById(R.id.lv_activity), 0);
        assertTrue(texts(activityRow).contains("青年创业沙龙"));
    }
}
