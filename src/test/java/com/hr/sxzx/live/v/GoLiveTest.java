package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.alivclive.LiveCameraActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Going live — the camera pusher and the Tencent live room are stand-ins that report unavailable. */
public class GoLiveTest extends AppTestBase {

    @Test
    public void liveNowFromLauncherOpensTheCameraScreen() throws Exception {
        Activity hall = LiveFlow.jtHallFromLauncher();
        LiveFlow.tab(hall, 0).findViewById(R.id.bt_create).performClick();
        Activity create = LiveFlow.next(hall);
        TopicTest.chooseTopic(create, create.findViewById(R.id.select_topic), "企业财税实务系列");
        create.findViewById(R.id.confirm).performClick();
        waitFor(create::isFinishing);
        // a video pushed live now (lsnType 2, not recorded)
        LiveFlow.sent("lesson/auth/create", "topicId", "61", "curstatus", "3", "serisType", "3", "lsnType", "2",
                "isBroadcast", "0", "title", "王师兄的直播", "roomId", "11");
        Intent camera = shadowOf(create).getNextStartedActivity();
        assertEquals(LiveCameraActivity.class.getName(), camera.getComponent().getClassName());
        // the push URL's auth key has not expired yet
        String authKey = camera.getStringExtra("rtmp_url").replaceAll(".*auth_key=", "");
        assertTrue(Long.parseLong(authKey.substring(0, authKey.indexOf('-'))) > System.currentTimeMillis() / 1000);
        Activity live = LiveFlow.open(camera);
        assertTrue(texts(live).containsAll(asList("视频系列课直播（课程 801）", "推流服务不可用，无法开启摄像头直播")));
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
        LiveFlow.sent("subjects/auth/create", "status", "3");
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
