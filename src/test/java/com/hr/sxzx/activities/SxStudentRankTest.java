package com.hr.sxzx.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static com.hr.sxzx.myabout.v.MyTabSteps.follow;
import static com.hr.sxzx.myabout.v.MyTabSteps.open;
import static com.hr.sxzx.myabout.v.MyTabSteps.settle;
import static com.hr.sxzx.myabout.v.MyTabSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invitations, ranks, comments. No screen of the app starts SxStudentRank, SxInvitationIntoActivity,
 * SxCommentActivity or SxTrailerActivity, so each is opened with the Intent its caller would send.
 */
public class SxStudentRankTest extends AppTestBase {

    @Test
    public void rankOpensMyAndOthersInvitationLists() throws Exception {
        signIn();
        Activity rank = open(screen(SxStudentRank.class));
        assertTrue(texts(rank).containsAll(Arrays.asList("我是张明远我为师兄在线代言", "已邀请2人", "王思远", "投资人", "赵一鸣")));
        rank.findViewById(R.id.tv_was_invat).performClick();
        Activity mine = follow(rank);
        assertTrue(texts(mine).containsAll(Arrays.asList("我的代言", "我的用户", "陈小北", "刘一帆")));
        mine.findViewById(R.id.tv_college).performClick();
        settle();
        assertTrue(texts(mine).contains("创业者商学院"));
        assertEquals("501", BackendStandIn.lastRequest("queryClassroomsByRecommendId").fields.get("accId"));

        ListView list = (ListView) rank.findViewById(R.id.lv_study_rank);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent his = shadowOf(rank).getNextStartedActivity();
        assertEquals(502, his.getIntExtra("mRecommendId", 0));
        assertTrue(texts(open(his)).contains("他的代言"));
    }

    @Test
    public void inviteAFollowedFriendOnce() throws Exception {
        signIn();
        Activity invite = open(screen(SxInvitationIntoActivity.class).putExtra("roomId", 31));
        assertTrue(texts(invite).containsAll(Arrays.asList("周可欣", "设计师", "吴昊")));
        View first = ((ListView) invite.findViewById(R.id.list_recomm)).getChildAt(0).findViewById(R.id.tv_invo);
        first.performClick();
        waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = BackendStandIn.lastRequest("classroom/auth/inviteFriend").fields;
        assertEquals("2001", sent.get("classroomAccId"));
        assertEquals("31", sent.get("id"));
        assertTrue(texts(invite).contains("已邀请"));
        BackendStandIn.clearRequests();
        first.performClick();
        settle();
        assertEquals(null, BackendStandIn.lastRequest("classroom/auth/inviteFriend"));

        // scrolled: the invited friend's row view now shows the next friend, who is not invited yet
        ListView list = (ListView) invite.findViewById(R.id.list_recomm);
        View reused = list.getAdapter().getView(1, list.getChildAt(0), list).findViewById(R.id.tv_invo);
        assertEquals("邀请", ((TextView) reused).getText().toString());
        reused.performClick();
        waitFor(() -> BackendStandIn.lastRequest("classroom/auth/inviteFriend") != null);
        assertEquals("2002", BackendStandIn.lastRequest("classroom/auth/inviteFriend").fields.get("classroomAccId"));
    }

    @Test
    public void commentOnAMoment() throws Exception {
        signIn();
        String moment = "{\"code\":0,\"obj\":{\"resultList\":[{\"moment\":{\"id\":77,\"accId\":1002,\"type\":0,"
                + "\"memberName\":\"王思远\",\"title\":\"投资人\",\"createTime\":\"2024-03-10 09:00\",\"content\":\"今天分享一个案例\","
                + "\"extra_msg_2\":\"12\",\"extra_msg_5\":\"http://img.service.example/p1.jpg\"}}]}}";
        Activity comment = open(screen(SxCommentActivity.class).putExtra("comment", moment));
        assertTrue(texts(comment).containsAll(Arrays.asList("王思远", "今天分享一个案例", "12", "周可欣", "讲得很透彻")));

        comment.findViewById(R.id.tv_comment).performClick();
        settle();
        assertEquals(null, BackendStandIn.lastRequest("comment/auth/add"));
        ((EditText) comment.findViewById(R.id.ed_input_msg)).setText("受益匪浅");
        BackendStandIn.clearRequests();
        comment.findViewById(R.id.tv_comment).performClick();
        waitFor(() -> BackendStandIn.lastRequest("comment/list") != null);
        Map<String, String> sent = BackendStandIn.lastRequest("comment/auth/add").fields;
        assertEquals("[受益匪浅, 77, 1002]", Arrays.asList(sent.get("content"), sent.get("questionId"), sent.get("replyId")).toString());
        assertEquals("", ((EditText) comment.findViewById(R.id.ed_input_msg)).getText().toString());
    }

    @Test
    public void trailerPanelAndShareToWeChatStandIn() throws Exception {
        Activity trailer = open(screen(SxTrailerActivity.class));
        View panel = trailer.findViewById(R.id.rl_crtl_panel);
        trailer.findViewById(R.id.iv_more).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        settle();
        trailer.findViewById(R.id.trailer_edit_tv).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        settle();
        trailer.findViewById(R.id.tv_botom).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    private static Intent screen(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }
}
