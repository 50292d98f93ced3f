package com.hr.sxzx.setting.v;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import cn.lanvetix.engine.base.BaseActivity;
import cn.lanvetix.engine.dataSave.SharedPreferencesUtil;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.live.p.SaveLiveData;
import com.hr.sxzx.live.v.SxCourseListActivity;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hall/college management: the way in from the launcher and screen helpers. */
public abstract class ManageTestBase extends AppTestBase {

    static final String SXY_DETAIL = "{\"code\":0,\"obj\":{\"ROLE\":%d,\"CREATE_AUTH\":1,\"LESSON_NUM\":6,\"TOPIC_NUM\":2,"
            + "\"MEMBER_NUM\":35,\"ROOM_DETAIL\":{\"roomId\":21,\"name\":\"华商企业学院\",\"address\":\"上海浦东\","
            + "\"roomDesc\":\"企业家的学习社区\",\"curStatus\":%d,\"useRemark\":\"企业内训\",\"memberName\":\"王院长\"}}}";
    static final String JT_DETAIL = "{\"code\":0,\"obj\":{\"ROLE\":%d,\"CREATE_AUTH\":1,\"ROOM_DETAIL\":{\"roomId\":11,"
            + "\"name\":\"投资讲堂\",\"address\":\"北京\",\"roomDesc\":\"聊聊投资\",\"memberName\":\"李师兄\"}}}";

    private final List<ActivityController<?>> opened = new ArrayList<>();
    /** The hall page settingsFromLauncher went through. */
    Activity hall;

    /** Screens left open would keep receiving EventBus events in the next test. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // finished and destroyed by the app already
            }
        }
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        T activity = controller.create().get();
        // Robolectric answers getCurrentFocus() from its own field: hand it the root a focusable layout focuses
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (root != null && root.isFocusableInTouchMode()) {
            shadowOf(activity).setCurrentFocus(root);
        }
        return controller.start().postCreate(null).resume().visible().topActivityResumed(true).get();
    }

    <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** The room the user stands in, stored the way SxCourseListActivity stores its detail answer. */
    static void enterRoom(boolean college, int role, int curStatus) {
        SaveUserLogin.getInstance().setToken("t1");
        new SaveLiveData().saveRoomType(college ? "2" : "1");
        new SaveLiveData().saveJTOrSXYDetail(String.format(college ? SXY_DETAIL : JT_DETAIL, role, curStatus));
        SharedPreferencesUtil.put("sxzx_config_info", "sxy_curstatus", curStatus);
    }

    /** Settings opened with the intent SxzxMoreFragment sends for 设置. */
    SXYSettingActivity settings(boolean college, int role, int curStatus) {
        enterRoom(college, role, curStatus);
        return open(SXYSettingActivity.class, new Intent().putExtra("type", college ? "biz_college" : "class_room")
                .putExtra("roomId", college ? 21 : 11));
    }

    /** Settings → item → its screen, waiting for the text its list shows first. */
    <T extends Activity> T fromSettings(boolean college, String item, Class<T> cls, String first) throws Exception {
        SXYSettingActivity settings = settings(college, 2, 0);
        click(settings, item);
        T screen = next(settings, cls);
        waitForText(screen, first);
        return screen;
    }

    /** Launcher → 我的参与 → 我的学院 → the college → 更多 → 设置. */
    SXYSettingActivity settingsFromLauncher(int role) throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        BackendStandIn.answer("/api/bussiness/auth/pageList", "{\"obj\":[{\"ROOM_ID\":21,\"NAME\":\"华商企业学院\"}]}");
        BackendStandIn.answer("/api/bussiness/auth/detail", String.format(SXY_DETAIL, role, 0));
        Activity home = open(HomepageActivity.class, new Intent());
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        waitForText(home, "华商企业学院");
        tap(viewWithText(home.getWindow().getDecorView(), "华商企业学院"));
        hall = next(home, SxCourseListActivity.class);
        waitForText(hall, "华商企业学院");
        RadioGroup nav = (RadioGroup) hall.findViewById(R.id.rg_nav_content);
        assertEquals("更多", ((TextView) nav.getChildAt(4)).getText().toString());
        nav.getChildAt(4).performClick();
        waitForText(hall, "设置");
        click(hall, "设置");
        return next(hall, SXYSettingActivity.class);
    }

    /** Upload credentials, stored by the app's own request (question/auth/uploadAuth). */
    static void uploadCredentials(BaseActivity activity) throws Exception {
        new PLiveGetData().getAliSeriKey(activity);
        waitFor(() -> new PLiveGetData().getAliKeyInfo() != null);
    }

    /** The user picks a photo from the album in the screen's open GetImageDialog. */
    static void pickPhoto(Activity activity, String name) throws Exception {
        click(dialogRoot(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = new File(activity.getCacheDir(), name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The network drops while the picked photo uploads: the screen says so. */
    static void pickPhotoOffline(Activity activity, String name) throws Exception {
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        BackendStandIn.stop();
        pickPhoto(activity, name);
        waitForToast("图片上传失败，请重新选择");
        BackendStandIn.start(port);
    }

    static BackendStandIn.Request waitForRequest(String path) throws Exception {
        waitFor(() -> BackendStandIn.lastRequest(path) != null);
        return BackendStandIn.lastRequest(path);
    }

    /** Waits for the request and checks its fields (name, value, name, value...); returns them. */
    static Map<String, String> sent(String path, String... pairs) throws Exception {
        Map<String, String> fields = waitForRequest(path).fields;
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], pairs[i + 1], fields.get(pairs[i]));
        }
        return fields;
    }

    static void shows(Object screen, String... expected) {
        List<String> shown = texts(screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen);
        assertTrue("shown: " + shown, shown.containsAll(Arrays.asList(expected)));
    }

    static int count(String path) {
        return (int) BackendStandIn.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    /** Waits until the path was asked n times, and lets the last answer arrive. */
    static void waitForCount(String path, int n) throws Exception {
        waitFor(() -> count(path) >= n);
        settle();
        assertEquals(n, count(path));
    }

    /** Lets answers on their way arrive (for checks that nothing happens). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void waitForText(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        try {
            waitFor(() -> viewWithText(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
    }

    static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The visible TextView showing exactly this text. */
    static TextView viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the text the user sees (or the row holding it). */
    static void click(View root, String text) {
        View view = viewWithText(root, text);
        assertNotNull("no " + text + " in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** The list row showing this text. */
    static View row(Activity activity, String text) {
        View view = viewWithText(activity.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, view);
        while (!(view.getParent() instanceof AdapterView) && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger tap in the middle of a RecyclerView row (its clicks come from a touch listener). */
    static void tap(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView list = (RecyclerView) view.getParent();
        float x = view.getLeft() + Math.min(view.getWidth(), list.getWidth()) / 2f;
        float y = view.getTop() + Math.min(view.getHeight(), list.getHeight()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
