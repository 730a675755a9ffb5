/*
 * A public facade that Java can call as static methods. It starts Flutter Boost through
 * FlutterMediator and passes network settings to OpenGatewayConfig unchanged. It opens Flutter
 * pages either as an embeddable JDFlutterFragment or through PageRouter with a route url and a
 * parameter map.
 */
package com.jd.smartcloudmobilesdk.flutter

import android.app.Application
import android.content.Context
import com.idlefish.flutterboost.containers.FlutterFragment

object JDSmartFlutter {

    @JvmStatic
    fun init(app: Application) {
        FlutterMediator.init(app)
    }

    @JvmStatic
    fun updateNetConfig(
        appKey: String,
        accessToken: String,
        version: String,
        deviceId: String,
        packageName: String,
        appSignature: String,
        baseUrl: String
    ) {
        OpenGatewayConfig.updateNetConfig(
            appKey,
            accessToken,
            version,
            deviceId,
            packageName,
            appSignature,
            baseUrl)
    }

    @JvmStatic
    fun createFlutterFragment(routerPage: String): FlutterFragment {
        return JDFlutterFragment(routerPage)
    }

    @JvmStatic
    fun startFlutterActivity(context: Context, routerPage: String) {
        // The route opens with an empty parameter map, so the page receives no arguments.
        PageRouter.openPageByUrl(context, routerPage, HashMap<String, Any>())
    }

    /**
     * 场景执行记录详情入口
     */
    @JvmStatic
    fun startSceneRecordDetailActivity(context: Context, recordId: String) {
        // The record id is sent under the key record_id to the fixed scene record detail route.
        val params = mutableMapOf<String, String>()
        params["record_id"] = recordId
        PageRouter.openPageByUrl(context, "SHRouter://flutterPage/sceneRecordDetail", params)
    }

}
