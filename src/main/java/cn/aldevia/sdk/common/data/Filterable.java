/*
 * Predicate applied to each stored value by the AbsManager filter and removal helpers.
 */
package cn.aldevia.sdk.common.data;

/**
 * Match condition for the filter lookups of {@link AbsManager}.
 */
public interface Filterable<T> {

    boolean isMatch(T item);
}
