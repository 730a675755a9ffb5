/*
 * Adapts the Alibaba Cloud push SDK to the IPush interface. init must run before initPush, because
 * it stores the application that PushServiceFactory.init and register use, and it also creates the
 * notification channel. initPush then initializes the SDK and registers the device. The isRegister
 * flag is set only in the success callback and gates both another registration attempt and
 * getDeviceId.
 */
package cn.aldevia.push.aliyun

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import cn.aldevia.lib.android.component.application.XApplication
import cn.aldevia.lib.android.foundation.XLog
import cn.aldevia.lib.android.foundation.utils.XAppUtils
import cn.aldevia.push.manager.service.IPush
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import java.util.concurrent.atomic.AtomicBoolean

class AliyunPush : IPush {

    private val tag: String = "AliyunPush"
    private var application: XApplication? = null
    /**
     * Set to true only in register's onSuccess callback and never reset to false in this class.
     */
    private val isRegister = AtomicBoolean(false)
    private var mPushHandler: Handler? = null

    override fun init(context: Context) {
        // Falls back to the XApplication singleton when the given context is not an XApplication.
        application = if (context is XApplication) context else XApplication.getInstance()
        initNotificationChannel()
    }

    override fun initPush(messageHandler : Handler) {
        mPushHandler = messageHandler
        PushServiceFactory.init(application)
        initPushService()
    }

    override fun isRegister(): Boolean {
        return isRegister.get()
    }

    override fun stopPush() {
    }

    override fun resumePush() {
    }

    override fun isPushStop(): Boolean {
        return false
    }

    override fun deleteAlias(): Int {
        return 0
    }

    override fun getDeviceId(): String {
        // Returns an empty string until registration has succeeded.
        return if (isRegister()) {
            PushServiceFactory.getCloudPushService().deviceId
        } else {
            ""
        }
    }

    private fun initNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = application?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = "PushManager"
            // The null check makes repeated init calls create channel "1" just once.
            if (notificationManager.getNotificationChannel("1") == null) {
                val channel = NotificationChannel("1", name, NotificationManager.IMPORTANCE_HIGH)
                channel.enableLights(true)
                channel.lightColor = Color.RED
                channel.enableVibration(true)
                // Android reads the pattern as alternating off and on durations in milliseconds,
                // so it starts with a 100 ms pause and then vibrates for 200 ms.
                channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    private fun initPushService() {
        XLog.d(tag, "----- initPushService(${isRegister.get()}) -----")
        // The flag is set only after onSuccess, so a call made while registration is pending or
        // after onFailed registers again.
        if (!isRegister.get()) {
            val pushService = PushServiceFactory.getCloudPushService()
            if (XAppUtils.isAppDebug()) {
                pushService.setLogLevel(CloudPushService.LOG_DEBUG)
            }
            pushService.register(application, object : CommonCallback {
                override fun onSuccess(response: String) {
                    XLog.d(tag, "response = $response")
                    XLog.d(tag, "register success, deviceId: " + PushServiceFactory.getCloudPushService().deviceId)
                    isRegister.set(true)
                }

                // Failure is only logged; isRegister stays false and getDeviceId keeps returning
                // an empty string.
                override fun onFailed(errorcode: String, errorMessage: String) {
                    XLog.e(tag, "init cloudchannel failed -- errorcode: $errorcode -- errorMessage:$errorMessage")
                }
            })
        }
    }

}
