/*
 * Throttles repeated submissions: canCommit returns false and shows a toast when called within one
 * second of the previous call on the same instance.
 */
package com.hr.sxzx.utils;

import android.content.Context;
import android.widget.Toast;

import cn.lanvetix.engine.utils.LogUtils;

public class CannotCommitRepreatUtils {
    private long lastTime = 0;

    public CannotCommitRepreatUtils() {
        super();
    }

    public boolean canCommit(Context context) {
        boolean canGO = false;
        long nowTime = System.currentTimeMillis();
        long between = nowTime - lastTime;
        LogUtils.d("between " + between);
        if (between <= 1000) {
            Toast.makeText(context, "提交太频繁，请1秒后重试", Toast.LENGTH_SHORT).show();
            canGO = false;
        } else {
            canGO = true;
        }
        // Updated even on rejection, so calls at 0, 800 and 1600 ms pass only the first, since
        // each later gap is 800 ms.
        lastTime = nowTime;
        LogUtils.d("canCommit");
        return canGO;
    }
}
