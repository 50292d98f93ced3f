/*
 * Follows an event from detail to sign-up through YzTestBase helpers. A paid event is opened from
 * the first station row: the detail asks for event 284, apply leads to a confirm screen with the
 * price, and confirming sends the app join request and ends in the WeChat-missing toast with the
 * screen still open. A free event, 285, joins without the app request, closes the confirm screen
 * and asks for the detail again. Sign-up is refused while logged out (login starts), for three
 * isJoin answers, each with its own toast, and for an ended event, which sends no isJoin. The
 * organiser screen opens sign-ups, two QR screens and a last screen given the stage id.
 */
package com.hr.sxzx.yizhan.v;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Event detail, sign-up (free, or paid through the WeChat pay stand-in), sign-ups and QR codes. */
public class EventSignUpTest extends YzTestBase {

    /** The Intent YiZhanFragment sends for an event of the 师兄驿站 list. */
    static Intent detail(int activityId, boolean open) {
        // isStatus is the event's open flag; false gives the ended detail used at the end of the
        // refusal test.
        return intent(YZDetailActivity.class).putExtra("type", 1).putExtra("activityId", activityId)
                .putExtra("isStatus", open).putExtra("intentType", "sx_yi_zhan");
    }

    @Test
    public void paidEventFromStationListGoesToWeChatPay() throws Exception {
        NewYiZhanActivity stations = openStations();
        waitForText(stations, "上海市徐汇区");
        ((RecyclerView) stations.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();

        YZDetailActivity detail = next(stations, YZDetailActivity.class);
        waitForText(detail, "限50人");
        assertTrue(texts(detail).contains("20.00"));
        assertEquals("284", BackendStandIn.lastRequest("/home/findActivityDetails").fields.get("activityId"));
        detail.findViewById(R.id.tv_apply).performClick();
        // Apply starts the confirm screen later, so this waits. peekNextStartedActivity leaves the
        // intent queued for next() to take.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);

        ConfirmApplyActivity confirm = next(detail, ConfirmApplyActivity.class);
        assertTrue(texts(confirm).contains("¥20.00"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "您还没有安装微信".equals(toast()));
        BackendStandIn.Request join = BackendStandIn.lastRequest("/stage/formToken/activity/join/app");
        assertEquals("284", join.fields.get("id"));
        // The join carries the resubmit token as well as the event id.
        assertEquals("6f1c2a9e4b7d4e21a0c3", join.fields.get("resubmitToken"));
        // With no pay completed, the confirm screen does not finish.
        assertFalse("unpaid: the sign-up stays open", confirm.isFinishing());
    }

    @Test
    public void freeEventSignsUpWithoutPayAndDetailRefreshes() throws Exception {
        YZDetailActivity detail = Robolectric.buildActivity(YZDetailActivity.class, detail(285, true)).setup().get();
        waitForText(detail, "限30人");
        detail.findViewById(R.id.tv_apply).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ConfirmApplyActivity confirm = next(detail, ConfirmApplyActivity.class);
        assertTrue(texts(confirm).contains("免费"));
        // Cleared so the checks below see only requests made by confirming.
        BackendStandIn.clearRequests();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(confirm::isFinishing);
        assertEquals("报名成功", toast());
        assertEquals("285", BackendStandIn.lastRequest("/stage/formToken/activity/join").fields.get("id"));
        // The free path never touches the app join request used for paid events.
        assertNull(BackendStandIn.lastRequest("/join/app"));
        // Because requests were cleared, a detail request seen here is a new one made after
        // signing up.
        waitFor(() -> BackendStandIn.lastRequest("/home/findActivityDetails") != null);
    }

    @Test
    public void signUpIsRefusedWhenLoggedOutJoinedOwnFullOrEnded() throws Exception {
        // Logs the user out before the detail opens.
        SaveUserLogin.getInstance().invalidToken();
        YZDetailActivity detail = Robolectric.buildActivity(YZDetailActivity.class, detail(284, true)).setup().get();
        waitForText(detail, "限50人");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = detail.getComponentName(); // Robolectric lists no running task; gotoLogin reads it
        shadowOf((ActivityManager) detail.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        detail.findViewById(R.id.tv_apply).performClick();
        assertEquals("请先登录!", toast());
        // next asserts that LoginActivity was the screen started and takes its intent off the
        // queue.
        next(detail, LoginActivity.class);

        SaveUserLogin.getInstance().setToken("t1");
        // Each case pairs an isJoin answer with its refusal toast. Later cases set the earlier
        // flags to false, so only the intended flag causes the refusal.
        String[][] cases = {{"\"hasFound\":true", "此活动由自己创建，无需报名"},
                {"\"hasFound\":false,\"hasJoin\":true", "您已经加入了此活动，无需重复报名"},
                {"\"hasFound\":false,\"hasJoin\":false,\"hasPeople\":true", "已达到活动上限人数，无法再报名"}};
        for (String[] c : cases) {
            // Replaces the isJoin answer before each tap.
            BackendStandIn.answer("/api_v2/stage/activity/isJoin", "{\"status\":\"succ\",\"data\":{" + c[0] + "}}");
            detail.findViewById(R.id.tv_apply).performClick();
            waitFor(() -> c[1].equals(toast()));
            // No screen is started for a refusal; the login intent was already taken by next
            // above.
            assertNull(shadowOf(detail).getNextStartedActivity());
        }

        YZDetailActivity ended = Robolectric.buildActivity(YZDetailActivity.class, detail(284, false)).setup().get();
        assertTrue(texts(ended).contains("已结束"));
        BackendStandIn.clearRequests();
        ended.findViewById(R.id.tv_apply).performClick();
        // For an ended event, apply sends no isJoin request.
        assertNull(BackendStandIn.lastRequest("/isJoin"));
    }

    @Test
    public void organiserSeesSignUpsAndQrCodes() throws Exception {
        // the Intent MyReleaseJoinYZActivity sends for one of my published events
        Intent intent = intent(YZManageActivity.class).putExtra("title", "青年创业沙龙").putExtra("type", 1)
                .putExtra("beginDate", "2030-06-01 14:00").putExtra("endDate", "2030-06-01 17:00")
                .putExtra("number", 50).putExtra("url", "http://www.service.example/sign/284")
                .putExtra("activityId", 284).putExtra("stageId", "11");
        // The intent carries the number 50, and the screen shows it as 50人.
        YZManageActivity manage = Robolectric.buildActivity(YZManageActivity.class, intent).setup().get();
        assertTrue(texts(manage).contains("50人"));

        manage.findViewById(R.id.iv_evnet_num).performClick();
        YZEventSignNumActivity signUps = next(manage, YZEventSignNumActivity.class);
        ListView list = (ListView) signUps.findViewById(R.id.lv_yz_center);
        // The sign-ups arrive later, so this waits until the list holds two rows.
        waitFor(() -> list.getCount() == 2);
        assertTrue(texts(row(list, 1)).contains("李同学"));
        assertEquals("284", BackendStandIn.lastRequest("/stage/findStageApplicant").fields.get("activityId"));

        manage.findViewById(R.id.rl_event_ew_event).performClick();
        YZQrCodeActivity qr = next(manage, YZQrCodeActivity.class);
        assertTrue(texts(qr).contains("活动时间 2030-06-01 14:00/2030-06-01 17:00"));
        // Waits until the info block has a height before tapping save.
        waitFor(() -> qr.findViewById(R.id.rl_info).getHeight() > 0);
        qr.findViewById(R.id.tv_down_er).performClick();
        assertEquals("二维码已保存至sd/sxzx", toast());

        manage.findViewById(R.id.rl_event_ew).performClick();
        assertTrue(texts(next(manage, YZSingQrCodeActivity.class)).contains("活动签到二维码"));
        manage.findViewById(R.id.rl_event_dt).performClick();
        // The stage id is put in as the string "11", yet the started intent carries it as the int
        // 11.
        assertEquals(11, shadowOf(manage).getNextStartedActivity().getIntExtra("stageId", 0));
    }
}
