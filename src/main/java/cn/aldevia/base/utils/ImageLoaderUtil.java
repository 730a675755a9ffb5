/*
 * Thin static wrappers over Glide that load a URL string or a drawable resource into an ImageView.
 * Every overload goes through load, which ties the request to the view and applies the caller's
 * options when they are given. Each overload then adds its own crop, corner or circle step before
 * into(view) starts the load.
 */
package cn.aldevia.base.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images into ImageViews with Glide; a null RequestOptions means the defaults.
 */
public class ImageLoaderUtil {

    /**
     * Default corner radius in dp, turned into pixels by DisplayUtils.dip2px before use.
     */
    private static final int DEFAULT_CORNER_DP = 4;

    private ImageLoaderUtil() {
    }

    private static RequestBuilder<Drawable> load(Object model, RequestOptions options, ImageView view) {
        // Glide.with(view) ties the request to the lifecycle of the page that hosts the view, so
        // the load pauses or is cleared along with that page.
        RequestBuilder<Drawable> builder = Glide.with(view).load(model);
        return options != null ? builder.apply(options) : builder;
    }

    public static void loadImage(String url, ImageView view) {
        load(url, null, view).into(view);
    }

    public static void loadImage(@DrawableRes int resId, ImageView view) {
        load(resId, null, view).into(view);
    }

    public static void loadImage(String url, RequestOptions options, ImageView view) {
        load(url, options, view).into(view);
    }

    public static void loadImage(@DrawableRes int resId, RequestOptions options, ImageView view) {
        load(resId, options, view).into(view);
    }

    /**
     * The listener hears loading(false) when the load ends, whether it worked or not.
     */
    public static void loadImage(String url, ImageView view, final LoadingListener listener) {
        // Both callbacks return false, so Glide still sets the drawable, or the error image, on
        // the view itself. This method only ever reports loading(false), so the caller has to
        // signal the start of loading on its own.
        load(url, null, view).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.loading(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.loading(false);
                return false;
            }
        }).into(view);
    }

    public static void loadCenterCropImage(String url, RequestOptions options, ImageView view) {
        load(url, options, view).centerCrop().into(view);
    }

    public static void loadCenterCropImage(@DrawableRes int resId, RequestOptions options, ImageView view) {
        load(resId, options, view).centerCrop().into(view);
    }

    public static void loadCenterCropCornerImage(String url, RequestOptions options, ImageView view) {
        loadCenterCropCornerImage(url, options, view, DisplayUtils.dip2px(DEFAULT_CORNER_DP));
    }

    public static void loadCenterCropCornerImage(@DrawableRes int resId, RequestOptions options, ImageView view) {
        loadCenterCropCornerImage(resId, options, view, DisplayUtils.dip2px(DEFAULT_CORNER_DP));
    }

    /**
     * Center-cropped with rounded corners of radius pixels.
     */
    public static void loadCenterCropCornerImage(String url, RequestOptions options, ImageView view, int radius) {
        // Math.max keeps the radius at 1 pixel or more, because Glide's RoundedCorners rejects a
        // radius of 0 or less; for example, radius 0 becomes 1. CenterCrop runs first, so the
        // corners are cut on the cropped bitmap rather than on the source.
        load(url, options, view).transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(view);
    }

    public static void loadCenterCropCornerImage(@DrawableRes int resId, RequestOptions options, ImageView view, int radius) {
        // Same order and radius floor as the URL overload, for a drawable resource.
        load(resId, options, view).transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(view);
    }

    public static void loadCircleImage(String url, RequestOptions options, ImageView view) {
        load(url, options, view).circleCrop().into(view);
    }

    public static void loadCircleImage(String url, @DrawableRes int placeholder, ImageView view) {
        // The same drawable is shown while the image loads and in place of the image when the load
        // fails.
        load(url, new RequestOptions().placeholder(placeholder).error(placeholder), view).circleCrop().into(view);
    }

    /**
     * Receiver of the loading state. The listener overload of loadImage only ever sends false.
     */
    public interface LoadingListener {
        void loading(boolean isLoading);
    }
}
