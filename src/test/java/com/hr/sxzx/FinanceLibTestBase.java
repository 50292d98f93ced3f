/*
 * Shared steps for the course-library and finance tests, run on a 360x1400 dp screen so whole
 * lists lay out. open and follow build screens, and started checks the next activity a screen
 * launched. until, untilToast and sent poll through waitFor until a text, a toast or a request to
 * BackendStandIn appears. byText and click search an activity, dialog or view tree for visible
 * text. row and sendComment reach list items and the open comment dialog.
 */
package com.hr.sxzx;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the course-library and finance tests, on a screen tall enough to lay out whole lists. */
@Config(qualifiers = "w360dp-h1400dp")
public abstract class FinanceLibTestBase extends AppTestBase {

    /** SaveUserLogin.gotoLogin asks for the running task, as a device always has one. */
    @Before
    public void appTaskRuns() {
        // Registers one running task topped by the home screen, so code that asks ActivityManager
        // for tasks finds one before any screen has resumed.
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, HomepageActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A null intent becomes an empty one. setClass then points the intent at cls, so a
        // caller's intent keeps its extras.
        intent = intent == null ? new Intent() : intent;
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static Intent started(Activity from, Class<?> expected) {
        // Consumes the next started intent and fails if it targets another class. If nothing was
        // started, next is null and reading its component throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen the given one started last. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Builds the new screen from the exact intent that was started, so its extras reach it.
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    protected static void until(final Object screen, final String text) throws InterruptedException {
        waitFor(new Condition() {
            public boolean met() {
                // root lets screen be an activity, a dialog or a view.
                return texts(root(screen)).contains(text);
            }
        });
    }

    protected static void untilToast(final String text) throws InterruptedException {
        waitFor(new Condition() {
            public boolean met() {
                // Only the latest toast counts: an earlier toast with the same text does not
                // satisfy the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A field of the last request to the path, once it is sent. */
    protected static String sent(final String path, String field) throws InterruptedException {
        waitFor(new Condition() {
            public boolean met() {
                return BackendStandIn.lastRequest(path) != null;
            }
        });
        // Reads only the latest request to the path, which may be newer than the one the wait
        // first saw.
        return BackendStandIn.lastRequest(path).fields.get(field);
    }

    private static View root(Object screen) {
        // Anything that is neither an Activity nor a Dialog is cast to View, and any other type
        // throws ClassCastException.
        return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView() : (View) screen;
    }

    /** The visible TextView showing the text, on an activity, dialog or view. */
    protected static TextView byText(Object screen, String text) {
        View view = root(screen);
        // Depth-first, with the node itself checked before its children in order. The first exact
        // match wins, so "发送" does not match "发送中".
        TextView found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? (TextView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // An invisible child is skipped together with its whole subtree. The starting node's
            // own visibility is not checked.
            found = child.getVisibility() == View.VISIBLE ? byText(child, text) : null;
        }
        return found;
    }

    /** Clicks the view showing the text, or its n-th parent (the row holding the listener). */
    protected static void click(Object screen, String text, int up) {
        // up climbs parents, so up 1 clicks the row around the text. If the text is missing, view
        // is null and the click throws.
        View view = byText(screen, text);
        for (int i = 0; i < up; i++) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static void click(Object screen, String text) {
        click(screen, text, 0);
    }

    protected static View row(Activity activity, int listId, int position, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // The item must already be laid out, or findViewHolderForAdapterPosition returns null. The
        // tall screen lets later positions have view holders.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Types into the open comment dialog and presses 发送. */
    protected static void sendComment(String text) {
        // Relies on the edit field being the first child of the parent that holds the 发送 button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) byText(dialog, "发送").getParent()).getChildAt(0)).setText(text);
        click(dialog, "发送");
    }
}
