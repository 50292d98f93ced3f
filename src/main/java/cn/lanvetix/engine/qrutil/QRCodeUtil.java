/*
 * Builds a QR code bitmap with an optional centred logo, saves it as a JPEG in app files, and
 * shows it. The last content and file path are stored through SPUtil. If the same text comes in
 * again and the file still exists, the saved image is decoded right away on the calling thread.
 * Otherwise encoding, compositing and saving run on a new thread, and the result is posted back to
 * the UI thread. Every new content writes to the same file name, so only the newest code is
 * cached.
 */
package cn.lanvetix.engine.qrutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.widget.ImageView;

import cn.lanvetix.engine.utils.LogUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成：中间带logo，生成的图片保存到本地，同一内容直接读取上次生成的图片
 */
public class QRCodeUtil {

    private static final String KEY_CONTENT = "qr_code_content";
    private static final String KEY_FILE_PATH = "qr_code_file_path";
    private static final int QR_SIZE = 800;

    /**
     * 子线程生成二维码并显示到imageView
     *
     * @param text        二维码内容
     * @param logoResId   中间logo图片
     */
    public static void showThreadImage(final Activity activity, final String text, final ImageView imageView, final int logoResId) {
        String preContent = SPUtil.getString(KEY_CONTENT, "");
        String preFilePath = SPUtil.getString(KEY_FILE_PATH, "");
        // The cache counts only if both the text matches and the file is still on disk.
        if (text.equals(preContent) && new File(preFilePath).exists()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(preFilePath));
            return;
        }
        final String filePath = activity.getFilesDir().getAbsolutePath() + File.separator + "qr_code.jpg";
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), logoResId);
                final Bitmap bitmap = createQRImage(text, QR_SIZE, QR_SIZE, logo);
                // A null bitmap means encoding failed, and the image view is left as it was.
                if (bitmap == null) {
                    return;
                }
                // The keys are stored only after a successful write, so a failed save does not
                // point the cache at a bad file.
                if (saveBitmap(bitmap, filePath)) {
                    SPUtil.putString(KEY_CONTENT, text);
                    SPUtil.putString(KEY_FILE_PATH, filePath);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * 生成二维码Bitmap，logo不为空时画在中间
     */
    private static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //带logo时使用高容错率
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // For 800x800 this is 640,000 pixels. Set modules become opaque black and the rest
            // opaque white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // A null logo, for example when the resource cannot be decoded, leaves a plain QR
            // code.
            if (logo != null) {
                bitmap = addLogo(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException e) {
            LogUtils.e(e.getMessage(), e);
        }
        return null;
    }

    /**
     * logo缩放到二维码的1/5画在中间
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // Scales the logo to one fifth of the code's width. For example, an 800px code and a 320px
        // logo give a scale of 0.5, so the logo is 160px wide. The same factor is used for height,
        // so the aspect ratio is kept.
        float scale = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        // Scaling is done around the centre, so a logo placed centred in unscaled coordinates
        // stays centred. For example, 240 to 560 at scale 0.5 about 400 becomes 320 to 480.
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }

    private static boolean saveBitmap(Bitmap bitmap, String filePath) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            // Returns compress's own result, so false means the encoder failed even though no
            // exception was thrown.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.e(e.getMessage(), e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LogUtils.e(e.getMessage(), e);
                }
            }
        }
        return false;
    }
}
