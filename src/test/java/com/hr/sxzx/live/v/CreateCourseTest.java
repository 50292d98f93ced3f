/*
 * Tests the course creation screens: the hall's create screen reached from the launcher, the
 * trailer tab's topic and time checks, and the college screens for audio and video courses. It
 * also covers the watch price screen and meeting creation with attendees. Navigation, typing and
 * request checks go through LiveFlow, topic choice through TopicTest, and covers through
 * chooseCover, which answers the gallery request with a generated JPEG. Most tests read a toast
 * after each refused submit and then check the fields of the recorded create request.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.live.p.SaveLiveData;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.Map;

import javax.imageio.ImageIO;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a course — the hall's create screen, the college create screen, watch type, meetings. */
public class CreateCourseTest extends AppTestBase {

    @Test
    public void createScreenFromLauncherTakesTitle() throws Exception {
        // Opens the hall from the launcher and clicks create on its first tab.
        Activity hall = LiveFlow.jtHallFromLauncher();
        LiveFlow.tab(hall, 0).findViewById(R.id.bt_create).performClick();
        Activity create = LiveFlow.next(hall);
        assertTrue(texts(create).containsAll(asList("直播", "预告", "选择课题", "课程标题", "王师兄的直播", "开始直播")));
        create.findViewById(R.id.course_title).performClick();
        Activity title = LiveFlow.next(create);
        LiveFlow.type(title, R.id.ed_input, "企业所得税汇算清缴实务课程从入门到精通全解析");   // 22 characters: 20 kept
        assertEquals(20, LiveFlow.text(title, R.id.ed_input).length());
        // The counter shows the kept length, 20.
        assertEquals("20", LiveFlow.text(title, R.id.tv_code_num));
        LiveFlow.type(title, R.id.ed_input, "企业所得税汇算清缴");
        // Confirming through the title bar finishes the title screen, and the title must reach the
        // create screen through returnResult before it shows there.
        LiveFlow.titleButton(title, R.id.common_title_view);
        assertTrue(title.isFinishing());
        LiveFlow.returnResult(create, title);
        assertTrue(texts(create.findViewById(R.id.course_title)).contains("企业所得税汇算清缴"));
    }

