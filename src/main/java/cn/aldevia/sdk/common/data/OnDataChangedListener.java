/*
 * Callbacks that AbsManager fires synchronously on the thread that made the change, only for
 * values its isInnerDevice accepts. onDataBatchRemove comes from clear.
 */
package cn.aldevia.sdk.common.data;

import java.util.Collection;
import java.util.Map;

/**
 * Told about the changes of an {@link AbsManager}'s entries.
 */
public interface OnDataChangedListener<K, V> {

    void onDataAdd(K key, V value);

    void onDataRemove(K key, V value);

    void onDataBatchAdd(Collection<Map.Entry<K, V>> entries);

    void onDataBatchRemove(Collection<Map.Entry<K, V>> entries);

    void onDataChanged(K key, V value);
}
