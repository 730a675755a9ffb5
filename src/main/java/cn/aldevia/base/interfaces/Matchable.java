/*
 * Tests whether an object matches a target, with optional extra arguments.
 */
package cn.aldevia.base.interfaces;

public interface Matchable<T> {

    boolean isMatch(T matchTarget, Object... args);
}
