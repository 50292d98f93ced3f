package com.hr.sxzx.live.v;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 课程评论：写评论（内容检查）、评论详情里的回复与点赞 */
@Config(qualifiers = "h2000dp")
public class CommentReplyTest extends AppTestBase {

    @Before
    public void login() {
        SaveUserLogin.getInstance().setToken("t1");
        CourseScreens.onWifi();
    }

    @Test
    public void writeACommentOnALesson() throws Exception {
        final Activity audio = AudioCourseTest.openAudio(3101, "早会只谈三件事，马上试");
        audio.findViewById(R.id.tv_write_comment).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText input = popup.getContentView().findViewById(R.id.et_write_comment);

        popup.getContentView().findViewById(R.id.tv_publish_comment).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 501; i++) {
            tooLong.append('好');
        }
        input.setText(tooLong);
        popup.getContentView().findViewById(R.id.tv_publish_comment).performClick();
        assertEquals("评论的最大长度不能超过500个字符", ShadowToast.getTextOfLatestToast());
        assertNull(BackendStandIn.lastRequest("comment/lesson/auth/add"));

        input.setText("明天早会就试试");
        popup.getContentView().findViewById(R.id.tv_publish_comment).performClick();
        waitFor(() -> BackendStandIn.lastRequest("comment/lesson/auth/add") != null);
        BackendStandIn.Request sent = BackendStandIn.lastRequest("comment/lesson/auth/add");
        assertEquals("31011", sent.fields.get("lsnId"));
        assertEquals("1", sent.fields.get("roomType"));
        assertEquals("明天早会就试试", sent.fields.get("content"));
        assertFalse(sent.fields.containsKey("replyId"));
        // 发表成功：收起输入框，刷新评论
        waitFor(() -> !popup.isShowing());
        java.util.List<BackendStandIn.Request> all = BackendStandIn.requests();
        boolean refreshed = false;
        for (int i = all.indexOf(sent) + 1; i < all.size(); i++) {
            refreshed |= all.get(i).path.endsWith("comment/lesson/auth/list");
        }
        assertTrue(refreshed);
    }

    @Test
    public void replyToACommentAndLikeIt() throws Exception {
        final Activity audio = AudioCourseTest.openAudio(3101, "早会只谈三件事，马上试");
        RecyclerView comments = audio.findViewById(R.id.rv_exchange);
        comments.getChildAt(0).findViewById(R.id.ll_item).performClick();
        final Activity reply = Robolectric.buildActivity(CommentReplyActivity.class,
                shadowOf(audio).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(reply).contains("试完来反馈"));
        assertTrue(texts(reply).containsAll(java.util.Arrays.asList("刘洋", "早会只谈三件事，马上试", "5")));

        reply.findViewById(R.id.tv_like).performClick();
        assertTrue(texts(reply).contains("6"));
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3171", BackendStandIn.lastRequest("comment/lesson/auth/like").fields.get("commentId"));

        reply.findViewById(R.id.tv_add_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CourseScreens.findEdit(dialog.getWindow().getDecorView()).setText("已经试了，效果不错");
        CourseScreens.clickText(dialog.getWindow().getDecorView(), "发送");
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendStandIn.Request sent = BackendStandIn.lastRequest("comment/lesson/auth/add");
        assertEquals("3171", sent.fields.get("replyId"));
        assertEquals("31011", sent.fields.get("lsnId"));
        assertEquals("已经试了，效果不错", sent.fields.get("content"));
    }
}
