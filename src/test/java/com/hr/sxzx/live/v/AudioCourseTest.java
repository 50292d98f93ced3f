package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 音频课程：首页音频 → 音频专题详情；免费/已购的课开始播放（播放器替身报告无法解码），付费未购的锁住 */
@Config(qualifiers = "h2000dp")
public class AudioCourseTest extends AppTestBase {

    @Before
    public void login() {
        SaveUserLogin.getInstance().setToken("t1");
        BackendStandIn.answer("/api_v2/home/index", CourseScreens.HOME);
        CourseScreens.onWifi();
    }

    static Activity openAudio(int topicId, final String shownText) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioSeriesDetailActivity.class);
        intent.putExtra("send_topic_data", topicId);
        intent.putExtra("roomId", 31);
        intent.putExtra("roomType", "1");
        final Activity audio = Robolectric.buildActivity(AudioSeriesDetailActivity.class, intent).setup().get();
        waitFor(() -> BackendStandIn.lastRequest("topic/auth/detail") != null);
        waitFor(() -> texts(audio).contains(shownText));
        return audio;
    }

    @Test
    public void freeAudioFromHomeStartsPlayingFirstLesson() throws Exception {
        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        final RecyclerView audios = home.findViewById(R.id.slv_audio);
        waitFor(() -> audios.getChildCount() > 0);
        audios.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioSeriesDetailActivity.class.getName(), intent.getComponent().getClassName());
        final Activity audio = Robolectric.buildActivity(AudioSeriesDetailActivity.class, intent).setup().get();
        waitFor(() -> BackendStandIn.lastRequest("topic/auth/detail") != null);
        waitFor(() -> texts(audio).contains("早会只谈三件事，马上试"));

        assertTrue(texts(audio).containsAll(java.util.Arrays.asList("早会的十五分钟", "免费", "01", "02", "1281次播放")));
        assertEquals("31011", BackendStandIn.lastRequest("home/addLessonCount").fields.get("lsnId"));
        PlayData playing = PlayerQueueManager.getInstance().getPlayData();
        assertEquals("http://media.service.example/l31011.mp3", playing.getPlayUrl());
        assertEquals(PlayData.AUDIO_TYPE.COURSE_AUDIO, playing.getAudioType());
        assertEquals(3101, playing.getTopicId());
        // 播放器替身没有解码引擎
        waitFor(() -> "不支持的视频格式,无法解码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CourseScreens.playerService().isPlayStatus());
    }

    @Test
    public void choosingAnotherLessonPlaysIt() throws Exception {
        final Activity audio = openAudio(3101, "早会只谈三件事，马上试");
        RecyclerView lessons = audio.findViewById(R.id.rv_xuanji);
        lessons.getChildAt(1).performClick();
        waitFor(() -> texts(audio).contains("下午的预算会"));
        assertEquals("http://media.service.example/l31012.mp3", PlayerQueueManager.getInstance().getPlayData().getPlayUrl());
        assertEquals("31012", BackendStandIn.lastRequest("lesson/auth/characters").fields.get("lsnId"));
    }

    @Test
    public void paidAudioStaysClosedUntilBought() throws Exception {
        final Activity audio = openAudio(3103, "习惯一 先定目标");
        assertEquals("成为会员即可免费观听", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(audio).containsAll(java.util.Arrays.asList("￥29.90", "立即购买")));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.ll_live_buy_vip).getVisibility());
        assertEquals(View.GONE, audio.findViewById(R.id.iv_contorl_palyer).getVisibility());
        PlayData queued = PlayerQueueManager.getInstance().getPlayData();
        assertTrue(queued == null || !queued.getPlayUrl().contains("l3103"));

        audio.findViewById(R.id.tv_down_load).performClick();
        assertEquals("视频无法下载，成为会员即可下载", ShadowToast.getTextOfLatestToast());
        audio.findViewById(R.id.iv_live_buy_vip).performClick();
        Intent vip = shadowOf(audio).getNextStartedActivity();
        assertEquals(CourseVipActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(31, vip.getIntExtra("mId", 0));
    }

    @Test
    public void collegeLessonsOpenAudioPages() throws Exception {
        Activity college = CourseScreens.openCollege(1, "远航制度十讲");
        View decor = college.getWindow().getDecorView();
        CourseScreens.rowOf(decor, "远航制度十讲").findViewById(R.id.rl_item).performClick();
        Intent series = shadowOf(college).getNextStartedActivity();
        assertEquals(AudioSeriesDetailActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(3201, series.getIntExtra("send_topic_data", 0));

        ((android.view.ViewGroup) college.findViewById(R.id.rg_nav_content)).getChildAt(0).performClick();
        waitFor(() -> CourseScreens.rowOf(decor, "新员工的第一周") != null);
        CourseScreens.rowOf(decor, "新员工的第一周").findViewById(R.id.rl_item).performClick();
        Intent single = shadowOf(college).getNextStartedActivity();
        assertEquals(AudioDanPinDetailActivity.class.getName(), single.getComponent().getClassName());
        final Activity lesson = Robolectric.buildActivity(AudioDanPinDetailActivity.class, single).setup().get();
        waitFor(() -> texts(lesson).contains("入职第一周的安排"));
        BackendStandIn.Request asked = BackendStandIn.lastRequest("lesson/auth/detail");
        assertEquals("3211", asked.fields.get("lsnId"));
        assertEquals("32", asked.fields.get("roomId"));
        assertEquals("2", asked.fields.get("roomType"));
        assertTrue(texts(lesson).containsAll(java.util.Arrays.asList("新员工的第一周", "回放", "2026-09-01", "暂无评论")));
        assertEquals("http://media.service.example/l3211.mp3", PlayerQueueManager.getInstance().getPlayData().getPlayUrl());
    }

    @Test
    public void downloadingALessonNeedsTheDownloadEngine() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity audio = openAudio(3101, "早会只谈三件事，马上试");
        audio.findViewById(R.id.tv_down_load).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView lessons = dialog.findViewById(R.id.lv_download);
        shadowOf(lessons).populateItems();
        assertTrue(texts(lessons).containsAll(java.util.Arrays.asList("早会的十五分钟", "下午的预算会", "点击下载")));
        lessons.performItemClick(lessons.getChildAt(0), 0, 0);
        waitFor(() -> "早会的十五分钟 下载失败：下载引擎不可用".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(lessons).populateItems();
        assertTrue(texts(lessons).contains("下载失败，点击重试"));
        assertEquals(com.hr.sxzx.mydown.m.VideoModel.DownloadStatus.ERROR,
                com.hr.sxzx.mydown.m.VideoManager.getInstance().getVideoById("31011").getDownloadStatus());
    }

    @Test
    public void lessonListPopupPlaysTheChosenLessonInEitherOrder() throws Exception {
        final Activity audio = openAudio(3101, "早会只谈三件事，马上试");
        audio.findViewById(R.id.tv_xuanji_num).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertTrue(texts(content).contains("更新至第02集"));
        content.findViewById(R.id.tv_control_daoxu).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView lessons = content.findViewById(R.id.lv_catalog);
        // 倒序后排在第一个的是第二课
        lessons.getChildAt(0).performClick();
        waitFor(() -> texts(audio).contains("下午的预算会"));
        assertEquals("http://media.service.example/l31012.mp3", PlayerQueueManager.getInstance().getPlayData().getPlayUrl());
        assertFalse(popup.isShowing());
    }
}
