/*
 * Handler contract for incoming pass-through messages and notifications. Each method receives a
 * Context and returns a Boolean result.
 */
package cn.aldevia.push.manager.service

import android.content.Context

import cn.aldevia.push.manager.bean.IPushMessage
import cn.aldevia.push.manager.bean.IPushNotification

public interface IPushProcessor {

    /**
     * 处理透传消息
     */
    fun processPushMessage(context: Context, message: IPushMessage): Boolean

    /**
     * 处理通知
     */
    fun processPushNotification(context: Context, notification: IPushNotification): Boolean
}
