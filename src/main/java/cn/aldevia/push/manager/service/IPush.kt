/*
 * Contract for a push channel that is initialized with a message Handler, can be stopped and
 * resumed, and reports its device ID and registration state.
 */
package cn.aldevia.push.manager.service

import android.os.Handler

import com.alibaba.android.arouter.facade.template.IProvider

interface IPush : IProvider {

    fun getDeviceId(): String?

    fun isRegister(): Boolean

    fun isPushStop(): Boolean

    fun initPush(messageHandler: Handler)

    fun stopPush()

    fun resumePush()

    fun deleteAlias(): Int
}
