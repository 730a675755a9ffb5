/*
 * Map-like contract with lookup by predicate. The find methods return one match for a Filterable
 * on keys, values or entries, and the filter methods return a collection of the matches. Alongside
 * these are plain size, containment and key lookups.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.data.Filterable;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface FilterableMap<K, V> {

    int size();

    V findValue(Filterable<K> filter);

    V getValue(K k);

    K findKey(Filterable<V> filter);

    Collection<V> values();

    boolean containsKey(K k);

    Map.Entry<K, V> findEntry(Filterable<Map.Entry<K, V>> filter);

    Set<K> keySet();

    boolean containsValue(V v);

    Collection<V> filterKeys(Filterable<K> filter);

    Collection<V> filterValues(Filterable<V> filter);

    Collection<Map.Entry<K, V>> filterEntries(Filterable<Map.Entry<K, V>> filter);
}
