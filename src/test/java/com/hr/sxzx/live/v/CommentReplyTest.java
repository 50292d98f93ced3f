/*
 * Checks the comment flows on the audio series page of topic 3101. Empty and overlong text is
 * refused before anything is sent, and a valid comment is posted for lesson 31011 and then
 * followed by a list reload. On the comment detail page, a comment is liked and then replied to.
 * Results are read from toasts and from the last request BackendStandIn recorded for each path.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 课程评论：写评论（内容检查）、评论详情里的回复与点赞 */
public class CommentReplyTest extends CourseTestBase {

    /**
     * Path of the add-comment request, used for new comments and for replies alike; only replies
     * carry a replyId.
     */
    static final String ADD = "comment/lesson/auth/add";

    @Test
    public void writeACommentOnALesson() throws Exception {
        AudioCourseTest.audio(3101, "早会只谈三件事，马上试").findViewById(R.id.tv_write_comment).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText input = popup.getContentView().findViewById(R.id.et_write_comment);
        View publish = popup.getContentView().findViewById(R.id.tv_publish_comment);
        publish.performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // 501 copies of one character, one over the 500-character limit; new char[501] holds 501
        // NUL characters, and each is replaced.
        input.setText(new String(new char[501]).replace('\0', '好'));
        publish.performClick();
        assertEquals("评论的最大长度不能超过500个字符", ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt may reach the backend, so no add request exists yet.
        assertNull(BackendStandIn.lastRequest(ADD));

        input.setText("明天早会就试试");
        publish.performClick();
        // Posting is asynchronous, and the popup closing is the sign that it finished.
        waitFor(() -> !popup.isShowing());
        BackendStandIn.Request sent = BackendStandIn.lastRequest(ADD);
        // A top-level comment sends no replyId, so the field map returns null for it.
        assertEquals(asList("31011", "1", "明天早会就试试", null), asList(sent.fields.get("lsnId"),
                sent.fields.get("roomType"), sent.fields.get("content"), sent.fields.get("replyId")));
        List<BackendStandIn.Request> all = BackendStandIn.requests();
        // Only requests after the add request count, so the list request made when the page opened
        // cannot satisfy the check.
        assertTrue(all.subList(all.indexOf(sent), all.size()).stream() // 发表后刷新评论
                .anyMatch(r -> r.path.endsWith("comment/lesson/auth/list")));
    }

    @Test
    public void replyToACommentAndLikeIt() throws Exception {
        Activity audio = AudioCourseTest.audio(3101, "早会只谈三件事，马上试");
        ((RecyclerView) audio.findViewById(R.id.rv_exchange)).getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Tapping the first comment opens its detail page, which counts as shown once the info
        // request is recorded and the comment text appears.
        Activity reply = showing(next(audio), "comment/lesson/auth/info", "试完来反馈");
        assertTrue(texts(reply).containsAll(asList("刘洋", "早会只谈三件事，马上试", "5")));
        reply.findViewById(R.id.tv_like).performClick();
        // The shown like count goes from 5 to 6 before the success toast is awaited.
        assertTrue(texts(reply).contains("6"));
        toast("点赞成功");
        assertEquals("3171", sent("comment/lesson/auth/like", "commentId"));
        reply.findViewById(R.id.tv_add_comment).performClick();
        send("已经试了，效果不错");
        toast("评论成功");
        // A reply reuses the add path, with replyId set to the liked comment 3171 and lsnId set to
        // the page's lesson.
        assertEquals(asList("3171", "31011", "已经试了，效果不错"),
                asList(sent(ADD, "replyId"), sent(ADD, "lsnId"), sent(ADD, "content")));
    }
}
