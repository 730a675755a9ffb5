/*
 * Lists three device-in-category actions: add, remove, sync list.
 */
package cn.aldevia.sdk.v5.module.gateway;

public enum HandleDeviceCategoryAction {
    ADD,
    REMOVE,
    SYNC_LIST
}
