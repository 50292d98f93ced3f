/*
 * Fades views in and out over 300 ms with the view's property animator. showAnimator makes a
 * hidden view visible at alpha 0 and fades it to 1. dismissAnimator fades a visible view to 0,
 * then sets it GONE and restores alpha 1, so a later plain setVisibility(VISIBLE) shows it opaque.
 */
package com.better.appbase.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 遮罩等视图的淡入淡出
 */
public class AnimaUtils {

    private static final long DURATION = 300;

    private AnimaUtils() {
    }

    /**
     * 淡入显示
     */
    public static void showAnimator(final View view) {
        // Stops any running fade before visibility is read, so a half-finished fade-out does not
        // keep going under the fade-in.
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        // setListener(null) clears the hide listener a fade-out may have left on the view's
        // animator, so it cannot run when this fade-in ends.
        view.animate().alpha(1f).setDuration(DURATION).setListener(null).start();
    }

    /**
     * 淡出后隐藏
     */
    public static void dismissAnimator(final View view) {
        // Views that are already hidden are left alone, so repeated dismiss calls do nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears this listener, so later animations on the same view's animator do not
                // repeat the hide step.
                view.animate().setListener(null);
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        }).start();
    }
}
