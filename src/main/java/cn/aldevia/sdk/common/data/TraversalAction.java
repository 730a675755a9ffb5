/*
 * Per-entry callback of traverseAllMap; returning false moves on to the next entry.
 */
package cn.aldevia.sdk.common.data;

/**
 * Called for each entry of an {@link AbsManager}; returning true stops the traversal.
 */
public interface TraversalAction<K, V> {

    boolean doAction(K key, V value);
}
