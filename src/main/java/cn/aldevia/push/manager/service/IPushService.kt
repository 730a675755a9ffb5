/*
 * Business-level push service that binds and unbinds user push and re-registers push. It also
 * keeps a collection of IPushProcessor handlers that callers register and remove.
 */
package cn.aldevia.push.manager.service

import cn.aldevia.lib.android.core.service.IBusinessService

/**
 * 推送服务
 */
interface IPushService : IBusinessService {

    /**
     * 绑定用户责任链消息推送
     */
    fun signUserPush()

    /**
     * 解除责任链消息推送
     */
    fun cancelSignUserPush()

    /**
     * 重新注册推送
     */
    fun reRegisterPush()

    fun registerPushProcessor(processor: IPushProcessor)

    fun unregisterPushProcessor(processor: IPushProcessor)

    /**
     * May return null instead of an empty list.
     */
    fun getAllPushProcessor(): List<IPushProcessor>?

    fun isSignUserPush(): Boolean

}
