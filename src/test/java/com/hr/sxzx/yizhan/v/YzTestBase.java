/*
 * Shared steps for the station tests, all static so any test can chain them: open a screen, follow
 * the Intent it starts, read its text and toasts, fill fields and press the title bar's save. They
 * rely on state Robolectric keeps across calls (the queue of started activities, the latest toast,
 * the latest dialog) and on BackendStandIn's records.
 */
package com.hr.sxzx.yizhan.v;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hr.sxzx.AppTestBase;
import com.hr.sxzx.R;
import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;
import com.hr.sxzx.login.p.PLiveGetData;
import com.hr.sxzx.login.p.SaveUserLogin;
import com.hr.sxzx.view.CommonTitleView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the station tests share: logged in, the launcher's 驿站 entry, following screens, picking a photo. */
public abstract class YzTestBase extends AppTestBase {

    @Before
    public void loginAndAllowCalls() {
        SaveUserLogin.getInstance().setToken("t1");
        // an event's detail asks for CALL_PHONE (咨询) when it opens; the user has allowed it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** Launcher → home feed → 驿站 (fl_post). */
    static NewYiZhanActivity openStations() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // The 驿站 entry is clicked only after the home feed has requested /home/index.
        waitFor(() -> BackendStandIn.lastRequest("/home/index") != null);
        home.findViewById(R.id.fl_post).performClick();
        return next(home, NewYiZhanActivity.class);
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the Intent off the queue, so each started screen can be
        // followed once, in order; if nothing was started, the Intent is null and getComponent
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The new screen is built with that exact Intent, so the extras its caller set reach it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    static void waitForText(Activity activity, String text) throws InterruptedException {
        waitFor(() -> texts(activity).contains(text));
    }

    /**
     * A null convertView makes the adapter build a new row instead of reusing one, so each call
     * returns its own view, not the one on screen.
     */
    static View row(ListView list, int position) { // a ListView row as the adapter makes it
        return list.getAdapter().getView(position, null, list);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * setText skips key events and pickers, so it also fills date fields that are plain TextViews.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The title bar's right-hand text (保存). */
    static void save(Activity activity, int titleId) {
        ((CommonTitleView) activity.findViewById(titleId)).getRightView().performClick();
    }

    /**
     * Depth-first search that returns the first view whose whole text equals the string, or null;
     * the loop condition stops at views that are not ViewGroups.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app's OSS credentials (question/auth/uploadAuth), then 相册 in the screen's GetImageDialog returns a photo. */
    static void pickPhoto(Activity activity, int imageViewId) throws Exception {
        // The cast requires the screen to extend that BaseActivity; the wait uses a new
        // PLiveGetData, so the fetched key info must be visible beyond the instance that asked for
        // it.
        new PLiveGetData().getAliSeriKey((cn.lanvetix.engine.base.BaseActivity) activity);
        waitFor(() -> new PLiveGetData().getAliKeyInfo() != null);
        activity.findViewById(imageViewId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photos).performClick();
        // Choosing 相册 must start an ACTION_PICK for a result, and that same request is used to
        // send the result back.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // A 40×30 ARGB bitmap saved as JPEG at quality 90 gives the pick a real file to return.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Delivers RESULT_OK with the file Uri to the screen, as a gallery answer would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }
}
