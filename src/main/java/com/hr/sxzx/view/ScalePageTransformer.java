/*
 * Scales each ViewPager page by its offset from the center, from 1.2 at the center down to 0.6 at
 * one page away or more.
 */
package com.hr.sxzx.view;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.2f;
    public static final float MIN_SCALE = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        // With position clamped to -1..1, tempScale is 1 at the center and 0 at ±1, so the scale
        // is 0.6 + tempScale × 0.6; for example, position 0.5 gives 0.9.
        float tempScale = position < 0 ? 1 + position : 1 - position;
        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        float scaleValue = MIN_SCALE + tempScale * slope;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);
        // Below API 19, the parent is asked to lay out again after the page is scaled.
        if (Build.VERSION.SDK_INT < 19) {
            page.getParent().requestLayout();
        }
    }
}
