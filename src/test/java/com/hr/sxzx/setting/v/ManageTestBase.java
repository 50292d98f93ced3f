package com.hr.sxzx.setting.v;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Hall/college management: the way in from the launcher and small screen helpers. */
public abstract class ManageTestBase extends AppTestBase {

    static final String SXY_DETAIL = "{\"code\":0,\"message\":\"\",\"obj\":{\"ROLE\":%d,\"CREATE_AUTH\":1,\"LESSON_NUM\":6,"
            + "\"TOPIC_NUM\":2,\"MEMBER_NUM\":35,\"ROOM_DETAIL\":{\"roomId\":21,\"name\":\"华商企业学院\",\"accId\":7,"
            + "\"address\":\"上海浦东\",\"img\":\"http://img.service.example/c.jpg\",\"roomDesc\":\"企业家的学习社区\","
            + "\"curStatus\":%d,\"cardImg\":\"http://img.service.example/card.jpg\",\"licenseImg\":"
            + "\"http://img.service.example/lic.jpg\",\"useRemark\":\"企业内训\",\"memberName\":\"王院长\"}}}";
    static final String JT_DETAIL = "{\"code\":0,\"obj\":{\"ROLE\":%d,\"CREATE_AUTH\":1,\"LESSON_NUM\":4,\"TOPIC_NUM\":1,"
            + "\"MEMBER_NUM\":12,\"ROOM_DETAIL\":{\"roomId\":11,\"name\":\"投资讲堂\",\"accId\":7,\"address\":\"北京\","
            + "\"img\":\"http://img.service.example/j.jpg\",\"roomDesc\":\"聊聊投资\",\"memberName\":\"李师兄\",\"vipPrice\":0}}}";

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens left open would keep receiving EventBus events in the next test. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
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

    /** The room the user stands in, stored the way SxCourseListActivity stores it after its detail answer. */
    static void enterRoom(boolean college, int role, int curStatus) {
        SaveUserLogin.getInstance().setToken("t1");
        SaveLiveData data = new SaveLiveData();
        data.saveRoomType(college ? "2" : "1");
        data.saveJTOrSXYDetail(college ? String.format(SXY_DETAIL, role, curStatus) : String.format(JT_DETAIL, role));
        SharedPreferencesUtil.put("sxzx_config_info", "sxy_curstatus", curStatus);
    }

    /** The settings screen opened with the intent SxzxMoreFragment sends for 设置. */
    SXYSettingActivity settings(boolean college, int role, int curStatus) {
        enterRoom(college, role, curStatus);
        Intent intent = new Intent().putExtra("type", college ? "biz_college" : "class_room")
                .putExtra("roomId", college ? 21 : 11);
        return open(SXYSettingActivity.class, intent);
    }

    /** Launcher → 我的参与 → 我的学院 → the college → 更多 → 设置. */
    SXYSettingActivity settingsFromLauncher(int role) throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        BackendStandIn.answer("/api/bussiness/auth/pageList", "{\"obj\":[{\"ROOM_ID\":21,\"NAME\":\"华商企业学院\","
                + "\"IMG\":\"http://img.service.example/c.jpg\",\"ROOM_DESC\":\"企业家的学习社区\",\"ADDRESS\":\"上海浦东\"}]}");
        BackendStandIn.answer("/api/bussiness/auth/detail", String.format(SXY_DETAIL, role, 0));
        Activity home = open(HomepageActivity.class, new Intent());
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        final View root = home.getWindow().getDecorView();
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return texts(root).contains("华商企业学院");
            }
        });
        tap(viewWithText(root, "华商企业学院"));
        final Activity hall = next(home, SxCourseListActivity.class);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return texts(hall).contains("华商企业学院");
            }
        });
        RadioGroup nav = (RadioGroup) hall.findViewById(R.id.rg_nav_content);
        assertEquals("更多", ((TextView) nav.getChildAt(4)).getText().toString());
        nav.getChildAt(4).performClick();
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return viewWithText(hall.getWindow().getDecorView(), "设置") != null;
            }
        });
        click(hall, "设置");
        return next(hall, SXYSettingActivity.class);
    }

    /** Upload credentials, stored by the app's own request (question/auth/uploadAuth). */
    static void uploadCredentials(final BaseActivity activity) throws Exception {
        new PLiveGetData().getAliSeriKey(activity);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return new PLiveGetData().getAliKeyInfo() != null;
            }
        });
    }

    /** The user picks a photo from the album for the screen's open GetImageDialog. */
    static void pickPhoto(Activity activity, String name) throws Exception {
        click(dialogRoot(), "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = new File(activity.getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Waits for the OSS stand-in to hold an object whose key ends so. */
    static void waitForUpload(final String keyEnd) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return BackendStandIn.uploaded(keyEnd) != null;
            }
        });
    }

    static BackendStandIn.Request waitForRequest(final String path) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return BackendStandIn.lastRequest(path) != null;
            }
        });
        return BackendStandIn.lastRequest(path);
    }

    static int count(String path) {
        int n = 0;
        for (BackendStandIn.Request r : BackendStandIn.requests()) {
            n += r.path.endsWith(path) ? 1 : 0;
        }
        return n;
    }

    static void waitForText(final View root, final String text) throws Exception {
        try {
            waitFor(new Condition() {
                @Override
                public boolean met() {
                    return viewWithText(root, text) != null;
                }
            });
        } catch (AssertionError e) {
            dump(root, "");
            throw new AssertionError("no " + text + " in " + texts(root));
        }
    }

    static void waitForText(Activity activity, String text) throws Exception {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    static void waitForToast(final String text) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The window of the dialog shown last. */
    static View dialogRoot() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void dump(View v, String ind) {
        System.out.println("[d]" + ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")
                + (v instanceof android.widget.AdapterView && ((android.widget.AdapterView) v).getAdapter() != null ? " items=" + ((android.widget.AdapterView) v).getAdapter().getCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    /** The visible TextView showing exactly this text. */
    static TextView viewWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text the user sees (or the row holding it). */
    static void click(View root, String text) {
        View view = viewWithText(root, text);
        assertNotNull("no visible " + text + " in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** The list row (child of the list) showing this text. */
    static View row(View root, String text) {
        View view = viewWithText(root, text);
        assertNotNull("no row " + text + " in " + texts(root), view);
        while (!(view.getParent() instanceof android.widget.AdapterView) && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger tap in the middle of a list row (lists whose clicks come from touch listeners). */
    static void tap(View view) {
        View target = view;
        while (!(target.getParent() instanceof RecyclerView)) {
            target = (View) target.getParent();
        }
        RecyclerView list = (RecyclerView) target.getParent();
        float x = target.getLeft() + Math.min(target.getWidth(), list.getWidth()) / 2f;
        float y = target.getTop() + Math.min(target.getHeight(), list.getHeight()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }
}
