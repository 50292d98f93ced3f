/*
 * Shared string constants naming a file and a key for kilometer info.
 */
package com.hr.sxzx.myabout.v;

public class AppConfig {
    // 软件保存的文件名
    public static final String FILE_KILOMETER_INFO = "file_kilometer_info";

    public static final String KEY_KILOMETER_INFO = "key_kilometer_info";
}
