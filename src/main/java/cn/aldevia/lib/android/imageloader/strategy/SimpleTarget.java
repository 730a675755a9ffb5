/*
 * Callback interface that receives a loaded resource of type T.
 */
package cn.aldevia.lib.android.imageloader.strategy;

public interface SimpleTarget<T> {
    void onResourceReady(T resource);
}
