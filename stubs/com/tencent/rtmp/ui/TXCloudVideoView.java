/*
 * Plain stand-in for the Tencent LiteAV player (not rebuilt here): the view a TXLivePlayer renders
 * on; a plain FrameLayout, nothing is rendered on it and its lifecycle calls have no surface to
 * pause, resume or free.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
