/*
 * Tests the finance interview flows from the home feed through the column list to a programme
 * page: its comments, likes, favourite, selection list, the reply screen and the ad banner.
 * programme opens column 7 at programme 71, optionally with a token, and waits until a comment
 * text shows, so the comment rows exist. playing reads the URL the shared PlayerQueueManager holds
 * last. Results are checked through toasts, view texts and the request fields returned by sent.
 */
package com.hr.sxzx.caijing.v;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hr.sxzx.FinanceLibTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginActivity;

import cn.lanvetix.alivcplay.manager.PlayerQueueManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 财经访谈: home feed → list → programme (comments, likes, favourite, selections), replies, ads. */
public class CaijingTest extends FinanceLibTestBase {

    /**
     * The token is set before open so it is already in place when the detail screen starts.
     * Waiting for a comment text means the comment list has loaded and its rows can be clicked.
     */
    private static Activity programme(boolean login) throws Exception {
        if (login) {
            SaveUserLogin.getInstance().setToken("t1");
        }
        Activity detail = open(CaijingDetailActivity.class, new Intent().putExtra("financeId", 7).putExtra("selectNoId", 71));
        until(detail, "讲得很透彻");
        return detail;
    }

    private static String playing() {
        return PlayerQueueManager.getInstance().getPlayData().getPlayUrl();
    }

    @Test
    public void homeFeedOpensInterviewPlaysItAndTakesAComment() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity home = open(HomepageActivity.class, null);
        home.findViewById(R.id.fl_finance).performClick();
        Activity more = follow(home, CaijingMoreActivity.class);
        until(more, "商道");
        click(more, "第二期 制造业升级", 1);
        Activity detail = follow(more, CaijingDetailActivity.class);
        until(detail, "更新至第2期");
        assertTrue(texts(detail).contains("第二期 制造业升级"));
        assertEquals("http://media.service.example/p72a-high.mp4", playing()); // to the player stand-in

