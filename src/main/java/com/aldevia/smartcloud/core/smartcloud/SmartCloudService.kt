/*
 * Installs a shared API error interceptor and starts and stops the two smart-cloud contexts. Once
 * init has run, any API error whose code is one of the five listed values is posted as a
 * CoreTokenExpiredEvent, which SmartCloudContext.onTokenExpired handles as a logout. Every error,
 * listed or not, is still returned unchanged. Start and stop forward to the context first, then to
 * the device context.
 */
package com.aldevia.smartcloud.core.smartcloud

import android.content.Context

import cn.aldevia.lib.android.foundation.XException
import cn.aldevia.lib.android.foundation.XLog
import cn.aldevia.lib.android.foundation.exception.XPriorityExceptionInterceptor

import com.aldevia.smartcloud.cloud.CloudAPIManager
import com.aldevia.smartcloud.core.common.event.authorize.CoreTokenExpiredEvent
import com.aldevia.smartcloud.router.service.ISmartCloudContext
import com.aldevia.smartcloud.router.service.ISmartCloudDeviceContext
import com.aldevia.smartcloud.router.service.ISmartCloudService
import com.aldevia.smartcloud.router.service.SmartCloudBaseBusiness

class SmartCloudService : SmartCloudBaseBusiness(), ISmartCloudService {

    companion object {
        private const val TAG = "SmartCloudService"
    }

    /**
     * Resolved on first access rather than at construction.
     */
    val mSmartCloudContext: ISmartCloudContext by lazy { smartCloudContext }

    val mSmartCloudDeviceContext: ISmartCloudDeviceContext by lazy { deviceContext }

    override fun init(context: Context) {
        CloudAPIManager.getInstance().addExceptionInterceptor(object : XPriorityExceptionInterceptor {
            override fun intercept(e: XException): XException {
                XLog.e(TAG, "mCloudAPIManager on error : " + e.error)
                when (e.error) {
                    -9013,
                    -9002,
                    -5003,
                    -5002,
                    -5001 -> {
                        // The API error code travels in the event, and SmartCloudContext copies it
                        // into the TokenExpiredEvent it posts.
                        appContext.eventBusService.post(CoreTokenExpiredEvent
                                .newEvent(CoreTokenExpiredEvent::class.java, 0, e.error))
                    }
                }
                return e
            }

            override fun getPriority(): Int {
                return 1
            }
        })
    }

    override fun start() {
        mSmartCloudContext.start()
        mSmartCloudDeviceContext.start()
    }

    override fun stop() {
        mSmartCloudContext.stop()
        mSmartCloudDeviceContext.stop()
    }
}
