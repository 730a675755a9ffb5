package com.norbetor.android.analysis.search;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 地图地点解析缓存管理器
 */
public class FMSearchAnalyserCache {
    /**
     * Keyed by map ID, with at most one analyser per map. The cache owns the analysers it holds:
     * release and clear close them.
     */
    private HashMap<String, FMSearchAnalyser> analyserMap = new HashMap<String, FMSearchAnalyser>();

    private static FMSearchAnalyserCache instance;

    FMSearchAnalyserCache() {
    }
    /**
     * @return FMSearchAnalyserCache
     * @Description 获取缓存管理器单例对象
     */
    public static FMSearchAnalyserCache getFMSearchAnalyserCache() {
        // The null check sits outside the lock and is not repeated inside it, so concurrent first
        // calls may each create an instance.
        if (instance == null) {
            synchronized (FMSearchAnalyserCache.class) {
                instance = new FMSearchAnalyserCache();
            }

        }
        return instance;
    }


    void cacheAnalyser(FMSearchAnalyser analyser) {
        // Uses the singleton instance, not this, so every handle to the cache writes to one map.
        instance.analyserMap.put(analyser.getMapId(), analyser);
    }

    /**
     * 是否包含 Analyser 的缓存
     */
    public boolean isContainFMSearchAnalyser(String mapId) {
        return instance.analyserMap.containsKey(mapId);
    }

    /**
     * 根据 mapId 获取对应的 Analyser 对象
     *
     * @param mapId 地图 ID
     * @return {@link FMSearchAnalyser} or null
     */
    public FMSearchAnalyser get(String mapId) {
        return instance.analyserMap.get(mapId);
    }

    /**
     * 移除指定 mapId 的 Analyser 对象
     *
     * @param mapId 地图 ID
     * @return 被移除的 {@link FMSearchAnalyser} or null
     */
    public FMSearchAnalyser remove(String mapId) {
        return instance.analyserMap.remove(mapId);
    }

    /**
     * 释放指定 mapId 的 Analyser 对象
     *
     * @param mapId 地图 ID
     */
    public void release(String mapId) {
        // Removes the entry before releasing it, so a failure during release cannot leave a closed
        // analyser cached.
        FMSearchAnalyser analyser = analyserMap.remove(mapId);
        if (analyser != null) {
            analyser.release();
        }
    }

    /**
     * 清空缓存中的 Analyser 对象
     */
    public void clear() {
        // Removes entries through the iterator, because removing through the map during iteration
        // would throw ConcurrentModificationException.
        for (Iterator<Map.Entry<String, FMSearchAnalyser>> it = analyserMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, FMSearchAnalyser> entry = it.next();
            entry.getValue().release();
            it.remove();
        }
    }
}
