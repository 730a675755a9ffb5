/*
 * Library-neutral bitmap pool contract that lets transformations reuse bitmaps, implemented by
 * GlideBitmapPool.
 */
package cn.aldevia.lib.android.imageloader.strategy;

import android.graphics.Bitmap;

public interface XBitmapPool {

    long getMaxSize();

    void setSizeMultiplier(float sizeMultiplier);

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);
}
