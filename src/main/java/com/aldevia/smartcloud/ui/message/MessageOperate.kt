package com.aldevia.smartcloud.ui.message

/**
 * Kinds of message the message center can operate on.
 */
enum class MessageOperate {
    SceneMessage, // 场景消息
    DeviceMessage, // 设备消息
    SystemMessage  // 系统消息
}
