/*
 * Single-method callback that performs an action on one value.
 */
package cn.aldevia.base.interfaces;

public interface ActionRunnable<T> {

    void run(T data);
}
