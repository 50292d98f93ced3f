/*
 * Wraps Glide loads into an ImageView, and each call sets its placeholder, circle crop or corner
 * transform through RequestOptions before into() starts the request. The overloads that take a
 * resource id treat 0 as a request for the default drawable.
 */
package cn.lanvetix.engine.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hr.sxzx.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoadUtils {

    public static void loadImage(Context context, Object data, ImageView imageView) {
        Glide.with(context).load(data).apply(new RequestOptions().placeholder(R.drawable.default_back)).into(imageView);
    }

    /**
     * A defuletImage of 0 is not a valid resource id, so it falls back to default_back; any other
     * value is used as given.
     */
    public static void loadImage(Context context, Object data, ImageView imageView, int defuletImage) {
        Glide.with(context).load(data).apply(new RequestOptions().placeholder(defuletImage == 0 ? R.drawable.default_back : defuletImage)).into(imageView);
    }

    public static void loadCropCircleImage(Context context, Object data, ImageView imageView) {
        Glide.with(context).load(data).apply(new RequestOptions().placeholder(R.drawable.default_head).circleCrop()).into(imageView);
    }

    public static void loadCropCircleImage(Context context, Object data, ImageView imageView, int defaultRes) {
        Glide.with(context).load(data).apply(new RequestOptions().placeholder(defaultRes == 0 ? R.drawable.default_head : defaultRes).circleCrop()).into(imageView);
    }

    /**
     * Applies no RequestOptions, so Glide's defaults decide the placeholder and scaling;
     * loadBlurAndCropCircleImage below does the same.
     */
    public static void loadBlurImage(Context context, Object data, ImageView imageView) {
        Glide.with(context).load(data)
                .into(imageView);
    }

    public static void loadBlurAndCropCircleImage(Context context, Object data, ImageView imageView) {
        Glide.with(context).load(data)
                .into(imageView);
    }

    /**
     * With corner 0 the transformation gets radius 30 and margin 30; with corner 12 it gets radius
     * 12 and margin 0.
     */
    public static void loadRoundedCornersImage(Context context, Object data, ImageView imageView, int corner) {
        Glide.with(context).load(data)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new RoundedCornersTransformation(corner == 0 ? 30 : corner, corner == 0 ? 30 : 0)))
                .into(imageView);
    }

}
