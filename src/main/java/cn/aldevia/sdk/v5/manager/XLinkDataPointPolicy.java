/*
 * Choices for which listeners a data point update reaches.
 */
package cn.aldevia.sdk.v5.manager;

public enum XLinkDataPointPolicy {
    // 通知所有监听器（这个是默认值）
    NOTIFY_ALL,

    // 只通知发生值变化的监听器
    NOTIFY_WHEN_CHANGED
}
