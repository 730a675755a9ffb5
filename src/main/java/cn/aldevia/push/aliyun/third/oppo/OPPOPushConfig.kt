/*
 * Registers OPPO channel push with the Alibaba SDK using a key and secret from a router-located
 * provider. init must run first: it stores the application and throws when no provider is
 * registered under OPPO_CONFIG, so startThirdPush can dereference the provider directly. Stopping
 * does nothing.
 */
package cn.aldevia.push.aliyun.third.oppo

import android.content.Context

import cn.aldevia.lib.android.component.application.XApplication
import cn.aldevia.lib.android.core.XRouter
import cn.aldevia.push.aliyun.third.AliThirdPushConfigRouterConstants.Companion.OPPO_CONFIG
import cn.aldevia.push.aliyun.third.config.IOPPOPushConfigProvider
import cn.aldevia.push.manager.service.IThirdPushConfig

import com.alibaba.sdk.android.push.register.OppoRegister

class OPPOPushConfig : IThirdPushConfig {

    var mConfigProvider: IOPPOPushConfigProvider? = null

    var application: XApplication? = null

    override fun init(context: Context) {
        this.application = if (context is XApplication) context else XApplication.getInstance()

        mConfigProvider = XRouter.getServiceByPath(IOPPOPushConfigProvider::class.java, OPPO_CONFIG)
        if (mConfigProvider == null) {
            throw IllegalStateException("No Available '${IOPPOPushConfigProvider::class.java}' Provider. Please use '$OPPO_CONFIG' router to implement.")
        }
    }

    override fun startThirdPush() {
        // Before init, application is null and registration is silently skipped.
        application?.let { OppoRegister.register(it, mConfigProvider!!.getAppKey(), mConfigProvider!!.getAppSecret()) }
    }

    override fun stopThirdPush() {
    }
}
