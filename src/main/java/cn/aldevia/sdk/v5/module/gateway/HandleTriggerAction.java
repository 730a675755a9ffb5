/*
 * Lists five trigger actions: trigger, add, remove, update, get.
 */
package cn.aldevia.sdk.v5.module.gateway;

public enum HandleTriggerAction {
    TRIGGER,
    ADD,
    REMOVE,
    UPDATE,
    GET
}
