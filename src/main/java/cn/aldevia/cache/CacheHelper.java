/*
 * Adds value-based operations to the keyed cache. Each value's key comes from getKeyFromValue,
 * which subclasses define, and single puts, updates and removes are forwarded to the parent's
 * key-based calls. List operations store or update each item, then mark one refresh success and
 * send one map notification for the whole list.
 */
package cn.aldevia.cache;

import java.util.List;

public abstract class CacheHelper<K, T> extends AbsStandardCacheHelper<K, T> {

    public CacheHelper() {
        super();
    }

    public CacheHelper(boolean remainOldValue) {
        super(remainOldValue);
    }

    public void put(T data) {
        putWithTag(data, null);
    }

    public void putWithTag(T data, String tag) {
        K key = getKeyFromValue(data);
        putWithTag(key, data, tag);
    }

    public void put(List<T> data) {
        putWithTag(data, null);
    }

    public void putWithTag(List<T> data, String tag) {
        for (T t : data) {
            K key = getKeyFromValue(t);
            internalPutData(key, t, false, tag);
        }
        markRefreshDataSuccess();
        notifyMapResult();
    }

    public void replace(List<T> data) {
        // Clearing mMap first means that keys missing from the new list are dropped instead of
        // being kept from earlier data.
        mMap.clear();
        put(data);
    }

    public void replaceWithTag(List<T> data, String tag) {
        mMap.clear();
        putWithTag(data, tag);
    }

    public void remove(T data) {
        removeByKey(getKeyFromValue(data));
    }

    public boolean update(T data) {
        return updateWithTag(data, null);
    }

    public boolean updateWithTag(T data, String tag) {
        K key = getKeyFromValue(data);
        return updateWithTag(key, data, tag);
    }

    public void update(List<T> data) {
        updateWithTag(data, null);
    }

    public void updateWithTag(List<T> data, String tag) {
        for (T t : data) {
            K key = getKeyFromValue(t);
            internalUpdateData(key, t, false, tag);
        }
        markRefreshDataSuccess();
        notifyMapResult();
    }

    public abstract K getKeyFromValue(T data);
}
