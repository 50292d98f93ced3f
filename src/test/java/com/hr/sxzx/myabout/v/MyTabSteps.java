package com.hr.sxzx.myabout.v;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/** Steps the My-tab tests share: the signed-in user, the 我的 tab, following a started screen. */
public final class MyTabSteps {

    private MyTabSteps() {
    }

    /** The state a phone login leaves: token and phone number kept by SaveUserLogin. */
    public static void signIn() {
        SaveUserLogin.getInstance().setToken("my-t1");
        SaveUserLogin.getInstance().setUserNum("13800001111");
    }

    /** Opens the launcher, selects 我的 and waits for the account info to be shown. */
    public static Activity openMyTab() throws InterruptedException {
        // Clears earlier requests so the wait below only sees the account info request this launch
        // makes.
        BackendStandIn.clearRequests();
        final Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // Must come before the tab is selected: SaveUserLogin.gotoLogin checks the top screen, and
        // Robolectric keeps no task list of its own.
        onTop(home);
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Seeing the request only shows it was sent. settle() then lets the answer arrive and the
        // tab draw it.
        AppTestBase.waitFor(() -> BackendStandIn.lastRequest("auth/account/info") != null);
        settle();
        return home;
    }

    /** Clicks a view of the screen and opens the screen it starts. */
    public static Activity clickThrough(Activity from, int viewId) throws InterruptedException {
        from.findViewById(viewId).performClick();
        return follow(from);
    }

    /**
     * Follows the next screen the given one started, and fails the test when it started none.
     */
    public static Activity follow(Activity from) throws InterruptedException {
        // Robolectric removes the intent from the queue, so each call follows a different start.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen started");
        }
        return open(next);
    }

    /**
     * Builds the screen named by the intent and runs it up to resumed. The intent must name its
     * component; an implicit intent has none and fails here.
     */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws InterruptedException {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Built with the intent, so the screen's getIntent() sees its extras.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            // Turns a class name that cannot be loaded into a test failure.
            throw new AssertionError(e);
        }
    }

    /** Robolectric keeps no task list: report the screen on top as Android does (SaveUserLogin.gotoLogin asks). */
    public static void onTop(Activity activity) {
        // One task whose top is the given screen. It replaces any list set before.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** Lets the answers in flight arrive and the lists lay out. */
    public static void settle() throws InterruptedException {
        // Always takes about 400 ms. Each round runs 20 ms of main-looper time and sleeps 20 ms so
        // work on other threads can post back. That gives at most 20 rounds.
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
