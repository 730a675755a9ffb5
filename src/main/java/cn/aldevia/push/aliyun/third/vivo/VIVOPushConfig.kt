/*
 * Registers VIVO channel push through the Alibaba SDK: init keeps the application, falling back to
 * the XApplication singleton, and startThirdPush registers it; stopping does nothing.
 */
package cn.aldevia.push.aliyun.third.vivo

import android.content.Context

import cn.aldevia.lib.android.component.application.XApplication
import cn.aldevia.push.manager.service.IThirdPushConfig

import com.alibaba.sdk.android.push.register.VivoRegister

class VIVOPushConfig : IThirdPushConfig {

    var application: XApplication? = null

    override fun init(context: Context) {
        this.application = if (context is XApplication) context else XApplication.getInstance()
    }

    override fun startThirdPush() {
        application?.let { VivoRegister.register(it) }
    }

    override fun stopThirdPush() {
    }
}
