package com.hr.sxzx.live.v;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.view.CommonTitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: creating a course — the hall's create screen, the college create screen, watch type, meetings. */
public class CreateCourseTest extends AppTestBase {

    @Test
    public void createScreenFromLauncherTakesTitle() throws Exception {
        Activity hall = LiveFlow.jtHallFromLauncher();
        LiveFlow.tab(hall, 0).findViewById(R.id.bt_create).performClick();
        Activity create = LiveFlow.next(hall);
        assertTrue(texts(create).containsAll(Arrays.asList("直播", "预告", "选择课题", "课程标题", "王师兄的直播", "开始直播")));
        create.findViewById(R.id.course_title).performClick();
        Activity title = LiveFlow.next(create);
        EditText input = title.findViewById(R.id.ed_input);
        input.setText("企业所得税汇算清缴实务课程从入门到精通全解析");   // 22 characters: the field keeps 20
        assertEquals(20, input.length());
        assertEquals("20", ((TextView) title.findViewById(R.id.tv_code_num)).getText().toString());
        input.setText("企业所得税汇算清缴");
        ((CommonTitleView) title.findViewById(R.id.common_title_view)).getRightView().performClick();
        assertTrue(title.isFinishing());
        LiveFlow.returnResult(create, title);
        assertTrue(texts(create.findViewById(R.id.course_title)).contains("企业所得税汇算清缴"));
    }

