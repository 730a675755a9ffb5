/*
 * Contract for transforming a resource to an output size while reusing pooled bitmaps.
 */
package cn.aldevia.lib.android.imageloader.strategy;

import android.content.Context;

public interface XTransformation<T> {

    T transform(Context context, XBitmapPool bitmapPool, T t, int outWidth, int outHeight);

}
