/*
 * Exercises PublishActivity both as a new-event form and as an edit form, plus the event detail
 * and created-event screens, checking toasts and the fields BackendStandIn records. uploadCover
 * and describe are the two sub-flows a new event needs before it can be sent: the cover goes
 * through pickPhoto and must finish uploading, and the description is typed on its own screen and
 * saved back. Station type and stageId come from the starting Intent and choose the endpoint.
 */
package com.hr.sxzx.yizhan.v;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Publishing an event (cover, times, description, guests), its input checks, editing and deleting it. */
public class PublishEventTest extends YzTestBase {

    static void uploadCover(PublishActivity publish) throws Exception {
        pickPhoto(publish, R.id.iv_cover);
        // Waits until the cover is recorded as uploaded under activityImg.jpg and the latest
        // dialog has closed, before the form is touched again.
        waitFor(() -> BackendStandIn.uploaded("activityImg.jpg") != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    static void describe(PublishActivity publish, String text) {
        publish.findViewById(R.id.rl_intro).performClick();
        ActivityDescriptionActivity intro = next(publish, ActivityDescriptionActivity.class);
        type(intro, R.id.activity_details, text);
        // The counter shows the typed length out of 1000; for 创业经验分享 it reads 6/1000.
        assertTrue(texts(intro).contains(text.length() + "/1000"));
        save(intro, R.id.title_view_activity_description);
    }

    @Test
    public void stationOwnerPublishesEventFromStationList() throws Exception {
        NewYiZhanActivity stations = openStations();
        // On the 学院 tab, by contrast, iv_publish becomes GONE, so here it is waited for rather
        // than clicked at once.
        waitFor(() -> stations.findViewById(R.id.iv_publish).getVisibility() == View.VISIBLE);
        stations.findViewById(R.id.iv_publish).performClick();

        PublishActivity publish = next(stations, PublishActivity.class);
        assertTrue(texts(publish).contains("发布活动"));
        uploadCover(publish);
        type(publish, R.id.et_title, "校友创业分享会");
        publish.findViewById(R.id.tv_begin_date).performClick();
        // Accepts the picker's preset value, so the test does not fix the begin time; it is
        // checked only for the yyyy-MM-dd HH:mm shape and then expected verbatim in the request.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String begin = ((TextView) publish.findViewById(R.id.tv_begin_date)).getText().toString();
        assertTrue(begin, begin.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // End and sign-in times are set straight on their TextViews, skipping the pickers.
        type(publish, R.id.tv_end_date, "2030-07-01 17:00");
        type(publish, R.id.tv_attendance_date, "2030-07-01 13:30");
        type(publish, R.id.et_address, "上海市徐汇区");
        type(publish, R.id.et_number, "40");
        describe(publish, "创业经验分享");

        publish.findViewById(R.id.rl_guest).performClick();
        SpecialGuestActivity guests = next(publish, SpecialGuestActivity.class);
        ListView list = (ListView) guests.findViewById(R.id.lv_guest);
        waitFor(() -> list.getCount() == 2);
        // Selects the second guest, with position and id 1; the request later carries guestIds 8.
        list.performItemClick(row(list, 1), 1, 1);
        guests.findViewById(R.id.tv_setting_guest).performClick();

        publish.findViewById(R.id.tv_publish).performClick();
        waitFor(publish::isFinishing);
        assertEquals("发布活动成功", toast());
        Map<String, String> sent = BackendStandIn.lastRequest("/stage/formToken/send/activity/284").fields;
        assertEquals("11", sent.get("stageId"));
        assertEquals("校友创业分享会", sent.get("title"));
        assertEquals(begin, sent.get("beginDate"));
        assertEquals("40", sent.get("number"));
        // No price was typed, and the request carries 0.0.
        assertEquals("0.0", sent.get("price"));
        assertEquals("8", sent.get("guestIds"));
        assertEquals("6f1c2a9e4b7d4e21a0c3", sent.get("resubmitToken"));
        assertTrue(sent.get("img").endsWith("activityImg.jpg"));
    }

    @Test
    public void publishChecksEachInputBeforeSending() throws Exception {
        // the Intent NewYiZhanActivity sends on its 学院驿站 tab
        Intent intent = intent(PublishActivity.class).putExtra("type", 2).putExtra("stageId", 21).putExtra("intentType", "sx_yi_zhan");
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        View send = publish.findViewById(R.id.tv_publish);
        send.performClick();
        assertEquals("请上传活动封面", toast());
        uploadCover(publish);
        // Each row is {view id name, text to type, toast expected on send}; an empty name means
        // send without typing. Rows follow the form's check order, each fixing what the previous
        // send reported. Traced: an end equal to the 14:00 begin is refused, a sign-in equal to
        // the 16:00 end is refused, 0 people gets the same toast as none, and price 12.345 is
        // refused while 12.5 passes.
        String[][] steps = {{"", "", "请输入活动标题"}, {"et_title", "读书会", "请选择活动开始时间"},
                {"tv_begin_date", "2030-07-01 14:00", "请选择活动结束时间"},
                {"tv_end_date", "2030-07-01 14:00", "活动结束时间需晚于开始时间"},
                {"tv_end_date", "2030-07-01 16:00", "请选择签到时间"},
                {"tv_attendance_date", "2030-07-01 16:00", "签到时间需早于活动结束时间"},
                {"tv_attendance_date", "2030-07-01 13:30", "请输入活动地点"},
                {"et_address", "上海图书馆", "请输入限定人数"}, {"et_number", "0", "请输入限定人数"},
                {"et_number", "30", "请填写活动介绍"}, {"et_price", "12.345", "请输入正确的费用"},
                {"et_price", "12.5", "请填写活动介绍"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                // Names are resolved to R.id values at run time, so each must match a view id in
                // the form.
                type(publish, publish.getResources().getIdentifier(step[0], "id", publish.getPackageName()), step[1]);
            }
            send.performClick();
            // The assertion message names the row, for example et_price=12.345.
            assertEquals(step[0] + "=" + step[1], step[2], toast());
        }
        // Nothing matching /send/activity may have gone out while a check was failing.
        assertNull(BackendStandIn.lastRequest("/send/activity"));

        describe(publish, "共读一本书");
        send.performClick();
        waitFor(publish::isFinishing);
        // Type 2 from the Intent selects the school endpoint, and stageId 21 comes from the same
        // Intent.
        Map<String, String> sent = BackendStandIn.lastRequest("/stage/school/formToken/send/activity").fields;
        assertEquals("21", sent.get("stageId"));
        assertEquals("12.5", sent.get("price"));
        // No guest was chosen, so guestIds is left out rather than sent empty.
        assertFalse(sent.containsKey("guestIds"));
    }

    @Test
    public void organiserEditsAndDeletesEventFromItsDetail() throws Exception {
        // the Intent YZManageActivity sends for 活动详情 of an approved event that has not begun
        Intent intent = intent(YZDetailActivity.class).putExtra("type", 1).putExtra("activityId", 284)
                .putExtra("isStatus", true).putExtra("intentType", "my_yi_zhan").putExtra("stageId", 11)
                .putExtra("isCheck", "审核通过").putExtra("hasBegin", false);
        YZDetailActivity detail = Robolectric.buildActivity(YZDetailActivity.class, intent).setup().get();
        // This organiser's view shows the 50-person limit but no 立即报名.
        waitForText(detail, "限50人");
        assertFalse(texts(detail).contains("立即报名"));
        detail.findViewById(R.id.tv_editor).performClick();

        PublishActivity edit = next(detail, PublishActivity.class);
        waitForText(edit, "青年创业沙龙");
        assertTrue(texts(edit).contains("编辑活动"));
        assertTrue(texts(edit).contains("2030-06-01 14:00"));
        type(edit, R.id.et_title, "青年创业沙龙（第二期）");
        // Cleared so the /home/findActivityDetails wait below matches only a request made after
        // the edit is sent.
        BackendStandIn.clearRequests();
        edit.findViewById(R.id.tv_publish).performClick();
        waitFor(edit::isFinishing);
        assertEquals("编辑活动成功", toast());
        Map<String, String> sent = BackendStandIn.lastRequest("/stage/edit/stage/activity").fields;
        assertEquals("284", sent.get("id"));
        assertEquals("青年创业沙龙（第二期）", sent.get("title"));
        // The cover was not changed, so img is left out of the edit request.
        assertFalse(sent.containsKey("img"));
        waitFor(() -> BackendStandIn.lastRequest("/home/findActivityDetails") != null);

        detail.findViewById(R.id.tv_delete).performClick();
        waitFor(detail::isFinishing);
        assertEquals("删除活动成功", toast());

        // new Intent(intent) copies the extras, so each variant changes one flag: a begun event
        // offers no 删除, and one with isStatus false offers 删除 but no 编辑.
        YZDetailActivity begun = Robolectric.buildActivity(YZDetailActivity.class, new Intent(intent).putExtra("hasBegin", true)).setup().get();
        assertFalse(texts(begun).contains("删除"));
        YZDetailActivity ended = Robolectric.buildActivity(YZDetailActivity.class, new Intent(intent).putExtra("isStatus", false)).setup().get();
        assertTrue(texts(ended).contains("删除"));
        assertFalse(texts(ended).contains("编辑"));
    }

    @Test
    public void createdEventScreenSignsUpWithItsPrice() throws Exception {
        // nothing in the app starts MyCreatedActivityActivity: opened directly
        MyCreatedActivityActivity created = Robolectric.buildActivity(MyCreatedActivityActivity.class,
                intent(MyCreatedActivityActivity.class).putExtra("activityId", 284)).setup().get();
        waitForText(created, "06月01日 14:00 至 06月01日 17:00");
        created.findViewById(R.id.tv_apply).performClick();
        assertTrue(texts(next(created, ConfirmApplyActivity.class)).contains("¥20.00"));
    }
}