        click(detail, "写评论");
        sendComment("干货满满");
        untilToast("发表评论成功");
        // The comment is sent with the chosen programme's id, 72, not the column id.
        assertEquals("72", sent("/finance/add/comment", "id"));
        assertEquals("干货满满", sent("/finance/add/comment", "content"));
        // The count shown beside the hot-comment header goes to 1 once the comment is posted.
        assertTrue(texts(detail).contains("热门评论(1)"));
    }

    @Test
    public void commentNeedsLoginAndText() throws Exception {
        Activity detail = programme(false);
        // Without a login the comment list is still asked, with the programme id 71 from
        // selectNoId.
        assertEquals("71", sent("/home/getCommentFinance", "id"));
        click(detail, "写评论");
        // Without a token, 写评论 shows a login toast and starts LoginActivity instead of opening the
        // comment dialog.
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        started(detail, LoginActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        SaveUserLogin.getInstance().setToken("t1");
        click(detail, "我也来说两句");
        sendComment("   ");
        // Input that is only spaces is rejected. The 300 ms sleep gives any asynchronous send time
        // to be recorded before the test asserts that none was.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertNull(BackendStandIn.lastRequest("/finance/add/comment"));
    }

    @Test
    public void likeAndFavouriteToggleAndNumberSwitchesProgramme() throws Exception {
        Activity detail = programme(true);
        TextView like = (TextView) row(detail, R.id.recyclerView, 0, R.id.tv_like);
        like.performClick();
        // The like count changes on screen at once, 5 to 6, before the server's toast comes back.
        // The like request carries the comment id 901.
        assertEquals("6", like.getText().toString());
        untilToast("点赞成功");
        assertEquals("901", sent("/finance/addFinanceLike", "financeId"));
        like.performClick();
        assertEquals("5", like.getText().toString());
        untilToast("取消点赞");

        detail.findViewById(R.id.iv_love).performClick();
        untilToast("收藏成功");
        assertEquals("7", sent("/finance/addFavorite", "financeId"));
        // The next favourite answer returns data false, so the second tap reports that the
        // favourite was removed. answer takes the full /api_v2 path, while sent matches by suffix.
        BackendStandIn.answer("/api_v2/finance/addFavorite", "{\"status\":\"succ\",\"data\":false}");
        detail.findViewById(R.id.iv_love).performClick();
        untilToast("取消收藏成功");

        // Picking the second programme in the selection row switches to 72. The new programme's
        // play count is recorded, its comments are reloaded, and its URL goes to the player.
        row(detail, R.id.rv_select_no, 1, R.id.ll_item).performClick();
        until(detail, "从制造到智造。");
        assertEquals("72", sent("/home/addFinanceProgramCount", "programId"));
        assertEquals("72", sent("/finance/getCommentFinance", "id"));
        assertEquals("http://media.service.example/p72a-high.mp4", playing());
    }

    @Test
    public void selectionListPicksAProgramme() throws Exception {
        Activity detail = programme(false);
        detail.findViewById(R.id.tv_select).performClick();
        // The selection list lives in a popup window, which is fetched from the application shadow
        // rather than from the activity.
        final ListView numbers = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_shang_dao);
        waitFor(new Condition() {
            public boolean met() {
                // The popup's adapter fills asynchronously, so the test waits for all three
                // programmes before clicking position 1.
                return numbers.getAdapter().getCount() == 3;
            }
        });
        numbers.performItemClick(null, 1, 1);
        until(detail, "从制造到智造。");

    }

    @Test
    public void commentOpensRepliesWhichTakeAReplyAndALike() throws Exception {
        Activity detail = programme(true);
        row(detail, R.id.recyclerView, 0, R.id.ll_item).performClick();
        Activity reply = follow(detail, CjCommentReplyActivity.class);
        until(reply, "同意，尤其是第二部分");
        // The reply screen asks for the replies of comment 901.
        assertEquals("901", sent("/finance/getCommentFinanceReply", "financeId"));
        TextView like = (TextView) reply.findViewById(R.id.tv_like);
        like.performClick();
        untilToast("点赞成功");
        assertEquals("6", like.getText().toString());
        like.performClick();
        untilToast("取消点赞");
        assertEquals("5", like.getText().toString());

        click(reply, "写回复");
        sendComment("说得对");
        untilToast("发表评论成功");
        // A reply is posted with the column id 7 and the parent comment id 901 as replyId.
        assertEquals("7", sent("/finance/add/comment", "id"));
        assertEquals("901", sent("/finance/add/comment", "replyId"));
    }

    @Test
    public void likeWaitsForTheCommentItLikes() throws Exception {
        // The reply query is made to fail, so the reply screen has no comment loaded. Tapping like
        // there must then send no like request.
        BackendStandIn.answer("/api_v2/finance/getCommentFinanceReply", "{\"status\":\"fail\"}");
        Activity detail = programme(true);
        row(detail, R.id.recyclerView, 0, R.id.ll_item).performClick();
        Activity reply = follow(detail, CjCommentReplyActivity.class);
        sent("/finance/getCommentFinanceReply", "financeId");
        reply.findViewById(R.id.tv_like).performClick();
        assertNull(BackendStandIn.lastRequest("/finance/addFinanceLike"));
    }

    @Test
    public void adBannerOpensTheAdvertiserPage() throws Exception {
        Activity detail = programme(false);
        final ViewGroup banner = (ViewGroup) detail.findViewById(R.id.banner_view);
        waitFor(new Condition() {
            public boolean met() {
                // The banner's first child fills asynchronously; the test waits until it holds an
                // ad view before clicking it.
                return ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0;
            }
        });
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Activity ad = follow(detail, BusinessAdActivity.class);
        WebView web = (WebView) ((ViewGroup) ad.findViewById(R.id.web_view)).getChildAt(0);
        // The ad screen places its WebView as the first child of web_view. The URL that WebView
        // last loaded is the advertiser page.
        assertEquals("http://www.service.example/ad/1.html", shadowOf(web).getLastLoadedUrl());
    }
}