    @Test
    public void collegeAudioTrailerIsCreatedWithUploadedCover() throws Exception {
        Activity hall = LiveFlow.collegeHall();
        hall.findViewById(R.id.audio_live).performClick();
        Activity create = LiveFlow.next(hall);
        // an audio single is a recorded trailer only
        assertFalse(create.findViewById(R.id.ll_control_tab).isShown());
        assertTrue(texts(create).containsAll(Arrays.asList("开课时间", "目前音频预告只支持录播", "直播类型")));

        create.findViewById(R.id.rl_live_title).performClick();
        Activity title = LiveFlow.next(create);
        assertTrue(texts(title).contains("设置标题"));
        ((EditText) title.findViewById(R.id.ed_input)).setText("新员工入职培训");
        ((CommonTitleView) title.findViewById(R.id.common_title_view)).getRightView().performClick();
        LiveFlow.returnResult(create, title);

        create.findViewById(R.id.rl_live_time).performClick();
        LiveFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String time = ((TextView) create.findViewById(R.id.tv_class_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        chooseCover(create);
        create.findViewById(R.id.live_create_tv).performClick();
        waitFor(() -> BackendStandIn.lastRequest("lesson/auth/create") != null);
        Map<String, String> sent = BackendStandIn.lastRequest("lesson/auth/create").fields;
        assertEquals("新员工入职培训", sent.get("title"));
        assertEquals(time, sent.get("beginDate"));
        assertEquals("0", sent.get("curstatus"));
        assertEquals("1", sent.get("lsnType"));
        assertEquals("1", sent.get("isBroadcast"));
        assertEquals("1", sent.get("serisType"));
        assertEquals("2", sent.get("roomType"));
        assertEquals("21", sent.get("roomId"));
        assertTrue(sent.get("img").startsWith("21/"));
        assertTrue(BackendStandIn.uploaded(sent.get("img")).length > 0);
        waitFor(create::isFinishing);
        Intent detail = shadowOf(create).getNextStartedActivity();
        assertEquals(AudioDanPinDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(801, detail.getIntExtra("send_lenid_data", 0));
    }

    @Test
    public void createScreenRulesCoverTopicTypeAndTime() throws Exception {
        BackendStandIn.answer("/api/bussiness/auth/detail", "{\"code\":0,\"obj\":{\"ROLE\":2,\"CREATE_AUTH\":1,"
                + "\"ROOM_DETAIL\":{\"roomId\":21,\"name\":\"星海企业商学院\",\"memberName\":\"李院长\"}}}");   // an assistant
        Activity hall = LiveFlow.collegeHall();
        LiveFlow.tab(hall, 2);
        hall.findViewById(R.id.video_live).performClick();
        Activity create = LiveFlow.next(hall);
        assertTrue(create.findViewById(R.id.rl_select_topic).isShown());
        assertFalse(create.findViewById(R.id.rl_live_model).isShown());   // a college sets no watch price

        create.findViewById(R.id.live_create_tv).performClick();
        assertEquals("请上传封面图片后，再提交", ShadowToast.getTextOfLatestToast());
        chooseCover(create);
        create.findViewById(R.id.live_create_tv).performClick();
        assertEquals("提交太频繁，请1秒后重试", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        create.findViewById(R.id.live_create_tv).performClick();
        assertEquals("课题是必选项，请选择课题后再提交", ShadowToast.getTextOfLatestToast());
        LiveFlow.settle();
        assertNull(BackendStandIn.lastRequest("lesson/auth/create"));

        create.findViewById(R.id.rl_live_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.live_type_meeting).performClick();
        assertEquals("会议", ((TextView) create.findViewById(R.id.tv_live_type)).getText().toString());
        assertTrue(create.findViewById(R.id.rl_live_peoples).isShown());
        create.findViewById(R.id.rl_live_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.live_type_training).performClick();
        assertFalse(create.findViewById(R.id.rl_live_peoples).isShown());

        assertFalse(create.findViewById(R.id.rl_live_time).isShown());   // 立即直播 needs no time
        create.findViewById(R.id.create_live_trailer).performClick();
        create.findViewById(R.id.rl_live_time).performClick();
        NumberPicker year = firstPicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), year.getMinValue());   // no time in the past
        assertEquals(2030, year.getMaxValue());
    }

    @Test
    public void hallWatchTypeMakesTheCoursePaid() throws Exception {
        LiveFlow.launcher();
        SaveLiveData saved = new SaveLiveData();   // the hall page stores its detail as it does on entry
        saved.saveRoomType("1");
        saved.saveJTOrSXYDetail("{\"code\":0,\"obj\":{\"ROLE\":1,\"CREATE_AUTH\":1,\"ROOM_DETAIL\":{\"roomId\":11,\"memberName\":\"王师兄\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SxzxCreateLiveActivity.class);
        Activity create = LiveFlow.open(intent);
        assertEquals("免费", ((TextView) create.findViewById(R.id.tv_model)).getText().toString());

        create.findViewById(R.id.rl_live_model).performClick();
        Activity watch = LiveFlow.next(create);
        assertTrue(watch.findViewById(R.id.iv_select).isShown());
        ((EditText) watch.findViewById(R.id.watch_live_et)).setText("9.9");
        ((EditText) watch.findViewById(R.id.watch_playback_et)).setText("4.9");
        assertFalse(watch.findViewById(R.id.iv_select).isShown());
        ((EditText) watch.findViewById(R.id.watch_live_et)).setText("");
        assertFalse(watch.findViewById(R.id.iv_select).isShown());   // the replay price keeps it paid
        ((EditText) watch.findViewById(R.id.watch_live_et)).setText("9.9");
        watch.findViewById(R.id.tv_sure).performClick();
        assertEquals("007", shadowOf(watch).getResultIntent().getStringExtra("mWatchAuth"));
        LiveFlow.returnResult(create, watch);
        assertEquals("收费", ((TextView) create.findViewById(R.id.tv_model)).getText().toString());

        chooseCover(create);
        create.findViewById(R.id.live_create_tv).performClick();
        waitFor(() -> BackendStandIn.lastRequest("lesson/auth/create") != null);
        Map<String, String> sent = BackendStandIn.lastRequest("lesson/auth/create").fields;
        assertEquals("007", sent.get("watchAuth"));
        assertEquals("9.9", sent.get("livePrice"));
        assertEquals("4.9", sent.get("backPrice"));

        // free again: 免费 clears both prices
        create.findViewById(R.id.rl_live_model).performClick();
        Activity again = LiveFlow.next(create);
        assertEquals("9.9", ((EditText) again.findViewById(R.id.watch_live_et)).getText().toString());
        again.findViewById(R.id.rl_no_money).performClick();
        assertTrue(again.findViewById(R.id.iv_select).isShown());
        again.findViewById(R.id.tv_sure).performClick();
        LiveFlow.returnResult(create, again);
        assertEquals("免费", ((TextView) create.findViewById(R.id.tv_model)).getText().toString());
    }

    @Test
    public void meetingWithAttendeesIsCreatedAsTrailer() throws Exception {
        Activity page = LiveFlow.open(HallPageTest.classPage());
        View meetings = LiveFlow.tab(page, 1);
        waitFor(() -> texts(meetings).contains("创建会议"));
        meetings.findViewById(R.id.rl_create_meeting).performClick();
        Activity meeting = LiveFlow.next(page);
        waitFor(() -> texts(meeting).contains("距离认证期限剩余：12天"));

        meeting.findViewById(R.id.rl_live_peoples).performClick();
        Activity people = LiveFlow.next(meeting);
        waitFor(() -> texts(people).contains("赵同学"));
        assertEquals("21", BackendStandIn.lastRequest("bussiness/memberList").fields.get("id"));
        LiveFlow.clickRow((ViewGroup) people.findViewById(R.id.lv_meeting_people), "赵同学");
        people.findViewById(R.id.tv_confirm).performClick();
        assertTrue(people.isFinishing());
        assertTrue(texts(meeting).contains("1人"));

        meeting.findViewById(R.id.create_live_trailer).performClick();
        assertTrue(meeting.findViewById(R.id.rl_live_length).isShown());
        meeting.findViewById(R.id.live_create_tv).performClick();
        waitFor(meeting::isFinishing);
        Map<String, String> sent = BackendStandIn.lastRequest("subjects/auth/create").fields;
        assertEquals("21", sent.get("classroomId"));
        assertEquals("0", sent.get("status"));
        assertEquals("1", sent.get("BizType"));
        assertEquals("李院长", sent.get("title"));

        // a refused meeting keeps the screen open and says so
        BackendStandIn.answer("/api/subjects/auth/create", "{\"code\":500,\"message\":\"会议标题重复\"}");
        Activity refused = LiveFlow.open(meeting.getIntent());
        refused.findViewById(R.id.live_create_tv).performClick();
        waitFor(() -> "服务器返回数据 code值错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
    }

    static void chooseCover(Activity create) throws Exception {
        create.findViewById(R.id.sdv_conver).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_photos).performClick();
        PhotoProvider.pickPhoto(create);
    }

    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
