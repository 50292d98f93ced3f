/*
 * Process-wide registry of live Activities in insertion order, used to finish every open instance
 * of a given Activity class. Activities are added when created and removed when destroyed.
 * finishActivity drops matches from the registry itself before finishing them.
 */
package com.better.appbase;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时 addActivity，销毁时 removeActivity
 */
public class AppManager {

    private static AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        // Null and already registered activities are ignored, so each activity appears at most
        // once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Activity 销毁后移出栈
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // The iterator's own remove drops entries during the loop without a
        // ConcurrentModificationException; a later removeActivity for the same activity then
        // changes nothing.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Exact class match, so instances of subclasses of cls are left alone.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                // Activities already finishing are only removed from the stack, not finished a
                // second time.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
