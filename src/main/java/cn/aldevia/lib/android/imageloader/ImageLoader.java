/*
 * Static facade over one image loading strategy that is created when the class loads. Callers
 * build options with with(context) and then pass them to request. The other methods forward cache,
 * pause and memory calls unchanged to the same strategy.
 */
package cn.aldevia.lib.android.imageloader;

import android.content.Context;
import android.view.View;

import cn.aldevia.lib.android.imageloader.engine.ImageLoaderOptions;
import cn.aldevia.lib.android.imageloader.strategy.GlideImageLoaderStrategy;
import cn.aldevia.lib.android.imageloader.strategy.ImageLoaderStrategy;

/**
 * Static entry to the image loader; the actual loading goes to the Glide strategy.
 */
public class ImageLoader {

    /**
     * Shared by every caller through static access; using a different loader means changing only
     * this initializer.
     */
    private static final ImageLoaderStrategy sImageLoader = new GlideImageLoaderStrategy();

    private ImageLoader() {
    }

    public static ImageLoaderStrategy getActualImageLoader() {
        return sImageLoader;
    }

    public static ImageLoaderOptions.OptionBuilder with(Context context) {
        // Returns a new builder from the strategy; no loading happens until the built options
        // reach request.
        return sImageLoader.with(context);
    }

    public static void request(ImageLoaderOptions options) {
        sImageLoader.request(options);
    }

    public static void clear(Context context, View view) {
        sImageLoader.clear(context, view);
    }

    public static void pauseRequests(Context context) {
        sImageLoader.pauseRequests(context);
    }

    public static void resumeRequests(Context context) {
        sImageLoader.resumeRequests(context);
    }

    public static void clearMemoryCache(Context context) {
        sImageLoader.clearMemoryCache(context);
    }

    public static void clearDiskCache(Context context) {
        // Forwarded unchanged, so the strategy's threading rule for clearing the disk cache also
        // applies to callers of this method.
        sImageLoader.clearDiskCache(context);
    }

    public static void trimMemory(Context context, int level) {
        sImageLoader.trimMemory(context, level);
    }

    public static void onLowMemory(Context context) {
        sImageLoader.onLowMemory(context);
    }
}
