/*
 * Plain stand-in for the Tencent IM SDK (TIM, not rebuilt here): there is no IM service to set up
 * or connect to, so init does nothing.
 */
package com.tencent;

import android.content.Context;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();

    public static TIMManager getInstance() {
        return instance;
    }

    private TIMManager() {
    }

    public void init(Context context) {
    }
}
