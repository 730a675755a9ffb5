/*
 * Gives business classes routed access to the app context, the smart-cloud context and the device
 * context. Each property resolves its service through XRouter by path on every read, with no
 * caching, and throws IllegalStateException when no provider answers. A subclass can therefore
 * read them freely, but only after the providers are registered.
 */
package com.aldevia.smartcloud.router.service

import cn.aldevia.lib.android.core.XRouter
import cn.aldevia.lib.android.core.service.AbsAppContext
import com.aldevia.smartcloud.router.SmartCloudRouterConstants

open class SmartCloudBaseBusiness {

    /**
     * Looked up by a literal path rather than a SmartCloudRouterConstants entry.
     */
    val appContext: AbsAppContext
        get() {
            return XRouter.getServiceByPath(AbsAppContext::class.java,
                "/AppContext/AppContext")
                ?: throw IllegalStateException("No Available " + AbsAppContext::class.java.name + " Provider\u2026")
        }

    val smartCloudContext: ISmartCloudContext
        get() {
            return XRouter.getServiceByPath(
                ISmartCloudContext::class.java,
                SmartCloudRouterConstants.SERVICE_SMART_CLOUD_CONTEXT
            )
                ?: throw IllegalStateException("No Available " + ISmartCloudContext::class.java.name + " Provider\u2026")
        }

    /**
     * Resolved at each access, so a provider registered later is seen by the next read.
     */
    val deviceContext: ISmartCloudDeviceContext
        get() {
            return XRouter.getServiceByPath(
                ISmartCloudDeviceContext::class.java,
                SmartCloudRouterConstants.SERVICE_SMART_CLOUD_DEVICE_CONTEXT
            )
                ?: throw IllegalStateException("No Available " + ISmartCloudDeviceContext::class.java.name + " Provider\u2026")
        }
}
