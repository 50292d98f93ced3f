package com.tencent.bugly.nativecrashreport;

/**
 * R文件
 *
 * Package: com.tencent.bugly.nativecrashreport
 */

public final class R {

    public static final class string {

        public static final int app_name = 0x7f08006c;
    }

}
