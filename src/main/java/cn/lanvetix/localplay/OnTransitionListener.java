/*
 * Empty implementation of Transition.TransitionListener, so a subclass overrides only the
 * callbacks it needs; Transition exists only from API 19, hence the TargetApi mark.
 */
package cn.lanvetix.localplay;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * 转场动画监听的空实现，按需重写
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class OnTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
