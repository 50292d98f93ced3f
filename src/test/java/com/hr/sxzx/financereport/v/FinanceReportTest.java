/*
 * Tests the finance report flows: the home feed, the report list, a report with detail and
 * programme tabs, then a programme's audio, comments, favourite and the reply screen. programme
 * signs in with token t1, opens report 8 at programme 81, and waits for a comment text. pages
 * lists the page field of each recorded request for a path, in the order the requests were sent.
 */
package com.hr.sxzx.financereport.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.hr.sxzx.FinanceLibTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import cn.lanvetix.alivcplay.PlayData;
import cn.lanvetix.alivcplay.manager.PlayerQueueManager;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 财经播报: home feed → reports → report (detail/programmes) → programme audio, comments, replies. */
public class FinanceReportTest extends FinanceLibTestBase {

    private static Activity programme() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity activity = open(ReportProgramDetailActivity.class, new Intent().putExtra("financeId", 8).putExtra("selectNoId", 81));
        until(activity, "分析到位");
        return activity;
    }

    private static List<String> pages(String path) {
        return BackendStandIn.requests().stream().filter(r -> r.path.endsWith(path))
                .map(r -> r.fields.get("page")).collect(Collectors.toList());
    }

    @Test
    public void homeFeedOpensReportAndPlaysAProgramme() throws Exception {
        Activity home = open(HomepageActivity.class, null);
        home.findViewById(R.id.fl_report).performClick();
        Activity list = follow(home, FinanceReportActivity.class);
        until(list, "早间财经");
        click(list, "早间财经", 1);
        Activity report = follow(list, ReportDetailActivity.class);
        until(report, "3月2日 两会前瞻");
        waitFor(new Condition() { // the list asks for more until a page comes back empty
            public boolean met() {
                // Reaching a request with page 2 means the list has asked for more after page 1.
                return BackendStandIn.lastRequest("/home/financeAnnounceDetailsList").fields.get("page").equals("2");
            }
        });
        // The 300 ms sleep lets any further page request be recorded before the lists below assert
        // exactly two.
        Thread.sleep(300);
        until(report, "节目 (2)"); // the programmes listed, not the last page's size
        assertEquals(asList("1", "2"), pages("/home/financeAnnounceDetailsList")); // pages count from 1, each once
        assertEquals(asList("1", "2"), pages("/home/findFinanceAnnounceColumn"));
        report.findViewById(R.id.rb_detail).performClick();
        // The detail tab is pager page 0 and shows the presenter's introduction.
        assertEquals(0, ((ViewPager) report.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(texts(report).contains("资深财经记者，十年从业经历。"));

        report.findViewById(R.id.rb_program).performClick();
        click(report, "3月1日 央行降准解读", 2);
        Activity programme = follow(report, ReportProgramDetailActivity.class);
        until(programme, "降准对股市和楼市的影响。");
        PlayData playing = PlayerQueueManager.getInstance().getPlayData(); // the Aliyun player stand-in
        assertEquals("http://media.service.example/r81-high.mp3", playing.getPlayUrl());
        // The programme reaches the player as report audio, and its play count is recorded with
        // programId 81.
        assertEquals(PlayData.AUDIO_TYPE.FINACE_REPORT, playing.getAudioType());
        assertEquals("81", sent("/home/addFinanceAnnounceProgramCount", "programId"));
    }

    @Test
    public void programmeWithoutAudioYetShowsItsInfo() throws Exception {
        // The stored answer is reused with the first JSON array that starts with an object of id
        // 821 replaced by an empty array. Picking row 1 must still show that programme's
        // description.
        String details = new String(Files.readAllBytes(Paths.get("stubs/backend-data/api_v2/home/financeAnnounceColumnDetails.json")), "UTF-8");
        BackendStandIn.answer("/api_v2/home/financeAnnounceColumnDetails",
                details.replaceFirst("\\[\\{\"id\":821[^\\]]*\\]", "[]"));
        Activity programme = programme();
        row(programme, R.id.rv_select_no, 1, R.id.ll_item).performClick();
        until(programme, "两会关注的经济议题。");
    }

    @Test
    public void programmeTakesCommentFavouriteAndShowsTextVersion() throws Exception {
        Activity programme = programme();
        programme.findViewById(R.id.rl_text_version).performClick();
        // Opening the text version hides the comment area and shows the script. The exchange-area
        // tap then switches back to the comments.
        assertEquals(View.GONE, programme.findViewById(R.id.exchange_area_info).getVisibility());
        until(programme, "各位听众早上好，央行宣布下调存款准备金率0.5个百分点。");
        programme.findViewById(R.id.rl_exchange_area).performClick();

        click(programme, "写评论");
        sendComment("降准利好");
        untilToast("发表评论成功");
        assertEquals("81", sent("/finance/announce/add/comment", "id"));
        // The comment is sent with programme id 81, and the hot-comment count goes to 2.
        assertTrue(texts(programme).contains("热门评论(2)"));
        programme.findViewById(R.id.iv_love).performClick();
        // This programme is already a favourite, so the first tap removes it.
        untilToast("取消收藏成功");
        assertEquals("8", sent("/finance/announce/addFavorite", "financeId"));
    }

    @Test
    public void commentLikeTogglesHereAndOnItsReplies() throws Exception {
        Activity programme = programme();
        TextView like = (TextView) row(programme, R.id.exchange_area_info, 0, R.id.tv_like);
        like.performClick();
        // The like count on comment 902 moves 3 to 4 and back to 3 on screen. Unliking sends a
        // cancel request with that comment id.
        assertEquals("4", like.getText().toString());
        untilToast("点赞成功");
        like.performClick();
        assertEquals("3", like.getText().toString());
        untilToast("取消点赞");
        assertEquals("902", sent("/finance/announce/cancelFinanceLike", "financeId"));

        row(programme, R.id.exchange_area_info, 0, R.id.ll_item).performClick();
        Activity reply = follow(programme, FinanceReportCommentReplyActivity.class);
        until(reply, "学到了");
        TextView replyLike = (TextView) reply.findViewById(R.id.tv_like);
        replyLike.performClick();
        untilToast("点赞成功");
        assertEquals("4", replyLike.getText().toString());
        replyLike.performClick();
        untilToast("取消点赞");
        assertEquals("3", replyLike.getText().toString());

        click(reply, "写回复");
        sendComment("同感");
        untilToast("发表评论成功");
        assertEquals("8", sent("/finance/announce/add/comment", "id")); // the column, as interview replies send
        assertEquals("902", sent("/finance/announce/add/comment", "replyId"));
    }
}