    @Test
    public void trailerTabNeedsTopicAndTimeAndSendsTheChosenTime() throws Exception {
        // Stores room type 1 and the hall 11 detail that the create screen is opened with.
        enteredHall();
        Activity create = LiveFlow.open(CreateCourseActivity.class);
        View trailer = LiveFlow.tab(create, 1);
        trailer.findViewById(R.id.confirm).performClick();
        // The first submit, made with no topic, fails on the topic check.
        assertEquals("课题是必选项，请选择课题后再提交", ShadowToast.getTextOfLatestToast());
        TopicTest.chooseTopic(create, trailer.findViewById(R.id.select_topic), "企业财税实务系列");
        trailer.findViewById(R.id.confirm).performClick();
        // With a topic chosen, the missing time becomes the failing check.
        assertEquals("请设置直播时间", ShadowToast.getTextOfLatestToast());
        CheckBox audio = (CheckBox) trailer.findViewById(R.id.cb_audio);
        audio.setChecked(true); // an audio course: the chosen video topic no longer holds
        trailer.findViewById(R.id.confirm).performClick();
        assertEquals("课题是必选项，请选择课题后再提交", ShadowToast.getTextOfLatestToast());
        audio.setChecked(false);
        // After audio is unchecked, the topic has to be chosen again.
        TopicTest.chooseTopic(create, trailer.findViewById(R.id.select_topic), "企业财税实务系列");
        LiveFlow.settle();
        // After settling, none of the refused submits may have sent a create request.
        assertNull(BackendStandIn.lastRequest("lesson/auth/create"));

        trailer.findViewById(R.id.live_time).performClick();
        // Confirms the time picker with its preset value.
        LiveFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        trailer.findViewById(R.id.confirm).performClick();
        waitFor(create::isFinishing);
        // The request is expected to carry curstatus 0 and topic 61, and the returned field map
        // serves the next check.
        Map<String, String> sent = LiveFlow.sent("lesson/auth/create", "curstatus", "0", "topicId", "61");
        assertTrue(texts(trailer).contains(sent.get("beginDate")));   // the time the user chose
        // A created trailer goes on to VideoSeriesDetailActivity.
        assertEquals(VideoSeriesDetailActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collegeAudioTrailerIsCreatedWithUploadedCover() throws Exception {
        Activity hall = LiveFlow.collegeHall();
        hall.findViewById(R.id.audio_live).performClick();
        Activity create = LiveFlow.next(hall);
        assertFalse(create.findViewById(R.id.ll_control_tab).isShown());   // an audio single: recorded trailer only
        assertTrue(texts(create).containsAll(asList("开课时间", "目前音频预告只支持录播", "直播类型")));
        create.findViewById(R.id.rl_live_title).performClick();
        Activity title = LiveFlow.next(create);
        LiveFlow.type(title, R.id.ed_input, "新员工入职培训");
        LiveFlow.titleButton(title, R.id.common_title_view);
        LiveFlow.returnResult(create, title);
        create.findViewById(R.id.rl_live_time).performClick();
        LiveFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The chosen time is read back from the screen so the request can be compared with it.
        String time = LiveFlow.text(create, R.id.tv_class_time);

        chooseCover(create);
        create.findViewById(R.id.live_create_tv).performClick();
        waitFor(() -> BackendStandIn.lastRequest("lesson/auth/create") != null);
        // Every listed pair must match, including the title typed above, the time read from the
        // screen, and room 21 with room type 2.
        Map<String, String> sent = LiveFlow.sent("lesson/auth/create", "title", "新员工入职培训", "beginDate", time,
                "curstatus", "0", "lsnType", "1", "isBroadcast", "1", "serisType", "1", "roomType", "2", "roomId", "21");
        // The img field names an upload whose bytes BackendStandIn kept, and those bytes must not
        // be empty.
        assertTrue(BackendStandIn.uploaded(sent.get("img")).length > 0);
        waitFor(create::isFinishing);
        assertEquals(801, shadowOf(create).getNextStartedActivity().getIntExtra("send_lenid_data", 0));   // the audio single
    }

    @Test
    public void createScreenRulesCoverTopicTypeAndTime() throws Exception {
        BackendStandIn.answer("/api/bussiness/auth/detail", "{\"code\":0,\"obj\":{\"ROLE\":2,\"CREATE_AUTH\":1,"
                + "\"ROOM_DETAIL\":{\"roomId\":21,\"name\":\"星海企业商学院\",\"memberName\":\"李院长\"}}}");   // an assistant
        // The detail answer registered above is in place before the hall opens, so the create
        // screen is built for that role.
        Activity hall = LiveFlow.collegeHall();
        LiveFlow.tab(hall, 2);
        hall.findViewById(R.id.video_live).performClick();
        Activity create = LiveFlow.next(hall);
        assertTrue(create.findViewById(R.id.rl_select_topic).isShown());
        assertFalse(create.findViewById(R.id.rl_live_model).isShown());   // a college sets no watch price

        create.findViewById(R.id.live_create_tv).performClick();
        // Submit checks run in order, and the cover comes first.
        assertEquals("请上传封面图片后，再提交", ShadowToast.getTextOfLatestToast());
        chooseCover(create);
        create.findViewById(R.id.live_create_tv).performClick();
        // A second submit within one second is refused, so the test sleeps 1.1 s before the next
        // one; the topic check only runs after this throttle.
        assertEquals("提交太频繁，请1秒后重试", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        create.findViewById(R.id.live_create_tv).performClick();
        assertEquals("课题是必选项，请选择课题后再提交", ShadowToast.getTextOfLatestToast());
        LiveFlow.settle();
        // None of the three refused submits reached the backend.
        assertNull(BackendStandIn.lastRequest("lesson/auth/create"));

        create.findViewById(R.id.rl_live_type).performClick();
        // Choosing meeting in the type dialog changes the label and shows the attendee row.
        ShadowDialog.getLatestDialog().findViewById(R.id.live_type_meeting).performClick();
        assertEquals("会议", LiveFlow.text(create, R.id.tv_live_type));
        assertTrue(create.findViewById(R.id.rl_live_peoples).isShown());

        assertFalse(create.findViewById(R.id.rl_live_time).isShown());   // 立即直播 needs no time
        // Switching to trailer reveals the time row that is then opened.
        create.findViewById(R.id.create_live_trailer).performClick();
        create.findViewById(R.id.rl_live_time).performClick();
        NumberPicker year = firstPicker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), year.getMinValue());   // no time in the past
        assertEquals(2030, year.getMaxValue());
    }

    @Test
    public void hallWatchTypeMakesTheCoursePaid() throws Exception {
        enteredHall();
        Activity create = LiveFlow.open(SxzxCreateLiveActivity.class);
        // A new course starts out free.
        assertEquals("免费", LiveFlow.text(create, R.id.tv_model));
        create.findViewById(R.id.rl_live_model).performClick();
        Activity watch = LiveFlow.next(create);
        LiveFlow.type(watch, R.id.watch_live_et, "9.9");
        LiveFlow.type(watch, R.id.watch_playback_et, "4.9");
        // With a live price of 9.9 and a replay price of 4.9, the free tick is hidden.
        assertFalse(watch.findViewById(R.id.iv_select).isShown());
        LiveFlow.type(watch, R.id.watch_live_et, "");
        assertFalse(watch.findViewById(R.id.iv_select).isShown());   // the replay price keeps it paid
        LiveFlow.type(watch, R.id.watch_live_et, "9.9");
        watch.findViewById(R.id.tv_sure).performClick();
        // returnResult hands the prices back, after which the model label reads 收费.
        LiveFlow.returnResult(create, watch);
        assertEquals("收费", LiveFlow.text(create, R.id.tv_model));
        chooseCover(create);
        create.findViewById(R.id.live_create_tv).performClick();
        waitFor(() -> BackendStandIn.lastRequest("lesson/auth/create") != null);
        // The request is expected with watchAuth 007 and both prices as typed.
        LiveFlow.sent("lesson/auth/create", "watchAuth", "007", "livePrice", "9.9", "backPrice", "4.9");
    }

    @Test
    public void meetingWithAttendeesIsCreatedAsTrailer() throws Exception {
        // Opens the class page from HallPageTest and its meetings tab, whose create entry appears
        // asynchronously.
        Activity page = LiveFlow.open(HallPageTest.classPage());
        View meetings = LiveFlow.tab(page, 1);
        waitFor(() -> texts(meetings).contains("创建会议"));
        meetings.findViewById(R.id.rl_create_meeting).performClick();
        Activity meeting = LiveFlow.next(page);
        // The meeting screen is treated as ready once its countdown text appears.
        waitFor(() -> texts(meeting).contains("距离认证期限剩余：12天"));
        meeting.findViewById(R.id.rl_live_peoples).performClick();
        Activity people = LiveFlow.next(meeting);
        waitFor(() -> texts(people).contains("赵同学"));
        // Attendees are listed for college 21.
        LiveFlow.sent("bussiness/memberList", "id", "21");
        for (String name : asList("李院长", "赵同学", "钱同学", "钱同学")) {   // the last one chosen and taken back
            LiveFlow.clickRow(people.findViewById(R.id.lv_meeting_people), name, View.NO_ID);
        }
        people.findViewById(R.id.tv_confirm).performClick();
        assertTrue(people.isFinishing());
        // Four clicks leave two names chosen, because one name is chosen and then taken back; the
        // screen shows the count as 2人.
        assertTrue(texts(meeting).contains("2人"));

        meeting.findViewById(R.id.create_live_trailer).performClick();
        // A meeting trailer shows the length row.
        assertTrue(meeting.findViewById(R.id.rl_live_length).isShown());
        meeting.findViewById(R.id.live_create_tv).performClick();
        waitFor(meeting::isFinishing);
        // The meeting is expected with classroom 21, status 0 and BizType 1. The ids of the two
        // kept attendees are joined by a comma, as 302,305.
        LiveFlow.sent("subjects/auth/create", "classroomId", "21", "status", "0", "BizType", "1", "title", "李院长",
                "appointments", "302,305");

        // a refused meeting keeps the screen open and says so
        BackendStandIn.answer("/api/subjects/auth/create", "{\"code\":500,\"message\":\"会议标题重复\"}");
        // The same intent reopens the meeting screen, so its submit meets the refusing answer
        // registered above.
        Activity refused = LiveFlow.open(meeting.getIntent());
        refused.findViewById(R.id.live_create_tv).performClick();
        // A non-zero code gives a generic toast instead of the server message, and the screen
        // stays open.
        waitFor(() -> "服务器返回数据 code值错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
    }

    /** After the launcher, the hall page has stored its detail as it does on entry (hall 11, its owner). */
    private static void enteredHall() throws Exception {
        LiveFlow.launcher();
        // Stores room type 1 and a detail with role 1, create permission and room 11 through
        // SaveLiveData.
        SaveLiveData saved = new SaveLiveData();
        saved.saveRoomType("1");
        saved.saveJTOrSXYDetail("{\"obj\":{\"ROLE\":1,\"CREATE_AUTH\":1,\"ROOM_DETAIL\":{\"roomId\":11,\"memberName\":\"王师兄\"}}}");
    }

    /** 封面 → 从相册选择 → the gallery answers with one JPEG file (its path in the DATA column). */
    static void chooseCover(Activity create) throws Exception {
        // The cover tap opens a dialog, and tv_photos starts the gallery request that is answered
        // at the end of this method.
        create.findViewById(R.id.sdv_conver).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photos).performClick();
        File photo = File.createTempFile("cover", ".jpg");
        // A real 16×9 RGB JPEG is written so that the chosen file can be decoded.
        ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Uri uri = Uri.parse("content://gallery.test/images/1");
        // The shadow resolver returns this cursor for the uri. Every column index is 0 and
        // getString gives the file path, so a query for the DATA column yields the photo path.
        shadowOf(create.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return photo.getAbsolutePath();
            }

            @Override
            public void close() {
            }
        });
        // The gallery intent the screen started is answered with RESULT_OK and the uri as its
        // data.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(uri));
    }

    private static NumberPicker firstPicker(View view) {
        // Same depth-first, pre-order search as CourseTestBase.find, but it returns the first
        // NumberPicker, which the test takes as the year picker.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
