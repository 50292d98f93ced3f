/*
 * Countdown thread that sends each remaining second to a Handler as the message what, sleeping one
 * second between sends. At the end it sends the starting count to mark the countdown as over. It
 * stops early without that final message when setThreadState(false) is called, when the Activity
 * is finishing, or when interrupted.
 */
package cn.lanvetix.engine.utils;

import android.app.Activity;
import android.os.Handler;

/**
 * 短信验证码倒计时：每秒向handler发送剩余秒数(msg.what)，结束时发送起始秒数表示可重新获取
 */
public class TimeThread extends Thread {

    private Activity activity;
    private Handler handler;
    private int time;
    /**
     * Volatile because the caller's thread writes it while this thread reads it in the loop.
     */
    private volatile boolean threadState = true;

    public TimeThread(Activity activity, Handler handler, int time) {
        this.activity = activity;
        this.handler = handler;
        this.time = time;
    }

    /**
     * false：停止倒计时
     */
    public void setThreadState(boolean threadState) {
        this.threadState = threadState;
    }

    @Override
    public void run() {
        // Starts at time - 1, so time 60 sends 59 down to 1 and then 60; time 1 or less skips the
        // loop and sends only time itself.
        for (int i = time - 1; i > 0; i--) {
            if (!isRunning()) {
                return;
            }
            handler.sendEmptyMessage(i);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Interruption ends the thread at once, with no final message.
                return;
            }
        }
        if (isRunning()) {
            handler.sendEmptyMessage(time);
        }
    }

    private boolean isRunning() {
        return threadState && !activity.isFinishing();
    }
}
