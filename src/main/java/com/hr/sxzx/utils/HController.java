/*
 * Holds a lazily created process-wide singleton that owns one PageManager, alongside a static
 * Context and a static Handler bound to the main looper.
 */
package com.hr.sxzx.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 此类介绍：控制中心。负责全局控制
 */
public class HController {

    private static Context mContext; // 全局Context
    private static HController instance; // 单例模式
    private PageManager pageManager; // 界面跳转管理
    /**
     * Runnables posted to this Handler run on the UI thread, because it is built on the main
     * looper.
     */
    public static Handler mMainHandler=new Handler(Looper.getMainLooper());;

    private HController(){
        pageManager = new PageManager();
    }

    /**
     * The static Context is overwritten on every call, even when the instance already exists; only
     * the creation check runs under the class lock.
     */
    public static HController getInstance(Context context) {
        mContext = context;

        synchronized (HController.class) {
            if (instance == null) {
                instance = new HController();
            }
        }
        return instance;
    }


    public PageManager getPageManager() {
        return pageManager;
    }

}
