package cn.aldevia.sdk.core.model;

/**
 * 局域网连接状态
 */
public enum XLinkCoreLocalConnectionState {

    CONNECTED,      // 已连接
    DISCONNECTED    // 断开连接
}
