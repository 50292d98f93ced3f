/*
 * Gesture listener that turns touches on a player view into calls on an OnPlayTouchListener.
 * onDown resets the per-gesture state. The first onScroll of a gesture picks one slide kind from
 * direction and start position, and that kind is kept for the rest of the gesture. Horizontal
 * slides report total offset as a fraction of width. Vertical slides report per-event deltas as a
 * fraction of height, and volume deltas are batched until they reach one volume step.
 */
package cn.lanvetix.alivcplay.touch;

import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.lanvetix.alivcplay.interf.OnPlayTouchListener;

/**
 * 播放器手势：双击暂停/播放，横向滑动调进度，左侧上下滑动调亮度，右侧上下滑动调音量
 */
public class PlayerTouch extends GestureDetector.SimpleOnGestureListener {

    private static final int SLIDE_NONE = 0;
    private static final int SLIDE_LANDSCAPE = 1;
    private static final int SLIDE_BRIGHTNESS = 2;
    private static final int SLIDE_VOLUME = 3;

    private View view;
    private OnPlayTouchListener onPlayTouchListener;
    /**
     * Locked by the first onScroll after each onDown, so a drag that curves does not switch from
     * seeking to volume halfway through.
     */
    private int slideType = SLIDE_NONE;
    //音量调节一格对应的滑动比例
    private float volumeStep;
    /**
     * Running sum of vertical volume movement, as a fraction of view height, that has not yet been
     * reported.
     */
    private float volumeSlide;

    public PlayerTouch(Context context, View view) {
        this.view = view;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager == null ? 0 : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example, a max music volume of 15 gives a step of about 0.0667. If there is no
        // AudioManager or the max is 0, the step falls back to 0.1.
        volumeStep = maxVolume > 0 ? 1f / maxVolume : 0.1f;
    }

    public void addOnPlayTouchListener(OnPlayTouchListener onPlayTouchListener) {
        this.onPlayTouchListener = onPlayTouchListener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        //每次按下重新判断滑动方向；返回false不拦截单击事件
        slideType = SLIDE_NONE;
        volumeSlide = 0;
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (onPlayTouchListener != null) {
            onPlayTouchListener.onDoubleTouch();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Before layout the width and height are 0; bailing out here also avoids dividing by zero
        // below.
        int width = view.getWidth();
        int height = view.getHeight();
        if (onPlayTouchListener == null || e1 == null || width == 0 || height == 0) {
            return false;
        }
        if (slideType == SLIDE_NONE) {
            // An exact tie between horizontal and vertical counts as horizontal. Otherwise the
            // half of the view where the finger went down chooses brightness (left) or volume
            // (right).
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                slideType = SLIDE_LANDSCAPE;
            } else if (e1.getX() < width / 2f) {
                slideType = SLIDE_BRIGHTNESS;
            } else {
                slideType = SLIDE_VOLUME;
            }
        }
        switch (slideType) {
            case SLIDE_LANDSCAPE:
                //相对按下位置的总偏移
                onPlayTouchListener.onLandscapeSlide((e2.getX() - e1.getX()) / width);
                break;
            case SLIDE_BRIGHTNESS:
                //本次滑动的增量，向上为正
                onPlayTouchListener.onBrightnessSlide(distanceY / height);
                break;
            case SLIDE_VOLUME:
                //累计到至少一格音量再回调
                volumeSlide += distanceY / height;
                // With height 1000 and step 0.0667, about 67px of movement triggers one call. The
                // value reported keeps its sign and may exceed one step. Any remainder below a
                // step is dropped at the next onDown.
                if (Math.abs(volumeSlide) >= volumeStep) {
                    onPlayTouchListener.onVolumeSlide(volumeSlide);
                    volumeSlide = 0;
                }
                break;
        }
        return true;
    }
}
