/*
 * Lists four category actions: add, remove, get and update.
 */
package cn.aldevia.sdk.v5.module.gateway;

public enum HandleCategoryAction {
    ADD,
    REMOVE,
    GET,
    UPDATE
}
