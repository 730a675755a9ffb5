/*
 * Holds one ordering string in value, with no checks on its content.
 */
package cn.aldevia.api.model.common;

/**
 * order 排序值
 *
 */

public class Order {
    public String value;

    public Order(String value) {
        this.value = value;
    }
}
