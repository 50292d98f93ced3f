/*
 * Small working replacement for KLog (not served by any registry): android.util.Log with the
 * calling class as the default tag.
 */
package com.socks.library;

import android.util.Log;

public class KLog {

    public static void d(Object msg) {
        // The message goes to Log as it is, without the file, line and method header that KLog
        // puts before each message.
        Log.d(callerTag(), String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    /** 多个对象拼成一条日志，Throwable打印堆栈 */
    public static void e(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object object : objects) {
            if (sb.length() > 0) sb.append('\n');
            if (object instanceof Throwable) {
                sb.append(Log.getStackTraceString((Throwable) object));
            } else {
                sb.append(object);
            }
        }
        Log.e(tag == null ? callerTag() : tag, sb.toString());
    }

    // 调用KLog的类名（外部类的简单名）
    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String className = stack.length > 2 ? stack[2].getClassName() : KLog.class.getName();
        className = className.substring(className.lastIndexOf('.') + 1);
        int inner = className.indexOf('$');
        return inner > 0 ? className.substring(0, inner) : className;
    }
}
