/*
 * Keeps one FMNaviAnalyser per map id in a process-wide singleton, so getFMNaviAnalyserByPath can
 * reuse native handles across callers. remove only detaches an entry, while release and clear also
 * close the detached analysers' handles.
 */
package com.norbetor.android.analysis.navi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * FMNaviAnalyserCache 导航分析对象缓存，按地图ID缓存FMNaviAnalyser
 */
public class FMNaviAnalyserCache {
    private static FMNaviAnalyserCache instance;
    private HashMap<String, FMNaviAnalyser> analyserMap = new HashMap<String, FMNaviAnalyser>();

    FMNaviAnalyserCache() {
    }

    public static FMNaviAnalyserCache getFMNaviAnalyserCache() {
        if (instance == null) {
            synchronized (FMNaviAnalyserCache.class) {
                instance = new FMNaviAnalyserCache();
            }
        }
        return instance;
    }

    void addAnalyser(FMNaviAnalyser analyser) {
        // A new analyser for a map id already present replaces the old entry without releasing it.
        instance.analyserMap.put(analyser.getMapId(), analyser);
    }

    public boolean isContainFMNaviAnalyser(String mapId) {
        return instance.analyserMap.containsKey(mapId);
    }

    public FMNaviAnalyser get(String mapId) {
        return instance.analyserMap.get(mapId);
    }

    public FMNaviAnalyser remove(String mapId) {
        if (!instance.analyserMap.containsKey(mapId)) {
            return null;
        } else {
            return instance.analyserMap.remove(mapId);
        }
    }

    public void release(String mapId) {
        // Removing before releasing means a later lookup for this id builds a new analyser.
        FMNaviAnalyser analyser = analyserMap.remove(mapId);
        if (analyser != null) {
            analyser.release();
        }
    }

    public void clear() {
        Iterator<Map.Entry<String, FMNaviAnalyser>> it = analyserMap.entrySet()
                .iterator();
        while (it.hasNext()) {
            Map.Entry<String, FMNaviAnalyser> entry = it.next();
            // Each analyser is released before its entry is dropped through the iterator, which
            // avoids a concurrent-modification error.
            entry.getValue().release();
            it.remove();
        }
    }
}
