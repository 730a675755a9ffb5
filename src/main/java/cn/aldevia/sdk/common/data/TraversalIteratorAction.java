/*
 * Per-entry callback of traverseIteratorAllMap. Calling iterator.remove drops the current entry
 * without notifying the data listener.
 */
package cn.aldevia.sdk.common.data;

import java.util.Iterator;
import java.util.Map;

/**
 * Like {@link TraversalAction}, with the iterator so the action can remove the current entry.
 */
public interface TraversalIteratorAction<K, V> {

    boolean doAction(Iterator<Map.Entry<K, V>> iterator, K key, V value);
}
