/*
 * Contract for objects that can discard their cached data.
 */
package cn.aldevia.base.interfaces;

public interface IResourceCloseable {
    /**
     * 清除缓存
     */
    void clearCache();
}
