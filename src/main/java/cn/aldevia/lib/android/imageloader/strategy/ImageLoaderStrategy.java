/*
 * Defines what a pluggable image loading backend provides: building and running requests from
 * ImageLoaderOptions, clearing a view's load, pausing or resuming requests, and clearing or
 * trimming caches.
 */
package cn.aldevia.lib.android.imageloader.strategy;

import android.content.Context;
import android.view.View;

import cn.aldevia.lib.android.imageloader.engine.ImageLoaderOptions;

public interface ImageLoaderStrategy {

    ImageLoaderOptions.OptionBuilder with(Context context);

    void request(ImageLoaderOptions options);

    void clear(Context context, View view);

    void resumeRequests(Context context);

    void pauseRequests(Context context);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);

    void onLowMemory(Context context);

    void trimMemory(Context context, int level);

}
