/*
 * Shrinks an image file in two passes. It first decodes at a power-of-two sample size that brings
 * the longest side to about MAX_SIDE. It then re-encodes as JPEG at falling quality until the
 * bytes fit MAX_SIZE or quality reaches 10, and decodes those bytes back into the returned Bitmap.
 */
package com.hr.sxzx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片压缩
 */
public class Compress {

    private static final int MAX_SIDE = 1280;//最长边
    private static final int MAX_SIZE = 200 * 1024;//压缩后最大字节数

    /**
     * 把图片文件按尺寸、质量压缩后转成Bitmap
     *
     * @return 解码失败返回null
     */
    public static Bitmap compressPicToBitmap(File file) {
        //先只读尺寸，算采样率
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Integer division: a 4000x3000 image gives 4000, then 2000, then 1000, so sampleSize ends
        // at 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }

        //再按质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps through 90, 80 and so on down to 10; at 10 the loop stops even if the JPEG
        // is still over the limit.
        while (baos.size() > MAX_SIZE && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // If the compressed bytes cannot be decoded, the original, not recycled, bitmap is
        // returned instead.
        if (result == null) {
            return bitmap;
        }
        bitmap.recycle();
        return result;
    }
}
