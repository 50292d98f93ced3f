package com.hr.sxzx.caijing.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hr.sxzx.FinanceLibTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginActivity;

import cn.lanvetix.alivcplay.manager.PlayerQueueManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 财经访谈: home feed → list → detail (comments, likes, favourite, selections), comment replies, ads. */
public class CaijingTest extends FinanceLibTestBase {

    private static Intent detail(int selectNoId) {
        return new Intent().putExtra("financeId", 7).putExtra("selectNoId", selectNoId);
    }

    @Test
    public void homeFeedOpensInterviewPlaysItAndTakesAComment() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity home = open(HomepageActivity.class, null);
        home.findViewById(R.id.fl_finance).performClick();
        Activity more = follow(home, CaijingMoreActivity.class);
        until(more, "商道");
        ((ViewGroup) byText(more.getWindow().getDecorView(), "第二期 制造业升级").getParent()).performClick();
        Activity detail = follow(more, CaijingDetailActivity.class);
        until(detail, "更新至第2期");
        assertTrue(texts(detail).contains("第二期 制造业升级"));
        // the first clip of the chosen programme goes to the player stand-in
        assertEquals("http://media.service.example/p72a-high.mp4",
                PlayerQueueManager.getInstance().getPlayData().getPlayUrl());

        detail.findViewById(R.id.tv_write_comment).performClick();
        sendComment("干货满满");
        untilToast("发表评论成功");
        BackendStandIn.Request sent = BackendStandIn.lastRequest("/finance/add/comment");
        assertEquals("72", sent.fields.get("id"));
        assertEquals("干货满满", sent.fields.get("content"));
        assertEquals("1", sent.fields.get("type"));
        assertTrue(texts(detail).contains("热门评论(1)"));
    }

    @Test
    public void commentNeedsLoginAndText() throws Exception {
        Activity detail = open(CaijingDetailActivity.class, detail(71));
        until(detail, "讲得很透彻");
        assertTrue(BackendStandIn.lastRequest("/home/getCommentFinance") != null);
        detail.findViewById(R.id.tv_write_comment).performClick();
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        SaveUserLogin.getInstance().setToken("t1");
        detail.findViewById(R.id.tv_comments).performClick();
        sendComment("   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertNull(BackendStandIn.lastRequest("/finance/add/comment"));
    }

    @Test
    public void likeAndFavouriteToggleAndSelectionSwitchesProgramme() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity detail = open(CaijingDetailActivity.class, detail(71));
        until(detail, "讲得很透彻");
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recyclerView);
        TextView like = (TextView) row(comments, 0, R.id.tv_like);
        like.performClick();
        assertEquals("6", like.getText().toString());
        untilToast("点赞成功");
        assertEquals("901", BackendStandIn.lastRequest("/finance/addFinanceLike").fields.get("financeId"));
        like.performClick();
        assertEquals("5", like.getText().toString());
        untilToast("取消点赞");

        detail.findViewById(R.id.iv_love).performClick();
        untilToast("收藏成功");
        assertEquals("7", BackendStandIn.lastRequest("/finance/addFavorite").fields.get("financeId"));
        BackendStandIn.answer("/api_v2/finance/addFavorite", "{\"status\":\"succ\",\"data\":false}");
        detail.findViewById(R.id.iv_love).performClick();
        untilToast("取消收藏成功");

        RecyclerView numbers = (RecyclerView) detail.findViewById(R.id.rv_select_no);
        numbers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        until(detail, "从制造到智造。");
        assertEquals("72", untilSent("/home/addFinanceProgramCount").fields.get("programId"));
        assertEquals("72", BackendStandIn.lastRequest("/finance/getCommentFinance").fields.get("id"));
        assertEquals("http://media.service.example/p72a-high.mp4",
                PlayerQueueManager.getInstance().getPlayData().getPlayUrl());
    }

    @Test
    public void commentOpensRepliesWhichTakeAReplyAndALike() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity detail = open(CaijingDetailActivity.class, detail(71));
        until(detail, "讲得很透彻");
        row((RecyclerView) detail.findViewById(R.id.recyclerView), 0, R.id.ll_item).performClick();
        Activity reply = follow(detail, CjCommentReplyActivity.class);
        until(reply, "同意，尤其是第二部分");
        assertEquals("901", BackendStandIn.lastRequest("/finance/getCommentFinanceReply").fields.get("financeId"));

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
        BackendStandIn.Request sent = BackendStandIn.lastRequest("/finance/add/comment");
        assertEquals("7", sent.fields.get("id"));
        assertEquals("901", sent.fields.get("replyId"));
    }

    @Test
    public void adBannerOpensTheAdvertiserPage() throws Exception {
        final Activity detail = open(CaijingDetailActivity.class, detail(71));
        untilSent("/businessAd/list");
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return detail.findViewById(R.id.rl_banner).getVisibility() == android.view.View.VISIBLE;
            }
        });
        ViewGroup pager = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner_view)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Activity ad = follow(detail, BusinessAdActivity.class);
        ShadowWebView web = shadowOf((android.webkit.WebView) ((ViewGroup) ad.findViewById(R.id.web_view)).getChildAt(0));
        assertEquals("http://www.service.example/ad/1.html", web.getLastLoadedUrl());
    }
}
