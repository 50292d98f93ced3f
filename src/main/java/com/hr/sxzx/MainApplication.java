/*
 * Keeps the running Application as a static singleton set in onCreate, and initializes Fresco
 * there so SimpleDraweeView image loading works everywhere.
 */
package com.hr.sxzx;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public class MainApplication extends Application {

    /**
     * Null until onCreate runs; getInstance and getContext both return this same object.
     */
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //SimpleDraweeView加载图片
        Fresco.initialize(this);
    }
}
