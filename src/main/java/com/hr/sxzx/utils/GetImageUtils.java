/*
 * Turns an activity result from the gallery or camera into a local file path, where "" means
 * nothing usable was found. A gallery file URI is used directly; otherwise the media store's DATA
 * column is queried, and as a last resort the content stream is copied into a new cache file. A
 * camera result is saved from the returned bitmap into such a file. newImageFile supplies the
 * cache files for both paths.
 */
package com.hr.sxzx.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.lanvetix.engine.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 取相册/相机返回的图片，得到图片文件路径(配合GetImageDialog：相册requestCode 3，相机4)
 */
public class GetImageUtils {

    private Activity activity;

    public GetImageUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 相册选中的图片
     *
     * @return 图片路径，没有取到返回""
     */
    public String getPhotosImage(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return "";
        }
        Uri uri = data.getData();
        // A file URI already carries a filesystem path, so no query or copy is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryImagePath(uri);
        // The queried path is used only if a file exists there; otherwise the stream copy below
        // runs.
        if (path != null && new File(path).exists()) {
            return path;
        }
        //拿不到真实路径时复制一份到缓存目录
        InputStream is = null;
        OutputStream os = null;
        try {
            is = activity.getContentResolver().openInputStream(uri);
            // openInputStream can return null for some providers; the finally block still runs and
            // closes os, which is still null at this point.
            if (is == null) {
                return "";
            }
            File file = newImageFile();
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
            return "";
        } finally {
            CloseUtil.close(is);
            CloseUtil.close(os);
        }
    }

    /**
     * 相机拍的图片(相机返回的缩略图保存成文件)
     *
     * @return 图片路径，没有取到返回""
     */
    public String getCameraImage(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return "";
        }
        Bundle extras = data.getExtras();
        // The "data" extra must be a Bitmap; missing extras or any other type yield "".
        Object object = extras == null ? null : extras.get("data");
        if (!(object instanceof Bitmap)) {
            return "";
        }
        Bitmap bitmap = (Bitmap) object;
        FileOutputStream fos = null;
        try {
            File file = newImageFile();
            fos = new FileOutputStream(file);
            // Quality 100 keeps the returned bitmap's detail, and the file size is not limited
            // here.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
            return "";
        } finally {
            CloseUtil.close(fos);
        }
    }

    private String queryImagePath(Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            // Requests only the DATA column; a null cursor, no row, index -1 or an exception all
            // fall through to returning null.
            cursor = activity.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private File newImageFile() {
        // The external cache dir can be null when shared storage is unavailable, so the internal
        // cache dir is the fallback.
        File dir = activity.getExternalCacheDir();
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        File imageDir = new File(dir, "sxzxImage");
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // The name comes from the current milliseconds, and the file is created only when the
        // caller opens a stream on it.
        return new File(imageDir, System.currentTimeMillis() + ".jpg");
    }
}
