/*
 * Declares the app's push-related custom permission names as string constants under a nested
 * permission class.
 */
package com.hr.sxzx;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.hr.sxzx.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.hr.sxzx.permission.MIPUSH_RECEIVE";
    }
}
