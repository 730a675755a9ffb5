/*
 * Describes a pass-through message: the notification fields plus a message ID, the source app and
 * trace info, with extra deprecated.
 */
package cn.aldevia.push.manager.bean

/**
 * 透传消息
 */
interface IPushMessage : IPushNotification {
    @Deprecated(message = "只有通知消息才存在extra")
    override val extra: Map<String, String>?
    /**
     * 消息 ID
     */
    val messageId: String?

    /**
     * 从哪个 app 发出的消息
     */
    val appId: String?

    val traceInfo: String?
}
