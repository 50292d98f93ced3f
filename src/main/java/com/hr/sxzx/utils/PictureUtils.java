/*
 * Saves the bitmap from a camera intent's "data" extra as a full-quality JPEG under the sxzxImage
 * folder and returns the file's path. The file name is built from the current time, formatted with
 * the China locale.
 */
package com.hr.sxzx.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.format.DateFormat;

import cn.lanvetix.engine.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class PictureUtils {

    /** 设置存储头像的路径
     */
    public static String getCameraImage(Intent data) {
        String filePath = null;
        String SDState = Environment.getExternalStorageState();
        // When external storage is not mounted, nothing is written and null is returned.
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {
            String name = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
// 获取相机返回的数据
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            FileOutputStream fout = null;
//设置存储图片的路径
            File file = new File("/sdcard/sxzxImage/");
            // mkdirs creates the folder and any missing parents on first use; its result is not
            // checked.
            if (!file.exists()) {
                file.mkdirs();
            }
            // The path is set here, before any write, and returned unchanged whatever the write
            // does.
            filePath = file.getPath() + "/" + name;

            try {
                fout = new FileOutputStream(filePath);
                fout.flush();
// 存储图片为JPEG格式,精度为100%
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            } catch (Exception e) {
                LogUtils.e(e.getMessage(),e);
            } finally {
                // Closing in finally releases the stream on both the success and the failure path.
                try {
                    if (fout != null) {
                        fout.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

}
