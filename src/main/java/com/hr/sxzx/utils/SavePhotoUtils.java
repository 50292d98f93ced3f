/*
 * Writes a bitmap as a full-quality JPEG into a sxzx folder on external storage.
 * saveImageToGallery then inserts that file into the media store and broadcasts a scan request for
 * it. saveFile is the shared first step and returns null on any write failure, which stops the
 * gallery step.
 */
package com.hr.sxzx.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.lanvetix.engine.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 保存图片到 sd卡/sxzx 目录，并通知相册
 */
public class SavePhotoUtils {

    private static final String DIR_NAME = "sxzx";

    /**
     * 把图片保存成 sd卡/sxzx 下的jpg文件
     *
     * @return 保存的文件，失败返回null
     */
    public static File saveFile(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), DIR_NAME);
        // The mkdirs result is not checked; if it fails, opening the stream throws and saveFile
        // returns null.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file;
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
            return null;
        } finally {
            CloseUtil.close(fos);
        }
    }

    /**
     * 保存图片并加入系统相册
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File file = saveFile(bitmap);
        if (file == null) {
            return;
        }
        // A failed media-store insert is only logged; the scan broadcast after it is still sent
        // for the saved file.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
        // 通知相册更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
