/*
 * Bridges a Flutter engine to the host Android app over one method channel. registerMethodChannel
 * builds the channel on the given DartExecutor, installs an instance of this class as its handler,
 * then pushes device details and the values held in OpenGatewayConfig to Dart through "initNet",
 * so OpenGatewayConfig.updateNetConfig must run first. Calls coming back from Dart arrive in
 * onMethodCall, which dispatches on the method name to toast, house, device and location helpers.
 * The handler's activity is replaced on each registration and is used for UI, BusinessManager
 * lookups and liveness checks.
 */
package com.jd.smartcloudmobilesdk.flutter

import android.app.Activity
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import cn.aldevia.lib.android.foundation.XLog
import cn.aldevia.lib.android.foundation.utils.XLocationUtils
import com.jd.smartcloudmobilesdk.business.BusinessManager
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean

class JDSmartMethodChannel(var activity: Activity?) : MethodChannel.MethodCallHandler {

    companion object {
        private var isInitialization = false
        /**
         * The handler currently attached to methodChannel, kept so its activity can be replaced on
         * later registrations.
         */
        private var methodCallHandler: JDSmartMethodChannel? = null
        var methodChannel: MethodChannel? = null

        private const val TAG = "FlutterMethodChannel"
        private const val CHANNEL_NAME = "com.jd.smarthome"

        fun registerMethodChannel(activity: Activity?, dartExecutor: DartExecutor?) {
            // On the first call isInitialization is false; after that methodChannel is already
            // non-null, so the condition holds on every call and a new channel and handler replace
            // the previous ones.
            if (!isInitialization || methodChannel != null) {
                methodChannel = MethodChannel(dartExecutor, CHANNEL_NAME)
                methodChannel?.setMethodCallHandler(JDSmartMethodChannel(activity).also { methodCallHandler = it })
                isInitialization = true
            }
            methodCallHandler?.activity = activity

            // Every value is a String; reading a lateinit OpenGatewayConfig field here throws
            // UninitializedPropertyAccessException if updateNetConfig has not been called yet.
            val dataMapping = mutableMapOf<String, String>()
            dataMapping["platform"] = "Android"
            val deviceVersion: String = Build.MODEL
            dataMapping["hardPlatform"] = deviceVersion
            val androidVersion = Build.VERSION.RELEASE
            dataMapping["systemVersion"] = androidVersion
            // 当前 App Version
            dataMapping["appVersion"] = OpenGatewayConfig.version
            // 当前 Platform
            dataMapping["channel"] = "developer"
            // 当前 Device ID
            dataMapping["deviceId"] = OpenGatewayConfig.deviceId
            // 当前 App Key
            dataMapping["appKey"] = OpenGatewayConfig.appKey
            // 当前 Access Token
            dataMapping["accessToken"] = OpenGatewayConfig.accessToken
            // 当前 Bundle ID
            dataMapping["bundleIdentifier"] = OpenGatewayConfig.bundleIdentifier
            // 当前 app Signature
            dataMapping["appSignature"] = OpenGatewayConfig.appSignature
            // 当前 BaseURL
            dataMapping["baseUrl"] = OpenGatewayConfig.baseUrl
            // 网关
            dataMapping["netOffer"] = "openapi"

            // Sent without a result callback, so the native side does not learn whether Dart
            // handled initNet.
            methodChannel?.invokeMethod("initNet", dataMapping)
        }
    }

    /**
     * Shows the "msg" argument as a short toast on the handler's activity; a missing, null or
     * empty message shows nothing.
     */
    private fun showToast(message: MethodCall) {
        if (message.hasArgument("msg")) {
            val toastMsg: String? = message.argument<String>("msg")
            if (!TextUtils.isEmpty(toastMsg))
                Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replies with the same platform, model and OS release keys that registerMethodChannel puts
     * into the initNet payload.
     */
    private fun getDeviceInfo(result: MethodChannel.Result) {
        val settings = mutableMapOf<String, String>()
        settings["platform"] = "Android"
        val deviceVersion: String = Build.MODEL
        settings["hardPlatform"] = deviceVersion
        val androidVersion = Build.VERSION.RELEASE
        settings["systemVersion"] = androidVersion
        result.success(settings)
    }

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        XLog.e(TAG, "onMethodCall method = ${methodCall.method} ")
        when (methodCall.method) {
            "showToast" -> {
                showToast(methodCall)
            }
            "isHouseAdmin" -> {
                result.success(BusinessManager.isAdmin(activity))
            }
            "toNativePop" -> {
                activity?.finish()
            }
            "getHouseId" -> {
                XLog.e(TAG, "onMethodCall getHouseId = ${BusinessManager.getCurrentHouseId(activity)} ")
                result.success(BusinessManager.getCurrentHouseId(activity))
            }
            "deviceInfo" -> {
                getDeviceInfo(result)
            }
            "checkLoginState", "userPin", "getUserName" -> {
                // recognised but not implemented on the native side
                result.notImplemented()
            }
            "getLocationFromNative" -> {
                val settings = mutableMapOf<String, String>()
                // Guards the single reply: the location callback and the failed-registration path
                // below can both try to answer, and a MethodChannel.Result may be answered only
                // once, so only the first compareAndSet from false to true sends.
                val isCallback = AtomicBoolean()

                val success: Boolean = XLocationUtils.register(1000L, 1L, object : XLocationUtils.OnLocationChangeListener {
                    override fun onLocationChanged(location: Location) {
                        // Unregisters as soon as one fix arrives, since each call reports a single
                        // location.
                        XLocationUtils.unregister()
                        val latitude: Double = location.latitude
                        val longitude: Double = location.longitude
                        // Coordinates go back as strings, e.g. {latitude: "39.9", longitude:
                        // "116.4", success: "1"}.
                        settings["latitude"] = "$latitude"
                        settings["longitude"] = "$longitude"
                        settings["success"] = "1"
                        val currentActivity = activity
                        // A reply is sent only while the activity is set and not destroyed.
                        if (currentActivity != null && !currentActivity.isDestroyed) {
                            if (isCallback.compareAndSet(false, true))
                                result.success(settings)
                        }
                    }

                    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

                    }

                    override fun getLastKnownLocation(location: Location) {

                    }

                })


                // When registration fails the reply carries only success "0", with no coordinates.
                if (!success) {
                    XLocationUtils.unregister()
                    settings["success"] = "0"
                    val currentActivity = activity
                    if (currentActivity != null && !currentActivity.isDestroyed) {
                        if (isCallback.compareAndSet(false, true))
                            result.success(settings)
                    }
                }

            }
            else -> {
                result.notImplemented()
            }
        }
    }
}
