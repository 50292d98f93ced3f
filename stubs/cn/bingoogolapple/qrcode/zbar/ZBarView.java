/*
 * Plain stand-in for the BGAQRCode ZBar scanner view (not rebuilt here): the ZBar decoder is not
 * here and neither is a camera, see QRCodeView.
 */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
