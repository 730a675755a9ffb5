/*
 * Pools record objects in a shared static queue. obtain reuses a pooled record or makes a new one,
 * and recycle empties a record and returns it to the pool. Both methods are synchronized on the
 * class, so threads can share the queue.
 */
package cn.aldevia.cache;

import androidx.collection.ArraySet;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

/**
 * 缓存记录实体类。标记在刷新数据的一个周期内保存了哪些key
 */
final class CacheRecord<T> {
    private static final int MAX_CACHE_LENGTH = 100;
    private static final Queue<CacheRecord> CACHE_QUEUE = new LinkedList<>();

    static synchronized CacheRecord obtain() {
        return CACHE_QUEUE.size() > 0 ? CACHE_QUEUE.poll() : new CacheRecord();
    }

    static synchronized void recycle(CacheRecord record) {
        record.recordSet.clear();
        // Once 100 records are pooled, any further ones are dropped.
        if (CACHE_QUEUE.size() < MAX_CACHE_LENGTH) {
            CACHE_QUEUE.add(record);
        }
    }

    private final Set<T> recordSet;

    private CacheRecord() {
        recordSet = new ArraySet<>(16);
    }

    boolean containRecord(T record) {
        return recordSet.contains(record);
    }

    void addRecord(T record) {
        recordSet.add(record);
    }

    Collection<T> getRecords() {
        return recordSet;
    }
}
