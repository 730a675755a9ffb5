/*
 * Contract for image loading: with() starts an options builder for a context, request() runs built
 * options, and the remaining methods pause, resume or clear work per context and trim caches and
 * memory.
 */
package cn.aldevia.lib.android.core.service;

import android.content.Context;
import android.view.View;

import cn.aldevia.lib.android.imageloader.engine.ImageLoaderOptions;
import cn.aldevia.lib.android.imageloader.strategy.ImageLoaderStrategy;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IImageLoaderService extends IProvider{

    ImageLoaderStrategy getActualImageLoader();

    ImageLoaderOptions.OptionBuilder with(Context activityOrFragment);

    void request(ImageLoaderOptions options);

    void pauseRequests(Context activityOrFragment);

    void resumeRequests(Context activityOrFragment);

    void clear(Context activityOrFragment, View view);

    void clearMemoryCache(Context context);

    void clearDiskCache(Context context);

    void trimMemory(Context context, int level);

    void onLowMemory(Context context);
}
