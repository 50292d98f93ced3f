/*
 * Heart-shaped like button drawn on a Canvas that toggles between a grey outline (not liked) and a
 * red fill (liked). A click runs a 600 ms linear animation whose progress drives heartScale, which
 * shrinks the heart, makes it overshoot and then settles it. The liked state flips once progress
 * reaches 0.3. When moving to liked, eight dots also spread outward and fade from that point.
 * setLikeStatus sets the state without animation unless an animation is running. onDraw reads only
 * liked, progress and burst, so every visual change goes through those fields and invalidate.
 */
package com.better.appbase.likelib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Tumblr 式点赞按钮：画一颗心，点击后心先缩小再弹大并变色，点赞时向四周迸出小圆点，动画结束回调监听
 */
public class TumblrLikeView extends View {

    /**
     * 状态 1：未点赞(灰色空心)；状态 0：已点赞(红色实心)
     */
    private static final int STATUS_LIKED = 0;

    private static final long ANIM_DURATION = 600;
    private static final int DOT_COUNT = 8;
    private static final int LIKE_COLOR = Color.parseColor("#e72a3e");
    private static final int UNLIKE_COLOR = Color.parseColor("#999999");

    private final Paint heartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw; buildHeartPath resets and rebuilds it.
     */
    private final Path heartPath = new Path();

    private boolean liked = false;
    private TumblrLikeAnimListener animListener;
    private ValueAnimator animator;
    private float progress = 0f;//动画进度 0~1
    private boolean burst = false;//本次动画是否迸出圆点

    public TumblrLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(LIKE_COLOR);
        setClickable(true);
    }

    /**
     * 设置点赞状态和动画结束监听
     *
     * @param status 1：未点赞 0：已点赞
     */
    public void setLikeStatus(int status, TumblrLikeAnimListener listener) {
        this.animListener = listener;
        // While an animation runs only the listener is replaced, because the end action sets liked
        // to the target chosen at start and would overwrite a value set here.
        if (animator == null || !animator.isRunning()) {
            // Any status other than 0 counts as not liked, so 1 and 5 both give the grey outline.
            liked = status == STATUS_LIKED;
            // Progress 0 means scale 1 and no dots.
            progress = 0f;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时默认 40dp 见方
        int defaultSize = (int) (40 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the default when unconstrained, caps it under AT_MOST and takes the
        // given size under EXACTLY; at density 3 the default is 120 pixels.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    public boolean performClick() {
        // The animation starts after super, so any OnClickListener runs first and still sees the
        // old liked value.
        boolean handled = super.performClick();
        startLikeAnim();
        return handled;
    }

    private void startLikeAnim() {
        // Taps during a running animation are ignored, so fast taps neither queue nor reverse the
        // toggle.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // The target is fixed at start, so the update and end listeners agree on it.
        final boolean toLiked = !liked;
        // Dots appear only when going from not liked to liked.
        burst = toLiked;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        // Linear timing keeps progress equal to elapsed time, so the 0.3 and 0.7 breakpoints fall
        // at 180 ms and 420 ms.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                // 缩到最小时切换状态
                if (progress >= 0.3f && liked != toLiked) {
                    liked = toLiked;
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting progress to 0 hides the dots and restores scale 1; setting liked again
                // makes the final state independent of which update frames were delivered.
                progress = 0f;
                liked = toLiked;
                invalidate();
                if (animListener != null) {
                    animListener.onAnimFinished();
                }
            }
        });
        animator.start();
    }

    /**
     * 心的缩放：0~0.3 缩到 0.6，0.3~0.7 弹到 1.2，0.7~1 回到 1
     */
    private float heartScale() {
        // Zero or below means idle, so the heart is drawn at full size.
        if (progress <= 0f) {
            return 1f;
        } else if (progress < 0.3f) {
            // At progress 0.15 this gives 1 - 0.4 * 0.5 = 0.8, reaching 0.6 at 0.3.
            return 1f - 0.4f * (progress / 0.3f);
        } else if (progress < 0.7f) {
            // At 0.5 this gives 0.6 + 0.6 * 0.5 = 0.9, reaching 1.2 at 0.7; each segment starts
            // where the last ended, so the size never jumps.
            return 0.6f + 0.6f * ((progress - 0.3f) / 0.4f);
        } else {
            // At 0.85 this gives 1.2 - 0.2 * 0.5 = 1.1, ending at 1.0.
            return 1.2f - 0.2f * ((progress - 0.7f) / 0.3f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Padding is excluded, and the heart is centred in the remaining area.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The heart's base size is 60% of the shorter content side, so a 120-pixel square with no
        // padding gives 72.
        float size = Math.min(width, height) * 0.6f;

        // 迸出的小圆点
        if (burst && progress > 0.3f) {
            // Maps the remaining progress 0.3 to 1 onto t from 0 to 1, so progress 0.65 gives t =
            // 0.5.
            float t = (progress - 0.3f) / 0.7f;
            // Dots move out from half the heart size to 0.9 of it while shrinking to radius 0 and
            // fading to alpha 0.
            float radius = size * (0.5f + 0.4f * t);
            float dotRadius = size * 0.08f * (1f - t);
            dotPaint.setAlpha((int) (255 * (1f - t)));
            for (int i = 0; i < DOT_COUNT; i++) {
                // Eight dots 45 degrees apart, starting directly right of centre.
                double angle = 2 * Math.PI * i / DOT_COUNT;
                canvas.drawCircle(cx + (float) (radius * Math.cos(angle)),
                        cy + (float) (radius * Math.sin(angle)), dotRadius, dotPaint);
            }
        }

        float scale = heartScale();
        // Scaling around the centre keeps the heart centred as it changes size; save and restore
        // limit the scale to the heart, since the dots are drawn before it.
        canvas.save();
        canvas.scale(scale, scale, cx, cy);
        buildHeartPath(cx, cy, size);
        // liked flips at progress 0.3, the smallest scale, so the fill and colour change while the
        // heart is at its smallest.
        if (liked) {
            heartPaint.setStyle(Paint.Style.FILL);
            heartPaint.setColor(LIKE_COLOR);
        } else {
            heartPaint.setStyle(Paint.Style.STROKE);
            // The stroke is 8% of the heart size but at least 2 pixels, and the canvas scale
            // applies to it as well.
            heartPaint.setStrokeWidth(Math.max(2f, size * 0.08f));
            heartPaint.setColor(UNLIKE_COLOR);
        }
        canvas.drawPath(heartPath, heartPaint);
        canvas.restore();
    }

    /**
     * Two mirrored cubic curves run from the bottom point out to the sides and meet at the dip on
     * top, 0.3 of size above the centre.
     */
    private void buildHeartPath(float cx, float cy, float size) {
        float half = size / 2f;
        float top = cy - half * 0.6f;
        float bottom = cy + half;
        heartPath.reset();
        heartPath.moveTo(cx, bottom);
        heartPath.cubicTo(cx - half * 1.2f, cy + half * 0.1f, cx - half * 0.9f, cy - half * 1.1f, cx, top);
        heartPath.cubicTo(cx + half * 0.9f, cy - half * 1.1f, cx + half * 1.2f, cy + half * 0.1f, cx, bottom);
        heartPath.close();
    }
}
