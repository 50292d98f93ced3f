/*
 * Plain stand-in for the BGAQRCode camera scanner (not rebuilt here): a FrameLayout; there is no
 * camera here, so starting / stopping the camera, the scanning, the scan frame and the flashlight
 * do nothing and no code is ever recognised.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        /**
         * 识别出二维码
         */
        void onScanQRCodeSuccess(String result);

        /**
         * 打开相机出错
         */
        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    /**
     * 开始识别
     */
    public void startSpot() {
    }

    public void showScanRect() {
    }

    /**
     * 切换成扫描二维码样式
     */
    public void changeToScanQRCodeStyle() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
