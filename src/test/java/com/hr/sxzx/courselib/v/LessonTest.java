/*
 * Tests the series and lesson pages. Free series and lessons are taken and played; a lesson
 * already received refuses a second take; paid ones open the pay dialog, ask for a WeChat prepay
 * and stay locked. The open overload adds room 12 to every Intent and waits for a given text.
 * lesson builds an Intent for one lesson id.
 */
package com.hr.sxzx.courselib.v;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.hr.sxzx.FinanceLibTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import cn.lanvetix.alivcplay.manager.PlayerQueueManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Series and lesson pages: free courses are taken, paid ones go to WeChat pay (unpaid here) and stay closed. */
public class LessonTest extends FinanceLibTestBase {

    private static Activity open(Class<? extends Activity> cls, Intent intent, String shown) throws Exception {
        // Both roomId and mRoomId are set to 12 on every Intent, whichever screen is opened.
        Activity activity = open(cls, intent.putExtra("roomId", 12).putExtra("mRoomId", 12));
        until(activity, shown);
        return activity;
    }

    private static Intent lesson(int id) {
        return new Intent().putExtra("mLsnId", id);
    }

    @Test
    public void freeSeriesIsTakenAndItsLessonPlays() throws Exception {
        Activity series = open(SeriesDetailActivity.class, new Intent().putExtra("topicId", 51), "收下全部课程");
        // The free series shows its two lessons before they are taken.
        assertTrue(texts(series).contains("共2节"));
        click(series, "收下全部课程", 1);
        untilToast("成功收下全部课程");
        assertEquals("51", sent("/lesson/auth/chooseLessonPackage", "topicId"));

        ListView lessons = (ListView) series.findViewById(R.id.lv_series);
        lessons.performItemClick(lessons.getChildAt(0), 0, 0);
        final Activity lesson = follow(series, LessonDetailActivity.class);
        assertTrue(texts(lesson).contains("华睿商学院"));
        // Once the series is taken, its first lesson hides the buy bar. The play info for that
        // lesson is asked with lsnId 311.
        assertEquals(View.GONE, lesson.findViewById(R.id.rl_buy).getVisibility());
        assertEquals("311", sent("/lesson/playInfo", "lsnId"));
        waitFor(new Condition() {
            public boolean met() {
                lesson.findViewById(R.id.iv_watch).performClick(); // once the play address has come
                return lesson.findViewById(R.id.rl_watch_parent).getVisibility() == View.VISIBLE;
            }
        });
        // The URL the player received after the watch panel showed is the lesson's play address.
        assertEquals("http://media.service.example/lesson301.mp4", PlayerQueueManager.getInstance().getPlayData().getPlayUrl());
    }

    @Test
    public void freeLessonIsTakenOnce() throws Exception {
        Activity lesson = open(LessonDetailActivity.class, lesson(301), "收下课程");
        click(lesson, "收下课程", 1);
        untilToast("成功收下该课程");
        assertEquals("301", sent("/lesson/auth/chooseLessonPackage", "lsnId"));

        BackendStandIn.clearRequests();
        // With hasReceive set to course_has_receive, 收下课程 only shows a toast and sends no request.
        // Requests are cleared before this screen opens, so the null check covers this screen
        // alone.
        Activity taken = open(LessonDetailActivity.class, lesson(301).putExtra("hasReceive", "course_has_receive"), "收下课程");
        click(taken, "收下课程", 1);
        assertEquals("不可再领取", ShadowToast.getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("/lesson/auth/chooseLessonPackage"));
    }

    @Test
    public void paidSeriesAndLessonGoToWeChatPayAndStayClosed() throws Exception {
        Activity series = open(SeriesDetailActivity.class, new Intent().putExtra("topicId", 53), "购买全部课程");
        click(series, "购买全部课程", 1);
        // The pay dialog shows the series price before WeChat pay is chosen.
        until(ShadowDialog.getLatestDialog(), "¥99.0元");
        click(ShadowDialog.getLatestDialog(), "微信支付");
        untilToast("您还没有安装微信");
        // Prepay is asked for series 53, but the series is never taken.
        assertEquals("53", sent("/topic/auth/weixin/prepay", "topicId"));
        assertNull(BackendStandIn.lastRequest("/lesson/auth/chooseLessonPackage"));

        Activity lesson = open(LessonDetailActivity.class, lesson(303), "一键购买");
        // A paid lesson shows a toast on opening. Tapping watch then reports an empty play address
        // and leaves the player area hidden.
        untilToast("购买后才能观看");
        lesson.findViewById(R.id.iv_watch).performClick();
        assertEquals("播放地址为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, lesson.findViewById(R.id.rl_watch_parent).getVisibility());
        click(lesson, "一键购买", 1);
        click(ShadowDialog.getLatestDialog(), "微信支付");
        untilToast("您还没有安装微信");
        assertEquals("303", sent("/lesson/auth/weixin/prepay", "lsnId"));
        // After the failed pay, the lesson still offers the buy button.
        assertTrue(texts(lesson).contains("一键购买"));
    }
}
