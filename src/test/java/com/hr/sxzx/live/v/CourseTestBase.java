/*
 * Base for the course page tests. Before each test it sets a login token, registers a home page
 * answer naming hall 31's courses and reports a connected WiFi network. Its static helpers open
 * activities from intents, follow started activities, wait for a request and a text, and read
 * recorded request fields. Others search view trees by predicate, fill and send the latest dialog,
 * and bind to PlayerService.
 */
package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.lanvetix.alivcplay.manager.PlayerQueueManager;
import cn.lanvetix.alivcplay.service.PlayerService;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** 课程页测试：已登录、连着 WiFi，首页有讲堂 31 的课；打开页面、找控件、播放服务 */
@Config(qualifiers = "h2000dp")
public abstract class CourseTestBase extends AppTestBase {

    /**
     * Written with single quotes for readability; loggedInOnWifi swaps every one for a double
     * quote, so no value here may contain an apostrophe. It names series 3102, audio 3101 and hall
     * 31.
     */
    static final String HOME = "{'status':'succ','data':{'nowHomePageLessonVo':[{'topicId':3102,'roomId':31,'topicType':2,"
            + "'topicTitle':'企业战略十讲','seriesPrice':19.9}],'audioFrequencyVos':[{'topicId':3101,'roomId':31,"
            + "'topicType':1,'topicTitle':'管理者的一天','name':'王立讲堂'}],'homePageCollegeroomVo':[{'roomId':31}]}}";

    @Before
    public void loggedInOnWifi() {
        SaveUserLogin.getInstance().setToken("t1");
        BackendStandIn.answer("/api_v2/home/index", HOME.replace('\'', '"'));
        // Network state comes from the shadowed ConnectivityManager and is set to a connected WiFi
        // network for every test.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    public static Intent audioIntent(int topicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioSeriesDetailActivity.class);
        // Extras are typed: roomId goes in as an int and roomType as a String, and a reader asking
        // for the other type gets its default.
        return intent.putExtra("send_topic_data", topicId).putExtra("roomId", 31).putExtra("roomType", "1");
    }

    static Intent hallIntent(int roomId, String roomType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SxCourseListActivity.class);
        return intent.putExtra("roomId", roomId).putExtra("roomType", roomType);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The activity class is looked up by name from the intent's component, so the intent must
        // name an explicit class. setup then runs the lifecycle from create through resume.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    static Intent next(Activity from) {
        // Returns and removes the oldest intent this activity started, or null when there is none,
        // so each call moves on to the next one.
        return shadowOf(from).getNextStartedActivity();
    }

    /** 等页面请求 path 并显示 text */
    static <T extends Activity> T showing(Intent intent, String path, final String text) throws Exception {
        final T activity = open(intent);
        // The request is awaited first, which ties the page to its backend call, and the text
        // check then confirms the answer was rendered.
        waitFor(() -> BackendStandIn.lastRequest(path) != null);
        waitFor(() -> texts(activity).contains(text));
        return activity;
    }

    static String sent(String path, String field) {
        // Reads a field of the latest request whose path matches, and throws NullPointerException
        // when no such request was recorded.
        return BackendStandIn.lastRequest(path).fields.get(field);
    }

    static void toast(final String text) throws InterruptedException {
        // Polls because toasts follow asynchronous work; a latest toast with any other text keeps
        // it waiting.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void idle() {
        // Runs the tasks queued on the main looper, including posted callbacks such as service
        // connections.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, java.util.function.Predicate<View> match) {
        // Depth-first, pre-order search: the view itself is tested first, then each child from
        // index 0, and the first match is returned. A view that is not a ViewGroup ends the loop
        // at once.
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View text(View root, String text) {
        // Matches the whole text only, so a view whose text merely contains the given text is not
        // found.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** 显示 text 的那一行（列表项） */
    static View row(View root, String text) {
        View view = text(root, text);
        // The row is taken to be the direct parent of the matching TextView, so this only finds
        // rows where the text sits directly in the row layout; it returns null when no text
        // matches.
        return view == null ? null : (View) view.getParent();
    }

    static View dialog() {
        // The decor view of whichever dialog was shown most recently.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void send(String text) {
        ((EditText) find(dialog(), v -> v instanceof EditText)).setText(text);
        // The first EditText in the dialog gets the text, and then the view showing exactly 发送 is
        // clicked; each step looks up the latest dialog again.
        text(dialog(), "发送").performClick();
    }

    static View firstItem(Activity activity, int listId) throws InterruptedException {
        final RecyclerView list = activity.findViewById(listId);
        // Waits for adapter items first, then for laid-out children, since a list can hold items
        // before it has child views.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    static String queuedUrl() {
        // Throws NullPointerException when nothing is queued.
        return PlayerQueueManager.getInstance().getPlayData().getPlayUrl();
    }

    public static PlayerService player() {
        // The one-element array lets the anonymous connection hand the service back.
        final PlayerService[] service = new PlayerService[1];
        Context app = RuntimeEnvironment.getApplication();
        // The connection callback is posted to the main looper, so service[0] is only set after
        // idle runs. It stays null if no binder was delivered.
        app.bindService(new Intent(app, PlayerService.class), new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((PlayerService.LocalBinder) binder).getService();
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        idle();
        return service[0];
    }

    /** 企业学院 32 的课程列表（我的学院里点开的那样） */
    static Activity college(int tab, final String text) throws Exception {
        // College 32 is opened with room type 2, and the requested tab is selected before
        // returning.
        final Activity college = open(hallIntent(32, "2"));
        tab(college, tab, text);
        return college;
    }

    static void tab(final Activity room, int tab, final String text) throws InterruptedException {
        ((ViewGroup) room.findViewById(R.id.rg_nav_content)).getChildAt(tab).performClick();
        // Clicks the child at index tab of rg_nav_content, then waits until a row showing text
        // appears.
        waitFor(() -> row(room.getWindow().getDecorView(), text) != null);
    }

    /** 手指点一下（可拖动的红包按钮只认触摸） */
    static void tap(View view) {
        // A down at time 0 and an up at 50 ms, both at point (1, 1), make a short tap delivered
        // straight to the view's touch handling rather than through performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
