/*
 * Renders text as a QR code bitmap of exactly width by height pixels, with dark modules in the
 * given color on white. Bad input returns null before encoding, and a WriterException is logged
 * and turned into null; other exceptions reach the caller.
 */
package com.hr.sxzx.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import cn.lanvetix.engine.utils.LogUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QRImageUtils {

    /**
     * @param content 二维码内容
     * @param width   宽(px)
     * @param height  高(px)
     * @param color   二维码颜色，背景为白色
     * @return 内容为空或生成失败返回null
     */
    public static Bitmap createQRImage(String content, int width, int height, int color) {
        if (content == null || "".equals(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H tolerates the most damage of ZXing's levels, and MARGIN 1 keeps the quiet
            // zone to one module.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            // Passing the target size makes ZXing scale the matrix to it, so the loop below needs
            // no extra scaling.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout matching setPixels with stride width: with width 200, point
                    // (3, 2) lands at index 403.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? color : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            LogUtils.e(e.getMessage(), e);
            return null;
        }
    }
}
