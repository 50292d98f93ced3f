/*
 * Small working replacement for Luban (not served by any registry): decodes an image file,
 * scales it down and re-encodes it as JPEG into the app's cache dir, off the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Decodes the loaded image with a power-of-two sample size, scales its long side to at most 1280
 * pixels and writes a quality-60 JPEG into a cache folder, then hands the file or the error to the
 * listener on the main thread.
 */
public class Luban {

    /** 第三档：长边不超过1280像素，JPEG质量60 */
    public static final int THIRD_GEAR = 3;

    private static final int THIRD_GEAR_MAX_SIDE = 1280;
    private static final int THIRD_GEAR_QUALITY = 60;
    private static final String CACHE_DIR = "luban_disk_cache";

    private final File cacheDir;
    private File file;
    private int gear = THIRD_GEAR;
    private OnCompressListener listener;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), CACHE_DIR));
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** 开始压缩：onStart在当前线程，压缩在IO线程，结果回到主线程 */
    public void launch() {
        if (listener != null) {
            listener.onStart();
        }
        Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compress();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File result) {
                        if (listener != null) listener.onSuccess(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) listener.onError(throwable);
                    }
                });
    }

    private File compress() throws IOException {
        // Only gear 3 is accepted here. Any other gear, including Luban's first gear, reaches
        // onError, whereas Luban itself also compresses with its first gear.
        if (gear != THIRD_GEAR) {
            throw new IllegalArgumentException("unsupported gear: " + gear);
        }
        if (file == null || !file.exists()) {
            throw new IOException("image file not found: " + file);
        }
        String path = file.getAbsolutePath();

        // 先只读尺寸，按2的幂粗略缩小解码
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= THIRD_GEAR_MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("can not decode image: " + path);
        }

        // 再精确缩放到长边不超过上限
        int decodedLongSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLongSide > THIRD_GEAR_MAX_SIDE) {
            float scale = (float) THIRD_GEAR_MAX_SIDE / decodedLongSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("can not create cache dir: " + cacheDir);
        }
        File out = File.createTempFile("luban_", ".jpg", cacheDir);
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, THIRD_GEAR_QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
