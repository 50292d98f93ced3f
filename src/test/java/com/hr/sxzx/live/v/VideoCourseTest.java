package com.hr.sxzx.live.v;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 视频课程：首页热门课 → 视频专题详情（未购买时锁住），评论与评论详情 */
@Config(qualifiers = "h2000dp")
public class VideoCourseTest extends AppTestBase {

    @Before
    public void login() {
        SaveUserLogin.getInstance().setToken("t1");
        BackendStandIn.answer("/api_v2/home/index", CourseScreens.HOME);
    }

    static Activity openVideoFromHome() throws Exception {
        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        CourseScreens.firstItem(home, R.id.rv_hot).findViewById(R.id.item_root_layout).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoSeriesDetailActivity.class.getName(), intent.getComponent().getClassName());
        final Activity video = Robolectric.buildActivity(VideoSeriesDetailActivity.class, intent).setup().get();
        waitFor(() -> BackendStandIn.lastRequest("findComments") != null);
        waitFor(() -> texts(video).contains("热门评论(2)"));
        return video;
    }

    @Test
    public void paidVideoFromHomeStaysLockedAndShowsComments() throws Exception {
        VideoSeriesDetailActivity video = (VideoSeriesDetailActivity) openVideoFromHome();
        assertEquals("3102", BackendStandIn.lastRequest("topic/auth/detail").fields.get("topicId"));
        assertTrue(texts(video).containsAll(java.util.Arrays.asList("第一讲 战略定位", "￥19.90", "立即购买",
                "更新至第02集", "成为会员免费观看", "定位讲得透彻")));
        assertEquals("视频无法观看，成为会员即可免费观看", ShadowToast.getTextOfLatestToast());
        assertFalse(CourseScreens.playerService().isPlayStatus());
        // 未购买不能下载
        video.findViewById(R.id.tv_down_load).performClick();
        assertEquals("视频无法下载，成为会员即可下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeCommentAndOpenItsReplies() throws Exception {
        final Activity video = openVideoFromHome();
        video.findViewById(R.id.tv_write_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.EditText input = CourseScreens.findEdit(dialog.getWindow().getDecorView());
        input.setText("执行那讲什么时候上？");
        CourseScreens.clickText(dialog.getWindow().getDecorView(), "发送");
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Request sent = BackendStandIn.lastRequest("college/addComment");
        assertEquals("3102", sent.fields.get("topicId"));
        assertEquals("执行那讲什么时候上？", sent.fields.get("content"));
        assertFalse(dialog.isShowing());

        RecyclerView comments = video.findViewById(R.id.rv_exchange);
        comments.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent intent = shadowOf(video).getNextStartedActivity();
        final Activity replies = Robolectric.buildActivity(VideoSeriesCommentActivity.class, intent).setup().get();
        waitFor(() -> texts(replies).contains("谢谢，第三讲讲执行"));
        assertTrue(texts(replies).contains("定位讲得透彻"));
    }

    @Test
    public void collegeLessonsOpenVideoPages() throws Exception {
        CourseScreens.onWifi();
        Activity college = CourseScreens.openCollege(2, "设备操作规范");
        View decor = college.getWindow().getDecorView();
        CourseScreens.rowOf(decor, "设备操作规范").findViewById(R.id.rl_item).performClick();
        Intent series = shadowOf(college).getNextStartedActivity();
        assertEquals(VideoSeriesDetailActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(3202, series.getIntExtra("send_topic_data", 0));

        ((android.view.ViewGroup) college.findViewById(R.id.rg_nav_content)).getChildAt(0).performClick();
        waitFor(() -> CourseScreens.rowOf(decor, "安全生产演示") != null);
        CourseScreens.rowOf(decor, "安全生产演示").findViewById(R.id.rl_item).performClick();
        Intent single = shadowOf(college).getNextStartedActivity();
        assertEquals(VideoDanPinDetailActivity.class.getName(), single.getComponent().getClassName());
        final Activity lesson = Robolectric.buildActivity(VideoDanPinDetailActivity.class, single).setup().get();
        waitFor(() -> texts(lesson).contains("车间安全的演示课"));
        assertEquals("3212", BackendStandIn.lastRequest("lesson/auth/detail").fields.get("lsnId"));
        cn.lanvetix.alivcplay.PlayData playing = cn.lanvetix.alivcplay.manager.PlayerQueueManager.getInstance().getPlayData();
        assertEquals("http://media.service.example/l3212.mp4", playing.getPlayUrl());
        // 已购买的回放开始播放，播放器替身报告无法解码
        waitFor(() -> "不支持的视频格式,无法解码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CourseScreens.playerService().isPlayStatus());
    }

    @Test
    public void hallVideoCourseListOpensATopic() throws Exception {
        Activity hall = CourseRoomTest.openHall();
        hall.findViewById(R.id.tv_video_update_to_period).performClick();
        final Activity videos = Robolectric.buildActivity(VideoCourseActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(videos).contains("企业战略十讲"));
        assertEquals("3", BackendStandIn.lastRequest("lesson/auth/college/pageList").fields.get("serisType"));
        CourseScreens.firstItem(videos, R.id.list_video).findViewById(R.id.watch_the_video).performClick();
        Intent topic = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoSeriesDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(3102, topic.getIntExtra("send_topic_data", 0));
    }

    @Test
    public void fullScreenLiveReportsTheLiveServiceMissing() throws Exception {
        // 直播间放大时 SxClassActivity 发来的 Intent
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SxFullScreenActivity.class);
        intent.putExtra("send_room_id", 31);
        intent.putExtra("send_sub_id", 31021);
        intent.putExtra("class_type", "class_room");
        intent.putExtra("class_describe", "{}");
        Activity full = Robolectric.buildActivity(SxFullScreenActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("进入播放器失败"));
        assertFalse(full.isFinishing());
    }

    @Test
    public void paidTopicLetsOnlyTheFirstEpisodeBeTried() throws Exception {
        CourseScreens.onWifi();
        Activity video = openVideoFromHome();
        RecyclerView episodes = video.findViewById(R.id.rv_xuanji);
        assertTrue(texts(episodes).containsAll(java.util.Arrays.asList("试看", "02")));
        episodes.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, video.findViewById(R.id.base_video_layout_buy_vip).getVisibility());
        assertEquals("http://media.service.example/l31021.mp4",
                cn.lanvetix.alivcplay.manager.PlayerQueueManager.getInstance().getPlayData().getPlayUrl());
        waitFor(() -> "不支持的视频格式,无法解码".equals(ShadowToast.getTextOfLatestToast()));

        episodes.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("视频无法观看，成为会员即可免费观看", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, video.findViewById(R.id.base_video_layout_buy_vip).getVisibility());
        assertFalse(CourseScreens.playerService().isPlayStatus());
    }
}
