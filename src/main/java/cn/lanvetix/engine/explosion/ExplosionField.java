/*
 * Plays a short animation that shrinks and fades a view, then hides it. The context parameter is
 * not used.
 */
package cn.lanvetix.engine.explosion;

import android.content.Context;
import android.view.View;

/**
 * 爆炸消失效果：控件缩小、淡出后隐藏
 */
public class ExplosionField {

    private static final long DURATION = 150;

    public ExplosionField(Context context) {
    }

    public void explode(final View view) {
        // Cancels any running animation on the view first, so a second call restarts cleanly
        // instead of mixing with the old one.
        view.animate().cancel();
        view.animate()
                .setDuration(DURATION)
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // INVISIBLE keeps the view's space in the layout, so neighbouring views do
                        // not jump when it disappears.
                        view.setVisibility(View.INVISIBLE);
                        //恢复初始状态，避免列表复用时仍为缩小透明状态
                        view.setScaleX(1f);
                        view.setScaleY(1f);
                        view.setAlpha(1f);
                    }
                })
                .start();
    }
}
