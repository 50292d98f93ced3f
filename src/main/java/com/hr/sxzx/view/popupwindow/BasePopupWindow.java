/*
 * Base for full-screen popup windows with a show animation and a fade-out exit. The constructor
 * calls the subclass hooks for the popup view, the animated view, the dismiss view and the show
 * animation. Those hooks run before subclass field initializers, so they cannot rely on subclass
 * fields. Every dismissal goes through InnerPopupWindow.dismiss, including explicit calls, outside
 * taps and the back key. It first asks onBeforeDismiss, then callDismissAtOnce, which starts a
 * 200ms fade and returns false. A delayed task later closes the window through callSuperDismiss,
 * and isExitAnimaPlaying ties these steps together.
 */
package com.hr.sxzx.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

/**
 * 带动画的popup基类
 * 子类提供popup的View(onCreatePopupView)、做动画的View(initAnimaView)、显示动画(initShowAnimation)
 * 和点击后隐藏popup的View(getClickToDismissView)，这些都在构造方法里取好
 */
public abstract class BasePopupWindow implements BasePopup, PopupController {

    /**
     * Milliseconds for both the fade-out and the delay before the real dismiss, so the window
     * closes just as the fade ends.
     */
    private static final int EXIT_ANIMA_DURATION = 200;

    private Activity mContext;
    //popup的View
    private View mPopupView;
    //做动画的View
    private View mAnimaView;
    //点击后隐藏popup的View
    private View mDismissView;
    private Animation mShowAnimation;
    private InnerPopupWindow mPopupWindow;
    //正在播放退出动画
    private boolean isExitAnimaPlaying = false;

    public BasePopupWindow(Activity context) {
        mContext = context;

        // The popup view must exist before the window is built around it below.
        mPopupView = onCreatePopupView();
        mAnimaView = initAnimaView();

        // The window is created with this object as its controller, so every dismissal routes back
        // here.
        mPopupWindow = new InnerPopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, this);
        // Resize mode lets the layout shrink when the soft keyboard opens.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setDismissWhenTouchOuside(true);

        //点击隐藏popup(已经有点击事件的View由它自己处理)
        mDismissView = getClickToDismissView();
        // A view that already has a click listener keeps it; only a view without one gets the
        // dismiss handler.
        if (mDismissView != null && !mDismissView.hasOnClickListeners()) {
            mDismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // The show animation is created once and reused for each show.
        mShowAnimation = initShowAnimation();
    }

    //------------------------------------------子类实现------------------------------------------

    /**
     * 显示的动画
     */
    protected abstract Animation initShowAnimation();

    /**
     * 点击后隐藏popup的View
     */
    public abstract View getClickToDismissView();

    //------------------------------------------显示/隐藏------------------------------------------

