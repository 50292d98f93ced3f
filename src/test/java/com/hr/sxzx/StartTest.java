/*
 * Launches the app the way a device does, through the manifest's launcher intent, and checks the
 * home screen. It waits until BackendStandIn has received a request, prints the visible texts,
 * draws the window into a PNG under target, and then checks the bottom tabs. Native graphics mode
 * renders real pixels, so the selected tab's icon can be told apart by color.
 */
package com.hr.sxzx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hr.sxzx.backend.BackendStandIn;
import com.hr.sxzx.homepage.v.HomepageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: opens the manifest's launcher on the backend stand-in, prints its texts and writes
 * target/start.png (README's start command runs this test alone).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsHomeTabAndTabsSwitch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.hr.sxzx");
        // Fails here if the manifest's launcher is not HomepageActivity.
        assertEquals(HomepageActivity.class.getName(), launch.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(HomepageActivity.class, launch).setup().get();
        // The first request received shows the home screen has started loading its data.
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return BackendStandIn.requests().size() > 0;
            }
        });
        // The condition is always true, so this only idles the main looper once, letting queued UI
        // work run before the texts and screenshot are taken.
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return true;
            }
        });
        System.out.println("[start] screen texts: " + texts(activity));
        View decor = activity.getWindow().getDecorView();
        // Width and height are at least 1, because createBitmap rejects zero sizes if the window
        // is not laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // Throws FileNotFoundException if the target directory does not exist.
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("[start] screenshot: " + png.getAbsolutePath());

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // the tab icons show, and the chosen tab's icon looks different from the others
        int[] chosen = centre(tabs.getTabAt(0).getCustomView().findViewById(R.id.iv_icon));
        int[] other = centre(tabs.getTabAt(1).getCustomView().findViewById(R.id.iv_icon));
        assertNotEquals(bitmap.getPixel(chosen[0], chosen[1]), bitmap.getPixel(other[0], other[1]));
        assertTrue(texts(tabs).contains("首页"));
        assertTrue(texts(tabs).contains("我的参与"));
        assertTrue(texts(tabs).contains("我的"));
        // Selecting the third tab must move the pager to page index 2.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in the window: a 48x48 icon at (100, 1300) gives (124, 1324).
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }
}
