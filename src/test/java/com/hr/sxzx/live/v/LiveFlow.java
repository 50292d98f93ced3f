package com.hr.sxzx.live.v;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.SaveUserLogin;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Ways through the hall screens shared by the live-area tests. */
final class LiveFlow {

    private LiveFlow() {
    }

    /** Opens the screen the activity started last. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays a list out on a phone-sized area so its rows exist. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    static void settle() throws InterruptedException {
        Thread.sleep(300);
        AppTestBase.waitFor(() -> true);
    }

    /** Logged in, the launcher is started; it fetches the upload credentials. */
    static Activity launcher() throws InterruptedException {
        SaveUserLogin.getInstance().setToken("t1");
        Activity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        AppTestBase.waitFor(() -> BackendStandIn.lastRequest("question/auth/uploadAuth") != null);
        settle();
        return home;
    }

    /** Logged in, launcher → 首页 讲堂 → all halls → the first hall: the JT hall page (room 11). */
    static Activity jtHallFromLauncher() throws InterruptedException {
        BackendStandIn.answer("/api_v2/home/collegeMore", "{\"data\":[{\"roomId\":11,\"name\":\"王师兄的财务讲堂\","
                + "\"img\":\"http://img.service.example/jt11.jpg\",\"roomDesc\":\"十年财务总监讲企业财税\","
                + "\"memberName\":\"王师兄\",\"attendClassNumber\":3,\"curNum\":36}]}");
        Activity home = launcher();
        home.findViewById(R.id.fl_room).performClick();
        final Activity list = next(home);
        final RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppTestBase.waitFor(() -> rv.getAdapter().getItemCount() > 1);
        layOut(rv);
        rv.getChildAt(0).findViewById(R.id.ll_jt_item).performClick();
        Activity hall = next(list);
        AppTestBase.waitFor(() -> AppTestBase.texts(hall).contains("王师兄的财务讲堂"));
        settle();
        return hall;
    }

    /** After the launcher, the college hall page (room 21) as 我的参与 → 我的学院 opens it. */
    static Activity collegeHall() throws InterruptedException {
        launcher();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SxCourseListActivity.class);
        intent.putExtra("roomType", "2");
        intent.putExtra("roomId", 21);
        Activity hall = open(intent);
        AppTestBase.waitFor(() -> AppTestBase.texts(hall).contains("星海企业商学院"));
        settle();
        return hall;
    }

    /** Hands the result the child screen set back to the screen that started it. */
    static void returnResult(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Clicks the view that shows exactly the text. */
    static void clickText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View child = ((android.view.ViewGroup) root).getChildAt(i);
                if (AppTestBase.texts(child).contains(text)) {
                    clickText(child, text);
                    return;
                }
            }
        }
        throw new AssertionError("no " + text + " in " + AppTestBase.texts(root));
    }

    /** Clicks the row of a list that shows the text. */
    static void clickRow(android.view.ViewGroup list, String text) {
        clickRow(list, text, View.NO_ID);
    }

    /** Clicks the view with the id (the row itself for NO_ID) in the row of a list that shows the text. */
    static void clickRow(android.view.ViewGroup list, String text, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTestBase.texts(row).contains(text)) {
                (id == View.NO_ID ? row : row.findViewById(id)).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppTestBase.texts(list));
    }

    /** Taps the hall page tab at index and returns the view of its page. */
    static View tab(Activity hall, int index) throws InterruptedException {
        ((RadioGroup) hall.findViewById(R.id.rg_nav_content)).getChildAt(index).performClick();
        settle();
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentActivity) hall).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
        assertNotNull("no page " + index, page);
        return page.getView();
    }
}
