/*
 * Implements the image loader contract by forwarding each call to the static ImageLoader facade,
 * keeping only a map of request headers as its own state. with() resets that map before building
 * and attaches it to the builder only when it holds entries.
 */
package cn.aldevia.lib.android.core.service.impl;

import android.content.Context;
import android.view.View;

import cn.aldevia.lib.android.core.service.IImageLoaderService;
import cn.aldevia.lib.android.imageloader.ImageLoader;
import cn.aldevia.lib.android.imageloader.engine.ImageLoaderOptions;
import cn.aldevia.lib.android.imageloader.strategy.ImageLoaderStrategy;

import java.util.HashMap;

public class DefaultImageLoaderService implements IImageLoaderService{

    /**
     * Created in init, or lazily by refreshHeaders when init was never called, as with the
     * fallback instance ImageLoaderUtils builds.
     */
    private HashMap<String, String> mHeaders;

    @Override
    public void init(Context context) {
        mHeaders = new HashMap<>();
    }

    /**
     * 刷新请求头
     */
    private void refreshHeaders() {
        // Leaves the map non-null and empty: creating it covers an instance that skipped init, and
        // clearing it drops headers left from an earlier call.
        if (mHeaders == null) {
            mHeaders = new HashMap<>();
        } else {
            mHeaders.clear();
        }
    }

    @Override
    public ImageLoaderStrategy getActualImageLoader() {
        return ImageLoader.getActualImageLoader();
    }

    @Override
    public ImageLoaderOptions.OptionBuilder with(Context activityOrFragment) {
        refreshHeaders();
        // Headers go on together with ignoreHeaderDiff(true); an empty map yields the plain
        // builder from ImageLoader.with.
        if (mHeaders != null && mHeaders.size() > 0) {
            return ImageLoader.with(activityOrFragment).header(mHeaders).ignoreHeaderDiff(true);
        }
        return ImageLoader.with(activityOrFragment);
    }

    @Override
    public void request(ImageLoaderOptions options) {
        ImageLoader.request(options);
    }

    @Override
    public void pauseRequests(Context activityOrFragment) {
        ImageLoader.pauseRequests(activityOrFragment);
    }

    @Override
    public void resumeRequests(Context activityOrFragment) {
        ImageLoader.resumeRequests(activityOrFragment);
    }

    @Override
    public void clear(Context activityOrFragment, View view) {
        ImageLoader.clear(activityOrFragment, view);
    }

    @Override
    public void clearMemoryCache(Context context) {
        ImageLoader.clearMemoryCache(context);
    }

    @Override
    public void clearDiskCache(Context context) {
        ImageLoader.clearDiskCache(context);
    }

    @Override
    public void trimMemory(Context context, int level) {
        ImageLoader.trimMemory(context, level);
    }

    @Override
    public void onLowMemory(Context context) {
        ImageLoader.onLowMemory(context);
    }
}
