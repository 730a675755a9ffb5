package cn.aldevia.push.manager.service

import android.os.Handler

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * deleteAlias returns an Int result code whose meaning is left to each implementation.
 */
interface IPush : IProvider {

    val deviceId: String?

    val isRegister: Boolean

    val isPushStop: Boolean

    fun initPush(messageHandler: Handler?)

    fun stopPush()

    fun resumePush()

    fun deleteAlias(): Int
}
