/*
 * Walks through the video pages: a paid topic reached from the home page's hot list and its
 * comments, a college's single video lessons, the hall's video course list, and the full-screen
 * live page. Screens open through CourseTestBase helpers, which are given the request path and a
 * text each page should show. Each playback check ends on the decoder toast with the player not
 * playing. The paid topic lets only its first episode be tried. That episode plays and hides the
 * buy layer, while the second episode brings back the layer and the membership toast.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hr.sxzx.R;
import com.hr.sxzx.homepage.v.HomepageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 视频课程：首页热门课 → 视频专题（未购买只能试看第一集）、评论；学院单品视频；视频课程列表；直播全屏 */
public class VideoCourseTest extends CourseTestBase {

    /**
     * Opens the first hot item on the home page and returns the topic page, checked against
     * findComments and 热门评论(2).
     */
    static Activity videoFromHome() throws Exception {
        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        firstItem(home, R.id.rv_hot).findViewById(R.id.item_root_layout).performClick();
        return showing(next(home), "findComments", "热门评论(2)");
    }

    @Test
    public void paidTopicLetsOnlyTheFirstEpisodeBeTried() throws Exception {
        Activity video = videoFromHome();
        assertEquals("3102", sent("topic/auth/detail", "topicId"));
        assertTrue(texts(video).containsAll(asList("第一讲 战略定位", "￥19.90", "立即购买", "更新至第02集",
                "试看", "02", "成为会员免费观看", "定位讲得透彻")));
        assertEquals("视频无法观看，成为会员即可免费观看", ShadowToast.getTextOfLatestToast());
        // Before any episode is picked, the page shows only the membership toast and the player is
        // not playing.
        assertFalse(player().isPlayStatus());

        RecyclerView episodes = video.findViewById(R.id.rv_xuanji);
        // Episode 0 is the trial episode: tapping it hides the buy layer and queues its mp4.
        episodes.getChildAt(0).performClick();
        idle();
        assertEquals(View.GONE, video.findViewById(R.id.base_video_layout_buy_vip).getVisibility());
        assertEquals("http://media.service.example/l31021.mp4", queuedUrl());
        // The file is queued but cannot be decoded here, so the decoder toast is the expected end.
        toast("不支持的视频格式,无法解码");
        episodes.getChildAt(1).performClick();
        idle();
        assertEquals("视频无法观看，成为会员即可免费观看", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, video.findViewById(R.id.base_video_layout_buy_vip).getVisibility());
        assertFalse(player().isPlayStatus());
    }

    @Test
    public void writeCommentAndOpenItsReplies() throws Exception {
        Activity video = videoFromHome();
        // 第二页的回答要先到：它按当时的页码显示，晚到会把重新加载的第一页换成空列表
        waitFor(() -> texts(video).contains("没有更多数据了"));
        video.findViewById(R.id.tv_write_comment).performClick();
        send("执行那讲什么时候上？");
        toast("评论成功");
        assertEquals(asList("3102", "执行那讲什么时候上？"),
                asList(sent("college/addComment", "topicId"), sent("college/addComment", "content")));
        // The comment dialog closes after a successful post.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((RecyclerView) video.findViewById(R.id.rv_exchange)).getChildAt(0).findViewById(R.id.ll_item).performClick();
        // The replies page shows the reply and also the comment it answers.
        assertTrue(texts(showing(next(video), "findReplyComments", "谢谢，第三讲讲执行")).contains("定位讲得透彻"));
    }

    @Test
    public void collegeLessonsOpenVideoPages() throws Exception {
        Activity college = college(2, "设备操作规范");
        row(college.getWindow().getDecorView(), "设备操作规范").findViewById(R.id.rl_item).performClick();
        // This lesson opens a topic screen with 3202 in send_topic_data, while the lesson on tab 0
        // opens VideoDanPinDetailActivity with its own detail request.
        assertEquals(3202, next(college).getIntExtra("send_topic_data", 0));
        tab(college, 0, "安全生产演示");
        row(college.getWindow().getDecorView(), "安全生产演示").findViewById(R.id.rl_item).performClick();
        Activity lesson = showing(next(college), "lesson/auth/detail", "车间安全的演示课");
        assertTrue(lesson instanceof VideoDanPinDetailActivity);
        assertEquals("http://media.service.example/l3212.mp4", queuedUrl());
        toast("不支持的视频格式,无法解码");
        assertFalse(player().isPlayStatus());
    }

    @Test
    public void hallVideoCourseListOpensATopic() throws Exception {
        Activity hall = CourseRoomTest.hall();
        hall.findViewById(R.id.tv_video_update_to_period).performClick();
        Activity videos = showing(next(hall), "college/pageList", "企业战略十讲");
        // serisType 3 is the same value that GoLiveTest sends when it creates a lesson for a video
        // series.
        assertEquals("3", sent("lesson/auth/college/pageList", "serisType"));
        firstItem(videos, R.id.list_video).findViewById(R.id.watch_the_video).performClick();
        // Like the home entry, the list passes topic id 3102 to the detail screen.
        assertEquals(3102, next(videos).getIntExtra("send_topic_data", 0));
    }

    @Test
    public void fullScreenLiveReportsTheLiveServiceMissing() throws Exception {
        // 直播间放大时 SxClassActivity 发来的 Intent
        Activity full = open(new Intent(RuntimeEnvironment.getApplication(), SxFullScreenActivity.class)
                .putExtra("send_room_id", 31).putExtra("send_sub_id", 31021).putExtra("class_type", "class_room"));
        idle();
        // Entering the player fails and is only reported; the page stays open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("进入播放器失败"));
        assertFalse(full.isFinishing());
    }
}
