/*
 * Keeps key-value pairs in a ConcurrentHashMap and reports additions, replacements and removals to
 * one optional listener. put, removeByKey and clear are the paths that notify, and each first
 * applies isInnerDevice to the value concerned, so a subclass can store entries while hiding them
 * from the listener. The filter and traversal methods walk the live map, and removeAllByValue
 * combines a filter pass with removeByKey.
 */
package cn.aldevia.sdk.common.data;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A thread-safe keyed store with filter and traversal helpers. An {@link OnDataChangedListener}
 * is told about entries whose value {@link #isInnerDevice(Object)} accepts.
 */
public abstract class AbsManager<K, V> {

    /**
     * ConcurrentHashMap rejects null keys and values, which is why every public method guards
     * against nulls before touching it.
     */
    private final Map<K, V> mDataMap = new ConcurrentHashMap<>();
    /**
     * Each notifying method reads this once into a local, so a listener swapped by another thread
     * mid-call is never half-used.
     */
    private volatile OnDataChangedListener<K, V> mDataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener<K, V> listener) {
        mDataChangedListener = listener;
    }

    /**
     * Whether changes of this value are reported to the data listener; all values by default.
     */
    protected boolean isInnerDevice(V data) {
        return true;
    }

    /**
     * Stores the value and returns the one it replaced; null keys or values are ignored.
     */
    public V put(K key, V value) {
        if (key == null || value == null) {
            return null;
        }
        V old = mDataMap.put(key, value);
        OnDataChangedListener<K, V> listener = mDataChangedListener;
        // Only the new value is checked. A replacement reports onDataChanged whenever the new
        // value passes, whatever the replaced value was.
        if (listener != null && isInnerDevice(value)) {
            if (old == null) {
                listener.onDataAdd(key, value);
            } else {
                listener.onDataChanged(key, value);
            }
        }
        return old;
    }

    public V get(K key) {
        return key == null ? null : mDataMap.get(key);
    }

    public boolean containsKey(K key) {
        return key != null && mDataMap.containsKey(key);
    }

    public int size() {
        return mDataMap.size();
    }

    /**
     * A snapshot of the values.
     */
    public Collection<V> getValues() {
        return new ArrayList<>(mDataMap.values());
    }

    public V removeByKey(K key) {
        if (key == null) {
            return null;
        }
        V old = mDataMap.remove(key);
        OnDataChangedListener<K, V> listener = mDataChangedListener;
        // Nothing is reported when the key was absent.
        if (old != null && listener != null && isInnerDevice(old)) {
            listener.onDataRemove(key, old);
        }
        return old;
    }

    /**
     * Removes every entry holding an equal value and returns the removed entries.
     */
    public Collection<Map.Entry<K, V>> removeAllByValue(V value) {
        List<Map.Entry<K, V>> removed = new ArrayList<>();
        // Keys are collected first and then removed one at a time, so the listener gets one
        // onDataRemove per entry rather than a batch. A key removed by another thread in between
        // returns null and is left out of the result.
        for (K key : filterKeysByValue(new EqualsFilter<V>(value))) {
            V old = removeByKey(key);
            if (old != null) {
                removed.add(new AbstractMap.SimpleImmutableEntry<>(key, old));
            }
        }
        return removed;
    }

    /**
     * Removes every entry; the listener gets them in one batch.
     */
    public void clear() {
        List<Map.Entry<K, V>> removed = new ArrayList<>();
        // The loop walks a copy of the key set. Entries that fail isInnerDevice are still removed;
        // they are only left out of the batch.
        for (K key : new ArrayList<>(mDataMap.keySet())) {
            V old = mDataMap.remove(key);
            if (old != null && isInnerDevice(old)) {
                removed.add(new AbstractMap.SimpleImmutableEntry<>(key, old));
            }
        }
        OnDataChangedListener<K, V> listener = mDataChangedListener;
        // There is no batch call when nothing reportable was removed, for example on an empty map.
        if (listener != null && !removed.isEmpty()) {
            listener.onDataBatchRemove(removed);
        }
    }

    public Collection<V> filterValues(Filterable<V> filter) {
        List<V> result = new ArrayList<>();
        // ConcurrentHashMap views are weakly consistent: the walk never throws on concurrent
        // changes, but it may or may not see entries changed during it.
        for (V value : mDataMap.values()) {
            if (filter.isMatch(value)) {
                result.add(value);
            }
        }
        return result;
    }

    public Collection<K> filterKeysByValue(Filterable<V> filter) {
        List<K> result = new ArrayList<>();
        for (Map.Entry<K, V> entry : mDataMap.entrySet()) {
            if (filter.isMatch(entry.getValue())) {
                result.add(entry.getKey());
            }
        }
        return result;
    }

    /**
     * The key of the first value that matches, or null.
     */
    public K filterFirstKeyByValue(Filterable<V> filter) {
        // "First" follows the map's iteration order, which depends on hashing, not on insertion
        // order.
        for (Map.Entry<K, V> entry : mDataMap.entrySet()) {
            if (filter.isMatch(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public void traverseAllMap(TraversalAction<K, V> action) {
        for (Map.Entry<K, V> entry : mDataMap.entrySet()) {
            if (action.doAction(entry.getKey(), entry.getValue())) {
                break;
            }
        }
    }

    /**
     * Like {@link #traverseAllMap}, where the action may remove the current entry through the
     * iterator.
     */
    public void traverseIteratorAllMap(TraversalIteratorAction<K, V> action) {
        // Removing through this iterator deletes from the map directly, so the data listener is
        // not told about the removal.
        Iterator<Map.Entry<K, V>> iterator = mDataMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<K, V> entry = iterator.next();
            if (action.doAction(iterator, entry.getKey(), entry.getValue())) {
                break;
            }
        }
    }

    private static final class EqualsFilter<V> implements Filterable<V> {
        private final V mValue;

        EqualsFilter(V value) {
            mValue = value;
        }

        @Override
        public boolean isMatch(V item) {
            // Because put never stores null, a null target matches nothing.
            return mValue == null ? item == null : mValue.equals(item);
        }
    }
}
