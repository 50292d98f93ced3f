/*
 * Callbacks for slide gestures, each given a float percent, and double taps.
 */
package cn.lanvetix.alivcplay.interf;

public interface OnPlayTouchListener {
    void onBrightnessSlide(float percent);
    void onVolumeSlide(float percent);
    void onLandscapeSlide(float percent);
    void onDoubleTouch();
}
