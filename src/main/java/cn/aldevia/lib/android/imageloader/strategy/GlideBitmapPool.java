/*
 * Adapts a Glide BitmapPool to the XBitmapPool interface, so callers can work with pooled bitmaps
 * without depending on Glide types. Each method forwards its arguments unchanged to the wrapped
 * pool, which the constructor sets.
 */
package cn.aldevia.lib.android.imageloader.strategy;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class GlideBitmapPool implements XBitmapPool {
    /**
     * Wrapped pool. Only the constructor assigns it, and it is never checked for null.
     */
    private BitmapPool mBitmapPool;

    public GlideBitmapPool(BitmapPool bitmapPool) {
        mBitmapPool = bitmapPool;
    }

    @Override
    public long getMaxSize() {
        return mBitmapPool.getMaxSize();
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
        mBitmapPool.setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public void put(Bitmap bitmap) {
        mBitmapPool.put(bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return mBitmapPool.get(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Unlike get, Glide's getDirty may return a bitmap that still holds old pixel contents.
        return mBitmapPool.getDirty(width, height, config);
    }

    @Override
    public void clearMemory() {
        mBitmapPool.clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        mBitmapPool.trimMemory(level);
    }

}