    public void showPopupWindow() {
        // Does nothing for a missing or finishing activity or when already showing, so repeated
        // calls cannot stack windows.
        if (mContext == null || mContext.isFinishing() || mPopupWindow.isShowing()) {
            return;
        }
        isExitAnimaPlaying = false;
        // Anchored to the activity's decor view and centered, which covers the whole window.
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        if (mShowAnimation != null && mAnimaView != null) {
            // Clears any leftover animation, such as a filled-after fade, so the show animation
            // starts clean.
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    /**
     * 隐藏popup(有退出动画)
     */
    public void dismiss() {
        // Goes through the inner window's override, so this call plays the fade-out rather than
        // closing at once.
        mPopupWindow.dismiss();
    }

    /**
     * 不播放退出动画，直接隐藏
     */
    public void dismissWithOutAnima() {
        // The pre-dismiss hook can still veto this path.
        if (!onBeforeDismiss()) {
            return;
        }
        // Clearing the flag stops a pending delayed close from dismissing a second time.
        isExitAnimaPlaying = false;
        if (mAnimaView != null) {
            mAnimaView.clearAnimation();
        }
        mPopupWindow.callSuperDismiss();
    }

    /**
     * 点击popup外部是否隐藏
     */
    public void setDismissWhenTouchOuside(boolean dismissWhenTouchOuside) {
        // True makes the popup focusable and touchable outside, with a background drawable, so
        // outside taps and the back key reach dismiss. False undoes all three.
        if (dismissWhenTouchOuside) {
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        } else {
            mPopupWindow.setFocusable(false);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(null);
        }
    }

    @Override
    public boolean onBeforeDismiss() {
        closeInputMethod();
        return true;
    }

    @Override
    public boolean callDismissAtOnce() {
        // With no view to animate, or nothing showing, the caller dismisses at once.
        if (mAnimaView == null || !mPopupWindow.isShowing()) {
            return true;
        }
        // Repeat calls during the fade return false without starting another fade or another
        // delayed close.
        if (!isExitAnimaPlaying) {
            //淡出后再真正隐藏
            isExitAnimaPlaying = true;
            Animation exitAnimation = new AlphaAnimation(1.0f, 0.0f);
            exitAnimation.setDuration(EXIT_ANIMA_DURATION);
            // Fill-after keeps the view transparent until the window is gone, so it does not flash
            // back before closing.
            exitAnimation.setFillAfter(true);
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(exitAnimation);
            // Posted on the animated view with the same duration, so the close lands when the fade
            // ends.
            mAnimaView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isExitAnimaPlaying) {
                        isExitAnimaPlaying = false;
                        mAnimaView.clearAnimation();
                        mPopupWindow.callSuperDismiss();
                    }
                }
            }, EXIT_ANIMA_DURATION);
        }
        // False tells InnerPopupWindow not to close now; the delayed task does it.
        return false;
    }

    /**
     * 隐藏前收起软键盘
     */
    protected void closeInputMethod() {
        // Uses the popup view's window token, so only a keyboard opened from this popup is hidden.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mPopupView != null) {
            imm.hideSoftInputFromWindow(mPopupView.getWindowToken(), 0);
        }
    }

    //------------------------------------------工具------------------------------------------

    public Activity getContext() {
        return mContext;
    }

    public View findViewById(int id) {
        // Returns null for id 0 or a missing popup view instead of searching.
        if (mPopupView != null && id != 0) {
            return mPopupView.findViewById(id);
        }
        return null;
    }

    protected View createPopupById(int resId) {
        if (resId != 0) {
            // Inflated without a parent, so the root element's own layout params are dropped and
            // the window's full-screen size applies.
            return LayoutInflater.from(mContext).inflate(resId, null);
        }
        return null;
    }

    /**
     * 竖直方向的平移动画
     *
     * @param start          起始点
     * @param end            结束点
     * @param durationMillis 时长
     */
    protected Animation getTranslateAnimation(int start, int end, int durationMillis) {
        // Moves only along y, from start to end in pixels; fill-after leaves the view at the end
        // position.
        Animation translateAnimation = new TranslateAnimation(0, 0, start, end);
        translateAnimation.setDuration(durationMillis);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * 默认的淡入动画
     */
    protected Animation getDefaultAlphaAnimation() {
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    /**
     * 点外部、按返回键也走PopupController：先问能否隐藏，再决定是否马上隐藏
     */
    private static class InnerPopupWindow extends PopupWindow {

        private PopupController mController;

        InnerPopupWindow(View contentView, int width, int height, PopupController controller) {
            super(contentView, width, height);
            mController = controller;
        }

        /**
         * PopupWindow calls dismiss() for outside taps and the back key, so overriding it routes
         * those through the controller too.
         */
        @Override
        public void dismiss() {
            if (!mController.onBeforeDismiss()) {
                return;
            }
            if (mController.callDismissAtOnce()) {
                callSuperDismiss();
            }
        }

        /**
         * The only route to the platform's real dismiss, used after the fade or when skipping it.
         */
        void callSuperDismiss() {
            super.dismiss();
        }
    }
}
