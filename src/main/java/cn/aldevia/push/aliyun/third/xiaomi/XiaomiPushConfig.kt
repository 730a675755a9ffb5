/*
 * Registers Xiaomi channel push with the Alibaba SDK using an id and key from a router-located
 * provider. init keeps the given context as is and throws when nothing is registered under
 * XIAOMI_CONFIG, so startThirdPush can dereference the provider; called before init, it does
 * nothing because the context is null. Stopping does nothing.
 */
package cn.aldevia.push.aliyun.third.xiaomi

import android.content.Context

import cn.aldevia.lib.android.core.XRouter
import cn.aldevia.push.aliyun.third.AliThirdPushConfigRouterConstants.Companion.XIAOMI_CONFIG
import cn.aldevia.push.aliyun.third.config.IXiaomiPushConfigProvider
import cn.aldevia.push.manager.service.IThirdPushConfig

import com.alibaba.sdk.android.push.register.MiPushRegister

class XiaomiPushConfig : IThirdPushConfig {

    var mConfigProvider: IXiaomiPushConfigProvider? = null

    var mContext: Context? = null

    override fun init(context: Context) {
        mContext = context
        mConfigProvider = XRouter.getServiceByPath(IXiaomiPushConfigProvider::class.java, XIAOMI_CONFIG)
        if (mConfigProvider == null) {
            throw IllegalStateException("No Available '${IXiaomiPushConfigProvider::class.java}' Provider. Please use '$XIAOMI_CONFIG' router to implement.")
        }
    }

    override fun startThirdPush() {
        mContext?.let { MiPushRegister.register(it, mConfigProvider!!.getAppId(), mConfigProvider!!.getAppKey()) }
    }

    override fun stopThirdPush() {
    }
}
