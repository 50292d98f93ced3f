/*
 * Closes any Closeable, doing nothing for null and printing an IOException instead of rethrowing
 * it, so callers can use it in finally blocks.
 */
package com.hr.sxzx.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */
public class CloseUtil {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
