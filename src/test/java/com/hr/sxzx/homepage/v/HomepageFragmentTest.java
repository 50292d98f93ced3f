package com.hr.sxzx.homepage.v;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.liaoinstan.springview.widget.SpringView;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.caijing.v.CaijingMoreActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginActivity;
import com.hr.sxzx.message.v.MessageActivity;
import com.hr.sxzx.myabout.p.LogoutEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomepageFragmentTest extends AppTestBase {

    public static Activity openHome() throws Exception {
        final Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitForText(home, "今日财经早报", "A股收评：三大指数齐涨");
        return home;
    }

    /** Robolectric lists no running task (SaveUserLogin.gotoLogin reads the top one): list the given screen */
    public static void onTop(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    public static void waitForText(Activity screen, String... words) throws InterruptedException {
        waitForText(screen.getWindow().getDecorView(), words);
    }

    public static void waitForText(View screen, String... words) throws InterruptedException {
        waitFor(() -> texts(screen).containsAll(java.util.Arrays.asList(words)));
    }

    /** the class of the screen the activity started last */
    public static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that) */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedShowsEverySectionAndMoreLinksOpenTheirLists() throws Exception {
        Activity home = openHome();
        waitForText(home, "上海驿站·创业者沙龙", "王老师的营销讲堂",
                "管理者的第一堂课", "品牌营销的底层逻辑", "￥19.90", "精品：战略规划实战", "共12节", "356次收听");
        assertEquals("5", BackendStandIn.lastRequest("home/homeFindFinanceColumn").fields.get("size"));

        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_view)).getChildAt(0);
        click(banner.getChildAt(0));
        Activity page = Robolectric.buildActivity(BannerH5Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitForText(page, "春季商学院开学季");
        WebView web = BannerH5ActivityTest.platformWebView(page);
        assertEquals("http://www.service.example/h5/spring.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        click(home.findViewById(R.id.tv_new_more));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewHotMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("最新课程", next.getStringExtra("intent_type"));
        click(home.findViewById(R.id.tv_goods_more));
        assertEquals(HomepageGoodsActivity.class.getName(), nextScreen(home));
        click(home.findViewById(R.id.tv_person_more));
        assertEquals(CaijingMoreActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void pullToRefreshReloadsTheFeedWithoutDoublingTheFinanceCards() throws Exception {
        Activity home = openHome();
        final int before = BackendStandIn.requests().size();
        BackendStandIn.answer("/api_v2/home/index", "{\"status\":\"succ\",\"data\":{\"homePageCollegeroomVo\":"
                + "[{\"roomId\":9,\"name\":\"新开的讲堂\"}]}}");
        // the refresh the pull-down gesture starts (the gesture itself depends on the stand-in container's layout)
        java.lang.reflect.Field fresh = SpringView.class.getDeclaredField("listener");
        fresh.setAccessible(true);
        ((SpringView.OnFreshListener) fresh.get(home.findViewById(R.id.spring_view))).onRefresh();
        final Activity screen = home;
        final RecyclerView gallery = (RecyclerView) home.findViewById(R.id.person_dravotro);
        waitFor(() -> texts(screen).contains("新开的讲堂") && BackendStandIn.requests().size() >= before + 2
                && gallery.getAdapter().getItemCount() > 0);
        assertEquals("1", BackendStandIn.lastRequest("home/homeFindFinanceColumn").fields.get("page"));
        assertEquals(2, gallery.getAdapter().getItemCount());

        // an audio album has no video to watch; a video album in the same row after the next refresh has again
        final RecyclerView hot = (RecyclerView) home.findViewById(R.id.rv_hot);
        for (int type = 1; type <= 2; type++) {
            final String title = type == 1 ? "早会的十五分钟" : "品牌营销的底层逻辑";
            BackendStandIn.answer("/api_v2/home/index", "{\"status\":\"succ\",\"data\":{\"nowHomePageLessonVo\":"
                    + "[{\"topicId\":3101,\"topicTitle\":\"" + title + "\",\"topicType\":" + type + "}]}}");
            ((SpringView.OnFreshListener) fresh.get(home.findViewById(R.id.spring_view))).onRefresh();
            waitFor(() -> texts(hot).contains(title));
            assertEquals(type == 2, hot.getChildAt(0).findViewById(R.id.watch_the_video).isEnabled());
        }
    }

    @Test
    public void messageAndQrIconsNeedLoginAndTheIconShowsUnreadCount() throws Exception {
        Activity home = openHome();
        assertNull(BackendStandIn.lastRequest("message/countNotMessage"));
        onTop(home);
        click(home.findViewById(R.id.iv_message));
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextScreen(home));
        click(home.findViewById(R.id.iv_qr));
        assertEquals(LoginActivity.class.getName(), nextScreen(home));

        SaveUserLogin.getInstance().setToken("t1");
        BackendStandIn.answer("/api_v2/message/countNotMessage",
                "{\"status\":\"succ\",\"data\":{\"bussinessCount\":60,\"collegeCount\":40,\"walletCount\":1}}");
        final Activity loggedIn = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        final TextView count = (TextView) loggedIn.findViewById(R.id.tv_message);
        waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("99+", count.getText().toString());
        assertEquals("t1", BackendStandIn.lastRequest("message/countNotMessage").fields.get("token"));
        click(loggedIn.findViewById(R.id.iv_message));
        Intent msg = shadowOf(loggedIn).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), msg.getComponent().getClassName());
        assertEquals(60, msg.getIntExtra("collegeCount", 0));
        assertEquals(40, msg.getIntExtra("classroomCount", 0));

        LogoutEvent logout = new LogoutEvent();
        logout.setMessage("common_success");
        EventBus.getDefault().post(logout);
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void moreScreensListWhatTheBackendSends() throws Exception {
        Intent intent = new Intent().putExtra("intent_type", "热门课程");
        final Activity newHot = Robolectric.buildActivity(NewHotMoreActivity.class, intent).setup().get();
        waitForText(newHot, "管理者的第一堂课");
        assertEquals(1, ((android.support.v4.view.ViewPager) newHot.findViewById(R.id.view_pager)).getCurrentItem());

        final Activity goods = Robolectric.buildActivity(HomepageGoodsActivity.class).setup().get();
        waitForText(goods, "财务自由之路");
        click(goods.findViewById(R.id.rb_vedio));
        waitFor(() -> texts(goods).contains("战略规划实战") && !texts(goods).contains("财务自由之路"));

        final Activity hot = Robolectric.buildActivity(HomepageHotActivity.class).setup().get();
        waitForText(hot, "如何带好新团队", "主讲人：李老师");
    }
}
