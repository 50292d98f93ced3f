package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.view.CommonTitleView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Ways through the hall screens shared by the live-area tests. */
final class LiveFlow {

    private LiveFlow() {
    }

    /** Opens the screen the activity started last. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static Activity open(Class<? extends Activity> screen) throws ClassNotFoundException {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static void settle() throws InterruptedException {
        Thread.sleep(300);
        AppTestBase.waitFor(() -> true);
    }

    /** Logged in, the launcher is started; it fetches the upload credentials. */
    static Activity launcher() throws Exception {
        SaveUserLogin.getInstance().setToken("t1");
        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        AppTestBase.waitFor(() -> BackendStandIn.lastRequest("question/auth/uploadAuth") != null);
        settle();
        return home;
    }

    /** Launcher → 首页 讲堂 → all halls → the first: the page of hall 11. */
    static Activity jtHallFromLauncher() throws Exception {
        BackendStandIn.answer("/api_v2/home/collegeMore", "{\"data\":[{\"roomId\":11,\"name\":\"王师兄的财务讲堂\","
                + "\"roomDesc\":\"企业财税\",\"memberName\":\"王师兄\",\"attendClassNumber\":3,\"curNum\":36}]}");
        Activity home = launcher();
        home.findViewById(R.id.fl_room).performClick();
        Activity list = next(home);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppTestBase.waitFor(() -> rv.getAdapter().getItemCount() > 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));   // lay the list out: rows exist
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).findViewById(R.id.ll_jt_item).performClick();
        Activity hall = next(list);
        AppTestBase.waitFor(() -> AppTestBase.texts(hall).contains("王师兄的财务讲堂"));
        settle();
        return hall;
    }

    /** After the launcher, the page of college 21 as 我的参与 → 我的学院 opens it. */
    static Activity collegeHall() throws Exception {
        launcher();
        Activity hall = open(new Intent(RuntimeEnvironment.getApplication(), SxCourseListActivity.class)
                .putExtra("roomType", "2").putExtra("roomId", 21));
        AppTestBase.waitFor(() -> AppTestBase.texts(hall).contains("星海企业商学院"));
        settle();
        return hall;
    }

    /** Taps a tab of a paged screen and returns its page. */
    static View tab(Activity screen, int index) throws InterruptedException {
        AppTestBase.waitFor(() -> ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter() != null);
        ((RadioGroup) screen.findViewById(R.id.rg_nav_content)).getChildAt(index).performClick();
        settle();
        Fragment page = ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
        assertNotNull("no page " + index, page);
        return page.getView();
    }

    /** Hands the result the child screen set back to the screen that started it. */
    static void returnResult(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Clicks the view that shows exactly the text. */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (AppTestBase.texts(child).contains(text)) {
                clickText(child, text);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + AppTestBase.texts(root));
    }

    /** Clicks the view with the id (NO_ID: the row itself) in the list row that shows the text. */
    static void clickRow(View list, String text, int id) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            if (AppTestBase.texts(row).contains(text)) {
                (id == View.NO_ID ? row : row.findViewById(id)).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppTestBase.texts(list));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the right-hand button (保存 / 新建) of the title bar. */
    static void titleButton(Activity screen, int titleId) {
        ((CommonTitleView) screen.findViewById(titleId)).getRightView().performClick();
    }

    /** Checks the form fields of the last request to the path, given as name, value pairs; returns them all. */
    static Map<String, String> sent(String path, String... pairs) {
        Map<String, String> fields = BackendStandIn.lastRequest(path).fields;
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i], pairs[i + 1], fields.get(pairs[i]));
        }
        return fields;
    }
}
