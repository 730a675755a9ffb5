/*
 * A process-wide key-value cache held by one lazily created instance. Its typed getters cast the
 * stored object to whatever type the caller asks for, and its mutators return the instance so
 * calls can be chained.
 */
package cn.aldevia.smarthome_v2_android.data;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * describe: 存取缓存数据类
 */

public class DataSource {

    /**
     * HashMap accepts null keys and values, so hasCache can be true while getCache returns null.
     */
    private final Map<String, Object> cacheObjects = new HashMap<>();

    private DataSource() {
        super();
    }

    /**
     * The nested holder class is first initialised on the first getInstance call, and class
     * initialisation creates the instance once.
     */
    private static class Holder {
        private static final DataSource SINSTANCE = new DataSource();
    }

    public static DataSource getInstance() {
        return Holder.SINSTANCE;
    }

    /**
     * 缓存数据
     */
    public DataSource putCache(String key, Object value) {
        cacheObjects.put(key, value);
        return this;
    }

    /**
     * 是否存在缓存数据
     */
    public boolean hasCache(String key) {
        return cacheObjects.containsKey(key);
    }

    /**
     * 获取缓存数据
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getCache(String key) {
        // The cast is unchecked, so a type mismatch shows up as ClassCastException where the
        // caller assigns the result.
        return (T) cacheObjects.get(key);
    }

    /**
     * 获取boolean类型的缓存，默认为false
     */
    public boolean getBooleanCache(String key) {
        final Boolean result = getCache(key);
        // A missing key and a stored null both give false; a stored non-Boolean value throws
        // ClassCastException.
        return result == null ? false : result;
    }

    /**
     * 获取整形缓存
     */
    public int getIntegerCache(String key, int def) {
        final Integer result = getCache(key);
        // A missing key or a stored null returns def; a stored non-Integer value throws
        // ClassCastException.
        return result == null ? def : result;
    }

    /**
     * 删除缓存
     */
    public DataSource removeCache(String key) {
        cacheObjects.remove(key);
        return this;
    }

    /**
     * 清空缓存
     */
    public DataSource clearCache() {
        cacheObjects.clear();
        return this;
    }

}
