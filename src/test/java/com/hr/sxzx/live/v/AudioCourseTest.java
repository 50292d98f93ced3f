/*
 * Drives the audio course pages through the CourseTestBase helpers. Each test opens a page, either
 * from the home screen or from an intent, and waits until the detail request is recorded and a
 * known text is on screen. It then clicks controls and checks toasts, the request fields recorded
 * by BackendStandIn, the player queue and the next started activity. Free lessons are expected to
 * reach the queue and still not play, paid ones to stay out of it, and a download to end in an
 * error status.
 */
package com.hr.sxzx.live.v;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.mydown.m.VideoManager;
import com.hr.sxzx.mydown.m.VideoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 音频课程：免费/已购的课开始播放（播放器替身报告无法解码），付费未购的锁住；选课、学院单品、下载 */
public class AudioCourseTest extends CourseTestBase {

    /**
     * Opens the audio series page of a topic in hall 31 and returns once the topic detail request
     * is recorded and text is shown. CommentReplyTest also uses it to reach its pages.
     */
    static Activity audio(int topicId, String text) throws Exception {
        return showing(audioIntent(topicId), "topic/auth/detail", text);
    }

    @Test
    public void freeAudioFromHomeStartsPlaying() throws Exception {
        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        firstItem(home, R.id.slv_audio).findViewById(R.id.rl_item).performClick();
        // next removes the intent it returns, so this is the page started by the click on the
        // first home audio item.
        Activity audio = showing(next(home), "topic/auth/detail", "早会只谈三件事，马上试");
        // The lesson list arrives asynchronously, so the test polls until titles, the free label,
        // lesson numbers and the play count are all shown together.
        waitFor(() -> texts(audio).containsAll(asList("早会的十五分钟", "免费", "01", "02", "1281次播放")));
        // Opening a free course counts a play for its first lesson, 31011, and that lesson's media
        // is also what gets queued below.
        assertEquals("31011", sent("home/addLessonCount", "lsnId"));
        PlayData playing = PlayerQueueManager.getInstance().getPlayData();
        assertEquals("http://media.service.example/l31011.mp3", playing.getPlayUrl());
        assertEquals(PlayData.AUDIO_TYPE.COURSE_AUDIO, playing.getAudioType());
        // After the decode-failure toast, the bound service must report that it is not playing.
        toast("不支持的视频格式,无法解码");
        assertFalse(player().isPlayStatus());
    }

    @Test
    public void paidAudioStaysClosed() throws Exception {
        Activity audio = audio(3103, "习惯一 先定目标");
        // The lock toast is read right after showing returns, before any later toast can replace
        // it.
        assertEquals("成为会员即可免费观听", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(audio).containsAll(asList("￥29.90", "立即购买")));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.ll_live_buy_vip).getVisibility());
        PlayData queued = PlayerQueueManager.getInstance().getPlayData();
        // The queue may be empty or hold some other lesson, so the check only rules out a URL for
        // topic 3103.
        assertTrue(queued == null || !queued.getPlayUrl().contains("l3103"));
        audio.findViewById(R.id.tv_down_load).performClick();
        assertEquals("视频无法下载，成为会员即可下载", ShadowToast.getTextOfLatestToast());
        audio.findViewById(R.id.iv_live_buy_vip).performClick();
        // The membership button starts a page for room 31, passed as the int extra mId.
        assertEquals(31, next(audio).getIntExtra("mId", 0));
    }

    @Test
    public void lessonPopupPlaysTheChosenLessonInEitherOrder() throws Exception {
        Activity audio = audio(3101, "早会只谈三件事，马上试");
        // tv_xuanji_num opens the lesson chooser as a PopupWindow, which Robolectric reports as
        // the application's latest popup.
        audio.findViewById(R.id.tv_xuanji_num).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertTrue(texts(content).contains("更新至第02集"));
        content.findViewById(R.id.tv_control_daoxu).performClick();
        // Reordering posts work to the main looper, and running it lets the list rebind before its
        // first child is clicked.
        idle();
        // 倒序后排在第一个的是第二课
        ((RecyclerView) content.findViewById(R.id.lv_catalog)).getChildAt(0).performClick();
        waitFor(() -> texts(audio).contains("下午的预算会"));
        assertEquals("http://media.service.example/l31012.mp3", queuedUrl());
        // Choosing a lesson must also request its characters for lesson 31012, matched on the path
        // suffix and the lsnId field.
        assertTrue(com.hr.sxzx.backend.BackendStandIn.requests().stream().anyMatch(r ->
                r.path.endsWith("lesson/auth/characters") && "31012".equals(r.fields.get("lsnId"))));
        assertFalse(popup.isShowing());
    }

    @Test
    public void collegeLessonsOpenAudioPages() throws Exception {
        // Tab 1 of college 32 lists series, and clicking that row starts the audio series page
        // with topic 3201.
        Activity college = college(1, "远航制度十讲");
        row(college.getWindow().getDecorView(), "远航制度十讲").findViewById(R.id.rl_item).performClick();
        assertEquals(3201, next(college).getIntExtra("send_topic_data", 0));
        tab(college, 0, "新员工的第一周");
        row(college.getWindow().getDecorView(), "新员工的第一周").findViewById(R.id.rl_item).performClick();
        // Tab 0 lists single lessons, which open AudioDanPinDetailActivity. That page counts as
        // shown once its comment list request is recorded and the empty-comments text appears.
        Activity lesson = showing(next(college), "comment/lesson/auth/list", "暂无评论，快来说两句吧");
        assertTrue(lesson instanceof AudioDanPinDetailActivity);
        // The single lesson detail is requested with lesson 3211, room 32 and room type 2, the
        // same values as the college intent.
        assertEquals(asList("3211", "32", "2"), asList(sent("lesson/auth/detail", "lsnId"),
                sent("lesson/auth/detail", "roomId"), sent("lesson/auth/detail", "roomType")));
        waitFor(() -> texts(lesson).containsAll(asList("入职第一周的安排", "新员工的第一周", "回放")));
        assertEquals("http://media.service.example/l3211.mp3", queuedUrl());
    }

    @Test
    public void downloadingALessonNeedsTheDownloadEngine() throws Exception {
        // The write permission is granted before the download button is clicked, so the click can
        // lead to the lesson dialog checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        audio(3101, "早会只谈三件事，马上试").findViewById(R.id.tv_down_load).performClick();
        ListView lessons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_download);
        // ListView children only exist after layout. populateItems builds them from the adapter so
        // texts and getChildAt can see them, and it is called again after the failure to pick up
        // the changed row.
        shadowOf(lessons).populateItems();
        assertTrue(texts(lessons).containsAll(asList("早会的十五分钟", "下午的预算会", "点击下载")));
        lessons.performItemClick(lessons.getChildAt(0), 0, 0);
        toast("早会的十五分钟 下载失败：下载引擎不可用");
        shadowOf(lessons).populateItems();
        assertTrue(texts(lessons).contains("下载失败，点击重试"));
        // VideoManager also keeps the failed download under the lesson id 31011, with status
        // ERROR.
        assertEquals(VideoModel.DownloadStatus.ERROR, VideoManager.getInstance().getVideoById("31011").getDownloadStatus());
    }
}
