package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.alivclive.LiveCameraActivity;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: going live — the camera pusher and the Tencent live room are stand-ins that report unavailable. */
public class GoLiveTest extends AppTestBase {

    @Test
    public void liveNowFromLauncherOpensTheCameraScreen() throws Exception {
        Activity hall = LiveFlow.jtHallFromLauncher();
        LiveFlow.tab(hall, 0).findViewById(R.id.bt_create).performClick();
        Activity create = LiveFlow.next(hall);
        create.findViewById(R.id.select_topic).performClick();
        Activity select = LiveFlow.next(create);
        waitFor(() -> texts(select).contains("企业财税实务系列"));
        LiveFlow.clickRow((ViewGroup) select.findViewById(R.id.list_video), "企业财税实务系列", R.id.ll_topic_item);
        select.findViewById(R.id.live_select_topic).performClick();
        create.findViewById(R.id.confirm).performClick();
        waitFor(create::isFinishing);
        Map<String, String> sent = BackendStandIn.lastRequest("lesson/auth/create").fields;
        assertEquals("61", sent.get("topicId"));
        assertEquals("3", sent.get("curstatus"));
        assertEquals("3", sent.get("serisType"));
        assertEquals("王师兄的直播", sent.get("title"));
        assertEquals("11", sent.get("roomId"));

        Intent camera = shadowOf(create).getNextStartedActivity();
        assertEquals(LiveCameraActivity.class.getName(), camera.getComponent().getClassName());
        Activity live = LiveFlow.open(camera);
        assertTrue(texts(live).containsAll(Arrays.asList("视频系列课直播（课程 801）", "推流服务不可用，无法开启摄像头直播")));
        live.findViewById(R.id.tv_close).performClick();
        assertTrue(live.isFinishing());
    }

    @Test
    public void meetingStartedNowCannotEnterTheLiveRoom() throws Exception {
        Activity page = LiveFlow.open(HallPageTest.classPage());
        View meetings = LiveFlow.tab(page, 1);
        waitFor(() -> texts(meetings).contains("创建会议"));
        meetings.findViewById(R.id.rl_create_meeting).performClick();
        Activity meeting = LiveFlow.next(page);
        meeting.findViewById(R.id.create_live_now).performClick();
        meeting.findViewById(R.id.live_create_tv).performClick();
        waitFor(meeting::isFinishing);
        assertEquals("3", BackendStandIn.lastRequest("subjects/auth/create").fields.get("status"));
        Activity live = LiveFlow.next(meeting);
        assertEquals(SxStartVideoLiveActivity.class, live.getClass());
        LiveFlow.settle();
        live.findViewById(R.id.tv_know).performClick();
        assertEquals("创建直播间失败，请重启app再试一次", ShadowToast.getTextOfLatestToast());
        LiveFlow.settle();
        live.findViewById(R.id.live_finish_tv).performClick();   // not in a room: just leaves
        assertTrue(live.isFinishing());
    }
}
