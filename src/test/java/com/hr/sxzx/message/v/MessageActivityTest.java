package com.hr.sxzx.message.v;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.live.v.AudioDanPinDetailActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.login.v.LoginRemoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.hr.sxzx.homepage.v.HomepageFragmentTest.click;
import static com.hr.sxzx.homepage.v.HomepageFragmentTest.waitForText;
import static com.hr.sxzx.homepage.v.MyJoinFragmentTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MessageActivityTest extends AppTestBase {

    static String count(Activity screen, int id) {
        TextView view = (TextView) screen.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    static Activity open(Class<? extends Activity> cls, Intent intent, final String text) throws Exception {
        final Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        waitFor(() -> texts(screen).contains(text));
        return screen;
    }

    @Test
    public void messagesOpenFromHomeWithTheirCountsAndListEachKind() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        final HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> "4".equals(count(home, R.id.tv_message)));
        Intent badge = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(4, badge.getIntExtra("badge_count", 0));
        click(home.findViewById(R.id.iv_message));
        Activity messages = open(MessageActivity.class, shadowOf(home).getNextStartedActivity(), "消息中心");
        assertEquals("2", count(messages, R.id.tv_classroom_count));
        assertEquals("1", count(messages, R.id.tv_college_count));
        assertEquals("1", count(messages, R.id.tv_wallet_count));

        click(messages.findViewById(R.id.rl_classroom_msg));
        Activity halls = open(MessageListActivity.class, shadowOf(messages).getNextStartedActivity(), "新课程《看懂三张财务报表》已上线");
        waitForText(halls, "讲堂消息");
        assertEquals("1", BackendStandIn.lastRequest("message/myCollegeBussinessAndMessage").fields.get("roomType"));
        tap((RecyclerView) halls.findViewById(R.id.recyclerView), 0);
        Intent lesson = shadowOf(halls).getNextStartedActivity();
        assertEquals(AudioDanPinDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(5621, lesson.getIntExtra("send_lenid_data", 0));
        // the lesson screen marks the message read (ReadMsg) with this id
        assertEquals(3012, lesson.getIntExtra("msgId", 0));

        // the system recreates the college list (rotation, or the app brought back): it lists colleges again
        click(messages.findViewById(R.id.rl_college_msg));
        ActivityController<MessageListActivity> colleges = Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup();
        BackendStandIn.clearRequests();
        colleges.recreate();
        waitFor(() -> BackendStandIn.lastRequest("message/myCollegeBussinessAndMessage") != null);
        assertEquals("2", BackendStandIn.lastRequest("message/myCollegeBussinessAndMessage").fields.get("roomType"));

        click(messages.findViewById(R.id.rl_wallet_msg));
        Activity wallet = open(MessageListActivity.class, shadowOf(messages).getNextStartedActivity(), "提现到账提醒");
        final RecyclerView list = (RecyclerView) wallet.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_red_point).getVisibility());
        click(list.getChildAt(0).findViewById(R.id.ll_item));
        waitFor(() -> list.getChildAt(0).findViewById(R.id.tv_red_point).getVisibility() == View.GONE);
        assertEquals("4102", BackendStandIn.lastRequest("message/isRead").fields.get("id"));
    }

    static void push(String action, String extra) {
        Intent intent = new Intent(action).addCategory("com.hr.sxzx")
                .putExtra(JPushInterface.EXTRA_ALERT, "您的账号在另一台设备登录")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 9);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPushRefreshesCountsOpensItsListOrSignsOut() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        final Activity messages = open(MessageActivity.class, new Intent(), "消息中心");
        waitFor(() -> "2".equals(count(messages, R.id.tv_classroom_count)));
        BackendStandIn.answer("/api_v2/message/countNotMessage",
                "{\"status\":\"succ\",\"data\":{\"bussinessCount\":1,\"collegeCount\":5,\"walletCount\":1}}");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"TYPE\":102,\"content\":{\"lsnId\":1}}");
        waitFor(() -> "5".equals(count(messages, R.id.tv_classroom_count)));

        Application app = RuntimeEnvironment.getApplication();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"TYPE\":105}");
        Intent wallet = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(3, wallet.getIntExtra("search_type", 0));

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"TYPE\":101}");
        Intent remote = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginRemoteActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals("您的账号在另一台设备登录", remote.getStringExtra("msg"));
        assertTrue(!SaveUserLogin.getInstance().isLogin());
    }
}
