package com.hr.sxzx.financereport.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 财经播报: home feed → report list → report (detail/programmes) → programme audio, comments, replies. */
public class FinanceReportTest extends FinanceLibTestBase {

    private static Activity programme() throws Exception {
        Activity activity = open(ReportProgramDetailActivity.class,
                new Intent().putExtra("financeId", 8).putExtra("selectNoId", 81));
        until(activity, "分析到位");
        return activity;
    }

    @Test
    public void homeFeedOpensReportAndPlaysAProgramme() throws Exception {
        Activity home = open(HomepageActivity.class, null);
        home.findViewById(R.id.fl_report).performClick();
        Activity list = follow(home, FinanceReportActivity.class);
        until(list, "早间财经");
        row((RecyclerView) list.findViewById(R.id.recyclerView), 0, R.id.ll_item).performClick();
        Activity report = follow(list, ReportDetailActivity.class);
        until(report, "3月2日 两会前瞻");
        assertTrue(texts(report).contains("主持人：周主播"));
        assertTrue(texts(report).contains("节目 (2)"));
        report.findViewById(R.id.rb_detail).performClick();
        assertEquals(0, ((ViewPager) report.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(texts(report).contains("资深财经记者，十年从业经历。"));

        report.findViewById(R.id.rb_program).performClick();
        RecyclerView programmes = (RecyclerView) report.findViewById(R.id.recyclerView);
        row(programmes, 0, R.id.rl_item).performClick();
        Activity programme = follow(report, ReportProgramDetailActivity.class);
        until(programme, "3月1日 央行降准解读");
        // the audio goes to the Aliyun player stand-in
        PlayData playing = PlayerQueueManager.getInstance().getPlayData();
        assertEquals("http://media.service.example/r81-high.mp3", playing.getPlayUrl());
        assertEquals(PlayData.AUDIO_TYPE.FINACE_REPORT, playing.getAudioType());
        assertEquals("81", BackendStandIn.lastRequest("/home/addFinanceAnnounceProgramCount").fields.get("programId"));
    }

    @Test
    public void programmeTakesCommentFavouriteAndShowsTextVersion() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity programme = programme();
        programme.findViewById(R.id.rl_text_version).performClick();
        assertEquals(View.VISIBLE, programme.findViewById(R.id.rl_text_version_info).getVisibility());
        assertEquals(View.GONE, programme.findViewById(R.id.exchange_area_info).getVisibility());
        assertTrue(texts(programme).contains("各位听众早上好，央行宣布下调存款准备金率0.5个百分点。"));
        programme.findViewById(R.id.rl_exchange_area).performClick();

        click(programme, "写评论");
        sendComment("降准利好");
        untilToast("发表评论成功");
        BackendStandIn.Request sent = BackendStandIn.lastRequest("/finance/announce/add/comment");
        assertEquals("81", sent.fields.get("id"));
        assertEquals("降准利好", sent.fields.get("content"));
        assertTrue(texts(programme).contains("热门评论(2)"));

        programme.findViewById(R.id.iv_love).performClick();
        untilToast("取消收藏成功");
        assertEquals("8", BackendStandIn.lastRequest("/finance/announce/addFavorite").fields.get("financeId"));
    }

    @Test
    public void commentLikeTogglesHereAndOnItsReplies() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity programme = programme();
        RecyclerView comments = (RecyclerView) programme.findViewById(R.id.exchange_area_info);
        TextView like = (TextView) row(comments, 0, R.id.tv_like);
        like.performClick();
        assertEquals("4", like.getText().toString());
        untilToast("点赞成功");
        like.performClick();
        assertEquals("3", like.getText().toString());
        untilToast("取消点赞");
        assertEquals("902", BackendStandIn.lastRequest("/finance/announce/cancelFinanceLike").fields.get("financeId"));

        row(comments, 0, R.id.ll_item).performClick();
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
        BackendStandIn.Request sent = BackendStandIn.lastRequest("/finance/announce/add/comment");
        assertEquals("8", sent.fields.get("id"));
        assertEquals("902", sent.fields.get("replyId"));
    }

    @Test
    public void commentsAskTheOpenListUntilLoggedIn() throws Exception {
        Activity programme = programme();
        assertEquals("81", BackendStandIn.lastRequest("/home/getCommentFinanceAnnounce").fields.get("id"));
        click(programme, "写评论");
        untilToast("请先登录!");
    }
}
