/*
 * Image view the user can drag around the screen and tap. Each move shifts it by the finger's
 * raw-coordinate delta, clamped to the screen width and to the screen height less the status bar.
 * On release, a short or nearly still touch goes to the listener stored by setOnClickListener
 * rather than the framework's click handling.
 */
package com.hr.sxzx.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.lanvetix.engine.utils.ScreenUtils;

public class RedPacketImageView extends AppCompatImageView {

    private long startTime = 0;
    private long endTime = 0;
    private int firstX, firstY, lastX, lastY;
    private View.OnClickListener listener;
    /**
     * Read once at construction, so later rotations or size changes do not update the drag limits.
     */
    private int screenWidth, screenHeight, statusHeight;

    public RedPacketImageView(Context context) {
        super(context);
        init(context);
    }

    public RedPacketImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        statusHeight = ScreenUtils.getStatusBarHeight(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currentX = (int) event.getRawX();
        int currentY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = currentX;
                lastY = currentY;
                firstX = currentX;
                firstY = currentY;
                startTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();
                // A tap is a touch shorter than 100ms, or one whose last recorded move point lies
                // within 4px of the down point on both axes; e.g. down at (100,200), last move at
                // (103,202), released after 300ms still counts as a tap.
                if (endTime - startTime < 100 || (Math.abs(firstX - lastX) < 5 && Math.abs(firstY - lastY) < 5)) {//判断为点击事件
                    if (listener != null) listener.onClick(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = currentX - lastX;
                int dy = currentY - lastY;

                float distanceX = this.getX() + dx;
                float distanceY = this.getY() + dy;
                //判断移动是否超出屏幕
                if (distanceX < 0) {
                    distanceX = 0;
                } else if (distanceX > screenWidth - getWidth()) {
                    distanceX = screenWidth - getWidth();
                }
                if (distanceY < 0) {
                    distanceY = 0;
                } else if (distanceY + getHeight() + statusHeight > screenHeight) {
                    distanceY = screenHeight - getHeight() - statusHeight;
                }
                this.setX(distanceX);
                this.setY(distanceY);
                lastX = currentX;
                lastY = currentY;
                break;
        }
        // Consumes every event so the whole gesture stays with this view.
        return true;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        listener = l;
    }
}
