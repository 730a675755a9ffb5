/*
 * Holds the gateway settings that JDSmartMethodChannel.registerMethodChannel sends to Dart in its
 * initNet payload. updateNetConfig sets all seven fields at once and must run before that read,
 * because reading a lateinit field before assignment throws UninitializedPropertyAccessException.
 */
package com.jd.smartcloudmobilesdk.flutter

object OpenGatewayConfig {

    lateinit var version: String

    lateinit var deviceId: String

    lateinit var appKey: String

    lateinit var accessToken: String

    lateinit var bundleIdentifier: String

    lateinit var appSignature: String

    lateinit var baseUrl: String

    fun updateNetConfig(appKey: String, accessToken: String, version: String, deviceId: String, packageName: String, appSignature: String, baseUrl: String) {
        OpenGatewayConfig.appKey = appKey
        OpenGatewayConfig.accessToken = accessToken
        OpenGatewayConfig.version = version
        OpenGatewayConfig.deviceId = deviceId
        OpenGatewayConfig.bundleIdentifier = packageName
        OpenGatewayConfig.appSignature = appSignature
        OpenGatewayConfig.baseUrl = baseUrl
    }

}
