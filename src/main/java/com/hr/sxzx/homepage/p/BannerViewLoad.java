/*
 * Adapter the banner library calls for each image; it forwards the context, the raw path object
 * and the target view unchanged to ImageLoadUtils.loadImage.
 */
package com.hr.sxzx.homepage.p;

import android.content.Context;
import android.widget.ImageView;

import cn.lanvetix.engine.utils.ImageLoadUtils;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载（Glide）
 */
public class BannerViewLoad extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoadUtils.loadImage(context, path, imageView);
    }
}
