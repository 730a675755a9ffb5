/*
 * Generic name and value pair used to describe a field update.
 */
package cn.aldevia.api.model.common;

/**
 * sql操作 字段更新
 *
 */

public class Property<T> {
    public String name;
    public T value;
}
