package com.hr.sxzx;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.lanvetix.alivcplay.service.PlayerService;
import com.alibaba.sdk.android.oss.internal.InternalRequestOperation;

import com.hr.sxzx.backend.BackendStandIn;


import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in, points the app's HTTP clients at it (JVM proxy settings) and waits for screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() throws Exception {
        int port = BackendStandIn.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        BackendStandIn.clearRequests();
        BackendStandIn.clearAnswers();
        // ButterKnife's click debounce turns itself back on through a post to the main looper; Robolectric drops
        // the posts a test leaves behind, so a test's last click would swallow the next test's first click
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // the OSS SDK keeps one static pool of 5 upload threads for the JVM: uploads a finished test left behind
        // must not hold up this test's uploads
        Field pool = InternalRequestOperation.class.getDeclaredField("executorService");
        pool.setAccessible(true);
        pool.set(null, Executors.newFixedThreadPool(5));
        // Robolectric binds no service by itself: hand the app's player service to bindService
        Application app = RuntimeEnvironment.getApplication();
        // setupService runs onCreate. bindService callers then receive this instance's binder.
        PlayerService service = Robolectric.setupService(PlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                service.onBind(new Intent(app, PlayerService.class)));
        // Robolectric lists no running task: keep the last resumed screen as the task's top activity
        // (SaveUserLogin.gotoLogin reads it, as on a device)
        app.registerActivityLifecycleCallbacks(new TopActivityTracker());
    }

    /**
     * Only onActivityResumed acts. setTasks replaces the list, so the activity resumed last is
     * always the top.
     */
    private static final class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = activity.getComponentName();
            ActivityManager manager = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
            shadowOf(manager).setTasks(Collections.singletonList(task));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    @After
    public void stopBackend() {
        BackendStandIn.stop();
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp threads), at most 30 s. */
    public static void waitFor(Condition condition) throws InterruptedException {
        // Deadline is 30000 ms from the first check.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idle before every check so callbacks posted from OkHttp threads have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            // Sleeping 20 ms lets the background threads progress between checks.
            Thread.sleep(20);
        }
    }

    /** The texts shown on a screen, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Depth-first. A view that is not VISIBLE hides its whole subtree, and empty texts are
     * skipped.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
