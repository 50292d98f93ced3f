/*
 * Callback fired after each like or unlike animation of TumblrLikeView ends.
 */
package com.better.appbase.likelib;

/**
 * TumblrLikeView 点击动画结束回调
 */
public interface TumblrLikeAnimListener {

    void onAnimFinished();
}
